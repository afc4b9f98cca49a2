/*
 * Static helpers for ripple colour state lists. One replaces a null list with a transparent one
 * and warns about an invisible default colour. The other checks whether a state set holds enabled
 * together with an interactive state.
 */
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public abstract class RippleColors
{
  public static final int[] STATE_ENABLED_PRESSED = { android.R.attr.state_enabled, android.R.attr.state_pressed };
  public static final String TAG = RippleColors.class.getSimpleName();
  
  public static ColorStateList withVisibleDefaultColor(ColorStateList paramColorStateList)
  {
    if (paramColorStateList != null)
    {
      // Only on API 27 and lower, this warns when the default colour is fully transparent but the
      // enabled-pressed colour is not. The list is returned unchanged either way.
      if ((Build.VERSION.SDK_INT <= 27)
          && (Color.alpha(paramColorStateList.getDefaultColor()) == 0)
          && (Color.alpha(paramColorStateList.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0)) {
        Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
      }
      return paramColorStateList;
    }
    // Colour int 0 has zero alpha, so a null input gives a fully transparent list.
    return ColorStateList.valueOf(0);
  }
  
  public static boolean hasEnabledAndInteractiveState(int[] paramArrayOfInt)
  {
    boolean bool1 = false;
    boolean bool3 = false;
    for (int state : paramArrayOfInt) {
      if (state == android.R.attr.state_enabled)
      {
        bool1 = true;
      }
      else if ((state == android.R.attr.state_focused) || (state == android.R.attr.state_pressed)
          || (state == android.R.attr.state_hovered))
      {
        bool3 = true;
      }
    }
    // Both conditions are needed: {enabled, pressed} gives true, while {pressed} alone or an empty
    // array gives false.
    return bool1 && bool3;
  }
}
