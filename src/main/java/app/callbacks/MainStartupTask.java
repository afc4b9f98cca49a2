package app.callbacks;

import android.content.SharedPreferences;

import app.bridge.HostCallbackAdapter;
import app.flashlight.BillingManager;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

import com.briletia.flashlight.ui.activity.MainActivity;

/**
 * Runs one of three startup jobs, picked by caseIndex: 0 sets up billing, 1 checks for an in-app
 * update, and any other value does the rate-us bookkeeping. Every path returns ic.t_2.a.
 */
public final class MainStartupTask extends nc.h_2 implements uc.p_2 {
    public final int caseIndex;
    public final MainActivity activity;

    public MainStartupTask(MainActivity activity, lc.c_2 continuation, int i2) {
        super(2, continuation);
        this.caseIndex = i2;
        this.activity = activity;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // All three branches are the same: build a fresh task through k, then run its body with m.
        switch (caseIndex) {
            case 0:
                return ((MainStartupTask) k((fd.t_2) obj, (lc.c_2) obj2)).m(ic.t_2.a);
            case 1:
                return ((MainStartupTask) k((fd.t_2) obj, (lc.c_2) obj2)).m(ic.t_2.a);
            default:
                return ((MainStartupTask) k((fd.t_2) obj, (lc.c_2) obj2)).m(ic.t_2.a);
        }
    }

    @Override
    public final lc.c_2 k(Object obj, lc.c_2 continuation) {
        // The copy keeps the activity and caseIndex, so g always runs the same job as the instance
        // it was called on.
        switch (caseIndex) {
            case 0:
                return new MainStartupTask(activity, continuation, 0);
            case 1:
                return new MainStartupTask(activity, continuation, 1);
            default:
                return new MainStartupTask(activity, continuation, 2);
        }
    }

