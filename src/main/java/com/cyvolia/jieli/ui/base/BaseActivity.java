/*
 * Subclasses supply the layout id and override initView to find their views. The base also gives a
 * loading dialog made on first use, short toasts, a log call and a helper that starts a screen
 * with extras.
 */
package com.cyvolia.jieli.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

/**
 * Base of every screen: sets the content view from setLayout(), then calls initView().
 */
public abstract class BaseActivity extends Activity {

    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView so that findViewById there finds the views.
        setContentView(setLayout());
        initView();
    }

    protected abstract int setLayout();

    public void initView() {
    }

    public void showBaseLoading() {
        // One dialog is reused across calls, and it cannot be cancelled, so only hideBaseLoading
        // closes it.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中…");
            loading.setCancelable(false);
        }
        loading.show();
    }

    public void hideBaseLoading() {
        // Does nothing if the dialog was never created.
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Records a tracking event.
     */
    public void MainDian(String event) {
        Log.i("MainDian", event);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
