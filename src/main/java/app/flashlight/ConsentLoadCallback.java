package app.flashlight;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.gms.internal.consent_sdk.zzbe;
import com.google.android.gms.internal.consent_sdk.zzbo;
import com.google.android.gms.internal.consent_sdk.zzbp;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzbs;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.android.gms.internal.consent_sdk.zzcz;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.gms.internal.consent_sdk.zzj;

import java.util.Queue;

import consent.ConsentLoadListener;
import functions.ActionFunction;
import functions.CompletionListener;

/**
 * Runs when the consent update finishes. It always reports completion first. It then either shows
 * a form or ends the request.
 */
public final class ConsentLoadCallback implements ConsentLoadListener {
    public final Activity activity;
    public final CompletionListener onComplete;
    public final ActionFunction onResult;
    public final boolean showForm;
    public final ConsentManager manager;

    public ConsentLoadCallback(ConsentManager consentManager, CompletionListener onComplete, boolean showForm, Activity activity, ActionFunction onResult) {
        this.manager = consentManager;
        this.onComplete = onComplete;
        this.showForm = showForm;
        this.activity = activity;
        this.onResult = onResult;
    }

    @Override
    public final void onLoaded() {
        ConsentManager consentManager = manager;
        // isLoading is only ever set to true here.
        consentManager.isLoading = true;
        zzj consentInfo = consentManager.consentInfo;
        // The field is static, so every manager shares it, and each load overwrites it. It is true
        // only when c() returns 3.
        ConsentManager.isConsentRequired = consentInfo.c() == 3;
        // This runs before any form is shown, whether or not showForm is set.
        onComplete.onComplete();
        if (showForm) {
            ActionFunction actionFunction = onResult;
            ConsentManager consentManager2 = consentManager;
            ConsentDismissCallback consentDismissCallback = new ConsentDismissCallback(consentManager2, actionFunction);
            Activity activity = this.activity;
            zza consentComponent = zza.a(activity);
            // When this check passes, no form is built. The dismiss callback runs at once with a
            // null result, so isRequesting is still cleared and onResult still fires.
            if (consentComponent.b().a()) {
                consentDismissCallback.onDismissed(null);
                return;
            }
            ((Queue) ((zzcr) ((com.google.android.gms.internal.consent_sdk.b_2) consentComponent).i.zzb()).i.get()).add(Long.valueOf(System.currentTimeMillis()));
            zzbq formProvider = consentComponent.c();
            zzcz.a();
            zzbo successListener = new zzbo(activity, consentDismissCallback);
            zzbp failureListener = new zzbp(consentDismissCallback);
            formProvider.getClass();
            zzcz.a();
            zzbs formSource = (zzbs) formProvider.c.get();
            // With no form source, the failure listener gets code 3 and nothing is shown.
            if (formSource == null) {
                failureListener.b(new zzg(3, "No available form can be built.").a());
                return;
            }
            zzbe form = ((zzay) formProvider.a.zzb()).b(formSource).g().c();
            form.n = true;
            form.b(successListener, failureListener);
            return;
        }
        // Reached only without a form. With a form, ConsentDismissCallback clears the flag
        // instead.
        consentManager.isRequesting = false;
    }
}
