/*
 * Shows a user's message as a large scrolling LED-style text: a settings screen collects the
 * message, colour, scroll direction, speed and font size, and a full-screen container displays the
 * result. The settings live in a ConfigViewModel that the listeners wired in onCreate write into,
 * and the static helpers read back to style the full-screen TextView. The fields
 * isLedScreenActive, marqueeTextView and dotImageView hold the full-screen state; exitFullscreen
 * clears them, so the marquee helpers stop early until they are set again. onCreate must finish
 * building binding before any other method runs, because every other method dereferences it
 * without a null check.
 */
package com.briletia.flashlight.ui.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.flashlight.CallbackFunction;
import kotlin.jvm.functions.Function1;
import app.flashlight.TaskDispatcher;

import adapters.ColorAdapter;

import analytics.AnalyticsTracker;

import ads.AdManager;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import app.callbacks.CallbackDispatcher;
import app.callbacks.DispatchRunnable;
import app.callbacks.RadioCheckListener;
import app.callbacks.LedScreenRunnable;
import app.callbacks.LazyValueProvider;
import app.callbacks.PipelineRunnable;
import app.callbacks.LedScreenClickListener;
import app.callbacks.LayoutWidthUpdater;
import app.callbacks.LedLayoutListener;
import app.callbacks.TextChangeWatcher;
import app.callbacks.LedSeekBarListener;
import app.callbacks.WindowUtils;
import app.callbacks.LedScreenSetupCoroutine;
import app.callbacks.ToggleState;
import callbacks.ViewModelProducer;

import com.bumptech.glide.Glide;

import com.briletia.flashlight.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import databinding.ActivityLedscreenBinding;

import java.util.List;

import morse.ConfigViewModel;
import morse.TextDirection;

/**
 * Holds the screen's state in public fields so the callback classes constructed with this activity
 * can reach it.
 */
