package app.flashlight;

import android.app.Activity;
import android.content.Context;

import app.camera.control.ConsentResultHandler;

import checks.Intrinsics;
import com.google.android.gms.internal.ads.pl;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.consent_sdk.zzv;

import java.util.Queue;
import java.util.concurrent.Executor;

import functions.ActionFunction;
import params.RequestParams;

public final class ConsentManager {
    public static volatile ConsentManager instance;
    public final zzj consentInfo;
    public boolean isLoading;
    public boolean isRequesting;
    public static final SyncLock lock = new SyncLock();
    public static boolean isConsentRequired;

    public ConsentManager(Context context) {
        zzj consentInformation = zza.a(context).b();
        Intrinsics.checkNotNullExpressionValue("getConsentInformation(...)", consentInformation);
        this.consentInfo = consentInformation;
    }

    /**
     * Flag bits: 4 replaces onFailure with a no-op CallbackFunction(0), 8 suppresses the form, and
     * 16 replaces onResult with a no-op. gatherConsent passes 2, which sets none of these bits.
     * That call keeps both caller callbacks and shows the form.
     */
    public static void requestConsent(ConsentManager consentManager, Activity activity, ActionFunction onFailure, ActionFunction onResult, int flags) {
        CompletionAction completionAction = new CompletionAction(1);
        ActionFunction failureCallback = (flags & 4) != 0 ? new CallbackFunction(0) : onFailure;
        boolean showForm = (flags & 8) == 0;
        if ((flags & 16) != 0) {
            onResult = new CallbackFunction(0);
        }
        ActionFunction actionFunction = onResult;
        consentManager.getClass();
        Intrinsics.checkNotNullParameter("activity", activity);
        // Set before the asynchronous update starts. ConsentLoadCallback or ConsentDismissCallback
        // clears it later.
        consentManager.isRequesting = true;
        zzj consentInformation = consentManager.consentInfo;
        RequestParams requestParams = new RequestParams(18);
        ConsentLoadCallback consentLoadCallback = new ConsentLoadCallback(consentManager, completionAction, showForm, activity, actionFunction);
        ConsentResultHandler consentResultHandler = new ConsentResultHandler(2, consentManager, failureCallback);
        synchronized (consentInformation.d) {
            consentInformation.g = true;
        }
        consentInformation.i = requestParams;
        ((Queue) consentInformation.f.f.get()).add(Long.valueOf(System.currentTimeMillis()));
        pl requestExecutor = consentInformation.b;
        requestExecutor.getClass();
        // The update runs on the executor, so this method returns before any callback has run.
        zzv updateTask = new zzv(requestExecutor, activity, requestParams, consentLoadCallback, consentResultHandler);
        ((Executor) requestExecutor.c).execute(updateTask);
    }

    public final void gatherConsent(Activity activity, ActionFunction actionFunction) {
        Intrinsics.checkNotNullParameter("activity", activity);
        zzj consentInformation = this.consentInfo;
        // When a() is true or b() returns 1, no request is made and the callback gets null at
        // once.
        if (consentInformation.a() || consentInformation.b() == 1) {
            actionFunction.invoke(null);
        } else if (this.isRequesting) {
        } else {
            this.isRequesting = true;
            requestConsent(this, activity, actionFunction, actionFunction, 2);
        }
    }
}
