/*
 * Shows the about screen: a title bar labelled "About" whose left icon gets a click listener, and
 * a text line with the installed version name read from the package manager. createBinding
 * inflates the layout and fails fast if either required view is absent, and onCreate then fills
 * those views through the binding.
 */
package com.galtavel.filemanager.cleaner.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.listener.AboutActivityClickListener;

import androidx.viewbinding.ViewBindings;

import com.galtavel.filemanager.cleaner.R;

import base.BaseActivity;

import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.ItemRowBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AboutActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The cast relies on binding() returning the ItemRowBinding that createBinding builds.
            ItemRowBinding binding = (ItemRowBinding) binding();

            ImageTextItemBinding item = binding.item;
            item.labelText.setText("About");
            item.leftIcon.setOnClickListener(new AboutActivityClickListener(this));

            // Zero flags ask for no extra package details; getPackageInfo can throw the checked
            // NameNotFoundException, which is why the body sits in the try block.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), DEFAULT_VALUE).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, "packageManager.getPackag…ckageName, 0).versionName");
            // For a version name of 1.2 the text reads "Version: 1.2".
            binding.titleText.setText(Intrinsics.stringPlus("Version: ", versionName));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        int missingId = R.id.title_bar;

        View titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);

        if (titleBar != null) {
            ImageTextItemBinding titleBarBinding = ImageTextItemBinding.bind(titleBar);

            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, R.id.tv_version);

            if (titleView != null) {
                return new ItemRowBinding((LinearLayoutCompat) rootView, titleBarBinding, titleView);
            }
            // Reached only when the title bar exists but tv_version does not, so the exception
            // names the view that is actually absent.
            missingId = R.id.tv_version;
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased, so this throws the original object without wrapping it; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
