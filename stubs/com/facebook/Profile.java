// Stand-in for the Facebook SDK's user profile (social sign-in is not rebuilt): there is never a
// current profile.
package com.facebook;

public final class Profile {

    private Profile() {
    }

    public static Profile getCurrentProfile() {
        return null;
    }

    public String getFirstName() {
        return "";
    }

    public String getLastName() {
        return "";
    }
}
