/*
 * Acts as a one-argument Kotlin function for the more-apps screen and returns Unit in every case.
 * Type 0 receives the tapped LocalAppData and tries to open that app. If that fails, it shows a
 * GoogleRedirectDialog. Any other type receives the OnBackPressedCallback and closes the screen.
 */
package app.callbacks;

import androidx.activity.OnBackPressedCallback;

import com.briletia.flashlight.ui.activity.MoreAppsActivity;

import app.dialog.GoogleRedirectDialog;
import ads.LocalAppData;
import ads.PromoHelper;
import app.flashlight.util.AppHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MoreAppsCallback implements Function1 {
    public final int type;  /* 0 = app tile click, otherwise back press */
    public final MoreAppsActivity activity;

    public MoreAppsCallback(MoreAppsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.type) {
            case 0:
                LocalAppData appData = (LocalAppData) input;
                Intrinsics.checkNotNullParameter(appData, "appData");
                MoreAppsActivity moreAppsActivity = this.activity;
                // The static field is set even when openApp succeeds, so it holds the app that was
                // tapped last.
                GoogleRedirectDialog.redirectInfo = appData;
                if (!PromoHelper.openApp(moreAppsActivity, 0, appData.adPackageName)) {
                    try {
                        // The tag lookup keeps a second dialog from being shown while one is
                        // already present, and any exception from showing the dialog is ignored.
                        if (moreAppsActivity.getSupportFragmentManager().findFragmentByTag("GoogleRedirectDialog") == null) {
                            new GoogleRedirectDialog().show(moreAppsActivity.getSupportFragmentManager(), "GoogleRedirectDialog");
                        }
                    } catch (Exception ignored) {

                    }
                }
                return Unit.INSTANCE;
            default:
                OnBackPressedCallback callback = (OnBackPressedCallback) input;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                MoreAppsActivity moreAppsActivity2 = this.activity;
                // A back press finishes the screen only when postDelayedOnce(500) returns true;
                // otherwise it has no effect.
                if (AppHelpersKt.postDelayedOnce(500L)) {
                    AppHelpersKt.playOffSound(moreAppsActivity2);
                    
                    moreAppsActivity2.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
