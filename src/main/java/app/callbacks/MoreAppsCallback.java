package app.callbacks;

import com.briletia.flashlight.ui.activity.MoreAppsActivity;

import app.dialog.GoogleRedirectDialog;
import ads.LocalAppData;
import ads.PromoHelper;
import app.flashlight.util.AppHelpersKt;
import ic.Unit;
import vc.Intrinsics;

/**
 * Type 0 handles a tap on an app tile and receives LocalAppData. Any other type handles back
 * press.
 */
public final class MoreAppsCallback implements uc.l_2 {
    public final int type;  /* 0 = app tile click, otherwise back press */
    public final MoreAppsActivity activity;

    public MoreAppsCallback(MoreAppsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object f(Object input) {
        switch (this.type) {
            case 0:
                LocalAppData appData = (LocalAppData) input;
                Intrinsics.e("appData", appData);
                MoreAppsActivity moreAppsActivity = this.activity;
                // Set before openApp, so it holds this tile's data whichever path follows.
                GoogleRedirectDialog.redirectInfo = appData;
                // When openApp returns false, the redirect dialog is shown unless one with that
                // tag is already present. Any exception while showing it is ignored.
                if (!PromoHelper.openApp(moreAppsActivity, 0, appData.adPackageName)) {
                    try {
                        if (moreAppsActivity.n().C("GoogleRedirectDialog") == null) {
                            new GoogleRedirectDialog().Z(moreAppsActivity.n(), "GoogleRedirectDialog");
                        }
                    } catch (Exception ignored) {

                    }
                }
                return Unit.a;
            default:
                bc.h_2 callback = (bc.h_2) input;
                Intrinsics.e("$this$addCallback", callback);
                MoreAppsActivity moreAppsActivity2 = this.activity;
                // The sound is played before finish. A back press does nothing when
                // postDelayedOnce(500L) returns false.
                if (AppHelpersKt.postDelayedOnce(500L)) {
                    AppHelpersKt.playOffSound(moreAppsActivity2);
                    
                    moreAppsActivity2.finish();
                }
                return Unit.a;
        }
    }
}
