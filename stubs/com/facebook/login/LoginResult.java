// Stand-in for the Facebook SDK's login result (social sign-in is not rebuilt).
package com.facebook.login;

public final class LoginResult {
    private LoginResult() {
    }
}
