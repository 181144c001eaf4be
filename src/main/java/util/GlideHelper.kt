/*
 * Wraps Coil's shared image loader: load points a request at an ImageView and enqueues it, and
 * loadRounded builds a rounded-corner request, adding a video-frame decoder for videos.
 */
package util

import android.content.Context
import android.widget.ImageView
import app.transform.RoundedCornersTransformation
import coil.Coil
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import coil.request.Disposable
import coil.request.ImageRequest

/** The app's one image loader, on Coil: icons, images, video frames, rounded thumbnails. */
object GlideHelper {

    /** The app's image loader. */
    @JvmStatic
    fun with(context: Context): ImageLoader = Coil.imageLoader(context)

    /** Loads the request being built into view. */
    @JvmStatic
    fun load(builder: ImageRequest.Builder, view: ImageView, loader: ImageLoader): Disposable =
        loader.enqueue(builder.target(view).build())

    /** Loads the image, or with video a frame, of the file at path into view, its corners rounded by radius dp. */
    @JvmStatic
    fun loadRounded(view: ImageView, path: String, radius: Float, video: Boolean): Disposable {
        // Converts dp to pixels: 8 dp at density 2.75 gives 22 px, used unrounded for all four
        // corners.
        val px = radius * view.resources.displayMetrics.density
        val builder = ImageRequest.Builder(view.context).data(path)
            .transformations(RoundedCornersTransformation(px, px, px, px))
        if (video) builder.decoderFactory(VideoFrameDecoder.Factory())
        // enqueue works in the background; the returned Disposable can cancel the request.
        return load(builder, view, with(view.context))
    }
}
