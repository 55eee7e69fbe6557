/*
 * Robolectric tests of HomeActivity's navigation: the fragment each drawer item puts in the frame
 * and the title it sets, how the service tabs and drawer stay in step, how back closes the drawer
 * before the screen, how a recreated activity keeps a single home fragment, and that each link
 * page shows only well-formed http or https links. open builds a fresh resumed activity before
 * each test, and choose drives the drawer menu as a tap would.
 */
package com.gardanix.ncc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardanix.ncc.main.fragment.ContactusFragment;
import com.gardanix.ncc.main.fragment.DownloafFragment;
import com.gardanix.ncc.main.fragment.GalleryFragment;
import com.gardanix.ncc.main.fragment.InfoFragment;
import com.gardanix.ncc.main.fragment.NCCEventFragment;
import com.gardanix.ncc.main.fragment.NCCHomeFragment;
import com.gardanix.ncc.main.fragment.NCCSongFragment;
import com.gardanix.ncc.main.fragment.PdfFragment;
import com.gardanix.ncc.main.fragment.RanksFragment;
import com.gardanix.ncc.main.fragment.YoutupeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity home;
    private NavigationView nav;

    @Before
    public void open() {
        home = Robolectric.setupActivity(HomeActivity.class);
        nav = (NavigationView) home.findViewById(R.id.nav_view);
    }

    private Fragment choose(int itemId) {
        // performIdentifierAction runs the item's selection handler; idling the main looper lets
        // the fragment transaction it starts commit before the frame is read.
        nav.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    @Test
    public void opensOnArmyTabAndEachDrawerItemSwapsScreenAndTitle() {
        // The first screen is the service tabs on Army, tab 0.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof NCCHomeFragment);
        assertEquals(0, ((TabLayout) home.findViewById(R.id.tab_layout)).getSelectedTabPosition());

        // Each row gives the drawer item, the fragment it must show and the exact title; the
        // Cadet’s Corner title includes its trailing space.
        Object[][] items = {
                {R.id.nav_ncc, NCCEventFragment.class, "NCC Event"},
                {R.id.nav_army, NCCHomeFragment.class, "Army Event"},
                {R.id.nav_navy, NCCHomeFragment.class, "Navy Event"},
                {R.id.nav_airforce, NCCHomeFragment.class, "Airforce Event"},
                {R.id.nav_youtube, YoutupeFragment.class, "YouTube"},
                {R.id.nav_gallery, GalleryFragment.class, "Gallery"},
                {R.id.nav_Ranks, RanksFragment.class, "Cadet’s Corner "},
                {R.id.nav_Song, NCCSongFragment.class, "NCC Song"},
                {R.id.nav_aboutus, InfoFragment.class, "About NCC"},
                {R.id.nav_contactus, ContactusFragment.class, "Contact NCC"},
                {R.id.nav_download, DownloafFragment.class, "Download"},
                {R.id.nav_pdf, PdfFragment.class, "PDF"},
        };
        for (Object[] item : items) {
            // Army, Navy and Airforce all expect NCCHomeFragment and are told apart here only by
            // title.
            assertEquals(item[1], choose((Integer) item[0]).getClass());
            assertEquals(item[2], home.getTitle().toString());
        }
        // Navy and Airforce open the service tabs on their own tab.
        choose(R.id.nav_navy);
        assertEquals(1, ((TabLayout) home.findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void backClosesAnOpenDrawerAndKeepsTheScreen() {
        // Not made visible, so the drawer opens and closes at once, without its slide.
        home = Robolectric.buildActivity(HomeActivity.class).create().start().resume().get();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        // The first back only closes the drawer; the second, with nothing open, finishes the
        // activity.
        home.onBackPressed();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void recreatedOrReturnedToDashboardShowsOneWorkingHomeScreen() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // recreate destroys and rebuilds the activity from saved state, where restored fragments
        // sit beside any the new activity adds; exactly one NCCHomeFragment must remain.
        controller.recreate();
        home = controller.get();
        // nav is looked up again because the recreated activity has new views.
        nav = (NavigationView) home.findViewById(R.id.nav_view);
        int homes = 0;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NCCHomeFragment) homes++;
        }
        assertEquals(1, homes);
        // Back from another screen rebuilds the service tabs: the Army page must show again.
        choose(R.id.nav_youtube);
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        View army = home.findViewById(R.id.armyRView);
        // isShown on the list's parent checks that the whole page is on screen, not just that the
        // RecyclerView exists.
        assertTrue(army != null && ((View) army.getParent()).isShown());
    }

    @Test
    public void choosingATabChecksItsDrawerItemAndSetsTheTitle() {
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting tab 1, Navy, must check drawer item index 2 and set the Navy title.
        assertTrue(nav.getMenu().getItem(2).isChecked());
        assertEquals("Navy Event", home.getTitle().toString());
    }

    /** The URL of every link on the page, each of which must show its own address. */
    private List<String> links(Fragment page) {
        List<String> urls = new ArrayList<>();
        // Each link page must hold its links as TextViews directly inside the first child of its
        // root view.
        ViewGroup rows = (ViewGroup) ((ViewGroup) page.getView()).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            CharSequence text = ((TextView) rows.getChildAt(i)).getText();
            // Html.fromHtml turns each anchor into a URLSpan; exactly one per row means one link
            // per line.
            URLSpan[] spans = ((Spanned) text).getSpans(0, text.length(), URLSpan.class);
            assertEquals(1, spans.length);
            assertEquals(text.toString().trim(), spans[0].getURL());
            // Only http and https pass the scheme check; a relative or mailto link would fail.
            assertTrue(Uri.parse(spans[0].getURL()).getScheme().matches("https?"));
            urls.add(spans[0].getURL());
        }
        return urls;
    }

    @Test
    public void linkPagesShowTheirLinks() {
        // Counts are the link rows on Ranks, About NCC and Download; Contact and Song each have
        // one, checked by exact URL.
        assertEquals(10, links(choose(R.id.nav_Ranks)).size());
        assertEquals(8, links(choose(R.id.nav_aboutus)).size());
        assertEquals(9, links(choose(R.id.nav_download)).size());
        assertEquals(List.of("http://nccindia.nic.in"), links(choose(R.id.nav_contactus)));
        assertEquals(List.of("http://nccindia.nic.in/en/history-ncc-song-0"), links(choose(R.id.nav_Song)));
    }
}
