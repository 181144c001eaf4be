/*
 * Runs a splash screen that spins an icon and counts a percentage up to 100 while an ad preloads,
 * then shows that ad and opens MainActivity. onCreate either opens main at once or starts
 * performLaunchSequence in lifecycleScope. That sequence waits for the preload, capped by a
 * timeout, while a slow progress animation runs, then swaps in a fast run from the current
 * percentage whose end starts the ad-then-main step. The shared progress field carries the
 * percentage from the slow run to the fast one. onStop cancels the job and both animations, and
 * onRestart and onNewIntent start the sequence again from zero.
 */
package com.galtavel.filemanager.cleaner.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ads.AdManager
import app.ui.listener.CallbackAdapter
import app.ui.listener.LaunchMainListener
import app.ui.listener.LaunchPolicyListener
import base.BaseActivity
import com.galtavel.filemanager.cleaner.AppLifecycle
import com.galtavel.filemanager.cleaner.R
import databinding.ActivityLaunchBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class LaunchActivity : BaseActivity() {

    /**
     * Last percentage shown, written by the animator's update listener. performLaunchSequence
     * reads it as the start of the fast run: if the wait ends 3000 ms into the 8500 ms slow run,
     * progress is about 35, and the fast run goes 35 to 100 in 500 ms.
     */
    private var progress = INITIAL_PROGRESS
    private var progressAnimator: ValueAnimator? = null
    private var launchJob: Job? = null
    private var rotationAnimator: ObjectAnimator? = null
    private var newIntentPending = false
    @JvmField var mainShown = false

    override fun onBackPressed() {
        // Prevent user from cancelling this activity before it navigates
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBinding<ActivityLaunchBinding>().checkBox.setOnClickListener(LaunchMainListener(getBinding(), this))
        getBinding<ActivityLaunchBinding>().tvPolicy.setOnClickListener(LaunchPolicyListener(this))

        // With no extra, the current background state is used; false skips the splash and opens
        // main at once.
        if (!intent.getBooleanExtra("isBackground", AppLifecycle.isBackground)) {
            navigateToMain()
            return
        }

        // Kept so onStop and onNewIntent can cancel this sequence before another one starts.
        launchJob = lifecycleScope.launch {
            performLaunchSequence()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        newIntentPending = true
        // Cancels the running sequence so its remaining steps don't start a second fast run
        // alongside the new one.
        launchJob?.cancel()
        launchJob = lifecycleScope.launch {
            performLaunchSequence()
        }
    }

    private suspend fun performLaunchSequence() {
        progress = INITIAL_PROGRESS
        startRotation()
        cancelProgressAnimation()
        // Wait for the splash ad to load, but no longer than SPLASH_AD_TIMEOUT.
        withTimeoutOrNull(SPLASH_AD_TIMEOUT) {
            // The slow run lasts 500 ms longer than the timeout, so it is still short of 100 when
            // the wait ends and is replaced by the fast run below.
            startProgressAnimation(INITIAL_PROGRESS, SPLASH_AD_TIMEOUT + 500) {
                startLaunchCoroutine { navigateToMain() }
            }
            // coroutineScope returns only when both children finish, so the wait lasts the longer
            // of two seconds and the preload, still capped by the timeout; if preloadAd returns
            // null, only the delay is waited on.
            coroutineScope {
                // Keeps the splash screen up for at least two seconds.
                launch { delay(2000L) }
                AdManager.preloadAd(this@LaunchActivity, 1)?.join()
            }
        }
        // Run the progress quickly up to 100% from where it stopped.
        cancelProgressAnimation()
        startProgressAnimation(progress, DURATION_FAST) {
            startLaunchCoroutine { navigateToMain() }
        }
    }

    /**
     * ValueAnimator.cancel() calls onAnimationEnd on its listeners, so they are removed first;
     * otherwise cancelling would run onEnd and start the ad and navigation.
     */
    private fun cancelProgressAnimation() {
        progressAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
    }

    /** Shows the ad while the activity is resumed and runs [action] once the ad is done. */
    private fun showAdThenLaunchMainAction(action: () -> Unit) {
        // The spinner stops here because the loading phase is over. The ad is requested only in
        // the RESUMED state, with the action wrapped in CallbackAdapter.
        newIntentPending = false
        rotationAnimator?.cancel()
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            AdManager.showAd(this, 1, null, CallbackAdapter(action))
        }
    }

    private fun startProgressAnimation(
        startValue: Int,
        duration: Long,
        onEnd: () -> Unit
    ) {
        cancelProgressAnimation()
        // Linear from startValue to 100, so each percent takes duration / (100 - startValue) ms; 0
        // to 100 over 8500 ms is 85 ms per percent.
        progressAnimator =
            ValueAnimator.ofInt(startValue, PROGRESS_COMPLETE).apply {
                this.interpolator = LinearInterpolator()
                this.duration = duration
                addUpdateListener { animation ->
                    progress = animation.animatedValue as Int
                    getBinding<ActivityLaunchBinding>().tvLoadProgress.text = "$progress%"
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onEnd()
                    }
                })
                start()
            }
    }

    private fun startRotation() {
        rotationAnimator?.cancel()

        // Turns from 360 to 0 degrees once every 1500 ms and repeats until cancelled in onStop or
        // showAdThenLaunchMainAction.
        rotationAnimator = ObjectAnimator.ofFloat(
            getBinding<ActivityLaunchBinding>().rotatingIcon,
            "rotation",
            360f,
            0f
        ).apply {
            duration = DURATION_ROTATION
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    private fun startLaunchCoroutine(action: () -> Unit) {
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed before it runs.
        lifecycleScope.launch {
            showAdThenLaunchMainAction(action)
        }
    }

    private fun navigateToMain() {
        mainShown = true
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack once main is started.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Preloads ad slots 3 and 4 on every resume, separately from slot 1 used by the splash.
        AdManager.preloadAd(this, 3)
        AdManager.preloadAd(this, 4)
    }

    override fun onStop() {
        super.onStop()
        // Stops the wait and both animations; the progress listeners are removed first, so onEnd
        // never fires while stopped. onRestart runs the sequence again.
        launchJob?.cancel()
        cancelProgressAnimation()
        rotationAnimator?.cancel()
    }

    override fun onRestart() {
        super.onRestart()
        // performLaunchSequence resets progress, so after a stop the count starts again from zero.
        launchJob = lifecycleScope.launch {
            performLaunchSequence()
        }
    }

    /**
     * Looks up each required child in a fixed order. id always holds the last ID tried, so if a
     * view is missing, the exception names the first absent one. The root view is cast to
     * ConstraintLayout.
     */
    override fun createBinding(): ActivityLaunchBinding {
        val view = layoutInflater.inflate(R.layout.activity_launch, null, false)
        var id = R.id.cb_agree
        val checkedTextView: AppCompatCheckedTextView? = ViewBindings.findChildViewById(view, id)
        if (checkedTextView != null) {
            id = R.id.group_anim
            val groupAnim: Group? = ViewBindings.findChildViewById(view, id)
            if (groupAnim != null) {
                id = R.id.group_policy
                val groupPolicy: Group? = ViewBindings.findChildViewById(view, id)
                if (groupPolicy != null) {
                    id = R.id.icon_app
                    val rotatingIcon: AppCompatImageView? = ViewBindings.findChildViewById(view, id)
                    if (rotatingIcon != null) {
                        id = R.id.iv_load_anim
                        val imageView: AppCompatImageView? = ViewBindings.findChildViewById(view, id)
                        if (imageView != null) {
                            id = R.id.name_app
                            val nameApp: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                            if (nameApp != null) {
                                id = R.id.tv_load_progress
                                val tvLoadProgress: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                                if (tvLoadProgress != null) {
                                    id = R.id.tv_notice
                                    val tvNotice: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                                    if (tvNotice != null) {
                                        id = R.id.tv_policy
                                        val tvPolicy: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                                        if (tvPolicy != null) {
                                            return ActivityLaunchBinding(
                                                view as ConstraintLayout, checkedTextView, groupAnim, groupPolicy,
                                                rotatingIcon, imageView, nameApp, tvLoadProgress, tvNotice, tvPolicy
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id is the ID of that missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val INITIAL_PROGRESS = 0
        const val PROGRESS_COMPLETE = 100
        /**
         * Upper bound in milliseconds on the wait for the splash ad preload.
         */
        const val SPLASH_AD_TIMEOUT = 8000L
        const val DURATION_FAST = 500L
        const val DURATION_ROTATION = 1500L

        /**
         * Lets code outside this class, including Java callers, reach the private navigateToMain.
         */
        @JvmStatic
        fun navigateToMain(activity: LaunchActivity) = activity.navigateToMain()

        /** Runs [action] once the activity is resumed. */
        @JvmStatic
        fun runWhenResumed(activity: LaunchActivity, action: () -> Unit) =
            activity.lifecycleScope.launchWhenResumed { action() }
    }
}
