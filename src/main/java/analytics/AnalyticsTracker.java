package analytics;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.task.DispatchTask;

/**
 * A screen's banner slot: the ad area, the house banner image and the layout that takes the live
 * banner. trackScreen fills the slot for the named screen (DispatchTask 28).
 */
public final class AnalyticsTracker {
    public final AppCompatActivity activity;
    public final ConstraintLayout adsParentLayout;
    public final ImageView staticBannerImage;
    public final RelativeLayout liveBannerLayout;

    public AnalyticsTracker(AppCompatActivity activity, ConstraintLayout adsParentLayout, ImageView staticBannerImage, RelativeLayout liveBannerLayout) {
        this.activity = activity;
        this.adsParentLayout = adsParentLayout;
        this.staticBannerImage = staticBannerImage;
        this.liveBannerLayout = liveBannerLayout;
    }

    public final void trackScreen(String screenName) {
        new DispatchTask(28, this, screenName).run();
    }
}
