package com.briletia.flashlight;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.RemoteViews;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.briletia.Dialog.Dialog_BlackScreen;
import com.briletia.Dialog.Dialog_Info;
import com.briletia.Dialog.LikeusDialog;
import com.briletia.template.BillingManager;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;
import com.briletia.template.UsageDismiss;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends Activity implements View.OnTouchListener, SensorEventListener, SurfaceHolder.Callback, UsageDismiss {

  private Button btnTap = null;
  public Button btnCamera = null;


  private final Handler mHandler;
  private final Off offTimerTask;
  private final Call_funSequence call_funSequence;
  private Constant _constants;

  private SharePreferenceApplication sharePreferenceApplication;

  private boolean isQueryInventoryFinished;

  private boolean
          clapfirst,
          shakefirst,
          strobefirst,
          changeOnlyOnce;
  boolean whatReturn;
  BillingManager.BillingUpdatesListener billingCheck;
  private SensorManager sensorManager;
  private Sensor sensor;

  Dialog_BlackScreen dialogBlackScreen;


  public Dialog_Info dialogInfo;

  private boolean strobeClosed;


  private ConstraintLayout frameMainLayout;


  /**
   * Dialogs are shut down first in every case. The proximity sensor is only released when the
   * in-app unlock and the "Proximity" preference are both set.
   */
  public void deactivateProximity() {

    if (_constants.dialogCamera != null) {
      _constants.dialogCamera.deactivateProximity();
    }
    if(dialogBlackScreen != null){
      dialogBlackScreen.dismiss();
    }
    if(dialogInfo != null){
      dialogInfo.deactivateProximity();
    }

    if(_constants.inAppUnlocked){
      if(_constants.preference.getBoolean("Proximity", false)){
        // The flags are cleared before unregistering, so they stay cleared even if
        // unregisterListener throws.
        _constants.activeProximity = false;
        _constants.near = false;
        _constants.activePro1 = false;

        try
        {
          if(sensorManager != null)
            sensorManager.unregisterListener(this, sensor);
        } catch (Exception e)
        {
          // Unregister failures are printed only in debug builds and otherwise ignored.
          if(_constants.DEBUGBUILD){
            e.printStackTrace();
          }
        }
      }
    }
  }

  public boolean checkLikeusExpire() {
    // Today is formatted and parsed back as dd/MM/yyyy, so its time of day is dropped and both
    // dates fall at midnight.
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    String currentdate = sdf.format(new Date());
    String likeusdate = sharePreferenceApplication.getDateForShowLikeus(MainActivity.this);
    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    Date date1 = null;
    Date date2 = null;

    try
    {
      date1 = formatter.parse(currentdate);
      date2 = formatter.parse(likeusdate);
    } catch (ParseException e)
    {
      e.printStackTrace();
    }

    // a date that could not be parsed counts as expired
    if (date2 == null || date1 == null)
    {
      return true;
    }

    long difference = date2.getTime() - date1.getTime();

    // A stored day equal to today gives a difference of 0 and counts as expired; only a later
    // stored day returns false.
    if(difference<=0)
    {
      return true;
    }
    return false;
  }

  @SuppressLint("NewApi")
  void checkForPermission(String[] permissions, int[] grantResults, String tag) {
    // isMainStopCall is set before any result is processed, whatever the outcome.
    _constants.isMainStopCall = true;
    for(int i=0; i<permissions.length; i++){
      // grantResults is read at the same index as permissions, so both arrays must have equal
      // length.
      if(grantResults[i] == PackageManager.PERMISSION_DENIED){
        // A denial with no rationale to show is stored as permanently denied, per feature, so the
        // app can stop prompting.
        boolean show = shouldShowRequestPermissionRationale(permissions[i]);

        if(!show){
          switch (tag){
            case "camera" :
              if(permissions[i].equals(Manifest.permission.CAMERA)){
                Constant.editor=_constants.preference.edit();
                Constant.editor.putBoolean("CameraPermenantDenied", true);
                Constant.editor.apply();
              }
              break;

            case "storage" :
              if(permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                if(!show){
                  Constant.editor=_constants.preference.edit();
                  Constant.editor.putBoolean("PicturePermenantDenied", true);
                  Constant.editor.apply();
                }
              }
              break;

            case "map" :
              // From Android S the map feature keys on coarse location; below it, on fine
              // location.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if(permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION)
                        && !show){
                  Constant.editor=_constants.preference.edit();
                  Constant.editor.putBoolean("MapPermenantDenied", true);
                  Constant.editor.apply();
                }
              } else{
                if(permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)){
                  if(!show){
                    Constant.editor=_constants.preference.edit();
                    Constant.editor.putBoolean("MapPermenantDenied", true);
                    Constant.editor.apply();
                  }
                }
              }
              break;

            case "clap" :
              if(permissions[i].equals(Manifest.permission.RECORD_AUDIO)){
                Constant.editor=_constants.preference.edit();
                Constant.editor.putBoolean("ClapPermenantDenied", true);
                Constant.editor.apply();
              }
              break;
          }
        }
      }
      else if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
        switch (tag){
          case "camera" :
            // The permission is checked again before the feature starts; the grant result alone
            // does not start it.
            if (Constant.mContext.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
            } else {
              cameraFunction(R.id.btnCamera);
            }
            break;

          case "storage" :
            if (Constant.mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
              Constant.initCamera();
              if (Constant.mCamera != null) {
                Constant.mCamera.startPreview();
              }
            }
            break;

          case "map" :
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
              if (Constant.mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                      == PackageManager.PERMISSION_GRANTED) {
                findViewById(R.id.btnMap).setSelected(true);
                mapFunction();
              }
            } else{
              if (Constant.mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                      == PackageManager.PERMISSION_GRANTED) {
                findViewById(R.id.btnMap).setSelected(true);
                mapFunction();
              }
            }
            break;

          case "clap" :
            if (Constant.mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {
              clapFunction();
            }
            break;
        }
      }
    }
  }

  void checkIfCameraOccupied() {
    // Runs only when Constant.checkOsVersion(23) is false.
    if (!Constant.checkOsVersion(23)) {
      // ShowCameraOccupied is set when a camera, a back-facing camera and flash are reported but
      // Constant.mCamera is still null.
      if (Camera.getNumberOfCameras() > 0 && Constant.mCamera == null && findBackFacingCamera() != -1 && canHandleCameraIntent()
              && Constant.availFlash) {
        // The alert is suppressed on the info screen, after leaving strobe, and once the inventory
        // query has finished; the flag is set either way.
        if (!Constant.currentScreen.equals("info") && !_constants.isExitFromstrobe && !isQueryInventoryFinished) {
          Constant.alertDialog(getResources().getString(R.string.RuntimeExceptionCameraOpen), 0x42
                  , getResources().getString(R.string.note));
        }
        _constants.ShowCameraOccupied = true;
      } else {
        _constants.ShowCameraOccupied = false;
      }
    }
  }


  /**
   * True when the device SDK level is at least the given version.
   */
  public boolean checkOsVersion(int version) {
    if (Build.VERSION.SDK_INT >= version)
    {
      return true;
    }
    return false;
  }

  public boolean checkPurchase()
  {
    // Returns whatReturn as it stands on entry; the new BillingManager reports through
    // billingCheck.
    new BillingManager(this, billingCheck);
    return whatReturn;
  }

  /***************handle the call of clap activation*************************/
  public void clapFunction() {
    // Marks clap as the current feature on the main screen before handleClap runs.
    _constants.btnClap = (Button) findViewById(R.id.btnClap);
    _constants.btnClap.setSelected(true);
    _constants.clapActivated = true;
    _constants.mCurrentlyActiveId = R.id.btnClap;
    _constants.currentFeature = "clap";
    _constants.currentScreen = "main";

    handleClap();
  }

  /**
   * Adds 15 days, so a date on the 1st of a month becomes the 16th.
   */
  public Date datecount30days(Date dt) {
    Calendar c = Calendar.getInstance();
    c.setTime(dt);
    c.add(Calendar.DATE, 15);
    dt = c.getTime();
    return dt;
  }

  public void datefunction() {
    // The stored format is yyyy/MM/dd HH:mm:ss in the device locale, unlike the dd/MM/yyyy used
    // for the like-us date.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
    Date currentDateTime = datecount30days(new Date());
    String dateFor30days = sdf.format(currentDateTime);
    sharePreferenceApplication.setTimeDateforRemoveAds(MainActivity.this, dateFor30days);
  }

  @SuppressLint("NewApi")
  public void disableAllButtons(long currentlyActiveId) throws IllegalAccessException, InvocationTargetException {
    // changeOnlyOnce is set on every call, whichever branch follows.
    changeOnlyOnce = true;
    // dontshowagain is read before any state changes and is used only by the like-us check at the
    // end.
    final boolean dontshowagain = _constants.preference.getBoolean("dontshowagain", false);

    // decreaseTime is created on demand so stopTimer never runs on null.
    if(Constant.decreaseTime==null)
    {
      Constant.decreaseTime=new TimerDecreaseTime();
    }
    Constant.decreaseTime.stopTimer();
    // A different id means switching features: the old feature is stopped and doNotEnable is
    // cleared so the caller can start the new one. The same id means a toggle-off, handled in the
    // else branch.
    if(Constant.mCurrentlyActiveId != currentlyActiveId){
      if(Constant.currentFeature.equalsIgnoreCase("sos")) {
        _constants.btnStrobe.setSelected(false);
        _constants.requestStop = false;
        Constant.isFlashOn = false;
        _constants.mDialogStart = false;
        _constants.inStrobe = false;
        Constant.off.invoke(this);
        // Removing both scheduled tasks stops any pending flash steps, so no queued callback turns
        // the light back on after the reset.
        mHandler.removeCallbacks(offTimerTask);
        mHandler.removeCallbacks(call_funSequence);
        Constant.currentScreen = "main";
      } else if(Constant.currentFeature.equalsIgnoreCase("strobe")){
        _constants.btnStrobe.setSelected(false);
        _constants.requestStop = false;
        Constant.isFlashOn = false;
        _constants.mDialogStart = false;
        _constants.inStrobe = false;
        Constant.off.invoke(this);
        mHandler.removeCallbacks(offTimerTask);
        mHandler.removeCallbacks(call_funSequence);
        Constant.currentScreen = "main";
      }  else if (Constant.currentFeature.equalsIgnoreCase("screenFlash")) {
        _constants.btnScreenFlash.setSelected(false);
        if (Constant.dialogWhiteScreen != null) {
          Constant.dialogWhiteScreen.dismiss();
        }
      } else if (Constant.currentFeature.equalsIgnoreCase("tap")) {
        btnTap.setSelected(false);
      } else if (Constant.currentFeature.equalsIgnoreCase("camera")) {
        btnCamera.setSelected(false);
      } else if(Constant.currentFeature.equalsIgnoreCase("onoff")) {
        _constants.btnInnerCircle.setSelected(false);
        Constant.isFlashOn = false;
        // The light is not switched off while the scan button is the active id.
        if (Constant.mCurrentlyActiveId != R.id.btnScan) {
          Constant.off.invoke(this);
        }
        // Resets the home-screen widget to the inner-circle image with its click intent, so it
        // matches the off state.
        Constant.remoteViews = new RemoteViews(Constant.mContext.getPackageName(), R.layout.widget_layout);
        Constant.remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_ipad);
        Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(Constant.mContext));
        MyWidgetProvider.pushWidgetUpdate(Constant.mContext, Constant.remoteViews);
      } else if (Constant.currentFeature.equalsIgnoreCase("clap")){
        _constants.clapActivated = false;
        _constants.btnClap.setSelected(false);
        Constant.isFlashOn = false;

        // Only the clap branch catches the reflection errors itself. The other branches let them
        // reach the caller through the throws clause.
        try {
          Constant.off.invoke(this);
        } catch (IllegalArgumentException e) {
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        } catch (InvocationTargetException e) {
          e.printStackTrace();
        }

        if(_constants.soundMeter!=null){
          _constants.soundMeter.stop();
        }
        _constants.clapActivated = false;
      } else if(Constant.currentFeature.equalsIgnoreCase("shake")) {
        _constants.btnShake.setSelected(false);
        Constant.shake.pause();
        Constant.isFlashOn=false;
        Constant.off.invoke(this);
      }

      Constant.currentFeature = "";
      _constants.doNotEnable = false;
      Constant.isFlashOn = false;
    } else {
      // Toggle-off path: doNotEnable stays true and the active id is reset to 0, so the same
      // button is not turned back on.
      _constants.doNotEnable = true;
      _constants.mCurrentlyActiveId = 0;
      Constant.off.invoke(this);
      Constant.isFlashOn = false;
      if(Constant.decreaseTime==null)
      {
        Constant.decreaseTime=new TimerDecreaseTime();
      }
      Constant.decreaseTime.stopTimer();

      if(Constant.currentFeature.equalsIgnoreCase("sos"))
      {

        _constants.btnStrobe.setSelected(false);
        _constants.requestStop=false;
        Constant.isFlashOn=false;
        _constants.mDialogStart= false ;
        _constants.inStrobe= false ;
        Constant.off.invoke(this);

        mHandler.removeCallbacks(offTimerTask);
        mHandler.removeCallbacks(call_funSequence);
        Constant.currentScreen="main";
        // keep-screen-on is cleared only on the toggle-off path; switching features leaves it as
        // it is.
        frameMainLayout.setKeepScreenOn(false);

      } else if(Constant.currentFeature.equalsIgnoreCase("strobe"))
      {
        // strobeClosed is set only when strobe is toggled off by its own button, not when
        // switching to another feature.
        strobeClosed=true;
        _constants.btnStrobe.setSelected(false);
        _constants.requestStop=false;
        Constant.isFlashOn=false;
        _constants.mDialogStart= false ;
        _constants.inStrobe= false ;
        _constants.btnInnerCircle.setSelected(false);
        Constant.off.invoke(this);
        mHandler.removeCallbacks(offTimerTask);
        mHandler.removeCallbacks(call_funSequence);
        Constant.currentScreen="main";
        frameMainLayout.setKeepScreenOn(false);

      }
      else if(Constant.currentFeature.equalsIgnoreCase("screenFlash"))
      {
        _constants.btnScreenFlash.setSelected(false);
        if (Constant.dialogWhiteScreen != null) {
          Constant.dialogWhiteScreen.dismiss();
        }
        frameMainLayout.setKeepScreenOn(false);
      }
      else if (Constant.currentFeature.equalsIgnoreCase("tap"))
      {
        btnTap.setSelected(false);
        frameMainLayout.setKeepScreenOn(false);
      }
      else if (Constant.currentFeature.equalsIgnoreCase("camera"))
      {
        btnCamera.setSelected(false);
        frameMainLayout.setKeepScreenOn(false);
      }
      else if(Constant.currentFeature.equalsIgnoreCase("onoff"))
      {
        _constants.btnInnerCircle.setSelected(false);
        Constant.isFlashOn = false;

        if (Constant.mCurrentlyActiveId != R.id.btnScan) {
          Constant.off.invoke(this);
        }

        Constant.remoteViews = new RemoteViews(Constant.mContext.getPackageName(), R.layout.widget_layout);
        Constant.remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_ipad);
        Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(Constant.mContext));
        MyWidgetProvider.pushWidgetUpdate(Constant.mContext, Constant.remoteViews);
        frameMainLayout.setKeepScreenOn(false);
      }
      else if (Constant.currentFeature.equalsIgnoreCase("clap"))
      {
        _constants.btnClap.setSelected(false);
        Constant.isFlashOn = false;

        _constants.clapActivated = false;
        Constant.off.invoke(this);

        if (_constants.soundMeter != null) {
          _constants.soundMeter.stop();
        }
        _constants.clapActivated = false;
        frameMainLayout.setKeepScreenOn(false);
      } else if(Constant.currentFeature.equalsIgnoreCase("shake")) {
        _constants.btnShake.setSelected(false);
        Constant.shake.pause();
        Constant.isFlashOn=false;
        Constant.off.invoke(this);
        frameMainLayout.setKeepScreenOn(false);
      }
      Constant.currentFeature = "";

      // Each condition here vetoes the like-us prompt, so the empty branch means skip. It shows
      // only when the ask-me period has expired, "dontshowagain" is off, no don't-show-for-days
      // window is running, and rate-us has not been shown for like-us.
      if (!checkAskmeExpire() || dontshowagain || (sharePreferenceApplication.getDontShowLikeusForDays(MainActivity.this) && !checkLikeusExpire())
              || sharePreferenceApplication.getRateushownforLikeus(MainActivity.this)) {
      } else if(sharePreferenceApplication.getLaunchCount(Constant.mContext)%4==0)
      {

        if(_constants.checkInternetConnection())
        {
          if (!_constants.isLikeusShown) {
            // Only the first true flag among shake, strobe and clap is handled per call. Each flag
            // is cleared before the payment check, so an early return still uses it up.
            if (shakefirst) {
              sharePreferenceApplication.setShowRatefeatureused(MainActivity.this, true);
              shakefirst = false;

              // "preuser_payment" defaults to true, so this early return only applies when the key
              // was stored as false and rate-us in purchase is not set.
              if (!_constants.preference.getBoolean("preuser_payment", true) && !sharePreferenceApplication.getIsRateusShowinPurchase(Constant.mContext)) {
                return;
              }

              if (sharePreferenceApplication.getDontshowlikeusifnotnow(Constant.mContext)) {
                // When the not-now flag is set, the not-now date must also have expired before the
                // dislike-count, date and click checks are tried.
                if (!CheckNotNowExpire(sharePreferenceApplication.getDateForShowLikeusAfter2NotNow(Constant.mContext))) {
                } else if ((sharePreferenceApplication.getDislikeNotNowcount(Constant.mContext) < sharePreferenceApplication.getDislikeCount(Constant.mContext)) &&
                        checkDateExpire(sharePreferenceApplication.getDate(Constant.mContext))) {
                  if (sharePreferenceApplication.getClick(Constant.mContext) < sharePreferenceApplication.getNowCountForLikerateus(Constant.mContext)) {
                    Dialog shakelikeus = new LikeusDialog(MainActivity.this, R.style.DialogCustomTheme);
                    shakelikeus.show();
                    // Each feature attaches its own dismiss handler: shake uses onPopupDismiss,
                    // strobe onInfoDismiss and clap onRateDismiss.
                    shakelikeus.setOnDismissListener(dialog -> onPopupDismiss(dialog));
                    _constants.isLikeusShown = true;
                  }
                }
              } else {
                if ((sharePreferenceApplication.getDislikeNotNowcount(Constant.mContext) < sharePreferenceApplication.getDislikeCount(Constant.mContext)) &&
                        checkDateExpire(sharePreferenceApplication.getDate(Constant.mContext))) {
                  if (sharePreferenceApplication.getClick(Constant.mContext) < sharePreferenceApplication.getNowCountForLikerateus(Constant.mContext)) {
                    Dialog shakelikeus = new LikeusDialog(MainActivity.this, R.style.DialogCustomTheme);
                    shakelikeus.show();
                    shakelikeus.setOnDismissListener(dialog -> onPopupDismiss(dialog));
                    _constants.isLikeusShown = true;
                  }
                }
              }
            } else if (strobefirst) {
              sharePreferenceApplication.setShowRatefeatureused(MainActivity.this, true);
              strobefirst = false;

              if (!_constants.preference.getBoolean("preuser_payment", true) && !sharePreferenceApplication.getIsRateusShowinPurchase(Constant.mContext)) {
                return;
              }

              if (sharePreferenceApplication.getDontshowlikeusifnotnow(Constant.mContext)) {
                if (!CheckNotNowExpire(sharePreferenceApplication.getDateForShowLikeusAfter2NotNow(Constant.mContext))) {
                } else if ((sharePreferenceApplication.getDislikeNotNowcount(Constant.mContext) < sharePreferenceApplication.getDislikeCount(Constant.mContext)) &&
                        checkDateExpire(sharePreferenceApplication.getDate(Constant.mContext))) {
                  if (sharePreferenceApplication.getClick(Constant.mContext) < sharePreferenceApplication.getNowCountForLikerateus(Constant.mContext)) {
                    Dialog strobelikeus = new LikeusDialog(MainActivity.this, R.style.DialogCustomTheme);
                    strobelikeus.show();
                    strobelikeus.setOnDismissListener(dialog -> onInfoDismiss(dialog));
                    _constants.isLikeusShown = true;
                  }
                }
              } else {
                if ((sharePreferenceApplication.getDislikeNotNowcount(Constant.mContext) < sharePreferenceApplication.getDislikeCount(Constant.mContext)) &&
                        checkDateExpire(sharePreferenceApplication.getDate(Constant.mContext))) {
                  if (sharePreferenceApplication.getClick(Constant.mContext) < sharePreferenceApplication.getNowCountForLikerateus(Constant.mContext)) {
                    Dialog strobelikeus = new LikeusDialog(MainActivity.this, R.style.DialogCustomTheme);
                    strobelikeus.show();
                    strobelikeus.setOnDismissListener(dialog -> onInfoDismiss(dialog));
                    _constants.isLikeusShown = true;
                  }
                }
              }
            } else if (clapfirst) {
              sharePreferenceApplication.setShowRatefeatureused(MainActivity.this, true);
              clapfirst = false;

              if (!_constants.preference.getBoolean("preuser_payment", true) && !sharePreferenceApplication.getIsRateusShowinPurchase(Constant.mContext)) {
                return;
              }

              if (sharePreferenceApplication.getDontshowlikeusifnotnow(Constant.mContext)) {
                if (!CheckNotNowExpire(sharePreferenceApplication.getDateForShowLikeusAfter2NotNow(Constant.mContext))) {
                } else if ((sharePreferenceApplication.getDislikeNotNowcount(Constant.mContext) < sharePreferenceApplication.getDislikeCount(Constant.mContext)) &&
                        checkDateExpire(sharePreferenceApplication.getDate(Constant.mContext))) {
                  if (sharePreferenceApplication.getClick(Constant.mContext) < sharePreferenceApplication.getNowCountForLikerateus(Constant.mContext)) {
                    Dialog clap = new LikeusDialog(MainActivity.this, R.style.DialogCustomTheme);
                    clap.show();
                    clap.setOnDismissListener(dialog -> onRateDismiss(dialog));
                    _constants.isLikeusShown = true;
                  }
                }
              } else {
                if ((sharePreferenceApplication.getDislikeNotNowcount(Constant.mContext) < sharePreferenceApplication.getDislikeCount(Constant.mContext)) &&
                        checkDateExpire(sharePreferenceApplication.getDate(Constant.mContext))) {
                  if (sharePreferenceApplication.getClick(Constant.mContext) < sharePreferenceApplication.getNowCountForLikerateus(Constant.mContext)) {
                    Dialog clap = new LikeusDialog(MainActivity.this, R.style.DialogCustomTheme);
                    clap.show();
                    clap.setOnDismissListener(dialog -> onRateDismiss(dialog));
                    _constants.isLikeusShown = true;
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
