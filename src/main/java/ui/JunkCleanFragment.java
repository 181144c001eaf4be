/*
 * Lets the user pick junk files to clean. It copies the junk types found by the shared
 * CleanViewModel into its own list, shows them through JunkTypeAdapter, and keeps type and file
 * selections in step. The adapter reports three kinds of tap by position: toggling a type's
 * expansion, a whole type, or a single file. After each selection change, refreshSizeViews
 * recomputes the totals through calculateSelectedSize and enables the clean button only when
 * something is selected. The clean button hands the selected size to the view model through
 * JunkCleanCleanListener.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.DeviceUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.JunkTypeAdapter;
import app.cleaner.junk.CleanViewModel;
import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.JunkCleanBinding;

import ui2.BaseFragment;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.entity.FileSize;
import com.galtavel.filemanager.cleaner.entity.JunkFileEntity;
import com.galtavel.filemanager.cleaner.entity.JunkTypeEntity;

import util.FileSizeFormatter;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBinding;

public final class JunkCleanFragment extends BaseFragment {
    public static final int ZERO = 0;
    public final Lazy viewModelLazy;
    /**
     * The list that the adapter callbacks index into by position. It is passed to JunkTypeAdapter
     * when the adapter is built and is refilled in place on each onViewCreated, so the field can
     * stay final.
     */
    public final List<JunkTypeEntity> junkTypes;
    /**
     * Built on the first getAdapter call; every later call returns that same adapter, so callbacks
     * assigned to it stay in place.
     */
    public final Lazy adapterLazy;

    public JunkCleanFragment() {

        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CleanViewModel.class),
                new JunkCleanViewModelStore(this), new JunkCleanViewModelFactory(this));

        this.junkTypes = new ArrayList<>();
        this.adapterLazy = LazyKt.lazy(new Function0<JunkTypeAdapter>() {
            @Override
            public JunkTypeAdapter invoke() {
                return new JunkTypeAdapter(junkTypes);
            }
        });
    }

    public final CleanViewModel getViewModel() {
        return (CleanViewModel) viewModelLazy.getValue();
    }

    public final JunkTypeAdapter getAdapter() {
        return (JunkTypeAdapter) adapterLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        JunkCleanBinding binding = (JunkCleanBinding) this.getBinding();

        binding.header.labelText.setText(this.getString(R.string.fm_junk_clean));
        binding.header.leftIcon.setOnClickListener(new JunkCleanBackListener(this));
        binding.cleanButton.setOnClickListener(new JunkCleanCleanListener(this));
        // Expanding only changes how the row looks, so just that row is rebound and the size views
        // are left alone.
        getAdapter().clickCallback = new Function1() {
            @Override
            public Object invoke(Object o) {
                int position = ((Number) o).intValue();
                JunkTypeEntity entity = junkTypes.get(position);
                entity.setExpand(!entity.isExpand());
                getAdapter().notifyItemRangeChanged(position, 1);
                return Unit.INSTANCE;
            }
        };
        // Tapping a type flips its flag and copies the new state to every file in it. A partly
        // selected type has a false flag, so it becomes fully selected; a selected type is fully
        // cleared.
        getAdapter().itemCallback = new Function2() {
            @Override
            public Object invoke(Object o, Object o2) {
                View view = (View) o;
                int position = ((Number) o2).intValue();
                Intrinsics.checkNotNullParameter(view, "view");
                final JunkTypeEntity entity = junkTypes.get(position);
                entity.setSelect(!entity.isSelect());
                Iterator<JunkFileEntity> fileIterator = entity.getJunkFiles().iterator();
                while (fileIterator.hasNext()) {
                    fileIterator.next().setSelect(entity.isSelect());

                }
                getAdapter().notifyItemRangeChanged(position, 1);
                refreshSizeViews();

                return Unit.INSTANCE;
            }
        };
        // Tapping a file flips only that file, then recomputes the type's flag from all its files.
        // Example: with three files all selected, clearing one sets the type to false; selecting
        // it again restores true.
        getAdapter().expandListener = new Function2() {
            @Override
            public Object invoke(Object o, Object o2) {
                int position = ((Number) o).intValue();
                int fileIndex = ((Number) o2).intValue();
                final JunkTypeEntity entity = junkTypes.get(position);
                JunkFileEntity file = entity.getJunkFiles().get(fileIndex);
                Intrinsics.checkNotNullExpressionValue(file, "entity.junkFiles[cp]");
                file.setSelect(!file.isSelect());
                // The type counts as selected only when all of its files are.
                boolean isSelected = true;
                Iterator<JunkFileEntity> iterator = junkTypes.get(position).getJunkFiles().iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        if (!iterator.next().isSelect()) {
                            isSelected = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                entity.setSelect(isSelected);

                getAdapter().notifyItemRangeChanged(position, 1);
                refreshSizeViews();
                return Unit.INSTANCE;
            }
        };
        // Clearing first means a recreated view replaces the list instead of appending a second
        // copy of the view model's types.
        junkTypes.clear();
        junkTypes.addAll(getViewModel().junkTypes);
        // The adapter is attached after its callbacks are set, and refreshSizeViews then shows the
        // totals for the initial selection.
        binding.recyclerView.setAdapter(getAdapter());

        refreshSizeViews();
    }

    /**
     * The large figure is the total of all types, split into number and unit by FileSizeFormatter;
     * the clean-up text and the button follow only the selected files. Example: types of 300 and
     * 200 bytes with selected files of 120 and 80 bytes give 500 for the large figure and 200 for
     * the clean-up text, and the button is enabled. With nothing selected, the clean-up text uses
     * 0 and the button is disabled.
     */
    public final void refreshSizeViews() {
        JunkCleanBinding binding = (JunkCleanBinding) getBinding();
        FileSize size = FileSizeFormatter.format(calculateSelectedSize(false));
        binding.sizeText.setText(size.getSize());
        binding.unitText.setText(size.getUnit());
        final long selected = calculateSelectedSize(true);
        binding.selectedSizeText.setText(this.getString(R.string.fm_clean_up, DeviceUtils.formatBytes(selected)));
        binding.cleanButton.setEnabled(selected != 0L);
    }

    /**
     * With onlySelect true, it adds the sizes of selected files and ignores each type's own flag;
     * with false, it adds each type's getSize whatever is selected. An empty list yields 0 either
     * way.
     */
    public final long calculateSelectedSize(boolean onlySelect) {
        long result = 0L;
        Iterator<JunkTypeEntity> iterator = this.junkTypes.iterator();
        while (iterator.hasNext()) {
            JunkTypeEntity entity = iterator.next();
            if (onlySelect) {
                Iterator<JunkFileEntity> fileIterator = entity.getJunkFiles().iterator();
                while (fileIterator.hasNext()) {
                    JunkFileEntity file = fileIterator.next();
                    if (file.isSelect()) {
                        result += file.getSize();
                    }
                }
            } else {
                result += entity.getSize();
            }
        }

        return result;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View root = LayoutInflater.from(this.requireContext()).inflate(R.layout.fragment_junk, container, false);
        // id tracks the view being looked up, so the exception names the first missing one, for
        // example rv_junk_types when the list view is absent.
        int id = R.id.btn_clean;
        LinearLayoutCompat cleanButton = ViewBindings.findChildViewById(root, id);
        if (cleanButton != null) {
            id = R.id.junk_cleanable;
            AppCompatTextView cleanableText = ViewBindings.findChildViewById(root, id);
            if (cleanableText != null) {
                id = R.id.rv_junk_types;
                RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                if (recyclerView != null) {
                    id = R.id.title_bar;
                    View headerView = ViewBindings.findChildViewById(root, id);
                    if (headerView != null) {
                        ImageTextItemBinding header = ImageTextItemBinding.bind(headerView);
                        id = R.id.tv_clean_size;
                        AppCompatTextView selectedSizeText = ViewBindings.findChildViewById(root, id);
                        if (selectedSizeText != null) {
                            id = R.id.tv_junk_size;
                            AppCompatTextView sizeText = ViewBindings.findChildViewById(root, id);
                            if (sizeText != null) {
                                id = R.id.tv_junk_unit;
                                AppCompatTextView unitText = ViewBindings.findChildViewById(root, id);
                                if (unitText != null) {
                                    return new JunkCleanBinding((LinearLayoutCompat) root, cleanButton, cleanableText, recyclerView, header, selectedSizeText, sizeText, unitText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
