package com.jallevio.moreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallevio.moreapp.utils.CommonArray;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.CommonClass;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.security.Permission;

/** What the design tests share: the reset, following the app's started screens, taps and texts. */
abstract class DesignTestBase {
    Application app;

    @Before
    public void resetStatics() {
        app = RuntimeEnvironment.getApplication();
        TestCatalogue.reset(app);
        // These statics outlive a single test, so earlier ad flags would otherwise leak into the
        // next one.
        CommonClass.adCheckingFlag = 0;
        CommonClass.AdLoadfbadFlag = false;
        CommonClass.AdLoadamFlag = false;
        CommonClass.AdLoadStartappFlag = false;
        CommonClass.FbNativeDialog = false;
    }

    /** Loads the catalogue and points the internet check at a port where nothing listens (the server is started only where needed). */
    void load(int apps) throws Exception {
        TestCatalogue.load(app, apps);
        // Connecting to a port with no listener is refused at once, so the check fails fast
        // instead of waiting on a timeout.
        CommonArray.InternetCheckUrl = "http://127.0.0.1:" + freePort() + "/";
    }

    static int freePort() throws Exception {
        // Port 0 lets the system choose a free port. The socket closes on return, leaving nothing
        // listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    static void idle() {
        // Runs the tasks queued on the main looper, so clicks, dialogs and started screens have
        // settled before asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent next() {
        // Each call consumes one recorded start, so two calls return different intents.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Builds the screen the app started last, after checking it is of the class expected. */
    <T extends Activity> T open(Class<T> cls) {
        Intent intent = next();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The app opened the store page of the named catalogue app ("App 3" is com.example.app3). */
    void assertMarket(String appName) {
        Intent intent = next();
        assertNotNull("no market link opened", intent);
        // "App 12" becomes com.example.app12, so names must be "App " followed by the number.
        assertEquals("market://details?id=com.example.app" + appName.substring(4), intent.getDataString());
    }

    /** A finger's tap at the middle of the view, delivered through its window as a touch is. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a view at (100, 200) sized 80×40 is tapped at (140, 220).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Dispatching through the root exercises hit-testing and clickability, which performClick
        // would skip. The UP follows 50 ms after the DOWN.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The texts shown in a view tree, one after another. */
    static String texts(View view) {
        if (view instanceof TextView) {
            // Each text is followed by "|". Buttons count because they are TextViews. Other leaf
            // views add nothing.
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Clicks an exit design's Yes and checks that it reaches System.exit, without letting the JVM end. */
    static void assertExits(View yes) {
        SecurityManager previous = System.getSecurityManager();
        // checkExit throws so System.exit cannot end the JVM. checkPermission allows everything
        // else, including restoring the previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            yes.performClick();
            fail("Yes did not exit");
        } catch (SecurityException expected) {
            // The exit status must be 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
