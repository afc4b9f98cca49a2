/*
 * Static wrappers that each forward to one platform call for activity transitions, ad topics
 * requests, broadcasts or audio track builders. WindowUtils calls the two fade helpers only on API
 * 34 and later.
 */
package app.callbacks;

import android.adservices.topics.GetTopicsRequest;
import android.app.Activity;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;

public abstract class ActivityTransitions {

    public static void openWithFade(Activity activity) {
        // Override type 0 is the opening transition, so the fade applies when this activity is
        // entered.
        activity.overrideActivityTransition(0, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static GetTopicsRequest.Builder newGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder) {
        // Sets a fixed ads SDK name on the given builder and returns it for chaining.
        return builder.setAdsSdkName("com.google.android.gms.ads");
    }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }

    public static void finishWithFade(Activity activity) {
        // Type 1 is the closing transition; WindowUtils calls this only while the activity is
        // finishing.
        activity.overrideActivityTransition(1, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle bundle) {
        // A null permission means receivers need no permission; the bundle carries the broadcast
        // options.
        context.sendBroadcast(intent, null, bundle);
    }

    public static void setContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }
}
