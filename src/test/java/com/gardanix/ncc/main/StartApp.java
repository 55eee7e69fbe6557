package com.gardanix.ncc.main;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host as Android would: MainActivity, a tap, then the dashboard, whose Army
 * tab loads from the server at mainUrl (the stand-in in stubs/). Prints what the screens show.
 * Run by the README's start command; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Launch screen: " + ((TextView) main.findViewById(R.id.nationtxt)).getText()
                + " / " + ((TextView) main.findViewById(R.id.unitytxt)).getText());
        main.findViewById(R.id.mainLayout).performClick();
        // Robolectric does not launch started activities itself, so the dashboard is built from
        // the intent the tap recorded.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.armyRView);
        // Waits until the Army list has loaded from the server and shows at least one row.
        ServerTest.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        System.out.println("Dashboard: " + home.getTitle());
        // Counts only rows laid out on screen, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  Army event: " + ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
        }
    }
}
