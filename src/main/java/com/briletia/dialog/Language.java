/*
 * Shows a list of languages, then applies, saves and displays the one the user taps. The caller
 * passes parallel lists of language codes and display names. onStart reads the saved code, builds
 * Adapter_Language with it, and wires the list, the close area and the close button. Tapping a row
 * changes the locale of the context's resources, stores the code under "Language" through
 * Constant.editor, and redraws the list and the title in the new language. Both close controls
 * play the click sound, animate the close button and dismiss after 300 ms.
 */
package com.briletia.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.flashlight.R;
import com.briletia.template.Constant;

import java.util.List;
import java.util.Locale;

public class Language extends Dialog implements DialogInterface.OnDismissListener,android.view.View.OnClickListener{
    Constant constants = null;
    View viewClose;
    boolean allowTouch = true;
    /**
     * Language codes, indexed by the tapped row's position, so there must be an entry for every
     * row the list shows.
     */
    public List<String> names;
    List<String> namefull_lang;
    Adapter_Language adapter;
    Button btn;
    Context context;

    public Language(Context context, int theme, boolean lang, List<String> names, List<String> namefull_lang) {
        super(context, theme);
        constants = Constant.getInstance();
        this.context = context;
        this.names=names;
        this.namefull_lang = namefull_lang;
        // Registers this dialog as its own dismiss listener; its onDismiss does nothing.
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
    }

    private void closeFromViewClose() {
        dismiss();
    }

    private void buttonAnimation(final View b) {
        // Function for Button on Click Animation
        ScaleAnimation animation = new ScaleAnimation(1f,0.5f,1f,0.5f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        // Each half of the press lasts 50 ms, 100 ms in all, which ends well before the 300 ms
        // close delay in onClick.
        animation.setDuration(50);
        animation.setInterpolator(new LinearInterpolator());
        b.startAnimation(animation);

        // scale above applied
        // now scale back to original size 1f
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {

                ScaleAnimation scale = new ScaleAnimation(0.5f, 1f, 0.5f, 1f,	Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scale.setDuration(50);
                scale.setInterpolator(new LinearInterpolator());
                b.startAnimation(scale);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void closeFromButton() {
        dismiss();
    }

    @Override
    public void onClick(View clickOn) {
        // The click sound plays for any clicked view, before the id is checked, and only when
        // audio is on and the player exists.
        if(Constant.mAudioOn && Constant.soundOnOff!=null)
            Constant.soundOnOff.start();

        if (clickOn.getId() ==R.id.viewClose) {
            // Both branches animate the close button and dismiss after 300 ms, which leaves time
            // for the 100 ms press animation to finish.
            buttonAnimation(btn);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeFromViewClose();

                }
            }, 300);

        }
        else if (clickOn.getId() ==R.id.btnClose) {
            buttonAnimation(btn);//Animation Button
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeFromButton();

                }
            }, 300);

        }

    }

    /* language selected */
    private void onLanguageSelected(AdapterView<?> adapter, View arg1, int position, long arg3) {
        // Takes the code at the tapped position; for example, position 2 picks names.get(2). It is
        // stored as the adapter's selection before notifyDataSetChanged redraws the list below.
        this.adapter.languageSelected = names.get(position);
        setLocale(this.adapter.languageSelected);
        constants.language=this.adapter.languageSelected;
        // Saves under the same "Language" key that setImages reads, so the choice is the selection
        // on the next start. Constant.editor must already exist.
        Constant.editor.putString("Language", Constant._constants.language);
        Constant.editor.apply();
        if(Constant.mAudioOn && Constant.soundOnOff!=null)
            Constant.soundOnOff.start();
        this.adapter.notifyDataSetChanged();
        TextView txtTilte = findViewById(R.id.txtTitle);

        // setLocale has just changed the resources' configuration, so this lookup returns the
        // title array in the new language. Element 0 is the text. Element 1 is a whole number in
        // string form used as the text size; parseInt throws NumberFormatException if it is not
        // numeric.
        txtTilte.setText(this.getContext().getResources().getStringArray(R.array.selectlanguage)[0]);
        txtTilte.setTextSize(Integer.parseInt(this.getContext().getResources().getStringArray(R.array.selectlanguage)[1]));

    }


    @SuppressLint({ "NewApi", "ClickableViewAccessibility" })
    private void setImages() {
        TextView txtTilte = findViewById(R.id.txtTitle);
        txtTilte.setText(this.getContext().getResources().getStringArray(R.array.selectlanguage)[0]);
        txtTilte.setTextSize(Integer.parseInt(this.getContext().getResources().getStringArray(R.array.selectlanguage)[1]));
        // Falls back to "en" when nothing is saved. constants.preference must be set before
        // onStart, because this dialog never creates it.
        constants.language= constants.preference.getString("Language", "en");
        final ListView listViewLang = findViewById(R.id.listViewLang);
        this.adapter = new Adapter_Language(context,names,namefull_lang, constants.language);
        listViewLang.setAdapter(this.adapter);
        listViewLang.setOnItemClickListener((adapter, v, position, arg3) -> onLanguageSelected(adapter, v, position, arg3));

        viewClose = findViewById(R.id.viewClose);
        viewClose.setOnClickListener(this);
        btn=findViewById(R.id.btnClose);
        btn.setOnClickListener(this);

        RelativeLayout layout=findViewById(R.id.relativeMain);  // getting views
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams(); // setting layout params
        // Top and bottom margins scale with screen height at 50 px per 480 px. Multiplying before
        // dividing keeps integer precision; for example, screenHeight 1920 gives 200 px on each
        // side.
        params.setMargins( 0, (Constant.screenHeight * 50 ) / 480, 0,(Constant.screenHeight * 50 ) / 480 ); // setting margins
        layout.setLayoutParams(params);

    }


    /* when the dialog is created, this method will be executed */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language);
        if (constants != null) {
            constants.firebaseCustomKey(3, "Language");
        }

    }

    /*called when the dialog starts*/
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the views are bound again and a new adapter is built from the
        // saved code.
        constants.addScreenEvent("LanguageSelectDialog");
        setImages();
    }

    /* change base language */
    public void setLocale(String lang) {
        // Builds a Locale from the bare code and writes it into the resources' configuration, so
        // later lookups through these resources use that language.
        Locale myLocale = new Locale(lang);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When focus returns, for example after another window closes over this one, the list
        // redraws and allowTouch is set back to true.
        if (hasFocus) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            allowTouch = true;
        }
    }
}
