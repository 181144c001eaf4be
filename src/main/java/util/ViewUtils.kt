/*
 * View helpers for throttled clicks delivered as a flow, dp-to-pixel conversion, enlarging a
 * view's touch area, and rounded thumbnails through GlideHelper.
 */
package util

import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** View helpers: throttled clicks, sizes in dp, a larger touch area. */
object ViewUtils {

    /** Runs action on a click of view, at most once in 2000 ms, for as long as scope lives. */
    @JvmStatic
    fun setSafeClickListener(view: View, scope: CoroutineScope, action: () -> Unit) {
        var last: Long? = null
        clicksOf(view).onEach {
            val now = SystemClock.elapsedRealtime()
            // last starts null, so the first click always runs; with clicks at 0, 1500 and 2100 ms
            // only the first and third run, because an ignored click does not move last.
            if (last == null || now - last!! >= 2000L) {
                last = now
                action()
            }
        }.launchIn(scope)
    }

    /** The clicks of view, as a flow. */
    @JvmStatic
    fun clicksOf(view: View): Flow<Unit> = callbackFlow {
        // This replaces any click listener already on the view, and awaitClose clears it once the
        // collecting scope is cancelled.
        view.setOnClickListener { trySend(Unit) }
        awaitClose { view.setOnClickListener(null) }
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
     */
    @JvmStatic
    fun dp2px(view: View, dp: Int): Int = (dp * view.resources.displayMetrics.density + 0.5f).toInt()

    /** Enlarges view's touch area by dp on each side, through its parent's TouchDelegate. */
    @JvmStatic
    fun expandTouchArea(view: View, dp: Int) {
        val parent = view.parent as? View ?: return
        // Posted so the hit rectangle is read after layout; a parent holds only one TouchDelegate,
        // so a later call for a sibling replaces this one.
        parent.post {
            val rect = Rect()
            view.getHitRect(rect)
            val extra = dp2px(view, dp)
            rect.inset(-extra, -extra)
            parent.touchDelegate = TouchDelegate(rect, view)
        }
    }

    /** A rounded thumbnail of the image file at path (radius in dp). */
    @JvmStatic
    fun loadRoundedImage(view: ImageView, path: String, radius: Float) {
        GlideHelper.loadRounded(view, path, radius, false)
    }

    /** A rounded thumbnail of a frame of the video file at path (radius in dp). */
    @JvmStatic
    fun loadRoundedVideo(view: ImageView, path: String, radius: Float) {
        GlideHelper.loadRounded(view, path, radius, true)
    }
}
