package app.flashlight;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import b0.b1_2;
import b0.p1_2;
import b0.q0_2;
import b0.s0_2;

import c2.u1_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.briletia.flashlight.ui.activity.MainActivity;
import com.briletia.flashlight.ui.activity.SettingsActivity;
import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;

import n.g3_2;

import u.n1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One class implements many single-method callbacks, and kind selects the behaviour. A kind a
 * method does not list runs that method's default branch.
 */
public final class MultiCallbackHandler implements q.a_2, e.b_2, c2.p_2, db.a_2, ea.e_2, d6.f_2, OnFailureListener, j9.a0_2, Continuation, SuccessContinuation, b1_2, n6.f_2 {
    // selects which callback behaviour this instance implements
    public final int kind;
    public MultiCallbackHandler(int kind) {
        this.kind = kind;
    }
    @Override
    public final void b(db.b_2 data) {}

    @Override
    public final void c(Exception data) {}

    /**
     * None of the branches uses its result. Reading the static fields only forces those classes to
     * initialise.
     */
    @Override
    public final void f(Object data) {
        switch (kind) {
            case 2: {
                Object activityResult = (e.a_2) data;
                
                boolean firstLaunch = MainActivity.firstLaunch;
                vc.i.e("result", activityResult);
                return;
            }
            case 3: {
                Object activityResult = (e.a_2) data;
    
                boolean firstLaunch = MainActivity.firstLaunch;
                vc.i.e("it", activityResult);
                return;
            }
            default: {
                Object activityResult = (e.a_2) data;
        
                int defaultMode = SettingsActivity.DEFAULT_MODE;
                vc.i.e("it", activityResult);
            
                return;
            }
        }
    }

    @Override
    public void a(p1_2 request){
        // provide a detached surface texture sized to the request
        SurfaceTexture texture = new SurfaceTexture(0);
        // The buffer is sized to the requested resolution before the texture is detached.
        texture.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight());
        texture.detachFromGLContext();

        Surface surface = new Surface(texture);

