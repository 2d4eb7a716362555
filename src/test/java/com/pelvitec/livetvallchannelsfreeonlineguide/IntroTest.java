/*
 * Follows the host app's first-run and later-run paths from Splash. On a first run, Splash stores
 * "LoadingFirstTime" under "firstclick" and starts the intro, whose two screens lead to the skip
 * screen and then to StartActivity. laterRun fakes a later run by setting that preference. Splash
 * then goes straight to StartActivity when the catalogue is empty; otherwise it shows the house
 * interstitial, whose close button or back key leads to the skip screen. The skip screen lists the
 * apps, goes to the exit design on back and to StartActivity on skip.
 */
package com.pelvitec.livetvallchannelsfreeonlineguide;

import static com.pelvitec.livetvallchannelsfreeonlineguide.Host.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.jallevio.moreapp.InterstitialAdsDesign.D03InterstitialAds;
import com.jallevio.moreapp.SelectDesignActivity;
import com.jallevio.moreapp.utils.CommonArray;
import com.pelvitec.livetvallchannelsfreeonlineguide.Activity.StartActivity;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.Preference;
import com.pelvitec.livetvallchannelsfreeonlineguide.Intro.IntoActivity1;
import com.pelvitec.livetvallchannelsfreeonlineguide.Intro.IntoActivity2;
import com.pelvitec.livetvallchannelsfreeonlineguide.Intro.SkipActivity;
import com.pelvitec.livetvallchannelsfreeonlineguide.Intro.Splash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Before
    @After
    public void reset() {
        Host.reset();
    }

    private static void laterRun() {
        // Marks the app as run before, using the same value a first run writes.
        new Preference(app()).setfirstclick("LoadingFirstTime");
    }

    @Test
    public void firstRunGoesThroughTheIntroToStart() throws Exception {
        open(Splash.class);
        // Five seconds of looper time covers Splash's timer, after which exactly one screen must
        // have been started.
        idleFor(5);
        assertEquals(Collections.singletonList(IntoActivity1.class), started());
        assertEquals("LoadingFirstTime", new Preference(app()).getfirstclick());
        // The value must also be readable straight from the "SharedPreferences" file under key
        // "firstclick", bypassing Preference.
        assertEquals("LoadingFirstTime", app().getSharedPreferences("SharedPreferences", 0).getString("firstclick", ""));

        open(IntoActivity1.class).findViewById(R.id.txtText).performClick();
        assertEquals(IntoActivity2.class, nextScreen());
        open(IntoActivity2.class).findViewById(R.id.txtText).performClick();
        assertEquals(SkipActivity.class, nextScreen());
        open(SkipActivity.class);
        assertEquals(StartActivity.class, nextScreen());
    }

    @Test
    public void laterRunWithEmptyCatalogueReachesStart() throws Exception {
        laterRun();
        open(Splash.class);
        idleFor(5);
        assertEquals(Collections.singletonList(StartActivity.class), started());
    }

    @Test
    public void laterRunWithCatalogueShowsHouseAdThatClosesOrBacksToSkip() throws Exception {
        load(3);
        laterRun();
        open(Splash.class);
        // No ad appears before the timer runs.
        assertNull(ShadowDialog.getLatestDialog());
        idleFor(5);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof D03InterstitialAds && ad.isShowing());
        assertTrue(shows(ad.getWindow().getDecorView(), "App "));
        // Nothing starts while the ad is showing; the next screen waits for it to close.
        assertNull(next());
        ad.findViewById(com.jallevio.moreapp.R.id.imgClose).performClick();
        assertFalse(ad.isShowing());
        assertEquals(SkipActivity.class, nextScreen());

        // A second pass with the same catalogue: this time the back key must close the ad and lead
        // to the same screen.
        open(Splash.class);
        idleFor(5);
        ad = ShadowDialog.getLatestDialog();
        assertNull(next());
        ad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(ad.isShowing());
        assertEquals(SkipActivity.class, nextScreen());
    }

    @Test
    public void skipScreenShowsCatalogueSkipsToStartAndBacksToExitDesign() throws Exception {
        load(3);
        SkipActivity skip = open(SkipActivity.class);
        ViewGroup container = skip.findViewById(R.id.SkipContainer);
        assertTrue(shows(container, "App 2"));
        assertNull(next());
        // After layout, the skip view fills the container's full width.
        assertTrue(container.getWidth() > 0);
        assertEquals(container.getWidth(), container.getChildAt(0).getWidth());

        // Back on the skip screen opens the design chooser for exit design 3.
        skip.onBackPressed();
        assertEquals(SelectDesignActivity.class, nextScreen());
        assertEquals("ExitApp", CommonArray.DesignType);
        assertEquals("3", CommonArray.DesignID);

        skip.findViewById(com.jallevio.moreapp.R.id.txtSkip).performClick();
        assertEquals(StartActivity.class, nextScreen());
        // Skip both starts StartActivity and finishes the skip screen.
        assertTrue(skip.isFinishing());
    }
}
