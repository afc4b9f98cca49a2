package ui.window

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.briletia.flashlight.ui.activity.MainActivity

// Splash-style window setup of the main screen. The splash-screen library's own helper base and
// hierarchy listener it was built on are not served here, so it holds the activity itself.
class WindowThemeHelper(
    activityOnCreate: MainActivity
) {
    val activity: Activity = activityOnCreate

    /**
     * One listener is created per helper and reused for the decor view.
     */
    val hierarchyListener: ViewGroup.OnHierarchyChangeListener = object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {}
        override fun onChildViewRemoved(parent: View?, child: View?) {}
    }

    /**
     * The theme is applied before the hierarchy listener is attached.
     */
    fun configure() {

        val mainActivity = activity as MainActivity
        val theme: Resources.Theme = mainActivity.getTheme()

        val typedValue = TypedValue()
        // The theme's own window background is resolved; nothing else is applied here.
        theme.resolveAttribute(android.R.attr.windowBackground, typedValue, true)

        // The hierarchy listener is attached only below API level 33.
        if (Build.VERSION.SDK_INT < 33) {
            (mainActivity.window.decorView as ViewGroup).setOnHierarchyChangeListener(
                hierarchyListener
            )
        }
    }
}
