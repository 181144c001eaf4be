package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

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

/**
 * Same scheme as FileListAdapter, but for folders: FolderModel rows and FolderDateModel headers.
 * type chooses the icon and the count string.
 */
public final class FolderListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    public final ArrayList<FolderEntity> folders;
    public final String type;

    public FolderListAdapter(ArrayList<FolderEntity> arrayList, String str) {
        Intrinsics.checkNotNullParameter(arrayList, "datas");
        Intrinsics.checkNotNullParameter(str, "type");
        // The list is kept by reference. Changes made by the caller need an adapter notify.
        this.folders = arrayList;
        this.type = str;
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Both returned numbers must match the check in onCreateViewHolder. Other FolderEntity
        // subtypes throw.
        FolderEntity folderEntity = this.folders.get(i);
        if (folderEntity instanceof FolderModel) {
            return R.layout.item_common_file;
        }
        if (folderEntity instanceof FolderDateModel) {
            return R.layout.item_common_date;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        FolderEntity folderEntity = this.folders.get(i);
        Intrinsics.checkNotNullExpressionValue(folderEntity, "datas[position]");
        FolderEntity folderEntity2 = folderEntity;
        if (folderEntity2 instanceof FolderModel) {
            FileViewHolder folderViewHolder = (FileViewHolder) viewHolder;
            FolderModel folderModel = (FolderModel) folderEntity2;
            CheckedItemBinding checkedItemBinding = folderViewHolder.binding;
            IFile file = folderModel.getFile();
            // size is the folder's item count and is passed as the argument of each count string.
            int size = folderModel.getList().size();
            String str = folderViewHolder.type;
            // The hashCode is checked first and then equals. A different string that shares a hash
            // still falls through to the default bind.
            int hashCode = str.hashCode();
            // Each matched type breaks out of bindIcon. An unmatched type, including a hash match
            // that fails equals, runs the code at the end of the block.
            bindIcon:
            {
                if (hashCode != 93166550) {
                    if (hashCode != 100313435) {
                        if (hashCode == 112202875 && str.equals("video")) {
                            AppCompatImageView appCompatImageView = checkedItemBinding.icon;
                            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivIcon");
                            // Video, audio and the default all pass the same icon number. Only the
                            // string resource used for the count differs.
                            Integer num = R.drawable.fm_ic_folder;
                            coil.ImageLoader imageLoader = GlideHelper.with(appCompatImageView.getContext());
                            coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(appCompatImageView.getContext());
                            requestBuilder.data(num);
                            GlideHelper.load(requestBuilder, appCompatImageView, imageLoader);
                            TextView textView = checkedItemBinding.titleText;
                            Context context = checkedItemBinding.root.getContext();
                            textView.setText(String.valueOf(context.getString(R.string.fm_video_folder_num, Integer.valueOf(size))));
                            break bindIcon;
                        }
                    } else if (str.equals("image")) {
                        // The folder's first item serves as its thumbnail, so an "image" folder
                        // must hold at least one item. An empty list throws
                        // IndexOutOfBoundsException here.
                        IFile file3 = (IFile) folderModel.getList().get(0);
                        AppCompatImageView appCompatImageView2 = checkedItemBinding.icon;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivIcon");
                        String absolutePath = file3.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "image.absolutePath");
                        ViewUtils.loadRoundedImage(appCompatImageView2, absolutePath, 6.0f);
                        TextView textView2 = checkedItemBinding.titleText;
                        Context context2 = checkedItemBinding.root.getContext();
                        textView2.setText(String.valueOf(context2.getString(R.string.fm_photo_folder_num, Integer.valueOf(size))));
                        break bindIcon;
                    }
                } else if (str.equals("audio")) {
                    AppCompatImageView appCompatImageView3 = checkedItemBinding.icon;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "ivIcon");
                    Integer num2 = R.drawable.fm_ic_folder;
                    coil.ImageLoader imageLoader = GlideHelper.with(appCompatImageView3.getContext());
                    coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(appCompatImageView3.getContext());
                    requestBuilder.data(num2);
                    GlideHelper.load(requestBuilder, appCompatImageView3, imageLoader);
                    TextView textView3 = checkedItemBinding.titleText;
                    Context context3 = checkedItemBinding.root.getContext();
                    textView3.setText(String.valueOf(context3.getString(R.string.fm_audio_folder_num, Integer.valueOf(size))));
                    break bindIcon;
                }
                // any other type shows the plain folder icon with a file count
                AppCompatImageView appCompatImageView4 = checkedItemBinding.icon;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "ivIcon");
                Integer num3 = R.drawable.fm_ic_folder;
                coil.ImageLoader imageLoader = GlideHelper.with(appCompatImageView4.getContext());
                coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(appCompatImageView4.getContext());
                requestBuilder.data(num3);
                GlideHelper.load(requestBuilder, appCompatImageView4, imageLoader);
                TextView textView4 = checkedItemBinding.titleText;
                Context context4 = checkedItemBinding.root.getContext();
                textView4.setText(String.valueOf(context4.getString(R.string.fm_file_folder_num, Integer.valueOf(size))));
            }
            checkedItemBinding.subtitleText.setText(file.getName());
            CheckedTextView checkedTextView = checkedItemBinding.checkbox;
            Intrinsics.checkNotNullExpressionValue(checkedTextView, "ctSelect");
            ViewUtils.expandTouchArea(checkedTextView, 30);
            // Checked state and both listeners are reset on every bind, because recycled holders
            // still carry the previous folder's.
            checkedItemBinding.checkbox.setChecked(folderModel.isSelect());
            checkedItemBinding.checkbox.setOnClickListener(new FileSelectClickListener(folderViewHolder, checkedItemBinding));
            checkedItemBinding.root.setOnClickListener(new ClickDispatcher(folderViewHolder, 1));
        } else if (folderEntity2 instanceof FolderDateModel) {
            DateViewHolder dateViewHolder = (DateViewHolder) viewHolder;
            dateViewHolder.bind(((FolderDateModel) folderEntity2).getDate());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The callbacks are handed to the holder as they stand at creation. Assigning them later
        // does not reach existing holders.
        if (i == R.layout.item_common_file) {
            String str = this.type;
            Function1<? super Integer, Unit> clickCallback = this.clickCallback;
            Function2<? super View, ? super Integer, Unit> itemCallback = this.itemCallback;
            Intrinsics.checkNotNullParameter(str, "type");
            CheckedItemBinding checkedItemBinding = CheckedItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new FileViewHolder(checkedItemBinding, str, clickCallback, itemCallback);
        }
        return DateViewHolder.create(viewGroup);
    }
}
