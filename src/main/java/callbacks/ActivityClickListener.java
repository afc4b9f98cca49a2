package callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.briletia.flashlight.ui.activity.AppUpdateCustomActivity;

/**
 * Clicks of AppUpdateCustomActivity: kind 0 (close image) closes the screen; any other kind (the
 * update text) opens the app's Play Store page.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final AppUpdateCustomActivity activity;
    public final int kind;

    public ActivityClickListener(AppUpdateCustomActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            default:
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
