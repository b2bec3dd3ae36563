package com.example.base.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.base.R;
import com.microsoft.baseframework.serviceapi.ServiceHost;

/**
 * 网页页面: shows one web page in the app, under a bar with a back button and the title. The
 * caller gives the address and the title; without a title the page's own title is shown.
 * A stand-in for the page built on the X5 browser engine (Tencent's TBS SDK, which no registry
 * serves): it shows the page in Android's own WebView.
 */
public class X5WebViewActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private TextView mTitleView;
    private boolean mHasTitle;

    /**
     * Opens the page. The address goes through {@link ServiceHost#of(String)}, like every other
     * address the app reaches.
     */
    public static void loadUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_web);
        mWebView = findViewById(R.id.wv_base_web);
        mProgressBar = findViewById(R.id.pb_base_web_progress);
        mTitleView = findViewById(R.id.tv_base_web_title);
        findViewById(R.id.tv_base_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        mHasTitle = !TextUtils.isEmpty(title);
        mTitleView.setText(title);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Other schemes and .apk downloads go to the app that handles them.
                return WebTools.handleThirdApp(X5WebViewActivity.this, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (!mHasTitle) {
                    mTitleView.setText(pageTitle);
                }
            }
        });

        if (!CheckNetwork.isNetworkConnected(this)) {
            Toast.makeText(this, R.string.base_web_offline, Toast.LENGTH_SHORT).show();
        }
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(ServiceHost.of(url));
        }
    }

    /**
     * The back key goes back in the page's history first, and leaves the screen at its start.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
