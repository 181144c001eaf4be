/*
 * A suspending flow body that collects upstream and re-emits a value only when at least windowMs
 * has passed since the last value it emitted. Rapid repeats such as double taps therefore collapse
 * to the first one.
 */
package app.util

import android.os.SystemClock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The body of a flow: passes on the first of upstream's values and drops those that follow it within
 * windowMs (a throttled click stream).
 */
class ThrottleBlock(
    private val upstream: Flow<Any?>,
    private val windowMs: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Local to each invoke, so every collector gets its own window, and the first value always
        // passes.
        var last: Long? = null
        upstream.collect { value ->
            val now = SystemClock.elapsedRealtime()
            // last moves only on emit, so the window runs from the last value passed on: with
            // windowMs 500, values at 1000, 1300 and 1600 ms are emitted at 1000 and 1600.
            if (last == null || now - last!! >= windowMs) {
                last = now
                collector.emit(value)
            }
        }
    }
}
