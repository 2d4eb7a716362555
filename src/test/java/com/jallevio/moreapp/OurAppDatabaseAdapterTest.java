/*
 * Checks OurAppDatabaseAdapter's read queries against 25 seeded apps. The first test covers the
 * random queries' size caps and their rule of putting hot apps first. The second covers lookups by
 * tag, tag name and view count. setUp reseeds before each test, and load clears
 * CommonArray.allHotAppDataBens, so hot apps added by one test do not reach the next.
 */
package com.jallevio.moreapp;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/** Issue 5 job 4: OurAppDatabaseAdapter's queries on a loaded catalogue of 25 apps. */
@RunWith(RobolectricTestRunner.class)
public class OurAppDatabaseAdapterTest {
    private Application app;
    private OurAppDatabaseAdapter db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestCatalogue.load(app, 25);
        db = new OurAppDatabaseAdapter(app);
    }

    /**
     * Maps beans to their AId strings in iteration order, so results can be compared by id.
     */
    private static List<String> ids(Collection<? extends AllHotAppDataBens> apps) {
        List<String> ids = new ArrayList<String>();
        for (AllHotAppDataBens bean : apps) {
            ids.add(bean.getAId());
        }
        return ids;
    }

    @Test
    public void randomQueriesKeepTheirLimitsAndPutHotAppsFirst() {
        List<String> ten = ids(db.getAllDataWithHotAppsRandom10());
        assertEquals(10, ten.size());
        // The same ids in a set must still number 10, so the random pick has no duplicates.
        assertEquals(10, new HashSet<String>(ten).size());
        assertEquals(20, db.getAllDataWithHotAppsRandom20().size());
        // Any limit above the catalogue's size returns all 25 apps.
        assertEquals(25, db.getAllDataWithHotAppsRandom35().size());
        assertEquals(25, db.getAllDataWithHotAppsRandom50().size());
        assertEquals(25, db.getAllDataWithHotAppsRandom70().size());
        assertEquals(25, db.getAllDataWithHotAppsRandom100().size());
        assertEquals(25, db.getAllDataWithHotAppsRandom().size());

        // getAllData("Games") yields the 12 even-numbered apps, which become the hot list.
        CommonArray.allHotAppDataBens.addAll(db.getAllData("Games"));
        List<String> withHot = ids(db.getAllDataWithHotAppsRandom10());
        // Hot apps are not counted against the limit: 12 hot apps plus 10 random ones gives 22,
        // with the hot ones first and in their own order.
        assertEquals(22, withHot.size());
        assertEquals(ids(CommonArray.allHotAppDataBens), withHot.subList(0, 12));
    }

    @Test
    public void tagAndViewLookups() {
        SQLiteDatabase sql = app.openOrCreateDatabase(OurAppDatabaseAdapter.DATABASE_NAME, 0, null);
        // App 26's tags "12,13" contain "2" and "3" only as substrings. Tag "2" must still yield
        // just the 12 even apps with "1,2", and tag "3" just the 13 odd apps from 1 to 25, so ids
        // are matched whole.
        sql.execSQL("INSERT INTO AllApps (AId, AppName, TId) VALUES (26, 'App 26', '12,13')");
        sql.close();
        List<String> sports = ids(db.getAllRecordByTag("2"));
        assertEquals("[2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24]", sports.toString());
        assertEquals(13, db.getAllRecordByTag("3").size());
        assertEquals("Sports", db.getTagById("2"));
        // An unknown tag id gives an empty string, not null.
        assertEquals("", db.getTagById("9"));
        // Views are seeded as 10 × id, so app 7 has 70; an unknown id gives 0.
        assertEquals(70, db.getView("7"));
        assertEquals(0, db.getView("99"));
    }
}
