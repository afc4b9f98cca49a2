/*
 * Shows a congratulation dialog that the user cannot cancel. The dialog is for the feature stored
 * in UnlockFeaturesActivity.selectedFeature, and it also turns that feature on in the shared
 * FlashlightPreferences. onCreateView inflates the layout, checks that each required child view
 * exists and keeps the needed ones in binding. onViewCreated then wires the continue button, plays
 * a sound, and fills in the icon and text for the selected feature. When the dialog goes away,
 * onDismiss posts an empty result under a fixed key to the parent fragment manager, so a listener
 * registered there can react.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ButtonClickListener;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FeatureType;
import app.flashlight.util.FlashlightPreferences;

import com.briletia.flashlight.R;
import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;

import databinding.DialogCongOneFeatureBinding;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;


public final class CongOneFeatureDialog extends DialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     * The checkNotNull calls that read it fail if they run after the view is destroyed.
     */
    public DialogCongOneFeatureBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the dialog style must be chosen before the dialog itself is
        // created. The theme comes from the app's resources.
        setStyle(1, R.style.Theme_MyDialogFragment);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_cong_one_feature, container, false);
        // missingId always holds the ID of the view about to be looked up, so if any lookup
        // returns null the exception below names that view. For example, a layout with no
        // featureImageView fails with a message ending in that view's resource name.
        int missingId = R.id.congratulationsTextView;
        // congratulationsTextView must be present but is not kept in the binding.
        if (ViewBindings.findChildViewById(view, R.id.congratulationsTextView) != null) {
            missingId = R.id.continueButton;
            Button continueButton = ViewBindings.findChildViewById(view, R.id.continueButton);
            if (continueButton != null) {
                missingId = R.id.featureImageView;
                ImageView featureImageView = ViewBindings.findChildViewById(view, R.id.featureImageView);
                if (featureImageView != null) {
                    missingId = R.id.featureUnlockedTextView;
                    TextView featureUnlockedTextView = ViewBindings.findChildViewById(view, R.id.featureUnlockedTextView);
                    if (featureUnlockedTextView != null) {
                        missingId = R.id.lineView;
                        View lineView = ViewBindings.findChildViewById(view, R.id.lineView);
                        if (lineView != null) {
                            // Reached only when all five required views were found. The inflated
                            // root is cast to ConstraintLayout, so the layout's top element must
                            // be one.
                            this.binding = new DialogCongOneFeatureBinding((ConstraintLayout) view, continueButton, featureImageView, featureUnlockedTextView, lineView);
                            // Back presses and outside touches do not close this dialog.
                            setCancelable(false);
                            DialogCongOneFeatureBinding inflate = this.binding;
                            Intrinsics.checkNotNull(inflate);
                            ConstraintLayout root = inflate.root;
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached when any lookup failed. getResourceName turns the recorded ID into a readable
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogCongOneFeatureBinding congOneFeatureBinding = this.binding;
        Intrinsics.checkNotNull(congOneFeatureBinding);
        // The button listener is attached before the context check, so the button is wired even
        // when getContext() returns null.
        congOneFeatureBinding.continueButton.setOnClickListener(new ButtonClickListener(6, this));
        Context context = getContext();
        // Without a context, no sound plays and the icon, text and preferences stay as the layout
        // and stored values already have them.
        if (context != null) {
            try {
                // MediaPlayer.create returns null when it fails, which then throws at the next
                // call. The catch below swallows that and any other playback error, so a sound
                // failure does not stop the dialog from setting up.
                MediaPlayer player = MediaPlayer.create(context, R.raw.congratulation_sound_1);
                // Each player releases itself once playback ends, so no reference to it is kept
                // here.
                player.setOnCompletionListener(mp -> mp.release());
                player.start();
            } catch (Exception unused) {
            }

            // The feature comes from a static field on the activity. If it is null, or not one of
            // the listed cases, only the button and sound are set up.
            FeatureType type = UnlockFeaturesActivity.selectedFeature;
            if (type != null) {
                // Each case sets the feature's icon, tints it white, shows its unlocked message
                // and enables that feature in preferences. For example, LOCATION_MAP shows
                // ic_location_map with the map_compass_unlock text and calls setLocationEnabled.
                switch (type) {
                    case COMPASS:
                        congOneFeatureBinding.featureImageView.setImageResource(R.drawable.ic_compass_icon);
                        congOneFeatureBinding.featureImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                        congOneFeatureBinding.featureUnlockedTextView.setText(context.getResources().getString(R.string.compass_unlock));
                        FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
                        // COMPASS is the only case that makes two preference calls:
                        // setCompassEnabled, then setCompass with true.
                        prefHelper.setCompassEnabled(context);
                        prefHelper.setCompass(context, true);
                        break;
                    case SOS:
                        congOneFeatureBinding.featureImageView.setImageResource(R.drawable.ic_sos_icon);
                        congOneFeatureBinding.featureImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                        congOneFeatureBinding.featureUnlockedTextView.setText(context.getResources().getString(R.string.sos_unlock));
                        AppHelpersKt.prefHelper.setSosEnabled(context);
                        break;
                    case COLOR_SCREEN:
                        congOneFeatureBinding.featureImageView.setImageResource(R.drawable.ic_color_screen);
                        congOneFeatureBinding.featureImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                        congOneFeatureBinding.featureUnlockedTextView.setText(context.getResources().getString(R.string.colorpicker_unlock));
                        AppHelpersKt.prefHelper.setColorPickerEnabled(context);
                        break;
                    case LOCATION_MAP:
                        congOneFeatureBinding.featureImageView.setImageResource(R.drawable.ic_location_map);
                        congOneFeatureBinding.featureImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                        congOneFeatureBinding.featureUnlockedTextView.setText(context.getResources().getString(R.string.map_compass_unlock));
                        AppHelpersKt.prefHelper.setLocationEnabled(context);
                        break;
                    case MORSE_CODE:
                        congOneFeatureBinding.featureImageView.setImageResource(R.drawable.ic_morse_code);
                        congOneFeatureBinding.featureImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                        congOneFeatureBinding.featureUnlockedTextView.setText(context.getResources().getString(R.string.morse_code_unlock));
                        AppHelpersKt.prefHelper.setMorseCodeEnabled(context);
                        break;
                    case LED_SCREEN:
                        congOneFeatureBinding.featureImageView.setImageResource(R.drawable.ic_ledscreen);
                        congOneFeatureBinding.featureImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                        congOneFeatureBinding.featureUnlockedTextView.setText(context.getResources().getString(R.string.led_screen_unlock));
                        AppHelpersKt.prefHelper.setLedScreenEnabled(context);
                        break;
                    case PROXIMITY:
                        congOneFeatureBinding.featureImageView.setImageResource(R.drawable.ic_proximity_icon);
                        congOneFeatureBinding.featureImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                        congOneFeatureBinding.featureUnlockedTextView.setText(context.getResources().getString(R.string.proximity_unlock));
                        AppHelpersKt.prefHelper.setProximityEnabled(context);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Posted before super.onDismiss every time the dialog closes. The bundle is empty, so the
        // key alone carries the signal.
        getParentFragmentManager().setFragmentResult("CongOneFeatureUnlockedDialogResult", new Bundle());
        super.onDismiss(dialog);
    }
}
