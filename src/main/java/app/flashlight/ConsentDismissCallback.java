package app.flashlight;

import consent.AdResult;
import consent.ConsentDismissListener;
import functions.ActionFunction;

/**
 * Ends a consent request once the form closes or is skipped.
 */
public final class ConsentDismissCallback implements ConsentDismissListener {
    public final ConsentManager manager;
    public final ActionFunction callback;

    public ConsentDismissCallback(ConsentManager consentManager, ActionFunction actionFunction) {
        this.manager = consentManager;
        this.callback = actionFunction;
    }

    @Override // consent.ConsentDismissListener
    public final void onDismissed(AdResult adResult) {
        // The flag is cleared before the callback, so the callback can start a new request through
        // gatherConsent.
        this.manager.isRequesting = false;
        this.callback.invoke(adResult);
    }
}
