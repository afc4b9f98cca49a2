package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.media.Image;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the phone's camera hardware and display surface, which Robolectric (the app's host
 * here) does not have. Registered in src/test/resources/robolectric.properties, so the launcher and
 * the tests both run on it. A still capture exposes one frame on each surface the request targets
 * and reports the capture done; a camera image holds that frame as JPEG; a SurfaceView gets a
 * surface of the size it asks for, as a screen's compositor gives one.
 */
public final class CameraHardware {
    private CameraHardware() {}

    /** The capture session of the camera device: a repeating request streams about 30 frames a second. */
    @Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        /** Frames exposed on each surface: an image reader stamps its images with this count. */
        private static final Map<Surface, Long> frames = new WeakHashMap<>();
        private static final ScheduledExecutorService sensor = Executors.newSingleThreadScheduledExecutor(run -> {
            Thread thread = new Thread(run, "camera sensor");
            thread.setDaemon(true);
            return thread;
        });
        @RealObject private CameraCaptureSessionImpl session;
        private ScheduledFuture<?> stream;

        @Implementation
        protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor,
                CameraCaptureSession.CaptureCallback callback) {
            for (CaptureRequest request : requests) {
                expose(request, executor, callback);
            }
            return 1;
        }

        @Override
        @Implementation
        protected synchronized int setSingleRepeatingRequest(CaptureRequest request, Executor executor,
                CameraCaptureSession.CaptureCallback callback) {
            stopRepeating();
            stream = sensor.scheduleWithFixedDelay(() -> expose(request, executor, callback), 0, 33, TimeUnit.MILLISECONDS);
            return 1;
        }

        @Implementation
        protected synchronized void stopRepeating() {
            if (stream != null) {
                stream.cancel(false);
            }
        }

        @Implementation
        protected void abortCaptures() {
            stopRepeating();
        }

        @Override
        @Implementation
        protected void close() {
            stopRepeating();
            super.close();
        }

        /** One frame on the request's surfaces, then its result: exposure, focus and white balance settled. */
        private void expose(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            long timestamp = 0;
            // one frame at a time, as the sensor gives them: the stream and a still capture share surfaces
            synchronized (frames) {
                for (Surface target : request.getTargets()) {
                    Canvas canvas = target.lockCanvas(null);
                    canvas.drawColor(Color.DKGRAY);
                    target.unlockCanvasAndPost(canvas);
                    timestamp = frames.merge(target, 1L, Long::sum);
                }
            }
            Integer focusMode = request.get(CaptureRequest.CONTROL_AF_MODE);
            TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder()
                    .set(CaptureResult.SENSOR_TIMESTAMP, timestamp)
                    .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED)
                    .set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED)
                    .set(CaptureResult.CONTROL_AF_STATE, focusMode == null || focusMode == CaptureRequest.CONTROL_AF_MODE_OFF
                            ? CaptureResult.CONTROL_AF_STATE_INACTIVE : CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED)
                    .build();
            ReflectionHelpers.setField(CaptureResult.class, result, "mRequest", request);
            long frame = timestamp;
            executor.execute(() -> {
                callback.onCaptureStarted(session, request, frame, frame);
                callback.onCaptureCompleted(session, request, result);
            });
        }
    }

    /** An image the camera wrote: one plane holding the frame as JPEG. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class Frame extends ShadowImageReader.ShadowSurfaceImage {
        @Implementation
        protected Image.Plane[] getPlanes() {
            Bitmap frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.DKGRAY);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            ByteBuffer bytes = ByteBuffer.wrap(jpeg.toByteArray());
            return new Image.Plane[] {new Image.Plane() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return bytes; }
            }};
        }
    }

    /** A SurfaceView whose holder has a surface and reports its size when the view fixes one. */
    @Implements(SurfaceView.class)
    public static class Screen extends ShadowSurfaceView {
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            private final Surface surface = new Surface(new SurfaceTexture(false));
            private boolean created;

            @Override
            public Surface getSurface() {
                return surface;
            }

            @Override
            public void setFixedSize(int width, int height) {
                if (!created) {
                    created = true;
                    for (SurfaceHolder.Callback callback : getCallbacks()) {
                        callback.surfaceCreated(this);
                    }
                }
                emitSurfaceChanged(PixelFormat.RGBA_8888, width, height);
            }
        };

        @Override
        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Override
        public FakeSurfaceHolder getFakeSurfaceHolder() {
            return holder;
        }
    }
}
