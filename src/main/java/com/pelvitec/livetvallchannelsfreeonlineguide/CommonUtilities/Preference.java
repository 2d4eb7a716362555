/*
 * Stores and reads one string, under the key firstclick, in a private SharedPreferences file.
 */
package com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {
    SharedPreferences mPref;
    SharedPreferences.Editor editor;

    String firstclick = "firstclick";

    public Preference(Context context) {
        mPref = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
        editor = mPref.edit();
    }

    public String getfirstclick() {
        // Returns an empty string until setfirstclick has stored a value.
        return mPref.getString(firstclick,"");
    }

    public void setfirstclick(String key) {
        editor.putString(firstclick, key);
        // apply updates the in-memory value at once and writes to disk in the background.
        editor.apply();
    }

}
