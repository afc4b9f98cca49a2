/*
 * Callbacks that a rewarded ad user implements to follow load, reward and close events.
 */
package ads;

public interface RewardListener {

    public void onRewardedLoaded();

    public void onAdClosed();

    public void onUserEarnedReward();

    public void onAdFailed();

    public void setLoading(boolean z);
}
