package app.flashlight

import android.net.Uri
import android.util.Log
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.LedScreenRunnable
import app.settings.StrobeState
import com.google.android.gms.internal.ads.zzgaf
import com.briletia.flashlight.ui.activity.LEDScreenActivity
import com.briletia.flashlight.ui.activity.MainActivity
import com.briletia.flashlight.ui.activity.StrobeLightActivity
import fd.r0_2
import fd.y0
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import k2.o0_2
import mc.a_2.COROUTINE_SUSPENDED
import org.json.JSONException
import org.json.JSONObject
import pb.a1_2
import pb.q0_2
import pb.u0_2
import pb.x0_2

// One suspend lambda class serving several coroutine blocks; [branch] selects the block that runs.
class BranchingSuspendLambda(
    var receiver: Any?,
    val argument: Any?,
    continuation: lc.c_2<Any?>?,
    val branch: Int,
) : nc.h_2(2, continuation), uc.p_2 {

    /**
     * Resume point of the state machine in m. Each branch sets it just before a call that may
     * suspend, so the next m call continues after that call.
     */
    var label: Int = 0

    /**
     * Used by branches whose receiver is filled in later, from the value passed to k.
     */
    constructor(argument: Any?, continuation: lc.c_2<Any?>?, branch: Int) :
        this(null, argument, continuation, branch)

    /**
     * Always runs branch 11: the block is invoked with the state's b field.
     */
    constructor(block: uc.p_2, state: k2.c_2, continuation: lc.c_2<Any?>?) :
        this(block as nc.h_2, state, continuation, 11)

    /**
     * Always runs branch 14. The receiver stays null until k sets it.
     */
    constructor(block: uc.p_2, continuation: lc.c_2<Any?>?) :
        this(null, block as nc.h_2, continuation, 14)

    @Suppress("LongMethod")
    override fun m(result: Any?): Any? {
        when (branch) {
            0 -> {
                val onCompletion = argument as InitCallback
                when (label) {
                    0 -> w9.b_2.t(result)
                    // Labels 1 and 2 go straight into the try below, which handles each resume
                    // point.
                    1, 2 -> {}
                    3 -> {
                        w9.b_2.t(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    when (label) {
                        0 -> {
                            val activity = receiver as MainActivity
                            label = 1
                            if (FlashlightHelper.initialize(activity, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        1 -> w9.b_2.t(result)
                        else -> {
                            w9.b_2.t(result)
                            return Unit
                        }
                    }
                    // The flag is cleared before the callback is dispatched on both the success
                    // path and the failure path.
                    FlashlightHelper.isInitializing = false
                    label = 2
                    if (fd.w_2.q(kd.m_2.a, CallbackLambda(onCompletion, null, 0), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return Unit
                } catch (e: Exception) {
                    // Any failure falls through to the second callback below.
                }
                // Reached only when initialization or the first dispatch threw. The callback is
                // then built with variant 1 instead of 0.
                FlashlightHelper.isInitializing = false
                label = 3
                if (fd.w_2.q(kd.m_2.a, CallbackLambda(onCompletion, null, 1), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            1 -> {
                val activity = argument as LEDScreenActivity
                val processedText: String
                when (label) {
                    0 -> {
                        w9.b_2.t(result)
                        var text = (activity.binding.textInput as EditText).text.toString().trim()
                        // An empty or whitespace-only input shows "Help" instead of a blank LED
                        // screen.
                        if (text.length == 0) text = "Help"
                        activity.binding.ledTextView.text = text
                        activity.viewModel.ledText.c(null, text)
                        activity.binding.ledTextView.post(LedScreenRunnable(activity, 3))
                        // Locals do not survive suspension, so the text is kept in receiver across
                        // the 300 ms delay and read back at label 1.
                        receiver = text
                        label = 1
                        if (fd.w_2.c(300L, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        processedText = text
                    }
                    1 -> {
                        processedText = receiver as String
                        w9.b_2.t(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                LEDScreenActivity.applyLedText(activity)
                // A visibility of 0 is View.VISIBLE. The marquee is refreshed only while its
                // layout is shown.
                if ((activity.binding.marqueeLayout as ConstraintLayout).visibility == 0) {
                    activity.marqueeTextView?.text = processedText
                    LEDScreenActivity.startMarquee(activity)
                }
                return Unit
            }
            2 -> {
                // The label is read before result is processed, so a resumed call (label 1) skips
                // straight to the return.
                val currentLabel = label
                w9.b_2.t(result)
                if (currentLabel == 0) {
                    val target = receiver as zzgaf
                    val input = argument as String
                    label = 1
                    if (target.b(input, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            3 -> {
                val activity = argument as StrobeLightActivity
                val scope = receiver as fd.t_2
                when (label) {
                    0 -> w9.b_2.t(result)
                    // Resuming at label 1 means the light has been on for one interval. It is
                    // switched off and waited on again before the loop continues.
                    1 -> try {
                        w9.b_2.t(result)
                        Log.e("WER1", "M")
                        FlashlightController.turnOff(activity)
                        receiver = scope
                        label = 2
                        if (fd.w_2.c(StrobeState.interval, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: Exception) {
                        // The strobe keeps running after a failed step.
                    }
                    2 -> try {
                        w9.b_2.t(result)
                    } catch (e: Exception) {
                        // The strobe keeps running after a failed step.
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // One cycle is on, wait one interval, off, wait one interval. The loop ends only
                // when the job found in the scope's context reports false from a(). With no job it
                // runs until cancelled by other means.
                while (true) {
                    val job = scope.o().s(fd.s_2.Y) as r0_2?
                    if (job != null && !job.a()) {
                        return Unit
                    }
                    try {
                        FlashlightController.turnOn(activity)
                        // The scope is stored in receiver before every suspension so that the next
                        // m call can recover it.
                        receiver = scope
                        label = 1
                        if (fd.w_2.c(StrobeState.interval, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        Log.e("WER1", "M")
                        FlashlightController.turnOff(activity)
                        receiver = scope
                        label = 2
                        if (fd.w_2.c(StrobeState.interval, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: Exception) {
                        // The strobe keeps running after a failed step.
                    }
                }
            }
            4 -> {
                when (label) {
                    0 -> {
                        w9.b_2.t(result)
                        val loader = (receiver as f3.b_2).a
                        val resourceUri = argument as Uri
                        label = 1
                        if (loader.i(resourceUri, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> w9.b_2.t(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        w9.b_2.t(result)
                        val dispatcher = (receiver as g3.a_2).a
                        val request = argument as i3.b_2
                        label = 1
                        // The dispatcher's result is returned as is. When it suspends, the value
                        // later resumed at label 1 is returned unchanged.
                        return dispatcher.c(request, this)
                    }
                    1 -> {
                        w9.b_2.t(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            6 -> {
                val fromMutex: Any? = when (label) {
                    0 -> {
                        w9.b_2.t(result)
                        val holder = argument as hd.r_2
                        try {
                            label = 1
                            if (holder.f(Unit, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            Unit
                        } catch (t: Throwable) {
                            // Any Throwable from the send becomes a value here instead of
                            // propagating, and is wrapped below.
                            w9.b_2.i(t)
                        }
                    }
                    1 -> try {
                        w9.b_2.t(result)
                        Unit
                    } catch (t: Throwable) {
                        w9.b_2.i(t)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A value of type ic.f_2 is unwrapped with q_2.a and wrapped again in hd.h_2.
                // Anything else goes to hd.j directly.
                if (fromMutex is ic.f_2) {
                    val original = com.google.android.gms.internal.play_billing.q_2.a(fromMutex)
                    return hd.j(hd.h_2(original))
                }
                return hd.j(fromMutex)
            }
            7 -> {
                when (label) {
                    0 -> {
                        w9.b_2.t(result)
                        val emitScope = receiver as hd.p_2
                        val chunk = argument as id.b_2
                        label = 1
                        // m0 decides which collector handles the emit scope. 0 uses the f3.a_2
                        // path; any other value wraps the scope with jd.i first.
                        val flow = if (chunk.m0 == 0) {
                            (chunk.n0 as f3.a_2).g(emitScope, this)
                        } else {
                            (chunk.n0 as id.c_2).k(jd.i(emitScope), this)
                        }
                        if (flow == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> w9.b_2.t(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        w9.b_2.t(result)
                        val collectorResult = receiver as id.d_2
                        val state = argument as id.b_2
                        label = 1
                        if ((state.n0 as id.c_2).k(collectorResult, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> w9.b_2.t(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        w9.b_2.t(result)
                        val subscriber = receiver
                        val subject = argument as id.d_2
                        label = 1
                        if (subject.i(subscriber, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> w9.b_2.t(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            10 -> {
                when (label) {
                    0 -> {
                        w9.b_2.t(result)
                        val selector = receiver as k2.j
                        val item = argument as List<*>
                        label = 1
                        if (w9.a_2.a(item, selector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> w9.b_2.t(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            11 -> {
                val transformed = when (label) {
                    0 -> {
                        w9.b_2.t(result)
                        val block = receiver as nc.h_2
                        val progress = (argument as k2.c_2).b
                        label = 1
                        (block as uc.p_2).g(progress, this)
                    }
                    1 -> {
                        w9.b_2.t(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return transformed
            }
            12 -> {
                when (label) {
                    0 -> {
                        w9.b_2.t(result)
                        val source = receiver as o0_2
                        val store = argument as k2.c0_2
                        label = 1
                        if (k2.c0_2.c(store, source, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> w9.b_2.t(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                val actor = argument as h4.g_2
                when (label) {
                    0 -> {
                        w9.b_2.t(result)
                        // The actor's counter must be positive on entry. Each message handed to
                        // the consumer decrements it, and processing stops when it reaches 0.
                        if (((actor.n0 as jb.c_2).X as AtomicInteger).get() <= 0) {
                            throw IllegalStateException("Check failed.")
                        }
                    }
                    1 -> {
                        val consumer = receiver as BranchingSuspendLambda
                        w9.b_2.t(result)
                        receiver = null
                        label = 2
                        if (consumer.g(result, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        // A decrement to 0 finishes the block. Otherwise the loop below fetches
                        // the next message.
                        if (((actor.n0 as jb.c_2).X as AtomicInteger).decrementAndGet() == 0) return Unit
                    }
                    2 -> {
                        w9.b_2.t(result)
                        if (((actor.n0 as jb.c_2).X as AtomicInteger).decrementAndGet() == 0) return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Before each receive, the job in the actor's scope is checked. If it reports
                // false from a(), its w() exception is thrown.
                nextMessage@ while (true) {
                    val job = (actor.Y as fd.t_2).o().s(fd.s_2.Y) as r0_2?
                    if (job != null && !job.a()) {
                        throw (job as y0).w()
                    }
                    val consumer = actor.Z as BranchingSuspendLambda
                    val channel = actor.m0 as hd.c_2
                    receiver = consumer
                    label = 1
                    // Receive from the channel: walk its segments until an element arrives,
                    // the caller has to suspend, or the channel turns out to be closed.
                    var segment = hd.c_2.p0.get(channel) as hd.k_2
                    // Each pass claims a fresh index from the shared Z counter. The loop exits to
                    // the throw below once s reports the channel closed.
                    while (!channel.s(true, hd.c_2.Y.get(channel))) {
                        val index = hd.c_2.Z.getAndIncrement(channel)
                        val segmentSize = hd.e_2.b
                        // Index to segment and cell. For example, with a segment size of 32, index
                        // 70 maps to segment 2, cell 6.
                        val segmentId = index / segmentSize
                        val cell = (index % segmentSize).toInt()
                        val currentSegment: hd.k_2
                        if (segment.c != segmentId) {
                            // A null from m means the segment could not be reached. The pass
                            // retries with a new index.
                            currentSegment = channel.m(segmentId, segment) ?: continue
                        } else {
                            currentSegment = segment
                        }
                        var element = channel.A(currentSegment, cell, index, null)
                        if (element === hd.e_2.m) {
                            throw IllegalStateException("unexpected")
                        }
                        // This sentinel means the cell yielded no element. The segment's a() is
                        // called only for indices below q(), and the next index is tried from this
                        // segment.
                        if (element === hd.e_2.o) {
                            if (index < channel.q()) {
                                currentSegment.a()
                            }
                            segment = currentSegment
                            continue
                        }
                        // No element is ready, so a waiter is built on this continuation and
                        // offered to the same cell.
                        if (element === hd.e_2.n) {
                            val waiter = fd.w_2.f(com.bumptech.glide.e_2.J(this))
                            try {
                                register@ do {
                                    // Sentinel m means the waiter was stored in the cell and will
                                    // be resumed from there.
                                    var pending = channel.A(currentSegment, cell, index, waiter)
                                    if (pending === hd.e_2.m) {
                                        waiter.a(currentSegment, cell)
                                        break@register
                                    }
                                    if (pending === hd.e_2.o) {
                                        if (index < channel.q()) {
                                            currentSegment.a()
                                        }
                                        var retrySegment = hd.c_2.p0.get(channel) as hd.k_2
                                        while (true) {
                                            if (channel.s(true, hd.c_2.Y.get(channel))) {
                                                // The channel closed while retrying, so the waiter
                                                // is completed with the failure built from o().
                                                waiter.d(w9.b_2.i(channel.o()))
                                                break@register
                                            }
                                            val retryIndex = hd.c_2.Z.getAndIncrement(channel)
                                            val retrySegmentSize = hd.e_2.b
                                            val retrySegmentId = retryIndex / retrySegmentSize
                                            val retryCell = (retryIndex % retrySegmentSize).toInt()
                                            val nextSegment: hd.k_2
                                            if (retrySegment.c != retrySegmentId) {
                                                nextSegment = channel.m(retrySegmentId, retrySegment) ?: continue
                                            } else {
                                                nextSegment = retrySegment
                                            }
                                            pending = channel.A(nextSegment, retryCell, retryIndex, waiter)
                                            if (pending === hd.e_2.m) {
                                                waiter.a(nextSegment, retryCell)
                                                break@register
                                            }
                                            if (pending === hd.e_2.o) {
                                                if (retryIndex < channel.q()) {
                                                    nextSegment.a()
                                                }
                                                retrySegment = nextSegment
                                                continue
                                            }
                                            if (pending === hd.e_2.n) {
                                                throw IllegalStateException("unexpected")
                                            }
                                            nextSegment.a()
                                            break
                                        }
                                    } else {
                                        currentSegment.a()
                                    }
                                    // Any other value is an element that arrived during
                                    // registration, and the waiter is resumed with it.
                                    waiter.A(pending, null)
                                } while (false)
                            } catch (t: Throwable) {
                                // If registration throws, z() runs on the waiter before the
                                // exception is rethrown.
                                waiter.z()
                                throw t
                            }
                            element = waiter.s()
                        } else {
                            currentSegment.a()
                        }
                        // If the waiter had to park, m is called again at label 1 with the
                        // received element as result.
                        if (element == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        receiver = null
                        label = 2
                        if (consumer.g(element, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        // The next loop pass reads the job, consumer and channel again before
                        // receiving.
                        if (((actor.n0 as jb.c_2).X as AtomicInteger).decrementAndGet() == 0) return Unit
                        continue@nextMessage
                    }
                    // Reached only when the channel is closed. Its o() exception ends the actor.
                    throw channel.o()
                }
            }
            14 -> {
                val mutable = when (label) {
                    0 -> {
                        w9.b_2.t(result)
                        val oldPrefs = receiver as o2.b_2
                        val transform = argument as nc.h_2
                        label = 1
                        val transformed = (transform as uc.p_2).g(oldPrefs, this)
                        if (transformed == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        transformed
                    }
                    1 -> {
                        w9.b_2.t(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both paths set the b.Y flag of the transformed preferences to true before
                // returning them.
                val castResult = mutable as o2.b_2
                (castResult.b.Y as AtomicBoolean).set(true)
                return castResult
            }
            15 -> {
                val updated: o2.b_2
                when (label) {
                    0 -> {
                        w9.b_2.t(result)
                        val origPrefs = receiver as o2.b_2
                        // The block gets a new map holding a copy of the entries, so the
                        // preferences in receiver are never mutated here.
                        val mutableCopy = o2.b_2(
                            LinkedHashMap(origPrefs.a()),
                            false,
                        )
                        val block = argument as MutationLambda
                        // The copy is kept in receiver so that label 1 can return it after a
                        // suspension.
                        receiver = mutableCopy
                        label = 1
                        block.g(mutableCopy, this)
                        updated = mutableCopy
                    }
                    1 -> {
                        updated = receiver as o2.b_2
                        w9.b_2.t(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return updated
            }
            16 -> {
                val container = receiver as pb.o_2
                val aliveConfig = container.b
                when (label) {
                    0, 1 -> {
                        val subscribers: Any?
                        if (label == 0) {
                            w9.b_2.t(result)
                            label = 1
                            subscribers = qb.c_2.a.b(this)
                            if (subscribers == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            w9.b_2.t(result)
                            subscribers = result
                        }
                        // Listening starts only if at least one subscriber's a.f() reports true.
                        // An empty map counts as none.
                        val hasAlive = (subscribers as Map<*, *>).values.any { (it as ka.i).a.f() }
                        if (!hasAlive) {
                            Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                            return Unit
                        }
                        label = 2
                        if (aliveConfig.b(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    2 -> w9.b_2.t(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The first non-null setting wins. When both are null, the default is enabled.
                val startEnabled = aliveConfig.a.a() ?: aliveConfig.b.a() ?: true
                if (!startEnabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = container.a
                    val listener = oa.a_2(7)
                    app.a()
                    app.j.add(listener)
                }
                return Unit
            }
            17 -> {
                val subValue = argument as pb.g0_2
                val sessionManager = receiver as a1_2
                val failure: Exception = when (label) {
                    0 -> {
                        w9.b_2.t(result)
                        try {
                            val dataStore = sessionManager.e
                            val update = pb.y0(sessionManager, null, 1)
                            label = 1
                            if (dataStore.a(update, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            return Unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    1 -> try {
                        w9.b_2.t(result)
                        return Unit
                    } catch (e: Exception) {
                        e
                    }
                    2 -> {
                        w9.b_2.t(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only when the store update threw. A successful update returns Unit above
                // and skips the session rollover below.
                Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + failure.message)
                // If d rejects the value, no new session is created.
                if (!sessionManager.d(subValue)) {
                    return Unit
                }
                val newSession = sessionManager.b.a(subValue.a)
                sessionManager.h = pb.g0_2.a(subValue, newSession, null, null, 4)
                val listener = sessionManager.c as q0_2
                // The listener is notified in a coroutine launched on a scope built from its own e
                // field. The call below does not wait for it.
                fd.w_2.i(fd.w_2.a(listener.e), null, pb.o0_2(listener, newSession, null), 3)
                val sessionId = newSession.a
                label = 2
                // Label 2 resumes at the plain return, so the rollover runs at most once per
                // invocation.
                if (a1_2.a(sessionManager, sessionId, x0_2.FALLBACK, this) != COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            18 -> {
                val fetchResponse = argument as sb.c_2
                when (label) {
                    0 -> {
                        w9.b_2.t(result)
                        val jsonObject = receiver as JSONObject
                        Log.d("FirebaseSessions", "Fetched settings: $jsonObject")
                        var enabledFlag: Boolean? = null
                        var samplingRate: Double? = null
                        var timeoutSecs: Int? = null
                        var cacheDuration: Int? = null
                        // Missing keys leave their fields null. Only a JSONException is logged and
                        // swallowed, and values read before it are kept.
                        if (jsonObject.has("app_quality")) {
                            val qualityJson = jsonObject["app_quality"] as JSONObject
                            try {
                                if (qualityJson.has("sessions_enabled")) {
                                    enabledFlag = qualityJson["sessions_enabled"] as Boolean
                                }
                                if (qualityJson.has("sampling_rate")) {
                                    samplingRate = qualityJson["sampling_rate"] as Double
                                }
                                if (qualityJson.has("session_timeout_seconds")) {
                                    timeoutSecs = qualityJson["session_timeout_seconds"] as Int
                                }
                                if (qualityJson.has("cache_duration")) {
                                    cacheDuration = qualityJson["cache_duration"] as Int
                                }
                            } catch (e: JSONException) {
                                Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                            }
                        }
                        val settingsStore = fetchResponse.e
                        // With no cache_duration in the response, the default from sb.c_2.g is
                        // used.
                        val cacheSeconds = cacheDuration ?: sb.c_2.g
                        val updatedTime = fetchResponse.a.a().c
                        val settings = sb.h_2(enabledFlag, samplingRate, timeoutSecs, cacheSeconds, updatedTime)
                        label = 1
                        if (settingsStore.c(settings, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> w9.b_2.t(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val holder = receiver as ua.b_2
                val guard = holder.b
                when (label) {
                    0 -> {
                        w9.b_2.t(result)
                        // The guard rejects a nested edit on the same holder before anything is
                        // written.
                        if (guard.get() == true) {
                            throw IllegalStateException(
                                "Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ",
                            )
                        }
                        // The guard stays set while the edit is suspended and is cleared only once
                        // it finishes or throws.
                        guard.set(true)
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val prefs = try {
                    val finishedResult = if (label == 0) {
                        val dataStore = holder.c
                        val block = MutationLambda(argument as uc.l_2, null, 9)
                        label = 1
                        val outcome = dataStore.a(BranchingSuspendLambda(block, null, 15), this)
                        // While suspended the guard stays set until the edit resumes.
                        if (outcome == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        outcome
                    } else {
                        w9.b_2.t(result)
                        result
                    }
                    finishedResult as o2.b_2?
                } catch (t: Throwable) {
                    // On failure the guard is cleared before rethrowing, so later edits are still
                    // accepted.
                    guard.set(false)
                    throw t
                }
                guard.set(false)
                return prefs
            }
        }
    }

    /**
     * Builds a fresh instance for each invocation. For most branches, value becomes the receiver
     * the block works on.
     */
    override fun k(value: Any?, completion: lc.c_2<Any?>): lc.c_2<Any?> {
        return when (branch) {
            0 -> BranchingSuspendLambda(receiver as MainActivity, argument as InitCallback, completion, 0)
            1 -> BranchingSuspendLambda(argument as LEDScreenActivity, completion, 1)
            2 -> BranchingSuspendLambda(receiver as zzgaf, argument as String, completion, 2)
            // Branch 3 stores the scope passed as value, which the strobe loop reads from
            // receiver.
            3 -> BranchingSuspendLambda(argument as StrobeLightActivity, completion, 3).also { it.receiver = value }
            4 -> BranchingSuspendLambda(receiver as f3.b_2, argument as Uri, completion, 4)
            5 -> BranchingSuspendLambda(receiver as g3.a_2, argument as i3.b_2, completion, 5)
            6 -> BranchingSuspendLambda(argument as hd.r_2, completion, 6).also { it.receiver = value }
            7 -> BranchingSuspendLambda(argument as id.b_2, completion, 7).also { it.receiver = value }
            8 -> BranchingSuspendLambda(argument as id.b_2, completion, 8).also { it.receiver = value }
            9 -> BranchingSuspendLambda(argument as id.d_2, completion, 9).also { it.receiver = value }
            10 -> BranchingSuspendLambda(argument as List<*>, completion, 10).also { it.receiver = value }
            11 -> BranchingSuspendLambda(receiver as nc.h_2 as uc.p_2, argument as k2.c_2, completion)
            12 -> BranchingSuspendLambda(argument as k2.c0_2, completion, 12).also { it.receiver = value }
            13 -> BranchingSuspendLambda(argument as h4.g_2, completion, 13)
            14 -> BranchingSuspendLambda(argument as nc.h_2 as uc.p_2, completion).also { it.receiver = value }
            15 -> BranchingSuspendLambda(argument as MutationLambda, completion, 15).also { it.receiver = value }
            16 -> BranchingSuspendLambda(receiver as pb.o_2, argument as u0_2, completion, 16)
            17 -> BranchingSuspendLambda(receiver as a1_2, argument as pb.g0_2, completion, 17)
            18 -> BranchingSuspendLambda(argument as sb.c_2, completion, 18).also { it.receiver = value }
            else -> BranchingSuspendLambda(receiver as ua.b_2, argument as uc.l_2, completion, 19)
        }
    }

    override fun g(p1: Any?, p2: Any?): Any? {
        // Creates a new instance for the two arguments and runs it from the start with Unit.
        return (k(p1, p2 as lc.c_2<Any?>) as BranchingSuspendLambda).m(Unit)
    }
}
