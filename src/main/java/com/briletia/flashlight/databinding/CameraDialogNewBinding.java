/*
 * Binds the camera_dialog_new layout, a ConstraintLayout tree with a PreviewView camera preview,
 * buttons, a seek bar, images and a frame, to fields under two sets of names. The private
 * constructor stores most views twice, so for example btnCancel and closeButton, preview and
 * previewView, and rootView and mainView refer to the same objects. inflate builds the layout
 * detached, optionally adds it to a parent, and passes it to bind, which finds ten required
 * children in order and either builds the binding or throws for the first one missing.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletia.flashlight.R;

public final class CameraDialogNewBinding {

    private final ConstraintLayout rootView;
    public final ConstraintLayout bottomcontainer;
    public final Button btnCancel;
    public final Button btnOnOff;
    public final Button btnTakePhoto;
    public final SeekBar horizontalSeekbar;
    public final ImageView imgCameraBack;
    public final ImageView imgPic;
    public final ImageView imgViewThumbnail;
    public final PreviewView preview;
    public final FrameLayout videoview;
    // The camera screen (activity_camera_screen) also hands its root over as mainView; its callers
    // reach some views under the names below.
    public final ConstraintLayout mainView;
    /**
     * closeButton, flashButton and captureButton are the same Button objects as btnCancel,
     * btnOnOff and btnTakePhoto, and backButton, imagePreview and previewImage are imgCameraBack,
     * imgPic and imgViewThumbnail; changing a view through one name changes it for the other.
     */
    public final Button closeButton;
    public final Button flashButton;
    public final Button captureButton;
    public final ImageView backButton;
    public final ImageView imagePreview;
    public final ImageView previewImage;
    /**
     * Same PreviewView object as preview, set from the same constructor argument.
     */
    public final PreviewView previewView;

    /**
     * Public entry for building the binding from views already in hand; it forwards to the private
     * constructor with the first argument as the root, so rootView and mainView both end up as
     * that first layout.
     */
    public CameraDialogNewBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, Button button, Button button2, Button button3, SeekBar seekBar, ImageView imageView, ImageView imageView2, ImageView imageView3, ConstraintLayout mainView, PreviewView previewView, FrameLayout frameLayout) {
        this(constraintLayout, constraintLayout2, button, button2, button3, seekBar, imageView, imageView2, imageView3, previewView, frameLayout);
    }

    /**
     * Fills the short names and the long names from the same arguments; bottomcontainer,
     * horizontalSeekbar and videoview have no second name.
     */
    private CameraDialogNewBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, Button button, Button button2, Button button3, SeekBar seekBar, ImageView imageView, ImageView imageView2, ImageView imageView3, PreviewView previewView, FrameLayout frameLayout) {
        this.mainView = constraintLayout;
        this.closeButton = button;
        this.flashButton = button2;
        this.captureButton = button3;
        this.backButton = imageView;
        this.imagePreview = imageView2;
        this.previewImage = imageView3;
        this.previewView = previewView;
        this.rootView = constraintLayout;
        this.bottomcontainer = constraintLayout2;
        this.btnCancel = button;
        this.btnOnOff = button2;
        this.btnTakePhoto = button3;
        this.horizontalSeekbar = seekBar;
        this.imgCameraBack = imageView;
        this.imgPic = imageView2;
        this.imgViewThumbnail = imageView3;
        this.preview = previewView;
        this.videoview = frameLayout;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CameraDialogNewBinding bind(View view) {
        // i tracks the id being looked up; if imgPic is the first to come back null, the exception
        // reports R.id.imgPic's resource name and preview and videoview are never checked.
        int i = R.id.bottomcontainer;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomcontainer);
        if (constraintLayout != null) {
            i = R.id.btnCancel;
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
                                        i = R.id.preview;
                                        PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, R.id.preview);
                                        if (previewView != null) {
                                            i = R.id.videoview;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.videoview);
                                            if (frameLayout != null) {
                                                // The bound view becomes the root through a cast, so
                                                // it must be a ConstraintLayout or
                                                // ClassCastException is thrown; the root is never
                                                // looked up by id.
                                                return new CameraDialogNewBinding((ConstraintLayout) view, constraintLayout, button, button2, button3, seekBar, imageView, imageView2, imageView3, previewView, frameLayout);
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
        // Reached only from a failed null check; the message names the single id stored in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CameraDialogNewBinding inflate(LayoutInflater layoutInflater) {
        // Passes null and false, so the layout is inflated without parent layout params and
        // returned unattached.
        return inflate(layoutInflater, null, false);
    }

    public static CameraDialogNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the layout's own root, which bind casts to
        // ConstraintLayout; with z true the parent must be non-null or addView throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.camera_dialog_new, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
