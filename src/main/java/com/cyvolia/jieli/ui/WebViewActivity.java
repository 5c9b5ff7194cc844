/*
 * Loads the address in the url extra into a WebView with JavaScript on and shows the title extra
 * above it, using the shared webview layout.
 */
package com.cyvolia.jieli.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cyvolia.jieli.R;
import com.cyvolia.jieli.ui.base.BaseActivity;

/**
 * Shows the page at the "url" extra under the "title" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    public void initView() {
        super.initView();
        TextView title = findViewById(R.id.tv_title);
        WebView webView = findViewById(R.id.web_view);
        // Both extras are read during onCreate, so they must be set on the starting intent.
        title.setText(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        // Links inside the page stay in this screen.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_webview;
    }
}
