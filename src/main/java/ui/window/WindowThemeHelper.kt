package ui.window

import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import base.BaseWindowHelper
import com.briletia.flashlight.ui.activity.MainActivity
import listener.ViewHierarchyListener

class WindowThemeHelper(
    activityOnCreate: MainActivity
) : BaseWindowHelper(activityOnCreate) {

    /**
     * One listener is created per helper and reused for the decor view.
     */
    val hierarchyListener: ViewHierarchyListener = ViewHierarchyListener(this, activityOnCreate)

    /**
     * The theme is applied before the hierarchy listener is attached.
     */
    override fun configure() {

        val mainActivity = activity as MainActivity
        val theme: Resources.Theme = mainActivity.getTheme()

        val typedValue = TypedValue()
        applyTheme(theme, typedValue)

        // The hierarchy listener is attached only below API level 33.
        if (Build.VERSION.SDK_INT < 33) {
            (mainActivity.window.decorView as ViewGroup).setOnHierarchyChangeListener(
                hierarchyListener
            )
        }
    }
}
