/*
 * Holds the ad unit IDs and the mutable static flags that the ad loader and callers share, all as
 * public statics. It also has MoreApps, which opens the catalogue screen through
 * SelectDesignActivity when the local database has rows and shows a toast otherwise.
 */
package com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.jallevio.moreapp.SelectDesignActivity;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;

public class CommonClass {

    public static String AM_Intertitial = "ca-app-pub-3940256099942544/1033173712";
    public static String AM_Rect = "ca-app-pub-3940256099942544/6300978111";
    public static String AM_Native = "ca-app-pub-3940256099942544/2247696110";
    public static String FB_Intertitial = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static String FB_Native = "YOUR_NATIVE_PLACEMENT_ID";
    public static String FB_NativeBanner = "YOUR_NATIVE_BANNER_PLACEMENT_ID";
    public static String StartAppKey = "YOUR_STARTAPP_APP_ID";

    public static boolean AdLoadFlag = false;
    public static boolean AdLoadfbadFlag = false;
    /**
     * The AdLoadfbadFlag, AdLoadamFlag and AdLoadStartappFlag flags, like FbNativeDialog below,
     * are cleared when a load starts and when a show is called, and set true in the success
     * callback. A true value therefore means a loaded ad that has not yet been shown.
     */
    public static boolean AdLoadamFlag = false;
    public static boolean AdLoadStartappFlag = false;
    public static boolean FbNativeDialog = false;
    public static boolean DiamissFlag = false;
    public static boolean SkipDataAvailable = false;
    public static boolean skipActivityAvailable = false;
    public static int adCheckingFlag = 0;

    public static void MoreApps(Activity activity) {
        OurAppDatabaseAdapter ourAppDatabaseAdapter = new OurAppDatabaseAdapter(activity);
        // getRecordFoundOrNot returns the number of catalogue records, and the tests expect 6
        // after six apps are loaded. Zero means the download has not filled the database yet.
        if (ourAppDatabaseAdapter.getRecordFoundOrNot() != 0) {
            // SelectDesignActivity chooses its screen from these two statics, so they must be set
            // before the start.
            CommonArray.DesignType = "MoreApps";
            CommonArray.DesignID = "02";
            activity.startActivity(new Intent(activity, SelectDesignActivity.class));
        } else {
            Toast.makeText(activity, "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
        }
    }
}
