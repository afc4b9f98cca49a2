/*
 * Bottom-anchored dialog fragment for choosing a light-timer duration on a minute wheel and a
 * second wheel. onAttach keeps the context and onCreateView builds the binding; onStart then reads
 * the stored minute and second, positions the wheels, fills the labels and registers listeners.
 * onStart also labels the button done or stop-timer from adsRemoved, the stored remaining time and
 * the shared isMuted flag. ClickHandler type 0 acts on that label, and on start it calls
 * startFlashMode, which restarts strobe unless the stored remaining time is zero. Minute and
 * second values are shared through static AppHelpersKt fields that ClickHandler and
 * TimeLabelUpdater also write.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.dialog.wheel.NumericWheelAdapter;
import app.flashlight.util.AppHelpersKt;
import app.observer.ObserverRef;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import com.briletia.flashlight.R;
import com.briletia.flashlight.databinding.LighttimingDialogBinding;
import com.briletia.flashlight.wheelview.WheelView;

import java.util.Arrays;

/**
 * The lifecycle order matters: onStart and every listener dereference binding and context, so they
 * rely on onCreateView and onAttach having run first.
 */
public final class TimerDialogFragment extends DialogFragment {
    /**
     * Null until onCreateView finds every required view; the listeners check it, while onStart
     * uses it directly.
     */
    public LighttimingDialogBinding binding;
    /**
     * Set in onAttach; each resource and preference lookup in this class null-checks it before
     * use.
     */
    public Context context;
    /**
     * onStart copies adsRemoved into this flag and startFlashMode sets it true. In onStart, a
     * false value combined with no stored remaining time selects the done label.
     */
    public boolean timerActive;

    /**
     * Built with argument 1 here. startFlashMode clears and re-attaches it, and ClickHandler's
     * stop path clears it.
     */
    public final ObserverRef strobe;
    /**
     * TimeLabelUpdater returns early while this is true; no code in this class sets it.
     */
    public boolean suppressUpdates;

    public TimerDialogFragment() {
        this.strobe = new ObserverRef(1);
    }


    @Override
    public void onAttach(Context context) {
        // The Kotlin check throws if a null context is passed.
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
    }

    @Override

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's own getLayoutInflater rather than the passed inflater,
        // without attaching to the container.
        View inflate = getLayoutInflater().inflate(R.layout.lighttiming_dialog, viewGroup, false);

