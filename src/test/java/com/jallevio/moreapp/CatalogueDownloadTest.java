/*
 * Tests the catalogue download end to end against a local MoreAppServer. Every test starts from a
 * reset TestCatalogue and a fresh server on port 8765, and tearDown stops that server afterwards.
 * Tests either construct SDKInitForServerData and watch for the download service it starts, or
 * start MoreAppDownloadService directly and wait for it to stop itself. They then check the stored
 * preferences, the OurApp database tables or the toast shown on failure.
 */
package com.jallevio.moreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.jallevio.moreapp.TestCatalogue.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.Beans.TagsBeans;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;
import com.jallevio.moreapp.utils.MoreAppPrefs;
import com.jallevio.moreapp.utils.SDKInitForServerData;

import moreappserver.MoreAppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Issue 5 job 1 and the download's error paths: Firebase -> preferences -> internet check -> MoreAppDownloadService -> OurApp.db. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueDownloadTest {
    private static final String PACKAGE = "com.pelvitec.livetvallchannelsfreeonlineguide";
    private Application app;
    private MoreAppServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestCatalogue.reset(app);
        // The first test expects a download URL naming port 8765, so this port and those
        // expectations must change together.
        server = MoreAppServer.start(8765);
    }

    @After
    public void tearDown() {
        // The null check is needed because failedCheckShowsToastAndStartsNothing stops the server
        // itself and clears this field.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Runs the SDK init from a real activity and polls until a service start is recorded. It
     * asserts the service is MoreAppDownloadService and returns that intent so the caller can
     * build the service.
     */
    private Intent startSdkAndWaitForService() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new SDKInitForServerData(activity, PACKAGE, "231");
        final Intent[] started = new Intent[1];
        // getNextStartedService removes the intent it returns, so the lambda keeps it in a
        // one-element array. A lambda cannot assign a local variable, which is why the array is
        // used.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(MoreAppDownloadService.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /**
     * Keeps the beans' order, so the string comparisons below also check the order the database
     * returns.
     */
    private static List<String> names(Collection<? extends AllHotAppDataBens> apps) {
        List<String> names = new ArrayList<String>();
        for (AllHotAppDataBens bean : apps) {
            names.add(bean.getAppName());
        }
        return names;
    }

    @Test
    public void firstRunReadsFirebaseAndDownloadsTheCatalogue() throws Exception {
        Intent intent = startSdkAndWaitForService();
        MoreAppPrefs prefs = new MoreAppPrefs(app);
        assertEquals("http://127.0.0.1:8765", prefs.getMoreDownloadURL());
        assertEquals("getallapps.php", prefs.getMoreFileName());

        ServiceController<MoreAppDownloadService> service =
                Robolectric.buildService(MoreAppDownloadService.class, intent).create().startCommand(0, 1);
        final OurAppDatabaseAdapter db = new OurAppDatabaseAdapter(app);
        // The download runs off the test thread, so the test polls until all six apps are written.
        waitFor(() -> db.getRecordFoundOrNot() == 6);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        List<String> tags = new ArrayList<String>();
        for (TagsBeans tag : db.getAllTags()) {
            tags.add(tag.getTagId() + " " + tag.getTagName());
        }
        assertEquals("[1 TV, 2 Sports, 3 Music, 4 Tools]", tags.toString());
        // Tag "2" is Sports in the tag list just checked, so this looks up by tag ID, while
        // getAllData below looks up by tag name.
        assertEquals("[Live Football TV Guide, Cricket Live Score]", names(db.getAllRecordByTag("2")).toString());
        assertEquals("[QR Scanner Lite, Smart TV Remote Guide]", names(db.getAllData("Tools")).toString());
    }

    @Test
    public void savedPreferencesSkipFirebase() throws Exception {
        MoreAppPrefs prefs = new MoreAppPrefs(app);
        prefs.setMoreDownloadURL("http://localhost:8765");
        prefs.setMoreFileName("getallapps.php");
        startSdkAndWaitForService();
        assertEquals("http://localhost:8765", CommonArray.ImageURl);
        assertEquals("http://localhost:8765", prefs.getMoreDownloadURL());
    }

    @Test
    public void failedCheckShowsToastAndStartsNothing() throws Exception {
        // With nothing listening, the SDK's internet check fails.
        server.stop();
        server = null;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new SDKInitForServerData(activity, PACKAGE, "231");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Check Your Internet Connection...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void serverErrorsLeaveTheTablesAsTheyWere() throws Exception {
        // Preloads three apps, so any write by a failing download would change the counts checked
        // below.
        TestCatalogue.load(app, 3);
        final OurAppDatabaseAdapter db = new OurAppDatabaseAdapter(app);
        // a 404, then a JSON answer without the catalogue's arrays
        for (String fileName : new String[]{"missing.php", "viewupdate.php"}) {
            // The saved file name is the endpoint the service requests, so changing it selects
            // which faulty answer the server gives.
            new MoreAppPrefs(app).setMoreFileName(fileName);
            final ServiceController<MoreAppDownloadService> service =
                    Robolectric.buildService(MoreAppDownloadService.class).create().startCommand(0, 1);
            // Nothing in the database should change, so the wait is for the service's stopSelf
            // rather than for data.
            waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
            assertEquals(3, db.getRecordFoundOrNot());
            assertEquals(3, db.getAllTags().size());
        }
    }

    @Test
    public void secondStartBeforeTheSecondaryDatabaseAnswers() throws Exception {
        // Constructs the six-argument SDK init twice in a row, the second before the first has an
        // answer. The test requires that a service still starts and that the stored URL is the
        // server's.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        for (int i = 0; i < 2; i++) {
            new SDKInitForServerData(activity, PACKAGE, "231", "1:231:android:livetv", "api-key", TestCatalogue.HOST);
        }
        waitFor(() -> shadowOf(app).getNextStartedService() != null);
        assertEquals("http://127.0.0.1:8765", new MoreAppPrefs(app).getMoreDownloadURL());
    }
}
