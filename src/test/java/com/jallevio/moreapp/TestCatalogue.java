package com.jallevio.moreapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;

import java.util.function.BooleanSupplier;

/** Test data: a catalogue in OurApp.db as MoreAppDownloadService leaves it, the library's statics reset, and the wait for background work. */
public final class TestCatalogue {
    /** The internet check and the server address point at this machine; nothing listens there unless a test starts the server. */
    public static final String HOST = "http://127.0.0.1:8765";

    private TestCatalogue() {
    }

    /** Resets what the library keeps in statics between screens, and creates OurApp.db's empty tables. */
    public static void reset(Context context) {
        // These statics outlive a single screen, so every test starts from these values.
        CommonArray.InternetCheckUrl = HOST + "/";
        CommonArray.ImageURl = HOST;
        CommonArray.allHotAppDataBens.clear();
        CommonArray.DesignID = "";
        CommonArray.DesignType = "";
        CommonArray.D2BottomMenu = "";
        CommonArray.D4CatName = "";
        new OurAppDatabaseAdapter(context).createDatabase();
    }

    /** Loads apps "App 1".."App n" (package com.example.appN, category Tools or Games) and the tags 1 TV, 2 Sports, 3 Music. */
    public static void load(Context context, int apps) {
        reset(context);
        SQLiteDatabase db = context.openOrCreateDatabase(OurAppDatabaseAdapter.DATABASE_NAME, 0, null);
        for (int i = 1; i <= apps; i++) {
            // The 13 values are positional and must follow AllApps' column order. For example, App
            // 4 is Games with tags "1,2" and 40 views.
            db.execSQL("INSERT INTO AllApps VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{i,
                    i % 2 == 0 ? "Games" : "Tools", "App " + i, "com.example.app" + i, "231", "0", String.valueOf(10 * i),
                    "/images/banner" + i + ".png", "/images/logo" + i + ".png", "About app " + i,
                    i % 2 == 0 ? "1,2" : "3", "", ""});
        }
        // Tag ids 1 to 3 match the TId lists written above.
        db.execSQL("INSERT INTO TagMaster VALUES (1,'TV'),(2,'Sports'),(3,'Music')");
        db.close();
    }

    /** Idles the main looper until the condition holds (background threads post there), failing after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checked before the first sleep, so a condition already met returns at once.
        boolean met = condition.getAsBoolean();
        // 200 tries × 50 ms = 10 s.
        for (int i = 0; i < 200 && !met; i++) {
            Thread.sleep(50);
            // Running the posted main-thread work is what lets results from background threads
            // arrive.
            shadowOf(Looper.getMainLooper()).idle();
            met = condition.getAsBoolean();
        }
        assertTrue("waited 10 s in vain", met);
    }
}
