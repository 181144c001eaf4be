/*
 * Shows folders grouped under date headers, using the same row layouts as the file list.
 * getItemViewType picks the file-row layout for FolderModel and the date layout for
 * FolderDateModel, and onCreateViewHolder builds a FileViewHolder or a DateViewHolder to match.
 * For each folder row, onBindViewHolder picks the icon and a count line from the holder's type and
 * the number of files in the folder, then sets the name, the check state and the click handlers.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseRecyclerAdapter;
import app.main.ClickDispatcher;
import app.recent.ui.DateViewHolder;
import app.recent.ui.FileSelectClickListener;
import app.recent.ui.FileViewHolder;
import app.ui.binding.CheckedItemBinding;
import util.ViewUtils;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.entity.FolderDateModel;
import com.galtavel.filemanager.cleaner.entity.FolderEntity;
import com.galtavel.filemanager.cleaner.entity.FolderModel;
import com.galtavel.filemanager.cleaner.entity.IFile;

import util.GlideHelper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FolderListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Read by position on every bind and count; it is not copied, so the caller must notify the
     * adapter after changing it.
     */
    public final ArrayList<FolderEntity> folders;
    public final String type;

    public FolderListAdapter(ArrayList<FolderEntity> arrayList, String type) {
        Intrinsics.checkNotNullParameter(arrayList, "datas");
        Intrinsics.checkNotNullParameter(type, "type");
        this.folders = arrayList;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    @Override
    public int getItemViewType(int position) {
        FolderEntity folderEntity = this.folders.get(position);
        if (folderEntity instanceof FolderModel) {
            return R.layout.item_common_file;
        }
        if (folderEntity instanceof FolderDateModel) {
            return R.layout.item_common_date;
        }
        // Only the two folder entity kinds may appear in the list; any other kind throws here
        // before binding is tried.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FolderEntity folderEntity = this.folders.get(position);
        Intrinsics.checkNotNullExpressionValue(folderEntity, "datas[position]");
        if (folderEntity instanceof FolderModel) {
            FileViewHolder folderViewHolder = (FileViewHolder) holder;
            FolderModel folderModel = (FolderModel) folderEntity;
            CheckedItemBinding checkedItemBinding = folderViewHolder.binding;
            IFile file = folderModel.getFile();
            // Number of files in the folder, used as the argument of each count string; a folder
            // with 12 files fills the placeholder with 12.
            int size = folderModel.getList().size();
            String type = folderViewHolder.type;
            // The hash picks a branch and each branch then confirms with equals, so a string whose
            // hash matches but whose text differs falls through to the generic folder case.
            int hashCode = type.hashCode();
            // Each matching branch leaves with break bindIcon, which skips the generic folder code
            // at the end of the block.
            bindIcon:
            {
                if (hashCode != 93166550) {
                    if (hashCode != 100313435) {
                        if (hashCode == 112202875 && type.equals("video")) {
                            AppCompatImageView icon = checkedItemBinding.icon;
                            Intrinsics.checkNotNullExpressionValue(icon, "ivIcon");
                            coil.ImageLoader imageLoader = GlideHelper.with(icon.getContext());
                            coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(icon.getContext());
                            requestBuilder.data(R.drawable.fm_ic_folder);
                            GlideHelper.load(requestBuilder, icon, imageLoader);
                            // Video folders show the plain folder icon and differ from the audio
                            // and generic cases only in which count string they use.
                            checkedItemBinding.titleText.setText(checkedItemBinding.root.getContext().getString(R.string.fm_video_folder_num, size));
                            break bindIcon;
                        }
                    } else if (type.equals("image")) {
                        // The folder's first file serves as its thumbnail, so an image folder
                        // needs at least one file; get(0) throws on an empty list.
                        IFile firstFile = folderModel.getList().get(0);
                        AppCompatImageView icon = checkedItemBinding.icon;
                        Intrinsics.checkNotNullExpressionValue(icon, "ivIcon");
                        String absolutePath = firstFile.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "image.absolutePath");
                        ViewUtils.loadRoundedImage(icon, absolutePath, 6.0f);
                        checkedItemBinding.titleText.setText(checkedItemBinding.root.getContext().getString(R.string.fm_photo_folder_num, size));
                        break bindIcon;
                    }
                } else if (type.equals("audio")) {
                    AppCompatImageView icon = checkedItemBinding.icon;
                    Intrinsics.checkNotNullExpressionValue(icon, "ivIcon");
                    coil.ImageLoader imageLoader = GlideHelper.with(icon.getContext());
                    coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(icon.getContext());
                    requestBuilder.data(R.drawable.fm_ic_folder);
                    GlideHelper.load(requestBuilder, icon, imageLoader);
                    checkedItemBinding.titleText.setText(checkedItemBinding.root.getContext().getString(R.string.fm_audio_folder_num, size));
                    break bindIcon;
                }
                // any other type shows the plain folder icon with a file count
                AppCompatImageView icon = checkedItemBinding.icon;
                Intrinsics.checkNotNullExpressionValue(icon, "ivIcon");
                coil.ImageLoader imageLoader = GlideHelper.with(icon.getContext());
                coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(icon.getContext());
                requestBuilder.data(R.drawable.fm_ic_folder);
                GlideHelper.load(requestBuilder, icon, imageLoader);
                checkedItemBinding.titleText.setText(checkedItemBinding.root.getContext().getString(R.string.fm_file_folder_num, size));
            }
            // The name comes from the folder file itself, while the count line above came from its
            // list of files.
            checkedItemBinding.subtitleText.setText(file.getName());
            CheckedTextView checkedTextView = checkedItemBinding.checkbox;
            Intrinsics.checkNotNullExpressionValue(checkedTextView, "ctSelect");
            ViewUtils.expandTouchArea(checkedTextView, 30);
            // Reset from the model on each bind so a recycled row does not show the previous
            // folder's state.
            checkedItemBinding.checkbox.setChecked(folderModel.isSelect());
            checkedItemBinding.checkbox.setOnClickListener(new FileSelectClickListener(folderViewHolder, checkedItemBinding));
            // The root click goes to ClickDispatcher with the holder and the value 1, not to
            // UserAppOperateListener as in the file list.
            checkedItemBinding.root.setOnClickListener(new ClickDispatcher(folderViewHolder, 1));
        } else if (folderEntity instanceof FolderDateModel) {
            DateViewHolder dateViewHolder = (DateViewHolder) holder;
            // Header rows only show the date.
            dateViewHolder.bind(((FolderDateModel) folderEntity).getDate());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == R.layout.item_common_file) {
            String type = this.type;
            // Holders receive the callback values current at creation; callbacks assigned to the
            // adapter afterwards do not reach holders already built.
            Function1<? super Integer, Unit> clickCallback = this.clickCallback;
            Function2<? super View, ? super Integer, Unit> itemCallback = this.itemCallback;
            Intrinsics.checkNotNullParameter(type, "type");
            CheckedItemBinding checkedItemBinding = CheckedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FileViewHolder(checkedItemBinding, type, clickCallback, itemCallback);
        }
        // Every other view type gets a date header holder.
        return DateViewHolder.create(parent);
    }
}