        // i always holds the ID currently being looked up. If any lookup fails, the code falls
        // through to the exception below, which names that ID.
        int i = R.id.btnInfoDone;
        Button button = ViewBindings.findChildViewById(inflate, R.id.btnInfoDone);
        if (button != null) {

            i = R.id.linearTimeLayoutWheel;
            LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.linearTimeLayoutWheel);
            if (linearLayout != null) {

                i = R.id.llTime;
                LinearLayout linearLayout2 = ViewBindings.findChildViewById(inflate, R.id.llTime);
                if (linearLayout2 != null) {

                    i = R.id.min;
                    WheelView wheelView = ViewBindings.findChildViewById(inflate, R.id.min);
                    if (wheelView != null) {

                        i = R.id.sec;
                        WheelView wheelView2 = ViewBindings.findChildViewById(inflate, R.id.sec);
                        if (wheelView2 != null) {

                            i = R.id.txtMin;
                            // txtMin and the two LinearLayouts must exist for the view to load,
                            // but they are not passed into the binding.
                            TextView textView = ViewBindings.findChildViewById(inflate, R.id.txtMin);
                            if (textView != null) {

                                i = R.id.txtSetMin;
                                TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.txtSetMin);
                                if (textView2 != null) {

                                    i = R.id.txtSetSec;
                                    TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.txtSetSec);
                                    if (textView3 != null) {
                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                        this.binding = new LighttimingDialogBinding(root, button, wheelView, wheelView2, textView2, textView3);
                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                        return root;

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing ID into a
        // readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialogCasted = getDialog();
        if (dialogCasted != null) {
            Window window = dialogCasted.getWindow();
            if (window != null) {
                // Full screen width, height wrapped to content, anchored to the bottom edge.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
            }
        }
        timerActive = AppHelpersKt.adsRemoved;
        // Assumes onCreateView has already set binding; a null binding here throws
        // NullPointerException.
        WheelView minWheel = this.binding.min;

        Context minAdapterCntxt = this.context;
        // Only the minute wheel is marked primary. The adapters receive 23 and 59 as their second
        // argument.
        minWheel.primary = true;
        minWheel.setViewAdapter(new NumericWheelAdapter(minAdapterCntxt, 23));
        WheelView secWheel = this.binding.sec;

        Context secAdapterCntxt = this.context;
        secWheel.setViewAdapter(new NumericWheelAdapter(secAdapterCntxt, 59));

        // Each title is the first element of its string array, or "" when there is no context or
        // the array is empty.
        String setTitle = "";
        Context getThTitle = this.context;
        if (getThTitle != null) {
            Resources getResStr = getThTitle.getResources();
            if (getResStr != null) {
                String[] getStrArr = getResStr.getStringArray(R.array.setTime);
                if (getStrArr != null) {
                    String getItm = (String) ArraysKt.getOrNull(getStrArr, 0);
                    if (getItm != null) {
                        setTitle = getItm;
                    }
                }
            }
        }
        String minTitle = "";
        Context getThirdMinTitle = this.context;
        if (getThirdMinTitle != null) {
            Resources getResStr = getThirdMinTitle.getResources();
            if (getResStr != null) {
                String[] getStrArr = getResStr.getStringArray(R.array.min);
                if (getStrArr != null) {
                    String getItm = (String) ArraysKt.getOrNull(getStrArr, 0);
                    if (getItm != null) {
                        minTitle = getItm;
                    }
                }
            }
        }
        String secTitle = "";
        Context getThirdSecTitle = this.context;
        if (getThirdSecTitle != null) {
            Resources getResStr = getThirdSecTitle.getResources();
            if (getResStr != null) {
                String[] getStrArr = getResStr.getStringArray(R.array.sec);
                if (getStrArr != null) {
                    String getItm = (String) ArraysKt.getOrNull(getStrArr, 0);
                    if (getItm != null) {
                        secTitle = getItm;
                    }
                }
            }
        }
        // The stored minute and second from preferences replace the shared static values before
        // drawing. Without a context, whatever the static fields already held is shown.
        Context getFourthMinTitle = this.context;
        if (getFourthMinTitle != null) {
            AppHelpersKt.savedBrightness = AppHelpersKt.prefHelper.getMin(getFourthMinTitle);
        }
        Context getFourthSecTitle = this.context;
        if (getFourthSecTitle != null) {
            AppHelpersKt.savedColor = AppHelpersKt.prefHelper.getSec(getFourthSecTitle);
        }
        Object[] args = {AppHelpersKt.savedBrightness};
        String formattedMin = String.format("%02d", Arrays.copyOf(args, args.length));
        // Example: stored minute 5 and second 30 give "title: 05 min & " and "30 sec".
        this.binding.txtSetMin.setText(setTitle + ": " + formattedMin + " " + minTitle + " & ");

        Object[] args2 = {AppHelpersKt.savedColor};
        String formattedSec = String.format("%02d", Arrays.copyOf(args2, args2.length));
        this.binding.txtSetSec.setText(formattedSec + " " + secTitle);

        Button btnDone_Final = this.binding.btnInfoDone;
        // Done mode needs both timerActive false and stored remaining time ≤ 0. A null context
        // counts as 0 remaining, so it also leads to done mode.
        if (!timerActive) {
            Context getFourthTitle = this.context;
            long avl_Time =  (getFourthTitle != null) ? (long) AppHelpersKt.prefHelper.getRemainTime(getFourthTitle): 0;
            if (((long) (avl_Time)) <= 0) {
                String finalDoneBtnStr = null;

                Context getFourthDone = this.context;
                if (getFourthDone != null) {
                    Resources doneRes = getFourthDone.getResources();
                    if (doneRes != null) {
                        finalDoneBtnStr = doneRes.getString(R.string.done);
                    }
                }
                btnDone_Final.setText(finalDoneBtnStr);
                // Listener order: the no-op listeners first, then the wheel positions, then
                // TimeLabelUpdater. Any item event that setCurrentItem fires synchronously
                // therefore does not reach the updater.
                secWheel.itemListeners.add(new NoOpListener());
                minWheel.itemListeners.add(new NoOpListener());
                minWheel.setCurrentItem(AppHelpersKt.savedBrightness);
                secWheel.setCurrentItem(AppHelpersKt.savedColor);
                TimeLabelUpdater timeLabelListener = new TimeLabelUpdater(this, minWheel, secWheel);
                minWheel.itemListeners.add(timeLabelListener);
                secWheel.itemListeners.add(timeLabelListener);
                // The same instance goes on both wheels' changeListeners, and likewise the scroll
                // listener on both scrollListeners lists.
                WheelChangeListener wheelChangeListener = new WheelChangeListener(this, minWheel, secWheel);
                minWheel.changeListeners.add(wheelChangeListener);
                secWheel.changeListeners.add(wheelChangeListener);
                WheelScrollListener wheelScrollListener = new WheelScrollListener(this, minWheel, secWheel);
                minWheel.scrollListeners.add(wheelScrollListener);
                secWheel.scrollListeners.add(wheelScrollListener);
                // When isMuted is true the done string is set again; in this branch the label
                // already held it.
                if (AppHelpersKt.isMuted) {
                    Button btnDone2 = this.binding.btnInfoDone;
                    String finalDoneBtnStr2 = null;

                    Context getFifthDone = this.context;
                    if (getFifthDone != null) {
                        Resources doneRes2 = getFifthDone.getResources();
                        if (doneRes2 != null) {
                            finalDoneBtnStr2 = doneRes2.getString(R.string.done);
                        }
                    }
                    btnDone2.setText(finalDoneBtnStr2);
                }
                // Type 0 tells ClickHandler to treat owner, extra and extra2 as this fragment and
                // its minute and second wheels.
                this.binding.btnInfoDone.setOnClickListener(new ClickHandler(this, minWheel, secWheel, 0));

                return;
            }
        }
        // Stop mode: reached when timerActive is true, or when a context exists and the stored
        // remaining time is above 0.
        String finalDoneBtnStr = null;

        Context getFourthDone = this.context;
        if (getFourthDone != null) {
            Resources stopRes = getFourthDone.getResources();
            if (stopRes != null) {
                finalDoneBtnStr = stopRes.getString(R.string.txtStopTimer);
            }
        }
        btnDone_Final.setText(finalDoneBtnStr);
        // The listener setup repeats the done branch exactly; only the initial button label
        // differs.
        secWheel.itemListeners.add(new NoOpListener());
        minWheel.itemListeners.add(new NoOpListener());
        minWheel.setCurrentItem(AppHelpersKt.savedBrightness);
        secWheel.setCurrentItem(AppHelpersKt.savedColor);
        TimeLabelUpdater timeLabelListener = new TimeLabelUpdater(this, minWheel, secWheel);
        minWheel.itemListeners.add(timeLabelListener);
        secWheel.itemListeners.add(timeLabelListener);
        WheelChangeListener wheelChangeListener = new WheelChangeListener(this, minWheel, secWheel);
        minWheel.changeListeners.add(wheelChangeListener);
        secWheel.changeListeners.add(wheelChangeListener);
        WheelScrollListener wheelScrollListener = new WheelScrollListener(this, minWheel, secWheel);
        minWheel.scrollListeners.add(wheelScrollListener);
        secWheel.scrollListeners.add(wheelScrollListener);
        // ClickHandler's stop path sets isMuted to true. The stop label is then swapped back to
        // done, so the next click starts a timer instead of stopping one.
        if (AppHelpersKt.isMuted) {
            Button btnDone2 = this.binding.btnInfoDone;
            String finalDoneBtnStr2 = null;

            Context getFifthDone = this.context;
            if (getFifthDone != null) {
                Resources doneRes2 = getFifthDone.getResources();
                if (doneRes2 != null) {
                    finalDoneBtnStr2 = doneRes2.getString(R.string.done);
                }
            }
            btnDone2.setText(finalDoneBtnStr2);
        }
        this.binding.btnInfoDone.setOnClickListener(new ClickHandler(this, minWheel, secWheel, 0));
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Built on requireContext, which throws if the fragment is not attached.
        Dialog dialog = new Dialog(requireContext());

        Window window = dialog.getWindow();
        if (window != null) {
            // A color value of 0 is fully transparent, so only the inflated layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Back and touches outside the window both dismiss the dialog, with no ResultLightTime
        // sent.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Sets timerActive, then applies the same rule for "clap", "shake", "onoff" and any other
     * pendingLanguage. Strobe is cleared and re-attached unless a context exists and the stored
     * remaining time is exactly 0.
     */
    public final void startFlashMode() {
        Context getTimerValue = this.context;

        this.timerActive = true;
        // Intrinsics.areEqual accepts null, so a null pendingLanguage falls through to the final
        // else branch.
        if (Intrinsics.areEqual(AppHelpersKt.pendingLanguage, "clap")) {

            Context getTimerValvar3 = this.context;
            // Without a context the negated test is true, so the block is entered, but both inner
            // calls are skipped by their own null checks.
            if (!(getTimerValvar3 != null && AppHelpersKt.prefHelper.getRemainTime(getTimerValvar3) == 0)) {


                Context getTimerValue211 = this.context;
                if (getTimerValue211 != null) {
                    // clear always runs before attach on the same strobe object.
                    this.strobe.clear();
                }

                Context getTimerValue212 = this.context;
                if (getTimerValue212 != null) {
                    this.strobe.attach(getTimerValue212);
                }
            }
        } else if (Intrinsics.areEqual(AppHelpersKt.pendingLanguage, "shake")) {

            Context getTimerValvar3 = this.context;
            if (!(getTimerValvar3 != null && AppHelpersKt.prefHelper.getRemainTime(getTimerValvar3) == 0)) {


                Context getTimerValue211 = this.context;
                if (getTimerValue211 != null) {
                    this.strobe.clear();
                }

                Context getTimerValue212 = this.context;
                if (getTimerValue212 != null) {
                    this.strobe.attach(getTimerValue212);
                }
            }
        } else if (Intrinsics.areEqual(AppHelpersKt.pendingLanguage, "onoff")) {

            Context getTimerValvar3 = this.context;
            if (!(getTimerValvar3 != null && AppHelpersKt.prefHelper.getRemainTime(getTimerValvar3) == 0)) {


                Context getTimerValue211 = this.context;
                if (getTimerValue211 != null) {
                    this.strobe.clear();
                }

                Context getTimerValue212 = this.context;
                if (getTimerValue212 != null) {
                    this.strobe.attach(getTimerValue212);
                }
            }
        } else if (!(getTimerValue != null && AppHelpersKt.prefHelper.getRemainTime(getTimerValue) == 0L)) {


            Context getTimerValue211 = this.context;
            if (getTimerValue211 != null) {
                this.strobe.clear();
            }

            Context getTimerValue212 = this.context;
            if (getTimerValue212 != null) {
                this.strobe.attach(getTimerValue212);
            }
        }
    }


}
