// Stand-in for the Facebook SDK's share result holder (social sign-in is not rebuilt).
package com.facebook.share;

public interface Sharer {
    final class Result {
        private Result() {
        }

        public String getPostId() {
            return null;
        }
    }
}
