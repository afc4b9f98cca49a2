package bindings

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of the map screen (layout activity_map). MapActivity looks each one up and assigns it.
 */
class MapBinding {
    lateinit var altitudeTextView: TextView
    lateinit var backButton: Button
    lateinit var compassView: View
    lateinit var flashButton: Button
    lateinit var latitudeTextView: TextView
    lateinit var longitudeTextView: TextView
    lateinit var mapScreenView: ConstraintLayout
}
