/*
 * Runs three MainActivity startup jobs with one coroutine body type, chosen by caseIndex. The
 * coroutine machinery calls invoke, which uses create to build a fresh instance bound to the same
 * activity and case and then runs invokeSuspend on it. No branch suspends, so each finishes in one
 * call. The billing branch clears MainActivity.needsLanguageSync and connects the billing client.
 * The update branch calls checkForAppUpdate. The last branch reads and rewrites the like-us
 * preferences that decide when the prompt state is reset or marked as submitted.
 */
package app.callbacks;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.content.SharedPreferences;

import app.bridge.HostCallbackAdapter;
import app.flashlight.BillingManager;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

import com.briletia.flashlight.ui.activity.MainActivity;

/**
 * Runs one of three startup jobs, picked by caseIndex: 0 sets up billing, 1 checks for an in-app
 * update, and any other value does the rate-us bookkeeping. Every path returns Unit.INSTANCE.
 */
public final class MainStartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed per instance; create passes it on and maps every value other than 0 and 1 to 2.
     */
    public final int caseIndex;
    public final MainActivity activity;

    public MainStartupTask(MainActivity activity, Continuation continuation, int i2) {
        // Arity 2 matches invoke's two arguments, the coroutine scope and the continuation.
        super(2, continuation);
        this.caseIndex = i2;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All three branches are the same: build a fresh task through create, then run its body with
        // invokeSuspend.
        switch (caseIndex) {
            case 0:
                return ((MainStartupTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((MainStartupTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MainStartupTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the activity and caseIndex, so invoke always runs the same job as the instance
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
    public final Object invokeSuspend(Object obj) {
        switch (caseIndex) {
            case 0:
                // Rethrows if the resume value carries a failure, before any work starts.
                ResultKt.throwOnFailure(obj);
                MainActivity.needsLanguageSync = false;
                // The BillingManager is the value of activity.backCallback; HostCallbackAdapter
                // kind 1 receives that manager's connection callbacks.
                BillingManager billingManager = (BillingManager) activity.backCallback.getValue();
                billingManager.getBillingClient().startConnection(new HostCallbackAdapter(1, billingManager));
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                try {
                    // Update-check failures are printed and swallowed, and the task still
                    // completes with Unit.INSTANCE.
                    MainActivity.checkForAppUpdate(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            default:
                MainActivity mainActivity = activity;
                ResultKt.throwOnFailure(obj);
                // Rate-us prompt bookkeeping based on launch counts and earlier answers
                try {
                    // Every read calls ensurePreferences first, and checkNotNull throws if
                    // preferences is still null; the outer catch turns that, or any other
                    // exception, into a quiet Unit.
                    FlashlightPreferences flashlightPreferences = AppHelpersKt.prefHelper;
                    flashlightPreferences.ensurePreferences(mainActivity);
                    SharedPreferences sharedPreferences = flashlightPreferences.preferences;
                    Intrinsics.checkNotNull(sharedPreferences);
                    // Missing keys read as 0, so with no dislike recorded the threshold below is
                    // just dislike_wait_launches.
                    int i2 = sharedPreferences.getInt("LaunchCountWhenDislikedForLikeUs", 0);
                    flashlightPreferences.ensurePreferences(mainActivity);
                    SharedPreferences sharedPreferences2 = flashlightPreferences.preferences;
                    Intrinsics.checkNotNull(sharedPreferences2);
                    int i4 = sharedPreferences2.getInt("dislike_wait_launches", 0);
                    // Example: a dislike recorded at launch 8 with a wait of 4 lets the reset run
                    // from launch 12 onward, but only if the reset flag is set.
                    if (AppHelpersKt.launchCount >= i4 + i2) {
                        flashlightPreferences.ensurePreferences(mainActivity);
                        SharedPreferences sharedPreferences3 = flashlightPreferences.preferences;
                        Intrinsics.checkNotNull(sharedPreferences3);
                        // Reset path: clears the camera-open count and the per-screen like-us
                        // flags, then clears the reset flag, so the reset runs once for each time
                        // the flag is set.
                        if (sharedPreferences3.getBoolean("IsHaveToResetLikeUsVariable", false)) {
                            flashlightPreferences.ensurePreferences(mainActivity);
                            SharedPreferences sharedPreferences4 = flashlightPreferences.preferences;
                            Intrinsics.checkNotNull(sharedPreferences4);
                            // Each key gets its own editor and apply, so the writes are queued one
                            // after another, not committed as one batch.
                            SharedPreferences.Editor editorEdit = sharedPreferences4.edit();
                            editorEdit.putLong("CountOfCameraOpenForLikeUs", 0L);
                            editorEdit.apply();
                            flashlightPreferences.ensurePreferences(mainActivity);
                            SharedPreferences sharedPreferences5 = flashlightPreferences.preferences;
                            Intrinsics.checkNotNull(sharedPreferences5);
                            SharedPreferences.Editor editorEdit2 = sharedPreferences5.edit();
                            editorEdit2.putBoolean("IsRainbowOpenForLikeUs", false);
                            editorEdit2.apply();
                            flashlightPreferences.ensurePreferences(mainActivity);
                            SharedPreferences sharedPreferences6 = flashlightPreferences.preferences;
                            Intrinsics.checkNotNull(sharedPreferences6);
                            SharedPreferences.Editor editorEdit3 = sharedPreferences6.edit();
                            editorEdit3.putBoolean("IsStrobeOpenForLikeUs", false);
                            editorEdit3.apply();
                            flashlightPreferences.ensurePreferences(mainActivity);
                            SharedPreferences sharedPreferences7 = flashlightPreferences.preferences;
                            Intrinsics.checkNotNull(sharedPreferences7);
                            SharedPreferences.Editor editorEdit4 = sharedPreferences7.edit();
                            editorEdit4.putBoolean("IsSosOpenForLikeUs", false);
                            editorEdit4.apply();
                            flashlightPreferences.ensurePreferences(mainActivity);
                            SharedPreferences sharedPreferences8 = flashlightPreferences.preferences;
                            Intrinsics.checkNotNull(sharedPreferences8);
                            SharedPreferences.Editor editorEdit5 = sharedPreferences8.edit();
                            editorEdit5.putBoolean("IsSettingBackForLikeUs", false);
                            editorEdit5.apply();
                            flashlightPreferences.setFaqBackForLikeUs(mainActivity, false);
                            flashlightPreferences.setHaveToResetLikeUs(mainActivity, false);
                            return Unit.INSTANCE;
                        }
                    }
                    // The else branch runs only when no dislike launch is stored yet and the
                    // dislike count is 1 to 3; every other state falls into this first branch.
                    if (i2 != 0 || flashlightPreferences.getDislikeCount(mainActivity) <= 0 || flashlightPreferences.getDislikeCount(mainActivity) >= 4) {
                        // With fewer than four dislikes the work continues only after a like;
                        // otherwise the task ends here.
                        if (flashlightPreferences.getDislikeCount(mainActivity) < 4) {
                            flashlightPreferences.ensurePreferences(mainActivity);
                            SharedPreferences sharedPreferences11 = flashlightPreferences.preferences;
                            Intrinsics.checkNotNull(sharedPreferences11);
                            if (!sharedPreferences11.getBoolean("isLikeClicked", false)) {
                                return Unit.INSTANCE;
                            }
                        }
                        flashlightPreferences.ensurePreferences(mainActivity);
                        SharedPreferences sharedPreferences12 = flashlightPreferences.preferences;
                        Intrinsics.checkNotNull(sharedPreferences12);
                        // Once a result is submitted this path changes nothing more.
                        if (sharedPreferences12.getBoolean("IsResultSubmittedForLikeUs", false)) {
                            return Unit.INSTANCE;
                        }
                        flashlightPreferences.ensurePreferences(mainActivity);
                        SharedPreferences sharedPreferences13 = flashlightPreferences.preferences;
                        Intrinsics.checkNotNull(sharedPreferences13);
                        // A like marks the prompt done without touching the stored launch count.
                        // Getting here without a like means four or more dislikes, so the launch
                        // count is stored as well.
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
                        // Early dislike: stores the current launch and sets the reset flag, which
                        // the check above acts on once launchCount reaches this value plus
                        // dislike_wait_launches. While the stored value is non-zero, this branch
                        // is not taken again.
                        flashlightPreferences.setLaunchCountWhenDisliked(mainActivity, AppHelpersKt.launchCount);
                        flashlightPreferences.setHaveToResetLikeUs(mainActivity, true);
                    }
                    return Unit.INSTANCE;
                } catch (Exception unused) {
                    return Unit.INSTANCE;
                }
        }
    }
}
