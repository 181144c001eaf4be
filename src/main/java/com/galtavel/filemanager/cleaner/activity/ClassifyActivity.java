/*
 * Shows one file category as two tabbed pages in a ViewPager2, a files list for the category's
 * type and a folder view, under a shared title bar. onCreate builds both pages, links them to the
 * tabs through a lazily built adapter, and hands each page two callbacks. The pages report their
 * selected count and processing state through these callbacks, which rewrite the title bar, lock
 * swiping and show the divider. currentFragment follows the visible page and decides what back and
 * the header do. The category comes from the folderType intent extra and falls back to images when
 * absent.
 */
package com.galtavel.filemanager.cleaner.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.cleaner.junk.JunkViewModel;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.entity.FolderType;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.listener.ClassifyBackOrClearListener;
import app.ui.listener.ClassifyFragmentClearListener;
import app.ui.listener.ClassifyFragmentToggleListener;
import app.ui.listener.ClassifyFragmentBackListener;
import app.ui.listener.ClassifyTabConfigurator;

import androidx.viewbinding.ViewBindings;

import app.adapter.FragmentListAdapter;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.TabPagerBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.main.ClassifyFilesFragment;
import app.main.ClassifyFolderFragment;

import ui2.FileOperationFragment;

public final class ClassifyActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Read from the intent in onCreate and may stay null; every use checks for null or substitutes
     * a default.
     */
    public FolderType folderType;

    /**
     * The page now shown, set to page 0 in onCreate and then by the page change callback; any use
     * before onCreate assigns it ends in UninitializedPropertyAccessException.
     */
    public FileOperationFragment<androidx.viewbinding.ViewBinding> currentFragment;

    /**
     * Tab labels in page order: the category name, then the albums string.
     */
    public final ArrayList<String> titles = new ArrayList<>();

    /**
     * Pages in tab order, index 0 the files page and index 1 the folder page; the adapter and the
     * page change callback index this same list.
     */
    public final ArrayList<Fragment> fragments;

    /**
     * Built once, on the first getValue, after onCreate has filled fragments.
     */
    public final kotlin.Lazy pagerAdapter;

    /**
     * Receives the page's selected count and shows it in the title; for example, 3 formats
     * fm_selected_num with 3.
     */
    public final Function1 countCallback;

    public final Function1 selectionCallback;

    /**
     * Static so the anonymous callbacks can reach the binding with a short call; the cast matches
     * what createBinding builds.
     */
    public static final TabPagerBinding bindingOf(ClassifyActivity activity) {
        return (TabPagerBinding) activity.binding();
    }

    public ClassifyActivity() {
        Reflection.getOrCreateKotlinClass(JunkViewModel.class);
        fragments = new ArrayList<>();

        // Builds the pager adapter on first use
        final class AdapterFactory extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                return new FragmentListAdapter(fragments, ClassifyActivity.this);
            }

            public AdapterFactory() {
                // Arity 0 matches Function0, which this lambda implements.
                super(0);
            }
        }

        this.pagerAdapter = kotlin.LazyKt.lazy(new AdapterFactory());

        this.countCallback = new Function1() {
            @Override
            public Object invoke(Object o) {
                int count = ((Number) o).intValue();
                ClassifyActivity.bindingOf(ClassifyActivity.this).included.labelText.setText(ClassifyActivity.this.getString(R.string.fm_selected_num, new Object[]{count}));
                return kotlin.Unit.INSTANCE;
            }
        };

        this.selectionCallback = new Function1() {
            @Override
            public Object invoke(Object o) {
                boolean selecting = (Boolean) o;
                FileOperationFragment fragment = ClassifyActivity.this.currentFragment;

                if (fragment == null) {
                    // This call always throws; the throw null after it is never reached and only
                    // ends the branch for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
                    throw null;
                } else {
                    ImageTextItemBinding header;
                    // The header follows currentFragment.isProcessing, while swiping and the
                    // divider below follow the Boolean passed in.
                    if (fragment.isProcessing) {
                        header = ((TabPagerBinding) ClassifyActivity.this.binding()).included;
                        // Entering processing resets the count to 0, shows the exit icon and gives
                        // the left icon a different listener.
                        header.labelText.setText(ClassifyActivity.this.getString(R.string.fm_selected_num, new Object[]{0}));
                        header.leftIcon.setImageResource(R.drawable.fm_ic_exit);
                        header.leftIcon.setOnClickListener(new ClassifyFragmentClearListener(ClassifyActivity.this, 0));
                    } else {
                        header = ((TabPagerBinding) ClassifyActivity.this.binding()).included;
                        TextView labelText = header.labelText;
                        FolderType type = ClassifyActivity.this.folderType;
                        // A null type gives null text, which the TextView shows as empty.
                        labelText.setText(type != null ? type.getName() : null);
                        header.leftIcon.setImageResource(R.drawable.fm_ic_back);
                        header.leftIcon.setOnClickListener(new ClassifyFragmentBackListener(ClassifyActivity.this, 0));
                    }

                    // Swiping is blocked while selecting so the selection stays on one page. The
                    // divider is VISIBLE while selecting and GONE otherwise.
                    ClassifyActivity.bindingOf(ClassifyActivity.this).pager.setUserInputEnabled(!selecting);
                    ClassifyActivity.bindingOf(ClassifyActivity.this).divider.setVisibility(!selecting ? View.GONE : View.VISIBLE);
                    return kotlin.Unit.INSTANCE;
                }
            }
        };
    }

    /**
     * Back first leaves processing on the visible page; only a press outside processing leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        FileOperationFragment fragment = this.currentFragment;

        FileOperationFragment processingFragment;

        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
            throw null;
        } else if (fragment.isProcessing) {
            processingFragment = this.currentFragment;

            if (processingFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
                throw null;
            }

            processingFragment.setProcessing(false);
        } else {
            // The dispatcher runs any registered back callbacks, otherwise the default back
            // handling.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the field is already set for anything the base class runs
        // there.
        this.folderType = (FolderType) getIntent().getSerializableExtra("folderType");
        super.onCreate(savedInstanceState);

        FolderType type = this.folderType;
        String typeName;
        if (type == null || (typeName = type.getType()) == null) {
            typeName = "image";
        }
        // Page 0 lists files of the type with no folder; a missing type or type string means
        // "image".
        this.fragments.add(ClassifyFilesFragment.Companion.newInstance(typeName, null));

        String imageName = getString(R.string.fm_image);
        // Used only when no type came in, so the folder page always gets a non-null type.
        FolderType defaultType = new FolderType(R.drawable.fm_ic_image, imageName, "image");
        FolderType currentType = this.folderType;
        FolderType folderFragmentType = currentType != null ? currentType : defaultType;
        Fragment folderFragment = new ClassifyFolderFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("folderType", folderFragmentType);
        folderFragment.setArguments(arguments);
        this.fragments.add(folderFragment);
        // A recreated screen takes back the pages the system restored; the pager tags each "f" and its position.
        for (int i = 0; i < this.fragments.size(); i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + i);
            if (restored != null) this.fragments.set(i, restored);
        }

        Iterator<Fragment> iterator = this.fragments.iterator();

        while (iterator.hasNext()) {
            // Restored pages replace the new ones before this loop, so the callbacks land on the
            // instances actually shown; each page must be a FileOperationFragment or the cast
            // throws ClassCastException.
            FileOperationFragment page = (FileOperationFragment) iterator.next();
            page.onSelectedCountChanged = this.countCallback;
            page.onProcessingChanged = this.selectionCallback;
        }

        // Matches the pager's first page before any swipe.
        this.currentFragment = (FileOperationFragment) this.fragments.get(0);

        FolderType titleType = this.folderType;
        String title;
        // A missing type or name gives an empty first tab label.
        if (titleType == null || (title = titleType.getName()) == null) {
            title = "";
        }

        this.titles.add(title);
        this.titles.add(this.getString(R.string.fm_albums));

        TabPagerBinding pagerBinding = (TabPagerBinding) this.binding();
        ImageTextItemBinding header = pagerBinding.included;
        TextView labelText = header.labelText;
        FolderType headerType = this.folderType;
        labelText.setText(headerType != null ? headerType.getName() : null);
        header.leftIcon.setOnClickListener(new ClassifyBackOrClearListener(this, 0));
        header.rightIcon.setImageResource(R.drawable.fm_ic_select_all);
        header.rightIcon.setVisibility(View.VISIBLE);
        header.rightIcon.setOnClickListener(new ClassifyFragmentToggleListener(this, 0));
        // getValue creates the adapter here; it must be set before the mediator attaches, since
        // attach throws IllegalStateException on a pager without an adapter.
        pagerBinding.pager.setAdapter((FragmentListAdapter) this.pagerAdapter.getValue());

        // Links the tabs with the pager pages
        TabLayout tabLayout = pagerBinding.tabLayout;
        ViewPager2 pager = pagerBinding.pager;
        ClassifyTabConfigurator configurator = new ClassifyTabConfigurator(this);
        // The autoRefresh flag is true and smoothScroll is true.
        new TabLayoutMediator(tabLayout, pager, true, true, configurator).attach();

        ViewPager2.OnPageChangeCallback pageSelectedCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // position indexes fragments in the adapter's order, so position 1 selects the
                // folder page.
                ClassifyActivity.this.currentFragment = (FileOperationFragment) ClassifyActivity.this.fragments.get(position);
            }
        };
        pager.registerOnPageChangeCallback(pageSelectedCallback);
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_classify, null, false);
        // missingId is set before each lookup, so the exception names the first required view not
        // found; with the tab layout and divider present but no title bar, for example, it names
        // title_bar.
        int missingId = R.id.tab_layout;

        View tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);

        if (tabLayout != null) {
            missingId = R.id.tab_layout_disable;
            View divider = ViewBindings.findChildViewById(rootView, R.id.tab_layout_disable);

            if (divider != null) {
                missingId = R.id.title_bar;
                View included = ViewBindings.findChildViewById(rootView, R.id.title_bar);

                if (included != null) {
                    ImageTextItemBinding includedBinding = ImageTextItemBinding.bind(included);
                    missingId = R.id.viewpager;
                    View pager = ViewBindings.findChildViewById(rootView, R.id.viewpager);

                    if (pager != null) {
                        // The root must be a LinearLayoutCompat and the views a TabLayout and a
                        // ViewPager2, or the casts throw.
                        return new TabPagerBinding((LinearLayoutCompat) rootView, (TabLayout) tabLayout, divider, includedBinding, (ViewPager2) pager);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