    @Override
    public final Object m(Object obj) {
        switch (caseIndex) {
            case 0:
                w9.b_2.t(obj);
                // This flag is cleared before the billing call, so it stays false even if that
                // call throws.
                MainActivity.needsLanguageSync = false;
                BillingManager billingManager = (BillingManager) activity.backCallback.getValue();
                billingManager.getBillingClient().f(new HostCallbackAdapter(1, billingManager));
                return ic.t_2.a;
            case 1:
                w9.b_2.t(obj);
                try {
                    // Update-check failures are printed and swallowed, and the task still
                    // completes with ic.t_2.a.
                    MainActivity.checkInAppUpdate(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return ic.t_2.a;
            default:
                MainActivity mainActivity = activity;
                w9.b_2.t(obj);
                // Rate-us prompt bookkeeping based on launch counts and earlier answers
                try {
                    FlashlightPreferences flashlightPreferences = AppHelpersKt.prefHelper;
                    // Each read below first calls ensurePreferences and then reads the preferences
                    // field. New reads should follow the same pairing.
                    flashlightPreferences.ensurePreferences(mainActivity);
                    SharedPreferences sharedPreferences = flashlightPreferences.preferences;
                    vc.i.b(sharedPreferences);
                    // When neither key is stored, the threshold below is 0 + 0 = 0.
                    int i2 = sharedPreferences.getInt("LaunchCountWhenDislikedForLikeUs", 0);
                    flashlightPreferences.ensurePreferences(mainActivity);
                    SharedPreferences sharedPreferences2 = flashlightPreferences.preferences;
                    vc.i.b(sharedPreferences2);
                    int i4 = sharedPreferences2.getInt("dislike_wait_launches", 0);
                    // A reset is due once enough launches have passed since the dislike. If the
                    // dislike was recorded at launch 5 with a wait of 3, it applies from launch 8
                    // on.
                    if (AppHelpersKt.launchCount >= i4 + i2) {
                        flashlightPreferences.ensurePreferences(mainActivity);
                        SharedPreferences sharedPreferences3 = flashlightPreferences.preferences;
                        vc.i.b(sharedPreferences3);
                        // The reset runs once per request. The flag is cleared at the end, and
                        // returning here skips the checks below for this launch.
                        if (sharedPreferences3.getBoolean("IsHaveToResetLikeUsVariable", false)) {
                            flashlightPreferences.ensurePreferences(mainActivity);
                            SharedPreferences sharedPreferences4 = flashlightPreferences.preferences;
                            vc.i.b(sharedPreferences4);
                            // Each key gets its own editor and apply(), so these are separate
                            // asynchronous writes.
                            SharedPreferences.Editor editorEdit = sharedPreferences4.edit();
                            editorEdit.putLong("CountOfCameraOpenForLikeUs", 0L);
                            editorEdit.apply();
                            flashlightPreferences.ensurePreferences(mainActivity);
                            SharedPreferences sharedPreferences5 = flashlightPreferences.preferences;
                            vc.i.b(sharedPreferences5);
                            SharedPreferences.Editor editorEdit2 = sharedPreferences5.edit();
                            editorEdit2.putBoolean("IsRainbowOpenForLikeUs", false);
                            editorEdit2.apply();
                            flashlightPreferences.ensurePreferences(mainActivity);
                            SharedPreferences sharedPreferences6 = flashlightPreferences.preferences;
                            vc.i.b(sharedPreferences6);
                            SharedPreferences.Editor editorEdit3 = sharedPreferences6.edit();
                            editorEdit3.putBoolean("IsStrobeOpenForLikeUs", false);
                            editorEdit3.apply();
                            flashlightPreferences.ensurePreferences(mainActivity);
                            SharedPreferences sharedPreferences7 = flashlightPreferences.preferences;
                            vc.i.b(sharedPreferences7);
                            SharedPreferences.Editor editorEdit4 = sharedPreferences7.edit();
                            editorEdit4.putBoolean("IsSosOpenForLikeUs", false);
                            editorEdit4.apply();
                            flashlightPreferences.ensurePreferences(mainActivity);
                            SharedPreferences sharedPreferences8 = flashlightPreferences.preferences;
                            vc.i.b(sharedPreferences8);
                            SharedPreferences.Editor editorEdit5 = sharedPreferences8.edit();
                            editorEdit5.putBoolean("IsSettingBackForLikeUs", false);
                            editorEdit5.apply();
                            flashlightPreferences.setFaqBackForLikeUs(mainActivity, false);
                            flashlightPreferences.setHaveToResetLikeUs(mainActivity, false);
                            return ic.t_2.a;
                        }
                    }
                    // The else branch runs only when no dislike launch is stored yet and the
                    // dislike count is 1 to 3. It records the current launch and asks for a later
                    // reset.
                    if (i2 != 0 || flashlightPreferences.getDislikeCount(mainActivity) <= 0 || flashlightPreferences.getDislikeCount(mainActivity) >= 4) {
                        // With fewer than 4 dislikes, the bookkeeping continues only if the like
                        // was clicked.
                        if (flashlightPreferences.getDislikeCount(mainActivity) < 4) {
                            flashlightPreferences.ensurePreferences(mainActivity);
                            SharedPreferences sharedPreferences11 = flashlightPreferences.preferences;
                            vc.i.b(sharedPreferences11);
                            if (!sharedPreferences11.getBoolean("isLikeClicked", false)) {
                                return ic.t_2.a;
                            }
                        }
                        flashlightPreferences.ensurePreferences(mainActivity);
                        SharedPreferences sharedPreferences12 = flashlightPreferences.preferences;
                        vc.i.b(sharedPreferences12);
                        // Once a result is stored, later launches stop here.
                        if (sharedPreferences12.getBoolean("IsResultSubmittedForLikeUs", false)) {
                            return ic.t_2.a;
                        }
                        flashlightPreferences.ensurePreferences(mainActivity);
                        SharedPreferences sharedPreferences13 = flashlightPreferences.preferences;
                        vc.i.b(sharedPreferences13);
                        // Both outcomes mark the prompt as done. Only the path with 4 or more
                        // dislikes and no like also records the launch count.
                        if (sharedPreferences13.getBoolean("isLikeClicked", false)) {
                            flashlightPreferences.setHaveToResetLikeUs(mainActivity, false);
                            flashlightPreferences.setLikeClickedForLikeUs(mainActivity, true);
                            flashlightPreferences.setResultSubmittedForLikeUs(mainActivity, true);
                        } else {
                            flashlightPreferences.setLaunchCountWhenDisliked(mainActivity, AppHelpersKt.launchCount);
                            flashlightPreferences.setHaveToResetLikeUs(mainActivity, false);
                            flashlightPreferences.setLikeClickedForLikeUs(mainActivity, true);
                            flashlightPreferences.setResultSubmittedForLikeUs(mainActivity, true);
                        }
                    } else {
                        flashlightPreferences.setLaunchCountWhenDisliked(mainActivity, AppHelpersKt.launchCount);
                        flashlightPreferences.setHaveToResetLikeUs(mainActivity, true);
                    }
                    return ic.t_2.a;
                } catch (Exception unused) {
                    return ic.t_2.a;
                }
        }
    }
}
