package com.briletia.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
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
 * named by -Dtaps=id1,id2 in order ("back" presses back, "allow" allows the permission the app
 * asked for, "wait:MS" lets MS milliseconds pass),
 * then prints the screen (and any dialog) and writes -Dshot=FILE.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppLauncher {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Device.newProcess();
        Device.withFlash();
        String screen = System.getProperty("screen", "");
        Intent intent;
        if (screen.isEmpty()) {
            intent = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.briletia.flashlight");
        } else {
            intent = new Intent().setClassName("com.briletia.flashlight", "com.briletia.flashlight.ui.activity." + screen);
        }
        open(intent);
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isBlank()) continue;
            if (tap.equals("back")) {
                top().onBackPressed();
            } else if (tap.equals("allow")) {
                // the system's permission dialog: the user allows what the app asked for
                org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
                shadowOf(top().getApplication()).grantPermissions(asked.requestedPermissions);
                top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            } else if (tap.startsWith("wait:")) {
                // the camera works on threads of its own, so real time passes too
                for (long ms = Long.parseLong(tap.substring(5)); ms > 0; ms -= 100) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
            } else {
                View v = find(tap);
                if (v == null) {
                    System.out.println("launcher: no view '" + tap + "' on " + top().getClass().getSimpleName());
                    continue;
                }
                System.out.println("launcher: tap " + tap);
                v.performClick();
                // a person takes a moment before the next tap
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            settle();
        }
        print();
    }

    private Activity top() {
        return stack.peek().get();
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle();
    }

    /** Runs what is due, opens an activity the top one started, and returns from finished ones. */
    private void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(top()).getNextStartedActivityForResult();
        if (started != null && started.intent.getComponent() != null
                && started.intent.getComponent().getPackageName().equals("com.briletia.flashlight")) {
            Activity parent = top();
            open(started.intent);
            if (started.requestCode >= 0) pending.put(top(), new Object[] {parent, started.intent});
        } else if (started != null) {
            System.out.println("launcher: started outside the app: " + started.intent);
        }
        while (stack.size() > 0 && top().isFinishing()) {
            Activity done = stack.pop().pause().stop().destroy().get();
            Object[] p = pending.remove(done);
            if (p != null && stack.size() > 0) {
                shadowOf((Activity) p[0]).receiveResult((Intent) p[1], shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        if (stack.isEmpty()) {
            System.out.println("launcher: the app finished");
            System.exit(0);
        }
    }

    private final java.util.Map<Activity, Object[]> pending = new java.util.HashMap<>();

    private View find(String name) {
        int id = top().getResources().getIdentifier(name, "id", "com.briletia.flashlight");
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        return id == 0 ? null : top().findViewById(id);
    }

    private void print() throws Exception {
        Activity a = top();
        System.out.println("=== screen " + a.getClass().getName());
        View root = a.getWindow().getDecorView();
        dump(root, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("=== dialog " + d.getClass().getName());
            dump(d.getWindow().getDecorView(), 0);
        }
        String shot = System.getProperty("shot", "target/screen.png");
        try {
            View r = d != null && d.isShowing() ? d.getWindow().getDecorView() : root;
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
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) s.append(" \"").append(((TextView) v).getText()).append('"');
            if (v.getVisibility() != View.VISIBLE) s.append(" invisible");
            if (v.isSelected()) s.append(" selected");
            if (v instanceof CompoundButton && ((CompoundButton) v).isChecked()) s.append(" checked");
            if (!v.isEnabled()) s.append(" disabled");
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
