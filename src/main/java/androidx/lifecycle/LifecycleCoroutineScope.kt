package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Subclasses supply the lifecycle that launchWhenResumed waits on.
 */
abstract class LifecycleCoroutineScope : CoroutineScope {
  // The library's LifecycleCoroutineScopeImpl, which extends this class, implements this getter name.
  @Suppress("INAPPLICABLE_JVM_NAME")
  @get:JvmName("getLifecycle\$lifecycle_runtime_ktx_release")
  abstract val lifecycle: Lifecycle

  public fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job = launch {
    lifecycle.whenStateAtLeast(Lifecycle.State.CREATED, block)
  }

  public fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job = launch {
    lifecycle.whenStateAtLeast(Lifecycle.State.STARTED, block)
  }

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
