/*
 * Runs block under a PausingDispatcher within Dispatchers.Main.immediate, handing its queue,
 * minState and the parent job to a LifecycleController that is finished once block returns or
 * throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal suspend fun <T> Lifecycle.whenStateAtLeast(
  minState: Lifecycle.State,
  block: suspend CoroutineScope.() -> T
): T = withContext(Dispatchers.Main.immediate) {
  // With no parent Job in the context, error throws IllegalStateException before any dispatcher or
  // controller is made.
  val job = coroutineContext[Job] ?: error(
    "when[State] methods should have a parent job"
  )
  val dispatcher = PausingDispatcher()

  val controller = LifecycleController(this@whenStateAtLeast, minState, dispatcher.dispatchQueue,
    job)
  try {
    withContext(dispatcher, block)
  } finally {
    controller.finish()
  }
}
