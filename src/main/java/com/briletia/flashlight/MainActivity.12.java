package com.briletia.flashlight;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.camera2.CameraManager;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.RemoteViews;
import com.briletia.template.Constant;
import com.briletia.template.UsageDismiss;
import java.util.TimerTask;

public class MainActivity extends Activity implements View.OnTouchListener, SensorEventListener, SurfaceHolder.Callback, UsageDismiss {
	private Constant _constants;
	private boolean strobeClosed;

	/**
	 * Mirrors system torch changes into the inner-circle button, the shared Constant flags and the
	 * home-screen widget.
	 */
	@SuppressLint("NewApi")
	class torchiCallback extends CameraManager.TorchCallback {

		@Override
		public void onTorchModeChanged(String cameraId, boolean enabled) {
			super.onTorchModeChanged(cameraId, enabled);
			// Only reacts while no feature or the on/off feature is active, so torch changes made
			// by other features leave this state alone.
			if (Constant.currentFeature.equals("onoff")
					|| Constant.currentFeature.equals("")) {
				if (_constants.btnInnerCircle != null && Constant.allowTouch(20L)) {
					if (enabled) {
						if (strobeClosed) {

						} else {
							_constants.btnInnerCircle.setSelected(true);
						}
						Constant.currentFeature = "onoff";
						Constant.mCurrentlyActiveId = R.id.btnInnerCircle;
						Constant.isFlashOn = true;

						// Each push builds a new RemoteViews holding both the image and its click
						// intent, so the widget stays tappable after the update.
						Constant.remoteViews = new RemoteViews(Constant.mContext.getPackageName(), R.layout.widget_layout);
						Constant.remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_light_ipad);

						Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(Constant.mContext));

                        // Push update for this widget to the home screen
						MyWidgetProvider.pushWidgetUpdate(Constant.mContext, Constant.remoteViews);

					} else {

						_constants.btnInnerCircle.setSelected(false);
						Constant.currentFeature = "";
						Constant.mCurrentlyActiveId = 0;
						Constant.isFlashOn = false;

						// removing notification bar
						try {
							NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
							notificationManager.cancel(2);
						} catch (Exception e) {
							e.printStackTrace();
						}
						Constant.remoteViews = new RemoteViews(Constant.mContext.getPackageName(), R.layout.widget_layout);
						Constant.remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_ipad);

						Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(Constant.mContext));

						// Push update for this widget to the home screen
						MyWidgetProvider.pushWidgetUpdate(Constant.mContext, Constant.remoteViews);
					}
				}
			}
		}
	}

	/**
	 * TimerTask runs on the timer's thread, so funSequence is not called on the UI thread.
	 */
	class Call_funSequence extends TimerTask {
		@Override
		public void run() {
			funSequence();
		}
	}

	class Off extends TimerTask {
		@Override
		public void run() {
			if (Constant.availFlash) {

				if (Constant.checkOsVersion(23)) {
					Constant.flashOff_M(MainActivity.this);
				} else {
					Constant.flashOff();
				}

			} else {

				// Without a flash there is nothing to turn off; the dialog is dismissed instead.
				_constants.dismisDialogWithoutTimer("Not Use");
			}
		}
	}



}
