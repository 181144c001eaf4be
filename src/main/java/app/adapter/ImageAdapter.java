/*
 * Shows recent images as a grid of at most four square thumbnails, each with a select box. When
 * there are more than four images, the fourth cell shows a count of the rest in place of its box.
 * Cells are sized from the screen width on every bind, and clicks go out through
 * ImageGridClickListener and FileSelectClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import base.BaseRecyclerAdapter;
import util.ViewUtils;
import app.recent.ui.BindingViewHolder;
import app.ui.binding.ImageGridItemBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.entity.RecentFileEntity;

import java.util.ArrayList;

public final class ImageAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Read directly by reference; its full size, not the capped count, drives the overflow label.
     */
    public ArrayList<RecentFileEntity> datas;

    public ImageAdapter(ArrayList<RecentFileEntity> arrayList) {
        super();
        this.datas = arrayList;
    }

    @Override
    public int getItemCount() {
        // Caps at four cells: 2 images give 2 cells and 9 give 4.
        return this.datas.size() < 4 ? this.datas.size() : 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_item_image, parent, false);
        // id tracks the child being looked up, so the exception names the first one missing:
        // select box, then image, then count text.
        int id = R.id.ct_select;
        AppCompatCheckedTextView ctSelect =
                ViewBindings.findChildViewById(view, R.id.ct_select);
        if (ctSelect != null) {
            id = R.id.iv_image;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(view, R.id.iv_image);
            if (ivImage != null) {
                id = R.id.tv_more;
                AppCompatTextView tvCount = ViewBindings.findChildViewById(view, R.id.tv_more);
                if (tvCount != null) {
                    // The root must be a FrameLayout, both for this cast and for the binding's
                    // getRoot.
                    FrameLayout root = (FrameLayout) view;

                    ImageGridItemBinding binding = new ImageGridItemBinding(
                            root,
                            ctSelect,
                            ivImage,
                            tvCount
                    );

                    return new BindingViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        RecentFileEntity recentFileEntity = this.datas.get(position);
        ViewBinding binding = bindingViewHolder.getBinding();
        if (binding instanceof ImageGridItemBinding) {
            ImageGridItemBinding itemBinding = (ImageGridItemBinding) binding;
            // Four square cells share the screen width
            Context context = itemBinding.getRoot().getContext();
            int screenWidth = ViewUtils.getScreenWidth(context);
            FrameLayout root = itemBinding.getRoot();
            // Worked example: a screen width of 1080 and dp2px returning 195 give (1080 - 195) / 4
            // = 221 for both width and height; integer division drops the remainder.
            int size = (screenWidth - ViewUtils.dp2px(root, 65)) / 4;
            ViewGroup.LayoutParams layoutParams = itemBinding.getRoot().getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            // Setting the params again is what makes the new size take effect.
            itemBinding.getRoot().setLayoutParams(layoutParams);
            AppCompatImageView ivImage = itemBinding.ivImage;
            String absolutePath = recentFileEntity.getFile().getFile().getAbsolutePath();
            ViewUtils.loadRoundedImage(ivImage, absolutePath, 6.0F);
            // The last visible cell shows how many more images there are
            if (this.datas.size() > 4 && position == 3) {
                itemBinding.tvCount.setVisibility(View.VISIBLE);
                itemBinding.ctSelect.setVisibility(View.GONE);
                itemBinding.tvCount.setText("+" + (this.datas.size() - 4));
            } else {
                // Reset on every other bind because a recycled cell may still show the count from
                // an earlier position.
                itemBinding.tvCount.setVisibility(View.GONE);
                itemBinding.ctSelect.setVisibility(View.VISIBLE);
            }
            itemBinding.getRoot().setOnClickListener(new ImageGridClickListener(this, bindingViewHolder));
            ViewUtils.expandTouchArea(itemBinding.ctSelect, 30);
            // Restores the entity's check state on every bind so a recycled cell does not keep the
            // previous one.
            itemBinding.ctSelect.setChecked(recentFileEntity.isSelect());
            itemBinding.ctSelect.setOnClickListener(new FileSelectClickListener(this, itemBinding, bindingViewHolder));
        }
    }

}
