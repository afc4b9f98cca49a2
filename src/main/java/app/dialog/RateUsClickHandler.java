/*
 * Handles the three buttons of the like-us dialog, selected by type. Types 0 and 1 both count a
 * dislike, play the on sound and post a DelayedAction2 that only closes. Any other type records in
 * preferences that like was clicked and that the dialog should not show again, plays the off
 * sound, and posts DelayedAction2 type 2, which also sends ShowRateUs. Failures while counting or
 * writing preferences are swallowed, so the close is still posted.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class RateUsClickHandler implements View.OnClickListener {
    public final int type;
    public final LikeUsDialog owner;

    public RateUsClickHandler(LikeUsDialog owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LikeUsDialog dislikeDialog = this.owner;
                Context context = dislikeDialog.getContext();
                // Without a context, counting and sound are skipped, but the delayed close is
                // still posted 200 ms later.
                if (context != null) {
                    try {
                        LikeUsDialog.countDislike(context);
                    } catch (Exception ignored) {}
                    AppHelpersKt.playOnSound(context);
                }
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction2(dislikeDialog, 1), 200L);
                break;
            case 1:
                LikeUsDialog likeDialog = this.owner;
                Context context1 = likeDialog.getContext();
                if (context1 != null) {
                    try {
                        LikeUsDialog.countDislike(context1);
                    } catch (Exception ignored) {}
                    AppHelpersKt.playOnSound(context1);
                }
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction2(likeDialog,0), 200L);
                break;
            default:
                LikeUsDialog laterDialog = this.owner;
                Context context2 = laterDialog.getContext();
                if (context2 != null) {
                    try {
                        // isLikeClicked is written directly with apply() and then again through
                        // setLikeClicked. checkNotNull throws inside the try if ensurePreferences
                        // left preferences null, which the catch absorbs.
                        FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
                        prefHelper.setDontShowAgain(context2, true);
                        prefHelper.ensurePreferences(context2);
                        SharedPreferences preferences = prefHelper.preferences;
                        Intrinsics.checkNotNull(preferences);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("isLikeClicked", true);
                        editor.apply();
                        prefHelper.setHaveToResetLikeUs(context2, false);
                        prefHelper.setLikeClicked(context2, true);
                        prefHelper.setResultSubmittedForLikeUs(context2, true);
                    } catch (Exception ignored) {}

                    AppHelpersKt.playOffSound(context2);
                }
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction2(laterDialog, 2), 200L);
                break;
        }
    }
}
