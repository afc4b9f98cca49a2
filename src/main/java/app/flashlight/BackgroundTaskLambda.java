package app.flashlight;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.ump.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.flashlight.ui.activity.MainActivity;

import app.callbacks.MainResultHandler;
import app.flashlight.util.AppHelpersKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * One suspend-lambda class serving three bodies, chosen by caseIndex. The types of receiver and
 * argument differ per case and must match the casts in create and invokeSuspend.
 */
public final class BackgroundTaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public Object receiver;
    public final Object argument;

    public BackgroundTaskLambda(Object obj, Object arg, Continuation continuation, int index) {
        super(2, continuation);
        this.caseIndex = index;
        this.receiver = obj;
        this.argument = arg;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                TorchController torchController = (TorchController) this.receiver;
                Ref.IntRef intHolder = (Ref.IntRef) this.argument;
                return new BackgroundTaskLambda(torchController, intHolder, continuation, 0);
            case 2:
                ConsentManager consentManager = (ConsentManager) this.receiver;
                MainActivity mainActivity = (MainActivity) this.argument;
                return new BackgroundTaskLambda(consentManager, mainActivity, continuation, 2);
            case 3:
            default:
                Activity activity = (Activity) this.receiver;
                return new BackgroundTaskLambda(activity, (Context) this.argument, continuation, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Returns Unit when a listener is set, otherwise null.
                if (((TorchController) this.receiver).listener != null) {
                    int value = ((Ref.IntRef) this.argument).element;
                    return Unit.INSTANCE;
                }
                return null;
            case 2:
                ResultKt.throwOnFailure(obj);
                ConsentManager consentManager = (ConsentManager) this.receiver;
                MainActivity mainActivity = (MainActivity) this.argument;
                ConsentInformation consentInfo = consentManager.consentInfo;
                // A status other than 0 or 2 passes TRUE to analytics directly. For 0 or 2,
                // consent is gathered first.
                if (consentInfo.getConsentStatus() != 0 && consentInfo.getConsentStatus() != 2) {
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(mainActivity);
                    Boolean bool = Boolean.TRUE;
                    analytics.getClass();
                    analytics.setAnalyticsCollectionEnabled(bool);
                    break;
                } else {
                    consentManager.gatherConsent(mainActivity, new MainResultHandler(mainActivity, 4));
                    break;
                }
            case 3:
            default:
                ResultKt.throwOnFailure(obj);
                Activity activity = (Activity) this.receiver;
                try {
                    // If the package lookup fails, no version code is saved, but the delayed
                    // action is still posted.
                    PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageInfo(...)");
                    AppHelpersKt.prefHelper.saveVersionCode((Context) this.argument, packageInfo.versionCode);
                } catch (PackageManager.NameNotFoundException unused) {
                }
                AppHelpersKt.postDelayedAction(activity);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Cases 2, 3 and the default return Unit whatever the body returns. Case 0 returns the
        // body's own value.
        switch (this.caseIndex) {
            case 0:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                BackgroundTaskLambda backgroundTaskLambdaCreate3 = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) continuation);
                Unit unit3 = Unit.INSTANCE;
                backgroundTaskLambdaCreate3.invokeSuspend(unit3);
                return unit3;
            case 3:
            default:
                BackgroundTaskLambda backgroundTaskLambdaCreate4 = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) continuation);
                Unit unit4 = Unit.INSTANCE;
                backgroundTaskLambdaCreate4.invokeSuspend(unit4);
                return unit4;
        }
    }
}
