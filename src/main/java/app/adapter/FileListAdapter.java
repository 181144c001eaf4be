/*
 * Shows a list that mixes file rows and date header rows, choosing the row kind by the entity's
 * class. getItemViewType maps FileModel to the file layout id and FileDateModel to the date layout
 * id, onCreateViewHolder turns those ids back into a FileViewHolder or a DateViewHolder, and
 * onBindViewHolder fills each holder. The type string given to the constructor reaches every file
 * holder and decides how its icon is loaded: an icon read from an APK archive, fixed icons for
 * audio and unknown types, or rounded thumbnails for images and videos.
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseRecyclerAdapter;
import app.recent.ui.DateViewHolder;
import app.recent.ui.FileSelectClickListener;
import app.recent.ui.FileViewHolder;
import app.ui.binding.CheckedItemBinding;
import app.ui.listener.UserAppOperateListener;
import util.ViewUtils;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.FmApp;
import com.galtavel.filemanager.cleaner.entity.FileDateModel;
import com.galtavel.filemanager.cleaner.entity.FileEntity;
import com.galtavel.filemanager.cleaner.entity.FileModel;
import com.galtavel.filemanager.cleaner.entity.IFile;

import util.GlideHelper;
import util.FileSizeFormatter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class FileListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    public final List<FileEntity> files;
    /**
     * Category key matched in onBindViewHolder against "apk", "audio", "image" and "video"; any
     * other value gets the unknown-file icon.
     */
    public final String type;

    public FileListAdapter(List<? extends FileEntity> list, String type) {
        Intrinsics.checkNotNullParameter(list, "datas");
        Intrinsics.checkNotNullParameter(type, "type");
        // Held by reference without copying, so the adapter sees changes the caller makes once it
        // is notified.
        this.files = (List<FileEntity>) list;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    @Override
    public int getItemViewType(int position) {
        FileEntity fileEntity = this.files.get(position);
        if (fileEntity instanceof FileModel) {
            return R.layout.item_common_file;
        }
        if (fileEntity instanceof FileDateModel) {
            return R.layout.item_common_date;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FileEntity fileEntity = this.files.get(position);
        if (fileEntity instanceof FileModel) {
            // The cast matches because a FileModel position always reports the file layout, for
            // which onCreateViewHolder builds a FileViewHolder.
            FileViewHolder fileViewHolder = (FileViewHolder) holder;
            FileModel fileModel = (FileModel) fileEntity;
            Intrinsics.checkNotNullParameter(fileModel, "entity");
            CheckedItemBinding checkedItemBinding = fileViewHolder.binding;
            IFile file = fileModel.getFile();
            // Switches on the holder's type, which onCreateViewHolder copied from this adapter's
            // type, so all file rows of one adapter take the same branch.
            switch (fileViewHolder.type) {
                case "apk": {
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                    PackageManager packageManager = FmApp.getApp().getPackageManager();
                    // Reads the package straight from the archive file; a null result, as for a
                    // file that is not a parsable package, leads to the default apk icon below.
                    PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(absolutePath, PackageManager.GET_ACTIVITIES);
                    Drawable drawable = null;
                    if (packageArchiveInfo != null) {
                        ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                        // Pointing both source paths at the archive lets loadIcon read the icon
                        // from that file's resources instead of from an installed package.
                        applicationInfo.sourceDir = absolutePath;
                        applicationInfo.publicSourceDir = absolutePath;
                        try {
                            drawable = applicationInfo.loadIcon(packageManager);
                        } catch (OutOfMemoryError unused) {
                            // the default apk icon is shown instead
                            drawable = null;
                        }
                    }
                    // Both branches end the same way. They differ only in whether the archive's
                    // own drawable or a fixed resource number goes into requestBuilder.data.
                    if (drawable != null) {
                        AppCompatImageView icon = checkedItemBinding.icon;
                        Intrinsics.checkNotNullExpressionValue(icon, "ivIcon");
                        coil.ImageLoader imageLoader = GlideHelper.with(icon.getContext());
                        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(icon.getContext());
                        requestBuilder.data(drawable);
                        GlideHelper.load(requestBuilder, icon, imageLoader);
                    } else {
                        AppCompatImageView icon = checkedItemBinding.icon;
                        Intrinsics.checkNotNullExpressionValue(icon, "ivIcon");
                        coil.ImageLoader imageLoader = GlideHelper.with(icon.getContext());
                        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(icon.getContext());
                        requestBuilder.data(R.drawable.fm_ic_apk_default);
                        GlideHelper.load(requestBuilder, icon, imageLoader);
                    }
                    break;
                }
                case "audio": {
                    AppCompatImageView icon = checkedItemBinding.icon;
                    Intrinsics.checkNotNullExpressionValue(icon, "ivIcon");
                    coil.ImageLoader imageLoader = GlideHelper.with(icon.getContext());
                    coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(icon.getContext());
                    requestBuilder.data(R.drawable.fm_ic_songs);
                    GlideHelper.load(requestBuilder, icon, imageLoader);
                    break;
                }
                case "image": {
                    AppCompatImageView icon = checkedItemBinding.icon;
                    Intrinsics.checkNotNullExpressionValue(icon, "ivIcon");
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                    // Loads the image file itself as the thumbnail, with 6.0f passed as the corner
                    // value.
                    ViewUtils.loadRoundedImage(icon, absolutePath, 6.0f);
                    break;
                }
                case "video": {
                    AppCompatImageView icon = checkedItemBinding.icon;
                    Intrinsics.checkNotNullExpressionValue(icon, "ivIcon");
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                    // Video rows do the same through the video loader of ViewUtils.
                    ViewUtils.loadRoundedVideo(icon, absolutePath, 6.0f);
                    break;
                }
                default: {
                    AppCompatImageView icon = checkedItemBinding.icon;
                    Intrinsics.checkNotNullExpressionValue(icon, "ivIcon");
                    coil.ImageLoader imageLoader = GlideHelper.with(icon.getContext());
                    coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(icon.getContext());
                    requestBuilder.data(R.drawable.fm_ic_unknow_file);
                    GlideHelper.load(requestBuilder, icon, imageLoader);
                    break;
                }
            }
            checkedItemBinding.subtitleText.setText(file.getName());
            TextView titleText = checkedItemBinding.titleText;
            // The size comes from the file's length and the date from lastModified, formatted the
            // same way as in the app list.
            String formatSize = String.valueOf(FileSizeFormatter.format(file.length()));
            long lastModified = file.lastModified();
            String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date(lastModified));
            Intrinsics.checkNotNullExpressionValue(date, "lformatter.format(Date(second))");
            titleText.setText(formatSize + ", " + date);
            CheckedTextView checkedTextView = checkedItemBinding.checkbox;
            Intrinsics.checkNotNullExpressionValue(checkedTextView, "ctSelect");
            // Called on every bind with the same value; how far the area grows is decided inside
            // ViewUtils.
            ViewUtils.expandTouchArea(checkedTextView, 30);
            // Restores the check state from the model on each bind, because a recycled row would
            // otherwise keep the previous item's state.
            checkedItemBinding.checkbox.setChecked(fileModel.isSelect());
            checkedItemBinding.checkbox.setOnClickListener(new FileSelectClickListener(fileViewHolder, checkedItemBinding));
            // Both listeners are replaced on each bind and are given the holder rather than a
            // fixed position.
            checkedItemBinding.root.setOnClickListener(new UserAppOperateListener(fileViewHolder, 1));
        } else if (fileEntity instanceof FileDateModel) {
            // Date headers are bound only with the model's date and get no selection or click
            // handling here.
            DateViewHolder dateViewHolder = (DateViewHolder) holder;
            dateViewHolder.bind(((FileDateModel) fileEntity).getDate());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == R.layout.item_common_file) {
            String type = this.type;
            // Holders receive the callback values current at creation; a callback assigned to the
            // adapter later is not passed to holders already built.
            Function1<? super Integer, Unit> clickCallback = this.clickCallback;
            Function2<? super View, ? super Integer, Unit> itemCallback = this.itemCallback;
            Intrinsics.checkNotNullParameter(type, "type");
            CheckedItemBinding checkedItemBinding = CheckedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FileViewHolder(checkedItemBinding, type, clickCallback, itemCallback);
        }
        // Any view type other than the file layout, which here means the date layout, gets a date
        // header holder.
        return DateViewHolder.create(parent);
    }
}
