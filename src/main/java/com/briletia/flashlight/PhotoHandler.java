/*
 * Saves each captured JPEG into the public Pictures collection, shows a dialog with the saved
 * path, builds a rotated, shrunken thumbnail and restores the camera screen so capture can go on.
 * onPictureTaken sends API 29 and above to onPictureTakenForQ, which inserts a MediaStore row and
 * writes through the ContentResolver; older releases write straight to a file in the public
 * Pictures directory. Both paths share state through static fields of Constant: picPath holds the
 * saved path, bitmapPhoto and drawablePhoto hold the thumbnail, and imgViewThumbnail, videoview
 * and horizontalSeekbarCamera are views that must already exist when a picture arrives.
 */
package com.briletia.flashlight;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.briletia.template.Constant;
import com.briletia.template.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class PhotoHandler implements Camera.PictureCallback {

    /**
     * Used for resources, the content resolver, the media-scan broadcast and dialogs.
     */
    private final Context context;
    /**
     * Cached when the handler is built; the two log helpers use it without a null check, so
     * Constant must be initialised before a picture is taken.
     */
    Constant _constants;
    public PhotoHandler(Context context) {
        this._constants = Constant.getInstance();
        this.context = context;
        if (Constant.getInstance() != null) {
            Constant.getInstance().firebaseCustomKey(1, "PhotoHandler");
        }
    }

    /**
     * Runs 500 ms after the saved-path dialog is shown.
     */
    private void logSavedImagePathScreen() {
        _constants.addScreenEvent("SavedImagePathDialog");
    }

    /**
     * Called from the saved-path dialog's dismiss listener to mark the return to the camera
     * screen.
     */
    private void logCameraScreenEvent(DialogInterface dialog) {
        _constants.addScreenEvent("CameraScreen");
    }

    /**
     * The caller creates this directory if it is missing.
     */
    private File getDir() {
        File sdDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return sdDir;
    }

    /**
     * The dialog is built on Constant.mainActivity rather than on context, so that activity must
     * be alive. The theme is chosen by API level: one style for 21 and up, another for 19 and 20,
     * and the default below that.
     */
    private void showImagePath(String message) {
        AlertDialog.Builder build;
        if (Build.VERSION.SDK_INT >= 21) {
            build = new AlertDialog.Builder(Constant.mainActivity, R.style.AppCompatAlertDialogStyleforsave);
        } else if (Build.VERSION.SDK_INT >= 19) {
            build = new AlertDialog.Builder(Constant.mainActivity, R.style.AppCompatAlertDialogStylesave);
        } else {
            build = new AlertDialog.Builder(Constant.mainActivity);
        }
        // The message is the success text, a newline, then the saved path.
        build.setTitle(context.getResources().getString(R.string.note))
                .setMessage(context.getResources().getString(R.string.imgSavedSuccessfully) + "\n" + message)
                .setPositiveButton(context.getResources().getString(R.string.ok_title), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog showMessage = build.create();
        showMessage.show();
        new Handler().postDelayed(() -> logSavedImagePathScreen(), 500);
        // Set after show(); it still fires when the OK button dismisses the dialog, logging the
        // camera screen again.
        showMessage.setOnDismissListener(dialog -> logCameraScreenEvent(dialog));
    }

    /**
     * Doubles the sample size while both halved sides, divided by it, stay above the request,
     * giving the largest power of two that keeps both decoded sides at least the requested size.
     * Example: 4000x3000 with 100x100 halves to 2000x1500; at 16, 1500/16 = 93 is not above 100,
     * so the loop stops and returns 16 (about 250x187). If neither side exceeds the request, the
     * result is 1.
     */
    public int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
    /**
     * Pre-Q path: builds a path in the public Pictures directory, writes the raw bytes there,
     * decodes a thumbnail, asks the media scanner to index the file, then resets the camera layout
     * and restarts preview.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Call for Android 10 and above
            onPictureTakenForQ(data, camera);
        } else {
            // Call for below Android 10
            File sdDir = getDir();
            // If the directory is absent and cannot be created, the method returns with nothing
            // saved, no dialog and no preview restart.
            if (!sdDir.exists() && !sdDir.mkdirs()) {
                return;
            }
            String DATE_FORMAT_NOW = "yyyymmddhhmmss";
            String date = new SimpleDateFormat(DATE_FORMAT_NOW).format(new Date());
            final String randomString = "Picture_" + date + ".jpg";
            File path = new File(
                    sdDir.getPath() + File.separator + randomString);
            String imagePath = path.getPath();
            // Later steps read the path back from Constant.picPath, not from the local variable.
            Constant.picPath = imagePath;
            showImagePath(imagePath);
            FileOutputStream fos;
            try {
                // A failed write is only logged; the exists() check below then decides whether a
                // thumbnail is built.
                fos = new FileOutputStream(Constant.picPath);// creating a file
                // stream, it will automatically
                // create file at that path if there
                // is none,
                // then it will proceed to write data to file.
                fos.write(data);// writing data to file
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (path.exists()) {
                // Requests a collection to free heap before the bitmap is decoded.
                System.gc();
                File f = new File(Constant.picPath);
                // Create new Bitmap from original image to avoid
                // OutOfMemory error
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(f);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = calculateInSampleSize(options, 100, 100);
                options.inDither = false;
                options.inPurgeable = true;
                options.inInputShareable = true;
                // A 32 KB scratch buffer for the decoder.
                options.inTempStorage = new byte[32 * 1024];
                try {
                    if (fis != null) {
                        // IOException and OutOfMemoryError are only logged, and
                        // Constant.bitmapPhoto then keeps whatever value it had before this call.
                        Constant.bitmapPhoto = BitmapFactory.decodeFileDescriptor(fis.getFD(),
                                null, options);
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
                // Stays 0 if the EXIF data can't be read, and becomes 1 (normal) when the tag is
                // missing; both leave rotate at 0.
                int orientation = 0;
                try {
                    ExifInterface exif = new ExifInterface(Constant.picPath);
                    orientation = exif
                            .getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Only the three rotation tags map to degrees; flipped or transposed orientations
                // get no rotation.
                int rotate = 0;
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                }
                // Rotates first, then halves each side. A 250x187 bitmap tagged ROTATE_90 becomes
                // roughly 94x125.
                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                matrix.postScale(0.5f, 0.5f);
                if (Constant.bitmapPhoto != null) {
                    Constant.bitmapPhoto = Bitmap.createBitmap(Constant.bitmapPhoto, 0,
                            0, Constant.bitmapPhoto.getWidth(),
                            Constant.bitmapPhoto.getHeight(), matrix, true);
                    // The drawable becomes the thumbnail view's background.
                    Constant.drawablePhoto = new BitmapDrawable(Constant.bitmapPhoto);
                    Constant.imgViewThumbnail.setBackgroundDrawable(Constant.drawablePhoto);
                }
            }
            // Broadcasts a media-scan request for the saved file so that gallery apps can list it.
            Intent mediaScanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(Constant.picPath));
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
            final Dialog builder = new Dialog(context, R.style.Theme_DialogLeftToRight);
            builder.setContentView(R.layout.camera);
            builder.setCancelable(true);
            // The preview height is 420/480 of the screen on tablets and 415/480 elsewhere; for
            // screenHeight 1920 that is 1680 or 1660.
            if (Constant.isTabletDevice(context)) {
                Constant.videoview.getLayoutParams().height = ((Constant.screenHeight * 420) / 480);
            } else {
                Constant.videoview.getLayoutParams().height = ((Constant.screenHeight * 415) / 480);
            }
            Constant.videoview.getLayoutParams().width = LayoutParams.FILL_PARENT;
            // The cast requires videoview to sit in a RelativeLayout, or a ClassCastException is
            // thrown.
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) Constant.videoview
                    .getLayoutParams();
            Constant.videoview.setPadding(0, 0, 0, 0);
            // Reassigning the params makes the view lay out again with the new size.
            Constant.videoview.setLayoutParams(params1);
            Constant _constant = Constant.getInstance();
            // Shows the seekbar and thumbnail again and sets dialogCameraTouch to true.
            _constant.horizontalSeekbarCamera.setVisibility(View.VISIBLE);
            Constant.imgViewThumbnail.setVisibility(View.VISIBLE);
            _constant.dialogCameraTouch = true;
            try {
                // The Camera API stops preview after a picture is taken, so it is restarted here.
                // For two specific manufacturers, flash is first forced off through
                // Constant.params and the camera is stored in Constant.mCamera.
                if (android.os.Build.MANUFACTURER
                        .equalsIgnoreCase("10or")
                        || android.os.Build.MANUFACTURER
                        .equalsIgnoreCase("Longcheer")) {
                    Camera.Parameters param = Constant.params;
                    param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(param);
                    camera.startPreview();
                    Constant.mCamera = camera;
                } else {
                    camera.startPreview();
                }

            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /* Photo capture for Android 10 and above */
    public void onPictureTakenForQ(final byte[] data, Camera camera) {

        // Uses the same naming scheme as the pre-Q path.
        String DATE_FORMAT_NOW = "yyyymmddhhmmss";
        String date = new SimpleDateFormat(DATE_FORMAT_NOW).format(new Date());
        final String randomString = "Picture_" + date + ".jpg";

        Uri imageURI;

        ContentResolver resolver = context.getContentResolver();

        ContentValues contentValues = new ContentValues();
        // The new MediaStore row gets the display name, the JPEG MIME type and a relative path
        // under Pictures, so the system decides where the file is stored.
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, randomString);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

        // insert returns the content Uri that all later reads and writes use.
        imageURI = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        try {
            // A failed write is only logged.
            OutputStream fos = resolver.openOutputStream(imageURI);
            fos.write(data);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The filesystem path that FileUtils.getPath returns for the Uri feeds the existence
        // check, Constant.picPath, the dialog and the media-scan broadcast.
        File path = new File(FileUtils.getPath(context, imageURI));
        String imagePath = FileUtils.getPath(context, imageURI);
        Constant.picPath = imagePath;
        showImagePath(imagePath);
        if (path.exists()) {
            System.gc();

            try {
                resolver.openFileDescriptor(imageURI, "rw");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            FileInputStream fin = null;
            try {
                // Cast to FileInputStream so that its descriptor can be passed to
                // decodeFileDescriptor and ExifInterface.
                fin = (FileInputStream) resolver.openInputStream(imageURI);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = calculateInSampleSize(options, 100, 100);
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[32 * 1024];
            try {
                if (fin != null) {
                    Constant.bitmapPhoto = BitmapFactory.decodeFileDescriptor(fin.getFD(),
                            null, options);
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            int orientation = 0;
            try {
                // Reads EXIF through the same descriptor that the decode used.
                ExifInterface exif = new ExifInterface(fin.getFD());
                orientation = exif
                        .getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            int rotate = 0;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            matrix.postScale(0.5f, 0.5f);
            if (Constant.bitmapPhoto != null) {
                Constant.bitmapPhoto = Bitmap.createBitmap(Constant.bitmapPhoto, 0,
                        0, Constant.bitmapPhoto.getWidth(),
                        Constant.bitmapPhoto.getHeight(), matrix, true);
                Constant.drawablePhoto = new BitmapDrawable(Constant.bitmapPhoto);
                Constant.imgViewThumbnail.setBackgroundDrawable(Constant.drawablePhoto);
            }
        }
        // The same layout and control reset as the pre-Q path, except that preview is restarted on
        // every device with no flash override.
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(Constant.picPath));
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
        final Dialog builder = new Dialog(context, R.style.Theme_DialogLeftToRight);
        builder.setContentView(R.layout.camera);
        builder.setCancelable(true);
        if (Constant.isTabletDevice(context)) {
            Constant.videoview.getLayoutParams().height = ((Constant.screenHeight * 420) / 480);
        } else {
            Constant.videoview.getLayoutParams().height = ((Constant.screenHeight * 415) / 480);
        }
        Constant.videoview.getLayoutParams().width = LayoutParams.FILL_PARENT;
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) Constant.videoview
                .getLayoutParams();
        Constant.videoview.setPadding(0, 0, 0, 0);
        Constant.videoview.setLayoutParams(params1);
        Constant _constant = Constant.getInstance();
        _constant.horizontalSeekbarCamera.setVisibility(View.VISIBLE);
        Constant.imgViewThumbnail.setVisibility(View.VISIBLE);
        _constant.dialogCameraTouch = true;
        try {
            camera.startPreview();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
