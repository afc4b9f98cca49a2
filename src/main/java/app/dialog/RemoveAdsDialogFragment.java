/*
 * Shows a non-cancelable dialog that offers ad removal either by watching rewarded videos step by
 * step or through an unlock button. The constructor takes the shared RewardedAdLoader, creating it
 * on first use; onCreate caches the context and activity; onCreateView builds the binding;
 * onViewCreated wires the buttons, picks the unlock text, draws the video steps or remaining
 * ad-free time through updateAdState, registers an AdResultHandler on the loader and closes any
 * LoadingDialog. Preference counters drive every choice of what is shown. onDestroyView drops the
 * binding and onDismiss clears the per-show state, so view work needs a live view.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.RewardedAdLoader;
import app.ads.config.TimeDifferenceData;
import app.callbacks.BackKeyListener;
import app.databinding.RemoveAdsBinding;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;
import rewards.AdResultHandler;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.flashlight.R;

import java.util.Locale;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveAdsDialogFragment extends DialogFragment {
    /**
     * Nullable: onDismiss removes dismissRunnable from it only when it is set, then clears it.
     */
    public Handler handler;
    public RemoveAdsBinding binding;
    public FragmentActivity adHelper;
    public final RewardedAdLoader adController;
    public boolean waitingForAd;
    public Context context;
    /**
     * Created once per fragment, so onDismiss can remove this exact instance from handler.
     */
    public final DelayedAction dismissRunnable = new DelayedAction(this, 0);

    public RemoveAdsDialogFragment() {
        // Lazy creation of the shared loader: every instance of this fragment ends up with the
        // same RewardedAdLoader, so its listener field is state shared between them.
        if (RewardedAdLoader.instance == null) {
            RewardedAdLoader.instance = new RewardedAdLoader();
        }
        RewardedAdLoader loader = RewardedAdLoader.instance;
        Intrinsics.checkNotNull(loader);
        adController = loader;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The cached context is read by onViewCreated and closeDialog, which skip their
        // context-dependent work when it is null.
        this.context = getContext();
        this.adHelper = getActivity();
        // Style 1 is DialogFragment.STYLE_NO_TITLE; the theme applies to the dialog built in
        // onCreateDialog.
        setStyle(1, R.style.Theme_MyDialogFragment);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_removeads, viewGroup, false);
        // i always holds the ID of the view being looked up, so when any lookup returns null the
        // thrown exception names that view's resource.
        int i = R.id.closeImageButton;
        ImageButton imageButton = ViewBindings.findChildViewById(inflate, i);
        if (imageButton != null) {
            i = R.id.noAdsUntilTextView;
            TextView textView = ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = R.id.orTextView;
                TextView textView2 = ViewBindings.findChildViewById(inflate, i);
                if (textView2 != null) {
                    i = R.id.remainingTimeTextView;
                    TextView textView3 = ViewBindings.findChildViewById(inflate, i);
                    if (textView3 != null) {
                        i = R.id.titleConstraintLayout;
                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, i);
                        if (constraintLayout != null) {
                            i = R.id.titleTextView;
                            TextView textView4 = ViewBindings.findChildViewById(inflate, i);
                            if (textView4 != null) {
                                i = R.id.unlockProRemoveAdsButton;
                                Button button = ViewBindings.findChildViewById(inflate, i);
                                if (button != null) {
                                    i = R.id.video1ConstraintLayout;
                                    ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(inflate, i);
                                    if (constraintLayout2 != null) {
                                        i = R.id.video1ImageView;
                                        ImageView imageView = ViewBindings.findChildViewById(inflate, i);
                                        if (imageView != null) {
                                            i = R.id.video1TextView;
                                            TextView textView5 = ViewBindings.findChildViewById(inflate, i);
                                            if (textView5 != null) {
                                                i = R.id.video2ConstraintLayout;
                                                ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(inflate, i);
                                                if (constraintLayout3 != null) {
                                                    i = R.id.video2ImageView;
                                                    ImageView imageView2 = ViewBindings.findChildViewById(inflate, i);
                                                    if (imageView2 != null) {
                                                        i = R.id.video2TextView;
                                                        TextView textView6 = ViewBindings.findChildViewById(inflate, i);
                                                        if (textView6 != null) {
                                                            i = R.id.video3ConstraintLayout;
                                                            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(inflate, i);
                                                            if (constraintLayout4 != null) {
                                                                i = R.id.video3ImageView;
                                                                ImageView imageView3 = ViewBindings.findChildViewById(inflate, i);
                                                                if (imageView3 != null) {
                                                                    i = R.id.video3TextView;
                                                                    TextView textView7 = ViewBindings.findChildViewById(inflate, i);
                                                                    if (textView7 != null) {
                                                                        i = R.id.watchVideosTextView;
                                                                        TextView textView8 = ViewBindings.findChildViewById(inflate, i);
                                                                        if (textView8 != null) {
                                                                            this.binding = new RemoveAdsBinding((ConstraintLayout) inflate, imageButton, textView, textView2, textView3, button, constraintLayout2, imageView, textView5, constraintLayout3, imageView2, textView6, constraintLayout4, imageView3, textView7, textView8);
                                                                            // Turns off cancelling by the back key and by an
                                                                            // outside touch for the dialog.
                                                                            setCancelable(false);
                                                                            RemoveAdsBinding removeAdsBinding = this.binding;
                                                                            Intrinsics.checkNotNull(removeAdsBinding);
                                                                            ConstraintLayout constraintLayout5 = removeAdsBinding.rootView;
                                                                            Intrinsics.checkNotNullExpressionValue(constraintLayout5, "getRoot(...)");
                                                                            return constraintLayout5;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String concat = "Missing required view with ID: "
                .concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps no views alive after the view is destroyed; onViewCreated and
        // updateAdState then fail at checkNotNull if called before a new view is created, so any
        // code that runs late, such as a loader callback, must not reach them without a view.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        RemoveAdsBinding removeAdsBinding = this.binding;
        Intrinsics.checkNotNull(removeAdsBinding);
        // Action 0 is the close button and action 1 the unlock button of RemoveAdsClickListener;
        // code 2 is used by animatePulse for the active video step.
        removeAdsBinding.closeImageButton.setOnClickListener(new RemoveAdsClickListener(this, 0));

        RemoveAdsBinding removeAdsBinding2 = this.binding;
        Intrinsics.checkNotNull(removeAdsBinding2);
        removeAdsBinding2.unlockProRemoveAdsButton.setOnClickListener(new RemoveAdsClickListener(this, 1));


        // With no cached context the button text and video steps keep their layout defaults, but
        // the loader listener is still set below.
        Context context = this.context;
        if (context != null) {
            RemoveAdsBinding removeAdsBinding3 = this.binding;
            Intrinsics.checkNotNull(removeAdsBinding3);
            TextView textView = removeAdsBinding3.unlockProRemoveAdsButton;
            Resources resources = context.getResources();
            FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;


            boolean removeAds;
            // The threshold follows the dynamic video count: 5 compares the five-video counter
            // with 5, 3 compares the unlock counter with 3, and any other count compares the
            // one-by-one counter with 5. For example, a dynamic count of 3 with an unlock count of
            // 4 gives 4 > 3, so txtRemoveAdsText is shown; with an unlock count of 3 it is
            // txtRemoveAdswith.
            if (prefHelper.getDynamicVideoCount(context) == 5) {
                removeAds = prefHelper.getUnlockFiveVideoCount(context) > 5;
            } else if (prefHelper.getDynamicVideoCount(context) == 3) {
                removeAds = prefHelper.getUnlockVideoCount(context) > 3;
            } else {
                removeAds = prefHelper.getUnlockFiveOneByOne(context) > 5;
            }

            // Both strings come from the resources of the cached context, so they follow that
            // context's locale.
            textView.setText(resources.getString(removeAds ? R.string.txtRemoveAdsText : R.string.txtRemoveAdswith));

            // The binding is present here because onCreateView has just set it, which
            // updateAdState relies on for every view it touches.
            updateAdState(context);
        }

        // Replaces any listener already on the shared loader; onDismiss sets it back to null.
        AdResultHandler callback = new AdResultHandler(8, this);
        adController.listener = callback;

        // Runs after the views are set up, closing any LoadingDialog still in the parent fragment
        // manager.
        hideLoading();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // BackKeyListener with code 1 receives this dialog's key events; since the fragment is not
        // cancelable, the back key does not close the dialog by itself.
        dialog.setOnKeyListener(new BackKeyListener(1, this));

        return dialog;
    }

    /**
     * Plays the click sound, may log an analytics event, then closes 200 ms later through
     * DelayedAction code 1 on a fresh main-looper handler.
     */
    public final void closeDialog() {
        try {
            Context context = this.context;
            if (context != null) {
                AppHelpersKt.playClickSound(context);
                // The remove_ads_close event is logged only when the stored video count is exactly
                // 1; at any other count closing logs nothing.
                if (AppHelpersKt.prefHelper.getVideoCount(context) == 1) {
                    FirebaseAnalytics.getInstance(context).logEvent("remove_ads_close", new Bundle());
                }
            }

            // This handler is not the handler field, so removing dismissRunnable in onDismiss does
            // not cancel this delayed close.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 1), 200);
        } catch (Exception ignored) {

        }
    }

    /**
     * Looks up the tag LoadingDialog; nothing happens when no fragment has that tag or it is of
     * another type. getParentFragmentManager throws IllegalStateException if this fragment is not
     * attached.
     */
    public final void hideLoading() {
        Fragment fragment = getParentFragmentManager().findFragmentByTag("LoadingDialog");
        if (fragment instanceof LoadingDialog) {
            ((LoadingDialog) fragment).dismiss();
        }
    }

    /**
     * Marks the step active and clickable with action 2, starting fully transparent so it stays
     * hidden through the 500 ms start delay.
     */
    public final void animatePulse(ImageView imageView, TextView text) {
        text.setSelected(true);
        imageView.setSelected(true);
        imageView.setEnabled(true);
        imageView.setAlpha(0f);
        imageView.setOnClickListener(new RemoveAdsClickListener(this, 2));
        // The five values sit at even fractions of each animator's progress: alpha reaches 1 at
        // the halfway point, 500 ms in, while scale dips to 0.7, overshoots to 1.2 at that halfway
        // point, eases to 0.9 and ends at 1 on both axes.
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0f, 0.5f, 1f, 1f, 1f);
        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(imageView, View.SCALE_X, 1f, 0.7f, 1.2f, 0.9f, 1f);
        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 1f, 0.7f, 1.2f, 0.9f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animAlpha, animScaleX, animScaleY);
        // Start delay and duration are set on the set, so all three animators share them and move
        // in step.
        animatorSet.setStartDelay(500);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * dismissNow removes an existing NoVideoDialog at once, so the second lookup finds nothing and
     * a fresh one is shown; if the tag belongs to a fragment of another type, it is left and no
     * new dialog appears.
     */
    public final void onRewardAdUnavailable() {
        Fragment existing = getParentFragmentManager().findFragmentByTag("NoVideoAdAvailableDialog");
        if (existing instanceof NoVideoDialog) {
            ((NoVideoDialog) existing).dismissNow();
        }
        if (getParentFragmentManager().findFragmentByTag("NoVideoAdAvailableDialog") == null) {
            (new NoVideoDialog()).show(getParentFragmentManager(), "NoVideoAdAvailableDialog");
        }

    }

    // Up to three watched videos shows the video steps; after that, the remaining ad-free time.
    public final void updateAdState(Context context) {
        FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
        int videoCount = prefHelper.getVideoCount(context);
        // Visibility 0 is VISIBLE and 8 is GONE: the three steps, their heading and the or-label
        // are shown and both remaining-time texts hidden.
        if (videoCount <= 3) {
            RemoveAdsBinding removeAdsBinding = this.binding;
            Intrinsics.checkNotNull(removeAdsBinding);
            removeAdsBinding.watchVideosTextView.setVisibility(0);
            RemoveAdsBinding removeAdsBinding2 = this.binding;
            Intrinsics.checkNotNull(removeAdsBinding2);
            removeAdsBinding2.video1ConstraintLayout.setVisibility(0);
            RemoveAdsBinding removeAdsBinding3 = this.binding;
            Intrinsics.checkNotNull(removeAdsBinding3);
            removeAdsBinding3.video2ConstraintLayout.setVisibility(0);
            RemoveAdsBinding removeAdsBinding4 = this.binding;
            Intrinsics.checkNotNull(removeAdsBinding4);
            removeAdsBinding4.video3ConstraintLayout.setVisibility(0);
            RemoveAdsBinding removeAdsBinding5 = this.binding;
            Intrinsics.checkNotNull(removeAdsBinding5);
            removeAdsBinding5.orTextView.setVisibility(0);
            RemoveAdsBinding removeAdsBinding6 = this.binding;
            Intrinsics.checkNotNull(removeAdsBinding6);
            removeAdsBinding6.remainingTimeTextView.setVisibility(8);
            RemoveAdsBinding removeAdsBinding7 = this.binding;
            Intrinsics.checkNotNull(removeAdsBinding7);
            removeAdsBinding7.noAdsUntilTextView.setVisibility(8);
            // Count 1: step 1 pulses and is the only clickable step; steps 2 and 3 are unselected,
            // disabled and have no click listener.
            if (videoCount == 1) {
                RemoveAdsBinding removeAdsBinding8 = this.binding;
                Intrinsics.checkNotNull(removeAdsBinding8);
                ImageView imageView = removeAdsBinding8.video1ImageView;
                RemoveAdsBinding removeAdsBinding9 = this.binding;
                Intrinsics.checkNotNull(removeAdsBinding9);
                animatePulse(imageView, removeAdsBinding9.video1TextView);
                RemoveAdsBinding removeAdsBinding10 = this.binding;
                Intrinsics.checkNotNull(removeAdsBinding10);
                ImageView imageView2 = removeAdsBinding10.video2ImageView;
                RemoveAdsBinding removeAdsBinding11 = this.binding;
                Intrinsics.checkNotNull(removeAdsBinding11);
                removeAdsBinding11.video2TextView.setSelected(false);
                imageView2.setSelected(false);
                imageView2.setEnabled(false);
                imageView2.setOnClickListener(null);
                RemoveAdsBinding removeAdsBinding12 = this.binding;
                Intrinsics.checkNotNull(removeAdsBinding12);
                ImageView imageView3 = removeAdsBinding12.video3ImageView;
                RemoveAdsBinding removeAdsBinding13 = this.binding;
                Intrinsics.checkNotNull(removeAdsBinding13);
                removeAdsBinding13.video3TextView.setSelected(false);
                imageView3.setSelected(false);
                imageView3.setEnabled(false);
                imageView3.setOnClickListener(null);
            } else if (videoCount != 2) {
                // Any count other than 1, 2 or 3 in this branch, such as 0, leaves the steps
                // visible but sets no done, pulsing or disabled state on them.
                if (videoCount != 3) {
                    return;
                }
                // Count 3: steps 1 and 2 show their images selected but disabled as done, with
                // unselected labels, and step 3 pulses.
                RemoveAdsBinding removeAdsBinding14 = this.binding;
                Intrinsics.checkNotNull(removeAdsBinding14);
                ImageView imageView4 = removeAdsBinding14.video1ImageView;
                RemoveAdsBinding removeAdsBinding15 = this.binding;
                Intrinsics.checkNotNull(removeAdsBinding15);
                removeAdsBinding15.video1TextView.setSelected(false);
                imageView4.setSelected(true);
                imageView4.setEnabled(false);
                imageView4.setOnClickListener(null);
                RemoveAdsBinding removeAdsBinding16 = this.binding;
                Intrinsics.checkNotNull(removeAdsBinding16);
                ImageView imageView5 = removeAdsBinding16.video2ImageView;
                RemoveAdsBinding removeAdsBinding17 = this.binding;
                Intrinsics.checkNotNull(removeAdsBinding17);
                removeAdsBinding17.video2TextView.setSelected(false);
                imageView5.setSelected(true);
                imageView5.setEnabled(false);
                imageView5.setOnClickListener(null);
                RemoveAdsBinding removeAdsBinding18 = this.binding;
                Intrinsics.checkNotNull(removeAdsBinding18);
                ImageView imageView6 = removeAdsBinding18.video3ImageView;
                RemoveAdsBinding removeAdsBinding19 = this.binding;
                Intrinsics.checkNotNull(removeAdsBinding19);
                animatePulse(imageView6, removeAdsBinding19.video3TextView);
            } else {
                // Count 2: step 1 is marked done, step 2 pulses, and step 3 stays unselected,
                // disabled and without a listener.
                RemoveAdsBinding removeAdsBinding20 = this.binding;
                Intrinsics.checkNotNull(removeAdsBinding20);
                ImageView imageView7 = removeAdsBinding20.video1ImageView;
                RemoveAdsBinding removeAdsBinding21 = this.binding;
                Intrinsics.checkNotNull(removeAdsBinding21);
                removeAdsBinding21.video1TextView.setSelected(false);
                imageView7.setSelected(true);
                imageView7.setEnabled(false);
                imageView7.setOnClickListener(null);
                RemoveAdsBinding removeAdsBinding22 = this.binding;
                Intrinsics.checkNotNull(removeAdsBinding22);
                ImageView imageView8 = removeAdsBinding22.video2ImageView;
                RemoveAdsBinding removeAdsBinding23 = this.binding;
                Intrinsics.checkNotNull(removeAdsBinding23);
                animatePulse(imageView8, removeAdsBinding23.video2TextView);
                RemoveAdsBinding removeAdsBinding24 = this.binding;
                Intrinsics.checkNotNull(removeAdsBinding24);
                ImageView imageView9 = removeAdsBinding24.video3ImageView;
                RemoveAdsBinding removeAdsBinding25 = this.binding;
                Intrinsics.checkNotNull(removeAdsBinding25);
                removeAdsBinding25.video3TextView.setSelected(false);
                imageView9.setSelected(false);
                imageView9.setEnabled(false);
                imageView9.setOnClickListener(null);
            }
        } else {
            // Above three videos the step views and or-label are hidden and the no-ads-until label
            // with the remaining time is shown.
            RemoveAdsBinding removeAdsBinding26 = this.binding;
            Intrinsics.checkNotNull(removeAdsBinding26);
            removeAdsBinding26.watchVideosTextView.setVisibility(8);
            RemoveAdsBinding removeAdsBinding27 = this.binding;
            Intrinsics.checkNotNull(removeAdsBinding27);
            removeAdsBinding27.video1ConstraintLayout.setVisibility(8);
            RemoveAdsBinding removeAdsBinding28 = this.binding;
            Intrinsics.checkNotNull(removeAdsBinding28);
            removeAdsBinding28.video2ConstraintLayout.setVisibility(8);
            RemoveAdsBinding removeAdsBinding29 = this.binding;
            Intrinsics.checkNotNull(removeAdsBinding29);
            removeAdsBinding29.video3ConstraintLayout.setVisibility(8);
            RemoveAdsBinding removeAdsBinding30 = this.binding;
            Intrinsics.checkNotNull(removeAdsBinding30);
            removeAdsBinding30.orTextView.setVisibility(8);
            RemoveAdsBinding removeAdsBinding31 = this.binding;
            Intrinsics.checkNotNull(removeAdsBinding31);
            removeAdsBinding31.noAdsUntilTextView.setVisibility(0);
            RemoveAdsBinding removeAdsBinding32 = this.binding;
            Intrinsics.checkNotNull(removeAdsBinding32);
            removeAdsBinding32.remainingTimeTextView.setVisibility(0);

            // The remaining time parts are read twice, once for this log and once for display, so
            // the two reads can differ by the time between them.
            Log.e("exTime", "-> " + prefHelper.getRemainingTimeParts(context));
            RemoveAdsBinding removeAdsBinding33 = this.binding;
            Intrinsics.checkNotNull(removeAdsBinding33);
            TextView textView = removeAdsBinding33.remainingTimeTextView;
            // A null result shows an empty text. Locale.ENGLISH keeps ASCII digits whatever the
            // device locale.
            TimeDifferenceData parts = prefHelper.getRemainingTimeParts(context);
            String remaining;
            if (parts != null) {
                int days = parts.days;
                // More than one day shows the count with the no_ads_30_days string, exactly one
                // day uses the day string, and under a day the time is zero-padded, so 0 days, 5
                // h, 7 min and 9 s gives 05:07:09 and 2 days gives 2, a space and that string.
                if (days > 1) {
                    remaining = String.format(Locale.ENGLISH, "%d %s", days,
                            context.getResources().getString(R.string.no_ads_30_days));
                } else if (days == 1) {
                    remaining = String.format(Locale.ENGLISH, "%d %s", days,
                            context.getResources().getString(R.string.day));
                } else {
                    remaining = String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                            parts.hours, parts.minutes, parts.seconds);
                }
            } else {
                remaining = "";
            }
            textView.setText(remaining);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // This resets per-show state, so a later show starts with waitingForAd false, no pending
        // dismissRunnable and no loader callback.
        Handler handler2 = this.handler;
        // The handler may never have been set, so removal happens only when it exists.
        if (handler2 != null) {
            handler2.removeCallbacks(this.dismissRunnable);
        }
        this.handler = null;
        this.waitingForAd = false;
        // adController is the shared loader, so this clears its listener for every holder, not
        // just the callback this fragment set.
        this.adController.listener = null;
        super.onDismiss(dialogInterface);
    }
}
