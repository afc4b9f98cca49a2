/*
 * Watches microphone level and calls the sound listener stored in Constant._constants when it is
 * loud enough. start builds and starts a MediaRecorder on a new thread unless the shared
 * isRecording flag in Constant is set. startRecording polls the recorder's peak amplitude every
 * 500 ms on this object's handler, and stop ends polling, releases the recorder and clears the
 * flag. start's thread and stop both lock this object, and the session counter lets stop cancel a
 * thread that has not yet taken the lock.
 */
package com.briletia.flashlight;

import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.briletia.template.Constant;

public class SoundMeter {
    /**
     * Shared by all instances; each constructor bumps it, so ids start at 1.
     */
    private static int counter = 0;
    private final int id;

    double mEMA = 0.0;
    private boolean isRunning = false;
    private MediaRecorder mRecorder = null;
    private volatile int session = 0;
    /**
     * The no-argument Handler uses the constructing thread's looper, so construct this on a looper
     * thread; polling runs there.
     */
    private final Handler handler = new Handler();
    Runnable r;
    private static int volumeToSend = 4;// scaled amplitude of the last reading
    Constant _constant;
    public SoundMeter() {
        counter++;
        this.id = counter;
    }

    /**
     * getMaxAmplitude gives the peak since the previous call; without a recorder or on error this
     * returns 1, which scales to 0 and never triggers.
     */
    private double getAmplitude() {
        if (mRecorder != null) {
            try {
                return (mRecorder.getMaxAmplitude());
            } catch (Exception e) {
                return 1;
            }
        } else {
            return 1;
        }

    }

    void setOnSoundListener(OnSoundListner mSoundListener) {

        // A null argument keeps the listener already stored.
        if (mSoundListener != null)
            Constant._constants.mSoundListener = mSoundListener;
    }

    public interface OnSoundListner {
        void onSound();
    }

    public void start() {
        _constant = Constant.getInstance();
        if (!_constant.isRecording) {
            if (mRecorder == null) {
                // If stop runs before the thread gets the lock, session has changed and the thread
                // returns without creating a recorder.
                final int startSession = session;
                Thread t = new Thread(() -> {
                    synchronized (SoundMeter.this) {
                    if (startSession != session) return;
                    try {
                        mRecorder = new MediaRecorder();
                        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                        if (android.os.Build.VERSION.SDK_INT > 29) {
                            try {
                                // Needs Constant.mContext; a failure while setting this path is
                                // swallowed.
                                String strFilePath = Constant.mContext.getFilesDir().getAbsolutePath()
                                        + "/sound.3gp";
                                mRecorder.setOutputFile(strFilePath);
                            } catch (Exception e) {
                            }
                        } else {
                            mRecorder.setOutputFile("/dev/null/");
                        }
                        // Set before prepare and cleared again, with the recorder released, if
                        // prepare or start throws.
                        _constant.isRecording = true;
                        try {

                            mRecorder.prepare();
                            mRecorder.start();
                        } catch (Exception e) {
                            _constant.isRecording = false;
                            mRecorder.release();
                            mRecorder = null;
                        }
                        mEMA = 0.0;

                    } catch (Exception e) {

                    }
                    }
                });

                t.start();// Thread keeps your UI thread safe

            }
        }


    }

    void startRecording() {

        isRunning = true;
        r = new Runnable() {
            @Override
            public void run() {
                // stop clears isRunning, so the next run returns without reposting and polling
                // ends.
                if (!isRunning)
                    return;
                // Maps amplitude 0..32767 to 0..14 with truncation: 8739*15/32768 gives 4 and
                // passes the general > 3 test, while 8738 gives 3 and does not; on Xiaomi, >= 2
                // needs 4370.
                volumeToSend = (int) (((float) getAmplitude() * 15.0f) / 32768.0f);
                if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                    if (volumeToSend >= 2 && Constant._constants.mSoundListener != null) {
                        try {
                            Constant._constants.mSoundListener.onSound();

                        } catch (Exception e) {

                        }
                    }

                } else {
                    if (volumeToSend > 3 && Constant._constants.mSoundListener != null) {
                        try {
                            Constant._constants.mSoundListener.onSound();

                        } catch (Exception e) {

                        }
                    }
                }
                handler.postDelayed(this, 500);
            }
        };


        handler.postDelayed(r, 500);
    }

    public synchronized void stop() {
        // Raising session under this lock makes any start thread still waiting return at once.
        session++;
        try {
            isRunning = false;
            // Cleanup needs both a recorder and the shared flag. It then stops, resets and
            // releases the recorder, logging each failure, and nulls mRecorder so a later start
            // can build a new one.
            if (mRecorder != null && Constant.getInstance().isRecording) {
                try {
                    mRecorder.stop();
                } catch (IllegalStateException e) {
                    // If stop() fails, we'll still try to clean up resources
                    Log.e("SoundMeter", "IllegalStateException on stop: " + e.getMessage());
                } catch (RuntimeException e) {
                    // Catch any native runtime exceptions
                    Log.e("SoundMeter", "RuntimeException on stop: " + e.getMessage());
                }



                try {
                    mRecorder.reset();
                    mRecorder.release();
                } catch (Exception e) {
                    Log.e("SoundMeter", "Exception during reset/release: " + e.getMessage());
                }

                mRecorder = null;
                Constant.getInstance().isRecording = false;
                Log.e("SoundMeter", "MediaRecorder cleanup complete");
            }
        } catch (RuntimeException e) {
            Log.e("SoundMeter", "E" + e);
        }
        // Runs on every call, whether or not a recorder was stopped.
        Constant.isFlashOn = false;
    }
}
