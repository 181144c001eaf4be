/*
 * Browses the file tree one directory at a time, starting at a root path read from the arguments
 * or else the storage root. pathList works as a stack from the root down to the directory shown.
 * fileEntities holds that directory's entries, each with its own selected flag, and both adapters
 * are built from these two lists. Tapping a path entry pops the stack back to it, tapping a folder
 * pushes it, and tapping a file opens it by its type. Selection mode (isProcessing) swaps the
 * title bar for a selected count and shows the operate bar, whose delete, rename and share actions
 * work on the selected entries. loadFiles needs the binding and at least one pathList entry,
 * because it lists the last entry.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.adapter.DirectoryAdapter;
import app.adapter.FileManageAdapter;
import ui2.FileOperationFragment;
import app.ui.binding.EmptyRootBinding;
import app.ui.binding.FragmentFileManageBinding;
import app.ui.binding.ImageTextItemBinding;
import app.ui.listener.OperateBarClickListener;
import app.ui.listener.UserAppSelectListener;
import storage.ExternalStorage;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.activity.ImagePreviewActivity;
import com.galtavel.filemanager.cleaner.entity.FileImpl;
import com.galtavel.filemanager.cleaner.entity.FileManageEntity;
import com.galtavel.filemanager.cleaner.entity.IFile;
import com.galtavel.filemanager.cleaner.view.OperateBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FileBrowserFragment extends FileOperationFragment {
    /**
     * Holds newInstance, which stores rootPath and showBack under the argument keys that onCreate
     * reads back.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Shows or hides the back arrow in the normal title bar; selection mode always shows its exit
     * button there instead.
     */
    public boolean showBack;
    /**
     * Directory stack: index 0 is the root and the last entry is the directory listed in
     * fileEntities; every change here is followed by a notify call on the path adapter.
     */
    public final List<IFile> pathList = new ArrayList<>();
    public final Lazy pathAdapter;
    /**
     * Positions in this list are the positions the row click callbacks receive, so every callback
     * indexes it directly and expects it to match what the adapter shows.
     */
    public final List<FileManageEntity> fileEntities;
    public final Lazy fileAdapter;
    /**
     * Starts as the storage root and may be replaced in onCreate; setupPathBar compares it with
     * the storage root to pick the title.
     */
    public String rootPath;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * The arguments survive re-creation of the fragment, so these values are read in onCreate
         * rather than passed to fields here.
         */
        public final FileBrowserFragment newInstance(String rootPath, boolean showBack) {
            Intrinsics.checkNotNullParameter(rootPath, "rootPath");
            FileBrowserFragment fileBrowserFragment = new FileBrowserFragment();
            Bundle bundle = new Bundle();
            bundle.putString("root_path", rootPath);
            bundle.putBoolean("show_back", showBack);
            fileBrowserFragment.setArguments(bundle);
            return fileBrowserFragment;
        }
    }

    /**
     * The adapters are built on first use, and both factories read the list fields then; the lists
     * are assigned in this constructor, before any getter can be called.
     */
    public FileBrowserFragment() {
        final class PathAdapterFactory extends Lambda implements Function0 {
            PathAdapterFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new DirectoryAdapter(FileBrowserFragment.this.pathList);
            }
        }
        this.pathAdapter = LazyKt.lazy(new PathAdapterFactory());
        this.fileEntities = new ArrayList();
        final class FileAdapterFactory extends Lambda implements Function0 {
            FileAdapterFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new FileManageAdapter(FileBrowserFragment.this.fileEntities);
            }
        }
        this.fileAdapter = LazyKt.lazy(new FileAdapterFactory());
        this.rootPath = ExternalStorage.getRootPath();
    }

    public final FileManageAdapter getFileAdapter() {
        return (FileManageAdapter) this.fileAdapter.getValue();
    }

    public final DirectoryAdapter getPathAdapter() {
        return (DirectoryAdapter) this.pathAdapter.getValue();
    }

    /**
     * Sets up the normal title bar, and is called when the view is created and again when
     * selection mode ends, undoing the changes setProcessing(true) made. The title is the internal
     * storage label when rootPath is the storage root; otherwise it is the root folder's own name,
     * so a root ending in a folder named Music is titled Music.
     */
    public final void setupPathBar() {
        ImageTextItemBinding bar = ((FragmentFileManageBinding) getBinding()).selectModeBar;
        bar.ivBack.setVisibility(this.showBack ? View.VISIBLE : View.GONE);
        bar.ivBack.setImageResource(R.drawable.fm_ic_back);
        bar.ivBack.setOnClickListener(new OperateBarClickListener(this, 1));
        if (Intrinsics.areEqual(this.rootPath, ExternalStorage.getRootPath())) {
            bar.tvTitle.setText(getString(R.string.fm_internal_storage));
        } else {
            bar.tvTitle.setText(new File(this.rootPath).getName());
        }
        bar.ivAction.setImageResource(R.drawable.fm_ic_select_all);
        bar.ivAction.setVisibility(View.VISIBLE);
        bar.ivAction.setOnClickListener(new UserAppSelectListener(this, 1));
    }

    /**
     * Checks run in a fixed order: leave selection mode first, then go up one directory, and
     * finish the activity only at the root. For example, the stack [root, A, B] becomes [root, A]
     * and A is listed; with one entry, or none, the activity finishes.
     */
    public final void handleBack() {
        if (this.isProcessing) {
            setProcessing(false);
        } else if (this.pathList.size() <= 1) {
            requireActivity().finish();
        } else {
            popPathTo(this.pathList.size() - 2);
            loadFiles();
        }
    }

    // A position of -1 or -2 applies the selection state to every item.
    public final void selectItem(int position, boolean select) {
        // Both sentinels act on the whole list alike; the caller picks the select value, and
        // onOperationStarted passes -1 to select all and -2 to clear.
        if (position == -2 || position == -1) {
            Iterator<FileManageEntity> it = this.fileEntities.iterator();
            while (it.hasNext()) {
                it.next().setSelect(select);
            }
            RecyclerView.Adapter adapter = getFileAdapter();
            adapter.notifyItemRangeChanged(0, this.fileEntities.size());
        } else {
            // Any other position must be a valid index into fileEntities, or get throws.
            this.fileEntities.get(position).setSelect(select);
            getFileAdapter().notifyItemRangeChanged(position, 1);
        }
        // The count is taken over the whole list after every change, so it stays correct after
        // both bulk and single updates. For example, with 3 of 5 selected the callback gets 3, the
        // operate bar is enabled and rename is disabled, because rename needs exactly one.
        Iterator<FileManageEntity> it = this.fileEntities.iterator();
        int selectedCount = 0;
        while (it.hasNext()) {
            if (it.next().isSelect()) {
                selectedCount++;
            }
        }
        Function1<? super Integer, Unit> callback = this.onSelectedCountChanged;
        if (callback != null) {
            callback.invoke(Integer.valueOf(selectedCount));
        }
        ((FragmentFileManageBinding) getBinding()).operateBar.setEnabled(selectedCount > 0);
        ((FragmentFileManageBinding) getBinding()).operateBar.setRenameEnable(selectedCount == 1);
    }

    /**
     * Rebuilds the listing from the top of the stack, with every entry unselected, so a reload
     * also clears any selection.
     */
    public final void loadFiles() {
        this.fileEntities.clear();
        IFile[] listFiles = this.pathList.get(this.pathList.size() - 1).listFiles();
        // A null listing is treated as an empty directory, which shows the empty view below.
        if (listFiles != null) {
            for (IFile file : listFiles) {
                this.fileEntities.add(new FileManageEntity(file, false));
            }
        }
        // The list is rebuilt as a whole, so a full data-set notify is used instead of range
        // updates.
        getFileAdapter().notifyDataSetChanged();
        ((FragmentFileManageBinding) getBinding()).fileRecycler.scrollToPosition(0);
        ((FragmentFileManageBinding) getBinding()).emptyRoot.rootView.setVisibility(!this.fileEntities.isEmpty() ? View.GONE : View.VISIBLE);
    }

    // Keeps the path entries up to and including the given index.
    public final void popPathTo(int index) {
        // The kept entries are gathered in a separate list first, because pathList is being
        // iterated and is cleared only after the loop ends.
        List list = new ArrayList();
        int current = 0;
        Iterator<IFile> it = this.pathList.iterator();
        while (it.hasNext()) {
            IFile file = it.next();
            int next = current + 1;
            if (current <= index) {
                list.add(file);
            }
            current = next;
        }
        this.pathList.clear();
        this.pathList.addAll(list);
        getPathAdapter().notifyDataSetChanged();
        ((FragmentFileManageBinding) getBinding()).pathRecycler.smoothScrollToPosition(this.pathList.size() - 1);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.rootPath = arguments.getString("root_path", this.rootPath);
            this.showBack = arguments.getBoolean("show_back", this.showBack);
        }
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        View root = layoutInflater.inflate(R.layout.fragment_file_manage, parent, false);
        int missingId = R.id.empty_root;
        View emptyRootView = ViewBindings.findChildViewById(root, R.id.empty_root);
        if (emptyRootView != null) {
            EmptyRootBinding emptyRoot = new EmptyRootBinding((LinearLayoutCompat) emptyRootView);
            missingId = R.id.operate_bar;
            OperateBar operateBar = ViewBindings.findChildViewById(root, R.id.operate_bar);
            if (operateBar != null) {
                missingId = R.id.path;
                RecyclerView pathRecycler = ViewBindings.findChildViewById(root, R.id.path);
                if (pathRecycler != null) {
                    missingId = R.id.rv;
                    RecyclerView fileRecycler = ViewBindings.findChildViewById(root, R.id.rv);
                    if (fileRecycler != null) {
                        missingId = R.id.selectModActBar;
                        View selectModeBarView = ViewBindings.findChildViewById(root, R.id.selectModActBar);
                        if (selectModeBarView != null) {
                            return new FragmentFileManageBinding((LinearLayoutCompat) root, emptyRoot, operateBar, pathRecycler, fileRecycler, ImageTextItemBinding.bind(selectModeBarView));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public boolean isMultiSelectEnabled() {
        return !this.fileEntities.isEmpty();
    }

    @Override
    public void onOperationFinished() {
        loadFiles();
    }

    // Selects every item, or clears the selection when all items are already selected.
    @Override
    public void onOperationStarted() {
        // An empty list counts as all selected, so it takes the clearing branch, and selectItem
        // then reports a count of 0.
        boolean allSelected;
        // Selection mode is turned on before selecting, so setProcessing installs the count
        // callback that selectItem then calls.
        if (!this.isProcessing) {
            setProcessing(true);
        }
        List<FileManageEntity> list = this.fileEntities;
        Iterator<FileManageEntity> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                allSelected = true;
                break;
            } else if (!it.next().isSelect()) {
                allSelected = false;
                break;
            }
        }
        if (allSelected) {
            selectItem(-2, false);
        } else {
            selectItem(-1, true);
        }
    }

    @Override
    public void setProcessing(boolean enabled) {
        this.isProcessing = enabled;
        if (enabled) {
            ImageTextItemBinding bar = ((FragmentFileManageBinding) getBinding()).selectModeBar;
            bar.tvTitle.setText(getString(R.string.fm_selected_num, 0));
            bar.ivBack.setVisibility(View.VISIBLE);
            bar.ivBack.setImageResource(R.drawable.fm_ic_exit);
            bar.ivBack.setOnClickListener(new DeleteClickListener(this, 0));
            ((FragmentFileManageBinding) getBinding()).operateBar.setVisibility(View.VISIBLE);
            final class SelectCountUpdate extends Lambda implements Function1 {
                SelectCountUpdate() {
                    super(1);
                }

                @Override
                public Object invoke(Object boxedCount) {
                    int count = ((Number) boxedCount).intValue();
                    ((FragmentFileManageBinding) FileBrowserFragment.this.getBinding()).selectModeBar.tvTitle.setText(FileBrowserFragment.this.getString(R.string.fm_selected_num, Integer.valueOf(count)));
                    return Unit.INSTANCE;
                }
            }
            this.onSelectedCountChanged = new SelectCountUpdate();
        } else {
            setupPathBar();
            ((FragmentFileManageBinding) getBinding()).operateBar.setVisibility(View.GONE);
            // The flags are cleared directly rather than through selectItem, so no count callback
            // fires and the operate bar is not touched, because it is already hidden.
            Iterator<FileManageEntity> it = this.fileEntities.iterator();
            while (it.hasNext()) {
                it.next().setSelect(false);
            }
            getFileAdapter().notifyItemRangeChanged(0, this.fileEntities.size());
        }
        Function1<? super Boolean, Unit> callback = this.onProcessingChanged;
        if (callback != null) {
            callback.invoke(Boolean.valueOf(enabled));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The root must be in pathList before loadFiles runs, because loadFiles lists the last
        // entry. A view made again for the same fragment keeps the stack it had.
        setupPathBar();
        if (this.pathList.isEmpty()) this.pathList.add(new FileImpl(this.rootPath));
        ((FragmentFileManageBinding) getBinding()).pathRecycler.setAdapter(getPathAdapter());
        final class PathClick extends Lambda implements Function1 {
            PathClick() {
                super(1);
            }

            @Override
            public Object invoke(Object boxedPosition) {
                // Tapping path entry p pops the stack to p and lists it; tapping index 0 goes back
                // to the root.
                int position = ((Number) boxedPosition).intValue();
                FileBrowserFragment.this.popPathTo(position);
                FileBrowserFragment.this.loadFiles();
                return Unit.INSTANCE;
            }
        }
        getPathAdapter().clickCallback = new PathClick();
        ((FragmentFileManageBinding) getBinding()).fileRecycler.setAdapter(getFileAdapter());
        // The first listing fills fileEntities before the row callbacks below are attached.
        loadFiles();
        final class FileClick extends Lambda implements Function1 {
            FileClick() {
                super(1);
            }

            @Override
            public Object invoke(Object boxedPosition) {
                int position = ((Number) boxedPosition).intValue();
                FileManageEntity fileManageEntity = FileBrowserFragment.this.fileEntities.get(position);
                FileBrowserFragment fragment = FileBrowserFragment.this;
                // In selection mode a tap only toggles the row's selected state; navigation and
                // opening files happen only outside it.
                if (fragment.isProcessing) {
                    fragment.selectItem(position, !fileManageEntity.isSelect());
                } else {
                    IFile file = fragment.fileEntities.get(position).getFile();
                    if (file.isDirectory()) {
                        // Entering a folder pushes it onto the stack, so the new directory becomes
                        // the last entry, which loadFiles lists.
                        FileBrowserFragment.this.pathList.add(new FileImpl(file.getAbsolutePath()));
                        FileBrowserFragment.this.getPathAdapter().notifyDataSetChanged();
                        FileBrowserFragment.this.loadFiles();
                    } else {
                        // Files that are not folders are routed on the type string ExternalStorage
                        // returns for their path; unmatched types fall to the default case.
                        String fileType = ExternalStorage.getFileType(file.getAbsolutePath());
                        switch (fileType) {
                            case "apk":
                                Context context = FileBrowserFragment.this.requireContext();
                                String absolutePath = file.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                                Object result;
                                // Any failure, such as no app being able to handle the intent, is
                                // caught and only printed, so the tap has no visible effect.
                                try {
                                    File localFile = new File(absolutePath);
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    // The apk and default cases start the activity in a new task;
                                    // the audio and video cases do not set this flag.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // From Android N on, a file Uri passed to another app throws
                                    // FileUriExposedException, so a FileProvider content Uri with
                                    // a read grant is used instead. Its authority is the package
                                    // name, and the app's FileProvider must be declared under that
                                    // authority.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), new File(absolutePath));
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                                    } else {
                                        intent.setDataAndType(Uri.fromFile(localFile), "application/vnd.android.package-archive");
                                    }
                                    context.startActivity(intent);
                                    result = Unit.INSTANCE;
                                } catch (Throwable t) {
                                    result = ResultKt.createFailure(t);
                                }
                                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                                if (error != null) {
                                    error.printStackTrace();
                                }
                                break;
                            case "audio":
                                Context context2 = FileBrowserFragment.this.requireContext();
                                String absolutePath2 = file.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath2, "file.absolutePath");
                                Object result2;
                                try {
                                    File localFile2 = new File(absolutePath2);
                                    Intent intent2 = new Intent("android.intent.action.VIEW");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        Uri uri2 = FileProvider.getUriForFile(context2, context2.getPackageName(), new File(absolutePath2));
                                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent2.setDataAndType(uri2, "audio/*");
                                    } else {
                                        intent2.setDataAndType(Uri.fromFile(localFile2), "audio/*");
                                    }
                                    context2.startActivity(intent2);
                                    result2 = Unit.INSTANCE;
                                } catch (Throwable t) {
                                    result2 = ResultKt.createFailure(t);
                                }
                                Throwable error2 = result2 instanceof Result.Failure ? ((Result.Failure) result2).exception : null;
                                if (error2 != null) {
                                    error2.printStackTrace();
                                }
                                break;
                            case "image":
                                // The preview gets every image in the current directory in listing
                                // order and opens at the tapped image.
                                ArrayList images = new ArrayList();
                                // Folders are skipped and only entries typed as image are kept, so
                                // the preview pages through the current directory's images alone.
                                for (FileManageEntity entity : fragment.fileEntities) {
                                    if (!entity.getFile().isDirectory() && Intrinsics.areEqual(ExternalStorage.getFileType(entity.getFile().getAbsolutePath()), "image")) {
                                        images.add(entity.getFile());
                                    }
                                }
                                // The tapped file is the same object that was added to images, so
                                // indexOf finds its place in the list.
                                ImagePreviewActivity.LAUNCHER.start(FileBrowserFragment.this.requireContext(), images, images.indexOf(file));
                                break;
                            case "video":
                                Context context4 = FileBrowserFragment.this.requireContext();
                                String absolutePath3 = file.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath3, "file.absolutePath");
                                Object result3;
                                try {
                                    File localFile3 = new File(absolutePath3);
                                    Intent intent3 = new Intent("android.intent.action.VIEW");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        Uri uri3 = FileProvider.getUriForFile(context4, context4.getPackageName(), new File(absolutePath3));
                                        intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent3.setDataAndType(uri3, "video/*");
                                    } else {
                                        intent3.setDataAndType(Uri.fromFile(localFile3), "video/*");
                                    }
                                    context4.startActivity(intent3);
                                    result3 = Unit.INSTANCE;
                                } catch (Throwable t) {
                                    result3 = ResultKt.createFailure(t);
                                }
                                Throwable error3 = result3 instanceof Result.Failure ? ((Result.Failure) result3).exception : null;
                                if (error3 != null) {
                                    error3.printStackTrace();
                                }
                                break;
                            default:
                                Context context5 = FileBrowserFragment.this.requireContext();
                                String absolutePath4 = file.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath4, "file.absolutePath");
                                Object result4;
                                try {
                                    File localFile4 = new File(absolutePath4);
                                    Intent intent4 = new Intent("android.intent.action.VIEW");
                                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        Uri uri4 = FileProvider.getUriForFile(context5, context5.getPackageName(), new File(absolutePath4));
                                        intent4.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        // The wildcard type lets the system offer any app that can
                                        // view the file.
                                        intent4.setDataAndType(uri4, "*/*");
                                    } else {
                                        intent4.setDataAndType(Uri.fromFile(localFile4), "*/*");
                                    }
                                    context5.startActivity(intent4);
                                    result4 = Unit.INSTANCE;
                                } catch (Throwable t) {
                                    result4 = ResultKt.createFailure(t);
                                }
                                Throwable error4 = result4 instanceof Result.Failure ? ((Result.Failure) result4).exception : null;
                                if (error4 != null) {
                                    error4.printStackTrace();
                                }
                                break;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        getFileAdapter().clickCallback = new FileClick();
        final class FileChildClick extends Lambda implements Function2 {
            FileChildClick() {
                super(2);
            }

            @Override
            public Object invoke(Object view, Object boxedPosition) {
                View clickedView = (View) view;
                int position = ((Number) boxedPosition).intValue();
                // Only the select control on a row acts here; clicks on other child views are
                // ignored.
                Intrinsics.checkNotNullParameter(clickedView, "view");
                FileManageEntity fileManageEntity = FileBrowserFragment.this.fileEntities.get(position);
                if (clickedView.getId() == R.id.ct_select) {
                    FileBrowserFragment fragment = FileBrowserFragment.this;
                    // Tapping a row's select control enters selection mode first if needed, then
                    // toggles that row.
                    if (!fragment.isProcessing) {
                        fragment.setProcessing(true);
                    }
                    FileBrowserFragment.this.selectItem(position, !fileManageEntity.isSelect());
                }
                return Unit.INSTANCE;
            }
        }
        getFileAdapter().itemCallback = new FileChildClick();
        OperateBar operateBar = ((FragmentFileManageBinding) getBinding()).operateBar;
        Intrinsics.checkNotNullExpressionValue(operateBar, "operateBar");
        final class DeleteAction extends Lambda implements Function0 {
            DeleteAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Selected files are gathered in listing order and handed to the inherited delete
                // dialog.
                ArrayList selectedFiles = new ArrayList();
                Iterator<FileManageEntity> it = FileBrowserFragment.this.fileEntities.iterator();
                while (it.hasNext()) {
                    FileManageEntity fileManageEntity = it.next();
                    if (fileManageEntity.isSelect()) {
                        selectedFiles.add(fileManageEntity.getFile());
                    }
                }
                FileBrowserFragment.this.showDeleteDialog(selectedFiles);
                return Unit.INSTANCE;
            }
        }
        final class RenameAction extends Lambda implements Function0 {
            RenameAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Only the first selected entry is renamed; selectItem enables rename only when
                // exactly one entry is selected. Nothing happens when no entry is selected.
                FileManageEntity firstSelected;
                Iterator<FileManageEntity> it = FileBrowserFragment.this.fileEntities.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        firstSelected = null;
                        break;
                    }
                    firstSelected = it.next();
                    if (firstSelected.isSelect()) {
                        break;
                    }
                }
                if (firstSelected != null) {
                    FileBrowserFragment.this.renameFile(firstSelected.getFile(), false);
                }
                return Unit.INSTANCE;
            }
        }
        final class ShareAction extends Lambda implements Function0 {
            ShareAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Each selected file becomes a FileProvider content Uri under the package-name
                // authority, and all of them are sent in one multiple-item share intent.
                ArrayList uris = new ArrayList();
                FileBrowserFragment fragment = FileBrowserFragment.this;
                for (FileManageEntity fileManageEntity : fragment.fileEntities) {
                    if (fileManageEntity.isSelect()) {
                        uris.add(FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName(), fileManageEntity.getFile().getFile()));
                    }
                }
                Context context = FileBrowserFragment.this.requireContext();
                Object result;
                // As with opening files, a failure to start the share is caught and only printed.
                try {
                    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                    intent.setType("*/*");
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                    context.startActivity(intent);
                    result = Unit.INSTANCE;
                } catch (Throwable t) {
                    result = ResultKt.createFailure(t);
                }
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    error.printStackTrace();
                }
                return Unit.INSTANCE;
            }
        }
        // The mask 3 leaves the first two actions at their defaults.
        OperateBar.setActions(operateBar, null, null, new DeleteAction(), new RenameAction(), new ShareAction(), 3);
        // The callback is tied to the view's lifecycle, so it is removed with the view. A pager
        // keeps its page that is off screen started, so only while resumed does this fragment take
        // the press; otherwise it hands the press on.
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // getViewLifecycleOwner throws by itself before onCreateView, so this check only matters
        // if the owner somehow comes back null.
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!FileBrowserFragment.this.isResumed()) {
                    // The callback disables itself before handing the press back, so the
                    // dispatcher skips it and goes on to the next handler, then re-enables it for
                    // later presses.
                    setEnabled(false);
                    onBackPressedDispatcher.onBackPressed();
                    setEnabled(true);
                    return;
                }
                FileBrowserFragment.this.handleBack();
            }
        });
    }
}
