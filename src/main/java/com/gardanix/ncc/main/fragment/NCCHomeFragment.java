/*
 * Hosts a pager with three tabs and keeps the tabs and pages in step both ways: swipes move the
 * selected tab through TabLayoutOnPageChangeListener, and tab taps move the pager through the
 * selection listener. Selecting a tab also checks the matching item in the host activity's
 * navigation drawer and sets the activity title. The starting tab comes from the "tab_value"
 * argument, which is read after the listener is attached so the same handler can run for it.
 */
package com.gardanix.ncc.main.fragment;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardanix.ncc.main.HomeActivity;
import com.gardanix.ncc.main.R;
import com.gardanix.ncc.main.adapter.HomePageViewerAdapter;

public class NCCHomeFragment extends Fragment {

    /**
     * The host activity's drawer, assigned only when the host is a HomeActivity; the tab selection
     * handler reads it.
     */
    NavigationView nView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.activity_home, container, false);


        final TabLayout tabLayout = (TabLayout)v.findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.army_icon));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.navu_icon));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.air_force));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        if (getActivity() instanceof HomeActivity) {
            nView=((HomeActivity)getActivity()).navigationView;
        }

        final ViewPager viewPager = (ViewPager)v. findViewById(R.id.pager);
        // The adapter receives the tab count, three here, and its pages are managed by this
        // fragment's child fragment manager.
        final HomePageViewerAdapter adapter = new HomePageViewerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                viewPager.setCurrentItem(tab.getPosition());
                // The drawer index is one past the tab position: position 2 checks menu item 3 and
                // sets the title "Airforce Event".
                switch (tab.getPosition()){
                    case 0:
                        nView.getMenu().getItem(1).setChecked(true);
                        getActivity().setTitle("Army Event");
                        break;
                    case 1:
                        nView.getMenu().getItem(2).setChecked(true);
                        getActivity().setTitle("Navy Event");
                        break;
                    case 2:
                        nView.getMenu().getItem(3).setChecked(true);
                        getActivity().setTitle("Airforce Event");
                        break;
                }
                Log.i("selected Tab",String.valueOf(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        String tabvalue= getArguments().getString("tab_value");
        TabLayout.Tab tab =null;
        // "ncc" and "army" both select the first tab, while "navy" and "airforce" select the
        // second and third.
        switch (tabvalue) {
            case "ncc":
                tab = tabLayout.getTabAt(0);
                break;

            case "army":
                tab = tabLayout.getTabAt(0);
                break;
            case "navy":
                tab = tabLayout.getTabAt(1);
                break;
            case "airforce":
                tab = tabLayout.getTabAt(2);
                break;

        }
        tab.select();
        return v;

    }
}
