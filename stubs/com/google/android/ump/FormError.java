// Stand-in for the Google User Messaging Platform consent SDK (com.google.android.ump), which is not rebuilt
// here: only the members the app calls. It answers "consent not required, ads may be requested" and never shows a form.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
