// Stand-in for the Facebook SDK's access token (social sign-in is not rebuilt): nobody is ever
// signed in.
package com.facebook;

public final class AccessToken {

    private AccessToken() {
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
