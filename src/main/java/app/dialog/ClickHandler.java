/*
 * Handles clicks for two kinds of dialog, chosen by the type field. Type 0 is the timer dialog's
 * button. Its current label picks the path: either validate and start the timer from the wheel
 * positions, or stop and zero it. For type 0, the wheel values flow into static fields of
 * AppHelpersKt and into the helper's preferences. Then a ResultLightTime fragment result is sent,
 * the dialog closes and flash mode starts. Any other type plays a sound and posts a
 * DispatchRunnable to the main looper 200 ms later.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.text.TextUtils;

import app.camera.control.DispatchRunnable;
import app.flashlight.DialogParams;
import app.flashlight.FlashlightController;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;
import kotlin.jvm.internal.Intrinsics;

import com.briletia.flashlight.R;
import com.briletia.flashlight.databinding.LighttimingDialogBinding;
import com.briletia.flashlight.wheelview.WheelView;

/**
 * onClick casts owner, extra and extra2 according to type. For type 0 they must be the
 * TimerDialogFragment, its minute wheel and its second wheel. For every other type they must be a
 * TextView, a MyAlertDialog and DialogParams. Any mismatch throws ClassCastException at click
 * time, not at construction.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Only 0 has its own branch; every other value takes the default branch.
     */
    public final int type;
    public final Object owner;
    public final Object extra;
    public final Object extra2;

    public ClickHandler(Object owner, Object extra, Object extra2, int type) {
        this.type = type;
        this.owner = owner;
        this.extra = extra;
        this.extra2 = extra2;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                TimerDialogFragment dialog = (TimerDialogFragment) owner;
                WheelView minWheel = (WheelView) extra;
                WheelView secWheel = (WheelView) extra2;
                
                LighttimingDialogBinding binding = dialog.binding;
                String done_text = null;
                // The binding is assigned in onCreateView, so a click before that throws the
                // Kotlin uninitialized-property exception, and the throw null after it is never
                // reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // TimerDialogFragment.onStart sets this label to either the done string or the
                // stop-timer string. Comparing it with the done string below is how the click
                // learns which mode the dialog is in.
                String clicked_text = ((Button) binding.btnInfoDone).getText().toString();
                Context context = dialog.context;
                if (context != null) {
                	Resources resources = context.getResources();
                	if (resources != null) {
                		done_text = resources.getString(R.string.done);
                	}
                }
                // TextUtils.equals accepts nulls. Without a context, done_text stays null, so a
                // non-null label falls into the stop branch.
                if (TextUtils.equals(clicked_text,done_text)) {
                    // Example: minute wheel at 1 and second wheel at 30 gives 90 s, so
                    // millisInFuture is 90000.
                    int timeSetInSec = (minWheel.getCurrentItem() * 60) + secWheel.getCurrentItem();
                    long millisInFuture = ((long) timeSetInSec) * 1000;
                    // Durations under 2 s (0:00 or 0:01) only show the selection-error toast and
                    // return, leaving the dialog open with nothing stored.
                    if (millisInFuture < 2000) {
                    	String toast_cast = null;
                        if (dialog.context != null) {
                        	Context contextVal6 = dialog.context;
                        	if(contextVal6!=null){
                        		toast_cast = contextVal6.getString(R.string.selection_error);
                        	}
                        }
                        Toast.makeText(dialog.context, toast_cast, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    
                    String toast_cast = null;
                    if (dialog.context != null) {
                    	Context contextVal6 = dialog.context;
                    	if(contextVal6!=null){
	                    	Resources resources = contextVal6.getResources();
	                    	if(resources!=null){
	                    		toast_cast = resources.getString(R.string.txtTimerCompleteToast);
	                    	}
                    	}
                    }
                    Toast.makeText(dialog.context, toast_cast, Toast.LENGTH_SHORT).show();
                    
                    // The stop branch sets isMuted to true, and onStart then forces the done
                    // label. Clearing it here marks a timer as started.
                    AppHelpersKt.isMuted = false;
                    // remainingTime is built in two writes but ends equal to millisInFuture above;
                    // for 1 min 30 s it is first 60000, then 90000.
                    millisInFuture = ((long) minWheel.getCurrentItem()) * 60 * 1000;
                    AppHelpersKt.remainingTime = millisInFuture;
                    millisInFuture += ((long) secWheel.getCurrentItem()) * 1000;
                    AppHelpersKt.remainingTime = millisInFuture;
                    
                    // Zero padding to two digits: 5 becomes "05", while 12 stays "12".
                    String padding = "";
                    if (minWheel.getCurrentItem() <= 9) {
                    	padding = "0";
                    }
                    // The minute is stored three ways: padded text in selectedLanguage, and the
                    // plain int in savedBrightness and sessionCount. onStart and TimeLabelUpdater
                    // read savedBrightness as the minute.
                    AppHelpersKt.selectedLanguage = padding + minWheel.getCurrentItem();
                    AppHelpersKt.savedBrightness = minWheel.getCurrentItem();
                    AppHelpersKt.sessionCount = minWheel.getCurrentItem();
                    
                    padding = "";
                    if (secWheel.getCurrentItem() <= 9) {
                    	padding = "0";
                    }
                    AppHelpersKt.selectedLanguageName = padding + secWheel.getCurrentItem();
                    AppHelpersKt.savedColor = secWheel.getCurrentItem();
                    AppHelpersKt.tapCount = secWheel.getCurrentItem();
                    
                    // titleText is written only if some other code has assigned it; the text is
                    // MM:SS, for example "01:30".
                    TextView min_sec = AppHelpersKt.titleText;
                    if (min_sec != null) {
                        min_sec.setText(AppHelpersKt.selectedLanguage + ":" + AppHelpersKt.selectedLanguageName);
                    }
                    long time = AppHelpersKt.remainingTime;
                    // Unlike the title label, this string is not padded, so 1 min 30 s is stored
                    // as "1:30".
                    String timeToSet = AppHelpersKt.savedBrightness + ":" + AppHelpersKt.savedColor;
                    Context context_Final = dialog.context;
                    // Persistence needs a context. Without one, the static fields above are still
                    // updated but nothing reaches preferences. RemainTime is written straight into
                    // the SharedPreferences that ensurePreferences loads, and checkNotNull throws
                    // if they are still null.
                    if (context_Final != null) {
                        FlashlightPreferences preferencesVal = AppHelpersKt.prefHelper;
                        preferencesVal.setTimeToSet(context_Final, timeToSet);
                        preferencesVal.setMin(context_Final, AppHelpersKt.savedBrightness);
                        preferencesVal.setSec(context_Final, AppHelpersKt.savedColor);
                        preferencesVal.ensurePreferences(context_Final);
                        SharedPreferences preferencesFinal = preferencesVal.preferences;
                        Intrinsics.checkNotNull(preferencesFinal);
                        SharedPreferences.Editor editor = preferencesFinal.edit();
                        editor.putLong("RemainTime", time);
                        editor.apply();
                    }
                    
                    // An empty bundle under the key ResultLightTime notifies whichever listener
                    // the parent fragment manager holds for that key.
                    dialog.getParentFragmentManager().setFragmentResult("ResultLightTime", new Bundle());
                    dialog.dismiss();
                    
                    // If the torch is already on, only flash mode starts. Otherwise the action
                    // button is marked selected, turnOn runs with the dialog's context, and then
                    // flash mode starts.
                    if (FlashlightController.torchEnabled) {
                        dialog.startFlashMode();
                        return;
                    }
                    
                    View actionButtonDone = AppHelpersKt.actionButton;
                    if (actionButtonDone != null) {
                        actionButtonDone.setSelected(true);
                    }
                    Context context__Final = dialog.context;
                    if(context__Final!=null){
                    	FlashlightController.turnOn(context__Final);
                    }
                    dialog.startFlashMode();
                } else {
                    if (dialog.context != null) {
                        // strobe is cleared only when the dialog still has a context; the shared
                        // values below are reset in either case.
                        dialog.strobe.clear();
                    }
                    AppHelpersKt.isMuted = true;
                    TextView min_sec = AppHelpersKt.titleText;
                    if (min_sec != null) {
                        min_sec.setText("00:00");
                    }
                    // Minute and second counters are zeroed in all four shared fields. The title
                    // shows "00:00", whatever the wheels currently show.
                    AppHelpersKt.savedBrightness = 0;
                    AppHelpersKt.savedColor = 0;
                    AppHelpersKt.sessionCount = 0;
                    AppHelpersKt.tapCount = 0;
                    AppHelpersKt.resetSettings(dialog.context);
                    
                    dialog.dismiss();
                }
                break;
                
            default:
                // Default path: the TextView only supplies a context for the click sound. The
                // DispatchRunnable is posted whether or not a context was found.
                View finalPckgNmTv = (TextView) owner;
                MyAlertDialog finalAlertDialog = (MyAlertDialog) extra;
                DialogParams finalParams = (DialogParams) extra2;
                Context finalDialogObj = finalPckgNmTv.getContext();
                if (finalDialogObj != null) {
                    AppHelpersKt.playOnSound(finalDialogObj);
                }
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(finalAlertDialog, finalParams), 200);
                break;
        }
    }
}
