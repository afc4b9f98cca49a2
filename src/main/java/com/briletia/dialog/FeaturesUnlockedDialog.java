/*
 * A promotional dialog that resizes its text per language and, when its button is pressed, records
 * that features were unlocked and relaunches MainActivity. onCreate makes sure the shared
 * preferences in the Constant singleton exist, applies the saved language, inflates the layout and
 * caches four text views. onStart then uses those cached views to shrink text for languages that
 * need it, and wires the button. The button plays a press animation, waits half a second, then
 * writes preference flags, dismisses the dialog and starts MainActivity. Most of the state read
 * and written here lives in Constant, which other screens share.
 */
package com.briletia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.flashlight.MainActivity;
import com.briletia.flashlight.R;
import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;

public class FeaturesUnlockedDialog extends Dialog {
    /**
     * Kept for the analytics call made from the button handler.
     */
    private final Context context;
    /**
     * Used for preference setup, the tablet check and relaunching MainActivity.
     */
    private final Activity mActivity;
    /**
     * Looked up in onCreate and resized in onStart, so onCreate must run before onStart uses them.
     */
    private TextView onetxt, threetxt, fourtxt, fivetxt;
    /**
     * Shared singleton; its preference editor and flags are read and changed by other screens as
     * well.
     */
    private final Constant constants = Constant.getInstance();

    public FeaturesUnlockedDialog(Context context, int themeResId, Activity activity) {
        super(context, themeResId);
        this.context = context;
        this.mActivity = activity;
    }

