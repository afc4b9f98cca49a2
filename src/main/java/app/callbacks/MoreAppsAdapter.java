/*
 * Fills a list of promoted apps from the shared static PromoHelper.allApps, so the row count and
 * row contents follow that list. Each row shows the app's icon, its name and a button. The
 * button's text depends on whether the app is detected as installed. A tap on it goes to an
 * ItemClickListener built with the position, type 1 and this adapter.
 */
package app.callbacks;

import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletia.flashlight.R;
import com.briletia.flashlight.databinding.MoreAppsItemBinding;
import com.briletia.flashlight.ui.activity.MoreAppsActivity;

import java.util.List;

import ads.LocalAppData;
import ads.PromoHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MoreAppsAdapter extends BaseAdapter {
    public final MoreAppsActivity activity;
    public final MoreAppsCallback callback;

    public MoreAppsAdapter(MoreAppsActivity moreAppsActivity, MoreAppsCallback moreAppsCallback) {
        this.activity = moreAppsActivity;
        this.callback = moreAppsCallback;
    }

    @Override
    public final int getCount() {
        return PromoHelper.allApps.size();
    }

    @Override
    public final Object getItem(int i) {
        return PromoHelper.allApps.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        AppCompatActivity baseActivity = this.activity;
        MoreAppsItemBinding itemBinding;
        // A recycled row is bound again rather than inflated anew; inflating with attachToRoot
        // false leaves the list view to attach the row.
        if (view == null) {
            itemBinding = MoreAppsItemBinding.bind(LayoutInflater.from(baseActivity).inflate(R.layout.more_apps_item, viewGroup, false));
        } else {
            itemBinding = MoreAppsItemBinding.bind(view);
        }
        Button button = (Button) itemBinding.installButton;
        ImageView imageView = (ImageView) itemBinding.appIconImageView;
        List list = PromoHelper.allApps;
        imageView.setImageResource(((LocalAppData) list.get(i)).appIcon);
        TextView textView = (TextView) itemBinding.appNameTextView;
        textView.setText(((LocalAppData) list.get(i)).adName);
        Resources resources = baseActivity.getResources();
        // The label starts as install and switches to new_open only below API 30, and only when
        // isAppInstalled returns true. For example, on API 31 every row reads install, even for
        // apps already on the device.
        int i2 = Build.VERSION.SDK_INT;
        int i3 = R.string.install;
        // Installed apps can only be detected below API 30.
        if (i2 < 30 && PromoHelper.isAppInstalled(baseActivity, ((LocalAppData) list.get(i)).adPackageName)) {
            i3 = R.string.new_open;
        }
        String string2 = resources.getString(i3);
        button.setText(string2);
        // The listener is built again on each bind so that a recycled row reports its current
        // position.
        button.setOnClickListener(new ItemClickListener(i, 1, this));
        ConstraintLayout root = (ConstraintLayout) itemBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
