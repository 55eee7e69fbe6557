/*
 * Robolectric tests of the screens that fetch lists from the server: the four event lists and the
 * YouTube, gallery and PDF lists. Each test serves JSON bodies for API paths, opens HomeActivity
 * directly or through a drawer item, waits for the asynchronous answer to fill a RecyclerView,
 * then checks row texts, icons and the intent a tap starts. Other tests cover offline, empty,
 * failed and reloaded cases, where the noNetwork and noData panels and the loading dialog must end
 * up right.
 */
package com.gardanix.ncc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardanix.ncc.main.application.GlobalObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest extends ServerTest {

    private HomeActivity home;

    /**
     * Builds one event JSON object with the EventPojo field names; the date is fixed and eventdesc
     * is "About " plus the name, so rows can be checked against both.
     */
    private static String event(String name, String type, String file) {
        return "{\"eventname\":\"" + name + "\",\"effectivedate\":\"2026-01-01\",\"eventdesc\":\"About "
                + name + "\",\"type\":\"" + type + "\",\"eventimg\":\"" + file + "\"}";
    }

    private void open(int drawerItem) {
        home = Robolectric.setupActivity(HomeActivity.class);
        // 0 means staying on the default screen, the Army tab, without touching the drawer.
        if (drawerItem != 0) {
            choose(drawerItem);
        }
    }

    private void choose(int drawerItem) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(drawerItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView rows(int listId, int count) throws InterruptedException {
        RecyclerView list = (RecyclerView) home.findViewById(listId);
        // The list fills only after the network answer, so the test waits for an adapter and
        // exactly count laid-out rows.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == count);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private View panel(int listId, int panelId) {
        // The noData and noNetwork panels are searched for within the list's parent, the page that
        // holds them.
        return ((View) home.findViewById(listId).getParent()).findViewById(panelId);
    }

    private Intent tap(View row) {
        row.performClick();
        // Returns null when the tap started no activity.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachEventListShowsItsOwnServedEvents() throws Exception {
        serve("api/ncc/get_eventlist/army", "[" + event("Army camp", "img", "a.png") + "]");
        serve("api/ncc/get_eventlist/navy", "[" + event("Regatta", "img", "n.png") + "]");
        serve("api/ncc/get_eventlist/airforce", "[" + event("Gliding", "img", "g.png") + "]");
        serve("api/ncc/get_eventlist/ncc", "[" + event("Parade", "img", "p.png") + "]");
        // Army is the default tab, so its list needs no selection.
        open(0);
        assertEquals("Army camp", text(rows(R.id.armyRView, 1).getChildAt(0), R.id.title));
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        assertEquals("Regatta", text(rows(R.id.navyRView, 1).getChildAt(0), R.id.title));
        tabs.getTabAt(2).select();
        assertEquals("Gliding", text(rows(R.id.airforceRView, 1).getChildAt(0), R.id.title));
        // The NCC list is a separate drawer screen, not a tab.
        choose(R.id.nav_ncc);
        assertEquals("Parade", text(rows(R.id.nccRView, 1).getChildAt(0), R.id.title));
    }

    @Test
    public void eventRowsShowTheirTypeAndDocumentsOpenInTheDocsViewer() throws Exception {
        // Types pdf, doc and ppt each get their own icon; any other value, here img, counts as an
        // image.
        serve("api/ncc/get_eventlist/army", "[" + event("Orders", "pdf", "o.pdf") + "," + event("Form", "doc", "f.doc")
                + "," + event("Slides", "ppt", "s.ppt") + "," + event("Camp", "img", "c.png") + "]");
        open(0);
        RecyclerView list = rows(R.id.armyRView, 4);
        int[] icons = {R.drawable.pdf_ico, R.drawable.doc_icon, R.drawable.ppt_icon, R.drawable.eventtab_icon};
        for (int i = 0; i < 4; i++) {
            ImageView ico = (ImageView) list.getChildAt(i).findViewById(R.id.ico);
            assertEquals(icons[i], shadowOf(ico.getDrawable()).getCreatedFromResId());
            // The event picture shows only for the image row, i == 3; document rows hide it.
            assertEquals(i < 3 ? View.GONE : View.VISIBLE, list.getChildAt(i).findViewById(R.id.img).getVisibility());
        }
        assertEquals("About Orders", text(list.getChildAt(0), R.id.desc));
        assertEquals("2026-01-01", text(list.getChildAt(0), R.id.date));

        Intent viewer = tap(list.getChildAt(2));
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("docs.google.com", viewer.getData().getHost());
        // The viewer link wraps the file URL, here BASE_URL + "uploads/img/" + "s.ppt".
        assertEquals("http://localhost:8080/uploads/img/s.ppt", viewer.getData().getQueryParameter("url"));
        // Tapping an image event starts no activity.
        assertNull(tap(list.getChildAt(3)));
    }

    @Test
    public void offlineListsShowTheNoNetworkPanelAndSendNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, isOnline gets null and returns false, so each list shows
        // noNetwork instead of requesting.
        shadowOf(cm).setActiveNetworkInfo(null);
        open(0);
        assertEquals(View.VISIBLE, panel(R.id.armyRView, R.id.noNetwork).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.armyRView).getVisibility());
        open(R.id.nav_gallery);
        assertEquals(View.VISIBLE, panel(R.id.GItemLView, R.id.noNetwork).getVisibility());
        // Zero requests proves the offline check runs before any call is sent.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void missingListsShowNoDataAndNccTreatsAnEmptyListAsNoData() throws Exception {
        // Before any body is served, army and YouTube must still end on noData.
        open(0);
        waitFor(() -> panel(R.id.armyRView, R.id.noData).getVisibility() == View.VISIBLE);
        open(R.id.nav_youtube);
        waitFor(() -> panel(R.id.youtubeview, R.id.noData).getVisibility() == View.VISIBLE);

        serve("api/ncc/get_eventlist/army", "[]");
        serve("api/ncc/get_eventlist/ncc", "[]");
        open(0);
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.armyRView)).getAdapter() != null);
        // An empty army list still gets an adapter and keeps noData hidden, unlike NCC below.
        assertEquals(View.GONE, panel(R.id.armyRView, R.id.noData).getVisibility());
        open(R.id.nav_ncc);
        waitFor(() -> panel(R.id.nccRView, R.id.noData).getVisibility() == View.VISIBLE);
    }

    private static boolean noSpinnerShows() {
        // Any dialog still showing is treated as the loading spinner.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) return false;
        }
        return true;
    }

    @Test
    public void failedRequestsCloseTheSpinnerAndShowNoData() throws Exception {
        // With the server down every request fails, so each screen must hide its spinner and show
        // noData.
        server.shutdown();
        open(0);
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tab_layout);
        // The first value is a tab index, 0 to 2, or a drawer item id; resource ids are far above
        // 2, which is how item < 3 tells them apart.
        int[][] screens = {{0, R.id.armyRView}, {1, R.id.navyRView}, {2, R.id.airforceRView},
                {R.id.nav_ncc, R.id.nccRView}, {R.id.nav_youtube, R.id.youtubeview},
                {R.id.nav_gallery, R.id.GItemLView}, {R.id.nav_pdf, R.id.card_recycler_view}};
        for (int[] screen : screens) {
            int item = screen[0];
            if (item < 3) tabs.getTabAt(item).select(); else choose(item);
            waitFor(() -> panel(screen[1], R.id.noData).getVisibility() == View.VISIBLE);
            assertTrue(noSpinnerShows());
        }
    }

    @Test
    public void showingAPageAgainWhileItLoadsLeavesNoSpinnerAndHidingItLoadsNothing() throws Exception {
        serve("api/ncc/get_eventlist/army", "[" + event("Army camp", "img", "a.png") + "]");
        // The latch is counted down only after the tab round trip, so the army load is still
        // pending when its page is shown again.
        answersHeld = new CountDownLatch(1);
        open(0);
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        answersHeld.countDown();
        rows(R.id.armyRView, 1);
        waitFor(ListScreensTest::noSpinnerShows);
        int[] items = {R.id.nav_ncc, R.id.nav_youtube, R.id.nav_pdf};
        for (int item : items) {
            answersHeld = new CountDownLatch(1);
            choose(item);
            Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.frame);
            // Marking the page visible again while its load is held must not leave a second
            // spinner open.
            page.setUserVisibleHint(true);
            answersHeld.countDown();
            waitFor(ListScreensTest::noSpinnerShows);
            int requests = server.getRequestCount();
            // Hiding the page afterwards must not send another request: the counts before and
            // after must match.
            page.setUserVisibleHint(false);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(requests, server.getRequestCount());
        }
    }

    @Test
    public void videoRowsOpenTheirUrl() throws Exception {
        serve("api/ncc/get_youtubelist", "[{\"youtubename\":\"Parade\",\"effectivedate\":\"2026-11-22\","
                + "\"imagepath\":\"p.png\",\"youtubeurl\":\"https://www.youtube.com/watch?v=parade\"}]");
        open(R.id.nav_youtube);
        View row = rows(R.id.youtubeview, 1).getChildAt(0);
        assertEquals("Parade", text(row, R.id.youName));
        assertEquals("2026-11-22", text(row, R.id.effectivedate));
        Intent video = tap(row);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // The intent's data is the youtubeurl exactly as served.
        assertEquals("https://www.youtube.com/watch?v=parade", video.getDataString());
    }

    @Test
    public void galleryRowHandsItsGalleryOnAndOpensItsImages() throws Exception {
        serve("api/ncc/get_gallerylist", "[{\"id\":1,\"galleryname\":\"Camp\",\"effectivedate\":\"2026-01-26\","
                + "\"imageslist\":[{\"id\":1,\"galleryid\":1,\"gallerypath\":\"c1.png\",\"title\":\"One\"}]}]");
        open(R.id.nav_gallery);
        View row = rows(R.id.GItemLView, 1).getChildAt(0);
        assertEquals("Camp", text(row, R.id.galleryItemName));
        Intent images = tap(row);
        assertEquals(GalleryImageActivity.class.getName(), images.getComponent().getClassName());
        GlobalObject app = (GlobalObject) RuntimeEnvironment.getApplication();
        // The tapped row's gallery is handed over through GlobalObject, with the JSON imageslist
        // returned by getGalleryimage.
        assertEquals("c1.png", app.getGallery().getGalleryimage().get(0).getGallerypath());
    }

    @Test
    public void pdfRowsShowTheirNameAndOpenTheirUrl() throws Exception {
        serve("api/ncc/get_pdflist", "[{\"id\":1,\"pdfname\":\"Syllabus\",\"pdfURL\":\"http://localhost:8080/s.pdf\"},"
                + "{\"id\":2,\"pdfname\":\"Orders\",\"pdfURL\":\"http://localhost:8080/o.pdf\"}]");
        open(R.id.nav_pdf);
        RecyclerView list = rows(R.id.card_recycler_view, 2);
        // Checking the second row means a mix-up between positions would show.
        assertEquals("Orders", text(list.getChildAt(1), R.id.pdfName));
        Intent pdf = tap(list.getChildAt(1));
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        // pdfURL is used as the intent data unchanged.
        assertEquals("http://localhost:8080/o.pdf", pdf.getDataString());
    }
}
