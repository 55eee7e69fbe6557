/*
 * Supplies the home screen's pager with a new fragment for each requested page: army at position
 * 0, navy at 1 and air force at 2. The page count is whatever was passed to the constructor,
 * separate from the three positions handled in getItem.
 */
package com.gardanix.ncc.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.gardanix.ncc.main.fragment.AirforceFragment;
import com.gardanix.ncc.main.fragment.ArmyFragment;
import com.gardanix.ncc.main.fragment.NavyFragment;

public class HomePageViewerAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;

    public HomePageViewerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new ArmyFragment();
            case 1:
                return new NavyFragment();
            case 2:
                return new AirforceFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
