package app.flashlight;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.ads.zzfyu;
import com.google.android.gms.internal.ads.zzfyw;
import com.google.android.gms.internal.ads.zzfyy;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.measurement.zzfb;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.flashlight.ui.activity.MainActivity;

import adinfo.AdInfoHolder;
import app.callbacks.MainResultHandler;
import app.flashlight.util.AppHelpersKt;
import checks.IntHolder;
import checks.Intrinsics;
import collections.CollectionsKt;
import context.Continuation2;
import continuation.SuspendLambda;
import core.Unit;
import coroutines.CoroutineScope;
import coroutines.Job;
import coroutines.JobKey;
import functions.ActionFunction;
import functions.ProgressListener;
import markers.EmptySetMarker;
import preferences.PreferenceKey;
import preferences.PreferenceSnapshot;
import util.concurrent.ResultKt;
import versions.SpecialVersionInfo;
import versions.VersionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

/**
 * One suspend-lambda class serving ten bodies, chosen by caseIndex. The types of receiver and
 * argument differ per case and must match the casts in create and invokeSuspend.
 */
public final class BackgroundTaskLambda extends SuspendLambda implements ProgressListener {
    public final int caseIndex;
    /**
     * Not final: cases 1 and 4 through 9 assign the coroutine input (a scope, message or snapshot)
     * here after construction.
     */
    public Object receiver;
    public final Object argument;

