/*
 * Robolectric tests of the two launch screens: each checks the text animations the screen starts
 * and that tapping its root layout starts HomeActivity.
 */
package com.gardanix.ncc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchScreensTest {

    private static void assertTapOpensDashboard(Activity activity, int layoutId) {
        activity.findViewById(layoutId).performClick();
        // getNextStartedActivity reads the intent the tap started; if none started it returns null
        // and the check fails with a NullPointerException rather than an assertion.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchTextsBlinkAndTapOpensDashboard() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View unity = activity.findViewById(R.id.unitytxt);
        // assertSame checks both texts share one Animation object, so they blink together.
        assertSame(unity.getAnimation(), activity.findViewById(R.id.nationtxt).getAnimation());
        assertEquals(Animation.INFINITE, unity.getAnimation().getRepeatCount());
        assertTapOpensDashboard(activity, R.id.mainLayout);
    }

    @Test
    public void detailsLinesAnimateAndTapOpensDashboard() {
        // Only create() runs, so the animations must already be set by onCreate.
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class).create().get();
        Animation blink = activity.findViewById(R.id.txt1).getAnimation();
        Animation slide = activity.findViewById(R.id.txt2).getAnimation();
        // txt1 and txt5 share the blink, txt2 and txt6 the slide.
        assertSame(blink, activity.findViewById(R.id.txt5).getAnimation());
        assertSame(slide, activity.findViewById(R.id.txt6).getAnimation());
        assertEquals(Animation.INFINITE, blink.getRepeatCount());
        assertTapOpensDashboard(activity, R.id.mainLiLayout);
    }
}
