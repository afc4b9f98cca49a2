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
import android.os.Trace
import android.provider.MediaStore
import android.content.ContentValues
import android.util.Size
import android.util.TypedValue
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar

import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout

import app.callbacks.CallbackDispatcher
import app.callbacks.CameraScreenClickListener
import app.callbacks.CameraScreenRunnable
import app.callbacks.CancelDialogListener
import app.callbacks.DialogClickListener
import app.callbacks.SliderListener
import app.callbacks.ToggleState
import app.callbacks.WindowUtils
import app.dialog.ScreenDialog
import app.flashlight.AdCallbackAdapter
import app.flashlight.CallbackFunction
import app.flashlight.FlashlightController
import app.flashlight.util.AppMessage
import app.flashlight.util.playOnSound
import app.flashlight.util.prefHelper
import app.flashlight.util.showDialog
import app.flashlight.util.unlockCount
import app.flashlight.util.unlockLevel

import com.briletia.flashlight.R
import com.google.android.gms.internal.ads.n9_2

import h0.a0_2
import h0.b1_2
import h0.p1_2
import h0.q1
import h0.y0
import h0.z0_2

import jc.g_2
import jc.p_2

import k4.f_2

import b0.c1_2
import b0.f0_2
import b0.i0_2
import b0.q_2
import b0.r1
import b0.s0_2
import b0.t_2
import b0.u_2
import b0.w0_2

import databinding.CameraBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import na.t1_2

class CameraScreenActivity : h.h_2(), SensorEventListener {