public final class LEDScreenActivity extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;
    /**
     * The three producers fill ViewModelLazy's store, factory and creation-extras slots in that
     * order, and the model is created on the first getViewModel call.
     */
    public final ViewModelLazy viewModel;
    public ActivityLedscreenBinding binding;
    /**
     * -1f is the window's "no brightness override" value, so it doubles as the marker that no
     * original brightness has been saved.
     */
    public float originalBrightness = -1f;
    /**
     * Read by onConfigurationChanged and onResume to tell full-screen mode from the settings
     * screen; exitFullscreen sets it back to false.
     */
    public boolean isLedScreenActive = false;
    public AnalyticsTracker bannerAdManager;
    /**
     * Full-screen TextView in use while LED mode runs; null outside it, which turns animateMarquee
     * and updateMarqueeText into no-ops.
     */
    public TextView marqueeTextView;
    public ImageView dotImageView;
    public boolean isLandscape = false;
    public Job textUpdateJob;
    /**
     * Cancelled by fadeOutPreview before the preview fades, so the coroutine cannot keep changing
     * the preview during the fade.
     */
    public Job animationJob;
    /**
     * Together with maxTextSize and textScaleFactor, this maps the user's text size to the
     * full-screen size in updateMarqueeText.
     */
    public final float minTextSize = 150f;
    public final float maxTextSize = 300f;
    public final float textScaleFactor = 2.5f;
    /**
     * Kept so onDestroy can detach exactly this watcher from the message field.
     */
    public TextChangeWatcher messageTextWatcher; // store TextWatcher to remove later
    /**
     * Resolved on first getValue in onCreate, which then reads it twice; later reads return the
     * same RecyclerView.
     */
    public final Lazy colorRecyclerViewLazy = LazyKt.lazy(new LazyValueProvider(0, this));
    /**
     * Registered with the back-press dispatcher in onCreate.
     */
    public final ToggleState backPressedCallback = new ToggleState(1, this);
    /**
     * onDestroy and exitFullscreen remove any pending post of this runnable from the preview
     * TextView.
     */
    public final PipelineRunnable marqueeRunnable = new PipelineRunnable(this);

    public LEDScreenActivity() {
        // Only builds the lazy holder; no view model exists until getViewModel is first called.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConfigViewModel.class), new ViewModelProducer(this, 1), new ViewModelProducer(this, 0), new ViewModelProducer(this, 2));
    }

    /**
     * Static so callback classes can start the scroll with only an activity reference.
     */
    public static void animateMarquee(final LEDScreenActivity activity) {
        TextView marqueeTv = activity.marqueeTextView;
        // Nothing to animate once exitFullscreen has cleared the full-screen view.
        if (marqueeTv == null) return;

        ActivityLedscreenBinding binding = activity.binding;
        ConstraintLayout parent = (ConstraintLayout) binding.fullscreenContainer;
        // Stops any running animation first, so the new run does not stack on an old one.
        marqueeTv.clearAnimation();

        // The work is queued on the view's message queue and runs later on the UI thread, with the
        // full-screen container passed as the parent it moves within.
        marqueeTv.post(new DispatchRunnable(activity, parent, marqueeTv, 0));
    }

    /**
     * Fades the settings-screen preview out before its end action runs.
     */
    public static void fadeOutPreview(final LEDScreenActivity activity) {
        Job job = activity.animationJob;
        // Passing null cancels the job with the default cancellation cause.
        if (job != null) job.cancel((java.util.concurrent.CancellationException) null);
        ActivityLedscreenBinding binding = activity.binding;
        // The end action runs only after the 80 ms alpha fade to 0 completes.
        binding.marqueeTextView.animate().alpha(0f).setDuration(80).withEndAction(new LedScreenRunnable(activity, 0)).start();
    }

    /**
     * Copies the preview's text and the view model's colour and size onto the full-screen
     * TextView, then defers a width update.
     */
    public static void updateMarqueeText(final LEDScreenActivity activity) {
        final TextView tv = activity.marqueeTextView;
        if (tv == null) return;

        ActivityLedscreenBinding binding = activity.binding;
        final String rawInput = binding.marqueeTextView.getText().toString();
        // An empty preview falls back to the view model's hint, so the full-screen view is never
        // blank.
        final String text = rawInput.isEmpty() ? (String) activity.getViewModel().hint.getValue() : rawInput;

        tv.setText(text);
        tv.setTextColor(((Number) activity.getViewModel().color.getValue()).intValue());

        final float userSize = ((Number) activity.getViewModel().textSize.getValue()).floatValue();
        // Scales by 2.5 and clamps to 150..300: a size of 50 gives 125, raised to 150; 80 gives
        // 200, kept; 130 gives 325, cut to 300.
        final float scaledSize = RangesKt.coerceIn(userSize * activity.textScaleFactor, activity.minTextSize, activity.maxTextSize);
        tv.setTextSize(scaledSize);

        // Single line with no ellipsis and unlimited width keeps the whole message on one line for
        // scrolling instead of truncating it.
        tv.setSingleLine();
        tv.setEllipsize(null);
        tv.setSelected(false);
        tv.setFocusable(true);
        tv.setFocusableInTouchMode(true);
        tv.setGravity(Gravity.CENTER);
        tv.setMaxWidth(Integer.MAX_VALUE);
        tv.setMaxLines(1);

        // Queued so it runs after the text and size changes above have been applied.
        tv.post(new LayoutWidthUpdater(tv, 0));
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The ad manager is a shared instance that may not exist yet, hence the null check.
        AdManager adManager = AdManager.instance;
        if (adManager != null) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int adWidthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            // Converts the screen width from pixels to dp: 1080 px at density 2.75 gives 392 dp.
            int adWidth = (int) (adWidthPixels / density);
            // Resets only on a change of more than 50 dp: rotating from 392 dp to 850 dp differs
            // by 458, so the banner is rebuilt; a 30 dp change keeps it.
            if (adManager.adWidth != adWidth && Math.abs(adManager.adWidth - adWidth) > 50) {
                // A load already in progress is left alone rather than torn down mid-request.
                if (!adManager.loading) {
                    adManager.adWidth = adWidth;
                    adManager.loading = false;
                    // Zeroing the last load time and dropping the banner view leave nothing cached
                    // at the old width.
                    adManager.lastLoadTime = 0L;
                    if (adManager.bannerView != null) {
                        adManager.bannerView.destroy();
                    }
                    adManager.bannerView = null;
                }
            }
        }
        // Recomputed on every configuration change so later layout code sees the current
        // orientation.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // In full-screen mode the listener runs after the container is laid out at the new
        // orientation's size.
        if (isLedScreenActive)
            ((ConstraintLayout) binding.fullscreenContainer).getViewTreeObserver().addOnGlobalLayoutListener(new LedLayoutListener(this, 0));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Builds the view hierarchy by hand, wires every control to the view model and seeds the
        // model from the controls' starting values.
        super.onCreate(bundle);

        // Called before the content view exists.
        WindowUtils.openWithFade(this);
        // Both scrims in each style are the same opaque dark grey, so the bar background colour is
        // the same whichever mode the third argument's function reports.
        EdgeToEdge.enable(this, SystemBarStyle.auto(Color.argb(255, 21, 21, 21), Color.argb(255, 21, 21, 21), (Function1) new CallbackFunction(2)), SystemBarStyle.auto(Color.argb(255, 21, 21, 21), Color.argb(255, 21, 21, 21), (Function1) new CallbackFunction(2)));

        // Inflated without a parent; the root is cast to FrameLayout below and becomes the content
        // view.
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_ledscreen, null, false);
        // i always holds the ID of the view being looked up, so when any lookup returns null the
        // code drops out of the nesting with that ID still in i.
        int i = R.id.animationDirectionRadioGroup;
        RadioGroup radioGroup = ViewBindings.findChildViewById(inflate, i);
        if (radioGroup != null) {
            i = R.id.bannerAdConstraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, i);
            if (constraintLayout != null) {
                i = R.id.bannerAdLineView;
                View findChildViewById = ViewBindings.findChildViewById(inflate, i);
                if (findChildViewById != null) {
                    i = R.id.btn_close;
                    ImageView imageView = ViewBindings.findChildViewById(inflate, i);
                    if (imageView != null) {
                        i = R.id.colorRecyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, i);
                        if (recyclerView != null) {
                            FrameLayout frameLayout = (FrameLayout) inflate;
                            i = R.id.decreaseFontSizeButton;
                            // Some views are only checked for presence and not kept, because the
                            // binding constructor does not take them.
                            if (ViewBindings.findChildViewById(inflate, i) != null) {
                                i = R.id.displaySection;
                                ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(inflate, i);
                                if (constraintLayout2 != null) {
                                    i = R.id.dotImageView;
                                    ImageView imageView2 = ViewBindings.findChildViewById(inflate, i);
                                    if (imageView2 != null) {
                                        i = R.id.dotImageViewLandScape;
                                        ImageView imageView3 = ViewBindings.findChildViewById(inflate, i);
                                        if (imageView3 != null) {
                                            i = R.id.fontSizeSeekBar;
                                            SeekBar seekBar = ViewBindings.findChildViewById(inflate, i);
                                            if (seekBar != null) {
                                                i = R.id.fullscreenContainer;
                                                ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(inflate, i);
                                                if (constraintLayout3 != null) {
                                                    i = R.id.guideline;
                                                    Guideline guideline = ViewBindings.findChildViewById(inflate, i);
                                                    if (guideline != null) {
                                                        i = R.id.header_constraint_layout;
                                                        RelativeLayout relativeLayout = ViewBindings.findChildViewById(inflate, i);
                                                        if (relativeLayout != null) {
                                                            i = R.id.imgBack;
                                                            ImageView imageView4 = ViewBindings.findChildViewById(inflate, i);
                                                            if (imageView4 != null) {
                                                                i = R.id.increaseFontSizeButton;
                                                                if (ViewBindings.findChildViewById(inflate, i) != null) {
                                                                    i = R.id.leftToRightRadioButton;
                                                                    if (ViewBindings.findChildViewById(inflate, i) != null) {
                                                                        i = R.id.liveBannerAdRelativeLayout;
                                                                        RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(inflate, i);
                                                                        if (relativeLayout2 != null) {
                                                                            i = R.id.marqueeTextView;
                                                                            TextView textView = ViewBindings.findChildViewById(inflate, i);
                                                                            if (textView != null) {
                                                                                i = R.id.marqueeTextViewLandScape;
                                                                                TextView textView2 = ViewBindings.findChildViewById(inflate, i);
                                                                                if (textView2 != null) {
                                                                                    i = R.id.messageEditText;
                                                                                    EditText editText = ViewBindings.findChildViewById(inflate, i);
                                                                                    if (editText != null) {
                                                                                        i = R.id.rightToLeftRadioButton;
                                                                                        RadioButton radioButton = ViewBindings.findChildViewById(inflate, i);
                                                                                        if (radioButton != null) {
                                                                                            i = R.id.settingsContainer;
                                                                                            ScrollView scrollView = ViewBindings.findChildViewById(inflate, i);
                                                                                            if (scrollView != null) {
                                                                                                i = R.id.speedSeekBar;
                                                                                                SeekBar seekBar2 = ViewBindings.findChildViewById(inflate, i);
                                                                                                if (seekBar2 != null) {
                                                                                                    i = R.id.startButton;
                                                                                                    Button button = ViewBindings.findChildViewById(inflate, i);
                                                                                                    if (button != null) {
                                                                                                        i = R.id.staticBannerAdImageView;
                                                                                                        ImageView imageView5 = ViewBindings.findChildViewById(inflate, i);
                                                                                                        if (imageView5 != null) {
                                                                                                            i = R.id.toolbar;
                                                                                                            Toolbar toolbar = ViewBindings.findChildViewById(inflate, i);
                                                                                                            if (toolbar != null) {
                                                                                                                i = R.id.txtTitle;
                                                                                                                if (ViewBindings.findChildViewById(inflate, i) != null) {
                                                                                                                    // The root frame is passed twice, once as the root
                                                                                                                    // and once as a named container.
                                                                                                                    binding = new ActivityLedscreenBinding(frameLayout, radioGroup, constraintLayout, findChildViewById, imageView, recyclerView, frameLayout, constraintLayout2, imageView2, imageView3, seekBar, constraintLayout3, imageView4, relativeLayout2, textView, textView2, editText, radioButton, scrollView, seekBar2, button, imageView5, toolbar);
                                                                                                                    // Set only after every required view has been found,
                                                                                                                    // so a missing view throws before anything is shown.
                                                                                                                    this.setContentView(frameLayout);

                                                                                                                    FrameLayout frameLayout2 = (FrameLayout) binding.containerLedScreen;
                                                                                                                    // Insets go to the LED container because
                                                                                                                    // edge-to-edge drawing was enabled above.
                                                                                                                    WindowUtils.applyWindowInsets(frameLayout2);

                                                                                                                    // Glide loads the LED drawable into the preview's
                                                                                                                    // dot image.
                                                                                                                    Glide.with(this).load(R.drawable.led_screen).into(binding.dotImageView);
                                                                                                                    int orientation = getResources().getConfiguration().orientation;
                                                                                                                    // Seeds the orientation flag that
                                                                                                                    // onConfigurationChanged keeps updated later.
                                                                                                                    isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

                                                                                                                    ((EditText) binding.messageEditText).setHint(R.string.txt_enter_msg);
                                                                                                                    // The same string serves as the preview's starting
                                                                                                                    // text and as the view model's hint.
                                                                                                                    String defaultText = getString(R.string.morse_help);

                                                                                                                    binding.marqueeTextView.setText(defaultText);

                                                                                                                    // Set hint in viewmodel
                                                                                                                    getViewModel().hintState.setValue(defaultText);

                                                                                                                    // Unlimited width and ems with no ellipsis keep a
                                                                                                                    // long message on one line instead of wrapping or
                                                                                                                    // trimming it.
                                                                                                                    binding.marqueeTextView.setMaxWidth(Integer.MAX_VALUE);
                                                                                                                    binding.marqueeTextView.setMaxEms(Integer.MAX_VALUE);
                                                                                                                    binding.marqueeTextView.setEllipsize(null);
                                                                                                                    binding.marqueeTextView.setSingleLine(true);
                                                                                                                    binding.marqueeTextView.setMaxLines(1);

                                                                                                                    TextView textView3 = binding.marqueeTextView;
                                                                                                                    textView3.setSingleLine();
                                                                                                                    textView3.setEllipsize(null);
                                                                                                                    textView3.setSelected(false);
                                                                                                                    // This red is applied again below through
                                                                                                                    // defaultColor, which resolves to the same "#FF0000"
                                                                                                                    // value.
                                                                                                                    textView3.setTextColor(Color.parseColor("#FF0000"));
                                                                                                                    textView3.setFocusable(true);
                                                                                                                    textView3.setFocusableInTouchMode(true);
                                                                                                                    textView3.setGravity(8388627);
                                                                                                                    textView3.setMaxWidth(Integer.MAX_VALUE);
                                                                                                                    textView3.setMaxLines(1);

                                                                                                                    // Queued so the width update runs after this styling
                                                                                                                    // has been applied.
                                                                                                                    textView3.post(new LayoutWidthUpdater(textView3, 1));

                                                                                                                    // Order matters: the adapter shows the colours in
                                                                                                                    // this order, and index 1 is the default.
                                                                                                                    List<String> colors = CollectionsKt.listOf(new String[]{"#FFFFFF", "#FF0000", "#00FF00", "#0000FF", "#FFFF00", "#800080"});
                                                                                                                    // colors.get(1) is "#FF0000", so the preview text
                                                                                                                    // and the view model both start with that colour.
                                                                                                                    int defaultColor = Color.parseColor(colors.get(1));

                                                                                                                    binding.marqueeTextView.setTextColor(defaultColor);
                                                                                                                    // Storing it in the view model keeps later reads,
                                                                                                                    // such as updateMarqueeText, in step with what the
                                                                                                                    // preview shows.
                                                                                                                    getViewModel().colorState.setValue(defaultColor);

                                                                                                                    CallbackDispatcher onSelected = new CallbackDispatcher(1, this);
                                                                                                                    ColorAdapter adapter = new ColorAdapter(colors, onSelected);

                                                                                                                    ((RecyclerView) colorRecyclerViewLazy.getValue()).setLayoutManager(new LinearLayoutManager(this, 0, false));
                                                                                                                    ((RecyclerView) colorRecyclerViewLazy.getValue()).setAdapter(adapter);

                                                                                                                    // The second setOnClickListener on imgBack further
                                                                                                                    // down replaces this listener, so only that one
                                                                                                                    // stays attached.
                                                                                                                    binding.imgBack.setOnClickListener(new LedScreenClickListener(this, 3));

                                                                                                                    // Kept in a field so onDestroy can remove it.
                                                                                                                    messageTextWatcher = new TextChangeWatcher(this, 0);
                                                                                                                    ((EditText) binding.messageEditText).addTextChangedListener(messageTextWatcher);

                                                                                                                    // Read from the radio button before the group's
                                                                                                                    // listener is attached, so the model starts with the
                                                                                                                    // layout's checked state.
                                                                                                                    TextDirection textDirection = ((RadioButton) binding.rightToLeftRadioButton).isChecked() ? TextDirection.RIGHT_TO_LEFT : TextDirection.LEFT_TO_RIGHT;
                                                                                                                    getViewModel().setDirection(textDirection);

                                                                                                                    ((RadioGroup) binding.animationDirectionRadioGroup).setOnCheckedChangeListener(new RadioCheckListener(0, this));
                                                                                                                    SeekBar speedSeekBar = (SeekBar) binding.speedSeekBar;
                                                                                                                    speedSeekBar.setOnSeekBarChangeListener(new LedSeekBarListener(this, 0));
                                                                                                                    // The model starts from the seek bar's current
                                                                                                                    // position; later changes come through the listener.
                                                                                                                    getViewModel().speedState.setValue(speedSeekBar.getProgress());

                                                                                                                    SeekBar fontSizeSeekBar = (SeekBar) binding.fontSizeSeekBar;
                                                                                                                    fontSizeSeekBar.setOnSeekBarChangeListener(new LedSeekBarListener(this, 1));

                                                                                                                    // Maps progress to a size of progress × 0.9 + 10,
                                                                                                                    // clamped to 30..100: 50 gives 55; 10 gives 19,
                                                                                                                    // raised to 30; 100 gives 100.
                                                                                                                    float fontSize = fontSizeSeekBar.getProgress() * 0.9f + 10f;
                                                                                                                    getViewModel().textSizeState.setValue(RangesKt.coerceIn(fontSize, 30f, 100f));

                                                                                                                    // Each coroutine runs in the activity's lifecycle
                                                                                                                    // scope and is cancelled when the activity is
                                                                                                                    // destroyed.
                                                                                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LedScreenSetupCoroutine(this, null, 0));
                                                                                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LedScreenSetupCoroutine(this, null, 1));
                                                                                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LedScreenSetupCoroutine(this, null, 2));

                                                                                                                    // Registered with this activity as its lifecycle
                                                                                                                    // owner, so the dispatcher drops the callback when
                                                                                                                    // the activity is destroyed.
                                                                                                                    this.getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

                                                                                                                    ((Button) binding.startButton).setOnClickListener(new LedScreenClickListener(this, 0));

                                                                                                                    binding.imgBack.setBackgroundResource(R.drawable.back_button);
                                                                                                                    binding.imgBack.setOnClickListener(new LedScreenClickListener(this, 1));

                                                                                                                    // Created last; onResume skips tracking while this
                                                                                                                    // is still null.
                                                                                                                    bannerAdManager = new AnalyticsTracker(
                                                                                                                            this,
                                                                                                                            binding.bannerAdConstraintLayout,
                                                                                                                            (ImageView) binding.staticBannerAdImageView,
                                                                                                                            (RelativeLayout) binding.liveBannerAdRelativeLayout);
                                                                                                                    // Success path; reaching the lines after the nesting
                                                                                                                    // means one of the lookups failed.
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
        // i still holds the ID that failed, so the message names that view.
        final String missingId = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops any queued run of the marquee runnable so it cannot fire after the activity is
        // gone.
        binding.marqueeTextView.removeCallbacks(marqueeRunnable);

        TextChangeWatcher watcherToRemove = messageTextWatcher;
        // Null after the first removal, so a repeated call does nothing.
        if (watcherToRemove != null) {
            ((EditText) binding.messageEditText).removeTextChangedListener(watcherToRemove);
            messageTextWatcher = null;
        }

        // Stops animations on the preview and, if full-screen mode is still on, on the full-screen
        // view as well.
        binding.marqueeTextView.clearAnimation();
        if (marqueeTextView != null) {
            marqueeTextView.clearAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, not only when the activity is finishing.
        WindowUtils.finishWithFade(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen tracking is skipped while full-screen mode is showing.
        if (!isLedScreenActive && bannerAdManager != null) {
            bannerAdManager.trackScreen("led_screen");
        }
    }

    /**
     * Undoes full-screen mode: brings back the window settings and the settings screen, then
     * restarts the preview.
     */
    public void exitFullscreen() {
        // The screen may switch off again on its normal timeout once this flag is cleared.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // Restores the saved brightness; if none was saved, -1f is applied, which removes
                // any override.
                params.screenBrightness = originalBrightness;
                getWindow().setAttributes(params);
                // Resets the marker so the next entry into full-screen mode saves a fresh value.
                originalBrightness = -1f;
            }
        }
        if (marqueeTextView != null) {
            marqueeTextView.clearAnimation();
        }
        // With this false, onConfigurationChanged stops adding layout listeners and onResume
        // tracks the screen again.
        isLedScreenActive = false;
        ((ConstraintLayout) binding.fullscreenContainer).setVisibility(View.GONE);
        ((ScrollView) binding.settingsContainer).setVisibility(View.VISIBLE);
        ((Button) binding.startButton).setVisibility(View.VISIBLE);
        ((Toolbar) binding.toolbar).setVisibility(View.VISIBLE);

        // Clearing these turns animateMarquee and updateMarqueeText into no-ops until full-screen
        // mode sets them again.
        dotImageView = null;
        marqueeTextView = null;

        TextDirection currentDirection = (TextDirection) getViewModel().direction.getValue();
        // Removes any pending marquee run before the preview restarts, so the two do not overlap.
        binding.marqueeTextView.removeCallbacks(marqueeRunnable);
        // Restarts the preview in the direction currently stored in the view model.
        startPreviewAnimation(currentDirection);
    }

    public ConfigViewModel getViewModel() {
        // The first call creates the view model through ViewModelLazy; later calls return the same
        // instance.
        return ((ConfigViewModel) viewModel.getValue());
    }

    public final void startPreviewAnimation(final TextDirection direction) {
        // Clears the running animation first, so the queued task starts from a still view.
        binding.marqueeTextView.clearAnimation();
        // Queued on the preview's message queue, so it runs later on the UI thread rather than
        // inside this call.
        binding.marqueeTextView.post(new TaskDispatcher(7, this, direction));
    }
}
