package com.pelvitec.livetvallchannelsfreeonlineguide;

import static com.pelvitec.livetvallchannelsfreeonlineguide.Host.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.pelvitec.livetvallchannelsfreeonlineguide.Activity.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    @After
    public void reset() {
        Host.reset();
    }

    private static void assertOpens(Activity from, int view, Class<?> screen) throws Exception {
        from.findViewById(view).performClick();
        assertEquals(screen, nextScreen());
    }

    @Test
    public void menuGuidesAndNextOpenTheirScreens() throws Exception {
        FirstActivity first = open(FirstActivity.class);
        assertOpens(first, R.id.Livetv, SecondActivity.class);
        assertOpens(first, R.id.Circle, Circle_Activity.class);
        assertOpens(first, R.id.tufirma, tufirma_Activity.class);
        assertOpens(first, R.id.reporter, reporter_Activity.class);
        assertOpens(first, R.id.Escaner, Escaner_Activity.class);
        assertOpens(first, R.id.Racer, Racer_Activity.class);

        Class<?>[] guides = {Guia1_Activity.class, Guia2_Activity.class, Guia3_Activity.class,
                Guia4_Activity.class, Guia5_Activity.class, Guia6_Activity.class};
        int[] entries = {R.id.Guia1, R.id.Guia2, R.id.Guia3, R.id.Guia4, R.id.Guia5, R.id.Guia6};
        SecondActivity second = open(SecondActivity.class);
        for (int i = 0; i < 6; i++) {
            assertOpens(second, entries[i], guides[i]);
            assertOpens(open(guides[i].asSubclass(Activity.class)), R.id.next, guides[(i + 1) % 6]);
        }
    }

    @Test
    public void backOnContentScreenFinishesAfterStartAppFails() {
        Guia1_Activity guide = open(Guia1_Activity.class);
        guide.onBackPressed();
        assertFalse(guide.isFinishing());
        idle();
        assertTrue(guide.isFinishing());
        assertNull(next());
    }

    @Test
    public void backFinishesEveryContentScreenWhenTheLoadedAdIsNotDisplayed() {
        com.startapp.android.publish.adsCommon.StartAppAd.testFill = true;
        com.startapp.android.publish.adsCommon.StartAppAd.testDisplayFails = true;
        Class<?>[] screens = {FirstActivity.class, SecondActivity.class, Circle_Activity.class, tufirma_Activity.class,
                reporter_Activity.class, Escaner_Activity.class, Racer_Activity.class, Guia1_Activity.class};
        for (Class<?> screen : screens) {
            Activity activity = open(screen.asSubclass(Activity.class));
            activity.onBackPressed();
            idle();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
