package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages a list of fragments held by reference.
 */
public final class FragmentListAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public FragmentListAdapter(List<? extends Fragment> fragments, FragmentActivity activity) {
        super(activity);
        this.fragments = (List<Fragment>) fragments;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance at position, not a new one. Page order is list order.
        return this.fragments.get(position);
    }
}
