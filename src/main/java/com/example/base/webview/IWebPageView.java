/*
 * Declares the callbacks a host screen provides to web-view code. They cover showing and hiding
 * the page, progress, a full-screen video container, orientation, title and page-finished events,
 * launching a file chooser for a result and a per-URL boolean check.
 */
package com.example.base.webview;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

public interface IWebPageView {

    void showWebView();

    void hindWebView();

    void startProgress(int newProgress);

    void showVideoFullView();

    void hindVideoFullView();

    void fullViewAddView(View view);

    View getVideoLoadingProgressView();

    FrameLayout getVideoFullView();

    void setRequestedOrientation(int requestedOrientation);

    void onReceivedTitle(WebView view, String title);

    void onPageFinished(WebView view, String url);

    void startFileChooserForResult(Intent intent, int code);

    boolean isOpenThirdApp(String url);

}
