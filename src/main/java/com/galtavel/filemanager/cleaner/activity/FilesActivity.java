/*
 * Opens a file browser on a root path. Launcher.start puts the path in the root_path extra, and
 * onCreate adds a FileBrowserFragment for it to the container, falling back to the external
 * storage root. The layout is one FrameLayout that the binding uses for both of its views.
 */
package com.galtavel.filemanager.cleaner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.galtavel.filemanager.cleaner.R;

import base.BaseActivity;

import java.util.Objects;

import app.ui.binding.FrameStackBinding;

import kotlin.jvm.internal.Intrinsics;

import app.main.FileBrowserFragment;

import storage.ExternalStorage;

public final class FilesActivity extends BaseActivity {

    public static final Launcher LAUNCHER = new Launcher(null);

    public static final class Launcher {

        public Launcher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * rootPath may be null; the screen then falls back to the external storage root.
         */
        public final void start(Context context, String rootPath) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, FilesActivity.class);
            intent.putExtra("root_path", rootPath);
            context.startActivity(intent);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        String rootPath = this.getIntent().getStringExtra("root_path");

        if (rootPath == null) {
            rootPath = ExternalStorage.getRootPath();
        }

        // Throws NullPointerException with this message if the fallback also gave null.
        Intrinsics.checkNotNullExpressionValue(rootPath, "intent.getStringExtra(KE…xternalStorageDirectory()");
        transaction.add(R.id.fragment_container, FileBrowserFragment.Companion.newInstance(rootPath, true), null);
        // commit schedules the add; the fragment attaches after onCreate returns.
        transaction.commit();
    }

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_files, null, false);
        Objects.requireNonNull(view, "rootView");
        FrameLayout rootView = (FrameLayout) view;
        return new FrameStackBinding(rootView, rootView);
    }
}
