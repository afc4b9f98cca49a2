package com.briletia.template;

import android.app.Activity;
import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.briletia.flashlight.R;

import java.util.HashMap;
import java.util.Map;

public class FlurryHelper extends Activity{
	private final Context context;
	
	//constructor to intialize the flurry sdk
	public FlurryHelper(Context c) {
		context = c;
		FlurryAgent.init(context, context.getString(R.string.flurry_id));
	}
	//sending the events to flurry sdk analytics
	public void sendLog(String logString, String key, String value) {
		Map<String, String> mMap = new HashMap<>();
		mMap.put(key, value);				
		FlurryAgent.logEvent(logString, mMap, true);
	}
	
	//function to start flurry session
	public void start() {
		try {
			// Init runs again here as well as in the constructor, with the same id.
			FlurryAgent.init(context, context.getString(R.string.flurry_id));
			FlurryAgent.setLogEvents(true);
			FlurryAgent.setReportLocation(true);
			FlurryAgent.setCaptureUncaughtExceptions(true);
			// 60000 ms means a session resumed within one minute counts as the same session.
			FlurryAgent.setContinueSessionMillis(60000);
			FlurryAgent.onStartSession(context, context.getString(R.string.flurry_id));
		} catch (Exception e) {
			// Startup failures are swallowed; the stack trace is printed only in debug builds.
			if(Constant.DEBUGBUILD)
				e.printStackTrace();
		}
	}
	
	//function to stop flurry session
	public void stop() {
		FlurryAgent.onEndSession(context);
	}
}
