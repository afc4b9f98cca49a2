/*
 * Runs the main flashlight screen. It inflates and checks the layout, wires the buttons and keeps
 * the current mode in a LiveData. It also starts and stops the torch, shake, clap, proximity and
 * SOS behaviour as the activity moves through its lifecycle. onCreate sets static flags and builds
 * the binding. onStart and onResume read those flags to launch background coroutines and delayed
 * tasks once per fresh start, then register the receiver, sensors and detectors, which onPause and
 * onDestroy release again. Much of the shared state sits in static fields on AppHelpersKt and
 * singletons such as FlashlightController, CameraRecorder and the ad managers, and the teardown in
 * onDestroy resets that state.
 */
package com.briletia.flashlight.ui.activity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

import app.ads.RewardedAdLoader;
import ads.AdManager;
import ads.NativeAdManager;
import ads.PromoHelper;
import analytics.AnalyticsTracker;
import app.callbacks.ActivityTask;
import app.callbacks.DialogToggleAction;
import app.callbacks.MainActivityHolder;
import app.callbacks.MainActivityCallbacks;
import app.callbacks.MainClickListener;
import app.callbacks.MainResultHandler;
import app.callbacks.MainStartupCoroutine;
import app.callbacks.MainStartupTask;
import app.callbacks.ObserverDelegate;
import app.callbacks.ReceiverAdapter;
import app.callbacks.WindowUtils;
import androidx.viewbinding.ViewBindings;
import util.ViewFinder;
import databinding.MainBinding;
import app.dialog.AppStartupTask;
import app.dialog.ColorPickerDialog;
import app.dialog.ScreenDialog;
import app.dialog.WhiteScreenDialog;
import app.flashlight.CameraRecorder;
import app.flashlight.CrashHandler;
import app.flashlight.FlashlightController;
import app.flashlight.FlashlightHelper;
import app.flashlight.MultiCallbackHandler;
import app.flashlight.ShakeDetector;
import flashcallbacks.TorchStateCallback;
import util.concurrent.MathUtils;
import sos.SosCallback;
import app.spotlight.SpotlightController;
import app.ads.AdHolder;
import androidx.core.content.ContextCompat;
import app.flashlight.RecorderTask;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.core.splashscreen.SplashScreen;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.AppMessage;
import app.flashlight.util.FlashMode;
import app.flashlight.util.FlashlightPreferences;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import app.flashlight.StrobeJob;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.briletia.flashlight.MyWidgetIntentReceiver;
import com.briletia.flashlight.MyWidgetProvider;
import com.briletia.flashlight.NewService;
import com.briletia.flashlight.R;


import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements SensorEventListener so the activity itself gets proximity readings once onResume
 * registers it with the sensor manager.
 */
public final class MainActivity extends AppCompatActivity implements SensorEventListener {
    /**
     * Starts true for each process. onCreate recomputes it and the end of onResume clears it, so
     * the first-run branches in onResume run at most once per fresh onCreate.
     */
    public static boolean firstLaunch = true;
    /**
     * Set to true on a first launch in onCreate. checkForAppUpdate checks it before asking for
     * update info.
     */
    public static boolean appStarted;
    /**
     * Checked in onStart; when true, onStart launches startup coroutine 4 on the IO dispatcher.
     */
    public static boolean needsStartSync;
    /**
     * Copied from the flash check in onCreate and cleared by onResume right before it launches
     * coroutine 1, so that coroutine starts once per onCreate.
     */
    public static boolean hasPendingSync;
    /**
     * True only on a first launch where the flash check passed; while it stays true, each onResume
     * launches coroutine 3.
     */
    public static boolean pendingWidgetSync;
    public static boolean pendingWidgetUpdate;
    /**
     * Equal to the first-launch result; while true, each onResume launches coroutine 2.
     */
    public static boolean needsLanguageSync;

    /**
     * Assigned in onCreate only after every required view is found, so every method that uses it
     * needs onCreate to have finished normally.
     */
    public MainBinding binding;
    /**
     * Holds the result of prefHelper.isSplashScreen at creation. In onResume it decides between
     * torch setup with delayed tasks and the GDPR screen.
     */
    public boolean hasFlash;
    /**
     * Created lazily in onResume. onPause sets it to null when SHAKE is the active mode, so the
     * next resume builds a new one.
     */
    public ShakeDetector shakeDetector;
    /**
     * The proximity sensor and its manager are filled in only when the proximity preference is on
     * during onResume; otherwise they stay null, which is why every teardown checks them first.
     */
    public Sensor proximitySensor;
    public SensorManager sensorManager;
    /**
     * Obtained from CameraRecorder.lock.getInstance. stopClapDetection and onDestroy stop it and
     * set it back to null.
     */
    public CameraRecorder clapDetector;
    /**
     * Built on the first near reading and then reused. isProximityDialogShown tracks whether it is
     * up, so the torch flips once per near/far change and not on every reading.
     */
    public ScreenDialog proximityDialog;
    public boolean isProximityDialogShown;
    /**
     * Built in onCreate with the three banner views; onResume calls trackScreen("home") on it each
     * time.
     */
    public AnalyticsTracker bannerController;
    /**
     * Replaced with a new instance on each onStart. startSosMode shows it when the device reports
     * no flash, so it is null until onStart has run.
     */
    public WhiteScreenDialog permissionDialog;
    public ColorPickerDialog screenFlashDialog;
    /**
     * If it is showing when the activity pauses, onPause dismisses it and clears the strobe
     * button's selected state.
     */
    public Dialog pendingDialog;
    public boolean isPaused;
    /**
     * The single hint runnable queued on mainHandler. scheduleDelayedHint replaces it and
     * resetGiftAnimation removes it, so at most one hint is pending.
     */
    public ActivityTask pendingHintTask;
    public boolean isAnimating;
    public SpotlightController spotlightController;
    /**
     * The runnable queued on delayHandler with a 2000 ms delay during the first resume;
     * cancelDelayedStart removes it and sets this to null.
     */
    public ActivityTask pendingStartTask;
    public int retryCount;
    /**
     * Defaults to true. On a first launch with the flash check passed it becomes launchCount % 4
     * == 0: a count of 8 gives true, 9 gives false.
     */
    public boolean shouldShowPromo = true;
    public boolean isEnabled = true;

    /**
     * The current mode, starting as FLASH. The observer set up in onCreate reacts to each change,
     * and onResume, onPause and stopActiveFeatures read it to pick which detectors to start or
     * stop. It is a raw MutableLiveData, so values are cast to FlashMode where needed.
     */
    public final MutableLiveData activeFeature = new MutableLiveData(FlashMode.FLASH);

