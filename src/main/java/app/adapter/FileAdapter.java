/*
 * Shows up to six recent APK files as rows, each with the archive's own icon, its file name, its
 * formatted size and a select box. onCreateViewHolder inflates the row layout and wraps its four
 * checked child views in a FileItemBinding held by a BindingViewHolder. onBindViewHolder then
 * fills that binding from the entity at the same position in datas. Row clicks go through
 * FolderItemClickListener and select-box clicks through FolderSelectClickListener, and both read
 * the adapter's callbacks only when the click happens.
 */
package app.adapter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import base.BaseRecyclerAdapter;
import util.ViewUtils;
import coil.ImageLoader;
import coil.request.ImageRequest;
import app.recent.ui.BindingViewHolder;
import app.ui.binding.FileItemBinding;
import util.FileSizeFormatter;
import util.GlideHelper;
import androidx.viewbinding.ViewBindings;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.FmApp;
import com.galtavel.filemanager.cleaner.entity.RecentFileEntity;

import java.util.ArrayList;

public final class FileAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * bind; only the first six entries are ever read.
     */
    public ArrayList<RecentFileEntity> datas;

    public FileAdapter(ArrayList<RecentFileEntity> arrayList) {
        super();
        this.datas = arrayList;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at six: 3 files give 3 rows and 10 files give 6, so positions passed
        // to onBindViewHolder stay within 0 to 5.
        return this.datas.size() < 6 ? this.datas.size() : 6;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_item_apk, parent, false);
        // id always holds the id being checked next, so when a lookup returns null the exception
        // names the first missing child in the order select box, icon, size text, name text.
        int id = R.id.ct_select;
        CheckedTextView ctSelect = ViewBindings.findChildViewById(view, R.id.ct_select);
        if (ctSelect != null) {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(view, R.id.iv_icon);
            if (ivIcon != null) {
                id = R.id.tv_desc;
                AppCompatTextView tvSize = ViewBindings.findChildViewById(view, R.id.tv_desc);
                if (tvSize != null) {
                    id = R.id.tv_name;
                    AppCompatTextView tvName = ViewBindings.findChildViewById(view, R.id.tv_name);
                    if (tvName != null) {
                        // The root is cast to ConstraintLayout, so the layout's top element must
                        // be one.
                        FileItemBinding binding = new FileItemBinding(
                                (ConstraintLayout) view,
                                ctSelect,
                                ivIcon,
                                tvSize,
                                tvName
                        );
                        return new BindingViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when one of the four lookups failed; getResourceName turns the id left in
        // id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        RecentFileEntity recentFileEntity = this.datas.get(position);
        ViewBinding viewBinding = bindingViewHolder.getBinding();
        // Holders from onCreateViewHolder always carry a FileItemBinding; a holder with any other
        // binding is left untouched.
        if (viewBinding instanceof FileItemBinding) {
            FileItemBinding itemBinding = (FileItemBinding) viewBinding;
            String absolutePath = recentFileEntity.getFile().getAbsolutePath();
            PackageManager packageManager = FmApp.getApp().getPackageManager();
            // Returns null when the file can't be parsed as a package archive, which leads to the
            // default icon below.
            PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(absolutePath, PackageManager.GET_ACTIVITIES);
            Drawable drawable;
            if (packageArchiveInfo != null) {
                // The archive's app info must point at the file before its icon can be loaded
                ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                applicationInfo.sourceDir = absolutePath;
                applicationInfo.publicSourceDir = absolutePath;
                try {
                    drawable = applicationInfo.loadIcon(packageManager);
                } catch (OutOfMemoryError e) {
                    drawable = null;
                }
            } else {
                drawable = null;
            }
            if (drawable != null) {
                AppCompatImageView ivIcon = itemBinding.ivIcon;
                ImageLoader loader = GlideHelper.with(ivIcon.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(ivIcon.getContext());
                // The loaded Drawable itself is the request data; both branches hand the builder,
                // target view and loader to GlideHelper.load in the same way.
                builder.data(drawable);
                GlideHelper.load(builder, ivIcon, loader);
            } else {
                // Fall back to the default APK icon
                AppCompatImageView ivIcon = itemBinding.ivIcon;
                Integer defaultIcon = R.drawable.fm_ic_apk_default;
                ImageLoader loader = GlideHelper.with(ivIcon.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(ivIcon.getContext());
                builder.data(defaultIcon);
                GlideHelper.load(builder, ivIcon, loader);
            }
            itemBinding.tvName.setText(recentFileEntity.getFile().getName());
            itemBinding.tvSize.setText(FileSizeFormatter.format(recentFileEntity.getFile().length()).toString());
            // A new listener is attached on every bind so it refers to the current holder; it
            // reads the holder's adapter position at click time, not the position bound here.
            itemBinding.getRoot().setOnClickListener(new FolderItemClickListener(this, bindingViewHolder));
            ViewUtils.expandTouchArea(itemBinding.ctSelect, 30);
            // Set on every bind because a recycled row would otherwise keep the previous item's
            // check state; setChecked does not fire the click listener.
            itemBinding.ctSelect.setChecked(recentFileEntity.isSelect());
            itemBinding.ctSelect.setOnClickListener(new FolderSelectClickListener(this, itemBinding, bindingViewHolder));
        }
    }

}
