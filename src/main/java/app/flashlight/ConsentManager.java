/*
 * Wraps the UMP consent information for one context. requestConsent marks a request in flight and
 * starts an asynchronous consent-info update. On success, ConsentLoadCallback records whether
 * privacy options are required and may show the consent form, whose dismissal clears isRequesting.
 * gatherConsent is the guarded entry point: it answers at once when no request is needed and
 * ignores calls while one is in flight.
 */
package app.flashlight;

import android.app.Activity;
import android.content.Context;

import app.camera.control.ConsentResultHandler;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.functions.Function1;

public final class ConsentManager {
    public static volatile ConsentManager instance;
    public final ConsentInformation consentInfo;
    public boolean isLoading;
    public boolean isRequesting;
    public static final FlashlightHelper lock = FlashlightHelper.INSTANCE;
    public static boolean isConsentRequired;

    public ConsentManager(Context context) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(...)");
        this.consentInfo = consentInformation;
    }

    /**
     * flags is a bit set: 4 replaces onFailure and 16 replaces onResult with no-op callbacks, and
     * 8 suppresses the form. gatherConsent passes 2, which sets none of these, so its callback
     * serves both roles and the form may show; 30 sets 4, 8 and 16.
     */
    public static void requestConsent(ConsentManager consentManager, Activity activity, Function1 onFailure, Function1 onResult, int flags) {
        CompletionAction completionAction = new CompletionAction(1);
        Function1 failureCallback = (flags & 4) != 0 ? new CallbackFunction(0) : onFailure;
        boolean showForm = (flags & 8) == 0;
        if ((flags & 16) != 0) {
            onResult = new CallbackFunction(0);
        }
        Function1 actionFunction = onResult;
        consentManager.getClass();
        Intrinsics.checkNotNullParameter(activity, "activity");
        consentManager.isRequesting = true;
        ConsentInformation consentInformation = consentManager.consentInfo;
        ConsentRequestParameters requestParams = new ConsentRequestParameters.Builder().build();
        ConsentLoadCallback consentLoadCallback = new ConsentLoadCallback(consentManager, completionAction, showForm, activity, actionFunction);
        ConsentResultHandler consentResultHandler = new ConsentResultHandler(2, consentManager, failureCallback);
        // The update runs asynchronously, so this method returns before any callback has run.
        consentInformation.requestConsentInfoUpdate(activity, requestParams, consentLoadCallback, consentResultHandler);
    }

    // Kotlin callers' requestConsent(activity) with every default: no-op callbacks and no form.
    public final void requestConsent(Activity activity) {
        requestConsent(this, activity, null, null, 30);
    }

    /**
     * Calls made while isRequesting is set return without invoking actionFunction, so only the
     * caller that started the request has its callback reached through requestConsent.
     */
    public final void gatherConsent(Activity activity, Function1 actionFunction) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ConsentInformation consentInformation = this.consentInfo;
        // When ads may already be requested or consent is not required, no request is made and
        // the callback gets null at once.
        if (consentInformation.canRequestAds() || consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            actionFunction.invoke(null);
        } else if (this.isRequesting) {
        } else {
            this.isRequesting = true;
            requestConsent(this, activity, actionFunction, actionFunction, 2);
        }
    }
}
