// Stand-in for Google Mobile Ads (play-services-ads), which is not rebuilt here: only the members the app calls.
// Loads answer "loaded" at once (posted to the main looper); a rewarded ad grants its reward when shown.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    NativeAdOptions() {
    }

    public static final class Builder {
        public Builder setAdChoicesPlacement(int placement) {
            return this;
        }

        public Builder setVideoOptions(VideoOptions options) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
