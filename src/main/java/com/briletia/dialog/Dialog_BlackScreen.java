/*
 * Shows a full-screen layout that the user cannot close: it is not cancelable and its key listener
 * consumes every key, so only code can dismiss it.
 */
package com.briletia.dialog;

import com.briletia.flashlight.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.briletia.template.FirebaseUtil;

public class Dialog_BlackScreen extends Dialog{

    public Dialog_BlackScreen(Context context, int theme) {
        super(context, theme);
    }

    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_blackesscreen);

        // Blocks dismissal by back and by touching outside.
        setCancelable(false);
        FirebaseUtil.crashlyticsCurrentScreen("Dialog_BlackScreen");

        // Swallow every key event
        setOnKeyListener((dialog, keyCode, event) -> true);

    }
}
