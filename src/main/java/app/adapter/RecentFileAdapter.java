/*
 * Lists recent files as rows showing the same unknown-file icon, the file name, its formatted size
 * and a checkbox that mirrors the entity's selection flag, capped at six rows. onCreateViewHolder
 * inflates image_list_item, checks that its four required children exist, and wraps them in an
 * ImageListItemBinding held by a BindingViewHolder. onBindViewHolder reads the entity at the bound
 * position from the shared files list and fills that binding. Taps on the row and on the checkbox
 * go to ImageItemClickListener and ImageSelectClickListener, which are given this adapter and the
 * holder.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.entity.RecentFileEntity;

import app.recent.ui.BindingViewHolder;
import app.ui.binding.ImageListItemBinding;

import base.BaseRecyclerAdapter;

import util.ViewUtils;

import util.FileSizeFormatter;
import util.GlideHelper;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class RecentFileAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Public and mutable, and read directly on every count and bind, so the owner must notify the
     * adapter after changing or replacing the list.
     */
    public ArrayList<RecentFileEntity> files;

    public RecentFileAdapter(@NonNull ArrayList<RecentFileEntity> files) {
        super();
        this.files = files;
    }

    @Override
    public int getItemCount() {
        // Caps the count at six: 10 files give 6 rows, 3 files give 3 rows, and an empty list
        // gives 0. Entries past index 5 are never bound.
        return files.size() < 6 ? files.size() : 6;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        final RecentFileEntity data = files.get(position);
        ViewBinding binding = viewHolder.binding;
        // A holder whose binding is some other type is left untouched, so nothing is filled in for
        // it.
        if (binding instanceof ImageListItemBinding) {
            ImageListItemBinding imageItemBinding = (ImageListItemBinding) binding;
            AppCompatImageView ivIcon = imageItemBinding.icon;
            // drawable resource shown as the item icon
            Integer iconRes = R.drawable.fm_ic_unknow_file;
            // Every row loads the same unknown-file drawable whatever the file type is. A new
            // request is built on each bind and passed to GlideHelper.load together with the
            // target view and the loader.
            coil.ImageLoader imageLoader = GlideHelper.with(ivIcon.getContext());
            coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(ivIcon.getContext());
            request.data(iconRes);
            GlideHelper.load(request, ivIcon, imageLoader);
            imageItemBinding.nameText.setText(data.getFile().getName());
            imageItemBinding.sizeText.setText(FileSizeFormatter.format(data.getFile().length()).toString());
            imageItemBinding.root.setOnClickListener(new ImageItemClickListener(this, viewHolder));
            ViewUtils.expandTouchArea(imageItemBinding.selectBox, 30);
            // The checked state is reset on every bind. Without this, a recycled row would keep
            // the previous file's checkmark.
            imageItemBinding.selectBox.setChecked(data.isSelect());
            imageItemBinding.selectBox.setOnClickListener(new ImageSelectClickListener(this, imageItemBinding, viewHolder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_item, parent, false);
        // id always holds the child currently being looked up. The lookups run in the order
        // ct_select, iv_icon, size_text, text_name, so the exception below names the first one
        // that is missing. For example, if iv_icon is absent, the error reports iv_icon.
        int id = R.id.ct_select;
        CheckedTextView ctSelect = ViewBindings.findChildViewById(view, R.id.ct_select);
        if (ctSelect != null) {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(view, R.id.iv_icon);
            if (ivIcon != null) {
                id = R.id.size_text;
                AppCompatTextView sizeText = ViewBindings.findChildViewById(view, R.id.size_text);
                if (sizeText != null) {
                    id = R.id.text_name;
                    AppCompatTextView textName = ViewBindings.findChildViewById(view, R.id.text_name);
                    if (textName != null) {
                        // The cast assumes that the inflated layout's root is a ConstraintLayout.
                        ImageListItemBinding binding = new ImageListItemBinding((ConstraintLayout) view, ctSelect, ivIcon, sizeText, textName);
                        return new BindingViewHolder(binding);
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        // The full resource name of the missing child goes into the message, so a layout mismatch
        // fails at creation time rather than at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
