/*
 * Routes many single-argument Kotlin lambdas through one Function1, with caseId choosing the body
 * and captured holding what that body needs. Most cases are back-press handlers registered with
 * addCallback, which receive the OnBackPressedCallback and finish their activity. Several of these
 * act only when AppHelpersKt.postDelayedOnce(500L) returns true. Other cases store a chosen value,
 * apply an LED text colour, close a channel or format values as text. Both fields are fixed at
 * construction, and the cast in each case must match what the caller captured.
 */
package app.callbacks;

import android.app.Activity;
import android.graphics.Color;

import androidx.activity.OnBackPressedCallback;

import databinding.ActivityLedscreenBinding;
import com.briletia.flashlight.ui.activity.GDPRActivity;
import com.briletia.flashlight.ui.activity.LEDScreenActivity;
import com.briletia.flashlight.ui.activity.LanguageActivity;
import com.briletia.flashlight.ui.activity.LegalActivity;
import com.briletia.flashlight.ui.activity.StrobeLightActivity;
import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;
import com.briletia.flashlight.ui.activity.UsageTipsActivity;

import app.flashlight.util.AppHelpersKt;

import app.flashlight.DialogParams;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class CallbackDispatcher implements Function1 {
  public final int caseId;
  /**
   * Its type depends on caseId: an activity for the back-press cases, a Ref.ObjectRef for case 2,
   * a DialogParams for case 8, a collection for case 12, a SendChannel for case 13 and a
   * SerialDescriptor for case 15.
   */
  public final Object captured;

  public CallbackDispatcher(int paramInt, Object paramObject) {
    this.caseId = paramInt;
    this.captured = paramObject;
  }

  @Override
  public final Object invoke(Object paramObject) {
    switch (caseId) {
      case 0: {
        Activity activity = (GDPRActivity) captured;
        OnBackPressedCallback callback = (OnBackPressedCallback) paramObject;
        Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        // finishAffinity closes this activity and those below it in the same task, so backing out
        // of this screen leaves the app instead of returning to an earlier screen.
        activity.finishAffinity();
        return Unit.INSTANCE;
      }

      case 1: {
        LEDScreenActivity activity = (LEDScreenActivity) captured;
        String selectedColor = (String) paramObject;
        int defaultMode = LEDScreenActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(selectedColor, "selectedColor");
        // Color.parseColor accepts strings such as "#FF0000", which gives opaque red 0xFFFF0000,
        // and throws IllegalArgumentException on a string it cannot parse.
        int parsedColor = Color.parseColor(selectedColor);
        ActivityLedscreenBinding binding = activity.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        binding.messageText.setTextColor(parsedColor);
        MutableStateFlow state = activity.getViewModel().colorState;
        Integer num = parsedColor;
        state.getClass();
        // The colour is applied to the text at once and also stored in the view model's
        // colorState, so collectors of that StateFlow receive the same int.
        state.setValue(num);
        return Unit.INSTANCE;
      }

      case 2: {
        Ref.ObjectRef valueRef = (Ref.ObjectRef) captured;
        String value = (String) paramObject;
        int defaultInt = LanguageActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(value, "it");
        // Writes the chosen string into the shared ObjectRef, so the code holding that ref reads
        // the latest selection.
        valueRef.element = value;
        return Unit.INSTANCE;
      }

      case 3: {
        Activity activity = (LanguageActivity) captured;
        OnBackPressedCallback callback = (OnBackPressedCallback) paramObject;
        int defaultInt = LanguageActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        // The back press is acted on only when postDelayedOnce(500L) returns true; otherwise it is
        // ignored and the activity stays open.
        if (AppHelpersKt.postDelayedOnce(500L)) {
          activity.finish();
        }
        return Unit.INSTANCE;
      }

      case 4: {
        Activity activity = (LegalActivity) captured;
        OnBackPressedCallback callback = (OnBackPressedCallback) paramObject;
        int defaultInt = LegalActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        if (AppHelpersKt.postDelayedOnce(500L)) {
          AppHelpersKt.playOnSound(activity);
          activity.finish();
        }
        return Unit.INSTANCE;
      }

      case 5: {
        StrobeLightActivity activity = (StrobeLightActivity) captured;
        OnBackPressedCallback callback = (OnBackPressedCallback) paramObject;
        Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        if (AppHelpersKt.postDelayedOnce(500L)) {
          // strobeVisible is cleared before the off sound plays and the activity finishes.
          activity.strobeVisible = false;
          AppHelpersKt.playOffSound(activity);
          activity.finish();
        }
        return Unit.INSTANCE;
      }

      case 6: {
        UnlockFeaturesActivity activity = (UnlockFeaturesActivity) captured;
        OnBackPressedCallback callback = (OnBackPressedCallback) paramObject;
        Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        activity.handleBackPressed();
        return Unit.INSTANCE;
      }

      case 7: {
        Activity activity = (UsageTipsActivity) captured;
        OnBackPressedCallback callback = (OnBackPressedCallback) paramObject;
        int requestCode = UsageTipsActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        if (AppHelpersKt.postDelayedOnce(500L)) {
          Intrinsics.checkNotNullParameter(activity, "context");
          try {
            // Marks the tips as seen before closing, and a failing preference write is swallowed
            // so the activity still finishes.
            AppHelpersKt.prefHelper.setUsageTipsSeen(activity, true);
          } catch (Exception exception) {
          }
          activity.finish();
        }
        return Unit.INSTANCE;
      }

      case 8: {
        DialogParams params = (DialogParams) captured;
        Intrinsics.checkNotNullParameter(paramObject, "it");
        // The argument is only null-checked, and the result comes entirely from params.invoke().
        return params.invoke();
      }

      case 12:
        // Renders one element for a collection's text form and prints "(this Collection)" when the
        // element is the collection itself, so a collection that contains itself does not recurse
        // without end.
        return paramObject == (AbstractCollection) captured ? "(this Collection)" : String.valueOf(paramObject);

      case 13: {
        SendChannel handle = (SendChannel) captured;
        // Closing with a null cause ends the channel normally rather than as a failure.
        handle.close(null);
        return Unit.INSTANCE;
      }

      case 15: {
        int index = (Integer) paramObject;
        // Formats one element as "name: serialName". For example, index 0 named "id" whose
        // descriptor has serial name "kotlin.Int" gives "id: kotlin.Int".
        return ((SerialDescriptor) captured).getElementName(index) + ": " + ((SerialDescriptor) captured).getElementDescriptor(index).getSerialName();
      }

      // Case 10 and every caseId not listed above land here. They expect captured to be an
      // Activity and clear its awaiting-result preference.
      case 10:
      default: {
        Activity activity = (Activity) captured;
        AppHelpersKt.prefHelper.setAwaitingResult(activity, false);
        return Unit.INSTANCE;
      }

    }
  }

  /**
   * Fixes caseId at 13 so invoke closes handle; the sink argument is not kept.
   */
  public CallbackDispatcher(SendChannel handle, ProducerScope sink) {
    this.caseId = 13;
    this.captured = handle;
  }
}