    /**
     * Both handlers post to the main looper. Hint tasks go on mainHandler and the delayed start
     * task on delayHandler, and each cancel asks only its own handler to remove its runnable.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler delayHandler = new Handler(Looper.getMainLooper());

    /**
     * Lazy, so the DialogToggleAction initializer runs only the first time the value is requested.
     */
    public final kotlin.Lazy backCallback;

    /**
     * All result launchers are registered during construction, because androidx requires
     * registerForActivityResult before the activity reaches STARTED and throws if it is called
     * later.
     */
    public final ActivityResultLauncher gdprLauncher;
    public final ActivityResultLauncher settingsLauncher;
    public final ActivityResultLauncher overlayLauncher;
    public final ActivityResultLauncher cameraScreenLauncher;
    public final ActivityResultLauncher proxyLauncher;
    public final ActivityResultLauncher mapLauncher;
    public final ActivityResultLauncher rateLauncher;
    public final ActivityResultLauncher removeAdsLauncher;

    /**
     * Registered for the sticky BATTERY_CHANGED broadcast on every onResume, which delivers the
     * current battery state at once, and unregistered on every onPause.
     */
    public final ReceiverAdapter batteryReceiver;
    /**
     * Passed to FlashlightController.setTorch when initFlashlight turns the torch on.
     */
    public final TorchStateCallback flashCallback;

    /**
     * Uses the RequestPermission contract, so its callback gets a single granted or denied result.
     */
    public final ActivityResultLauncher permissionLauncher;

