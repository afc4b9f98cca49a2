package app.flashlight;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs when the consent update finishes. It always reports completion first. It then either shows
 * a form or ends the request.
 */
public final class ConsentLoadCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final Function0 onComplete;
    public final Function1 onResult;
    public final boolean showForm;
    public final ConsentManager manager;

    public ConsentLoadCallback(ConsentManager consentManager, Function0 onComplete, boolean showForm, Activity activity, Function1 onResult) {
        this.manager = consentManager;
        this.onComplete = onComplete;
        this.showForm = showForm;
        this.activity = activity;
        this.onResult = onResult;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentManager consentManager = manager;
        // isLoading is only ever set to true here.
        consentManager.isLoading = true;
        ConsentInformation consentInfo = consentManager.consentInfo;
        // The field is static, so every manager shares it, and each load overwrites it. It is true
        // only when privacy options are required.
        ConsentManager.isConsentRequired = consentInfo.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        // This runs before any form is shown, whether or not showForm is set.
        onComplete.invoke();
        if (showForm) {
            Function1 actionFunction = onResult;
            ConsentManager consentManager2 = consentManager;
            ConsentDismissCallback consentDismissCallback = new ConsentDismissCallback(consentManager2, actionFunction);
            Activity activity = this.activity;
            // When ads may already be requested, no form is built. The dismiss callback runs at
            // once with a null result, so isRequesting is still cleared and onResult still fires.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, consentDismissCallback);
            return;
        }
        // Reached only without a form. With a form, ConsentDismissCallback clears the flag
        // instead.
        consentManager.isRequesting = false;
    }
}
