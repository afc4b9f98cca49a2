package com.briletia.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of a start under Robolectric (not a test: surefire leaves it out unless named).
 * Starts the manifest's launcher activity, or -Dscreen=ClassName of ui.activity, taps the views
 * named by -Dtaps=id1,id2 in order with a finger on each ("back" presses back, "allow" allows the permission the app
 * asked for, "wait:MS" lets MS milliseconds pass; the phone's inputs: "shake", "cover", "uncover",
 * "clap", "turn:DEGREES", "fix:LAT;LON;ALT", "battery:PERCENT"), gives each screen the phone's
 * lifecycle as others open over it and close, then prints the screen (and any dialog) and writes
 * -Dshot=FILE.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class AppLauncher {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        boot();
        for (String step : System.getProperty("taps", "").split(",")) {
            if (!step.isBlank()) step(step);
        }
        print();
    }

    /** The phone as on a first install, with the launcher activity (or -Dscreen) started. */
    void boot() throws Exception {
        Device.newProcess();
        Device.withFlash();
        Device.withSensors();
        Device.online();
        Device.battery(80);
        String screen = System.getProperty("screen", "");
        Intent intent;
        if (screen.isEmpty()) {
            intent = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.briletia.flashlight");
        } else {
            intent = new Intent().setClassName("com.briletia.flashlight", "com.briletia.flashlight.ui.activity." + screen);
        }
        open(intent, false);
    }

    /** One step of -Dtaps; a view's id is tapped by a finger on its middle. */
    void step(String step) throws Exception {
        String[] s = step.split(":", 2);
        switch (s[0]) {
            case "back" -> top().onBackPressed();
            case "allow" -> allow();
            case "wait" -> pass(Long.parseLong(s[1]));
            case "shake" -> Device.shake();
            case "cover" -> Device.proximity(true);
            case "uncover" -> Device.proximity(false);
            case "clap" -> Device.clap();
            case "turn" -> Device.turn(Float.parseFloat(s[1]));
            case "fix" -> {
                String[] at = s[1].split(";");
                Device.fix(Double.parseDouble(at[0]), Double.parseDouble(at[1]), Double.parseDouble(at[2]));
            }
            case "battery" -> Device.battery(Integer.parseInt(s[1]));
            default -> {
                View v = find(step);
                if (v == null) {
                    System.out.println("launcher: no view '" + step + "' on " + top().getClass().getSimpleName());
                    return;
                }
                System.out.println("launcher: tap " + step);
                touch(v, MotionEvent.ACTION_UP);
            }
        }
        settle();
        // a person takes a moment before the next step
        pass(1000);
        settle();
    }

    /**
     * A finger goes down on the middle of the view, scrolled into sight first, and ends with
     * endAction (ACTION_UP taps, ACTION_CANCEL slides off); true when the view took the touch.
     */
    private static boolean touch(View v, int endAction) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // past the tap timeout that a view in a scrolling parent waits before it shows pressed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        boolean reached = v.isPressed();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 150, endAction, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return reached;
    }

    /**
     * The controls of the window on top (the dialog, if one shows) that a finger can't use: each
     * enabled view with a click listener that is 0 px, lies off the screen, or doesn't take a touch
     * on its middle because another view covers it.
     */
    java.util.List<String> unusableControls() {
        Dialog d = shownDialog();
        View root = d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
        String where = top().getClass().getSimpleName() + (d != null ? " dialog" : "") + ": ";
        java.util.List<View> controls = new java.util.ArrayList<>();
        collectControls(root, controls);
        android.util.DisplayMetrics screen = root.getResources().getDisplayMetrics();
        java.util.List<String> faults = new java.util.ArrayList<>();
        for (View v : controls) {
            String name = where + v.getResources().getResourceEntryName(v.getId());
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add(name + " is 0 px");
                continue;
            }
            boolean reached = touch(v, MotionEvent.ACTION_CANCEL);
            if (scrolledAway(v)) continue;
            int[] at = new int[2];
            v.getLocationInWindow(at);
            if (at[0] < 0 || at[1] < 0 || at[0] + v.getWidth() > Math.min(root.getWidth(), screen.widthPixels)
                    || at[1] + v.getHeight() > Math.min(root.getHeight(), screen.heightPixels)) {
                faults.add(name + " is off the screen");
            } else if (!reached) {
                faults.add(name + " is not reached by a touch");
            }
        }
        return faults;
    }

    /** A view that a list or scroller holds partly out of sight: a finger scrolls to it first. */
    private static boolean scrolledAway(View v) {
        Rect seen = new Rect();
        if (v.getLocalVisibleRect(seen) && seen.contains(v.getWidth() / 2, v.getHeight() / 2)) return false;
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View s = (View) p;
            if (s.canScrollVertically(1) || s.canScrollVertically(-1) || s.canScrollHorizontally(1) || s.canScrollHorizontally(-1)) return true;
        }
        return false;
    }

    private static void collectControls(View v, java.util.List<View> controls) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.hasOnClickListeners() && v.isEnabled() && v.getId() != View.NO_ID && safeName(v) != null) controls.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectControls(g.getChildAt(i), controls);
        }
    }

    /** Lets real time pass too: the camera and the microphone work on threads of their own. */
    private static void pass(long ms) throws InterruptedException {
        for (; ms > 0; ms -= 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The system's permission dialog: the user allows what the app asked for, and the screen resumes. */
    private void allow() {
        if (asked == null) {
            System.out.println("launcher: nothing asks for a permission");
            return;
        }
        String[] names = asked.getStringArrayExtra(PERMISSION_NAMES);
        shadowOf(top().getApplication()).grantPermissions(names);
        shadowOf(top()).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, new int[names.length]));
        asked = null;
        stack.peek().resume().topActivityResumed(true);
    }

    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    /** The permission request the system shows, until the user answers it. */
    private Intent asked;

    private String asking() {
        return String.join(", ", asked.getStringArrayExtra(PERMISSION_NAMES));
    }

    /** The dialog that shows over the screen, or null. */
    static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    Activity top() {
        return stack.peek().get();
    }

    /** The screen below is paused while the new one starts, then stopped, as on a phone. */
    private void open(Intent intent, boolean forResult) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) below.pause();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        if (forResult) pending.put(top(), intent);
        if (below != null) below.stop();
        settle();
    }

    /**
     * Runs what is due, opens each activity the app started, shows each permission request, and
     * returns from finished screens to the one below, which restarts and gets their result.
     */
    private void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult started;
        while ((started = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            if (started.intent.getComponent() != null
                    && started.intent.getComponent().getPackageName().equals("com.briletia.flashlight")) {
                open(started.intent, started.requestCode >= 0);
            } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(started.intent.getAction())) {
                asked = started.intent;
                stack.peek().pause();
                System.out.println("launcher: the system asks to allow " + asking());
            } else {
                System.out.println("launcher: started outside the app: " + started.intent);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        while (stack.size() > 0 && top().isFinishing()) {
            ActivityController<? extends Activity> closing = stack.pop().pause();
            Activity done = closing.get();
            Intent request = pending.remove(done);
            if (stack.size() > 0) {
                if (request != null) shadowOf(top()).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                stack.peek().restart().resume().topActivityResumed(true);
            }
            closing.stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (stack.isEmpty()) {
            System.out.println("launcher: the app finished");
            System.exit(0);
        }
    }

    /** The request each screen opened for a result answers. */
    private final java.util.Map<Activity, Intent> pending = new java.util.HashMap<>();

    private View find(String name) {
        int id = top().getResources().getIdentifier(name, "id", "com.briletia.flashlight");
        Dialog d = shownDialog();
        if (d != null && d.findViewById(id) != null) return d.findViewById(id);
        return id == 0 ? null : top().findViewById(id);
    }

    private void print() throws Exception {
        Activity a = top();
        System.out.println("=== screen " + a.getClass().getName());
        View root = a.getWindow().getDecorView();
        dump(root, 0);
        Dialog d = shownDialog();
        System.out.println("=== the phone's torch is " + (Device.torchOn() ? "on" : "off"));
        if (asked != null) System.out.println("=== the system asks to allow " + asking());
        if (d != null) {
            System.out.println("=== dialog " + d.getClass().getName());
            dump(d.getWindow().getDecorView(), 0);
        }
        String shot = System.getProperty("shot", "target/screen.png");
        try {
            View r = d != null ? d.getWindow().getDecorView() : root;
            Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            root.draw(c);
            if (r != root) r.draw(c);
            try (FileOutputStream out = new FileOutputStream(shot)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("=== screenshot " + shot);
        } catch (Throwable t) {
            System.out.println("=== no screenshot: " + t);
        }
    }

    private void dump(View v, int depth) {
        if (v.getVisibility() == View.GONE) return;
        String name = v.getId() == View.NO_ID ? null : safeName(v);
        if (name != null) {
            StringBuilder s = new StringBuilder("  ".repeat(depth)).append(name)
                    .append(" (").append(v.getClass().getSimpleName()).append(")");
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            s.append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(" at ").append(at[0]).append(',').append(at[1]);
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) s.append(" \"").append(((TextView) v).getText()).append('"');
            if (v.getVisibility() != View.VISIBLE) s.append(" invisible");
            if (v.isSelected()) s.append(" selected");
            if (v instanceof CompoundButton && ((CompoundButton) v).isChecked()) s.append(" checked");
            if (!v.isEnabled()) s.append(" disabled");
            if (v.getBackground() != null && shadowOf(v.getBackground()).getCreatedFromResId() > 0) {
                s.append(" [").append(v.getResources().getResourceEntryName(shadowOf(v.getBackground()).getCreatedFromResId())).append(']');
            }
            if (v.getAnimation() instanceof android.view.animation.RotateAnimation) {
                // where the turn ends: its last frame
                android.view.animation.Transformation t = new android.view.animation.Transformation();
                v.getAnimation().getTransformation(0, t);
                v.getAnimation().getTransformation(Long.MAX_VALUE / 4, t);
                float[] m = new float[9];
                t.getMatrix().getValues(m);
                s.append(" turned ").append(Math.round(Math.toDegrees(Math.atan2(m[android.graphics.Matrix.MSKEW_Y], m[android.graphics.Matrix.MSCALE_X])))).append(" degrees");
            }
            System.out.println(s);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), name == null ? depth : depth + 1);
        }
    }

    private static String safeName(View v) {
        try {
            String n = v.getResources().getResourceName(v.getId());
            return n.startsWith("com.briletia.flashlight:id/") ? n.substring(n.indexOf('/') + 1) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
