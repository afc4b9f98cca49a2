// Stand-in for the Google User Messaging Platform consent SDK (com.google.android.ump), which is not rebuilt
// here: only the members the app calls. It answers "consent not required, ads may be requested" and never shows a form.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /** One shared answer: status unknown until the first update, then "not required". */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation() {
                private int status = ConsentStatus.UNKNOWN;

                @Override
                public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                        OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                    status = ConsentStatus.NOT_REQUIRED;
                    new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
                }

                @Override
                public boolean canRequestAds() {
                    return true;
                }

                @Override
                public int getConsentStatus() {
                    return status;
                }

                @Override
                public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
                    return status == ConsentStatus.UNKNOWN ? PrivacyOptionsRequirementStatus.UNKNOWN : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
                }

                @Override
                public boolean isConsentFormAvailable() {
                    return false;
                }
            };
        }
        return consentInformation;
    }

    /** Consent is not required here, so no form is shown and the listener hears "dismissed, no error". */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    /** No privacy options form exists here; the listener hears "dismissed, no error". */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
