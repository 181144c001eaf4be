/*
 * Binds JunkTypeEntity groups into expandable rows, each with a title, a size, a selection
 * checkbox and a nested RecyclerView. The nested list shows the group's junk files through a
 * JunkFileAdapter. The expanded flag switches the arrow icon and shows or hides that list. Each
 * bind pushes the adapter's clickCallback, itemCallback and expandListener onto the
 * JunkTypeViewHolder. It reuses or creates the child adapter from the static
 * JunkTypeViewHolder.junkFileAdapters map and attaches holder-based listeners to the checkbox, the
 * child list and the row. onCreateViewHolder builds JunkTypeItemBinding from item_junk_type and
 * throws if any of six child views is absent.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.DeviceUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.recent.ui.JunkFileSelectListener;
import app.recent.ui.JunkTypeClickHandler;
import app.recent.ui.JunkTypeSelectListener;
import app.recent.ui.JunkTypeViewHolder;
import app.ui.binding.JunkTypeItemBinding;

import base.BaseRecyclerAdapter;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.entity.JunkTypeEntity;

import util.ViewUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.viewbinding.ViewBindings;

public final class JunkTypeAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Two-integer callback with no default; it stays null until a caller assigns it, and holders
     * only receive it on their next bind.
     */
    public Function2<? super Integer, ? super Integer, Unit> expandListener;
    public final List<JunkTypeEntity> junkTypes;

    public JunkTypeAdapter(List<JunkTypeEntity> datas) {
        super();
        this.junkTypes = datas;
    }

    @Override
    public int getItemCount() {
        return junkTypes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JunkTypeEntity junkTypeEntity = this.junkTypes.get(position);
        JunkTypeViewHolder junkTypeViewHolder = (JunkTypeViewHolder) holder;
        junkTypeViewHolder.clickCallback = this.clickCallback;
        junkTypeViewHolder.itemCallback = this.itemCallback;
        // All three callbacks are copied on each bind, so assigning them on the adapter takes
        // effect for a holder the next time it is bound.
        junkTypeViewHolder.expandListener = this.expandListener;
        JunkTypeItemBinding junkTypeItemBinding = junkTypeViewHolder.binding;
        junkTypeItemBinding.titleText.setText(junkTypeEntity.getName());
        // Expanded rows get ic_down and a VISIBLE child list. Collapsed rows get ic_up and GONE,
        // which takes the list out of layout instead of leaving empty space.
        if (junkTypeEntity.isExpand()) {
            junkTypeItemBinding.expandIcon.setImageResource(R.drawable.ic_down);
            junkTypeItemBinding.childList.setVisibility(View.VISIBLE);
        } else {
            junkTypeItemBinding.expandIcon.setImageResource(R.drawable.ic_up);
            junkTypeItemBinding.childList.setVisibility(View.GONE);
        }
        junkTypeItemBinding.sizeText.setText(DeviceUtils.formatBytes(junkTypeEntity.getSize()));
        ViewUtils.expandTouchArea(junkTypeItemBinding.checkbox, 30);
        junkTypeItemBinding.checkbox.setChecked(junkTypeEntity.isSelect());
        // The checkbox listener is rebuilt per bind with the holder and binding so it acts on the
        // row as it is currently bound.
        junkTypeItemBinding.checkbox.setOnClickListener(new JunkTypeSelectListener(junkTypeViewHolder, junkTypeItemBinding));
        // Child adapters are cached by adapter position
        HashMap<String, JunkFileAdapter> junkFileAdapters = JunkTypeViewHolder.junkFileAdapters;
        // The key is the position as a string, so position 2 maps to "2". The map is static on
        // JunkTypeViewHolder, so its entries are shared by every JunkTypeAdapter and persist
        // beyond any single instance.
        JunkFileAdapter junkFileAdapter = junkFileAdapters.get(String.valueOf(junkTypeViewHolder.getAdapterPosition()));
        if (junkFileAdapter == null) {
            junkFileAdapter = new JunkFileAdapter(junkTypeEntity.getJunkFiles());
            junkFileAdapters.put(String.valueOf(junkTypeViewHolder.getAdapterPosition()), junkFileAdapter);
        } else {
            // On a cache hit only the list is replaced, keeping the same child adapter object for
            // that position.
            junkFileAdapter.junkFiles = junkTypeEntity.getJunkFiles();
        }
        // Reassigned on every bind so the child list's clicks reach the holder now bound here, not
        // one from an earlier bind.
        junkFileAdapter.clickCallback = new JunkFileSelectListener(junkTypeViewHolder);
        junkTypeItemBinding.childList.setAdapter(junkFileAdapter);
        // Refreshes the nested rows from the current junkFiles whether the child adapter was just
        // created or reused with a swapped list.
        junkFileAdapter.notifyDataSetChanged();
        junkTypeItemBinding.root.setOnClickListener(new JunkTypeClickHandler(junkTypeViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_junk_type, parent, false);
        // id always holds the last ID looked up, so the exception names the first view missing
        // from the layout.
        int id = R.id.checkbox;
        CheckedTextView checkbox = ViewBindings.findChildViewById(root, id);
        if (checkbox != null) {
            id = R.id.expandIcon;
            AppCompatImageView expandIcon = ViewBindings.findChildViewById(root, id);
            if (expandIcon != null) {
                id = R.id.group;
                RelativeLayout group = ViewBindings.findChildViewById(root, id);
                if (group != null) {
                    id = R.id.childList;
                    RecyclerView childList = ViewBindings.findChildViewById(root, id);
                    if (childList != null) {
                        id = R.id.totalSizeText;
                        AppCompatTextView totalSizeText = ViewBindings.findChildViewById(root, id);
                        if (totalSizeText != null) {
                            id = R.id.typeTitleText;
                            AppCompatTextView typeTitleText = ViewBindings.findChildViewById(root, id);
                            if (typeTitleText != null) {
                                // The cast assumes the top-level view of item_junk_type is a
                                // LinearLayoutCompat. All six looked-up views must be present or
                                // the throw below is reached.
                                JunkTypeItemBinding junkTypeItemBinding = new JunkTypeItemBinding((LinearLayoutCompat) root, checkbox, expandIcon, group, childList, totalSizeText, typeTitleText);
                                return new JunkTypeViewHolder(junkTypeItemBinding);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
