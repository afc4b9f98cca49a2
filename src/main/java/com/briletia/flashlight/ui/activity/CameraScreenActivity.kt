/*
 * Shows a camera screen with a CameraX preview; it lights the torch when the camera has a flash
 * unit, saves photos to the media store, and reacts to the proximity sensor by showing a
 * ScreenDialog and switching the flashlight. onCreate builds the view binding by hand and
 * registers the back callback. onStart needs that binding: it counts screen openings in
 * preferences, requests the camera provider, styles the slider and attaches the click listeners,
 * while onStop unbinds every use case. bindCameraUseCases needs previewView from onStart and a
 * cameraSelector set beforehand, and it fills imageCapture, camera and cameraControl, which
 * takePhoto and other callers read later.
 */
package com.briletia.flashlight.ui.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.provider.MediaStore
import android.content.ContentValues
import android.util.Log
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import app.callbacks.CameraScreenClickListener
import app.callbacks.CameraScreenRunnable
import app.callbacks.CancelDialogListener
import app.callbacks.DialogClickListener
import app.callbacks.DialogDismissListener
import app.callbacks.SliderListener
import app.callbacks.ToggleState
import app.callbacks.WindowUtils
import app.dialog.ScreenDialog
import app.flashlight.FlashStateListener
import app.flashlight.FlashlightController
import app.flashlight.util.AppMessage
import app.flashlight.util.playOnSound
import app.flashlight.util.prefHelper
import app.flashlight.util.showDialog
import app.flashlight.util.unlockCount
import app.flashlight.util.unlockLevel

