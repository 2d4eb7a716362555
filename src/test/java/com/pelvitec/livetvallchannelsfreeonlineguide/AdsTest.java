/*
 * Checks the host app's ad fallbacks. With every ad network set to fail, FirstActivity shows the
 * library's house interstitial only when the catalogue has apps, and the native and banner slots
 * fill with catalogue views. With both interstitial networks set to fill, their loaded flags are
 * set on the skip screen. StartActivity then clears one flag and FirstActivity the other.
 * Host.reset runs before and after each test so static flags and fill switches never carry over.
 */
package com.pelvitec.livetvallchannelsfreeonlineguide;

import static com.pelvitec.livetvallchannelsfreeonlineguide.Host.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.LinearLayout;

import com.jallevio.moreapp.InterstitialAdsDesign.D03InterstitialAds;
import com.pelvitec.livetvallchannelsfreeonlineguide.Activity.FirstActivity;
import com.pelvitec.livetvallchannelsfreeonlineguide.Activity.StartActivity;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.CommonClass;
import com.pelvitec.livetvallchannelsfreeonlineguide.Intro.SkipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    @After
    public void reset() {
        Host.reset();
    }

    @Test
    public void failingNetworksEndInHouseAdOnlyWithCatalogue() {
        open(FirstActivity.class);
        // An empty catalogue gives no dialog at all, not an empty house ad.
        assertNull(ShadowDialog.getLatestDialog());

        load(3);
        open(FirstActivity.class);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof D03InterstitialAds && ad.isShowing());
        assertTrue(shows(ad.getWindow().getDecorView(), "App "));
    }

    @Test
    public void filledNetworksShowByScreenParityAndClearTheirFlags() {
        load(3);
        com.facebook.ads.InterstitialAd.testFill = true;
        com.google.android.gms.ads.InterstitialAd.testFill = true;
        open(SkipActivity.class);
        // Both networks have reported a load by the time the skip screen is built.
        assertTrue(CommonClass.AdLoadfbadFlag && CommonClass.AdLoadamFlag);

        open(StartActivity.class);
        // StartActivity first shows a progress dialog. Two seconds of looper time later it has
        // cleared only the first network's flag.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        idleFor(2);
        assertFalse(CommonClass.AdLoadfbadFlag);
        assertTrue(CommonClass.AdLoadamFlag);

        open(FirstActivity.class);
        // FirstActivity clears the second network's flag.
        assertFalse(CommonClass.AdLoadamFlag);
        // No shown dialog is the house interstitial while a network ad is loaded.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof D03InterstitialAds);
        }
    }

    @Test
    public void nativeAndBannerSlotsFallBackToCatalogueViews() {
        load(3);
        LinearLayout nativeSlot = open(StartActivity.class).findViewById(R.id.ll_fb_nativeAd);
        assertEquals(1, nativeSlot.getChildCount());
        // The native slot gets one catalogue view with a name and a description; the banner slot
        // gets a name only.
        assertTrue(shows(nativeSlot, "App ") && shows(nativeSlot, "About app"));

        LinearLayout bannerSlot = open(FirstActivity.class).findViewById(R.id.ll_nativeAd);
        assertEquals(1, bannerSlot.getChildCount());
        assertTrue(shows(bannerSlot, "App ") && !shows(bannerSlot, "About app"));
    }
}
