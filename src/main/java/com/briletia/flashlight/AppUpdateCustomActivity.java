/*
 * Shows an update prompt whose update text opens this app's Play Store details page, built from
 * getPackageName. The close image starts hidden either way. Only when the forced-update flag from
 * SharePreferenceApplication is off does a main-looper handler reveal it after 4 seconds and give
 * it a tap listener that clears MainScreen.isHaveToExecuteInAppConditions and finishes. onDestroy
 * removes that pending reveal.
 */
package com.briletia.flashlight;

import K3.q_2;

import Y3.l_2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;

import com.briletia.template.SharePreferenceApplication;

public final class AppUpdateCustomActivity extends androidx.appcompat.app.d_2 {
    private final  SharePreferenceApplication sh = SharePreferenceApplication.getInstance();

    private final Handler closeImageHandler = new Handler(Looper.getMainLooper());

    /**
     * Posted on the main looper, so the visibility change runs on the UI thread; an exception is
     * printed, not thrown.
     */
    private final Runnable closeImageRunnable = () -> {
        try {
            getCloseImageView().setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    private final K3.f_2 closeImageView$delegate = K3.g_2.a(() -> (ImageView) findViewById(R.id.closeImageView));

    private final K3.f_2 updateTextView$delegate = K3.g_2.a(() -> (TextView) findViewById(R.id.update_text));

    /**
     * The delegate's lambda calls findViewById, which finds the view only after setContentView, so
     * call this from onCreate onward.
     */
    private ImageView getCloseImageView() {
        Object value = this.closeImageView$delegate.getValue();
        l_2.d(value, "getValue(...)");
        return (ImageView) value;
    }

    private TextView getUpdateTextView() {
        Object value = this.updateTextView$delegate.getValue();
        l_2.d(value, "getValue(...)");
        return (TextView) value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_app_dialog);
        // When the update is forced, no click listener is set, so the close image cannot end this
        // screen.
        if (sh.getForceCustomUpdateRequired(this)) {
            getCloseImageView().setVisibility(View.GONE);
        } else {
            getCloseImageView().setVisibility(View.GONE);
            this.closeImageHandler.postDelayed(this.closeImageRunnable, 4000L);
            getCloseImageView().setOnClickListener(view -> {
                MainScreen.isHaveToExecuteInAppConditions = false;
                finish();
            });
        }
        getUpdateTextView().setOnClickListener(view -> {
            try {
                // If no app handles the VIEW intent, startActivity throws and the exception is
                // only printed, leaving the screen open.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        l_2.d(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
        // Back presses are consumed without doing anything
        androidx.activity.q_2.b(onBackPressedDispatcher, null, false, addCallback -> q_2.a, 3, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the reveal if the activity is destroyed before the 4000 ms delay ends.
        this.closeImageHandler.removeCallbacks(this.closeImageRunnable);
    }
}
