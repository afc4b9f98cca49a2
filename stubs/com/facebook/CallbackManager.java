// Stand-in for the Facebook SDK's CallbackManager (social sign-in is not rebuilt): it holds no
// callbacks and handles no activity result.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