    var isDialogShown = false
    lateinit var binding: CameraBinding
    lateinit var previewView : PreviewView
    var pendingBinding: k0.b_2? = null
    lateinit var cameraSelector: q_2
    var imageCapture: s0_2? = null
    var camera: w0.b_2? = null
    var cameraControl: a0_2? = null
    var cameraProvider : w0.f_2? = null
    var outputUri: Uri? = null
    var cameraDialog: ScreenDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.openWithFade(this)
        WindowUtils.applyEdgeToEdge(this)
        val view = layoutInflater.inflate(R.layout.activity_camera_screen, null, false)
        var missingId = R.id.bottomcontainer
        // missingId always holds the view being looked up, so the exception names the first absent
        // ID.
        val bottomcontainer = a.a_2.l(view, R.id.bottomcontainer) as ConstraintLayout?
        if (bottomcontainer != null) {
            missingId = R.id.btnCancel
            val btnCancel = a.a_2.l(view, R.id.btnCancel) as Button?
            if (btnCancel != null) {
                missingId = R.id.btnOnOff
                val btnOnOff = a.a_2.l(view, R.id.btnOnOff) as Button?
                if (btnOnOff != null) {
                    missingId = R.id.btnTakePhoto
                    val btnTakePhoto = a.a_2.l(view, R.id.btnTakePhoto) as Button?
                    if (btnTakePhoto != null) {
                        missingId = R.id.horizontalSeekbar
                        val horizontalSeekbar = a.a_2.l(view, R.id.horizontalSeekbar) as SeekBar?
                        if (horizontalSeekbar != null) {
                            missingId = R.id.imgCameraBack
                            val imgCameraBack = a.a_2.l(view, R.id.imgCameraBack) as Button?
                            if (imgCameraBack != null) {
                                missingId = R.id.imgPic
                                val imgPic = a.a_2.l(view, R.id.imgPic) as ImageView?
                                if (imgPic != null) {
                                    missingId = R.id.imgViewThumbnail
                                    val imgViewThumbnail = a.a_2.l(view, R.id.imgViewThumbnail) as ImageView?
                                    if (imgViewThumbnail != null) {
                                        // The root is passed twice to CameraBinding, as the root
                                        // and as mainView.
                                        val mainView = view as ConstraintLayout
                                        missingId = R.id.preview
                                        val preview = a.a_2.l(view, R.id.preview) as PreviewView?
                                        if (preview != null) {
                                            missingId = R.id.videoview
                                            val videoview = a.a_2.l(view, R.id.videoview) as FrameLayout?
                                            if (videoview != null) {
                                                binding = CameraBinding(
                                                    mainView, bottomcontainer, btnCancel, btnOnOff,
                                                    btnTakePhoto, horizontalSeekbar, imgCameraBack, imgPic,
                                                    imgViewThumbnail, mainView, preview, videoview
                                                )
                                                setContentView(mainView)
                                                WindowUtils.applyWindowInsets(binding.mainView)

                                                // backPressedCallback is a property initializer, so
                                                // it is already set when onCreate runs.
                                                j().a(this, backPressedCallback)
                                                // Returning here skips the missing-view exception.
                                                // That exception is reached only if some lookup
                                                // returned null.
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onPause() {
        super.onPause()
        WindowUtils.finishWithFade(this)
    }

    override fun onResume() {
        super.onResume()
        // The runnable is posted 200 ms after resume on the main thread.
        Handler(Looper.getMainLooper()).postDelayed(CameraScreenRunnable(this, 1), 200)
    }

    override fun onSensorChanged(p0: SensorEvent?) {
        // Events from any other sensor type are ignored.
        if (p0 == null || p0.sensor == null || Sensor.TYPE_PROXIMITY != p0.sensor.type)
            return
        if (!prefHelper.isProximity(this))
            return
        // A reading below maximumRange counts as near. isDialogShown makes each near/far
        // transition act once, even though events repeat.
        if (p0.values[0] < p0.sensor.maximumRange) {
            if (!isDialogShown) {
                // The dialog is created on the first near reading and reused after that.
                if (cameraDialog == null) {
                    cameraDialog =
                        ScreenDialog(this, R.style.Theme_Gangully, 0)
                }
                cameraDialog?.show()
                isDialogShown = true
                FlashlightController.turnOn(this)
            }
        } else {
            if (isDialogShown) {
                cameraDialog?.dismiss()
                isDialogShown = false
                FlashlightController.turnOff(this)
            }
        }
    }


    override fun onStart() {
        super.onStart()
        previewView = binding.preview
        try {
            prefHelper.let {
                it.ensurePreferences(this)
                // The stored count is read, incremented and written back. A first open stores 1
                // and a count of 4 becomes 5. Failures are swallowed so they cannot block camera
                // setup.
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
        val lifecycleCameraProvider = w0.f_2.b.a
        // Locking on Y makes the check of Z and its assignment one step.
        val cameraProviderFuture: w9.d_2 = synchronized(lifecycleCameraProvider.Y) {
            val pendingInit = lifecycleCameraProvider.Z as k0.d_2?
            if (pendingInit != null) {
                pendingInit
            } else {
                val cameraX = t_2(this, null)
                val shutdownChain = k0.d_2.a(lifecycleCameraProvider.m0 as w9.d_2)
                val initFunction = CallbackDispatcher(16, cameraX)
                val initChain = k0.j.g(shutdownChain, q0.n_2(14, initFunction), x9.b_2.k())
                // The chain is stored inside the same lock, so a later or concurrent onStart gets
                // it from Z instead of starting a second initialization.
                lifecycleCameraProvider.Z = initChain
                val initListener = p0.b_2(lifecycleCameraProvider, cameraX, this, 12)
                val listenerExecutor = x9.b_2.k()
                initChain.e(k0.i(0, initChain, initListener), listenerExecutor)
                k0.j.d(initChain)
            }
        }
        val providerFactory = CallbackFunction(11)
        val providerTransform = oa.a_2(28, providerFactory)
        // pendingBinding depends on the provider future and completes only after it.
        pendingBinding = k0.j.g(cameraProviderFuture, x4.c_2(18, providerTransform), x9.b_2.k())

        // The runnable runs once the chained binding future completes.
        pendingBinding?.e(
            CameraScreenRunnable(this, 2),
            i0.l_2.n(this)
        )

        // Screen Appearance
        binding.horizontalSeekbar.let {
            // The target is 35x55 dp. At a density of 2.0 that is 70x110 px.
            val thumbWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, resources.displayMetrics).toInt()
            val thumbHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55f, resources.displayMetrics).toInt()
            // Decode the slider thumb downsampled by a power of two close to the target size
            val options = BitmapFactory.Options()
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeResource(resources, R.drawable.slider_iphone, options)
            val outHeight = options.outHeight
            val outWidth = options.outWidth
            var sampleSize = 1
            if (outHeight > thumbHeight || outWidth > thumbWidth) {
                val halfHeight = outHeight / 2
                val halfWidth = outWidth / 2
                // This keeps the decoded image at least as large as the target in both sides. For
                // example, a 400x600 source with a 70x110 target gives halves of 200x300. The loop
                // goes 1 to 2 to 4 and stops when 300/4 = 75 < 110, so the decode is 100x150.
                while (halfHeight / sampleSize >= thumbHeight && halfWidth / sampleSize >= thumbWidth) {
                    sampleSize *= 2
                }
            }
            options.inSampleSize = sampleSize
            options.inJustDecodeBounds = false
            val sourceBitmap: Bitmap? = try {
                BitmapFactory.decodeResource(resources, R.drawable.slider_iphone, options)
            } catch (e: OutOfMemoryError) {
                // The decode is retried once with double the sample size. A second
                // OutOfMemoryError is not caught here.
                options.inSampleSize *= 2
                BitmapFactory.decodeResource(resources, R.drawable.slider_iphone, options)
            }
            // A null thumb is passed to the seek bar when decoding or scaling fails.
            val thumb: BitmapDrawable? = if (sourceBitmap == null) {
                null
            } else {
                val scaledThumb = try {
                    val scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, thumbWidth, thumbHeight, true)
                    BitmapDrawable(resources, scaledBitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // The source bitmap is released once the scaled copy has been made.
                if (!sourceBitmap.isRecycled) {
                    sourceBitmap.recycle()
                }
                scaledThumb
            }
            it.setThumb(thumb)
            it.thumbOffset = 1
            it.progress = 0

            // Update layout parameters using layout params
            val layoutParams = it.layoutParams as l1.d_2
            layoutParams.apply {
                // Integer division truncates. For example, unlockCount 1080 gives a width of 810,
                // and unlockLevel 1920 gives a height of 136 and a bottom margin of 40.
                width = unlockCount * 240 / 320
                height = unlockLevel * 34 / 480
                setMargins(0, 0, 0, unlockLevel * 10 / 480)
            }
            it.layoutParams = layoutParams

            it.setOnSeekBarChangeListener(SliderListener(0, this))
        }
        binding.imgCameraBack.setBackgroundResource(R.drawable.back_button)
        binding.btnOnOff.setBackgroundResource(R.drawable.smallflash_button)
        binding.btnTakePhoto.setBackgroundResource(R.drawable.picture_button)

        // Controller Initialize
        if (FlashlightController.isTorchAvailable(this)) {
            FlashlightController.applyTorch(
                permissionCallback,
                this,
                !FlashlightController.torchEnabled
            )
        }


        binding.imgCameraBack.setOnClickListener(CameraScreenClickListener(this, 0))
        binding.btnOnOff.setOnClickListener(CameraScreenClickListener(this, 1))
        binding.btnTakePhoto.setOnClickListener(CameraScreenClickListener(this, 2))
        binding.imgViewThumbnail.setOnClickListener(CameraScreenClickListener(this, 3))
    }

    override fun onStop() {
        super.onStop()
        cameraProvider?.a?.f()
    }

    fun bindCameraUseCases(cameraProvider: w0.f_2) {
        var flashMode = 0
        //Preview
        val previewBuilder = a0.i(1)
        // This asks for a 1280x720 preview target.
        val targetResolution = Size(1280, 720)
        previewBuilder.b.o(
            b1_2.E, targetResolution
        )
        val previewConfig = q1(p1_2.a(previewBuilder.b))
        b1_2.E(previewConfig)
        val previewObj = c1_2(previewConfig)
        previewObj.r = c1_2.y
        //ImageCapture
        val imageCaptureBuilder = u_2(1)

        //setCaptureMode 1
        val newCaptureMode = 1
        imageCaptureBuilder.a.o(z0_2.Y, newCaptureMode)
        val imageCapture = imageCaptureBuilder.c()


        //setFlashMode 0
        a.a_2.g("ImageCapture", "setFlashMode: flashMode = $flashMode")
        // The flash mode is written and H() is called under the same lock on r.
        synchronized(imageCapture.r) {
            imageCapture.t = flashMode; imageCapture.H()
        }
        this.imageCapture = imageCapture

        val imageAnalysisBuilder = f0_2(0).apply {
            b.o(b1_2.A, 1)
            b.o(y0.Y, 0)
            b.o(b1_2.B, 0)
        }
        val imageAnalysisConfig = y0(p1_2.a(imageAnalysisBuilder.b))
        b1_2.E(imageAnalysisConfig)
        val imageAnalysis = i0_2(imageAnalysisConfig)

        previewObj.D(previewView.surfaceProvider)
        val selector = cameraSelector
        // imageCapture was assigned just above, so the non-null assertion holds here.
        val useCases = arrayOf<r1>(previewObj, this.imageCapture!!, imageAnalysis)

        val lifecycleCameraProvider = cameraProvider.a
        Trace.beginSection(t1_2.q("CX:bindToLifecycle"))
        val lifecycleCamera = try {
            var cameraOperatingMode = 0
            val cameraX = lifecycleCameraProvider.o0 as t_2?
            if (cameraX != null) {
                // A present cameraX without g throws instead of binding.
                val cameraFactory = cameraX.g ?: throw IllegalStateException("CameraX not initialized yet.")
                cameraOperatingMode = cameraFactory.b.b()
            }
            // When cameraX is null the mode stays 0, so only mode 2 is rejected.
            if (cameraOperatingMode == 2) {
                throw UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first")
            }
            n9_2.b(lifecycleCameraProvider, 1)
            n9_2.d(lifecycleCameraProvider, this, selector, w0_2(g_2.D(useCases), p_2.X))
        } finally {
            // The trace section is closed in finally, so it ends even when binding throws.
            Trace.endSection()
        }
        this.camera = lifecycleCamera
        cameraControl = lifecycleCamera.Z.X.Z
        // A null or false result shows the need-flashlight dialog. Only true enables the torch and
        // selects the button.
        val flashResult = lifecycleCamera.b()?.let { (it as h0.c_2).b.l() }
        if(flashResult != null){
            if (flashResult){
                cameraControl?.f(true)
                binding.btnOnOff.isSelected = true
            } else{ showNeedFlashlightDialog()}
        }else{ showNeedFlashlightDialog()}
    }

    fun showCameraNotSupportedDialog() {
        // Any exception while building or showing the dialog is swallowed.
        try {
            val alertDialogBuilder = c5.u_2(this)
            val alertParams = alertDialogBuilder.Z as h.b_2
            alertParams.d = getText(R.string.note)
            alertParams.f = getString(R.string.camera_not_supported)
            alertParams.k = false
            val positiveText = getText(R.string.ok_title)
            val positiveListener = DialogClickListener(0, this)
            alertParams.g = positiveText
            alertParams.h = positiveListener
            alertParams.l = CancelDialogListener(1, this)
            alertDialogBuilder.b().show()
        } catch (e: Exception) {


        }
    }


    fun showNeedFlashlightDialog() {
        val dialogManager = n()
        showDialog(dialogManager, AppMessage.NEED_FLASHLIGHT)
    }

    fun takePhoto() {
        // When StatFs fails the value stays -1, which shows the no-space dialog just as 0 bytes
        // does.
        var availableBytes = -1L
        try {
            val myStats = StatFs(Environment.getExternalStorageDirectory().path)
            myStats.restat(Environment.getExternalStorageDirectory().path)
            // The product is taken in Long. For example, 1,000,000 blocks of 4096 bytes is
            // 4,096,000,000, which exceeds Int.
            availableBytes = (myStats.availableBlocksLong *
                    myStats.blockSizeLong)
        } catch (ignored: Exception) {
        }
        if (availableBytes > 0) {
            try {
                binding.btnTakePhoto.isSelected=true
                playOnSound(this)
                // The 14-digit stamp has one-second resolution, so two captures in the same second
                // get the same display name.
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
                // If bindCameraUseCases has not run, this throws NPE, which the catch below only
                // prints.
                val capture = imageCapture!!
                val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                capture.G(
                    a4.p_2(
                        contentResolver, contentValues
                    ),
                    i0.l_2.n(this),
                    AdCallbackAdapter(5, this, outputFile)
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                val alertDialogBuilder = c5.u_2(this)
                val alertParams = alertDialogBuilder.Z as h.b_2
                alertParams.d = getText(R.string.note)
                alertParams.f = getString(R.string.NotStorageSpace)
                alertParams.k = false
                val positiveText = getText(R.string.ok_title)
                val positiveListener = DialogClickListener(1, this)
                alertParams.g = positiveText
                alertParams.h = positiveListener
                alertParams.l = CancelDialogListener(0, this)
                alertDialogBuilder.b().show()
            } catch (ignored: Exception) {
            }
        }
    }

    val backPressedCallback = ToggleState(0, this)
    val permissionCallback = f_2(3, this)
    override fun onAccuracyChanged(p0: Sensor?, p1: Int) {}
    /**
     * Property initializers run at construction, before onCreate.
     */
    val permissionLauncher: e.f_2 = l(f.a_2(1), b0.s_2(2, this))

    companion object {
        const val DEFAULT_MODE = 0
    }
}
