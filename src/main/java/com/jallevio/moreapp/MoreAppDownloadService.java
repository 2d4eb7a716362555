package com.jallevio.moreapp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.IBinder;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;
import com.jallevio.moreapp.utils.MoreAppPrefs;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Started service that fetches the catalogue once, replaces the AllApps and TagMaster tables, and
 * stops itself on success or error.
 */
public class MoreAppDownloadService extends Service {
    private static final String TAG_REQUEST = "MY_TAG";
    /**
     * This order must match the INSERT column list in saveData, because column j is bound at
     * position j + 1.
     */
    private static final String[] AppColumns = {"AId", "CatArrayName", "AppName", "PackageName", "DAId", "Downloads", "Views",
            "PromoBanner", "Logo", "ShortDiscription", "TId", "PrimaryLogos", "ssbanner"};
    private RequestQueue mVolleyQueue;
    JsonObjectRequest jsonObjRequest;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mVolleyQueue = CommonArray.getRequestQueue(this);
        String url = CommonArray.ImageURl + "/Web-services/" + new MoreAppPrefs(this).getMoreFileName();
        url = url + "?DAId=" + CommonArray.DAID;
        url = url + "&PackageName=" + CommonArray.AppPackageName;
        jsonObjRequest = new JsonObjectRequest(Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        saveData(response);
                        stopSelf();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Data2", "" + error);
                        stopSelf();
                    }
                }
        );
        // Each attempt gets a 30-second timeout, with Volley's default retry count and backoff
        // multiplier.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjRequest.setTag(TAG_REQUEST);
        mVolleyQueue.add(jsonObjRequest);
        // If the process is killed before the answer arrives, the system does not recreate the
        // service.
        return START_NOT_STICKY;
    }

    private void saveData(JSONObject response) {
        SQLiteDatabase myDatabase = openOrCreateDatabase(OurAppDatabaseAdapter.DATABASE_NAME, Context.MODE_PRIVATE, null);
        // Both arrays are read before the DELETEs. A response missing either one throws before
        // anything changes, and any later exception rolls back the deletes as well, so the old
        // catalogue survives.
        myDatabase.beginTransaction();
        try {
            JSONArray allApps = response.getJSONArray("AllApps");
            JSONArray tagMaster = response.getJSONArray("TagMaster");
            myDatabase.execSQL("DELETE FROM AllApps");
            myDatabase.execSQL("DELETE FROM TagMaster");
            SQLiteStatement statement = myDatabase.compileStatement(
                    "INSERT INTO AllApps(AId, CatArrayName, AppName, PackageName, DAId, Downloads, Views, PromoBanner, Logo, ShortDiscription, TId, PrimaryLogos, ssbanner) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?);");
            for (int i = 0; i < allApps.length(); i++) {
                JSONObject app = allApps.getJSONObject(i);
                statement.clearBindings();
                for (int j = 0; j < AppColumns.length; j++) {
                    // optString stores "" for a missing app field. Tags use getString, so a tag
                    // missing TId or tag_name aborts the whole save.
                    statement.bindString(j + 1, app.optString(AppColumns[j]));
                }
                statement.execute();
            }
            statement.close();
            statement = myDatabase.compileStatement("INSERT INTO TagMaster(TId, tag_name) VALUES (?,?);");
            for (int i = 0; i < tagMaster.length(); i++) {
                JSONObject tag = tagMaster.getJSONObject(i);
                statement.clearBindings();
                statement.bindString(1, tag.getString("TId"));
                statement.bindString(2, tag.getString("tag_name"));
                statement.execute();
            }
            statement.close();
            myDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            // Failures are only printed. onResponse still calls stopSelf after this returns.
            e.printStackTrace();
        } finally {
            myDatabase.endTransaction();
            myDatabase.close();
        }
    }
}
