package host;

import android.media.MediaRecorder;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * Stand-in for the phone's microphone, which Robolectric (the app's host here) does not have.
 * Registered in src/test/resources/robolectric.properties. A recorder reports the peak level heard
 * since its previous read: the room's quiet hum, or once the loud peak of a clap.
 */
@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {
    private static final int QUIET = 500;
    private static volatile int peak = QUIET;

    /** Someone claps near the phone. */
    public static void clap() {
        peak = 30000;
    }

    @Implementation
    protected int getMaxAmplitude() {
        int heard = peak;
        peak = QUIET;
        return heard;
    }
}
