/*
 * Runs as a started service that watches screen-on and screen-off broadcasts and toggles the
 * camera flash once three of these events arrive close together. flashOn reads the flash mode of
 * the shared Constant.mCamera. If the mode is "off", it applies the best supported lit mode and
 * shows the lit widget image. For any other mode, it turns the flash off, releases the camera and
 * cancels notifications 1 and 2. Camera, parameters, UI button and widget state all live in static
 * Constant fields.
 */
package com.briletia.flashlight;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.briletia.template.Constant;

import java.io.IOException;

public class ScreenOnService extends Service
{
	ActivityManager activityManager;
	BroadcastReceiver mybroadcast;
	/**
	 * Number of debounced screen events counted since the last reset. It is cleared when the flash
	 * toggles or when a pending reset runnable fires.
	 */
	public int count_powerbutton;
	Handler handler = new Handler();
		
	@Override
	public IBinder onBind(Intent intent) 
	{
		return null;
	}
	
	@SuppressLint("NewApi") public void flashOn() 
    {
	
		Constant.getInstance();
		
    				// Starts SurfaceViewCommon only when Constant.checkOsVersion(23) is false. The
    				// preview-texture path further down runs only when it is true, so the two are
    				// alternatives.
    				if(!Constant.checkOsVersion(23))
    				{
    					startService(new Intent(ScreenOnService.this,SurfaceViewCommon.class));
    				}
    				
    	    		Constant.availFlash = this.getPackageManager().hasSystemFeature(
    						PackageManager.FEATURE_CAMERA_FLASH);
    	    		
    	    		
    	    		Constant.initcamera = Constant.initCamera();
    	    		
    	    		try {
    	    			if (Constant.mCamera != null) {
    	    				// A flash mode of "off" means the light is turned on. Any other mode
    	    				// takes the else branch and turns the light off.
    	    				if (Constant.mCamera.getParameters().getFlashMode().equalsIgnoreCase("off"))// for on the light
    	    				{
    	    					try {
    	    						if (Constant.mCamera == null) {
    	    							
    	    			                   Constant.mCamera = Camera.open(0);
    	    			                   
    	    								if(!Constant.checkOsVersion(23))
    	    								{
    	    									startService(new Intent(ScreenOnService.this,SurfaceViewCommon.class));
    	    								}
    	    								
    	    							if (Constant.mCamera != null) {
    	    								Constant.params = Constant.mCamera.getParameters();
    	    							}
    	    							
    	    						}
    	    						// Modes are tried in order: torch, on, auto, red-eye. If none
    	    						// is supported, the parameters are applied unchanged.
    	    						if (Constant.params != null && Constant.mCamera !=  null) {
    	    							if (Constant.params
    	    									.getSupportedFlashModes().contains(
    	    											Parameters.FLASH_MODE_TORCH))
    	    								Constant.params.setFlashMode(Parameters.FLASH_MODE_TORCH);
    	    							else if (Constant.params
    	    									.getSupportedFlashModes().contains(
    	    											Parameters.FLASH_MODE_ON))
    	    								Constant.params.setFlashMode(Parameters.FLASH_MODE_ON);
    	    							else if (Constant.params
    	    									.getSupportedFlashModes().contains(
    	    											Parameters.FLASH_MODE_AUTO))
    	    								Constant.params.setFlashMode(Parameters.FLASH_MODE_AUTO);
    	    							else if (Constant.params
    	    									.getSupportedFlashModes()
    	    									.contains(
    	    											Parameters.FLASH_MODE_RED_EYE))
    	    								Constant.params.setFlashMode(Parameters.FLASH_MODE_RED_EYE);
    	    							
    	    							Constant.mCamera .setParameters(Constant.params);
    	    							if (Constant.checkOsVersion(23) && Constant.mCamera !=  null) {
    	    								try {
    	    									// Gives the camera a preview target without a
    	    									// visible view so that startPreview can be called.
    	    									Constant.mCamera.setPreviewTexture(new SurfaceTexture(
    	    											0));
    	    								} catch (IOException e) {
    	    									e.printStackTrace();
    	    								}
    	    								Constant.mCamera.startPreview();
    	    							}
    	    							// Marks the camera as held and the flash as lit. The off
    	    							// branch sets both flags back.
    	    							Constant.isCameraReleased = false;
    	    							Constant.mFlStopped=false;
    	    							Constant.mCurrentlyActiveId = R.id.btnInnerCircle;
    	    							
    	    						}
    	    						// The on-screen button is only marked, and currentFeature set
    	    						// to "onoff", when no other feature is active and the button
    	    						// exists.
    	    						if (Constant.currentFeature.equals("")) 
    	    						{
    	    							if(Constant.btnInnerCircle != null)
    	    							{
    	    								Constant.btnInnerCircle.setSelected(true);
    	    								Constant.currentFeature = "onoff";
    	    								Constant.mCurrentlyActiveId = R.id.btnInnerCircle;
    	    							}
    	    						
    	    						}
    	    						
    	    						// Rebuilds the widget with the lit image and re-attaches its
    	    						// click intent before pushing the update. The off branch does
    	    						// the same with the unlit image.
    	    						Constant._constants.remoteViews = new RemoteViews(
    	    								getPackageName(), R.layout.widget_layout);
    	    						Constant._constants.remoteViews.setImageViewResource(R.id.widget_image,
    	    								R.drawable.innercircle_light_ipad);
    	    						Constant._constants.remoteViews.setOnClickPendingIntent(R.id.widget_image,
    	    								MyWidgetProvider.buildButtonPendingIntent(ScreenOnService.this));
    	    						// Push update for this widget to the home screen
    	    						MyWidgetProvider.pushWidgetUpdate(ScreenOnService.this,
    	    								Constant._constants.remoteViews);
    	    					} catch (Exception e) {

								e.printStackTrace();
    	    						// Any failure while switching the flash on is reported to the
    	    						// user with a long toast.
    	    						Toast.makeText(ScreenOnService.this,getResources().getString(R.string.RuntimeExceptionCameraOpen), Toast.LENGTH_LONG).show();
    	    					}
    	    				}

    	    				else//for off the light
    	    				{
    	    					if (Constant.mCamera != null) 
    	    					{
    	    						
    	    						Constant.params.setFlashMode(Parameters.FLASH_MODE_OFF);
    	    						Constant.mCamera.setParameters(Constant.params);
    	    						Constant.mCamera.stopPreview();
    	    						// The camera is released and nulled, so the next call must
    	    						// obtain a new camera through Constant.initCamera.
    	    						Constant.mCamera.release();
    	    						Constant.mCamera=null;
    	    						if (Constant.currentFeature.equals("")) 
    	    						{
    	    							if(Constant.btnInnerCircle != null)
    	    								Constant.btnInnerCircle.setSelected(false);
    	    							
    	    						}
    	    					        	    						
    	    						Constant._constants.remoteViews = new RemoteViews(
    	    								getPackageName(), R.layout.widget_layout);
    	    						Constant._constants.remoteViews.setImageViewResource(R.id.widget_image,
    	    								R.drawable.innercircle_ipad);
    	    						
    	    						Constant._constants.remoteViews.setOnClickPendingIntent(R.id.widget_image,
    	    								MyWidgetProvider.buildButtonPendingIntent(ScreenOnService.this));
    	    						// Push update for this widget to the home screen
    	    						MyWidgetProvider.pushWidgetUpdate(ScreenOnService.this,
    	    								Constant._constants.remoteViews);
    	    		    			if (Constant.mainActivity != null) 
    	    		    			{
    	    		    				try
    	    		    				{
    	    		    					NotificationManager mNotificationManager = (NotificationManager)Constant.mainActivity.getSystemService(Context.NOTIFICATION_SERVICE);
    	    		    					// Notification 2 is cancelled through the main
    	    		    					// activity, but only when that activity is set.
    	    		    					// Notification 1 is cancelled below through this
    	    		    					// service.
    	    		    					mNotificationManager.cancel(2);
    	    		    				}
    	    		    				catch (Exception e)
    	    		    				{
    	    		    					if(Constant.DEBUGBUILD)	
    	    		    						e.printStackTrace();
    	    		    				}
    	    		    			}    						
    	    						Constant.isCameraReleased = true;
    	    						Constant.mFlStopped=true;
    	    					}
    	    				
    	    					
    	    					// NOTIFICATION_SERVICE is a constant string, so this test always
    	    					// passes.
    	    					if (android.content.Context.NOTIFICATION_SERVICE != null) {
    	    						String ns = Context.NOTIFICATION_SERVICE;
    	    						NotificationManager mNotificationManager = (NotificationManager) 
    	    					            ScreenOnService.this.getSystemService(ns);
    	    						mNotificationManager.cancel(1);
    	    					}
    	    	    			
    	    				}
    	    			}
    	    		}
    	    		
    	    		catch (Exception e) {
    	    			if (Constant.DEBUGBUILD)
    	    				e.printStackTrace();
    	    		}
    				}
	boolean isEnable=false;
	@SuppressLint("NewApi") @Override
	public int onStartCommand(Intent intent, int flags, int startId) 
	{
		
		activityManager=(ActivityManager) getSystemService(ACTIVITY_SERVICE);
		
		// Each onStartCommand call builds and registers a new receiver and overwrites mybroadcast.
		mybroadcast = new BroadcastReceiver() 
		{
			@Override
			public void onReceive(Context context, final Intent intent) 
			{
				
				// Screen on/off events arriving within 200 ms of each other count once
				if(!isEnable)
				{					
					// For example, the third counted event toggles the flash, resets the count and
					// removes every pending reset.
					count_powerbutton++;
			    	  if(count_powerbutton >= 3)
			    	  {
			    	   flashOn();
			    	   count_powerbutton = 0;
			    	   handler.removeCallbacks(runnable);
			    	  }
			    	  
			    	  // Each counted event queues a reset 6 s later. The third event must
			    	  // therefore arrive before the earliest pending reset fires, or the count
			    	  // restarts.
			    	  handler.postDelayed(runnable, 6000);
			    	  
			    	  // Both branches are empty, so screen-on and screen-off events are counted
			    	  // the same way.
			    	  if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) 
			    	    {
			    			
			    	    }
			    	    else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) 
			    	    {
			    			
			    	    }
			    	  // Blocks counting until the posted runnable clears the flag 200 ms later.
			    	  isEnable=true;
				    	new Handler().postDelayed(
								new Runnable()
								{
									public void run()
									{
										isEnable=false;
									}
								}, 200);
			   }
			}
	    };
	    
	    // The same receiver is registered twice, once per action, so it receives both events.
	    registerReceiver(mybroadcast, new IntentFilter(Intent.ACTION_SCREEN_ON));
	    registerReceiver(mybroadcast, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	    
		// Asks the system to restart the service after killing it, which registers a new receiver.
		return START_STICKY;
	}
	  /**
	   * Clears the count. It is posted 6 s after each counted event and cancelled when the flash
	   * toggles.
	   */
	  Runnable runnable = new Runnable() 
	    {
	           public void run()
	           {
	        	   count_powerbutton = 0;
	           }
	    };
	
	 @SuppressLint("NewApi") @Override
	    public void onTaskRemoved(Intent rootIntent) 
	    {
	    	 super.onTaskRemoved(rootIntent);
	    }
	
	@Override
	public void onDestroy() 
	{
		// Unregisters only the receiver currently held in mybroadcast.
		if (mybroadcast != null) 
	    {
	    	unregisterReceiver(mybroadcast);
	    }
			    
	}
}
