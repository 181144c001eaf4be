/*
 * Sets the preview title bar's text to the name of the image at the selected position in
 * ImagePreviewActivity's shared image list.
 */
package com.galtavel.filemanager.cleaner.activity;


import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.PagerBinding;

public final class PageListener extends ViewPager2.OnPageChangeCallback {
    public final PagerBinding binding;

    public PageListener(PagerBinding binding) {
        super();
        this.binding = binding;
    }

    @Override
    public void onPageSelected(int position) {
        this.binding.included.labelText.setText(ImagePreviewActivity.images.get(position).getName());
    }
}
