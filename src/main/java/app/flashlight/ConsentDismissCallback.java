/*
 * Relays a consent form's dismissal, with its FormError or null, to the caller's callback after
 * marking the manager as no longer requesting.
 */
package app.flashlight;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlin.jvm.functions.Function1;

public final class ConsentDismissCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager manager;
    public final Function1 callback;

    public ConsentDismissCallback(ConsentManager consentManager, Function1 actionFunction) {
        this.manager = consentManager;
        this.callback = actionFunction;
    }

    @Override // ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError adResult) {
        // Cleared first so a callback that calls gatherConsent again is not ignored.
        this.manager.isRequesting = false;
        this.callback.invoke(adResult);
    }
}
