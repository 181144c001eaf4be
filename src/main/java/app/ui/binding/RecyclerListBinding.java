/*
 * Groups six RecyclerViews, a nested ImageTextItemBinding and two text views under a
 * LinearLayoutCompat root. All of them are set once by the constructor and read through final
 * fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * The six lists are named only by position, first to sixth, in the order of the constructor's
     * RecyclerView parameters.
     */
    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final RecyclerView fourthList;

    @NonNull
    public final RecyclerView fifthList;

    @NonNull
    public final RecyclerView sixthList;

    /**
     * Nested binding; its views are reached through it, for example included.ivBack.
     */
    @NonNull
    public final ImageTextItemBinding included;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Argument order is root, six lists, nested binding, title, subtitle. Because the lists share
     * a type, swapping two of them still compiles but wires the wrong list.
     */
    public RecyclerListBinding(
            @NonNull LinearLayoutCompat rootView, @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList,
            @NonNull RecyclerView thirdList,
            @NonNull RecyclerView fourthList,
            @NonNull RecyclerView fifthList,
            @NonNull RecyclerView sixthList,
            @NonNull ImageTextItemBinding imageTextItem,
            @NonNull AppCompatTextView titleTextView,
            @NonNull AppCompatTextView subtitleTextView) {
        this.rootView = rootView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
        this.sixthList = sixthList;
        this.included = imageTextItem;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
