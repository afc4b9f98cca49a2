/*
 * Handles the buttons of the legal screen; the action number decides what a tap does. Every action
 * goes on only when postDelayedOnce(500) returns true, and plays the on sound before acting.
 * Actions 0 and 1 finish the screen, 2 and 3 open the policy URL with true and false, and any
 * other action shows the personal-data dialog.
 */
package app.callbacks;

import android.view.View;

import com.briletia.flashlight.ui.activity.LegalActivity;

import app.flashlight.util.AppHelpersKt;

public final class LegalClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; every value above 3 shares the personal-data branch.
     */
    public final int action;
    public final LegalActivity activity;

    public LegalClickListener(LegalActivity legalActivity, int i) {
        this.action = i;
        this.activity = legalActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:;
                LegalActivity legalActivity = this.activity;
                if (AppHelpersKt.postDelayedOnce(500L)) {
                    AppHelpersKt.playOnSound(legalActivity);
                    
                    legalActivity.finish();
                    return;
                }
                return;
            case 1:;
                LegalActivity legalActivity2 = this.activity;
                if (AppHelpersKt.postDelayedOnce(500L)) {
                    AppHelpersKt.playOnSound(legalActivity2);
                    
                    legalActivity2.finish();
                    return;
                }
                return;
            case 2:;
                LegalActivity legalActivity3 = this.activity;
                if (AppHelpersKt.postDelayedOnce(500L)) {
                    AppHelpersKt.playOnSound(legalActivity3);
                    
                    // The boolean is the only difference between actions 2 and 3; openPolicyUrl is
                    // static and takes the activity as an argument.
                    LegalActivity.openPolicyUrl(legalActivity3, true);
                    return;
                }
                return;
            case 3:;
                LegalActivity legalActivity4 = this.activity;
                if (AppHelpersKt.postDelayedOnce(500L)) {
                    AppHelpersKt.playOnSound(legalActivity4);
                    
                    LegalActivity.openPolicyUrl(legalActivity4, false);
                    return;
                }
                return;
            default:;
                LegalActivity legalActivity5 = this.activity;
                if (AppHelpersKt.postDelayedOnce(500L)) {
                    AppHelpersKt.playOnSound(legalActivity5);
                    
                    // Exceptions from showing the dialog are swallowed, so a failed dialog leaves
                    // the screen as it was, after the sound has played.
                    try {
                        legalActivity5.showPersonalDataDialog();
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                return;
        }
    }
}
