package app.databinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the dialog_removeads layout that RemoveAdsDialogFragment uses.
 */
public final class RemoveAdsBinding {
    public final ConstraintLayout rootView;
    public final ImageButton closeImageButton;
    public final TextView noAdsUntilTextView;
    public final TextView orTextView;
    public final TextView remainingTimeTextView;
    public final Button unlockProRemoveAdsButton;
    public final ConstraintLayout video1ConstraintLayout;
    public final ImageView video1ImageView;
    public final TextView video1TextView;
    public final ConstraintLayout video2ConstraintLayout;
    public final ImageView video2ImageView;
    public final TextView video2TextView;
    public final ConstraintLayout video3ConstraintLayout;
    public final ImageView video3ImageView;
    public final TextView video3TextView;
    public final TextView watchVideosTextView;

    public RemoveAdsBinding(ConstraintLayout rootView, ImageButton closeImageButton, TextView noAdsUntilTextView, TextView orTextView, TextView remainingTimeTextView, Button unlockProRemoveAdsButton, ConstraintLayout video1ConstraintLayout, ImageView video1ImageView, TextView video1TextView, ConstraintLayout video2ConstraintLayout, ImageView video2ImageView, TextView video2TextView, ConstraintLayout video3ConstraintLayout, ImageView video3ImageView, TextView video3TextView, TextView watchVideosTextView) {
        this.rootView = rootView;
        this.closeImageButton = closeImageButton;
        this.noAdsUntilTextView = noAdsUntilTextView;
        this.orTextView = orTextView;
        this.remainingTimeTextView = remainingTimeTextView;
        this.unlockProRemoveAdsButton = unlockProRemoveAdsButton;
        this.video1ConstraintLayout = video1ConstraintLayout;
        this.video1ImageView = video1ImageView;
        this.video1TextView = video1TextView;
        this.video2ConstraintLayout = video2ConstraintLayout;
        this.video2ImageView = video2ImageView;
        this.video2TextView = video2TextView;
        this.video3ConstraintLayout = video3ConstraintLayout;
        this.video3ImageView = video3ImageView;
        this.video3TextView = video3TextView;
        this.watchVideosTextView = watchVideosTextView;
    }
}
