package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Subclasses supply the lifecycle that launchWhenResumed waits on.
 */
abstract class LifecycleCoroutineScope : CoroutineScope {
  abstract val lifecycle: Lifecycle

  /**
   * Launches and runs the given block when the [Lifecycle] controlling this
   * [LifecycleCoroutineScope] is at least in [Lifecycle.State.RESUMED] state.
   *
   * @param block The block to run when the lifecycle is at least in RESUMED state.
   * @return [Job] of the started coroutine.
   */
  public fun launchWhenResumed(
    block: suspend CoroutineScope.() -> Unit
  ): Job = launch {
    // whenStateAtLeast moves to the main dispatcher and runs block on a pausing dispatcher with
    // RESUMED as the minimum state.
    lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED, block)
  }
}
