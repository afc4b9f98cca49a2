/*
 * Wraps the Facebook SDK for one activity: logging in with the public_profile read permission,
 * sharing a fixed link post, showing a page in a WebView dialog, logging out and checking the
 * current login state. Login and share callbacks are registered on the shared
 * Constant.callbackmanager, and their outcomes go to the optional FBLoginListener and
 * FBPostListener. The login outcome is also stored under "fbstatus" through Constant.editor, and
 * Constant.login_flag is true from the start of a login until one of its callbacks runs.
 */
package com.briletia.template;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.briletia.flashlight.R;

import java.util.Arrays;

public class FacebookTemplate{

	/**
	 * Replaced on every onShare call, and its callback is registered before it is shown.
	 */
	public ShareDialog shareDialog;
	/**
	 * The activity used for SDK setup, login, sharing and the page-like dialog.
	 */
	Activity mActivity = null;
	public FBLoginListener loginListener = null;
	public FBPostListener postListener = null;
	public Dialog dialog;
	
	public FacebookTemplate(Activity act){
		mActivity = act;
	}
	
	//Login to Facebook
	public void LoginFB(){
		// The SDK is set up lazily here, so LoginFB works even if nothing initialized it earlier.
		if(!FacebookSdk.isInitialized()){ //initialize the facebook sdk
			FacebookSdk.sdkInitialize(mActivity);
		}
		LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile"));
	
		// Marks a login as in progress; the success, cancel and error callbacks each reset it to
		// false.
		Constant.login_flag = true;
		LoginManager.getInstance().registerCallback(Constant.callbackmanager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult loginResult) {
				Constant.login_flag = false;

				// The "fbstatus" value is saved only when a listener is set, so without one the
				// stored status stays as it was.
				if(loginListener != null){
					Constant.editor.putString("fbstatus", "login");
					// commit writes synchronously, so the new status can be read back right after
					// this line.
					Constant.editor.commit();

					loginListener.OnLoginSuccess();
				}
			}
			@Override
			public void onCancel() {
				Constant.login_flag = false;
				if(loginListener != null){

				}
			}
			@Override
			public void onError(FacebookException exception) {
				// An error leaves the stored "fbstatus" unchanged and only reports a failure.
				Constant.login_flag = false;
				
				if(loginListener != null){
					loginListener.OnLoginFailed();
				}
			}
		});
	}
	
	//Create the Dialog for posting the status in the user's timeline
	public void onShare(){
		shareDialog = new ShareDialog(mActivity);
		// Registered before show so that the share result reaches this callback through the shared
		// callback manager.
		shareDialog.registerCallback(Constant.callbackmanager, new FacebookCallback<Sharer.Result>() {
			@Override
			public void onCancel() {
				if(postListener!= null){//if cancelled posting status
					// A cancelled share is reported the same way as an error, through
					// OnPostFailed.
					postListener.OnPostFailed();
				}
			}
			@Override
			public void onError(FacebookException exception) {
				if(postListener!= null){//if error while posting status
					postListener.OnPostFailed();
				}
			}
			@Override
			public void onSuccess(Sharer.Result result) {
				// Both branches report success; only a result with a post id also shows the
				// confirmation dialog through Constant.showDialog.
				if (result.getPostId() != null) {
					if(postListener!= null){//successfully posted the status
						postListener.onPostSuccess();
						Constant.showDialog(Constant.mContext.getResources().getString(R.string.note),Constant.mContext.getResources().getString(R.string.fb_post_success), true);
					}
				} else {
					if(postListener!= null){
						postListener.onPostSuccess();
					}
				}
			}
		});
		// If the link content cannot be shown, nothing is displayed and neither listener method is
		// called.
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			
			//Status to be posted
			ShareLinkContent linkContent = new ShareLinkContent.Builder()
					.setContentTitle("Best Flashlight - Torch LED")
					.setImageUrl(Uri.parse("http://www.studio-host.example/fb/flashlight/flashlight.jpg")) //image url
					.setContentDescription("")
					.setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.briletia.flashlight"))
					.build();
			// AUTOMATIC mode lets the SDK choose how the share dialog is presented.
			shareDialog.show(linkContent, ShareDialog.Mode.AUTOMATIC);
		}
	}

	//Like facebook Page
	@SuppressLint("SetJavaScriptEnabled")
	public void pageLike(String link){
		// A new dialog is built on each call and overwrites the previous reference in the field.
		dialog  = new Dialog(mActivity,R.style.Theme_DialogAnim);
		dialog.setContentView(R.layout.fb_page_like);
		WebView webview = (WebView)dialog.findViewById(R.id.webViewPageLike);
		// JavaScript is turned on so that scripts on the loaded page can run.
		webview.getSettings().setJavaScriptEnabled(true);
		//loading the particular url
		webview.loadUrl(link);

		//displaying the dialog
		dialog.show();
	}
	
	//Logout of facebook
	public void LogoutFB(){
		// The stored status is set to "logout" before the SDK session is cleared.
		Constant.editor.putString("fbstatus", "logout");
		Constant.editor.commit();
		LoginManager.getInstance().logOut();
	}
	
	//is user already logged in 
	public boolean isAlreadyLoggedIn(){
		boolean loggedIn = false;
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		// Any current access token counts as logged in.
		loggedIn = accessToken != null;
		return loggedIn; //indicates if the user is already logged in or not
	}
	
	//get the name of the logged in user to display it
	public boolean LoginUserName(){
		// Returns only whether a profile is cached; the name itself is just written to the log.
		Profile profile = Profile.getCurrentProfile();
		if (profile != null) {
			Log.e("Facebook", "Facebook Logged, user name="+ profile.getFirstName() + " " + profile.getLastName());
			return true;
		}else{
			return false;
		}
	}
	
	//Interfaces for sending the callback for login and share status
	public interface FBLoginListener {
		public void OnLoginSuccess();
		public void OnLoginFailed();
	}
	public void setOnLoginListener(FBLoginListener listener) {
		loginListener = listener;
	}
		
	public interface FBPostListener{
		public void onPostSuccess();
		public void OnPostFailed();
	}
	public void setOnWallpostListener(FBPostListener listener){
		postListener = listener;
	}
}
