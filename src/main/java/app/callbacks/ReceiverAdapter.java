/*
 * Receives broadcasts and acts according to kind, but only kind 0 has a branch, so receivers of
 * any other kind ignore every broadcast. Kind 0 reads the battery level extra and chooses one of
 * four battery icons for the main screen. It makes the icon visible and sets the chosen drawable
 * as its background.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briletia.flashlight.R;
import databinding.MainBinding;
import com.briletia.flashlight.ui.activity.MainActivity;


/**
 * The battery receiver of the main screen (kind 0); owner is the MainActivity.
 */
public final class ReceiverAdapter extends BroadcastReceiver {
    // Selects which receiver behaviour this instance performs
    public final int kind;
    public final Object owner;

    public ReceiverAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // A missing level extra defaults to 0, which selects the lowest icon.
                int intExtra = intent.getIntExtra("level", 0);
                MainActivity mainActivity = (MainActivity) this.owner;
                boolean firstLaunch = MainActivity.firstLaunch;
                int drawableId = R.drawable.battery_100s1_iphone;
                // The thresholds are checked from low to high. For example, level 60 fails the 25
                // and 50 tests and takes the 75 icon; anything above 75 keeps the initial full
                // icon.
                if (intExtra <= 25) {
                    drawableId = R.drawable.battery_25s1_iphone;
                } else if (intExtra <= 50) {
                    drawableId = R.drawable.battery_50s1_iphone;
                } else if (intExtra <= 75) {
                    drawableId = R.drawable.battery_75s1_iphone;
                }
                MainBinding mainBinding = mainActivity.binding;
                if (mainBinding != null) {
                    // The icon is made VISIBLE (0) before its background is set, and a null
                    // binding throws at either step.
                    mainBinding.batteryIcon.setVisibility(0);
                    MainBinding mainBinding2 = mainActivity.binding;
                    if (mainBinding2 != null) {
                        mainBinding2.batteryIcon.setBackground(mainActivity.getDrawable(drawableId));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
