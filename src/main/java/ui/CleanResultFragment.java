/*
 * Builds the screen shown after junk cleaning. It inflates the result layout, titles the header
 * and states how many bytes were cleaned. The header icon closes the activity and the button opens
 * FilesActivity. The cleaned size comes from the CleanViewModel kept in the hosting activity's
 * ViewModelStore, so it is the value any fragment of that activity, such as JunkCleanFragment,
 * stored there. Once the views are set, an ad is requested into the layout's card container.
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

import com.galtavel.filemanager.cleaner.R;
import com.google.android.material.card.MaterialCardView;

import app.ads.AdManager;
import app.cleaner.junk.CleanViewModel;
import app.ui.binding.CleanResultBinding;
import app.ui.binding.ImageTextItemBinding;

import ui2.BaseFragment;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBinding;

public final class CleanResultFragment extends BaseFragment {
    public static final int ZERO = 0;
    public final Lazy viewModelLazy;

    public CleanResultFragment() {

        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CleanViewModel.class),
                new CleanResultViewModelStore(this), new CleanResultViewModelFactory(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        CleanResultBinding binding = (CleanResultBinding) this.getBinding();
        binding.header.labelText.setText(this.getString(R.string.fm_junk_clean));
        binding.header.leftIcon.setOnClickListener(new CleanResultBackListener(this));
        // selectedSize is written by JunkCleanCleanListener just before startClean, so it holds
        // the size of the chosen files rather than all junk found.
        binding.titleText.setText(this.getString(R.string.fm_junk_cleaned,
                DeviceUtils.formatBytes(((CleanViewModel) viewModelLazy.getValue()).selectedSize)));
        binding.button.setOnClickListener(new CleanResultFilesListener(this));
        // The ad goes into the adContainer card with no callback, so nothing on this screen waits
        // for it.
        AdManager.INSTANCE.showAd(this.requireActivity(), 5, binding.adContainer, null);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View root = LayoutInflater.from(this.requireContext()).inflate(R.layout.fragment_result, container, false);

        // id is updated before each lookup, so when a view is missing it still names that view.
        // For example, if btn_manage is absent, the exception reports btn_manage's resource name.
        int id = R.id.bill_native_container;
        MaterialCardView adContainer = ViewBindings.findChildViewById(root, id);
        if (adContainer != null) {
            id = R.id.btn_manage;
            AppCompatTextView button = ViewBindings.findChildViewById(root, id);
            if (button != null) {
                id = R.id.title_bar;
                View headerView = ViewBindings.findChildViewById(root, id);
                if (headerView != null) {
                    ImageTextItemBinding header = ImageTextItemBinding.bind(headerView);
                    id = R.id.tv_junk_cleaned;
                    AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
                    if (titleText != null) {
                        // The layout root must be a LinearLayoutCompat, or this cast throws
                        // ClassCastException.
                        return new CleanResultBinding((LinearLayoutCompat) root, adContainer, button, header, titleText);
                    }
                }
            }
        }
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
