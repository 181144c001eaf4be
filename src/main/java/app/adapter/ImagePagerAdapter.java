/*
 * Pager adapter for full-size previews: onCreateViewHolder inflates item_image_preview and keeps
 * its PhotoView in a PhotoViewBinding, and onBindViewHolder asks Coil's shared image loader to
 * load the file of images[position] into that view. The list is kept by reference, so changes to
 * it need an adapter notification before they show.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PhotoViewBinding;

import coil.Coil;
import coil.request.ImageRequest;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.entity.IFile;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * The pages of the image preview: one full-size image per page.
 */
public final class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.PageHolder> {
    public final List<IFile> images;

    public ImagePagerAdapter(List<IFile> images) {
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the layout's root to be a ConstraintLayout; attachToRoot false leaves
        // adding the page to the RecyclerView.
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_preview, parent, false);
        return new PageHolder(new PhotoViewBinding(root, root.findViewById(R.id.photo_view)));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        PhotoView view = holder.binding.photoView;
        // enqueue returns at once, and the image is set on the view when loading finishes.
        Coil.imageLoader(view.getContext()).enqueue(new ImageRequest.Builder(view.getContext())
                .data(images.get(position).getFile()).target(view).build());
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final PhotoViewBinding binding;

        public PageHolder(PhotoViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
