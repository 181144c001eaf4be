/*
 * Holds one recent image card's views, with date, folder name and count texts in a header above an
 * inner list of the folder's images. Everything is passed in already looked up. getRoot returns
 * the card's LinearLayoutCompat, so the adapter can use it as the row view without casting.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A recent-files card (item_recent_image): folder header (time, folder name, count) over the list of its files.
 */
public final class ImageFolderBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final LinearLayoutCompat llFolder;

    /**
     * The nested image list needs its own adapter and layout manager, set by whoever binds the
     * card; its rows recycle separately from those of the outer list.
     */
    @NonNull
    public final RecyclerView rvFiles;

    /**
     * Set this on every bind, since a recycled card keeps the previous folder's count.
     */
    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvDate;


    public ImageFolderBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView ivNext, @NonNull LinearLayoutCompat llFolder, @NonNull RecyclerView rvFiles, @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvDate) {
        this.root = root;
        this.llFolder = llFolder;
        this.rvFiles = rvFiles;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
