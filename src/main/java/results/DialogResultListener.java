package results;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.flashlight.util.FeatureType;

import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;

/**
 * Fragment-result listener of UnlockFeaturesActivity (kind 6): after the one-feature
 * congratulation dialog closes, the unlocked feature is added to the screen's result
 * (EXTRA_UNLOCKED_ITEMS, read by the main screen's spotlight tour), and the rows are bound again.
 */
public final class DialogResultListener implements FragmentResultListener {
    public final int kind;
    public final Object host;

    public DialogResultListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        UnlockFeaturesActivity activity = (UnlockFeaturesActivity) host;
        FeatureType feature = UnlockFeaturesActivity.selectedFeature;
        if (feature != null && !activity.unlockedItems.contains(feature.name())) {
            activity.unlockedItems.add(feature.name());
        }
        // Tells the main screen, on return, to run the tour of the new unlocks.
        UnlockFeaturesActivity.unlockPending = true;
        Intent data = new Intent();
        data.putExtra("EXTRA_UNLOCKED_ITEMS", activity.unlockedItems.toArray(new String[0]));
        activity.setResult(Activity.RESULT_OK, data);
        activity.bindFeatures();
        activity.startAnimation();
    }
}