        request.a(surface, x9.b_2.k(), new l0.d_2(0, surface, texture));
    }

    @Override
    public final Object i(n1_2 data) {
        // Kinds 15 to 19 return shared components. Any other kind builds a jb.b_2 from the set of
        // jb.a_2 components.
        switch (kind) {
            case 15: {
                Object component = FirebaseInstallationsRegistrar.a(data);
                return component;
            }
            case 16: {
                Object component = (ScheduledExecutorService) ExecutorsRegistrar.a.get();
   
                return component;
            }
            case 17: {
                Object component = (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            
                return component;
            }
            case 18: {
                Object component = (ScheduledExecutorService) ExecutorsRegistrar.b.get();
           
                return component;
            }
            case 19: {
                ea.l_2 executors = ExecutorsRegistrar.a;
                Object component = fa.l_2.INSTANCE;

                return component;
            }
            default: {
                Set components = data.k(ea.p_2.a(jb.a_2.class));
        
                jb.c_2 registrar = jb.c_2.Y;
                // Checked again inside the lock, so concurrent callers store only one instance.
                if (registrar == null) {
                    synchronized (jb.c_2.class) {
                        registrar = jb.c_2.Y;
                        if (registrar == null) {
                            registrar = new jb.c_2(0);
                            jb.c_2.Y = registrar;
                        }
                    }
                }
                
                Object component = new jb.b_2(components, registrar);
                    
                return component;
            }
        }
    
    }

    
    @Override
    public final Object apply(Object data) {
        switch (kind) {
            // Kind 1 always returns null.
            case 1: {
                List list = (List) data;
                q0_2 defaultValue = s0_2.B;
                Object d = null;
            
                return d;
            }
            case 22: {
                // Kind 22 returns its input unchanged.
                Object d = data;
        
                return d;
            }
            default: {
                // The default kind takes an SQLiteDatabase and lists each transport context with
                // at least one event. distinct removes the repeats the join produces.
                Cursor cursor = ((SQLiteDatabase) data).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        
                ArrayList list;
                try {
                    list = new ArrayList();
    
                    while (cursor.moveToNext()) {
                        fc.c_2 builder = g6.i.a();
                        builder.K(cursor.getString(1));
                        builder.m0 = q6.a_2.b(cursor.getInt(2));
                        String extras = cursor.getString(3);
                        // Extras are stored as Base64 text with the DEFAULT flag; null stays null.
                        builder.Z = extras == null ? null : Base64.decode(extras, 0);
                        list.add(builder.c());
                    }
                } finally {
                    // The cursor is closed even if reading a row throws.
                    cursor.close();
                }
    
                return list;
            }
        }
    
    }

    @Override
    public final Task j(Object data) {
        // Neither kind uses its input.
        switch (kind) {
            case 26: {
                lb.c_2 request = (lb.c_2) data;
                Task task = Tasks.e(null);
            
                return task;
            }
            default: {
                lb.e_2 settings = (lb.e_2) data;
                Task task = Tasks.e(null);
                
                return task;
            }
        }
    }

    @Override
    public final void x(Exception exception) {
        // Settings fetch failures are only logged, never rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
    }

    @Override
    public final Object p(Task task) {
        // On success the report file is deleted. A failed delete is only logged, and the result
        // stays true.
        if (task.k()) {
            ka.a_2 crashReport = (ka.a_2) task.h();
            ha.d_2 logger = ha.d_2.a;
            logger.b("Crashlytics report successfully enqueued to DataTransport: " + crashReport.b);
            File reportFile = crashReport.c;
            if (reportFile.delete()) {
                logger.b("Deleted report file: " + reportFile.getPath());
            } else {
                logger.f("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
        
            Object handled = true;
        
            return handled;
        } else {
            // Returns false instead of throwing, so a failed enqueue does not propagate.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.g());
            Object handled = false;
    
            return handled;
        }
    }

    
    public MultiCallbackHandler(g3_2 holder) {
        super();
        // holder is ignored, and kind is always 25.
        this.kind = 25;
    }
    

    // applies the system window insets as padding
    @Override
    public final u1_2 u(View view, u1_2 windowInsets) {
        // Every kind behaves the same. The insets are returned unchanged, so child views still
        // receive them.
        switch (kind) {
            case 4: {
                vc.i.e("v", view);
                t1.c_2 insets = windowInsets.a.f(647);
            
                vc.i.d("getInsets(...)", insets);
                // This replaces any padding set in the layout.
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
            
                return windowInsets;
            }
            case 6: {
                var companion = UnlockFeaturesActivity.Companion;
                vc.i.e("v", view);
                t1.c_2 insets = windowInsets.a.f(647);
                vc.i.d("getInsets(...)", insets);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
           
                return windowInsets;
            }
            case 9: {
                vc.i.e("v", view);
                t1.c_2 insets = windowInsets.a.f(647);
            
                vc.i.d("getInsets(...)", insets);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
            
                return windowInsets;
            }
            case 10: {
                vc.i.e("v", view);
                t1.c_2 insets = windowInsets.a.f(647);
            
                vc.i.d("getInsets(...)", insets);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
            
                return windowInsets;
            }
            case 11: {
                vc.i.e("v", view);
                t1.c_2 insets = windowInsets.a.f(647);
                vc.i.d("getInsets(...)", insets);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);

                return windowInsets;
            }
            case 12: {
                vc.i.e("v", view);
                t1.c_2 insets = windowInsets.a.f(647);
            
                vc.i.d("getInsets(...)", insets);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
            
                return windowInsets;
            }
            default: {
                vc.i.e("v", view);
                t1.c_2 insets = windowInsets.a.f(647);
    
                vc.i.d("getInsets(...)", insets);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
    
                return windowInsets;
            }
        }
        
    }
    
    public static void checkBillingResult(c5.g_2 it) {
        vc.i.e("it", it);
    }
}
