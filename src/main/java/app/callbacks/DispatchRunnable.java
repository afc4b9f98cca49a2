package app.callbacks;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.camera.core.CameraControl$OperationCanceledException;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdHolder;
import app.worker.KeyWriter;
import camera.CameraAssertions;
import camera.ImageRequest;
import camera.Request;
import camera.ScreenFlashController;
import camera2.CaptureRequestSession;
import camera2.ListenerHub;
import camera2.ListenerMap;
import camera2.RequestListener;
import camera2.ScreenFlashTask;
import capture.CameraCaptureResult;
import capture.CameraState;
import channel.ChannelDispatcher;
import com.google.android.gms.common.util.BiConsumer;
import com.briletia.flashlight.ui.activity.LEDScreenActivity;
import com.briletia.flashlight.ui.activity.LanguageActivity;
import config.ConfigValue;
import core.ObserverHolder;
import core.ResultCompleter;
import core.ResultHolder;
import core.ResultListener;
import crashlytics.CrashlyticsHolder;
import crashlytics.KeyStore;
import databinding.ActivityLanguageBinding;
import dispatch.Dispatcher;
import dispatch.Event;
import emoji.FontRequest;
import fonts.FontLoader;
import futures.CompletionCallback;
import helpers.ViewFinder;
import morse.TextDirection;
import preview.PreviewController;
import preview.SurfaceViewImpl;
import provider.FontCallback;
import provider.FontProvider;
import provider.ProviderState;
import registry.ListenerRegistry;
import runtime.Intrinsics;
import runtime.LanguageItem;
import session.SurfaceCallbackHolder;
import util.concurrent.ExecutorFuture;
import util.concurrent.MathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of many unrelated callbacks; taskId picks the branch and decides how target, payload
 * and extra are cast. A taskId paired with arguments of the wrong types fails with
 * ClassCastException only when run() executes.
 */
public final class DispatchRunnable implements Runnable {

