/*
 * Holds one recent video row's views under a ConstraintLayout root: a select box, the thumbnail,
 * and size, name and duration texts. The views are passed in already found and are only stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import android.widget.CheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A recent video row (recent_video_item): select box, thumbnail with play mark, size, name and duration.
 */
public final class RecentVideoItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A CheckedTextView keeps its tick when the row is recycled, so each bind must set it.
     */
    @NonNull
    public final CheckedTextView selectBox;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView sizeText;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Set this on every bind too, or a recycled row shows the previous video's duration.
     */
    @NonNull
    public final AppCompatTextView durationText;


    public RecentVideoItemBinding(@NonNull ConstraintLayout root, @NonNull CheckedTextView selectBox, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView playIcon, @NonNull AppCompatTextView sizeText, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView durationText) {
        this.root = root;
        this.selectBox = selectBox;
        this.icon = icon;
        this.sizeText = sizeText;
        this.nameText = nameText;
        this.durationText = durationText;
    }

    /**
     * Returns ConstraintLayout directly, so no cast is needed.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
