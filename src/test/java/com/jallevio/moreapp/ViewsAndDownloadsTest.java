/*
 * Runs CommonArray.UpdateViews and SimpleRec against a MoreAppServer on port 8765, where
 * TestCatalogue points the internet check and server address. A view raises the server's count for
 * the app and records the app's id and package in DownloadMaster. A package-added broadcast for a
 * package listed there raises the server's download count and removes that row. The server starts
 * before each test and stops after it; the offline test stops it early so the internet check
 * fails.
 */
package com.jallevio.moreapp;

import static com.jallevio.moreapp.TestCatalogue.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;
import com.jallevio.moreapp.utils.SimpleRec;

import moreappserver.MoreAppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Issue 5 jobs 2 and 3: a view is recorded in DownloadMaster and counted; the install of a listed app is counted and leaves DownloadMaster. */
@RunWith(RobolectricTestRunner.class)
public class ViewsAndDownloadsTest {
    private Application app;
    private OurAppDatabaseAdapter db;
    private MoreAppServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestCatalogue.load(app, 4);
        db = new OurAppDatabaseAdapter(app);
        // The port must match TestCatalogue.HOST.
        server = MoreAppServer.start(8765);
    }

    @After
    public void tearDown() {
        // The server is null when a test has already stopped it.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void updateViewsRecordsTheAppAndCountsTheView() throws Exception {
        // Counts Volley dispatcher threads before the calls, so the check below measures only
        // threads the two views started.
        long threads = volleyThreads();
        new CommonArray.UpdateViews("2", "com.example.app2", app).execute();
        // The view is sent in the background; waitFor idles the main looper until the server has
        // counted it.
        waitFor(() -> server.getViews("2") == 1);
        new CommonArray.UpdateViews("3", "com.example.app3", app).execute();
        waitFor(() -> server.getViews("3") == 1);
        // At most four new dispatcher threads means the two calls shared one request queue instead
        // of starting one each.
        assertTrue(volleyThreads() - threads <= 4);
        assertEquals(2, db.getDownloadMasterSize());
        assertEquals("2", db.getAppIdFromPackageName("com.example.app2"));
    }

    @Test
    public void updateViewsWithoutInternetRecordsNothing() throws Exception {
        server.stop();
        server = null;
        new CommonArray.UpdateViews("2", "com.example.app2", app).execute();
        // Without a server the internet check fails, and the only result is a toast posted to the
        // main thread.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Check Your Internet Connection...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getDownloadMasterSize());
    }

    @Test
    public void installOfAListedAppCountsTheDownload() throws Exception {
        SQLiteDatabase sql = app.openOrCreateDatabase(OurAppDatabaseAdapter.DATABASE_NAME, 0, null);
        sql.execSQL("INSERT INTO DownloadMaster VALUES (3,'com.example.app3'),(4,'com.example.app4')");
        sql.close();
        // Both listed packages are installed with different first-install times. The broadcast
        // names only app4, so app3 must stay in DownloadMaster and uncounted.
        long now = System.currentTimeMillis();
        install("com.example.app3", now - 60000);
        install("com.example.app4", now);

        // Calls the receiver directly with the intent sent on install, whose data is "package:"
        // followed by the package name.
        new SimpleRec().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.app4")));
        // Waits until app4's row has left DownloadMaster, leaving only app3's.
        waitFor(() -> db.getDownloadMasterSize() == 1);
        assertEquals(1, server.getDownloads("4"));
        assertEquals(0, server.getDownloads("3"));
        assertEquals("3", db.getAppIdFromPackageName("com.example.app3"));
    }

    /** Volley's network dispatcher threads alive in this process: four for each request queue started. */
    private static long volleyThreads() {
        // Threads are matched by class name, so Volley's types are not needed at compile time.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getName().equals("com.android.volley.NetworkDispatcher")).count();
    }

    /**
     * Registers the package with Robolectric's package manager, where the receiver can look it up.
     */
    private void install(String packageName, long firstInstallTime) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.firstInstallTime = firstInstallTime;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
