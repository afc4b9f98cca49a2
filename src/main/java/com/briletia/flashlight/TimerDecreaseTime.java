/*
 * Runs a once-per-second countdown that starts from the minutes and seconds saved under "Min" and
 * "Sec". The remaining time is kept in static fields on Constant and shown in the timer text view.
 * startTimer loads the saved values and schedules a java.util.Timer whose task posts the countdown
 * runnable to a Handler, so every tick runs on the Handler's thread. When the time runs out, or
 * the flash is found already off, the runnable calls stopTimer. stopTimer cancels the schedule,
 * puts the saved duration back on the display and turns the strobe screen off, and the widget
 * image and notification are reset as well.
 */
package com.briletia.flashlight;

import android.app.Activity;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Handler;
import android.widget.RemoteViews;

import com.briletia.strobe.StrobeLightScreen;
import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.Timer;
import java.util.TimerTask;

public class TimerDecreaseTime {

    /**
     * Created anew in each startTimer call and set to null in stopTimer; its background thread
     * only posts the runnable and does no view work itself.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Built with no Looper argument in startTimer, so it binds to the calling thread's Looper and
     * every tick of runnable runs on that thread.
     */
    private Handler handler;
    /**
     * Built lazily by startTimer and set back to null by stopTimer when both a timer and a handler
     * exist, so the next start builds a new one.
     */
    private Runnable runnable;
    /**
     * Shared singleton holding the view references and flags that this class reads and writes on
     * every tick.
     */
    private final Constant _constants = Constant.getInstance();

