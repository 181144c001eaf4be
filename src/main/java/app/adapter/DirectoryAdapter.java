/*
 * Binds a list of directories as title rows that together read as a path, with the current
 * directory as the final entry. Each bind shows the entry's name, or a localized storage label for
 * the external storage root. It dims every row but the last and attaches a FileItemClickListener
 * that reports the tapped position through the adapter's clickCallback. onCreateViewHolder builds
 * TitleRowBinding by hand from item_title_row and throws if a required child view is absent.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleRowBinding;

import base.BaseRecyclerAdapter;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.entity.IFile;

import java.util.List;
import java.util.Objects;

import storage.ExternalStorage;

import androidx.viewbinding.ViewBindings;

public final class DirectoryAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself rather than a copy, so the caller's changes appear on the
     * next bind once the adapter is notified.
     */
    public final List<IFile> files;

    public DirectoryAdapter(List<? extends IFile> list) {
        // The unchecked cast only widens the element type; the adapter reads from the list with
        // get and size and never adds to it.
        files = (List<IFile>) list;
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IFile iFile = this.files.get(position);
        DirectoryViewHolder directoryViewHolder = (DirectoryViewHolder) holder;
        TitleRowBinding titleRowBinding = directoryViewHolder.binding;
        // Matches on the exact absolute path string, so only the storage root itself gets the
        // storage label. Objects.equals keeps a null on either side from throwing.
        if (Objects.equals(iFile.getAbsolutePath(), ExternalStorage.getRootPath())) {
            TextView titleText = titleRowBinding.titleText;
            // The label is resolved from the row's own Context, so it comes from that context's
            // resources.
            String storageName = titleRowBinding.getRoot().getContext().getString(R.string.storage);
            titleText.setText(storageName);
        } else {
            titleRowBinding.titleText.setText(iFile.getName());
        }
        // The last directory of the path is shown fully opaque
        if (directoryViewHolder.getAdapterPosition() == this.files.size() - 1) {
            titleRowBinding.root.setAlpha(1.0f);
        } else {
            // For a 3-entry path, positions 0 and 1 land here at alpha 0.6 while position 2 stays
            // at 1.0.
            titleRowBinding.root.setAlpha(0.6f);
        }
        // A fresh listener is built on every bind and holds the holder, not the bound position, so
        // a tap reports the position current at click time.
        titleRowBinding.root.setOnClickListener(new FileItemClickListener(this, directoryViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_row, parent, false);
        // id always holds the last ID looked up, so the exception names the first view missing
        // from the layout.
        int id = R.id.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                // The cast assumes the top-level view of item_title_row is a LinearLayoutCompat.
                TitleRowBinding titleRowBinding = new TitleRowBinding((LinearLayoutCompat) view, icon, titleText);
                return new DirectoryViewHolder(titleRowBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach titleText and the root without further
     * view lookups.
     */
    public final class DirectoryViewHolder extends RecyclerView.ViewHolder {
        public final TitleRowBinding binding;

        public DirectoryViewHolder(TitleRowBinding titleRowBinding) {
            super(titleRowBinding.root);
            this.binding = titleRowBinding;
        }
    }
}
