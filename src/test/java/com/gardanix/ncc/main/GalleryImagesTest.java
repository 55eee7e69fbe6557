/*
 * Robolectric tests of the gallery screens against the shared test server. They cover the grid
 * activity built from the gallery held in the application object, the full-screen activity that
 * shows a cached image or downloads and caches it, and the Download Image dialog that saves it to
 * Pictures. Helpers start each screen the way the app does, and prepare runs before each test so
 * the image folder exists and holds no fresh.png.
 */
package com.gardanix.ncc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardanix.ncc.main.application.GlobalObject;
import com.gardanix.ncc.main.pojo.GalleryImagesPojo;
import com.gardanix.ncc.main.pojo.GalleryPojo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GalleryImagesTest extends ServerTest {

    /**
     * The app's private image cache folder under Robolectric; full-screen tests read and write
     * images here by name.
     */
    private static final File IMAGE_DIR = new File("/data/data/com.gardanix.ncc.main/imageDir");
    /**
     * Real PNG bytes from the stub server files, used both as served bodies and as pre-cached
     * images so a bitmap can decode.
     */
    private byte[] png;

    @Before
    public void prepare() throws Exception {
        IMAGE_DIR.mkdirs();
        // Removing fresh.png makes the fresh-image test take the download path instead of finding
        // a copy left by an earlier run.
        new File(IMAGE_DIR, "fresh.png").delete();
        png = Files.readAllBytes(Paths.get("stubs/server/uploads/galleryimage/rdc1.png"));
    }

    /**
     * Stores the gallery in GlobalObject before starting the activity, since GalleryImageActivity
     * shows its title and images from there; the two steps cannot be swapped.
     */
    private static GalleryImageActivity showGallery(GalleryImagesPojo... images) {
        ((GlobalObject) RuntimeEnvironment.getApplication())
                .setGallery(new GalleryPojo(1, "Camp", "2026-01-26", "1", new ArrayList<>(List.of(images))));
        return Robolectric.setupActivity(GalleryImageActivity.class);
    }

    private static FullScreenImageActivity showFullScreen(String name) {
        // The same three extras a grid tap sends, as the first test checks, with imgPath pointing
        // into IMAGE_DIR.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenImageActivity.class)
                .putExtra("imgPath", new File(IMAGE_DIR, name).getPath())
                .putExtra("Galleryname", "Camp")
                .putExtra("imgName", name);
        return Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
    }

    private static File downloadSaves(Activity activity, String name) {
        activity.findViewById(R.id.downBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Download Image", shadowOf(dialog).getTitle().toString());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A device has this folder; Robolectric's external storage starts empty.
        pictures.mkdirs();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper's queued tasks lets the save finish before the caller checks for
        // the file.
        shadowOf(Looper.getMainLooper()).idle();
        return new File(pictures, name);
    }

    @Test
    public void galleryShowsItsImagesAndTapOpensOneFullScreen() throws Exception {
        serve("uploads/galleryimage/a.png", png);
        GalleryImageActivity activity = showGallery(new GalleryImagesPojo(1, 1, "a.png", "A"),
                new GalleryImagesPojo(2, 1, "b.png", "B"));
        assertEquals("Camp", ((TextView) activity.findViewById(R.id.titlext)).getText().toString());
        GridView grid = (GridView) activity.findViewById(R.id.galleryView);
        assertEquals(2, grid.getChildCount());
        // Picasso loads off the main thread, so the test waits until both cells have asked; b.png
        // is not served but its request still counts.
        waitFor(() -> server.getRequestCount() == 2);
        // Compared as sets because the two fetches can arrive in either order.
        assertEquals(Set.of("/uploads/galleryimage/a.png", "/uploads/galleryimage/b.png"),
                Set.of(server.takeRequest().getPath(), server.takeRequest().getPath()));

        // Tapping position 1 must pass b.png, the second image, both as imgName and as the file
        // name in imgPath.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(new File(IMAGE_DIR, "b.png").getPath(), full.getStringExtra("imgPath"));
        assertEquals("Camp", full.getStringExtra("Galleryname"));
        assertEquals("b.png", full.getStringExtra("imgName"));
    }

    @Test
    public void galleryWithImagesSerializesWhole() throws Exception {
        GalleryPojo gallery = new GalleryPojo(1, "Camp", "2026-01-26", "1",
                new ArrayList<>(List.of(new GalleryImagesPojo(1, 1, "a.png", "A"))));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(gallery);
        GalleryPojo copy = (GalleryPojo) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // The image list must come back through Java serialization with its entries intact.
        assertEquals("a.png", copy.getGalleryimage().get(0).getGallerypath());
    }

    @Test
    public void emptyGalleryShowsNoData() {
        GalleryImageActivity activity = showGallery();
        // With no images the noData panel replaces the grid.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noData).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.galleryView).getVisibility());
    }

    @Test
    public void backButtonsCloseTheImageScreens() throws Exception {
        // Pre-caching lets the full-screen screen open without the network.
        Files.write(new File(IMAGE_DIR, "cached.png").toPath(), png);
        Activity[] screens = {showGallery(), showFullScreen("cached.png")};
        for (Activity screen : screens) {
            screen.findViewById(R.id.backBtn).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void cachedImageIsShownAndSavedToPictures() throws Exception {
        Files.write(new File(IMAGE_DIR, "cached.png").toPath(), png);
        FullScreenImageActivity activity = showFullScreen("cached.png");
        assertEquals("Camp", ((TextView) activity.findViewById(R.id.titlext)).getText().toString());
        ImageView image = (ImageView) activity.findViewById(R.id.fullScreenImageView);
        // A BitmapDrawable holding a bitmap shows the cached PNG was decoded and set.
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        assertTrue(downloadSaves(activity, "cached.png").isFile());
        // No request at all: a cached image is read from IMAGE_DIR only.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void freshImageIsDownloadedCachedAndSaved() throws Exception {
        serve("uploads/galleryimage/fresh.png", png);
        FullScreenImageActivity activity = showFullScreen("fresh.png");
        System.gc(); // the download must survive a collection while it runs
        File cached = new File(IMAGE_DIR, "fresh.png");
        // The cache file appearing marks the download as done.
        waitFor(cached::isFile);
        // Idling two seconds of main-looper time runs delayed UI work the download posted before
        // saving is tried.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("/uploads/galleryimage/fresh.png", server.takeRequest().getPath());
        File saved = downloadSaves(activity, "fresh.png");
        assertTrue(saved.isFile());
        // A non-empty copy shows the saved file holds the downloaded bytes, not merely that it was
        // created.
        assertFalse(saved.length() == 0);
    }
}
