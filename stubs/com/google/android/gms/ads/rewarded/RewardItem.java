// Stand-in for Google Mobile Ads (play-services-ads), which is not rebuilt here: only the members the app calls.
// Loads answer "loaded" at once (posted to the main looper); a rewarded ad grants its reward when shown.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
