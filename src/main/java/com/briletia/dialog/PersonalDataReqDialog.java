/*
 * Shows a fixed layout, logs a Crashlytics breadcrumb when created, and logs another when its
 * single button dismisses it.
 */
package com.briletia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.briletia.template.FirebaseUtil;

public class PersonalDataReqDialog extends Dialog {
    public PersonalDataReqDialog(Context context, int themeRes) {
        super(context, themeRes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558463);
        FirebaseUtil.crashlyticsLog("PersonalDataRequestScreen_Show");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The breadcrumb is logged before dismissing, so it is recorded even though the dialog
        // then closes.
        findViewById(2131362075).setOnClickListener(v -> {
            FirebaseUtil.crashlyticsLog("PersonalDataRequestScreen_GoBackButtonClk");
            dismiss();
        });
    }
}
