// Stand-in for the Google User Messaging Platform consent SDK (com.google.android.ump), which is not rebuilt
// here: only the members the app calls. It answers "consent not required, ads may be requested" and never shows a form.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
