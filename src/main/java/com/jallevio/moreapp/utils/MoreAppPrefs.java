/*
 * Wraps the private preferences file "USER PREFS" that caches the web-service base URL and file
 * name for SDKInitForServerData between launches.
 */
package com.jallevio.moreapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MoreAppPrefs {
    public SharedPreferences.Editor prefEditor;
    public SharedPreferences appSharedPref;
    public static final String USER_PREFS = "USER PREFS";
    public String MoreDownloadURL = "MoreDownloadURL";
    public String MoreFileName = "MoreFileName";

    public MoreAppPrefs(Context context) {
        appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        // A single editor is kept and reused; each setter commits synchronously, and each getter
        // returns "" for a key that was never written.
        this.prefEditor = appSharedPref.edit();
    }

    public String getMoreDownloadURL() {
        return appSharedPref.getString(MoreDownloadURL, "");
    }

    public void setMoreDownloadURL(String ImageURl) {
        prefEditor.putString(MoreDownloadURL, ImageURl).commit();
    }

    public String getMoreFileName() {
        return appSharedPref.getString(MoreFileName, "");
    }

    public void setMoreFileName(String FileName) {
        prefEditor.putString(MoreFileName, FileName).commit();
    }
}
