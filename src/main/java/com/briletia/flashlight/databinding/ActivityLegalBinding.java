package com.briletia.flashlight.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.dialog_legal as LegalActivity uses it: the toolbar with its back image and the
 * three rows (privacy policy, terms, personal data). The root ConstraintLayout is passed twice: as
 * root and as legalMain, the view that takes the window insets.
 */
public final class ActivityLegalBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout dataConstraintLayout;
    public final ImageView imgInfoBack;
    public final ConstraintLayout legalMain;
    public final ConstraintLayout privacyConstraintLayout;
    public final ConstraintLayout termsConstraintLayout;
    public final Toolbar toolbar;
    public final View view1;
    public final View view2;
    public final View view3;
    public final View viewFirstTool;

    public ActivityLegalBinding(ConstraintLayout root, ConstraintLayout dataConstraintLayout, ImageView imgInfoBack,
            ConstraintLayout legalMain, ConstraintLayout privacyConstraintLayout, ConstraintLayout termsConstraintLayout,
            Toolbar toolbar, View view1, View view2, View view3, View viewFirstTool) {
        this.root = root;
        this.dataConstraintLayout = dataConstraintLayout;
        this.imgInfoBack = imgInfoBack;
        this.legalMain = legalMain;
        this.privacyConstraintLayout = privacyConstraintLayout;
        this.termsConstraintLayout = termsConstraintLayout;
        this.toolbar = toolbar;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.viewFirstTool = viewFirstTool;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
