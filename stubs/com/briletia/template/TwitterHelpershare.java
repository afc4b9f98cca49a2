// Stand-in for the Twitter sign-in, follow and tweet helper of the older version. Social sign-in
// is not rebuilt: login, follow and tweet report failure to the listeners at once.
package com.briletia.template;

import android.app.Activity;
import android.content.Context;

public class TwitterHelpershare {

    public interface TwitterLoginListener {
        void onLoginFailedTwitter(String msg);

        void onLoginSuccessTwitter(String user);
    }

    public interface TweetListener {
        void onTweetFailed(String msg);

        void onTweetPosted();
    }

    public interface FollowListener {
        void onFollowFailed(String msg);

        void onFollowSuccess();
    }

    private static TwitterHelpershare instance;
    private TwitterLoginListener loginListener;
    private TweetListener tweetListener;
    private FollowListener followListener;

    public static TwitterHelpershare getInstance(Activity activity) {
        if (instance == null) {
            instance = new TwitterHelpershare();
        }
        return instance;
    }

    public void setOnTweeterLoginListener(TwitterLoginListener listener) {
        loginListener = listener;
    }

    public void setOnTweetListener(TweetListener listener) {
        tweetListener = listener;
    }

    public void setOnFollowListener(FollowListener listener) {
        followListener = listener;
    }

    public void loginToTwitter() {
        if (loginListener != null) loginListener.onLoginFailedTwitter("Twitter is not available");
    }

    public void loginAuthorisedUserFollowUs() {
        if (followListener != null) followListener.onFollowFailed("Twitter is not available");
    }

    public void tweetImageSdcard(String message, Context context) {
        if (tweetListener != null) tweetListener.onTweetFailed("Twitter is not available");
    }
}
