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

import tracking.AnalyticsTracker;

import com.briletia.flashlight.R;

public final class LikeUsDialog extends u2.m_2 {
    public AnalyticsTracker binding;

    /**
     * Records one more dislike. The wait is 1 launch after the first dislike and 3 after later
     * ones. Example: dislikes 1, 2 and 3 give waits 1, 3 and 3 with reset left on. The 4th turns
     * reset off and marks the limit reached and the result submitted.
     */
    public static void countDislike(Context context) {
        FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
        int dislikeCount = prefHelper.getDislikeCount(context);

        dislikeCount++;
        prefHelper.ensurePreferences(context);

        SharedPreferences countPreferences = prefHelper.preferences;
        vc.i.b(countPreferences);
        SharedPreferences.Editor countEditor = countPreferences.edit();

        countEditor.putInt("dislikecount", dislikeCount);
        countEditor.apply();

        // Stores the launch count at the moment of this dislike.
        prefHelper.setLaunchCountWhenDislikedForLikeUs(context, AppHelpersKt.launchCount);

        int waitLaunches;

        if (dislikeCount == 1) {
            waitLaunches = 1;
        } else {
            waitLaunches = 3;
        }

        prefHelper.ensurePreferences(context);
        SharedPreferences waitPreferences = prefHelper.preferences;
        vc.i.b(waitPreferences);
        SharedPreferences.Editor editor = waitPreferences.edit();

        editor.putInt("dislike_wait_launches", waitLaunches);
        editor.apply();

        if (dislikeCount == 4) {
            prefHelper.setHaveToResetLikeUs(context, false);
            prefHelper.setDislikeLimitReached(context, true);
            prefHelper.setResultSubmittedForLikeUs(context, true);

        } else {

            prefHelper.setHaveToResetLikeUs(context, true);
        }

    }




    @Override
    public final void B(Bundle savedInstanceState) {
        super.B(savedInstanceState);
        Y(1, R.style.Theme_MyDialogFragment);
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        vc.i.e("inflater", inflater);

        View rootView = inflater.inflate(R.layout.dialog_likeus, container, false);

        // id always holds the view looked up last, so the exception below names the first missing
        // one. Views that are only checked for presence are not kept in the binding.
        int id = R.id.closeImageButton;
        ImageButton closeButton = (ImageButton) a.a_2.l(
                rootView,
                R.id.closeImageButton);
        if (closeButton != null) {

            id = R.id.descTextView;
            if ((TextView) a.a_2.l(rootView, R.id.descTextView) != null) {

                id = R.id.image;
                if ((ImageView) a.a_2.l(rootView, R.id.image) != null) {

                    id = R.id.laterTextView;
                    TextView laterTextView = (TextView) a.a_2.l(rootView, R.id.laterTextView);
                    if (laterTextView != null) {

                        id = R.id.likeImageButton;
                        Button likeButton = (Button) a.a_2.l(rootView, R.id.likeImageButton);
                        if (likeButton != null) {

                            id = R.id.titleTextView;
                            if ((TextView) a.a_2.l(rootView, R.id.titleTextView) != null) {

                                binding = new AnalyticsTracker((ConstraintLayout) rootView,
                                        closeButton, laterTextView, likeButton, 14);

                                X(false);

                                AnalyticsTracker rootBinding = binding;
                                vc.i.b(rootBinding);

                                ConstraintLayout rootLayout = (ConstraintLayout) rootBinding.root;

                                vc.i.d("getRoot(...)", rootLayout);

                                return rootLayout;

                            }
                        }
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final void E() {

        super.E();

        // binding is set in C and cleared here, so it is non-null only while the view exists.
        binding = null;

    }

    @Override
    public final void O(View view) {
        vc.i.e("view", view);

        AnalyticsTracker viewBinding = binding;

        vc.i.b(viewBinding);

        final ImageButton closeButton = (ImageButton) viewBinding.closeButton;

        // Close, later and like share RateUsClickHandler, with indices 0, 1 and 2.
        closeButton.setOnClickListener(new RateUsClickHandler(this, 0));

        viewBinding = this.binding;


        vc.i.b(viewBinding);

        TextView laterTextView = (TextView) viewBinding.laterTextView;

        viewBinding = binding;

        vc.i.b(viewBinding);

        // Flag 8 is Paint.UNDERLINE_TEXT_FLAG; OR-ing it in keeps the existing paint flags.
        laterTextView.setPaintFlags(((TextView) viewBinding.laterTextView).getPaintFlags() | 8);

        viewBinding = binding;

        vc.i.b(viewBinding);

        ((TextView) viewBinding.laterTextView).setOnClickListener(new RateUsClickHandler(this, 1));

        viewBinding = binding;

        vc.i.b(viewBinding);

        ((Button) viewBinding.likeButton).setOnClickListener(new RateUsClickHandler(this, 2));

    }

}
