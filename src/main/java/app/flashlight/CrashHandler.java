package app.flashlight;


import kotlin.jvm.internal.Intrinsics;
import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Map;

/**
 * The exception is passed to the core before the process is killed, because no later line runs
 * after killProcess.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * The handler that was the default before the first CrashHandler: Crashlytics' own, which
     * writes the crash report before it lets the process end.
     */
    public static final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public final void uncaughtException(Thread thread, Throwable exception) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(exception, "exception");
        FirebaseCrashlytics core = FirebaseCrashlytics.getInstance();
        Map map = Collections.EMPTY_MAP;
        core.recordException(exception);
        StringWriter writer = new StringWriter();
        exception.printStackTrace(new PrintWriter(writer));
        writer.toString();
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String model = Build.MODEL;
        String id = Build.ID;
        String product = Build.PRODUCT;
        String release = Build.VERSION.RELEASE;
        String incremental = Build.VERSION.INCREMENTAL;
        // Crashlytics' handler writes the report and ends the process. Without one, the process
        // is killed here.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, exception);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        // This is a backup exit with code 10; the throw after it only satisfies the compiler's
        // flow rules.
        System.exit(10);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
