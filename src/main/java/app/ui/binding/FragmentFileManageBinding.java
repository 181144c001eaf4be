/*
 * Holds the file browser page's views: a breadcrumb list of path parts, the file list, an empty
 * view, the operate bar and a select mode bar. All of them are handed in already found. The class
 * stores them and returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtavel.filemanager.cleaner.view.OperateBar;

/**
 * Holds the fragment_file_manage layout: title bar, breadcrumb strip, file list, empty view and
 * operate bar.
 */
public final class FragmentFileManageBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final EmptyRootBinding emptyRoot;

    @NonNull
    public final OperateBar operateBar;

    /**
     * A second list, independent of fileRecycler, so each of the two needs its own adapter and
     * layout manager.
     */
    @NonNull
    public final RecyclerView pathRecycler;

    @NonNull
    public final RecyclerView fileRecycler;

    /**
     * A nested binding reused as a bar, so its inner views are reached through it rather than from
     * this class.
     */
    @NonNull
    public final ImageTextItemBinding selectModeBar;

    public FragmentFileManageBinding(
            @NonNull LinearLayoutCompat rootView, @NonNull EmptyRootBinding emptyRoot,
            @NonNull OperateBar operateBar, @NonNull RecyclerView pathRecycler,
            @NonNull RecyclerView fileRecycler, @NonNull ImageTextItemBinding selectModeBar) {
        this.rootView = rootView;
        this.emptyRoot = emptyRoot;
        this.operateBar = operateBar;
        this.pathRecycler = pathRecycler;
        this.fileRecycler = fileRecycler;
        this.selectModeBar = selectModeBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
