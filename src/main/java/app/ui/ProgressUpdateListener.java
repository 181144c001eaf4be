/*
 * Copies each animated value into the progress bar's progress field and requests a redraw; the
 * cast requires the animator to yield Integer values.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.galtavel.filemanager.cleaner.view.CircleProgressBar;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final CircleProgressBar progressBar;

	public ProgressUpdateListener(CircleProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		progressBar.progress = (Integer) animation.getAnimatedValue();
		progressBar.postInvalidate();
	}
}
