package com.pelvitec.livetvallchannelsfreeonlineguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jallevio.moreapp.TestCatalogue;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.CommonClass;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** The host's part for the app's tests: catalogue and statics reset, main looper, started screens. Not a test. */
final class Host {
    private Host() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** An empty catalogue, the app's flags cleared and every ad stand-in failing: each test's @Before and @After. */
    static void reset() {
        TestCatalogue.reset(app());
        CommonClass.AdLoadFlag = CommonClass.AdLoadfbadFlag = CommonClass.AdLoadamFlag = false;
        CommonClass.AdLoadStartappFlag = CommonClass.FbNativeDialog = CommonClass.DiamissFlag = false;
        CommonClass.SkipDataAvailable = CommonClass.skipActivityAvailable = false;
        CommonClass.adCheckingFlag = 0;
        com.facebook.ads.InterstitialAd.testFill = false;
        com.facebook.ads.NativeAd.testFill = false;
        com.facebook.ads.NativeBannerAd.testFill = false;
        com.google.android.gms.ads.InterstitialAd.testFill = false;
        com.google.android.gms.ads.AdView.testFill = false;
        com.google.android.gms.ads.AdLoader.testFill = false;
        com.startapp.android.publish.adsCommon.StartAppAd.testFill = false;
        com.startapp.android.publish.adsCommon.StartAppAd.testDisplayFails = false;
    }

    /** Catalogue apps "App 1".."App n". */
    static void load(int apps) {
        TestCatalogue.load(app(), apps);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Builds a screen as the host does and lets the stand-ins' answers arrive. */
    static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The class of the next screen the app started, or null. */
    static Class<?> nextScreen() throws ClassNotFoundException {
        Intent intent = next();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    /** All screens started since the last look (Robolectric hands them out most recent first). */
    static ArrayList<Class<?>> started() throws ClassNotFoundException {
        ArrayList<Class<?>> screens = new ArrayList<>();
        for (Class<?> c = nextScreen(); c != null; c = nextScreen()) {
            screens.add(c);
        }
        return screens;
    }

    static boolean shows(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
