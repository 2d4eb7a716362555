/*
 * Reports an app install to the web service when that app was recorded earlier. On a broadcast,
 * the receiver sorts installed packages by first-install time and takes the package at the head of
 * that order. It then asks OurAppDatabaseAdapter whether DownloadMaster holds an AId for that
 * package. If so, UpdateDownloads probes connectivity, posts the AId and host package name to
 * Downloadupdate.php, and removes that DownloadMaster entry once the server answers.
 * CommonArray.UpdateViews writes those rows and registers this receiver.
 */
package com.jallevio.moreapp.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleRec extends BroadcastReceiver {

    /**
     * Set anew on every onReceive and read later by the response callback in UpdateDownloads,
     * which runs after onReceive has returned.
     */
    OurAppDatabaseAdapter databaseAdapter;

    @Override
    public void onReceive(Context context, Intent intent) {
        databaseAdapter = new OurAppDatabaseAdapter(context);
        Toast.makeText(context, "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> applist;
        try {
            // GET_META_DATA also loads each package's metadata, but only packageName and
            // firstInstallTime are read below.
            applist = pm.getInstalledPackages(PackageManager.GET_META_DATA);
            // newest install first
            Collections.sort(applist, new Comparator<PackageInfo>() {
                @Override
                public int compare(PackageInfo lhs, PackageInfo rhs) {
                    // Passing rhs before lhs reverses the order; the two install times are
                    // compared as decimal strings.
                    String pd1 = Long.toString(rhs.firstInstallTime);
                    String pd2 = Long.toString(lhs.firstInstallTime);
                    return pd1.compareTo(pd2);
                }
            });
            // An empty DownloadMaster means nothing is waiting to be reported, so the broadcast is
            // ignored.
            if (databaseAdapter.getDownloadMasterSize() == 0) {

            } else {
                // An empty string from the lookup means the package has no entry; the lookup runs
                // a second time to read the AId.
                if (!databaseAdapter.getAppIdFromPackageName(applist.get(0).packageName).equals("")) {
                    String AId = databaseAdapter.getAppIdFromPackageName(applist.get(0).packageName);
                    // UpdateDownloads is an inner class, so its delete goes through this
                    // receiver's databaseAdapter.
                    new SimpleRec.UpdateDownloads(AId, context).execute();
                }
            }
        } catch (Exception e) {
            // Any failure while listing, sorting or looking up is only logged, and the broadcast
            // is dropped.
            e.printStackTrace();
        }

    }

    @SuppressLint("StaticFieldLeak")
    public class UpdateDownloads extends AsyncTask<Boolean, Boolean, Boolean> {
        private RequestQueue mVolleyQueue;
        private static final String TAG_REQUEST = "MY_TAG";
        Context mContext;
        String AId, PackageName;
        JsonObjectRequest jsonObjRequest;
        public UpdateDownloads(String AId, Context context) {
            this.AId = AId;
            // The package name is read once, so a later change to CommonArray.AppPackageName does
            // not affect a task already created.
            this.PackageName = CommonArray.AppPackageName;
            this.mContext = context;
            mVolleyQueue = CommonArray.getRequestQueue(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("Data2", "Req");
        }

        @Override
        protected Boolean doInBackground(Boolean... booleans) {
            boolean isConnected = false;
            HttpURLConnection urlc = null;
            try {
                urlc = (HttpURLConnection) (new URL(CommonArray.InternetCheckUrl).openConnection());
                // 3 second connect timeout; any exception or non-200 status counts as offline and
                // ends in a toast.
                urlc.setConnectTimeout(3000);
                urlc.connect();
                isConnected = (urlc.getResponseCode() == 200);
            } catch (Exception e) {
                e.printStackTrace();
                isConnected = false;
            } finally {
                if (urlc != null) {
                    urlc.disconnect();
                }
            }
            return isConnected;
        }

        private void getData() {
            // Relies on CommonArray.ImageURl having been set by SDKInitForServerData in this
            // process; AId and the package name are appended unencoded.
            String url = CommonArray.ImageURl + "/Web-services/Downloadupdate.php";
            try {
                url = url + "?AId=" + AId;
                url = url + "&PackageName=" + PackageName;
            } catch (Exception e) {
                e.printStackTrace();
            }

            Uri.Builder builder = Uri.parse(url).buildUpon();
            String urlnew = builder.toString();
            jsonObjRequest = new JsonObjectRequest(Request.Method.POST,
                    urlnew,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.e("Data2", "" + response);
                                // The entry is removed only after a successful response, so after
                                // a failed report it stays and can be sent again if a later
                                // broadcast picks the same package.
                                databaseAdapter.deleteFromDownloadMaster(AId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            NetworkResponse response = error.networkResponse;
                            // Errors are only logged, and the DownloadMaster entry stays.
                            if (error instanceof ServerError && response != null) {
                                try {
                                    String data = new String(response.data,
                                            HttpHeaderParser.parseCharset(response.headers));
                                    JSONObject obj = new JSONObject(data);
                                    Log.e("", "");
                                } catch (UnsupportedEncodingException e1) {
                                    e1.printStackTrace();
                                } catch (JSONException e2) {
                                    e2.printStackTrace();
                                }
                            }
                            if (error instanceof NetworkError || error instanceof ServerError || error instanceof AuthFailureError || error instanceof ParseError || error instanceof NoConnectionError || error instanceof TimeoutError) {
                            }
                        }
                    }
            );
            // Same 30 second timeout and default retry behaviour as the view update in
            // CommonArray.
            jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            jsonObjRequest.setTag(TAG_REQUEST);
            mVolleyQueue.add(jsonObjRequest);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean) {
                getData();
            } else {
                Toast.makeText(mContext, "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
