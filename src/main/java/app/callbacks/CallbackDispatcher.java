package app.callbacks;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;

import androidx.datastore.core.CorruptionException;

import com.google.android.gms.internal.ads.pf;
import com.briletia.flashlight.databinding.ActivityLedscreenBinding;
import com.briletia.flashlight.ui.activity.GDPRActivity;
import com.briletia.flashlight.ui.activity.LEDScreenActivity;
import com.briletia.flashlight.ui.activity.LanguageActivity;
import com.briletia.flashlight.ui.activity.LegalActivity;
import com.briletia.flashlight.ui.activity.StrobeLightActivity;
import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;
import com.briletia.flashlight.ui.activity.UsageTipsActivity;

import app.channels.ChannelHandle;
import app.channels.ChannelSink;
import app.flashlight.DialogParams;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FeatureType;
import app.functions.ActionFunction;
import app.future.PendingFuture;
import app.labels.LabelSource;
import app.prefs.DailyKeyFormatter;
import app.prefs.PreferenceKey;
import app.prefs.PreferenceSnapshot;
import app.session.SessionData;
import app.session.SessionStore;
import app.state.ColorState;
import app.support.CollectionBase;
import app.task.TaskState;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * One-argument callback where caseId picks the behaviour. captured is cast per case to the type
 * that case expects, so a mismatched pair throws ClassCastException.
 */