import com.briletia.flashlight.R
import com.briletia.flashlight.databinding.CameraDialogNewBinding as CameraBinding
import com.bumptech.glide.Glide
import com.google.common.util.concurrent.ListenableFuture

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CameraScreenActivity : AppCompatActivity(), SensorEventListener {

    /**
     * Tracks whether the proximity dialog is up, so repeated near or far readings act only on the
     * first change.
     */
    var isDialogShown = false
    lateinit var binding: CameraBinding
    lateinit var previewView : PreviewView
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    lateinit var cameraSelector: CameraSelector
    @JvmField var imageCapture: ImageCapture? = null
    @JvmField var camera: Camera? = null
    @JvmField var cameraControl: CameraControl? = null
    @JvmField var cameraProvider : ProcessCameraProvider? = null
    @JvmField var outputUri: Uri? = null
    /**
     * Created at the first near reading and reused afterwards.
     */
    var cameraDialog: ScreenDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.openWithFade(this)
        WindowUtils.applyEdgeToEdge(this)
        val view = layoutInflater.inflate(R.layout.activity_camera_screen, null, false)
        // missingId always holds the id looked up last, so when a lookup returns null the
        // exception below names that view; if btnOnOff is absent, for example, the message names
        // R.id.btnOnOff.
        var missingId = R.id.bottomcontainer
        val bottomcontainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomcontainer)
        if (bottomcontainer != null) {
            missingId = R.id.btnCancel
            val btnCancel = ViewBindings.findChildViewById<Button>(view, R.id.btnCancel)
            if (btnCancel != null) {
                missingId = R.id.btnOnOff
                val btnOnOff = ViewBindings.findChildViewById<Button>(view, R.id.btnOnOff)
                if (btnOnOff != null) {
                    missingId = R.id.btnTakePhoto
                    val btnTakePhoto = ViewBindings.findChildViewById<Button>(view, R.id.btnTakePhoto)
                    if (btnTakePhoto != null) {
                        missingId = R.id.horizontalSeekbar
                        val horizontalSeekbar = ViewBindings.findChildViewById<SeekBar>(view, R.id.horizontalSeekbar)
                        if (horizontalSeekbar != null) {
                            missingId = R.id.imgCameraBack
                            val imgCameraBack = ViewBindings.findChildViewById<ImageView>(view, R.id.imgCameraBack)
                            if (imgCameraBack != null) {
                                missingId = R.id.imgPic
                                val imgPic = ViewBindings.findChildViewById<ImageView>(view, R.id.imgPic)
                                if (imgPic != null) {
                                    missingId = R.id.imgViewThumbnail
                                    val imgViewThumbnail = ViewBindings.findChildViewById<ImageView>(view, R.id.imgViewThumbnail)
                                    if (imgViewThumbnail != null) {
                                        // The layout root must be a ConstraintLayout, otherwise
                                        // this cast throws before the preview lookup.
                                        val mainView = view as ConstraintLayout
                                        missingId = R.id.preview
                                        val preview = ViewBindings.findChildViewById<PreviewView>(view, R.id.preview)
                                        if (preview != null) {
                                            missingId = R.id.videoview
                                            val videoview = ViewBindings.findChildViewById<FrameLayout>(view, R.id.videoview)
                                            if (videoview != null) {
                                                // mainView fills both the root slot and the mainView
                                                // slot of the binding.
                                                binding = CameraBinding(
                                                    mainView, bottomcontainer, btnCancel, btnOnOff,
                                                    btnTakePhoto, horizontalSeekbar, imgCameraBack, imgPic,
                                                    imgViewThumbnail, mainView, preview, videoview
                                                )
                                                setContentView(mainView)
                                                WindowUtils.applyWindowInsets(binding.mainView)

                                                // Registered with this activity as lifecycle owner,
                                                // so the callback is active only while started and
                                                // is dropped on destroy.
                                                onBackPressedDispatcher.addCallback(this, backPressedCallback)
                                                return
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
        // Reached only when some lookup failed; getResourceName gives the full package:type/name
        // form.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onPause() {
        super.onPause()
        WindowUtils.finishWithFade(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs CameraScreenRunnable in mode 1 on the main thread 200 ms after each resume.
        Handler(Looper.getMainLooper()).postDelayed(CameraScreenRunnable(this, 1), 200)
    }

    override fun onSensorChanged(p0: SensorEvent?) {
        // Events with no sensor, or from any sensor other than proximity, are ignored.
        if (p0 == null || p0.sensor == null || Sensor.TYPE_PROXIMITY != p0.sensor.type)
            return
        // Proximity handling is skipped entirely unless the preference enables it.
        if (!prefHelper.isProximity(this))
            return
        // A reading below the maximum range counts as near; with maximumRange 5.0, a reading of
        // 0.0 is near and 5.0 is far.
        if (p0.values[0] < p0.sensor.maximumRange) {
            if (!isDialogShown) {
                if (cameraDialog == null) {
                    cameraDialog =
                        ScreenDialog(this, R.style.Theme_Gangully, 0)
                }
                // Shows the dialog, marks it shown and lights the flashlight, all once per near
                // transition.
                cameraDialog?.show()
                isDialogShown = true
                FlashlightController.turnOn(this)
            }
        } else {
            // Only a far reading after a near one dismisses the dialog and turns the flashlight
            // off.
            if (isDialogShown) {
                cameraDialog?.dismiss()
                isDialogShown = false
                FlashlightController.turnOff(this)
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // previewView is assigned here, so bindCameraUseCases works only after onStart has run.
        previewView = binding.preview
        try {
            // let yields the incremented count and also stores it back: a stored 4 becomes 5, and
            // a missing key becomes 1.
            prefHelper.let {
                it.ensurePreferences(this)
                it.preferences!!.getLong("CountOfCameraOpenForLikeUs", 0)
                    .plus(1)
            }.also {
                prefHelper.ensurePreferences(this)
                val editor = prefHelper.preferences!!.edit()
                editor.putLong("CountOfCameraOpenForLikeUs", it).apply()
            }
        } catch (e: Exception) {

        }
        // Reuse the pending CameraX initialization or start a new one
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // The runnable runs once the camera provider future completes.
        cameraProviderFuture.addListener(
            CameraScreenRunnable(this, 2),
            ContextCompat.getMainExecutor(this)
        )

        // Screen Appearance
        binding.horizontalSeekbar.let {
            // Converts the thumb size from dp to pixels; at density 2.0 this gives 70 by 110 px.
            val thumbWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, resources.displayMetrics).toInt()
            val thumbHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55f, resources.displayMetrics).toInt()
            // Decode the slider thumb downsampled by a power of two close to the target size
            val options = BitmapFactory.Options()
            // This first decode only fills outWidth and outHeight and allocates no pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeResource(resources, R.drawable.slider_iphone, options)
            val outHeight = options.outHeight
            val outWidth = options.outWidth
            var sampleSize = 1
            // Images already within the thumb size keep a sample size of 1.
            if (outHeight > thumbHeight || outWidth > thumbWidth) {
                val halfHeight = outHeight / 2
                val halfWidth = outWidth / 2
                // Doubles while both halved dimensions still reach the target: with bounds of 600
                // by 800 and a target of 70 by 110, the sample size goes 1, 2, 4 and stops when
                // 400/4 = 100 falls below 110, so the decode gives 150 by 200.
                while (halfHeight / sampleSize >= thumbHeight && halfWidth / sampleSize >= thumbWidth) {
                    sampleSize *= 2
                }
            }
            options.inSampleSize = sampleSize
            options.inJustDecodeBounds = false
            val sourceBitmap: Bitmap? = try {
                BitmapFactory.decodeResource(resources, R.drawable.slider_iphone, options)
            } catch (e: OutOfMemoryError) {
                // On out of memory it retries once at half the resolution in each dimension.
                options.inSampleSize *= 2
                BitmapFactory.decodeResource(resources, R.drawable.slider_iphone, options)
            }
            val thumb: BitmapDrawable? = if (sourceBitmap == null) {
                null
            } else {
                // createScaledBitmap can return the source itself when it already has the target
                // size; if scaling throws, the trace is printed and the thumb becomes null.
                val scaledThumb = try {
                    val scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, thumbWidth, thumbHeight, true)
                    BitmapDrawable(resources, scaledBitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // The source bitmap is released once the scaled copy has been made, unless the thumb uses it.
                if (!sourceBitmap.isRecycled && scaledThumb?.bitmap !== sourceBitmap) {
                    sourceBitmap.recycle()
                }
                scaledThumb
            }
            // A null thumb leaves the seekbar without a drawn thumb.
            it.setThumb(thumb)
            it.thumbOffset = 1
            it.progress = 0

            // Update layout parameters using layout params
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.apply {
                // Multiplying before dividing keeps precision in integer math: unlockCount 1080
                // gives a width of 810, and unlockLevel 1920 gives a height of 136 and a bottom
                // margin of 40.
                width = unlockCount * 240 / 320
                height = unlockLevel * 34 / 480
                setMargins(0, 0, 0, unlockLevel * 10 / 480)
            }
            // Assigning the params back makes the view lay out again with the new size.
            it.layoutParams = layoutParams

            it.setOnSeekBarChangeListener(SliderListener(0, this))
        }
        binding.imgCameraBack.setBackgroundResource(R.drawable.back_button)
        binding.btnOnOff.setBackgroundResource(R.drawable.smallflash_button)
        binding.btnTakePhoto.setBackgroundResource(R.drawable.picture_button)

        // Controller Initialize
        if (FlashlightController.isAvailable(this)) {
            // Runs only when a flashlight is available, and passes the opposite of the current
            // torchEnabled flag.
            FlashlightController.applyTorch(
                permissionCallback,
                this,
                !FlashlightController.torchEnabled
            )
        }


        // Each of the four views gets the same listener class with its own index, 0 to 3.
        binding.imgCameraBack.setOnClickListener(CameraScreenClickListener(this, 0))
        binding.btnOnOff.setOnClickListener(CameraScreenClickListener(this, 1))
        binding.btnTakePhoto.setOnClickListener(CameraScreenClickListener(this, 2))
        binding.imgViewThumbnail.setOnClickListener(CameraScreenClickListener(this, 3))
    }

    override fun onStop() {
        super.onStop()
        // Releases every bound use case; when no provider was stored this does nothing.
        cameraProvider?.unbindAll()
    }

    fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {
        var flashMode = 0
        //Preview
        val previewBuilder = Preview.Builder()
        // CameraX treats this size as a target for the preview, not a guarantee.
        val targetResolution = Size(1280, 720)
        previewBuilder.setTargetResolution(
            targetResolution
        )
        val previewObj = previewBuilder.build()
        //ImageCapture
        val imageCaptureBuilder = ImageCapture.Builder()

        //setCaptureMode 1
        val newCaptureMode = 1
        imageCaptureBuilder.setCaptureMode(newCaptureMode)
        val imageCapture = imageCaptureBuilder.build()


        //setFlashMode 0
        Log.d("ImageCapture", "setFlashMode: flashMode = $flashMode")
        imageCapture.flashMode = flashMode
        // Stored so that takePhoto can later use the same capture use case that gets bound below.
        this.imageCapture = imageCapture

        // Aspect ratio 1 (16:9), backpressure strategy 0 (keep only latest), rotation 0.
        val imageAnalysisBuilder = ImageAnalysis.Builder().apply {
            setTargetAspectRatio(1)
            setBackpressureStrategy(0)
            setTargetRotation(0)
        }
        val imageAnalysis = imageAnalysisBuilder.build()

        // Connects the preview output to the on-screen previewView.
        previewObj.setSurfaceProvider(previewView.surfaceProvider)
        // cameraSelector is lateinit, so reading it before it is set throws.
        val selector = cameraSelector
        val useCases = arrayOf<UseCase>(previewObj, this.imageCapture!!, imageAnalysis)

        // Binding to this activity ties the use cases to its lifecycle; the preview, capture and
        // analysis cases are bound together in one call.
        val lifecycleCamera = cameraProvider.bindToLifecycle(this, selector, *useCases)
        this.camera = lifecycleCamera
        // Kept so that other code can drive the torch through cameraControl.
        cameraControl = lifecycleCamera.cameraControl
        // A false result shows the need-flashlight dialog. Only true enables the torch and
        // selects the button.
        val flashResult: Boolean? = lifecycleCamera.cameraInfo.hasFlashUnit()
        if(flashResult != null){
            if (flashResult){
                cameraControl?.enableTorch(true)
                binding.btnOnOff.isSelected = true
            } else{ showNeedFlashlightDialog()}
        }else{ showNeedFlashlightDialog()}
    }

    /**
     * The dialog cannot be dismissed by back or outside taps; its OK button uses listener index 0
     * and its cancel listener index 1.
     */
    fun showCameraNotSupportedDialog() {
        try {
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle(getText(R.string.note))
            alertDialogBuilder.setMessage(getString(R.string.camera_not_supported))
            alertDialogBuilder.setCancelable(false)
            val positiveText = getText(R.string.ok_title)
            val positiveListener = DialogClickListener(0, this)
            alertDialogBuilder.setPositiveButton(positiveText, positiveListener)
            alertDialogBuilder.setOnCancelListener(CancelDialogListener(1, this))
            // Any exception while building or showing the dialog is dropped, and the caller
            // continues.
            alertDialogBuilder.create().show()
        } catch (e: Exception) {


        }
    }


    fun showNeedFlashlightDialog() {
        val dialogManager = supportFragmentManager
        // The message is shown through the activity's fragment manager.
        showDialog(dialogManager, AppMessage.NEED_FLASHLIGHT)
    }

    fun takePhoto() {
        // -1 stays if StatFs throws, and like 0 it leads to the no-space dialog.
        var availableBytes = -1L
        try {
            val myStats = StatFs(Environment.getExternalStorageDirectory().path)
            myStats.restat(Environment.getExternalStorageDirectory().path)
            // For example, 1000 free blocks of 4096 bytes give 4,096,000 bytes, so the capture
            // proceeds.
            availableBytes = (myStats.availableBlocksLong *
                    myStats.blockSizeLong)
        } catch (ignored: Exception) {
        }
        if (availableBytes > 0) {
            try {
                // The button stays selected while the capture runs; onError or showSavedPhoto
                // resets it.
                binding.btnTakePhoto.isSelected=true
                playOnSound(this)
                // Fourteen digits down to the second, so two captures in the same second get the
                // same display name.
                val timeStamp: String = SimpleDateFormat(
                    "yyyyMMddHHmmss",
                    Locale.getDefault()
                ).format(Date())
                val outputFile = "Picture_$timeStamp.jpg"
                // describe the image entry to create in the media store
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, outputFile)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                }
                // Set by bindCameraUseCases; if it is still null, the !! throws and the catch
                // below only prints the trace.
                val capture = imageCapture!!
                val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // The media store creates the entry from contentValues, and the callbacks run on
                // the main executor so they can touch views.
                capture.takePicture(
                    ImageCapture.OutputFileOptions.Builder(
                        contentResolver, contentUri, contentValues
                    ).build(),
                    ContextCompat.getMainExecutor(this),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            // savedUri can be null; it is passed on as it is.
                            showSavedPhoto(outputFileResults.savedUri, outputFile)
                        }

                        override fun onError(exception: ImageCaptureException) {
                            exception.printStackTrace()
                            binding.btnTakePhoto.isSelected = false
                        }
                    }
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                // Same dialog style as the unsupported-camera case, but with listener indices
                // swapped: 1 for OK and 0 for cancel.
                val alertDialogBuilder = AlertDialog.Builder(this)
                alertDialogBuilder.setTitle(getText(R.string.note))
                alertDialogBuilder.setMessage(getString(R.string.NotStorageSpace))
                alertDialogBuilder.setCancelable(false)
                val positiveText = getText(R.string.ok_title)
                val positiveListener = DialogClickListener(1, this)
                alertDialogBuilder.setPositiveButton(positiveText, positiveListener)
                alertDialogBuilder.setOnCancelListener(CancelDialogListener(0, this))
                alertDialogBuilder.create().show()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * The picture is in the media store: show it on the thumbnail and tell the user where it went.
     */
    fun showSavedPhoto(savedUri: Uri?, photoFile: String) {
        // Stored so that other code can read the last saved photo's location.
        outputUri = savedUri
        binding.btnTakePhoto.isSelected = false
        // Loading through the application context keeps the load from being tied to this
        // activity's lifecycle.
        Glide.with(application).load(outputUri).into(binding.imgViewThumbnail)
        // The message shows the saved text and the file name on separate lines.
        AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setTitle(resources.getString(R.string.note))
            .setMessage(resources.getString(R.string.imgSavedSuccessfully) + "\n" + photoFile)
            .setPositiveButton(resources.getString(R.string.ok_title), DialogDismissListener())
            .create().show()
    }

    /**
     * Property initializers run at construction, so this exists before onCreate registers it.
     */
    val backPressedCallback = ToggleState(0, this)
    // The camera screen has no main-torch button, so the torch state needs no update here.
    val permissionCallback = FlashStateListener { }
    /**
     * Accuracy changes need no handling.
     */
    override fun onAccuracyChanged(p0: Sensor?, p1: Int) {}
    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        // A storage denial with "don't ask again" is remembered, so the next tap opens the
        // never-ask dialog instead of the request.
        if (!granted && !shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The preferences are ensured first because the next line dereferences them with !!.
            prefHelper.ensurePreferences(this)
            prefHelper.preferences!!.edit().putBoolean("PicturePermenantDenied", true).apply()
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
