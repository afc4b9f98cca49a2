package com.briletia.flashlight.ui.activity;

import static com.briletia.flashlight.ui.activity.FeatureFlow.torch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import com.briletia.flashlight.Device;
import com.briletia.flashlight.R;
import morse.MorseCodeState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The Morse screen, opened from the main screen once unlocked by a rewarded ad. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FeatureFlow.RecordingCameraManager.class)
public class MorseCodeActivityTest {

    private static MorseCodeActivity open() {
        MainActivity main = FeatureFlow.startMain();
        // Locked, the Morse button leads to the unlock screen.
        FeatureFlow.click(main, R.id.btnMorse);
        assertEquals(UnlockFeaturesActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        FeatureFlow.unlock(main, R.id.morseCodeUnlockNowTextView);
        FeatureFlow.click(main, R.id.btnMorse);
        return FeatureFlow.follow(main, MorseCodeActivity.class).get();
    }

    /** Plays the input to its end and reads the torch back as dots (short flashes) and dashes. */
    private static String play(MorseCodeActivity morse) throws InterruptedException {
        torch.clear();
        FeatureFlow.click(morse, R.id.btnStartPause);
        assertTrue(state(morse).isPlaying);
        // The player reports the end on the main thread.
        for (int i = 0; i < 1500 && state(morse).isPlaying; i++) FeatureFlow.awaitSwitches(Integer.MAX_VALUE, 10);
        assertFalse(state(morse).isPlaying);
        StringBuilder seen = new StringBuilder();
        synchronized (torch) {
            // The main screen's light, still on, is put out first.
            int i = !torch.isEmpty() && torch.get(0) < 0 ? 1 : 0;
            for (; i + 1 < torch.size(); i += 2) {
                assertTrue(torch.toString(), torch.get(i) > 0 && torch.get(i + 1) < 0);
                seen.append(-torch.get(i + 1) - torch.get(i) < 400 ? '.' : '-');
            }
        }
        return seen.toString();
    }

    private static MorseCodeState state(MorseCodeActivity morse) {
        return (MorseCodeState) morse.getViewModel().uiState.getValue();
    }

    @Test
    public void typedTextAndPresetPlayAsTheirOwnMorseOnTheTorch() throws Exception {
        MorseCodeActivity morse = open();
        ((EditText) morse.findViewById(R.id.etMorseInput)).setText("te");
        FeatureFlow.idle();
        assertEquals("- .", ((TextView) morse.findViewById(R.id.tvMorseOutput)).getText().toString());
        assertEquals("-.", play(morse));
        assertFalse(Device.torchOn());

        FeatureFlow.click(morse, R.id.btnSOS);
        assertEquals("SOS", ((EditText) morse.findViewById(R.id.etMorseInput)).getText().toString());
        assertEquals("... --- ...", ((TextView) morse.findViewById(R.id.tvMorseOutput)).getText().toString());
        assertEquals("...---...", play(morse));
        assertFalse(Device.torchOn());
    }

    @Test
    public void decodeModeTurnsMorseIntoText() {
        MorseCodeActivity morse = open();
        ((CompoundButton) morse.findViewById(R.id.switchDecodeMode)).setChecked(true);
        FeatureFlow.idle();
        ((EditText) morse.findViewById(R.id.etMorseInput)).setText(".... .. / -- ---");
        FeatureFlow.idle();
        assertEquals("HI MO", ((TextView) morse.findViewById(R.id.tvMorseOutput)).getText().toString());
    }

    @Test
    public void anEmptyInputIsRefused() throws Exception {
        MorseCodeActivity morse = open();
        torch.clear();
        FeatureFlow.click(morse, R.id.btnStartPause);
        assertEquals(morse.getString(R.string.morse_invalid_input), ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertFalse(state(morse).isPlaying);
        assertEquals(0, torch.size());
    }

    @Test
    public void inputWithoutAMorseCodeIsRefusedAndTheTableEncodesWordsAndDigits() {
        assertEquals("... --- ... / .---- ..---", app.flashlight.MorseCode.encode(" sos  12 "));
        MorseCodeActivity morse = open();
        EditText input = morse.findViewById(R.id.etMorseInput);
        input.setText("SOS#");
        FeatureFlow.click(morse, R.id.btnStartPause);
        assertEquals(morse.getString(R.string.morse_invalid_input), ShadowToast.getTextOfLatestToast());
        assertFalse(state(morse).isPlaying);
        // In decode mode only dots, dashes, slashes and spaces pass.
        input.setText("");
        ((CompoundButton) morse.findViewById(R.id.switchDecodeMode)).setChecked(true);
        FeatureFlow.idle();
        ShadowToast.reset();
        input.setText("SOS");
        FeatureFlow.click(morse, R.id.btnStartPause);
        assertEquals(morse.getString(R.string.morse_invalid_input), ShadowToast.getTextOfLatestToast());
        assertFalse(state(morse).isPlaying);
    }

    @Test
    public void repeatPlaysAgainWithTheLetterHighlightedAndPauseResumes() throws Exception {
        MorseCodeActivity morse = open();
        ((CompoundButton) morse.findViewById(R.id.switchRepeatMode)).setChecked(true);
        EditText input = morse.findViewById(R.id.etMorseInput);
        input.setText("E");
        torch.clear();
        FeatureFlow.click(morse, R.id.btnStartPause);
        FeatureFlow.awaitSwitches(7, 8000);
        // One dot a pass: three or more flashes mean it repeated.
        assertTrue(torch.toString(), torch.size() >= 7);
        assertTrue(((android.text.Spanned) input.getText()).getSpans(0, 1, android.text.style.ForegroundColorSpan.class).length > 0);

        FeatureFlow.click(morse, R.id.btnStartPause);
        assertTrue(state(morse).isPaused);
        assertEquals(morse.getString(R.string.morse_resume), ((TextView) morse.findViewById(R.id.btnStartPause)).getText().toString());
        FeatureFlow.awaitSwitches(Integer.MAX_VALUE, 500);
        int paused = torch.size();
        // Longer than a pass of "E" with its pause before the repeat (2 s).
        FeatureFlow.awaitSwitches(Integer.MAX_VALUE, 2500);
        assertEquals(paused, torch.size());
        assertFalse(Device.torchOn());

        FeatureFlow.click(morse, R.id.btnStartPause);
        assertTrue(state(morse).isPlaying);
        FeatureFlow.awaitSwitches(paused + 2, 4000);
        assertTrue(torch.size() >= paused + 2);
        FeatureFlow.click(morse, R.id.btnStartPause);
    }
}
