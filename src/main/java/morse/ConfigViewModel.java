package morse;

import android.graphics.Color;

import androidx.lifecycle.ViewModel;

import id.v_2;
import id.y_2;

/**
 * Display settings. Each public v_2 is built over the y_2 declared above it, so every change goes
 * through that y_2.
 */
public final class ConfigViewModel extends ViewModel {

    public final y_2 directionState;
    public final v_2 direction;

    public final y_2 sizeState;

    public final v_2 size;

    public final y_2 textSizeState;

    public final v_2 textSize;

    public final y_2 colorState;

    public final v_2 color;

    public final y_2 hintState;

    public final v_2 hint;

    /**
     * Only direction has a setter; the other states keep their constructor values unless their y_2
     * is written directly.
     */
    public final void setDirection(TextDirection direction) {
        directionState.c(null, direction);
    }

    public ConfigViewModel() {
        // Defaults are right-to-left, size 50, text size 34f and the hint text. The six-digit
        // color string parses as opaque.
        directionState = new y_2(TextDirection.RIGHT_TO_LEFT);
        direction = new v_2(directionState);

        sizeState = new y_2(50);
        size = new v_2(sizeState);

        textSizeState = new y_2(34f);
        textSize = new v_2(textSizeState);

        // #FF0000 RGB
        colorState = new y_2(Color.parseColor("#FF0000"));
        color = new v_2(colorState);

        hintState = new y_2("Enter your message");
        hint = new v_2(hintState);
    }
}
