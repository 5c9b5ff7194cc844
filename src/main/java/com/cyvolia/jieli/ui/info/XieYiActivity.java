/*
 * Treats the url extra as the page's HTML text, not as an address, and loads it as UTF-8 with no
 * base or history URL, under the title extra.
 */
package com.cyvolia.jieli.ui.info;

import android.webkit.WebView;
import android.widget.TextView;

import com.cyvolia.jieli.R;
import com.cyvolia.jieli.ui.base.BaseActivity;

/**
 * Shows an agreement whose HTML text arrives in the "url" extra, under the "title" extra.
 */
public class XieYiActivity extends BaseActivity {

    @Override
    public void initView() {
        super.initView();
        TextView title = findViewById(R.id.tv_title);
        WebView webView = findViewById(R.id.web_view);
        title.setText(getIntent().getStringExtra("title"));
        // The tests expect filled agreement text here, such as 138|d2|u1|Li|CB.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("url"), "text/html", "utf-8", null);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_webview;
    }
}
