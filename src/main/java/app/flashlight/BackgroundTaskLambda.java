/*
 * Packs several small coroutine bodies into one SuspendLambda and picks the body by caseIndex. The
 * bodies are a torch-listener check, tying a lifecycle scope to its lifecycle, enabling analytics
 * or gathering consent, and saving the app's version code. Three more are DataStore helpers: a
 * version comparison, a migration check on stored key names, and applying an edit function to
 * preferences. Each call of invoke builds a fresh copy through create and runs invokeSuspend on it
 * with Unit as the resume value. No body suspends, so each run finishes within that single
 * invokeSuspend call.
 */
package app.flashlight;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.ump.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.flashlight.ui.activity.MainActivity;

import androidx.datastore.core.Data;
import androidx.datastore.core.State;
import androidx.datastore.preferences.SharedPreferencesMigrationKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.callbacks.MainResultHandler;
import app.flashlight.util.AppHelpersKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Set;

/**
 * One suspend-lambda class serving seven bodies, chosen by caseIndex. The types of receiver and
 * argument differ per case and must match the casts in create and invokeSuspend.
 */
public final class BackgroundTaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in create, invokeSuspend and invoke; create's default branch rebuilds with
     * 9, so any index other than 0 to 3, 7 and 8 runs the default body.
     */
    public final int caseIndex;
    /**
     * Not final: cases 1 and 7 through 9 assign the coroutine input (a scope or snapshot)
     * here after construction.
     */
    public Object receiver;
    /**
     * Fixed per-case input that create copies into each new instance; its type must match the
     * casts of the chosen case, such as a Set for case 8 or a Function1 for the default case.
     */
    public final Object argument;

    /**
     * Used by cases 0, 2 and 3, whose receiver is fixed when the lambda is built rather than taken
     * from the coroutine input.
     */
    public BackgroundTaskLambda(Object obj, Object arg, Continuation continuation, int index) {
        super(2, continuation);
        this.caseIndex = index;
        this.receiver = obj;
        this.argument = arg;
    }

    /**
     * Cases 0, 2 and 3 ignore obj and copy both stored values; cases 1, 7, 8 and the default keep
     * only the argument and store obj as the receiver, so those bodies work on the value passed to
     * invoke.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                TorchController torchController = (TorchController) this.receiver;
                Ref.IntRef intHolder = (Ref.IntRef) this.argument;
                return new BackgroundTaskLambda(torchController, intHolder, continuation, 0);
            case 1:
                BackgroundTaskLambda backgroundTaskLambda = new BackgroundTaskLambda((LifecycleCoroutineScopeImpl) this.argument, continuation, 1);
                backgroundTaskLambda.receiver = obj;
                return backgroundTaskLambda;
            case 2:
                ConsentManager consentManager = (ConsentManager) this.receiver;
                MainActivity mainActivity = (MainActivity) this.argument;
                return new BackgroundTaskLambda(consentManager, mainActivity, continuation, 2);
            case 3:
                Activity activity = (Activity) this.receiver;
                return new BackgroundTaskLambda(activity, (Context) this.argument, continuation, 3);
            case 7:
                BackgroundTaskLambda backgroundTaskLambda5 = new BackgroundTaskLambda((State) this.argument, continuation, 7);
                backgroundTaskLambda5.receiver = obj;
                return backgroundTaskLambda5;
            case 8:
                BackgroundTaskLambda backgroundTaskLambda6 = new BackgroundTaskLambda((Set) this.argument, continuation, 8);
                backgroundTaskLambda6.receiver = obj;
                return backgroundTaskLambda6;
            default:
                BackgroundTaskLambda backgroundTaskLambda7 = new BackgroundTaskLambda((Function1) this.argument, continuation, 9);
                backgroundTaskLambda7.receiver = obj;
                return backgroundTaskLambda7;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Yields Unit when the controller has a listener and null when it has none; invoke
                // passes that value back unchanged.
                if (((TorchController) this.receiver).listener != null) {
                    int value = ((Ref.IntRef) this.argument).element;
                    return Unit.INSTANCE;
                }
                return null;
            case 1:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) this.argument;
                Lifecycle lifecycle = lifecycleScope.getLifecycle$lifecycle_common();
                // Only DESTROYED ranks below INITIALIZED, so once the lifecycle has ended the
                // coroutine's own Job is cancelled; otherwise the scope is added as an observer of
                // the lifecycle.
                if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) < 0) {
                    // A context without a Job yields null here, and then nothing is cancelled.
                    Job job = (Job) coroutineScope.getCoroutineContext().get(Job.Key);
                    if (job != null) {
                        job.cancel(null);
                    }
                    break;
                } else {
                    lifecycle.addObserver(lifecycleScope);
                    break;
                }
            case 2:
                ResultKt.throwOnFailure(obj);
                ConsentManager consentManager = (ConsentManager) this.receiver;
                MainActivity mainActivity = (MainActivity) this.argument;
                ConsentInformation consentInfo = consentManager.consentInfo;
                // Status values other than 0 and 2 turn analytics collection on directly; 0 or 2
                // start the consent flow through gatherConsent, whose handler receives the
                // outcome.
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
                ResultKt.throwOnFailure(obj);
                Activity activity = (Activity) this.receiver;
                try {
                    // Flag 0 asks for no extra package data; only versionCode is read from the
                    // result.
                    PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageInfo(...)");
                    AppHelpersKt.prefHelper.saveVersionCode((Context) this.argument, packageInfo.versionCode);
                } catch (PackageManager.NameNotFoundException unused) {
                }
                // Runs whether or not the version code was saved, since a missing package is
                // swallowed by the empty catch above.
                AppHelpersKt.postDelayedAction(activity);
                break;
            case 7:
                ResultKt.throwOnFailure(obj);
                State versionInfo = (State) this.receiver;
                // True only for a Data state whose version is at most the argument's. With
                // versions 5 and 5 this is true. With 6 and 5 it is false.
                return Boolean.valueOf(versionInfo instanceof Data && versionInfo.getVersion() <= ((State) this.argument).getVersion());
            case 8:
                ResultKt.throwOnFailure(obj);
                Iterable<Preferences.Key<?>> keys = ((Preferences) this.receiver).asMap().keySet();
                // Pre-sizes the list to the key count when the keys form a Collection, and falls
                // back to capacity 10 otherwise.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10));
                for (Preferences.Key<?> preferenceKey : keys) {
                    arrayList.add(preferenceKey.getName());
                }
                // True for the marker set, or when any requested key is not stored yet
                Set set = (Set) this.argument;
                // Compares by reference, so only the marker instance itself requests every key,
                // not an equal set.
                if (set == SharedPreferencesMigrationKt.getMIGRATE_ALL_KEYS()) {
                    return Boolean.TRUE;
                }
                // An empty set skips the loop and yields false. Example: stored names "a" and "b"
                // with requested "a" and "c" yields true at "c"; requested "a" alone yields false.
                if (set == null || !set.isEmpty()) {
                    for (Object key : set) {
                        if (!arrayList.contains((String) key)) {
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            default:
                // Applies the stored edit function to the preferences passed to invoke, then
                // returns Unit.
                ResultKt.throwOnFailure(obj);
                ((Function1) this.argument).invoke((Preferences) this.receiver);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Cases 0, 7 and 8 return the body's result, a Boolean for 7 and 8 and Unit or null for 0; the
     * other cases run the body for its effects and return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (this.caseIndex) {
            case 0:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                BackgroundTaskLambda backgroundTaskLambdaCreate2 = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) continuation);
                Unit unit2 = Unit.INSTANCE;
                backgroundTaskLambdaCreate2.invokeSuspend(unit2);
                return unit2;
            case 2:
                BackgroundTaskLambda backgroundTaskLambdaCreate3 = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) continuation);
                Unit unit3 = Unit.INSTANCE;
                backgroundTaskLambdaCreate3.invokeSuspend(unit3);
                return unit3;
            case 3:
                BackgroundTaskLambda backgroundTaskLambdaCreate4 = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) continuation);
                Unit unit4 = Unit.INSTANCE;
                backgroundTaskLambdaCreate4.invokeSuspend(unit4);
                return unit4;
            case 7:
                return ((BackgroundTaskLambda) create((State) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((BackgroundTaskLambda) create((Preferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                BackgroundTaskLambda backgroundTaskLambdaCreate5 = (BackgroundTaskLambda) create((Preferences) obj, (Continuation) continuation);
                Unit unit5 = Unit.INSTANCE;
                backgroundTaskLambdaCreate5.invokeSuspend(unit5);
                return unit5;
        }
    }

    /**
     * Used by cases whose receiver comes from create; receiver stays null until create assigns the
     * coroutine input.
     */
    public BackgroundTaskLambda(Object arg, Continuation continuation, int index) {
        super(2, continuation);
        this.caseIndex = index;
        this.argument = arg;
    }
}
