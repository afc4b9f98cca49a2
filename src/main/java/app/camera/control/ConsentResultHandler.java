package app.camera.control;

import app.flashlight.ConsentManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.functions.Function1;

/**
 * Failure listener of a consent-information update (kind 2): ends the request and hands the error
 * to the caller's failure callback.
 */
public final class ConsentResultHandler implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;
    public final ConsentManager manager;
    public final Function1 onFailure;

    public ConsentResultHandler(int kind, ConsentManager manager, Function1 onFailure) {
        this.kind = kind;
        this.manager = manager;
        this.onFailure = onFailure;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        manager.isRequesting = false;
        onFailure.invoke(formError);
    }
}
