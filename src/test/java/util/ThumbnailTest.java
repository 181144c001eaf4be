/*
 * Checks ViewUtils.loadRoundedImage end to end with native graphics. A 40×40 solid-red PNG is
 * written to a temporary file and loaded into a 40×40 ImageView, and the test polls until a
 * BitmapDrawable appears. A transparent top-left pixel shows that the corners were rounded, and a
 * red centre pixel shows that the image itself arrived. NATIVE graphics mode makes pixels read
 * back as actually drawn.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Thumbnails: an image file lands in a list's ImageView through Coil, its corners rounded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThumbnailTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void roundedThumbnailOfAnImageLandsInTheView() throws Exception {
        File file = folder.newFile("red.png");
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(40, 40));

        ViewUtils.loadRoundedImage(view, file.getAbsolutePath(), 6f);
        // Polls up to 300 times with 10 ms sleeps; each idle runs the main-thread callbacks that
        // may set the drawable once the image has been decoded.
        for (int i = 0; i < 300 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Any corner radius above zero leaves the very corner pixel outside the rounded shape, so
        // it must be fully transparent.
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }
}
