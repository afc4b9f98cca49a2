// Stand-in for the Facebook SDK's link share content (social sign-in is not rebuilt).
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {

    private ShareLinkContent() {
    }

    public static final class Builder {
        public Builder setContentTitle(String title) {
            return this;
        }

        public Builder setImageUrl(Uri url) {
            return this;
        }

        public Builder setContentDescription(String description) {
            return this;
        }

        public Builder setContentUrl(Uri url) {
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent();
        }
    }
}
