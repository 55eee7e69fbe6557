package com.gardanix.ncc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void textsBlinkAndTapOpensDashboard() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View unity = activity.findViewById(R.id.unitytxt);
        View nation = activity.findViewById(R.id.nationtxt);
        assertSame(unity.getAnimation(), nation.getAnimation());
        assertEquals(android.view.animation.Animation.INFINITE, unity.getAnimation().getRepeatCount());

        activity.findViewById(R.id.mainLayout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
