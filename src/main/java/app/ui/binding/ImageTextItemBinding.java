/*
 * Binds a row of two image views and a text view under a LinearLayoutCompat root. bind looks the
 * three views up by id and passes them to the constructor, which stores each one under three field
 * names.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.galtavel.filemanager.cleaner.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatTextView labelText;

    /** The same three views under the names the file browser's title bar reads. */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivAction;

    /** The same three views under the names UserAppActivity reads. */
    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final AppCompatImageView page;

    @NonNull
    public final AppCompatTextView title;

    public ImageTextItemBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageView rightArrow,
            @NonNull AppCompatTextView title) {
        // leftIcon, ivBack and back are one object, as are rightIcon, ivAction and page, and
        // labelText, tvTitle and title; a change made through one name shows through all three.
        this.rootView = rootView;
        this.leftIcon = icon;
        this.rightIcon = rightArrow;
        this.labelText = title;
        this.ivBack = icon;
        this.tvTitle = title;
        this.ivAction = rightArrow;
        this.back = icon;
        this.page = rightArrow;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up btn_back, btn_select_all and tv_title in that order; a missing view breaks out of
     * the labeled block, and the exception names the first missing id.
     */
    @NonNull
    public static ImageTextItemBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.btn_back;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.btn_select_all;
            AppCompatImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat; any other root type fails this cast with
            // ClassCastException.
            return new ImageTextItemBinding((LinearLayoutCompat) rootView, icon, rightArrow, title);
        }
        // Builds the message from the id's full resource name and throws it as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
