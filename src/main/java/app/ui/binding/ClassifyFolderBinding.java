/*
 * Holds the albums page's folder list, its empty view binding and the operate bar. It mirrors
 * ClassifyFilesBinding field for field but has no inflate method. Whoever creates it must
 * therefore inflate the layout and look up each view first.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtavel.filemanager.cleaner.view.OperateBar;

/**
 * The albums page (fragment_classify_folder): the folder list, its empty view and the operate bar.
 */
public final class ClassifyFolderBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final EmptyRootBinding emptyRoot;

    @NonNull
    public final OperateBar operateBar;

    @NonNull
    public final RecyclerView recyclerView;

    public ClassifyFolderBinding(@NonNull LinearLayoutCompat rootView, @NonNull EmptyRootBinding emptyRoot,
                                 @NonNull OperateBar operateBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyRoot = emptyRoot;
        this.operateBar = operateBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
