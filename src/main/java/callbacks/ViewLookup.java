package callbacks;

import com.briletia.flashlight.R;
import com.briletia.flashlight.ui.activity.AppUpdateCustomActivity;

import kotlin.jvm.functions.Function0;

/**
 * Lazy view lookups of AppUpdateCustomActivity: kind 0 gives the close image, any other kind the
 * update text.
 */
public final class ViewLookup implements Function0 {
    public final AppUpdateCustomActivity activity;
    public final int kind;

    public ViewLookup(AppUpdateCustomActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.findViewById(R.id.closeImageView);
            default:
                return activity.findViewById(R.id.update_text);
        }
    }
}
