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

/**
 * Lists the files of one junk category inside an expanded JunkTypeAdapter row.
 */
public final class JunkFileAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Not final because the parent adapter swaps this list on rebind and then calls
     * notifyDataSetChanged.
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        JunkFileEntity junkFileEntity = this.junkFiles.get(i);
        JunkFileViewHolder junkFileViewHolder = (JunkFileViewHolder) holder;
        // Copied on every bind, so rows use the callback the parent set most recently.
        junkFileViewHolder.clickCallback = this.clickCallback;
        JunkFileItemBinding junkFileItemBinding = junkFileViewHolder.binding;
        // Type 0 shows the cache icon. Every other type value shows the folder icon.
        if (junkFileEntity.getType() == 0) {
            AppCompatImageView appCompatImageView = junkFileItemBinding.icon;
            Integer valueOf = R.drawable.ic_document_cache;
            ImageLoader imageLoader = GlideHelper.with(appCompatImageView.getContext());
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(appCompatImageView.getContext());
            imageRequestBuilder.data(valueOf);
            GlideHelper.load(imageRequestBuilder, appCompatImageView, imageLoader);
        } else {
            AppCompatImageView appCompatImageView2 = junkFileItemBinding.icon;
            Integer valueOf2 = R.drawable.ic_folder;
            ImageLoader imageLoader2 = GlideHelper.with(appCompatImageView2.getContext());
            ImageRequest.Builder imageRequestBuilder2 = new ImageRequest.Builder(appCompatImageView2.getContext());
            imageRequestBuilder2.data(valueOf2);
            GlideHelper.load(imageRequestBuilder2, appCompatImageView2, imageLoader2);
        }
        junkFileItemBinding.titleText.setText(junkFileEntity.getName());
        junkFileItemBinding.sizeText.setText(DeviceUtils.formatBytes(junkFileEntity.getSize()));
        // The checkbox only reflects state here and gets no listener of its own. Clicks go through
        // the row handler.
        junkFileItemBinding.checkbox.setChecked(junkFileEntity.isSelect());
        junkFileItemBinding.root.setOnClickListener(new JunkFileClickHandler(junkFileViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_junk_file, viewGroup, false);
        // id always holds the last ID looked up, so the exception names the first view missing
        // from the layout.
        int id = R.id.checkbox;
        CheckedTextView checkedTextView = (CheckedTextView) ViewBindings.findChildViewById(inflate, id);
        if (checkedTextView != null) {
            id = R.id.icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, id);
            if (appCompatImageView != null) {
                id = R.id.sizeText;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
                if (appCompatTextView != null) {
                    id = R.id.titleText;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
                    if (appCompatTextView2 != null) {
                        id = R.id.totalSizeText;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
                        if (appCompatTextView3 != null) {
                            JunkFileItemBinding junkFileItemBinding = new JunkFileItemBinding((ConstraintLayout) inflate, checkedTextView, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                            return new JunkFileViewHolder(junkFileItemBinding);
                        }
                    }
                }
            }
        }
        // Thrown only when the inflated layout lacks one of the five views.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
