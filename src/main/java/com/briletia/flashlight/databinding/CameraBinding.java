/*
 * Binds the camera layout's buttons, seek bar, images, linear and relative layouts, surface and
 * frame to final fields so callers reach them without repeated lookups. inflate builds the layout
 * without attaching it, adds it to a parent only when asked, and hands the new view to bind. bind
 * looks up each required child in a fixed order and either returns a filled binding or throws on
 * the first one missing. The bound view is kept both as the private root and as the public
 * rlBackground field.
 */
package com.briletia.flashlight.databinding;

import S0.ViewBindings;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.briletia.flashlight.R;

public final class CameraBinding {

    /**
     * Root of the bound tree; when built by bind, the same RelativeLayout object is also stored in
     * rlBackground.
     */
    private final RelativeLayout rootView;
    public final Button btnCancel;
    public final Button btnOnOff;
    public final Button btnTakePhoto;
    public final SeekBar horizontalSeekbar;
    public final ImageView imgCameraBack;
    public final ImageView imgPic;
    public final ImageView imgViewThumbnail;
    public final LinearLayout linearBlackScreenCamera;
    public final LinearLayout linearWhite;
    public final RelativeLayout relativeCameraBottom;
    public final RelativeLayout rlBackground;
    public final SurfaceView surface;
    public final FrameLayout videoview;

    /**
     * Arguments arrive in the order bind finds the views; from bind, the first and twelfth
     * arguments are the same root object, so rootView and rlBackground refer to one view.
     */
    private CameraBinding(RelativeLayout relativeLayout, Button button, Button button2, Button button3, SeekBar seekBar, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, SurfaceView surfaceView, FrameLayout frameLayout) {
        this.rootView = relativeLayout;
        this.btnCancel = button;
        this.btnOnOff = button2;
        this.btnTakePhoto = button3;
        this.horizontalSeekbar = seekBar;
        this.imgCameraBack = imageView;
        this.imgPic = imageView2;
        this.imgViewThumbnail = imageView3;
        this.linearBlackScreenCamera = linearLayout;
        this.linearWhite = linearLayout2;
        this.relativeCameraBottom = relativeLayout2;
        this.rlBackground = relativeLayout3;
        this.surface = surfaceView;
        this.videoview = frameLayout;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static CameraBinding bind(View view) {
        // i always holds the id currently being looked up, so whichever lookup returns null, the
        // exception at the end names exactly that view; for example, if btnTakePhoto is missing, i
        // is R.id.btnTakePhoto and later views are never searched.
        int i = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (button != null) {
            i = R.id.btnOnOff;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btnOnOff);
            if (button2 != null) {
                i = R.id.btnTakePhoto;
                Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.btnTakePhoto);
                if (button3 != null) {
                    i = R.id.horizontalSeekbar;
                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.horizontalSeekbar);
                    if (seekBar != null) {
                        i = R.id.imgCameraBack;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgCameraBack);
                        if (imageView != null) {
                            i = R.id.imgPic;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgPic);
                            if (imageView2 != null) {
                                i = R.id.imgViewThumbnail;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgViewThumbnail);
                                if (imageView3 != null) {
                                    i = R.id.linearBlackScreenCamera;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearBlackScreenCamera);
                                    if (linearLayout != null) {
                                        i = R.id.linearWhite;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearWhite);
                                        if (linearLayout2 != null) {
                                            i = R.id.relativeCameraBottom;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relativeCameraBottom);
                                            if (relativeLayout != null) {
                                                // rlBackground is not looked up by id: the bound
                                                // view itself is cast to RelativeLayout and used, so
                                                // binding a root of any other type throws
                                                // ClassCastException here, after the first ten
                                                // lookups have already succeeded.
                                                RelativeLayout relativeLayout2 = (RelativeLayout) view;
                                                i = R.id.surface;
                                                SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(view, R.id.surface);
                                                if (surfaceView != null) {
                                                    i = R.id.videoview;
                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.videoview);
                                                    if (frameLayout != null) {
                                                        // Reached only when all twelve lookups succeed;
                                                        // relativeLayout2, the cast root, is passed twice,
                                                        // as the root and as rlBackground.
                                                        return new CameraBinding(relativeLayout2, button, button2, button3, seekBar, imageView, imageView2, imageView3, linearLayout, linearLayout2, relativeLayout, relativeLayout2, surfaceView, frameLayout);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Falls through from whichever null check failed first; getResourceName turns the stored
        // int id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CameraBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so no parent can supply layout params for the new root and
        // nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public static CameraBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the inflater returns the layout's own root rather than the
        // parent; a non-null parent only supplies layout params. Attaching is done by hand below
        // when z is true, which needs a non-null viewGroup or addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.camera, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
