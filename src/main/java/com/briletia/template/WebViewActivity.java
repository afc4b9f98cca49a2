/*
 * Shows a web page in a WebView to complete a login flow and hands back an OAuth verifier. The URL
 * arrives in the EXTRA_URL intent extra and is loaded on every resume, and all navigation stays
 * inside the WebView. When a finished page's URL contains the twitter_callback resource string,
 * the verifier query parameter is returned in the result intent with RESULT_OK and the activity
 * ends. Pressing back or leaving the screen also ends it, without setting a result.
 */
package com.briletia.template;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briletia.flashlight.R;

public class WebViewActivity extends Activity {
    /**
     * Key that callers use for the URL extra read in onResume.
     */
    public static String EXTRA_URL = "extra_url";
    private WebView webView;

    @Override
    public void onBackPressed() {
        // The version check goes through Constant; one branch also removes the task from the
        // recents list.
        if (Constant.checkOsVersion(Build.VERSION_CODES.LOLLIPOP)) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        Constant constant = Constant.getInstance();
        if (constant != null) {
            String webView = "WebViewActivity";
            constant.firebaseCustomKey(1, webView);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title, the WebView setup and the page load all run again on each resume, so
        // returning to the screen reloads the URL from the start.
        setTitle("Login");
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url == null) {
            // close the screen if no url is supplied
            if (Constant.checkOsVersion(Build.VERSION_CODES.LOLLIPOP)) {
                finishAndRemoveTask();
            } else {
                finish();
            }
        }
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new MyWebViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the activity whenever it stops being visible, so moving the app to the background
        // abandons the login and returns no verifier.
        if (Constant.checkOsVersion(Build.VERSION_CODES.LOLLIPOP)) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link in this same WebView rather than in another app; returning true
            // tells WebView the load was handled here.
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The callback string is matched anywhere in the URL; the query parameter named by
            // twitter_oauth_verifier is null if absent and is returned under that same key.
            if (url.contains(getResources().getString(R.string.twitter_callback))) {
                Uri uri = Uri.parse(url);
                String oauthVerifier = uri.getQueryParameter(getString(R.string.twitter_oauth_verifier));
                Intent resultIntent = new Intent();
                resultIntent.putExtra(getString(R.string.twitter_oauth_verifier), oauthVerifier);
                setResult(RESULT_OK, resultIntent);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAndRemoveTask();
                } else {
                    finish();
                }
            }
        }
    }
}