    // Runs once per second: counts down and switches everything off when the time is up.
    private void createRunnable() {
        runnable = () -> {
            // Borrows a minute when the seconds hit zero: with min 2 and sec 0 this sets sec to 60
            // and min to 1, and the decrement below leaves 1:59.
            if (Constant.decreaseSec == 0 && Constant.decreaseMin > 0) {

                Constant.decreaseSec = 60;
                --Constant.decreaseMin;
            }
            --Constant.decreaseSec;

            // Time is up: close the dialog, clear the torch and sharing state, stop the schedule
            // and reset the widget, then restore the image for whichever feature was running.
            if (Constant.decreaseSec <= 0 && Constant.decreaseMin <= 0) {
                _constants.mDialogStart = false;

                if (Constant.dialogWhiteScreen != null) {
                    Constant.dialogWhiteScreen.dismiss();
                }

                _constants.requestStop = false;
                Constant.flashOff_M(Constant.mContext);
                Constant.isWhiteScreenOn = false;
                Constant.mCurrentlyActiveId = 0L;
                _constants.isTorchOnSharing = false;

                // stopTimer also reloads decreaseMin and decreaseSec from preferences, so the
                // setText call at the end of this tick formats the saved duration.
                stopTimer();
                try {
                    disableWidgetImage();
                } catch (Exception e) {
                }

                if (Constant.mainActivity != null) {
                    // The on/off and strobe image resets go through the activity's UI thread, and
                    // currentFeature is cleared only for those two features.
                    Constant.mainActivity.runOnUiThread(() -> {
                        if (Constant.currentFeature.equals("onoff")) {
                            ((MainActivity) Constant.mContext).setInnerCircleImage();
                            Constant.currentFeature = "";
                        } else if (Constant.currentFeature.equals("strobe")) {
                            ((MainActivity) Constant.mContext).setStrobeImage();
                            Constant.currentFeature = "";
                        }
                    });
                }
                // Shake and clap are switched off by calling the reflected off method with "off";
                // a failing invoke is ignored, and the button image is still reset.
                if (Constant.currentFeature.equals("shake")) {
                    Constant.shake.pause();
                    _constants.doNotEnable = false;
                    try {
                        Constant.off.invoke(Constant.mContext, "off");
                    } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ignored) {
                    }
                    ((MainActivity) Constant.mContext).setShakeImage();
                } else if (Constant.currentFeature.equals("clap")) {
                    _constants.doNotEnable = false;
                    _constants.clapActivated = false;

                    try {
                        Constant.off.invoke(Constant.mContext, "off");
                    } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ignored) {
                    }
                    ((MainActivity) Constant.mContext).setClapImage();
                }

            } else {
                // Time remains but the flash is already off, so the countdown ends early and the
                // images are reset without touching the torch.
                if (!Constant.isFlashOn) {
                    stopTimer();
                    if (Constant.mainActivity != null) {
                        Constant.mainActivity.runOnUiThread(() -> {
                            if (Constant.currentFeature.equals("onoff")) {
                                ((MainActivity) Constant.mContext).setInnerCircleImage();
                            } else if (Constant.currentFeature.equals("strobe")) {
                                ((MainActivity) Constant.mContext).setStrobeImage();
                            }
                        });
                    }
                    try {
                        disableWidgetImage();
                    } catch (Exception ignored) {
                    }
                }
            }
            // Runs on every tick, including the one that stopped the timer, so the text always
            // matches the latest counter values.
            setText();
        };
    }

    /**
     * Sends one RemoteViews update to every widget of MyWidgetProvider, setting the on/off button
     * image, then cancels notification 2 when an activity is registered; any exception is
     * swallowed.
     */
    private void disableWidgetImage() {
        try {
            RemoteViews views = new RemoteViews("com.briletia.flashlight", 2131558569);
            views.setImageViewResource(R.id.imgbtnOnOff, 2131231021);
            ComponentName comp1 = new ComponentName(Constant.mContext, MyWidgetProvider.class);
            AppWidgetManager.getInstance(Constant.mContext).updateAppWidget(comp1, views);
            if (Constant.mainActivity != null) {
                NotificationManager mNotificationManager = (NotificationManager) Constant.mainActivity.getSystemService(Activity.NOTIFICATION_SERVICE);
                int notificationId = 2;
                mNotificationManager.cancel(notificationId);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes the counters as mm:ss, padding values up to 9 with a leading zero, so 3 minutes 7
     * seconds shows as 03:07 and 12 minutes as 12:00.
     */
    public void setText() {
        try {
            if (_constants.txtTime != null) {
                // With nothing left, the saved duration is shown instead of 00:00.
                if (Constant.decreaseMin <= 0 && Constant.decreaseSec <= 0) {
                    int min = _constants.preference.getInt("Min", 0);
                    int sec = _constants.preference.getInt("Sec", 0);
                    String minStr = min <= 9 ? "0" + String.valueOf(min) : String.valueOf(min);
                    String secStr = sec <= 9 ? "0" + String.valueOf(sec) : String.valueOf(sec);
                    String text = minStr + ":" + secStr;
                    _constants.txtTime.setText(text);
                } else {
                    String decreaseMinStr = Constant.decreaseMin <= 9 ? "0" + String.valueOf(Constant.decreaseMin) : String.valueOf(Constant.decreaseMin);
                    String decreaseSecStr = Constant.decreaseSec <= 9 ? "0" + String.valueOf(Constant.decreaseSec) : String.valueOf(Constant.decreaseSec);
                    String decreaseText = decreaseMinStr + ":" + decreaseSecStr;
                    // At one second left, the saved times are reset and the timer dialog is
                    // closed, one tick before the runnable's time-up branch runs.
                    if (decreaseText.equalsIgnoreCase("00:01")) {
                        _constants.txtTime.setText(decreaseText);
                        Constant.min = 0;
                        Constant.sec = 0;
                        Constant.ResetAndSaveRemainTimePreferences();
                        _constants.btnInnerCircle.setSelected(false);
                        Constant.isFlashOn = false;
                        _constants.isbtnClick = true;
                        _constants.dialogTimer.dismiss();
                    } else {
                        _constants.txtTime.setText(decreaseText);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Must be called on a thread that has a Looper, because the Handler built here binds to it.
     */
    public void startTimer() {
        _constants.isTimerRunning = true;
        try {
            if (Constant.currentScreen.equals("strobe")) {
                _constants.mStrobeOff = false;
            }

            FirebaseUtil.crashlyticsCurrentScreen("TimerDecreaseTime");
            // Each start begins from the saved Min and Sec, not from where a stopped countdown
            // left off.
            Constant.decreaseMin = _constants.preference.getInt("Min", 0);
            Constant.decreaseSec = _constants.preference.getInt("Sec", 0);

            timer = new Timer();
            handler = new Handler();

            // A saved time of 0:01 is raised to 0:02 so the first tick, which fires at once, lands
            // on 00:01 and the one-second handling in setText still runs.
            if (Constant.decreaseMin == 0 && Constant.decreaseSec == 1) {
                Constant.decreaseSec = 2;
            }

            if (runnable == null) {
                createRunnable();
            }

            timerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.post(runnable);
                }
            };
            // No initial delay, then one run every 1000 ms on the timer thread; each run only
            // posts to the handler.
            timer.scheduleAtFixedRate(timerTask, 0, 1000);
        } catch (Exception ignored) {
        }
    }

    /**
     * Also works when no timer exists: the null checks skip the cancel steps, and the flags and
     * display are still reset.
     */
    public void stopTimer() {
        _constants.isTimerRunning = false;
        try {
            if (timer != null) {
                timer.cancel();
                // purge drops the cancelled task from the timer queue, and removeCallbacks drops a
                // tick that was posted but has not run yet.
                timer.purge();
                if (handler != null && runnable != null) {
                    handler.removeCallbacks(runnable);
                    runnable = null;
                }
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }

            Constant.decreaseMin = _constants.preference.getInt("Min", 0);
            Constant.decreaseSec = _constants.preference.getInt("Sec", 0);

            int min = _constants.preference.getInt("Min", 0);
            int sec = _constants.preference.getInt("Sec", 0);

            String minStr = min <= 9 ? "0" + String.valueOf(min) : String.valueOf(min);
            String secStr = sec <= 9 ? "0" + String.valueOf(sec) : String.valueOf(sec);

            if (_constants.txtTime != null) {
                String text = minStr + ":" + secStr;
                _constants.txtTime.setText(text);
            }
            if (Constant.currentScreen.equals("strobe")) {
                _constants.mStrobeOff = true;
            }

            // requestStop is cleared unless stopRequestStop is set to keep it.
            if (!_constants.stopRequestStop) {
                _constants.requestStop = false;
            }
            // Turns the strobe screen off whenever one is registered, whichever feature was being
            // timed.
            if (Constant.strobeContext != null) {
                ((StrobeLightScreen) Constant.strobeContext).screenOff();
            }
        } catch (Exception ignored) {
        }
    }
}
