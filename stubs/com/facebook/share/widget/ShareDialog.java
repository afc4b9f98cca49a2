// Stand-in for the Facebook SDK's share dialog (social sign-in is not rebuilt): sharing is never
// available.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;

public final class ShareDialog {

    public enum Mode {
        AUTOMATIC
    }

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
    }

    public static boolean canShow(Class<?> contentType) {
        return false;
    }

    public void show(Object content, Mode mode) {
    }
}
