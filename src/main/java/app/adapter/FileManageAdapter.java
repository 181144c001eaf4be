/*
 * Binds FileManageEntity items into checkable rows that show an icon, a detail line and the file
 * name. A directory gets a folder icon, plus its child count and modification date. Any other file
 * picks its icon from the type string returned by ExternalStorage.getFileType: an APK's own icon
 * when it can be read, thumbnails for images and videos, and a fixed drawable otherwise. Such
 * files then show their formatted size and date. Each bind wires the checkbox to
 * FileSelectClickListener and the row to UserAppOperateListener. onCreateViewHolder hands the
 * adapter's current clickCallback and itemCallback to each new FileViewHolder.
 */
package app.adapter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.recent.ui.FileSelectClickListener;
import app.recent.ui.FileViewHolder;
import app.ui.binding.CheckedItemBinding;
import app.ui.listener.UserAppOperateListener;

import base.BaseRecyclerAdapter;

import com.galtavel.filemanager.cleaner.FmApp;
import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.entity.FileManageEntity;
import com.galtavel.filemanager.cleaner.entity.IFile;

import util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import coil.ImageLoader;

import coil.request.ImageRequest;

import storage.ExternalStorage;

import util.FileSizeFormatter;
import util.GlideHelper;

public final class FileManageAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Caller's list, held by reference; each entry's isSelect value sets the row checkbox on bind.
     */
    public final List<FileManageEntity> files;

    public FileManageAdapter(List<FileManageEntity> datas) {
        super();
        this.files = datas;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Drawable documentDrawable;
        FileManageEntity fileEntity = this.files.get(position);
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        CheckedItemBinding checkedItemBinding = fileViewHolder.binding;
        IFile file = fileEntity.getFile();
        // Directories and files differ only in icon and detail line; both paths then share the
        // name, checkbox and click wiring below.
        if (file.isDirectory()) {
            ImageView icon = checkedItemBinding.icon;
            ImageLoader imageLoader = GlideHelper.with(icon.getContext());
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(icon.getContext());
            imageRequestBuilder.data(R.drawable.ic_folder);
            imageRequestBuilder.target(icon);
            imageLoader.enqueue(imageRequestBuilder.build());
            IFile[] listFiles = file.listFiles();
            // A null result from listFiles counts as 0 children, so the detail line still renders.
            int length = listFiles == null ? 0 : listFiles.length;
            // Counts above 1 use item_count_on and counts of 0 or 1 use item_count_on_1. For
            // example, 5 children take the first string with 5, and an empty folder takes the
            // second with 0.
            if (length > 1) {
                TextView titleText = checkedItemBinding.titleText;
                String countText = checkedItemBinding.root.getContext().getString(R.string.item_count_on, new Object[]{Integer.valueOf(length)});
                // SimpleDateFormat with only a pattern uses the device's default locale and time
                // zone, so the shown day can shift with the device's zone.
                String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date(file.lastModified()));
                titleText.setText(countText + ", " + date);
            } else {
                TextView titleText = checkedItemBinding.titleText;
                String countText = checkedItemBinding.root.getContext().getString(R.string.item_count_on_1, new Object[]{Integer.valueOf(length)});
                String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date(file.lastModified()));
                titleText.setText(countText + ", " + date);
            }
        } else {
            // Switching on a String needs a non-null type. Any value other than the four cases
            // falls to the blank-document icon.
            switch (ExternalStorage.getFileType(file.getAbsolutePath())) {
                case "apk":
                    // Use the icon stored in the APK archive when it can be read
                    String absolutePath = file.getAbsolutePath();
                    PackageManager packageManager = FmApp.getApp().getPackageManager();
                    // getPackageArchiveInfo returns null when the file cannot be parsed as a
                    // package, which leads to the generic Android document icon.
                    PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(absolutePath, PackageManager.GET_ACTIVITIES);
                    if (packageArchiveInfo != null) {
                        ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                        // Pointing both source paths at the archive lets loadIcon read resources
                        // from the uninstalled APK file instead of looking for an installed
                        // package.
                        applicationInfo.sourceDir = absolutePath;
                        applicationInfo.publicSourceDir = absolutePath;
                        try {
                            documentDrawable = applicationInfo.loadIcon(packageManager);
                        } catch (OutOfMemoryError unused) {
                            documentDrawable = null;
                        }
                    } else {
                        documentDrawable = null;
                    }
                    if (documentDrawable != null) {
                        AppCompatImageView icon = checkedItemBinding.icon;
                        ImageLoader imageLoader = GlideHelper.with(icon.getContext());
                        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(icon.getContext());
                        imageRequestBuilder.data(documentDrawable);
                        GlideHelper.load(imageRequestBuilder, icon, imageLoader);
                        break;
                    } else {
                        AppCompatImageView icon = checkedItemBinding.icon;
                        ImageLoader imageLoader = GlideHelper.with(icon.getContext());
                        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(icon.getContext());
                        imageRequestBuilder.data(R.drawable.ic_document_android);
                        GlideHelper.load(imageRequestBuilder, icon, imageLoader);
                        break;
                    }
                case "audio":
                    AppCompatImageView appCompatImageView4 = checkedItemBinding.icon;
                    ImageLoader imageLoader4 = GlideHelper.with(appCompatImageView4.getContext());
                    ImageRequest.Builder imageRequestBuilder4 = new ImageRequest.Builder(appCompatImageView4.getContext());
                    imageRequestBuilder4.data(R.drawable.ic_document_audio);
                    GlideHelper.load(imageRequestBuilder4, appCompatImageView4, imageLoader4);
                    break;
                case "image":
                    // Image and video rows pass the file path and 6.0f to ViewUtils instead of
                    // loading a fixed drawable, so their icon depends on the file's content.
                    ViewUtils.loadRoundedImage(checkedItemBinding.icon, file.getAbsolutePath(), 6.0f);
                    break;
                case "video":
                    ViewUtils.loadRoundedVideo(checkedItemBinding.icon, file.getAbsolutePath(), 6.0f);
                    break;
                default:
                    AppCompatImageView appCompatImageView7 = checkedItemBinding.icon;
                    ImageLoader imageLoader5 = GlideHelper.with(appCompatImageView7.getContext());
                    ImageRequest.Builder imageRequestBuilder5 = new ImageRequest.Builder(appCompatImageView7.getContext());
                    imageRequestBuilder5.data(R.drawable.ic_document_blank);
                    GlideHelper.load(imageRequestBuilder5, appCompatImageView7, imageLoader5);
                    break;
            }
            TextView titleText = checkedItemBinding.titleText;
            // The size comes from the file's byte length and is joined to the date with ", ",
            // matching the layout of the directory branch.
            String sizeText = String.valueOf(FileSizeFormatter.format(file.length()));
            String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date(file.lastModified()));
            titleText.setText(sizeText + ", " + date);
        }
        // In every branch titleText carries the count or size line and subtitleText carries the
        // name.
        checkedItemBinding.subtitleText.setText(file.getName());
        ViewUtils.expandTouchArea(checkedItemBinding.checkbox, 30);
        // The checkbox is reset from the entity on each bind, so a recycled row never keeps the
        // previous item's check state.
        checkedItemBinding.checkbox.setChecked(fileEntity.isSelect());
        // Both listeners are rebuilt on each bind around the holder and binding, not the entity.
        checkedItemBinding.checkbox.setOnClickListener(new FileSelectClickListener(fileViewHolder, checkedItemBinding));
        checkedItemBinding.root.setOnClickListener(new UserAppOperateListener(fileViewHolder, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The callbacks are read when the holder is created, so assigning new ones later does not
        // reach holders that already exist through this call.
        Function1<? super Integer, Unit> clickCallback = this.clickCallback;
        Function2<? super View, ? super Integer, Unit> itemCallback = this.itemCallback;
        CheckedItemBinding binding = CheckedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FileViewHolder(binding, clickCallback, itemCallback);
    }
}
