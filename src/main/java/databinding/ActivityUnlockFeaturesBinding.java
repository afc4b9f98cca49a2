package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the activity_unlock_features layout that UnlockFeaturesActivity uses: per feature its lock ring,
 * "unlock now" text and unlocked mark.
 */
public final class ActivityUnlockFeaturesBinding {
    public final ConstraintLayout rootView;
    public final ImageView closeImageView;
    public final View colorScreenRingLockView;
    public final TextView colorScreenUnlockNowTextView;
    public final View colorScreenUnlockedView;
    public final ImageView giftBoxBgImageView;
    public final ImageView imgGiftBox;
    public final View ledScreenRingLockView;
    public final TextView ledScreenUnlockNowTextView;
    public final View ledScreenUnlockedView;
    public final View locationMapRingLockView;
    public final TextView locationMapUnlockNowTextView;
    public final View locationMapUnlockedView;
    public final View morseCodeRingLockView;
    public final TextView morseCodeUnlockNowTextView;
    public final View morseCodeUnlockedView;
    public final View proximityRingLockView;
    public final TextView proximityUnlockNowTextView;
    public final View proximityUnlockedView;
    public final View sosRingLockView;
    public final TextView sosUnlockNowTextView;
    public final View sosUnlockedView;

    public ActivityUnlockFeaturesBinding(ConstraintLayout rootView, ImageView closeImageView, View colorScreenRingLockView, TextView colorScreenUnlockNowTextView, View colorScreenUnlockedView, ImageView giftBoxBgImageView, ImageView imgGiftBox, View ledScreenRingLockView, TextView ledScreenUnlockNowTextView, View ledScreenUnlockedView, View locationMapRingLockView, TextView locationMapUnlockNowTextView, View locationMapUnlockedView, View morseCodeRingLockView, TextView morseCodeUnlockNowTextView, View morseCodeUnlockedView, View proximityRingLockView, TextView proximityUnlockNowTextView, View proximityUnlockedView, View sosRingLockView, TextView sosUnlockNowTextView, View sosUnlockedView) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.colorScreenRingLockView = colorScreenRingLockView;
        this.colorScreenUnlockNowTextView = colorScreenUnlockNowTextView;
        this.colorScreenUnlockedView = colorScreenUnlockedView;
        this.giftBoxBgImageView = giftBoxBgImageView;
        this.imgGiftBox = imgGiftBox;
        this.ledScreenRingLockView = ledScreenRingLockView;
        this.ledScreenUnlockNowTextView = ledScreenUnlockNowTextView;
        this.ledScreenUnlockedView = ledScreenUnlockedView;
        this.locationMapRingLockView = locationMapRingLockView;
        this.locationMapUnlockNowTextView = locationMapUnlockNowTextView;
        this.locationMapUnlockedView = locationMapUnlockedView;
        this.morseCodeRingLockView = morseCodeRingLockView;
        this.morseCodeUnlockNowTextView = morseCodeUnlockNowTextView;
        this.morseCodeUnlockedView = morseCodeUnlockedView;
        this.proximityRingLockView = proximityRingLockView;
        this.proximityUnlockNowTextView = proximityUnlockNowTextView;
        this.proximityUnlockedView = proximityUnlockedView;
        this.sosRingLockView = sosRingLockView;
        this.sosUnlockNowTextView = sosUnlockNowTextView;
        this.sosUnlockedView = sosUnlockedView;
    }
}
