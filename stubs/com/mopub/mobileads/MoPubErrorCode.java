// Stand-in for the MoPub SDK's error code (MoPub ads are not rebuilt).
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
