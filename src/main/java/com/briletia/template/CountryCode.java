package com.briletia.template;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CountryCode{
	static TelephonyManager telMgr = null;
	static PackageManager pm = null;
    
	//function to check if a ready SIM card is installed
	public static boolean checkIfSimAvailable(Activity activity){
		boolean isSimAvailable = false;
		if(pm == null){
			pm = activity.getPackageManager();
		}
		if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
			telMgr = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

			switch (telMgr.getSimState()) {
			case TelephonyManager.SIM_STATE_READY: // SIM card is present, network is unlocked  
				isSimAvailable = true;
				break;
			}
		}
		return isSimAvailable;
	}

	//this function gets the hours and minutes offset from the GMT timezone
	public static int[] offsetHrsMins(){
		int offsetHrs = 0;
		int offsetMins = 0;
		Calendar c = Calendar.getInstance();
		
		TimeZone z = c.getTimeZone();
		int offset = z.getRawOffset();
		// Daylight saving is added only if it applies right now, so the result follows the current
		// date.
		if(z.inDaylightTime(new Date())){
		    offset = offset + z.getDSTSavings();
		}
		// Offset is in milliseconds; 19800000 gives 5 hours, 30 minutes. Division truncates toward
		// zero, so -12600000 gives -3 and -30, both negative.
		offsetHrs = offset / 1000 / 60 / 60;
		offsetMins = offset / 1000 / 60 % 60;
		
		int[] offset1 = new int[2];
		offset1[0] = offsetHrs;
		offset1[1] = offsetMins;
		return offset1;
	}
	
}