    public BackgroundTaskLambda(Object obj, Object arg, Continuation2 continuation, int index) {
        super(2, continuation);
        this.caseIndex = index;
        this.receiver = obj;
        this.argument = arg;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.caseIndex) {
            case 0:
                TorchController torchController = (TorchController) this.receiver;
                IntHolder intHolder = (IntHolder) this.argument;
                return new BackgroundTaskLambda(torchController, intHolder, continuation, 0);
            case 1:
                // The two-argument constructor leaves receiver null until the next line sets it
                // from obj.
                BackgroundTaskLambda backgroundTaskLambda = new BackgroundTaskLambda((androidx.lifecycle.o_2) this.argument, continuation, 1);
                backgroundTaskLambda.receiver = obj;
                return backgroundTaskLambda;
            case 2:
                ConsentManager consentManager = (ConsentManager) this.receiver;
                MainActivity mainActivity = (MainActivity) this.argument;
                return new BackgroundTaskLambda(consentManager, mainActivity, continuation, 2);
            case 3:
                Activity activity = (Activity) this.receiver;
                return new BackgroundTaskLambda(activity, (Context) this.argument, continuation, 3);
            case 4:
                BackgroundTaskLambda backgroundTaskLambda2 = new BackgroundTaskLambda((String) this.argument, continuation, 4);
                backgroundTaskLambda2.receiver = obj;
                return backgroundTaskLambda2;
            case 5:
                BackgroundTaskLambda backgroundTaskLambda3 = new BackgroundTaskLambda((zzfyu) this.argument, continuation, 5);
                backgroundTaskLambda3.receiver = obj;
                return backgroundTaskLambda3;
            case 6:
                BackgroundTaskLambda backgroundTaskLambda4 = new BackgroundTaskLambda((AdInfoHolder) this.argument, continuation, 6);
                backgroundTaskLambda4.receiver = obj;
                return backgroundTaskLambda4;
            case 7:
                BackgroundTaskLambda backgroundTaskLambda5 = new BackgroundTaskLambda((VersionInfo) this.argument, continuation, 7);
                backgroundTaskLambda5.receiver = obj;
                return backgroundTaskLambda5;
            case 8:
                BackgroundTaskLambda backgroundTaskLambda6 = new BackgroundTaskLambda((Set) this.argument, continuation, 8);
                backgroundTaskLambda6.receiver = obj;
                return backgroundTaskLambda6;
            default:
                BackgroundTaskLambda backgroundTaskLambda7 = new BackgroundTaskLambda((ActionFunction) this.argument, continuation, 9);
                backgroundTaskLambda7.receiver = obj;
                return backgroundTaskLambda7;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Returns Unit when a listener is set, otherwise null.
                if (((TorchController) this.receiver).listener != null) {
                    int value = ((IntHolder) this.argument).value;
                    return Unit.INSTANCE;
                }
                return null;
            case 1:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                androidx.lifecycle.o_2 lifecycleScope = (androidx.lifecycle.o_2) this.argument;
                androidx.lifecycle.v_2 lifecycle = lifecycleScope.X;
                // When state d orders before INITIALIZED, the scope's Job is cancelled instead of
                // calling a(). A scope without a Job is left running.
                if (lifecycle.d.compareTo(androidx.lifecycle.n_2.INITIALIZED) < 0) {
                    Job job = (Job) coroutineScope.getCoroutineContext().get(JobKey.INSTANCE);
                    if (job != null) {
                        job.cancel(null);
                    }
                    break;
                } else {
                    lifecycle.a(lifecycleScope);
                    break;
                }
            case 2:
                ResultKt.throwOnFailure(obj);
                ConsentManager consentManager = (ConsentManager) this.receiver;
                MainActivity mainActivity = (MainActivity) this.argument;
                zzj consentInfo = consentManager.consentInfo;
                // A status other than 0 or 2 passes TRUE to analytics directly. For 0 or 2,
                // consent is gathered first.
                if (consentInfo.b() != 0 && consentInfo.b() != 2) {
                    zzfb analytics = FirebaseAnalytics.getInstance(mainActivity).a;
                    Boolean bool = Boolean.TRUE;
                    analytics.getClass();
                    analytics.c(new com.google.android.gms.internal.measurement.i(analytics, bool));
                    break;
                } else {
                    consentManager.gatherConsent(mainActivity, new MainResultHandler(mainActivity, 4));
                    break;
                }
            case 3:
                ResultKt.throwOnFailure(obj);
                Activity activity = (Activity) this.receiver;
                try {
                    // If the package lookup fails, no version code is saved, but the delayed
                    // action is still posted.
                    PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    Intrinsics.checkNotNullExpressionValue("getPackageInfo(...)", packageInfo);
                    AppHelpersKt.prefHelper.saveVersionCode((Context) this.argument, packageInfo.versionCode);
                } catch (PackageManager.NameNotFoundException unused) {
                }
                AppHelpersKt.postDelayedAction(activity);
                break;
            case 4:
                ResultKt.throwOnFailure(obj);
                // The edit goes through the builder from x(). The result of p() is returned as the
                // new value. The unmodifiableMap line only asserts that the map getter is
                // non-null.
                zzfyw dataMapBuilder = (zzfyw) ((zzfyy) this.receiver).x();
                Intrinsics.checkNotNullExpressionValue("getQueryIdToAdQualityDataMapMap(...)", Collections.unmodifiableMap(((zzfyy) dataMapBuilder.Y).F()));
                String str = (String) this.argument;
                Intrinsics.checkNotNullParameter("key", str);
                dataMapBuilder.n();
                ((zzfyy) dataMapBuilder.Y).I().remove(str);
                return (zzfyy) dataMapBuilder.p();
            case 5:
                ResultKt.throwOnFailure(obj);
                zzfyw dataMapBuilder2 = (zzfyw) ((zzfyy) this.receiver).x();
                Intrinsics.checkNotNullExpressionValue("getQueryIdToAdQualityDataMapMap(...)", Collections.unmodifiableMap(((zzfyy) dataMapBuilder2.Y).F()));
                zzfyu adQualityData = (zzfyu) this.argument;
                String queryId = adQualityData.H();
                Intrinsics.checkNotNullExpressionValue("getGwsQueryId(...)", queryId);
                dataMapBuilder2.n();
                ((zzfyy) dataMapBuilder2.Y).I().put(queryId, adQualityData);
                return (zzfyy) dataMapBuilder2.p();
            case 6:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                throw null;
            case 7:
                ResultKt.throwOnFailure(obj);
                VersionInfo versionInfo = (VersionInfo) this.receiver;
                // True only for a SpecialVersionInfo whose version is at most the argument's. With
                // versions 5 and 5 this is true. With 6 and 5 it is false.
                return Boolean.valueOf(versionInfo instanceof SpecialVersionInfo && versionInfo.version <= ((VersionInfo) this.argument).version);
            case 8:
                ResultKt.throwOnFailure(obj);
                Iterable<PreferenceKey> keys = ((PreferenceSnapshot) this.receiver).asMap().keySet();
                // The capacity is only a size hint. 10 is the fallback passed to the helper.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10));
                for (PreferenceKey preferenceKey : keys) {
                    arrayList.add(preferenceKey.name);
                }
                // True for the marker set, or when any requested key is not stored yet
                Set set = (Set) this.argument;
                if (set == EmptySetMarker.INSTANCE) {
                    return Boolean.TRUE;
                }
                // An empty requested set returns FALSE, since no key can be missing. For example,
                // requesting {"a","b"} with only "a" stored returns TRUE.
                if (set == null || !set.isEmpty()) {
                    for (Object key : set) {
                        if (!arrayList.contains((String) key)) {
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            default:
                ResultKt.throwOnFailure(obj);
                ((ActionFunction) this.argument).invoke((PreferenceSnapshot) this.receiver);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Cases 1, 2, 3 and the default return Unit whatever the body returns. The other cases
        // return the body's own value.
        switch (this.caseIndex) {
            case 0:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                BackgroundTaskLambda backgroundTaskLambdaCreate2 = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation2) continuation);
                Unit unit2 = Unit.INSTANCE;
                backgroundTaskLambdaCreate2.invokeSuspend(unit2);
                return unit2;
            case 2:
                BackgroundTaskLambda backgroundTaskLambdaCreate3 = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation2) continuation);
                Unit unit3 = Unit.INSTANCE;
                backgroundTaskLambdaCreate3.invokeSuspend(unit3);
                return unit3;
            case 3:
                BackgroundTaskLambda backgroundTaskLambdaCreate4 = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation2) continuation);
                Unit unit4 = Unit.INSTANCE;
                backgroundTaskLambdaCreate4.invokeSuspend(unit4);
                return unit4;
            case 4:
                return ((BackgroundTaskLambda) create((zzfyy) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((BackgroundTaskLambda) create((zzfyy) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
                throw null;
            case 7:
                return ((BackgroundTaskLambda) create((VersionInfo) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((BackgroundTaskLambda) create((PreferenceSnapshot) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                BackgroundTaskLambda backgroundTaskLambdaCreate5 = (BackgroundTaskLambda) create((PreferenceSnapshot) obj, (Continuation2) continuation);
                Unit unit5 = Unit.INSTANCE;
                backgroundTaskLambdaCreate5.invokeSuspend(unit5);
                return unit5;
        }
    }

    /**
     * Leaves receiver null. create assigns it right after construction.
     */
    public BackgroundTaskLambda(Object arg, Continuation2 continuation, int index) {
        super(2, continuation);
        this.caseIndex = index;
        this.argument = arg;
    }
}