    /**
     * Field initialisation happens here. Each callback object is the same class built with this
     * activity and a different integer, and the launchers must exist before the lifecycle moves
     * past CREATED.
     */
    public MainActivity() {
        DialogToggleAction backAction = new DialogToggleAction(this, 3);
        backCallback = kotlin.LazyKt.lazy(backAction);
        gdprLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallbackHandler(3));
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityCallbacks(this, 8));
        overlayLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallbackHandler(2));
        cameraScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityCallbacks(this, 0));
        proxyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityCallbacks(this, 1));
        mapLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityCallbacks(this, 2));
        rateLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityCallbacks(this, 3));
        removeAdsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityCallbacks(this, 4));
        batteryReceiver = new ReceiverAdapter(0, this);
        flashCallback = new TorchStateCallback(5, this);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MainActivityCallbacks(this, 5));
    }

    /**
     * Does nothing unless the app has started and the device has a flash. The update manager
     * uses the application context.
     */
    public static final void checkForAppUpdate(MainActivity activity) {
        if (appStarted && activity.hasFlash) {
            Context applicationContext = activity.getApplicationContext();
            // The update manager comes from the Play in-app update factory and asks for the update
            // info. The result reaches MainResultHandler on the main thread.
            AppUpdateManager updateManager = AppUpdateManagerFactory.create(applicationContext);
            Task task = updateManager.getAppUpdateInfo();
            MainResultHandler resultHandler = new MainResultHandler(activity, updateManager);
            // Only a success listener is attached on the main-thread executor, so a failed
            // update-info request invokes nothing here.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, resultHandler::invoke);
            return;
        }
    }

    /**
     * Builds the whole screen. It sets the first-launch flags, persists the launch count, builds
     * the binding by checking each required view in turn, and then wires observers, listeners and
     * the back callback.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The splash screen is installed before super.onCreate, the order the androidx
        // splashscreen library expects, and only on API 31 and above.
        if (Build.VERSION.SDK_INT >= 31) {
            SplashScreen.installSplashScreen(this);
        }
        super.onCreate(savedInstanceState);
        WindowUtils.applyEdgeToEdge(this);

        // A fresh start with no saved state gives true. A recreation, for example after a
        // rotation, has saved state and firstLaunch already cleared by onResume, so it gives
        // false.
        boolean isFirstLaunch = savedInstanceState == null || firstLaunch;

        FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
        boolean hasFlashlight = prefHelper.isSplashScreen(this);
        hasFlash = hasFlashlight;
        firstLaunch = isFirstLaunch;
        needsStartSync = isFirstLaunch;
        needsLanguageSync = isFirstLaunch;
        // Both widget flags need a first launch and a passing flash check; hasPendingSync needs
        // only the flash check.
        pendingWidgetSync = isFirstLaunch && hasFlashlight;
        pendingWidgetUpdate = isFirstLaunch && hasFlashlight;
        hasPendingSync = hasFlashlight;

        if (isFirstLaunch) {
            appStarted = true;
            if (hasFlashlight) {
                // Reads the stored count, adds one, and writes it back under "launchcount". For
                // example, a stored 7 becomes 8 and shouldShowPromo becomes true. Any exception is
                // swallowed and shouldShowPromo keeps its default of true.
                try {
                    AppHelpersKt.launchCount = prefHelper.getLaunchCount(this) + 1;
                    prefHelper.initPreferences(this);
                    SharedPreferences sharedPreferences = prefHelper.preferences;
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putInt("launchcount", AppHelpersKt.launchCount);
                    edit.apply();
                    shouldShowPromo = AppHelpersKt.launchCount % 4 == 0;
                } catch (Exception ignored) {
                }
                try {
                    CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                    // The task is launched in a new scope on the IO dispatcher with its own Job,
                    // so the activity lifecycle does not cancel it and it can outlive this
                    // instance.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainStartupTask(this, null, 2));
                } catch (Exception ignored) {
                }
            }
        }

        // Replaces the process-wide default handler for uncaught exceptions on every onCreate, so
        // a new CrashHandler is installed each time the activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());

        // Inflated with no parent and attachToRoot false; setContentView later attaches the root.
        View inflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId is set to each required view's id before that view is looked up. If any lookup
        // returns null, control falls out of the nested ifs with missingId naming the first view
        // that failed.
        int missingId = R.id.adAdImageView;
        if (ViewBindings.findChildViewById(inflate, R.id.adAdImageView) != null) {
            missingId = R.id.bannerAdConstraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, R.id.bannerAdConstraintLayout);
            if (constraintLayout != null) {
                missingId = R.id.bannerAdLineView;
                View lineView = ViewBindings.findChildViewById(inflate, R.id.bannerAdLineView);
                if (lineView != null) {
                    missingId = R.id.btnBattery_horizontal;
                    Button battery = ViewBindings.findChildViewById(inflate, R.id.btnBattery_horizontal);
                    if (battery != null) {
                        missingId = R.id.btnCamera;
                        Button btnCamera = ViewBindings.findChildViewById(inflate, R.id.btnCamera);
                        if (btnCamera != null) {
                            missingId = R.id.btnClap;
                            Button clap = ViewBindings.findChildViewById(inflate, R.id.btnClap);
                            if (clap != null) {
                                missingId = R.id.btnDisplay;
                                Button display = ViewBindings.findChildViewById(inflate, R.id.btnDisplay);
                                if (display != null) {
                                    missingId = R.id.btnGiftBox;
                                    LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(inflate, R.id.btnGiftBox);
                                    if (lottieAnimationView != null) {
                                        missingId = R.id.btnInfo;
                                        Button info = ViewBindings.findChildViewById(inflate, R.id.btnInfo);
                                        if (info != null) {
                                            missingId = R.id.btnInnerCircle;
                                            Button innerCircle = ViewBindings.findChildViewById(inflate, R.id.btnInnerCircle);
                                            if (innerCircle != null) {
                                                missingId = R.id.btnMorse;
                                                Button morse = ViewBindings.findChildViewById(inflate, R.id.btnMorse);
                                                if (morse != null) {
                                                    missingId = R.id.btnRainBow;
                                                    Button rainBow = ViewBindings.findChildViewById(inflate, R.id.btnRainBow);
                                                    if (rainBow != null) {
                                                        missingId = R.id.btnRateus;
                                                        Button rateus = ViewBindings.findChildViewById(inflate, R.id.btnRateus);
                                                        if (rateus != null) {
                                                            missingId = R.id.btnRemoveAds;
                                                            Button removeAds = ViewBindings.findChildViewById(inflate, R.id.btnRemoveAds);
                                                            if (removeAds != null) {
                                                                missingId = R.id.btnScreenFlash;
                                                                Button screenFlash = ViewBindings.findChildViewById(inflate, R.id.btnScreenFlash);
                                                                if (screenFlash != null) {
                                                                    missingId = R.id.btnScreenMap;
                                                                    Button screenMap = ViewBindings.findChildViewById(inflate, R.id.btnScreenMap);
                                                                    if (screenMap != null) {
                                                                        missingId = R.id.btnShake;
                                                                        Button shake = ViewBindings.findChildViewById(inflate, R.id.btnShake);
                                                                        if (shake != null) {
                                                                            missingId = R.id.btnSpotAds;
                                                                            ConstraintLayout spotAds = ViewBindings.findChildViewById(inflate, R.id.btnSpotAds);
                                                                            if (spotAds != null) {
                                                                                missingId = R.id.btnStrobe;
                                                                                Button strobe = ViewBindings.findChildViewById(inflate, R.id.btnStrobe);
                                                                                if (strobe != null) {
                                                                                    missingId = R.id.btnTap;
                                                                                    Button tap = ViewBindings.findChildViewById(inflate, R.id.btnTap);
                                                                                    if (tap != null) {
                                                                                        missingId = R.id.btnTapToLock;
                                                                                        Button tapToLock = ViewBindings.findChildViewById(inflate, R.id.btnTapToLock);
                                                                                        if (tapToLock != null) {
                                                                                            missingId = R.id.contentLayout;
                                                                                            ConstraintLayout contentLayout = ViewBindings.findChildViewById(inflate, R.id.contentLayout);
                                                                                            if (contentLayout != null) {
                                                                                                // The 25% and 75% guidelines are looked up without a
                                                                                                // null check, so their absence does not stop the
                                                                                                // binding from being built.
                                                                                                Guideline horizontal25Guideline = ViewBindings.findChildViewById(inflate, R.id.horizontal25Guideline);
                                                                                                Guideline horizontal75Guideline = ViewBindings.findChildViewById(inflate, R.id.horizontal75Guideline);
                                                                                                missingId = R.id.horizontalCenterGuideline;
                                                                                                Guideline horizontalCenterGuideline = ViewBindings.findChildViewById(inflate, R.id.horizontalCenterGuideline);
                                                                                                if (horizontalCenterGuideline != null) {
                                                                                                    missingId = R.id.imageBackgroundView;
                                                                                                    ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(inflate, R.id.imageBackgroundView);
                                                                                                    if (constraintLayout2 != null) {
                                                                                                        missingId = R.id.imgProximity;
                                                                                                        ImageView imgProximity = ViewBindings.findChildViewById(inflate, R.id.imgProximity);
                                                                                                        if (imgProximity != null) {
                                                                                                            missingId = R.id.liveBannerAdRelativeLayout;
                                                                                                            RelativeLayout liveBanner = ViewBindings.findChildViewById(inflate, R.id.liveBannerAdRelativeLayout);
                                                                                                            if (liveBanner != null) {
                                                                                                                missingId = R.id.mainButtonConstraintLayout;
                                                                                                                ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(inflate, R.id.mainButtonConstraintLayout);
                                                                                                                if (constraintLayout3 != null) {
                                                                                                                    ConstraintLayout rootView = (ConstraintLayout) inflate;
                                                                                                                    missingId = R.id.spotAdsImage;
                                                                                                                    ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.spotAdsImage);
                                                                                                                    if (imageView != null) {
                                                                                                                        missingId = R.id.staticBannerAdImageView;
                                                                                                                        ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.staticBannerAdImageView);
                                                                                                                        if (imageView2 != null) {
                                                                                                                            missingId = R.id.unlockButtonLayout;
                                                                                                                            ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(inflate, R.id.unlockButtonLayout);
                                                                                                                            if (constraintLayout5 != null) {
                                                                                                                                // Reached only when every checked view exists. After
                                                                                                                                // this point binding is non-null for the rest of the
                                                                                                                                // activity's life.
                                                                                                                                binding = new MainBinding(rootView, constraintLayout, lineView, battery, btnCamera, clap, display, lottieAnimationView, info, innerCircle, morse, rainBow, rateus, removeAds, screenFlash, screenMap, shake, spotAds, strobe, tap, tapToLock, imgProximity, liveBanner, rootView, imageView, imageView2);
                                                                                                                                setContentView(rootView);

                                                                                                                                ConstraintLayout mainView = binding.mainView;
                                                                                                                                // Insets are applied to binding.mainView right after
                                                                                                                                // the content view is set, before any other view
                                                                                                                                // setup.
                                                                                                                                WindowUtils.applyWindowInsets(mainView);

                                                                                                                                MainResultHandler featureHandler = new MainResultHandler(this, 2);
                                                                                                                                ObserverDelegate observer = new ObserverDelegate(featureHandler);
                                                                                                                                // Observed with this activity as the LifecycleOwner,
                                                                                                                                // so changes are delivered only while the activity
                                                                                                                                // is at least STARTED, and the observer is removed
                                                                                                                                // on destroy.
                                                                                                                                activeFeature.observe(this, observer);
                                                                                                                                AppHelpersKt.initialize(this);

                                                                                                                                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                                                                                                                int width = displayMetrics.widthPixels;
                                                                                                                                // The full pixel width and height are stored in the
                                                                                                                                // unlockCount and unlockLevel fields on
                                                                                                                                // AppHelpersKt.
                                                                                                                                AppHelpersKt.unlockCount = width;
                                                                                                                                int height = displayMetrics.heightPixels;
                                                                                                                                AppHelpersKt.unlockLevel = height;
                                                                                                                                float aspectLimit = (float) height / width;
                                                                                                                                // Only height/width ratios above 2.0 take this
                                                                                                                                // branch. For 1080×2400 the ratio is about 2.22, so
                                                                                                                                // with a status bar height of 63 px, unlockLevel
                                                                                                                                // becomes 2400 − 2×63 = 2274. A 1080×1920 screen has
                                                                                                                                // a ratio of about 1.78 and keeps 1920.
                                                                                                                                if (!(aspectLimit < 1.5F) && aspectLimit > 2.0F) {
                                                                                                                                    int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
                                                                                                                                    // If the status_bar_height resource is not found,
                                                                                                                                    // the identifier is 0 and nothing is subtracted.
                                                                                                                                    AppHelpersKt.unlockLevel = height - (identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0) * 2;
                                                                                                                                }
                                                                                                                                FlashlightPreferences startupPreferences = AppHelpersKt.prefHelper;
                                                                                                                                try {
                                                                                                                                    CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                                                                                                                                    // Unlike the first-launch task above, this startup
                                                                                                                                    // task is launched on every onCreate in a scope not
                                                                                                                                    // tied to the lifecycle; any exception thrown while
                                                                                                                                    // launching it is ignored.
                                                                                                                                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppStartupTask(startupPreferences, null, 1));
                                                                                                                                } catch (Exception ignored) {
                                                                                                                                }

                                                                                                                                // Sounds and settings are loaded before
                                                                                                                                // setupMainButtons, which reads the unlock and
                                                                                                                                // premium state.
                                                                                                                                AppHelpersKt.loadSounds(this);
                                                                                                                                AppHelpersKt.loadSettings(this);

                                                                                                                                bannerController = new AnalyticsTracker(this,
                                                                                                                                        binding.bannerAdConstraintLayout,
                                                                                                                                        binding.staticBannerAdImageView,
                                                                                                                                        binding.liveBannerAdRelativeLayout);

                                                                                                                                // Also called from every onResume, so unlock state
                                                                                                                                // and the five listeners it sets are refreshed on
                                                                                                                                // each return to the screen.
                                                                                                                                setupMainButtons();

                                                                                                                                // Fragment results under "ShowRateUs" and, below,
                                                                                                                                // "CallRemoveAds" reach these callbacks only while
                                                                                                                                // this activity is at least STARTED.
                                                                                                                                getSupportFragmentManager().setFragmentResultListener("ShowRateUs", this, new MainActivityCallbacks(this, 6));

                                                                                                                                // Every button uses MainClickListener with this
                                                                                                                                // activity and a distinct integer: 0 to 4 are set in
                                                                                                                                // setupMainButtons and 5 to 16 here.
                                                                                                                                binding.btnTapToLock.setOnClickListener(new MainClickListener(this, 8));
                                                                                                                                binding.btnShake.setOnClickListener(new MainClickListener(this, 9));
                                                                                                                                binding.btnClap.setOnClickListener(new MainClickListener(this, 10));
                                                                                                                                binding.btnRateus.setOnClickListener(new MainClickListener(this, 11));
                                                                                                                                binding.btnTap.setOnClickListener(new MainClickListener(this, 12));
                                                                                                                                binding.btnCamera.setOnClickListener(new MainClickListener(this, 13));
                                                                                                                                binding.btnInfo.setOnClickListener(new MainClickListener(this, 14));
                                                                                                                                binding.btnRainBow.setOnClickListener(new MainClickListener(this, 15));
                                                                                                                                binding.btnSpotAds.setOnClickListener(new MainClickListener(this, 16));
                                                                                                                                binding.btnInnerCircle.setOnClickListener(new MainClickListener(this, 5));
                                                                                                                                binding.btnRemoveAds.setOnClickListener(new MainClickListener(this, 6));
                                                                                                                                binding.btnGiftBox.setOnClickListener(new MainClickListener(this, 7));

                                                                                                                                getSupportFragmentManager().setFragmentResultListener("CallRemoveAds", this, new MainActivityCallbacks(this, 7));

                                                                                                                                new MyWidgetIntentReceiver();
                                                                                                                                // The back callback is enabled at once and bound to
                                                                                                                                // this lifecycle, so it is removed when the activity
                                                                                                                                // is destroyed.
                                                                                                                                OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new MainResultHandler(this, 3));
                                                                                                                                return;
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was missing. getResourceName turns the recorded id
        // into its full resource name, so the exception names exactly the first absent view, for
        // example btnClap.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Called only for configuration changes this activity handles itself. It resets the shared
     * banner when the width in dp moves by more than 50.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AdManager adManager = AdManager.instance;
        if (adManager != null) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Width in dp is the pixel width divided by density. For example, 1080 px at density
            // 2.625 is 411 dp, and after rotation 2340 px is 891 dp. The gap of 480 exceeds 50, so
            // the banner is reset.
            int widthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
            // Skipped while the manager is loading, so a load in progress is not cut off by a
            // rotation.
            if (adManager.adWidth != widthDp && Math.abs(adManager.adWidth - widthDp) > 50 && !adManager.loading) {
                adManager.adWidth = widthDp;
                // Clears the loading flag and last load time, then destroys and drops the current
                // banner, so the manager no longer holds a banner sized for the old width.
                adManager.loading = false;
                adManager.lastLoadTime = 0L;
                BaseAdView baseAdView = adManager.bannerView;
                if (baseAdView != null) {
                    baseAdView.destroy();
                }
                adManager.bannerView = null;
            }
        }
    }

    /**
     * Syncs the feature buttons with the stored unlock state and sets their click listeners. It
     * runs from onCreate and again on every onResume.
     */
    public final void setupMainButtons() {
        FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
        prefHelper.initPreferences(this);
        // When "AllFeaturesUnlock" is stored as true, the five features are written as unlocked
        // before the checks below read them.
        if (prefHelper.preferences.getBoolean("AllFeaturesUnlock", false)) {
            prefHelper.unlockProximity(this);
            prefHelper.unlockMap(this);
            prefHelper.unlockLed(this);
            prefHelper.unlockTap(this);
            prefHelper.unlockMorse(this);
        }
        if (AppHelpersKt.isPremium) {
            binding.btnRemoveAds.setVisibility(View.GONE);
        }

        binding.btnStrobe.setOnClickListener(new MainClickListener(this, 0));
        binding.btnScreenFlash.setOnClickListener(new MainClickListener(this, 1));

        boolean gpsEnabled = prefHelper.isMapUnlocked(this);
        // A button is activated when its feature is still locked. For example, an unlocked map
        // gives activated false. Unlike Morse and LED below, the map check does not consider
        // premium status.
        binding.btnScreenMap.setActivated(!gpsEnabled);
        binding.btnScreenMap.setSelected(false);
        binding.btnScreenMap.setOnClickListener(new MainClickListener(this, 2));

        boolean morseEnabled = prefHelper.isMorseUnlocked(this) || AppHelpersKt.isPremium;
        binding.btnMorse.setActivated(!morseEnabled);
        binding.btnMorse.setSelected(false);
        binding.btnMorse.setOnClickListener(new MainClickListener(this, 3));

        boolean ledEnabled = prefHelper.isLedUnlocked(this) || AppHelpersKt.isPremium;
        binding.btnDisplay.setActivated(!ledEnabled);
        binding.btnDisplay.setSelected(false);
        binding.btnDisplay.setOnClickListener(new MainClickListener(this, 4));
    }

    /**
     * Runs the first-run work and re-registers everything that onPause released. It launches the
     * pending coroutines, sets the language on a first launch, and schedules the torch and hint
     * tasks. It then restores button visuals, re-registers the proximity sensor, battery receiver
     * and detectors for the current mode, and refreshes visibility.
     */
    @Override
    public final void onResume() {
        super.onResume();
        setupMainButtons();

        // The flag is cleared before launching, so coroutine 1 starts once for each time onCreate
        // sets the flag.
        if (hasPendingSync) {
            hasPendingSync = false;
            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainStartupCoroutine(this, null, 1));
        }
        // This method does not clear these two flags, so while they stay true, coroutines 2 and 3
        // launch again on each resume.
        if (needsLanguageSync) {
            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainStartupCoroutine(this, null, 2));
        }
        if (pendingWidgetSync) {
            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainStartupCoroutine(this, null, 3));
        }

        // Language setup runs only on the first resume after a fresh create. Exceptions are caught
        // and dropped so the rest of onResume still runs.
        if (firstLaunch) {
            try {
                FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
                boolean isFlashlightSupported = prefHelper.isSplashScreen(this);
                boolean shouldSetLanguage = true;
                if (isFlashlightSupported) {
                    prefHelper.initPreferences(this);
                    // Read only when the flash check passes; otherwise shouldSetLanguage stays
                    // true and the language is set on every first launch.
                    shouldSetLanguage = prefHelper.preferences.getBoolean("IsHaveToSetLanguageByAppCompatDelegate1", true);
                }
                if (shouldSetLanguage) {
                    String languageCode = AppHelpersKt.setLanguage(this, AppHelpersKt.getSavedLanguage(this));
                    Locale currentLocale = AppCompatDelegate.getApplicationLocales().get(0);
                    String currentLanguage = currentLocale != null ? currentLocale.getLanguage() : null;
                    // The application locales are changed only when the saved code differs from
                    // the current first locale, or when no locale is set. For example, saved "fr"
                    // with current "en" triggers the change, while "en" with "en" does nothing.
                    // This matters because changing AppCompat application locales recreates
                    // activities.
                    if (currentLanguage == null || !currentLanguage.equals(languageCode)) {
                        Locale[] locales = {Locale.forLanguageTag(languageCode)};
                        LocaleList localeList = new LocaleList(locales);
                        AppCompatDelegate.setApplicationLocales(LocaleListCompat.wrap(localeList));
                    }

                    prefHelper.initPreferences(this);
                    SharedPreferences.Editor editor = prefHelper.preferences.edit();
                    // After a successful language pass the flag is written as false, so later
                    // first launches skip this block when the flash check passes.
                    editor.putBoolean("IsHaveToSetLanguageByAppCompatDelegate1", false);
                    editor.apply();
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }

        if (this.hasFlash) {
            // Task 0 is posted with a 150 ms delay on every resume where hasFlash is set, not only
            // the first.
            new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(this, 0), 150L);
            if (firstLaunch) {
                initFlashlight();
                new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(this, 3), 150L);
                CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainStartupCoroutine(this, null, 5));

                // Any earlier start task is cancelled before a new one is queued for 2000 ms, so
                // only one start task is ever pending on delayHandler.
                cancelDelayedStart();
                ActivityTask task = new ActivityTask(this, 4);
                pendingStartTask = task;
                delayHandler.postDelayed(task, 2000L);
            }

            // The gift hint is set up while fewer than 6 features are unlocked and the user is not
            // premium: a count of 5 schedules it, 6 does not. updateViewVisibility uses the same
            // test for the gift button.
            if (AppHelpersKt.featureUnlockCount < 6 && !AppHelpersKt.isPremium) {
                resetGiftAnimation();
                scheduleDelayedHint();
            }
        } else {
            // Without the flash check passing, the first resume writes "IsMigrateFromV327" as
            // true, initialises the torch and opens GDPRActivity. The isFinishing guard keeps a
            // finishing activity from launching it.
            if (firstLaunch && !isFinishing()) {
                FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
                prefHelper.initPreferences(this);
                SharedPreferences.Editor editor2 = prefHelper.preferences.edit();
                editor2.putBoolean("IsMigrateFromV327", true);
                editor2.apply();

                initFlashlight();
                Intent intent = new Intent(this, GDPRActivity.class);
                gdprLauncher.launch(intent);
            }
        }
        // Cleared after both branches, so every later resume of this process skips the first-run
        // work.
        firstLaunch = false;

        binding.btnStrobe.setBackgroundResource(R.drawable.strobe_button);
        binding.btnShake.setBackgroundResource(R.drawable.shake_button);
        binding.btnScreenMap.setBackgroundResource(R.drawable.map_button);
        binding.btnScreenFlash.setBackgroundResource(R.drawable.screen_flash_button);
        binding.btnClap.setBackgroundResource(R.drawable.clap_button);
        binding.btnTap.setBackgroundResource(R.drawable.tap_button);
        binding.btnMorse.setBackgroundResource(R.drawable.morse_button);
        binding.btnDisplay.setBackgroundResource(R.drawable.led_button);
        binding.btnCamera.setBackgroundResource(R.drawable.camera_button);
        binding.btnInfo.setBackgroundResource(R.drawable.info_button);
        // Stores a static reference to the inner circle button in AppHelpersKt.actionButton.
        AppHelpersKt.actionButton = binding.btnInnerCircle;

        FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
        // The proximity icon is made visible for premium users or once proximity is unlocked; its
        // selected state mirrors the stored proximity setting.
        if (AppHelpersKt.isPremium || prefHelper.isProximityUnlocked(this)) {
            binding.imgProximity.setVisibility(View.VISIBLE);
        }
        binding.imgProximity.setBackgroundResource(R.drawable.proxy_button);
        binding.imgProximity.setSelected(prefHelper.isProximity(this));

        // The sensor is looked up and registered on each resume while the setting is on. A device
        // with no proximity sensor gets null and is not registered.
        if (prefHelper.isProximity(this)) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            if (proximitySensor != null) {
                sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }

        // From API 34 the receiver is registered through ContextCompat with RECEIVER_NOT_EXPORTED;
        // older versions use the plain registerReceiver overload.
        if (Build.VERSION.SDK_INT >= 34) {
            ContextCompat.registerReceiver(this, batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        }

        // Rebuilt here because onPause may have set it to null while SHAKE was active.
        if (shakeDetector == null) {
            shakeDetector = new ShakeDetector(new DialogToggleAction(this, 1));
        }

        if (clapDetector == null) {
            clapDetector = CameraRecorder.lock.getInstance(this);
        }

        // Restarts only the detector that matches the current mode, mirroring the stops in
        // onPause, so a SHAKE or CLAP session continues after the screen returns.
        if (activeFeature.getValue() == FlashMode.SHAKE && shakeDetector != null) {
            shakeDetector.register(this);
        }
        if (activeFeature.getValue() == FlashMode.CLAP) {
            startClapDetection();
        }
        prefHelper.updateState(this);
        if (bannerController != null) {
            bannerController.trackScreen("home");
        }

        // The banner container is shown or hidden from the showBannerAds flag on each resume,
        // before the gift and rate-us buttons are refreshed.
        binding.bannerAdConstraintLayout.setVisibility(AppHelpersKt.showBannerAds ? View.VISIBLE : View.GONE);
        updateViewVisibility();
    }

    /**
     * Shows the gift button while fewer than 6 features are unlocked and the user is not premium.
     * Rate-us is shown only when "IsDoNotShowAgainRateUs" is false, launchCount is even and the
     * user is not premium: a count of 8 shows it, 9 hides it.
     */
    public final void updateViewVisibility() {
        binding.btnGiftBox.setVisibility(AppHelpersKt.featureUnlockCount < 6 && !AppHelpersKt.isPremium ? View.VISIBLE : View.GONE);
        FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
        prefHelper.initPreferences(this);
        SharedPreferences preferences = prefHelper.preferences;
        binding.btnRateus.setVisibility(!preferences.getBoolean("IsDoNotShowAgainRateUs", false) && AppHelpersKt.launchCount % 2 == 0 && !AppHelpersKt.isPremium ? View.VISIBLE : View.GONE);
    }

    /**
     * Treats a reading below the sensor's maximum range as near. For example, with a maximum of
     * 5.0, a reading of 0 is near and 5.0 is far. A near reading shows the dialog and flips the
     * torch, and a later far reading dismisses it and flips the torch again. Readings that repeat
     * the current state are ignored through isProximityDialogShown.
     */
    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent != null) {
            Sensor sensor;
            // Readings are also ignored once the proximity setting is off, even if the listener is
            // still registered.
            if ((sensor = sensorEvent.sensor) != null && sensor.getType() == Sensor.TYPE_PROXIMITY && AppHelpersKt.prefHelper.isProximity(this)) {
                if (sensorEvent.values[0] < sensorEvent.sensor.getMaximumRange()) {
                    if (!this.isProximityDialogShown) {
                        if (this.proximityDialog == null) {
                            this.proximityDialog = new ScreenDialog(this, R.style.Theme_Gangully, 0);
                        }
                        if (this.proximityDialog != null) {
                            this.proximityDialog.show();
                        }
                        this.isProximityDialogShown = true;
                        // Flipping rather than forcing a state means a near then far pair returns
                        // the torch to where it started, unless something else changed it in
                        // between.
                        if (FlashlightController.torchEnabled) {
                            FlashlightController.turnOff(this);
                        } else {
                            FlashlightController.turnOn(this);
                        }
                    }
                } else if (this.isProximityDialogShown) {
                    if (this.proximityDialog != null) {
                        this.proximityDialog.dismiss();
                    }
                    this.isProximityDialogShown = false;
                    if (FlashlightController.torchEnabled) {
                        FlashlightController.turnOff(this);
                    } else {
                        FlashlightController.turnOn(this);
                    }
                }
            }
        }
    }

    /**
     * Copies the stored "isAskPermission" flag into AppHelpersKt.isFlashOn, which onPostResume
     * reads. It launches coroutine 4 when needsStartSync is set, starts NewService if it is not
     * running, and builds a new permission dialog.
     */
    @Override
    public final void onStart() {
        super.onStart();

        FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
        prefHelper.initPreferences(this);
        AppHelpersKt.isFlashOn = prefHelper.preferences.getBoolean("isAskPermission", false);

        if (needsStartSync) {
            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainStartupCoroutine(this, null, 4));
        }

        try {
            if (!AppHelpersKt.isServiceRunning(this)) {
                Intent serviceIntent = new Intent(this, NewService.class);
                // From Android O the service is started with startForegroundService, which
                // requires the service to call startForeground soon afterwards. Any exception from
                // starting the service is swallowed so onStart continues.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(this, serviceIntent);
                } else {
                    startService(serviceIntent);
                }
            }
        } catch (Exception e) {
        }
        // A new dialog replaces the previous one on every start, so startSosMode always uses one
        // built for the current start.
        permissionDialog = new WhiteScreenDialog(this, false);
    }

    /**
     * Removes the pending 2000 ms start task, if any, and sets the field to null; calling it again
     * when nothing is pending does nothing.
     */
    public final void cancelDelayedStart() {
        if (pendingStartTask != null) {
            delayHandler.removeCallbacks(pendingStartTask);
            pendingStartTask = null;
        }
    }

    /**
     * Stops what was registered in onResume. When the activity is finishing it also stops SOS and
     * turns the torch off. The receiver is unregistered on every pause, and an
     * IllegalArgumentException from a receiver that is not registered is caught and printed.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (isFinishing()) {
            if (FlashlightHelper.running) {
                FlashlightHelper.toggleFlashlight(this, new SosCallback(this));
            }
            if (FlashlightController.torchEnabled) {
                FlashlightController.setTorch(null, this, false);
            }
        }

        try {
            unregisterReceiver(batteryReceiver);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        // Clap detection is stopped only when CLAP is the active mode, and the shake detector is
        // unregistered and dropped only when SHAKE is, so onResume can restart the same mode.
        if (clapDetector != null && activeFeature.getValue() == FlashMode.CLAP) {
            stopClapDetection();
        }
        if (shakeDetector != null && activeFeature.getValue() == FlashMode.SHAKE) {
            if (shakeDetector != null) {
                shakeDetector.unregister(this);
            }
            shakeDetector = null;
        }
        if (pendingDialog != null && pendingDialog.isShowing()) {
            pendingDialog.dismiss();
            binding.btnStrobe.setSelected(false);
        }
        // The proximity dialog and listener are released under the same setting check that
        // onResume used to register them.
        if (AppHelpersKt.prefHelper.isProximity(this)) {
            if (proximityDialog != null) {
                proximityDialog.dismiss();
            }
            try {
                if (sensorManager != null) {
                    sensorManager.unregisterListener(this, proximitySensor);
                }
            } catch (Exception e) {
            }
        }

        RemoteViews widgetViews = MyWidgetProvider.remoteViews;
        // The home-screen widget is updated each time the activity pauses.
        ViewFinder.updateWidget(this);

        // The start and hint tasks are cancelled so neither runs while the activity is paused;
        // onResume schedules them again.
        cancelDelayedStart();
        resetGiftAnimation();
    }

    /**
     * Stops the work tied to the current mode. A pending strobe job is always stopped first. A
     * null mode returns early, because a switch on a null enum throws NullPointerException. Shake
     * only unregisters and keeps its detector, CLAP fully stops detection, SOS toggles only while
     * it is running, SCREEN_FLASH dismisses both dialogs, and FLASH only logs.
     */
    public final void stopActiveFeatures() {
        if (AppHelpersKt.isPremiumPending) {
            AppHelpersKt.isPremiumPending = false;
            StrobeJob sharedAd = StrobeLightActivity.sharedAd;
            if (sharedAd != null) {
                sharedAd.stop();
            }
            StrobeLightActivity.sharedAd = null;
        }
        FlashMode activeState = (FlashMode) activeFeature.getValue();
        Log.e("MainActivity", "Stopping active features. Current state: " + activeState);

        if (activeState == null) {
            Log.e("MainActivity", "No active features to stop");
            return;
        }
        switch (activeState) {
            case SHAKE:
                if (shakeDetector != null) shakeDetector.unregister(this);
                break;

            case CLAP:
                stopClapDetection();
                return;

            case SOS:
                if (FlashlightHelper.running) {
                    FlashlightHelper.toggleFlashlight(this, new SosCallback(this));
                    return;
                }
                break;

            case SCREEN_FLASH:
                Log.d("MainActivity", "Stopping screen flash");
                if (screenFlashDialog != null) screenFlashDialog.dismiss();
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                    return;
                }
                break;

            case FLASH:
                Log.e("MainActivity", "Stopping flashlight");
                return;

            case STROBE:
                if (AppHelpersKt.isPremiumPending) {
                    AppHelpersKt.isPremiumPending = false;
                    StrobeJob sharedAd = StrobeLightActivity.sharedAd;
                    if (sharedAd != null) sharedAd.stop();
                    StrobeLightActivity.sharedAd = null;
                    return;
                }
                break;

            default:
                Log.e("MainActivity", "No active features to stop");
                return;
        }
    }

    /**
     * Required by SensorEventListener; accuracy changes need no action here.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Turns the torch on with flashCallback when FlashlightController reports it available.
     * Otherwise it shows the NEED_FLASHLIGHT message and deselects the inner circle button.
     */
    public final void initFlashlight() {
        Log.e("WER1", "Initializing flashlight");
        if (FlashlightController.isAvailable(this)) {
            FlashlightController.setTorch(flashCallback, this, true);
        } else {
            AppHelpersKt.showDialog(getSupportFragmentManager(), AppMessage.NEED_FLASHLIGHT);
            binding.btnInnerCircle.setSelected(false);
        }
    }

    /**
     * Maps the torch state to a mode: true becomes FLASH and false becomes NONE. The observer from
     * onCreate then reacts to the change. setValue must run on the main thread, or LiveData
     * throws.
     */
    public final void updateFlashlightButtonUI(boolean isFlashOn) {
        Log.e("WER1", "updateFlashlightButtonUI called with isOn: " + isFlashOn);
        if (isFlashOn) {
            activeFeature.setValue(FlashMode.FLASH);
        } else {
            activeFeature.setValue(FlashMode.NONE);
        }
    }

    /**
     * Records "sos" and "main" in the shared selection fields before acting. Without a flash it
     * shows permissionDialog, which needs onStart to have built it. Otherwise it toggles SOS
     * through FlashlightHelper.
     */
    public final void startSosMode() {
        AppHelpersKt.selectedFeature = "sos";
        AppHelpersKt.sourceScreen = "main";
        if (!FlashlightController.hasFlash(this)) {
            permissionDialog.show();
        } else {
            FlashlightHelper.toggleFlashlight(this, new SosCallback(this));
        }
    }

    /**
     * Removes any queued hint task, clears the animation flag and returns the gift animation to
     * frame 0. Calling it repeatedly has the same effect as calling it once.
     */
    public final void resetGiftAnimation() {
        if (pendingHintTask != null) {
            mainHandler.removeCallbacks(pendingHintTask);
        }
        pendingHintTask = null;
        isAnimating = false;
        LottieAnimationView giftBox = binding.btnGiftBox;
        giftBox.cancelAnimation();

        binding.btnGiftBox.setProgress(0.0f);
    }

    /**
     * Turns the torch off only if clap mode is active and the torch is on. It then stops this
     * activity's recorder and, while holding CameraRecorder.lock, stops and clears the shared
     * instance, so concurrent calls do not stop it twice.
     */
    public final void stopClapDetection() {
        if (activeFeature.getValue() == FlashMode.CLAP && FlashlightController.torchEnabled) {
            FlashlightController.turnOff(this);
        }
        if (clapDetector != null) {
            clapDetector.stopRecording();
            synchronized (CameraRecorder.lock) {
                CameraRecorder instance = CameraRecorder.instance;
                if (instance != null) {
                    instance.stopRecording();
                }
                CameraRecorder.instance = null;
            }
            clapDetector = null;
        }
    }

    /**
     * Marks the camera button selected and sets the mode to NONE before launching the camera
     * screen, whose result goes to cameraScreenLauncher.
     */
    public final void openCameraScreen() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        AppHelpersKt.playOnSound(MainActivity.this);
        binding.btnCamera.setSelected(true);
        activeFeature.setValue(FlashMode.NONE);

        Intent intent = new Intent(this, CameraScreenActivity.class);
        cameraScreenLauncher.launch(intent);
        progressDialog.dismiss();
    }

    /**
     * Gets a recorder if needed, installs the clap listener and resets it. If a start is in
     * progress, it schedules one retry after 500 ms unless a retry is already queued, in which
     * case nothing more happens. If the recorder is already running, it only turns listening on.
     * Otherwise it resets again and turns listening on.
     */
    public final void startClapDetection() {
        if (clapDetector == null) {
            clapDetector = CameraRecorder.lock.getInstance(this);
        }
        CameraRecorder recorder = clapDetector;
        if (recorder != null) {
            MainActivityHolder clapCallback = new MainActivityHolder(this);
            CameraRecorder.listener.set(clapCallback);
            recorder.resetState();
            AtomicBoolean isListening = recorder.isListening;
            if (CameraRecorder.isStarting.get()) {
                // A start is already in progress: retry once it has had time to finish
                if (recorder.startTask == null) {
                    Runnable startTask = recorder.startTask = new RecorderTask(recorder, 2);
                    recorder.handler.postDelayed(startTask, 500L);
                    return;
                }
            } else {
                if (recorder.isRunning.get()) {
                    isListening.set(true);
                    return;
                }
                recorder.resetState();
                isListening.set(true);
            }
        }
    }

    /**
     * Any earlier hint is removed before a new one is queued, so only the latest 5000 ms hint can
     * run.
     */
    public final void scheduleDelayedHint() {
        if (pendingHintTask != null) {
            mainHandler.removeCallbacks(pendingHintTask);
        }
        pendingHintTask = new ActivityTask(this, 2);
        mainHandler.postDelayed(pendingHintTask, 5000L);
    }

    /**
     * Hides the remove-ads, gift and spot-ads views only for premium users. It never shows them
     * again, and any exception is ignored.
     */
    public final void hideAdViews() {
        try {
            if (AppHelpersKt.isPremium) {
                binding.btnRemoveAds.setVisibility(View.GONE);
                binding.btnGiftBox.setVisibility(View.GONE);
                binding.btnSpotAds.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs after onResume. The ad task is posted after 200 ms when ads are enabled; otherwise the
     * spot-ads button is hidden at once. Task 6 is posted after 1000 ms only when the permission
     * check fails and the flag read in onStart is set.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();

        if (AppHelpersKt.showAds) {
            new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(this, 1), 200L);
        } else {
            binding.btnSpotAds.setVisibility(View.GONE);
        }
        if (!MathUtils.hasPermission(this) && AppHelpersKt.isFlashOn) {
            new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(this, 6), 1000L);
        }
    }

    /**
     * Releases shared state that outlives the activity. The strobe job is stopped and the torch
     * turned off unless touch lock is on. Ad singletons are reset only when finishing. The SOS
     * job, clap recorder, service, receiver, sensor, spotlight, sound and gift animation are
     * always released.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (AppHelpersKt.isPremiumPending) {
            AppHelpersKt.isPremiumPending = false;

            StrobeJob sharedAd = StrobeLightActivity.sharedAd;
            if (sharedAd != null) {
                sharedAd.stop();
            }

            StrobeLightActivity.sharedAd = null;
        }

        // The torch is left on when touch lock is active; otherwise a torch this activity turned
        // on is switched off.
        if (FlashlightController.torchEnabled && hasFlash && !AppHelpersKt.isTouchLocked) {
            FlashlightController.turnOff(this);
        }

        try {
            // Ad managers are static singletons, so they are reset and set to null only when the
            // activity is really finishing, not on a configuration recreate.
            if (isFinishing()) {
                // Ad cleanups
                RewardedAdLoader rewardedAdLoader = RewardedAdLoader.instance;
                if (rewardedAdLoader != null) {
                    rewardedAdLoader.loading = false;
                    rewardedAdLoader.rewardedAd = null;
                }
                RewardedAdLoader.instance = null;

                AdManager adManager = AdManager.instance;
                if (adManager != null) {
                    // The banner manager goes back to 3 retries and a zero load time, and its
                    // banner is destroyed; the native manager below is reset to 3 remaining loads
                    // the same way.
                    adManager.retryCount = 3;
                    adManager.lastLoadTime = 0L;
                    adManager.loading = false;
                    BaseAdView bannerView = adManager.bannerView;
                    if (bannerView != null) {
                        bannerView.destroy();
                    }
                    adManager.bannerView = null;
                    PromoHelper.bannerApp = null;
                }
                AdManager.instance = null;

                // AdHolder.enabled is set back to true and the current holder is deactivated, its
                // target cleared and the instance dropped.
                AdHolder.enabled = true;

                AdHolder adHolder = AdHolder.INSTANCE;
                if (adHolder != null) {
                    adHolder.active = false;
                    adHolder.target = null;
                }
                AdHolder.INSTANCE = null;

                NativeAdManager nativeAdManager = NativeAdManager.instance;
                if (nativeAdManager != null) {
                    nativeAdManager.remainingLoads = 3;
                    nativeAdManager.lastLoadTime = 0L;
                    nativeAdManager.isLoading = false;
                    NativeAd nativeAd = nativeAdManager.nativeAd;
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    nativeAdManager.nativeAd = null;
                    PromoHelper.nativeApp = null;
                }
                NativeAdManager.instance = null;
            }
        } catch (Exception ignored) {
        }
        // SOS mode cleanup
        if (FlashlightHelper.running) {
            Job job = FlashlightHelper.job;
            if (job != null) {
                // Cancelling the SOS job stops its coroutine. The torch is then turned off if
                // still on and running is cleared, so FlashlightHelper reports SOS as stopped.
                job.cancel((CancellationException) null);
            }
            FlashlightHelper.job = null;

            if (FlashlightController.torchEnabled) {
                FlashlightController.setTorch(null, this, false);
            }

            FlashlightHelper.running = false;
        }

        // Clap mode cleanup
        if (clapDetector != null) {
            clapDetector.stopRecording();
            synchronized (CameraRecorder.lock) {
                CameraRecorder instance = CameraRecorder.instance;
                if (instance != null) {
                    instance.stopRecording();
                }
                CameraRecorder.instance = null;
            }
            clapDetector = null;
        }
        // The service started in onStart is stopped when it is still running.
        if (AppHelpersKt.isServiceRunning(this)) {
            stopService(new Intent(this, NewService.class));
        }

        // Sensor cleanup
        try {
            // The receiver is unregistered again here; an IllegalArgumentException from a receiver
            // that is no longer registered is caught and printed.
            unregisterReceiver(batteryReceiver);

            if (sensorManager != null) {
                sensorManager.unregisterListener(this, proximitySensor);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        cancelDelayedStart();

        // Spotlight cleanup
        if (spotlightController != null) {
            // The spotlight is hidden before the reference is dropped.
            spotlightController.hideSpotlight();
        }
        spotlightController = null;

        // Media cleanup
        MediaPlayer onSound = AppHelpersKt.onSound;
        // The shared sound is stopped if playing, then released and set to null, so later code
        // must load it again before playing.
        if (onSound != null) {
            if (onSound.isPlaying()) {
                onSound.stop();
            }
            onSound.release();
            AppHelpersKt.onSound = null;
        }

        // Removes any queued hint so it cannot run against a destroyed activity.
        resetGiftAnimation();
    }
}
