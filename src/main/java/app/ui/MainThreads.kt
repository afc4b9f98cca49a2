/*
 * Wraps a main-looper handler, whose messages are marked asynchronous where the platform allows,
 * as a coroutine dispatcher.
 */
package app.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreads {

    /**
     * Built once, when the object is first initialised; any failure, including reflection errors
     * that createAsyncHandler does not catch, leaves it null.
     */
    private val handlerContext = try {
        createAsyncHandler(
                Looper.getMainLooper()
            ).asCoroutineDispatcher()
    } catch (e: Throwable) {
        null
    }


    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Creates a handler for [looper] whose messages are asynchronous,
     * falling back to a plain handler when no such constructor exists.
     */
    fun createAsyncHandler(looper: Looper): Handler = when {
        // API 28 and above provide the static createAsync factory, which is reached here by
        // reflection.
        Build.VERSION.SDK_INT >= 28 -> Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
        else -> try {
            // On older levels this tries the hidden constructor, where true marks messages as
            // asynchronous.
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // If that constructor is missing, a plain handler is returned, and its messages are
            // ordinary synchronous ones.
            Handler(looper)
        }
    }
}
