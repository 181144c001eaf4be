/*
 * TabLayoutMediator calls onConfigureTab once per page as it builds the tabs, and this sets each
 * tab's text from the activity's titles at that page's index.
 */
package app.ui.listener;

import androidx.annotation.NonNull;

import com.galtavel.filemanager.cleaner.activity.ClassifyActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Titles the tabs of ClassifyActivity from its titles list, page by page.
 */
public final class ClassifyTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final ClassifyActivity activity;

    public ClassifyTabConfigurator(ClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // titles needs one entry per page, read in page order: page 0 gets titles.get(0), page 1
        // gets titles.get(1).
        tab.setText(activity.titles.get(position));
    }
}
