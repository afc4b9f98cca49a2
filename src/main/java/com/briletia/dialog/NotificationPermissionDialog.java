/*
 * Two-button prompt: one button only dismisses, the other sets isRequestForPermission and then
 * dismisses, letting the caller read the choice afterwards. onCreate applies the font scale and
 * the stored language before inflating. onStart clears the IsPendingToShowDeniedNotification
 * preference.
 */
package com.briletia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.briletia.template.Constant;

public class NotificationPermissionDialog extends Dialog {

    private final Constant constant = Constant.getInstance();
    /**
     * Stays false after a back press or the plain dismiss button.
     */
    public boolean isRequestForPermission = false;

    public NotificationPermissionDialog(Context context, int theme) {
        super(context, theme);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constant.setfontscale(getContext());
        // Requires constant.preference to be set already; unlike the other dialogs, this one does
        // not create it.
        constant.setLocale(constant.preference.getString("Language", constant.language));
        setContentView(2131558461);
    }

    @Override
    protected void onStart() {
        super.onStart();
        findViewById(2131362474).setOnClickListener(v -> dismiss());
        findViewById(2131362030).setOnClickListener(v -> {
            isRequestForPermission = true;
            dismiss();
        });
        // Replaces the shared Constant.editor with a new editor each time the dialog starts.
        Constant.editor = constant.preference.edit();
        Constant.editor.putBoolean("IsPendingToShowDeniedNotification", false);
        Constant.editor.apply();
    }
}
