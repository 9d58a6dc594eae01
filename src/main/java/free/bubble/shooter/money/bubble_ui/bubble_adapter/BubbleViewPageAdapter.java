/*
 * Serves a ViewPager from two parallel lists: fragments give the pages and titles give the tab
 * labels at the same index. getCount follows the fragments list only, so titles needs at least as
 * many entries, or getPageTitle throws IndexOutOfBoundsException.
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class BubbleViewPageAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public BubbleViewPageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
