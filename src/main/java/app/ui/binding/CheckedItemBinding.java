/*
 * Binds the views of one checkable list row. inflate builds the row layout, looks up four required
 * child views by id, and wraps them with the root in an instance whose fields expose them
 * directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galtavel.filemanager.cleaner.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CheckedItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The same object as rootView, kept under a second name.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckedTextView checkbox;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    public CheckedItemBinding(
            @NonNull ConstraintLayout rootView, @NonNull CheckedTextView checkbox,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.root = rootView;
        this.checkbox = checkbox;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView separately attaches the row only when asked; with
        // attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_common_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Holds the id being looked up, so after a break it names the first view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the return and falls
        // through to the exception below.
        missingId:
        {
            id = R.id.ct_select;
            CheckedTextView checkbox = ViewBindings.findChildViewById(root, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.item_icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.item_title;
            AppCompatTextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(root, id);
            if (subtitle == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so a layout with a different root type fails
            // here with ClassCastException.
            return new CheckedItemBinding((ConstraintLayout) root, checkbox, icon, title, subtitle);
        }
        // getResourceName turns the id into its full package:type/entry name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
