/*
 * Shows a file link inside a WebView and offers an outside app as the alternative. onCreate reads
 * the extras, sets the title and either stops early on an empty link or configures and loads the
 * WebView. A progress callback shows or hides the bar during loading. onClick reuses the stored
 * fileUrl, and onDestroy tears the WebView down.
 */
package com.evvalio.oa.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.base.BaseActivity;

/**
 * Previews a document link (an approval's print PDF, an exported sheet, an attachment). Extras:
 * "fileName" (title), "fileUrl" (the link) and "type" ("1" for an approval print). The link is
 * loaded in a WebView; tv_open hands it to another app, which is the way to read a PDF where the
 * WebView cannot render it.
 */
public class PreviewActivity extends BaseActivity {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_open)
    TextView tv_open;

    /**
     * Set once in onCreate. onClick depends on it, and it is only reachable when it is non-empty,
     * because tv_open is hidden otherwise.
     */
    private String fileUrl;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_preview);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        String fileName = getIntent().getStringExtra("fileName");
        fileUrl = getIntent().getStringExtra("fileUrl");
        tv_page_name.setText(TextUtils.isEmpty(fileName) ? "预览" : fileName);
        // Without a link the WebView is left unconfigured and unloaded. Hiding tv_open keeps
        // onClick from parsing a null URL.
        if (TextUtils.isEmpty(fileUrl)) {
            showMessage("文件地址为空");
            tv_open.setVisibility(View.GONE);
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // Wide viewport together with overview mode fits the page width to the screen. Built-in
        // zoom without displayed controls allows pinch zoom with no on-screen buttons.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // A plain WebViewClient keeps links and redirects inside this WebView instead of handing
        // them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100. For example, 40 keeps the bar visible, and 100
                // hides it.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(fileUrl);
    }

    @OnClick(R.id.tv_open)
    public void onClick(View view) {
        try {
            // A chooser lets the user pick the app. Any failure to start it, such as no app
            // handling the link, ends in the message below instead of a crash.
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl)), "选择打开方式"));
        } catch (Exception e) {
            showMessage("没有可以打开该文件的应用");
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases its renderer. The null check covers a field that is
        // already unbound.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