    public final int taskId;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public DispatchRunnable(Object target, Object payload, Object extra,
            int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Any taskId outside 0..16 falls to the default branch, which treats its arguments as an
        // ad holder, a request listener and a future.
        switch (taskId) {
            case 0: {
            LEDScreenActivity activity = (LEDScreenActivity) target;
            ConstraintLayout parentView = (ConstraintLayout) payload;
            TextView textView = (TextView) extra;
            int marker = LEDScreenActivity.initMarker;
            int value = ((Number) activity.getViewModel().textSizeState.flow.getValue()).intValue();
            TextDirection direction = (TextDirection) activity.getViewModel().directionState.flow.getValue();

            float parentHeight = parentView.getHeight();
            float parentWidth = parentView.getWidth();
            float textWidth = textView.getPaint().measureText(textView.getText().toString());
            // Before layout the measured width is 0, so the width measured from the paint and text
            // is used instead.
            if (textView.getMeasuredWidth() > 0) {
                textWidth = textView.getMeasuredWidth();
            }
            boolean isRtl = direction == TextDirection.RIGHT_TO_LEFT;

            if (activity.isLandscape) {
                // The text starts fully off one edge and ends fully off the other, so the travel
                // is the parent width plus the text width.
                float startX = isRtl ? parentWidth : -textWidth;
                float endX = isRtl ? -textWidth : parentWidth;
                float distance = parentWidth + textWidth;
                float baseSpeed = 300.0f;
                // Maps value 0..100 to a factor of 0.5..2.0. For example, 50 gives 1.25, which is
                // 375 px per second.
                float speedFactor = 0.5f + (value / 100f) * 1.5f;
                // Example: a parent 1080 wide and text 420 wide give 1500 px, and at value 50 that
                // is 1500 / 375 * 1000 = 4000 ms. The clamp keeps any text between 2 and 30
                // seconds per pass.
                long baseDuration = (long) (distance / (baseSpeed * speedFactor) * 1000.0f);
                long scrollDuration = MathUtils.clamp(baseDuration, 2000L, 30000L);

                TranslateAnimation anim = new TranslateAnimation(
                        Animation.ABSOLUTE, startX,
                        Animation.ABSOLUTE, endX,
                        Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, 0.0f
                );
                anim.setDuration(scrollDuration);
                // -1 repeats the animation forever, so the scroll loops until another animation
                // replaces it.
                anim.setRepeatCount(-1);
                anim.setInterpolator(new LinearInterpolator());
                anim.setFillAfter(false);
                textView.startAnimation(anim);
            } else {
                float startY, endY;
                // Both directions use the same offsets with the start and end swapped.
                // Right-to-left therefore moves upward.
                if (isRtl) {
                    startY = parentHeight + (textWidth / 2) - textView.getMeasuredHeight() / 2f;
                    endY = -textWidth + (textWidth / 2) - textView.getMeasuredHeight() / 2f;
                } else {
                    startY = -textWidth + (textWidth / 2) - textView.getMeasuredHeight() / 2f;
                    endY = parentHeight + (textWidth / 2) - textView.getMeasuredHeight() / 2f;
                }

                float verticalDistance = endY - startY;
                // For right-to-left, endY is below startY, so verticalDistance is negative. The
                // max uses the positive travel, parentHeight + textWidth, for the duration.
                float adjustedVerticalDistance = Math.max(verticalDistance, parentHeight + textWidth);

                float baseSpeed = 300.0f;
                float speedFactor = 0.5f + (value / 100f) * 1.5f;
                long baseDuration = (long) (adjustedVerticalDistance / (baseSpeed * speedFactor) * 1000.0f);
                long scrollDuration = MathUtils.clamp(baseDuration, 2000L, 30000L);

                TranslateAnimation anim = new TranslateAnimation(
                        Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, startY,
                        Animation.ABSOLUTE, endY
                );
                anim.setDuration(scrollDuration);
                anim.setRepeatCount(-1);
                anim.setInterpolator(new LinearInterpolator());
                anim.setFillAfter(false);
                textView.startAnimation(anim);
            }
        
                break;
            }
            case 1: {
            LanguageActivity activity = (LanguageActivity) target;
            List languages = (List) payload;
            LanguageItem selected = (LanguageItem) extra;
            ActivityLanguageBinding binding = activity.binding;
            // binding must be set before this runs; otherwise an uninitialized-property error is
            // raised.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // indexOf gives -1 when the selected value is not in the list, and that -1 is passed
            // on unchanged.
            binding.languageList.setSelection(languages.indexOf(selected.value));
        
                break;
            }
            case 2: {
            ResultHolder holder = (ResultHolder) payload;
            List values = (List) extra;

            // A non-null throwable means failure. Only onError runs and the values are not
            // delivered.
            Throwable throwable = (Throwable) target;
            if (throwable != null) {
                holder.callback.onError(throwable);
                return;
            }

            holder.callback.onSuccess(values);
        
                break;
            }
            case 3: {
            ArrayList holders = (ArrayList) target;
            androidx.lifecycle.e0_2 observer = (androidx.lifecycle.e0_2) payload;
            String key = (String) extra;

            // Uses the first holder whose key equals key. No match or null live data does nothing,
            // and an IllegalArgumentException from any step is dropped.
            try {
                Object holder = null;
                int size = holders.size();
                int index = 0;
                while (index < size) {
                    Object next = holders.get(index);
                    index++;
                    if (Intrinsics.areEqual(((ObserverHolder) next).getKey(), key)) {
                        holder = next;
                        break;
                    }
                }
                ObserverHolder holderInstance = (ObserverHolder) holder;
                if (holderInstance != null) {
                    androidx.lifecycle.b0_2 liveData = holderInstance.getLiveData();
                    if (liveData != null) {
                        liveData.h(observer);
                    }
                }
            } catch (IllegalArgumentException e) {
                // ignored
            }
        
                break;
            }
            case 4: {
            CrashlyticsHolder holder = (CrashlyticsHolder) target;
            String key = (String) payload;
            String value = (String) extra;

            KeyStore keyStore = holder.keyStore;
            // Throws NullPointerException here if the holder has no key store.
            keyStore.getClass();
            try {
                ((KeyWriter) keyStore.writers.writer).setKey(key, value);
            } catch (IllegalArgumentException e) {
                Context context = keyStore.context;
                // Rethrow only in debuggable builds
                if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
                    throw e;
                }
                // Release builds log and drop the bad key instead of crashing.
                Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
            }
        
                break;
            }
            case 5: {
                ((BiConsumer) target).accept((String) payload, 
                            (ConfigValue) extra);
        
                break;
            }
            case 6: {
            FontRequest request = (FontRequest) target;
            CameraAssertions requestStarter = (CameraAssertions) payload;
            ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) extra;

            try {
                FontLoader fontLoader = ViewFinder.findProvider(request.provider);
                // A missing provider takes the same path as any other failure: the catch reports
                // it and shuts the executor down so its threads do not linger.
                if (fontLoader == null) {
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                }
                // The one connection object is read both as ProviderState and as FontProvider. If
                // it is not both, the ClassCastException also ends in the catch.
                ProviderState provider = (ProviderState) fontLoader.connection;
                // The executor is assigned under the provider's lock before load is started.
                synchronized (provider.lock) {
                    provider.executor = threadPoolExecutor;
                }
                FontProvider provider2 = (FontProvider) fontLoader.connection;
                provider2.load(new FontCallback(requestStarter, threadPoolExecutor));
            } catch (Throwable e) {
                requestStarter.fail(e);
                threadPoolExecutor.shutdown();
            }
        
                break;
            }
            case 7: {
            Dispatcher dispatcher = (Dispatcher) target;
            Runnable runOnSequentialExecutor = (Runnable) payload;
            Runnable runOnAlternateExecutor = (Runnable) extra;

            // Exactly one of the two runnables runs, chosen by isSequential. Case 11 does the same
            // for ChannelDispatcher.
            if (dispatcher.isSequential) {
                runOnSequentialExecutor.run();
            } else {
                runOnAlternateExecutor.run();
            }
        
                break;
            }
            case 8: {
            Dispatcher dispatcher = (Dispatcher) target;
            Request request = (Request) payload;
            Map extraContext = Collections.EMPTY_MAP;
            CompletionCallback completer = (CompletionCallback) extra;

            try {
                // Success completes with null. A RuntimeException goes to fail, but other
                // Throwables propagate to the caller. Case 10 behaves the same way.
                dispatcher.delegate.execute(request);
                completer.complete(null);
            } catch (RuntimeException e) {
                completer.fail(e);
            }
        
                break;
            }
            case 9: {
                ((ListenerRegistry) target).deliver((Event) payload, (Map.Entry) extra);
        
                break;
            }
            case 10: {
            ChannelDispatcher channelDispatcher = (ChannelDispatcher) target;
            Request request = (Request) payload;
            Map extraContext = Collections.EMPTY_MAP;
            CompletionCallback completer = (CompletionCallback) extra;

            try {
                channelDispatcher.delegate.execute(request);
                completer.complete(null);
            } catch (RuntimeException e) {
                completer.fail(e);
            }
        
                break;
            }
            case 11: {
            ChannelDispatcher channelDispatcher = (ChannelDispatcher) target;
            Runnable runOnSequentialExecutor = (Runnable) payload;
            Runnable runOnAlternateExecutor = (Runnable) extra;

            if (channelDispatcher.isSequential) {
                runOnSequentialExecutor.run();
            } else {
                runOnAlternateExecutor.run();
            }
        
                break;
            }
            case 12: {
            ListenerHub hub = (ListenerHub) target;
            Executor executor = (Executor) payload;
            ResultListener listener = (ResultListener) extra;

            // Registering a listener again keeps one set entry and replaces its executor.
            ListenerMap listenerMap = hub.registry;
            ((HashSet) listenerMap.listeners).add(listener);
            ((ArrayMap) listenerMap.executors).put(listener, executor);
        
                break;
            }
            case 13: {
            ScreenFlashTask task = (ScreenFlashTask) target;
            AtomicReference cameraCaptureResultRef = (AtomicReference) payload;
            CompletionCallback completer = (CompletionCallback) extra;

            ViewFinder.logDebug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
            ScreenFlashController screenFlashController = task.controller;
            // This is an absolute deadline: the current time plus 3000 ms.
            long callbackExpiryDurationMs = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(3L);
            screenFlashController.applyUi(callbackExpiryDurationMs, (CameraCaptureResult) cameraCaptureResultRef.get());
            // Completes as soon as applyUi returns, not when the UI change finishes.
            completer.complete(null);
        
                break;
            }
            case 14: {
            CaptureRequestSession requestSession = (CaptureRequestSession) target;
            CompletionCallback completer2 = (CompletionCallback) payload;
            CameraState cameraState = (CameraState) extra;

            // When released is false, the state machine is reset and the operation fails with
            // "Camera is not active." The state is copied inside the lock, so the reset and the
            // copy are consistent.
            if (requestSession.released) {
                requestSession.processor.process(cameraState.config, completer2);
                requestSession.control.update();
            } else {
                CameraState from;
                synchronized (requestSession.stateMachine) {
                    requestSession.stateMachine.reset();
                    from = CameraState.from(requestSession.stateMachine);
                }
                requestSession.updateState(from);
                completer2.fail(new CameraControl$OperationCanceledException("Camera is not active."));
            }
        
                break;
            }
            case 15: {
            SurfaceCallbackHolder holder = (SurfaceCallbackHolder) target;
            CameraCaptureSession session = (CameraCaptureSession) payload;
            Surface surface = (Surface) extra;
            holder.callback.onSurfacePrepared(session, surface);
        
                break;
            }
            case 16: {
            PreviewController controller = (PreviewController) target;
            ImageRequest previewRequest = (ImageRequest) payload;
            ResultCompleter captureCompleter = (ResultCompleter) extra;

            SurfaceViewImpl surfaceViewImpl = controller.impl;
            // While a request is pending, the new request is cancelled and its own completer is
            // completed with null. captureCompleter is then never stored.
            surfaceViewImpl.reset();
            if (surfaceViewImpl.requestPending) {
                surfaceViewImpl.requestPending = false;
                previewRequest.cancel();
                previewRequest.completer.complete(null);
            } else {
                surfaceViewImpl.request = previewRequest;
                surfaceViewImpl.completer = captureCompleter;
                Size size = previewRequest.size;
                surfaceViewImpl.size = size;
                surfaceViewImpl.surfaceCreated = false;
                // With no surface yet, the holder is sized to the request before waiting for a
                // surface to be created.
                if (!surfaceViewImpl.hasSurface()) {
                    ViewFinder.logDebug("SurfaceViewImpl", "Wait for new Surface creation.");
                    surfaceViewImpl.preview.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                }
            }
        
                break;
            }
            default: {
            AdHolder holder = (AdHolder) target;
            RequestListener listener = (RequestListener) payload;
            ExecutorFuture future = (ExecutorFuture) extra;

            Log.d("RequestMonitor", "RequestListener " + listener + " done " + holder);
            ((List) holder.target).remove(future);
        
                break; 
            }
        }
    }

    /**
     * Must set taskId 8 so run() casts these arguments in the matching branch.
     */
    public DispatchRunnable(Dispatcher dispatcher, Request request, CompletionCallback completer) {
        taskId = 8;
        Map map = Collections.EMPTY_MAP;
        target = dispatcher;
        payload = request;
        extra = completer;
    }

    /**
     * Must set taskId 10 for the same reason.
     */
    public DispatchRunnable(ChannelDispatcher channelDispatcher, Request request, CompletionCallback completer) {
        taskId = 10;
        Map map = Collections.EMPTY_MAP;
        target = channelDispatcher;
        payload = request;
        extra = completer;
    }
}
