package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.activity_language (LanguageActivity). The root FrameLayout is passed twice: as
 * root and as languageMain.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    public final FrameLayout root;
    public final ConstraintLayout bannerAdConstraintLayout;
    public final View bannerAdLineView;
    public final View bottomView;
    public final ImageView imgInfoBack;
    public final GridView languageGridView;
    public final RelativeLayout liveBannerAdRelativeLayout;
    public final FrameLayout languageMain;
    public final ConstraintLayout mainView;
    public final Button okButton;
    public final ImageView staticBannerAdImageView;
    public final View toolbarDividerView;
    public final View topView;

    public ActivityLanguageBinding(FrameLayout root, ConstraintLayout bannerAdConstraintLayout, View bannerAdLineView,
            View bottomView, ImageView imgInfoBack, GridView languageGridView, RelativeLayout liveBannerAdRelativeLayout,
            FrameLayout languageMain, ConstraintLayout mainView, Button okButton, ImageView staticBannerAdImageView,
            View toolbarDividerView, View topView) {
        this.root = root;
        this.bannerAdConstraintLayout = bannerAdConstraintLayout;
        this.bannerAdLineView = bannerAdLineView;
        this.bottomView = bottomView;
        this.imgInfoBack = imgInfoBack;
        this.languageGridView = languageGridView;
        this.liveBannerAdRelativeLayout = liveBannerAdRelativeLayout;
        this.languageMain = languageMain;
        this.mainView = mainView;
        this.okButton = okButton;
        this.staticBannerAdImageView = staticBannerAdImageView;
        this.toolbarDividerView = toolbarDividerView;
        this.topView = topView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
