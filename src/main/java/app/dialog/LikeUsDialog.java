/*
 * Dialog fragment for the like-us prompt. onCreateView inflates dialog_likeus and checks six child
 * views. onViewCreated attaches RateUsClickHandler listeners with indexes 0, 1 and 2 to the close
 * button, the later text and the like button. The static countDislike records a dislike and its
 * follow-up state in FlashlightPreferences.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

import databinding.DialogLikeusBinding;

import com.briletia.flashlight.R;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class LikeUsDialog extends DialogFragment {
    public DialogLikeusBinding binding;

    /**
     * Takes the stored dislike count plus one, saves it under dislikecount, and records the
     * current launchCount. It then stores a wait in launches and sets the reset and limit flags
     * from the new count.
     */
    public static void countDislike(Context context) {
        FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
        int dislikeCount = prefHelper.getDislikeCount(context);

        dislikeCount++;
        prefHelper.ensurePreferences(context);

        SharedPreferences countPreferences = prefHelper.preferences;
        Intrinsics.checkNotNull(countPreferences);
        SharedPreferences.Editor countEditor = countPreferences.edit();

        countEditor.putInt("dislikecount", dislikeCount);
        countEditor.apply();

        prefHelper.setLaunchCountWhenDislikedForLikeUs(context, AppHelpersKt.launchCount);

        int waitLaunches;

        // Trace: the first dislike gives count 1 and a wait of 1 launch. The second, third and any
        // later dislike give a wait of 3.
        if (dislikeCount == 1) {
            waitLaunches = 1;
        } else {
            waitLaunches = 3;
        }

        prefHelper.ensurePreferences(context);
        SharedPreferences waitPreferences = prefHelper.preferences;
        Intrinsics.checkNotNull(waitPreferences);
        SharedPreferences.Editor editor = waitPreferences.edit();

        editor.putInt("dislike_wait_launches", waitLaunches);
        editor.apply();

        // Only a count of exactly 4 takes this branch. It turns reset off and marks both the
        // dislike limit and a submitted result. Counts 1 to 3 set reset to true.
        if (dislikeCount == 4) {
            prefHelper.setHaveToResetLikeUs(context, false);
            prefHelper.setDislikeLimitReached(context, true);
            prefHelper.setResultSubmittedForLikeUs(context, true);

        } else {

            prefHelper.setHaveToResetLikeUs(context, true);
        }

    }




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, applied together with the app dialog theme.
        setStyle(1, R.style.Theme_MyDialogFragment);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated without attaching to container, because the fragment adds the returned root
        // itself.
        View rootView = inflater.inflate(R.layout.dialog_likeus, container, false);

        // id always names the view being checked, so when a lookup returns null the exception
        // names that view. descTextView, image and titleTextView are checked for presence but not
        // kept in the binding.
        int id = R.id.closeImageButton;
        ImageButton closeButton = ViewBindings.findChildViewById(
                rootView,
                R.id.closeImageButton);
        if (closeButton != null) {

            id = R.id.descTextView;
            if (ViewBindings.findChildViewById(rootView, R.id.descTextView) != null) {

                id = R.id.image;
                if (ViewBindings.findChildViewById(rootView, R.id.image) != null) {

                    id = R.id.laterTextView;
                    TextView laterTextView = ViewBindings.findChildViewById(rootView, R.id.laterTextView);
                    if (laterTextView != null) {

                        id = R.id.likeImageButton;
                        Button likeButton = ViewBindings.findChildViewById(rootView, R.id.likeImageButton);
                        if (likeButton != null) {

                            id = R.id.titleTextView;
                            if (ViewBindings.findChildViewById(rootView, R.id.titleTextView) != null) {

                                binding = new DialogLikeusBinding((ConstraintLayout) rootView,
                                        closeButton, laterTextView, likeButton);

                                // Back press and outside taps do not close this dialog.
                                setCancelable(false);

                                DialogLikeusBinding rootBinding = binding;
                                Intrinsics.checkNotNull(rootBinding);

                                ConstraintLayout rootLayout = rootBinding.root;

                                Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");

                                return rootLayout;

                            }
                        }
                    }
                }
            }
        }

        // Reached when any required view is missing. getResourceName gives the full
        // package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final void onDestroyView() {

        super.onDestroyView();

        // binding is set in onCreateView and cleared here, so it is non-null only while the view exists.
        binding = null;

    }

    /**
     * binding is read again before each use. checkNotNull throws if the view was already
     * destroyed.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        DialogLikeusBinding viewBinding = binding;

        Intrinsics.checkNotNull(viewBinding);

        final ImageButton closeButton = (ImageButton) viewBinding.closeButton;

        closeButton.setOnClickListener(new RateUsClickHandler(this, 0));

        viewBinding = this.binding;


        Intrinsics.checkNotNull(viewBinding);

        TextView laterTextView = (TextView) viewBinding.laterTextView;

        viewBinding = binding;

        Intrinsics.checkNotNull(viewBinding);

        // ORing in 8, Paint.UNDERLINE_TEXT_FLAG, underlines the later text while keeping its other
        // paint flags.
        laterTextView.setPaintFlags(((TextView) viewBinding.laterTextView).getPaintFlags() | 8);

        viewBinding = binding;

        Intrinsics.checkNotNull(viewBinding);

        ((TextView) viewBinding.laterTextView).setOnClickListener(new RateUsClickHandler(this, 1));

        viewBinding = binding;

        Intrinsics.checkNotNull(viewBinding);

        ((Button) viewBinding.likeButton).setOnClickListener(new RateUsClickHandler(this, 2));

    }

}