    /**
     * Gives a press effect in two steps: the view shrinks to half size around its centre in 50 ms,
     * and when that ends it grows back from half to full size in another 50 ms. The whole effect
     * takes about 100 ms, well inside the 500 ms delay before the click acts.
     */
    private void buttonAnimation(final View v) {
        Animation anim = new ScaleAnimation(1f, 0.5f, 1f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(50);
        anim.setInterpolator(new LinearInterpolator());
        v.startAnimation(anim);

        // The listener is attached right after startAnimation, before the animation runs on a
        // drawn frame, so onAnimationEnd still fires and starts the grow-back.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Starts from 0.5 so the view grows back from the exact size the first animation
                // ended at.
                Animation anim = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(50);
                anim.setInterpolator(new LinearInterpolator());
                v.startAnimation(anim);
            }
        });
    }

    /**
     * Dismisses the dialog, clears helpShown and relaunches MainActivity with an empty extra.
     */
    @Override
    public void onBackPressed() {
        dismiss();
        constants.editor.putBoolean("helpShown", false);
        constants.editor.apply();
        Constant.startingActivity(mActivity, MainActivity.class, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Marks in the shared singleton that a popup is on screen.
        constants.popupShown_for_all_dialog = true;
        // Fills in the preference and editor when either is missing, because later steps here and
        // in onStart read them without null checks.
        if (constants.preference == null || constants.editor == null) {
            constants.preference = PreferenceManager
                    .getDefaultSharedPreferences(mActivity);
            constants.editor = constants.preference.edit();
        }

        // The locale is set before setContentView so that the inflated layout uses strings in the
        // saved language.
        constants.setLocale(constants.preference.getString("Language", constants.language));
        setContentView(R.layout.featuresunlocked);

        FirebaseUtil.crashlyticsCurrentScreen("unlock_free_popup");

        // consume the back key
        setOnKeyListener((dialogInterface, i, keyEvent) -> {
            // Returning true for the back key ends its dispatch here, so the dialog's own back
            // handling does not run for it; any other key returns false and is handled as usual.
            return i == KeyEvent.KEYCODE_BACK;
        });
        // These views are resized per language in onStart.
        onetxt = findViewById(R.id.onetxt);
        threetxt = findViewById(R.id.threetxt);
        fourtxt = findViewById(R.id.fourtxt);
        fivetxt = findViewById(R.id.fivetxt);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Clears the flag that marks the consent screen as showing.
        constants.isGDPRShowing = false;
        TextView button = findViewById(R.id.button);
        // Read once here and used by both switch tables. Those tables match case-sensitively, and
        // a language not listed in them keeps the layout's text sizes.
        String language = constants.preference.getString("Language", constants.language);

        // Tablet sizes. For example, "hu" sets fourtxt to 8 and fivetxt to 9, and "fr" or "uk" set
        // threetxt and fivetxt to 10.
        if (constants.isTablet(mActivity)) {
            switch (language) {
                case "hu":
                    fourtxt.setTextSize(8f);
                    fivetxt.setTextSize(9f);
                    break;
                case "af":
                case "da":
                case "ml":
                    fivetxt.setTextSize(10f);
                    break;
                case "ta":
                    onetxt.setTextSize(9f);
                    threetxt.setTextSize(9f);
                    fourtxt.setTextSize(9f);
                    break;
                case "fr":
                case "uk":
                    threetxt.setTextSize(10f);
                    fivetxt.setTextSize(10f);
                    break;
                case "de":
                case "kn":
                    threetxt.setTextSize(10f);
                    break;
                case "bg":
                    threetxt.setTextSize(7F);
                    fivetxt.setTextSize(8F);
                    break;
                case "my":
                    fourtxt.setTextSize(9f);
                    break;
                case "ru":
                    fivetxt.setTextSize(8f);
                    break;
            }
        } else {
            // Phone sizes are usually smaller than the tablet ones for the same language. For
            // example, "ru" sets fourtxt and threetxt to 7 and fivetxt to 8, and "hu" sets fourtxt
            // to 7 and fivetxt to 8.
            switch (language) {
                case "uk":
                case "af":
                case "ca":
                case "zu":
                case "te":
                case "it":
                case "es":
                case "ro":
                case "el":
                case "kk":
                case "in":
                    threetxt.setTextSize(8f);
                    fivetxt.setTextSize(8f);
                    break;
                case "da":
                    fivetxt.setTextSize(9f);
                    break;
                case "bn":
                case "th":
                case "cs":
                    fivetxt.setTextSize(8f);
                    break;
                case "ml":
                    threetxt.setTextSize(8f);
                    fivetxt.setTextSize(7f);
                    fourtxt.setTextSize(8f);
                    break;
                case "ms":
                case "fa":
                case "ja":
                case "kn":
                    threetxt.setTextSize(8f);
                    break;
                case "ru":
                    fourtxt.setTextSize(7f);
                    threetxt.setTextSize(7f);
                    fivetxt.setTextSize(8f);
                    break;
                case "si":
                    threetxt.setTextSize(8f);
                    fivetxt.setTextSize(8f);
                    fourtxt.setTextSize(8f);
                    break;
                case "pt":
                case "pl":
                    threetxt.setTextSize(8f);
                    fourtxt.setTextSize(8f);
                    fivetxt.setTextSize(8f);
                    break;
                case "hu":
                    fourtxt.setTextSize(7f);
                    fivetxt.setTextSize(8f);
                    break;
                case "ta":
                    threetxt.setTextSize(7f);
                    fourtxt.setTextSize(7f);
                    fivetxt.setTextSize(8f);
                    onetxt.setTextSize(8f);
                    break;
                case "vi":
                    threetxt.setTextSize(8f);
                    fourtxt.setTextSize(7f);
                    fivetxt.setTextSize(8f);
                    break;
                case "my":
                    onetxt.setTextSize(8f);
                    fourtxt.setTextSize(8f);
                    fivetxt.setTextSize(8f);
                    break;
                case "bg":
                case "fr":
                    threetxt.setTextSize(7f);
                    fivetxt.setTextSize(7f);
                    break;
            }
        }

        // The header is shrunk to 16 only for "ru" or "hu", and this test ignores case, so "RU"
        // shrinks the header even though the case-sensitive switch above skips it.
        if (constants.preference.getString("Language",
                constants.language).equalsIgnoreCase("ru")) {
            TextView headertext = findViewById(R.id.headertxt);
            headertext.setTextSize(16f);
        } else {
            if (constants.preference.getString("Language",
                    constants.language).equalsIgnoreCase("hu")) {
                TextView headertext = findViewById(R.id.headertxt);
                headertext.setTextSize(16f);
            }
        }

        button.setOnClickListener(v -> {
            // The analytics event is sent once per isEventAdded flag, and it is checked before the
            // touch gate, so a tap that allowTouch rejects can still send it.
            if (constants.isFromDialog) {
                if (!constants.isEventAdded) {
                    constants.isEventAdded = true;
                    Bundle params1 = new Bundle();
                    FirebaseAnalytics.getInstance(context).logEvent("Feature_Unlocked", params1);
                }
            }
            // The click goes on only when Constant.allowTouch(500) returns true; otherwise the tap
            // does nothing beyond the analytics check above.
            if (Constant.allowTouch(500)) {

                buttonAnimation(v);

                // The handler is bound to the current thread's looper. The delay lets the 100 ms
                // press animation finish before the dialog disappears.
                new Handler().postDelayed(() -> {
                    if (Constant.mAudioOn) {
                        if (Constant.soundOnOff != null)
                            Constant.soundOnOff.start();
                    }
                    constants.isHelpShowclick = true;
                    // apply writes the values asynchronously, and MainActivity is started right
                    // after, reading the same shared editor.
                    constants.editor.putBoolean("Button_click", true);
                    constants.editor.putBoolean("helpShown", false);
                    constants.editor.apply();
                    dismiss();
                    // Together with isHelpShowclick, this tells MainActivity to show the feature
                    // help when it starts.
                    Constant.showFeatureHelp = 1;
                    constants.isGDPRFromMain = false;
                    Constant.startingActivity(mActivity, MainActivity.class, "");
                }, 500);

            }
        });
    }
}
