package com.pelvitec.livetvallchannelsfreeonlineguide;

import static com.pelvitec.livetvallchannelsfreeonlineguide.Host.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.jallevio.moreapp.SelectDesignActivity;
import com.jallevio.moreapp.utils.CommonArray;
import com.pelvitec.livetvallchannelsfreeonlineguide.Activity.FirstActivity;
import com.pelvitec.livetvallchannelsfreeonlineguide.Activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private static final String STORE_ID = "com.pelvitec.livetvallchannelsfreeonlineguide";

    @Before
    @After
    public void reset() {
        Host.reset();
    }

    @Test
    public void buttonsWithCatalogue() throws Exception {
        load(3);
        StartActivity start = open(StartActivity.class);

        click(start, "Start");
        assertEquals(FirstActivity.class, nextScreen());

        click(start, "Share");
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + STORE_ID));

        click(start, "Rate us");
        Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + STORE_ID, rate.getDataString());

        click(start, "More apps");
        assertEquals(SelectDesignActivity.class, nextScreen());
        assertEquals("MoreApps", CommonArray.DesignType);
        assertEquals("02", CommonArray.DesignID);

        start.onBackPressed();
        assertEquals(SelectDesignActivity.class, nextScreen());
        assertEquals("ExitApp", CommonArray.DesignType);
        assertEquals("03", CommonArray.DesignID);
        assertFalse(start.isFinishing());
    }

    @Test
    public void moreAppsAndBackWithoutCatalogue() {
        StartActivity start = open(StartActivity.class);

        click(start, "More apps");
        assertNull(next());
        assertEquals("Check Your Internet Connection...", ShadowToast.getTextOfLatestToast());

        start.onBackPressed();
        assertNull(next());
        assertTrue(start.isFinishing());
    }
}
