/*
 * Binds JunkFileEntity items into rows with an icon, a name, a formatted size and a checkbox. Type
 * 0 shows a cache icon and any other type shows a folder icon. Each bind copies the adapter's
 * clickCallback onto the JunkFileViewHolder and attaches a JunkFileClickHandler to the row.
 * JunkTypeAdapter uses this adapter as the nested list inside each junk-type row and swaps
 * junkFiles in place when it reuses one. onCreateViewHolder builds JunkFileItemBinding from five
 * child views of item_junk_file and throws if any of them is missing.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DeviceUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.recent.ui.JunkFileClickHandler;
import app.recent.ui.JunkFileViewHolder;
import app.ui.binding.JunkFileItemBinding;

import base.BaseRecyclerAdapter;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.entity.JunkFileEntity;

import java.util.ArrayList;


import coil.ImageLoader;

import coil.request.ImageRequest;

import util.GlideHelper;
import androidx.viewbinding.ViewBindings;

public final class JunkFileAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Not final, because JunkTypeAdapter replaces this list on a cached adapter. A
     * notifyDataSetChanged must follow each swap, as it does there, or the rows go stale.
     */
    public ArrayList<JunkFileEntity> junkFiles;

    public JunkFileAdapter(ArrayList<JunkFileEntity> datas) {
        super();
        this.junkFiles = datas;
    }

    @Override
    public int getItemCount() {
        return junkFiles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JunkFileEntity junkFileEntity = this.junkFiles.get(position);
        JunkFileViewHolder junkFileViewHolder = (JunkFileViewHolder) holder;
        // Copied on every bind, so a callback assigned after holders exist still reaches them.
        // JunkTypeAdapter relies on this when it sets clickCallback before notifying.
        junkFileViewHolder.clickCallback = this.clickCallback;
        JunkFileItemBinding junkFileItemBinding = junkFileViewHolder.binding;
        // Only the value 0 picks ic_document_cache; every other type value, including negatives,
        // picks ic_folder.
        if (junkFileEntity.getType() == 0) {
            AppCompatImageView icon = junkFileItemBinding.icon;
            ImageLoader imageLoader = GlideHelper.with(icon.getContext());
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(icon.getContext());
            imageRequestBuilder.data(R.drawable.ic_document_cache);
            GlideHelper.load(imageRequestBuilder, icon, imageLoader);
        } else {
            AppCompatImageView icon = junkFileItemBinding.icon;
            ImageLoader imageLoader = GlideHelper.with(icon.getContext());
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(icon.getContext());
            imageRequestBuilder.data(R.drawable.ic_folder);
            GlideHelper.load(imageRequestBuilder, icon, imageLoader);
        }
        junkFileItemBinding.titleText.setText(junkFileEntity.getName());
        // The size is formatted from the entity's byte count by DeviceUtils.formatBytes.
        junkFileItemBinding.sizeText.setText(DeviceUtils.formatBytes(junkFileEntity.getSize()));
        // Checked state is reapplied on every bind so recycled rows take the current entity's
        // selection.
        junkFileItemBinding.checkbox.setChecked(junkFileEntity.isSelect());
        // Only the row root gets a listener here; the checkbox has no click listener of its own in
        // this adapter.
        junkFileItemBinding.root.setOnClickListener(new JunkFileClickHandler(junkFileViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_junk_file, parent, false);
        // id always holds the last ID looked up, so the exception names the first view missing
        // from the layout.
        int id = R.id.checkbox;
        CheckedTextView checkbox = ViewBindings.findChildViewById(root, id);
        if (checkbox != null) {
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon != null) {
                id = R.id.sizeText;
                AppCompatTextView sizeText = ViewBindings.findChildViewById(root, id);
                if (sizeText != null) {
                    id = R.id.titleText;
                    AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
                    if (titleText != null) {
                        id = R.id.totalSizeText;
                        AppCompatTextView totalSizeText = ViewBindings.findChildViewById(root, id);
                        if (totalSizeText != null) {
                            // All five views, totalSizeText included, must exist in the layout for
                            // creation to succeed, and the root must be a ConstraintLayout for the
                            // cast.
                            JunkFileItemBinding junkFileItemBinding = new JunkFileItemBinding((ConstraintLayout) root, checkbox, icon, sizeText, titleText, totalSizeText);
                            return new JunkFileViewHolder(junkFileItemBinding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
