/*
 * Holds one junk type row's views: a check box, an expand icon, a group layout, a nested list and
 * size and title texts. JunkTypeViewHolder keeps this binding and uses its root as the item view.
 * JunkTypeSelectListener reads checkbox from this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one junk type row (item_junk_type): its check box, expand icon, files list, size and name.
 */
public final class JunkTypeItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final CheckedTextView checkbox;

    @NonNull
    public final AppCompatImageView expandIcon;

    @NonNull
    public final RelativeLayout group;

    /**
     * A list inside each row; it needs its own adapter, and showing or hiding it is left to the
     * code that binds the row.
     */
    @NonNull
    public final RecyclerView childList;

    @NonNull
    public final AppCompatTextView sizeText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The parameter names differ from the fields: totalSizeText is stored as sizeText and
     * typeTitleText as titleText, in that argument order.
     */
    public JunkTypeItemBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull CheckedTextView checkbox,
            @NonNull AppCompatImageView expandIcon,
            @NonNull RelativeLayout group,
            @NonNull RecyclerView childList,
            @NonNull AppCompatTextView totalSizeText,
            @NonNull AppCompatTextView typeTitleText) {
        this.root = root;
        this.checkbox = checkbox;
        this.expandIcon = expandIcon;
        this.group = group;
        this.childList = childList;
        this.sizeText = totalSizeText;
        this.titleText = typeTitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
