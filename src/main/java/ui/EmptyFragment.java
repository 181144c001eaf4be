/*
 * Inflates the scan layout and binds its title bar as the only child view. After creation it sets
 * the header label and a back icon that finishes the activity.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.galtavel.filemanager.cleaner.R;

import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.IncludedCardBinding;

import kotlin.jvm.internal.Intrinsics;

import ui2.BaseFragment;

/**
 * Shown while the scan runs: a header with a title and a back icon, and no view
 * model.
 */
public final class EmptyFragment extends BaseFragment {
    public static final int ZERO = 0;

    public EmptyFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The cast holds because createBinding returns an IncludedCardBinding wrapping the title
        // bar.
        IncludedCardBinding binding = (IncludedCardBinding) this.getBinding();
        ImageTextItemBinding item = binding.item;
        item.labelText.setText(this.getString(R.string.fm_junk_clean));
        item.leftIcon.setOnClickListener(new EmptyBackListener(this));
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false returns the view unattached; the container only supplies layout
        // parameters.
        View root = LayoutInflater.from(this.requireContext()).inflate(R.layout.fragment_scan, container, false);
        int id = R.id.title_bar;
        View itemView = ViewBindings.findChildViewById(root, id);
        if (itemView != null) {
            ImageTextItemBinding item = ImageTextItemBinding.bind(itemView);
            return new IncludedCardBinding((LinearLayoutCompat) root, item);
        }
        // Reached only when title_bar is missing. id still holds that id, so the message names the
        // missing view.
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
