package morse;

import android.graphics.Color;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Display settings. Each public StateFlow is built over the MutableStateFlow declared above it, so
 * every change goes through that MutableStateFlow.
 */
public final class ConfigViewModel extends ViewModel {

    public final MutableStateFlow<TextDirection> directionState;
    public final StateFlow<TextDirection> direction;

    public final MutableStateFlow<Integer> speedState;

    public final StateFlow<Integer> speed;

    public final MutableStateFlow<Float> textSizeState;

    public final StateFlow<Float> textSize;

    public final MutableStateFlow<Integer> colorState;

    public final StateFlow<Integer> color;

    public final MutableStateFlow<String> hintState;

    public final StateFlow<String> hint;

    /**
     * Only direction has a setter; the other states keep their constructor values unless their
     * MutableStateFlow is written directly.
     */
    public final void setDirection(TextDirection direction) {
        directionState.setValue(direction);
    }

    public ConfigViewModel() {
        // Defaults are right-to-left, size 50, text size 34f and the hint text. The six-digit
        // color string parses as opaque.
        directionState = StateFlowKt.MutableStateFlow(TextDirection.RIGHT_TO_LEFT);
        direction = FlowKt.asStateFlow(directionState);

        speedState = StateFlowKt.MutableStateFlow(50);
        speed = FlowKt.asStateFlow(speedState);

        textSizeState = StateFlowKt.MutableStateFlow(34f);
        textSize = FlowKt.asStateFlow(textSizeState);

        // #FF0000 RGB
        colorState = StateFlowKt.MutableStateFlow(Color.parseColor("#FF0000"));
        color = FlowKt.asStateFlow(colorState);

        hintState = StateFlowKt.MutableStateFlow("Enter your message");
        hint = FlowKt.asStateFlow(hintState);
    }
}