public final class CallbackDispatcher implements ActionFunction {
  public final int caseId;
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
        ToggleState callback = (ToggleState) paramObject;
        int initialState = GDPRActivity.INITIAL_STATE;
        vc.i.e("$this$addCallback", callback);
        // Back press here closes every activity in the task, not just this one.
        activity.finishAffinity();
        return ic.t_2.a;
      }

      case 1: {
        LEDScreenActivity activity = (LEDScreenActivity) captured;
        String selectedColor = (String) paramObject;
        int defaultMode = LEDScreenActivity.DEFAULT_MODE;
        vc.i.e("selectedColor", selectedColor);
        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything it can't parse.
        int parsedColor = Color.parseColor(selectedColor);
        ActivityLedscreenBinding binding = activity.binding;
        if (binding == null) {
          vc.i.j("binding");
          throw null;
        }
        binding.messageText.setTextColor(parsedColor);
        ColorState state = activity.getViewModel().state;
        Integer num = parsedColor;
        state.getClass();
        // The same color goes to the text view and the view-model state, keeping the two in step.
        state.update(null, num);
        return ic.t_2.a;
      }

      case 2: {
        vc.p_2 valueRef = (vc.p_2) captured;
        String value = (String) paramObject;
        int defaultInt = LanguageActivity.DEFAULT_INT;
        vc.i.e("it", value);
        valueRef.X = value;
        return ic.t_2.a;
      }

      case 3: {
        Activity activity = (LanguageActivity) captured;
        ToggleState callback = (ToggleState) paramObject;
        int defaultInt = LanguageActivity.DEFAULT_INT;
        vc.i.e("$this$addCallback", callback);
        // The activity finishes only when postDelayedOnce(500L) returns true.
        if (AppHelpersKt.postDelayedOnce(500L)) {
          activity.finish();
        }
        return ic.t_2.a;
      }

      case 4: {
        Activity activity = (LegalActivity) captured;
        ToggleState callback = (ToggleState) paramObject;
        int defaultInt = LegalActivity.DEFAULT_INT;
        vc.i.e("$this$addCallback", callback);
        if (AppHelpersKt.postDelayedOnce(500L)) {
          AppHelpersKt.playOnSound(activity);
          activity.finish();
        }
        return ic.t_2.a;
      }

      case 5: {
        StrobeLightActivity activity = (StrobeLightActivity) captured;
        ToggleState callback = (ToggleState) paramObject;
        pf sharedAd = StrobeLightActivity.sharedAd;
        vc.i.e("$this$addCallback", callback);
        if (AppHelpersKt.postDelayedOnce(500L)) {
          activity.strobeVisible = false;
          AppHelpersKt.playOffSound(activity);
          activity.finish();
        }
        return ic.t_2.a;
      }

      case 6: {
        UnlockFeaturesActivity activity = (UnlockFeaturesActivity) captured;
        ToggleState callback = (ToggleState) paramObject;
        FeatureType featureType = UnlockFeaturesActivity.featureType;
        vc.i.e("$this$addCallback", callback);
        activity.handleBackPressed();
        return ic.t_2.a;
      }

      case 7: {
        Activity activity = (UsageTipsActivity) captured;
        ToggleState callback = (ToggleState) paramObject;
        int requestCode = UsageTipsActivity.REQUEST_CODE;
        vc.i.e("$this$addCallback", callback);
        if (AppHelpersKt.postDelayedOnce(500L)) {
          vc.i.e("context", activity);
          try {
            // A failure to save the usage-tips flag is ignored, and the activity still finishes.
            AppHelpersKt.prefHelper.setUsageTipsSeen(activity, true);
          } catch (Exception exception) {
          }
          activity.finish();
        }
        return ic.t_2.a;
      }

      case 8: {
        DialogParams params = (DialogParams) captured;
        vc.i.e("it", paramObject);
        return params.create();
      }

      // For each set-valued preference, a set containing today's key shrinks to just that key and
      // is counted; any other set is removed. For example, {d1, today} and {d1} give {today}, the
      // second is removed, and the count is 1.
      case 9: {
        DailyKeyFormatter formatter = (DailyKeyFormatter) captured;
        PreferenceSnapshot prefs = (PreferenceSnapshot) paramObject;
        PreferenceKey countKey = DailyKeyFormatter.KEY;
        long count = 0L;
        for (Object item : prefs.asMap().entrySet()) {
          Map.Entry entry = (Map.Entry) item;
          if (entry.getValue() instanceof Set) {
            PreferenceKey key = (PreferenceKey) entry.getKey();
            Set value = (Set) entry.getValue();
            String today = formatter.formatKey(System.currentTimeMillis());
            if (value.contains(today)) {
              // Keep only today's entry as an unmodifiable one-element set
              Object[] elements = {today};
              HashSet set = new HashSet<>(1);
              Object element = elements[0];
              Objects.requireNonNull(element);
              // A single element can never be a duplicate, so this never throws.
              if (!set.add(element)) {
                throw new IllegalArgumentException("duplicate element: " + element);
              }
              prefs.put(key, Collections.unmodifiableSet(set));
              count += 1L;
              continue;
            }
            prefs.remove(key);
          }
        }

        // A count of zero removes the key rather than storing 0.
        if (count == 0L) {
          prefs.remove(countKey);
        } else {
          prefs.put(countKey, count);
        }
        return null;
      }

      case 10: {
        Activity activity = (Activity) captured;
        AppHelpersKt.prefHelper.setAwaitingResult(activity, false);
        return ic.t_2.a;
      }

      case 11: {
        TaskState taskState = (TaskState) captured;
        taskState.owner.getClass();
        taskState.complete(paramObject);
        return ic.t_2.a;
      }

      case 12:
        // Compares by reference, so a collection that contains itself prints "(this Collection)"
        // instead of recursing.
        return paramObject == (CollectionBase) captured ? "(this Collection)" : String.valueOf(paramObject);

      case 13: {
        ChannelHandle handle = (ChannelHandle) captured;
        handle.close(null);
        return ic.t_2.a;
      }

      case 14: {
        SessionStore store = (SessionStore) captured;
        CorruptionException ex = (CorruptionException) paramObject;
        vc.i.e("ex", ex);
        // On corrupt session data, a warning is logged and a fresh SessionData is returned instead
        // of failing the read.
        Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex);
        return new SessionData(store.dataStore.update(null), null, null);
      }

      case 15: {
        // A null argument throws NullPointerException on unboxing.
        int index = (Integer) paramObject;
        return ((LabelSource) captured).labelFor(index) + ": " + ((LabelSource) captured).entryFor(index).text();
      }

      default: {
        PendingFuture future = (PendingFuture) captured;
        return future.state;
      }
    }
  }

  /**
   * Always builds case 13, which closes the handle. The sink argument is not stored.
   */
  public CallbackDispatcher(ChannelHandle handle, ChannelSink sink) {
    this.caseId = 13;
    this.captured = handle;
  }
}
