/*
 * Inflates the files page layout and holds its list, empty view and operate bar. inflate is the
 * entry point: it builds the view tree, attaches it only if asked, then finds each child by id and
 * wraps the empty view in its own binding. The constructor only stores the references it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.view.OperateBar;

/**
 * The files page (fragment_classify_files): the file list, its empty view and the operate bar.
 */
public final class ClassifyFilesBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final EmptyRootBinding emptyRoot;

    @NonNull
    public final OperateBar operateBar;

    @NonNull
    public final RecyclerView recyclerView;

    public ClassifyFilesBinding(@NonNull LinearLayoutCompat rootView, @NonNull EmptyRootBinding emptyRoot,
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

    @NonNull
    public static ClassifyFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching: passing attachToParent straight through would make inflate
        // return the parent instead of this layout's root, and the cast below needs the root.
        View root = inflater.inflate(R.layout.fragment_classify_files, parent, false);
        if (attachToParent) {
            // Attaches only when asked; otherwise the caller must add getRoot() to a parent
            // itself.
            parent.addView(root);
        }
        // The root is cast to LinearLayoutCompat, so the layout's top element must be that type or
        // this throws ClassCastException; each child id is looked up only under this root.
        return new ClassifyFilesBinding((LinearLayoutCompat) root, new EmptyRootBinding(root.findViewById(R.id.empty_root)),
                root.findViewById(R.id.operate_bar), root.findViewById(R.id.recycler_view));
    }
}
