/*
 * Shows a swipeable full-screen list of images, titled with the current image's name.
 * Launcher.start copies the images and the start position into static fields and only then starts
 * the activity, so onCreate reads its data from those fields rather than from the intent. A
 * PageListener keeps the title in step with the page, and an empty list closes the screen.
 */
package com.galtavel.filemanager.cleaner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.entity.IFile;

import app.ui.listener.ImagePreviewClickListener;

import androidx.viewbinding.ViewBindings;

import app.adapter.ImagePagerAdapter;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.PagerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePreviewActivity extends BaseActivity {

    public static final class Launcher {

        public Launcher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final void start(Context context, final List<? extends IFile> images, final int position) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(images, "images");
            // Clearing first replaces the previous launch's images instead of appending to them.
            ImagePreviewActivity.images.clear();
            ImagePreviewActivity.images.addAll(images);
            ImagePreviewActivity.startPosition = position;
            context.startActivity(new Intent(context, ImagePreviewActivity.class));
        }
    }

    /**
     * Shared with Launcher; it keeps the last value until the next start.
     */
    public static int startPosition;

    public static final Launcher LAUNCHER = new Launcher(null);

    /**
     * Static and shared with PageListener, which reads names by page position.
     */
    public static final List<IFile> images = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PagerBinding pagerBinding = (PagerBinding) this.binding();
        ImageTextItemBinding header = pagerBinding.included;

        header.leftIcon.setOnClickListener(new ImagePreviewClickListener(this, 0));
        // The list is empty when the screen comes back after its process was gone; it closes then.
        if (images.isEmpty()) {
            finish();
            return;
        }
        // PageListener replaces this title once the pager reaches startPosition.
        header.labelText.setText(images.get(0).getName());
        pagerBinding.pager.setAdapter(new ImagePagerAdapter(images));
        // Registered before setCurrentItem so the jump to startPosition is reported to the
        // listener.
        pagerBinding.pager.registerOnPageChangeCallback(new PageListener(pagerBinding));
        // ViewPager2 clamps an out-of-range position into 0..count-1; for example, 9 with 4 images
        // shows the last image.
        pagerBinding.pager.setCurrentItem(ImagePreviewActivity.startPosition);
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_image_preview, null, false);
        int missingId = R.id.title_bar;
        View header = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        if (header != null) {
            ImageTextItemBinding includedBinding = ImageTextItemBinding.bind(header);
            View pager = ViewBindings.findChildViewById(rootView, R.id.viewpager);
            if (pager != null) {
                return new PagerBinding((LinearLayoutCompat) rootView, includedBinding, (ViewPager2) pager);
            }
            // Reached only when the title bar exists but the pager does not, so the message names
            // viewpager.
            missingId = R.id.viewpager;
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
