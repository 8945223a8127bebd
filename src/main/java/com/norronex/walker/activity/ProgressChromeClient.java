/*
 * Drives WebActivity's progress bar from page load progress. At 100 it hides the bar; below that
 * it shows the bar again if it was hidden and sets the value, so a new load after a finished one
 * brings the bar back.
 */
package com.norronex.walker.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {

    final WebActivity activity;

    ProgressChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            if (View.GONE == activity.progressBar.getVisibility()) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        }

    }
}
