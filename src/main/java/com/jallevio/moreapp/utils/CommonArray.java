/*
 * Holds process-wide static state for the more-apps feature and small helpers around it.
 * SDKInitForServerData fills the base URL and package name, and the web-service calls in
 * UpdateViews and SimpleRec read them. The helpers open store pages, share a store link, read
 * bitmaps and file lists from assets, and repeat an app list to a wanted length. UpdateViews first
 * probes connectivity off the main thread. On the main thread it then records the app in the
 * DownloadMaster table, which SimpleRec consults later, and posts a view update through the shared
 * request queue.
 */
package com.jallevio.moreapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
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
import com.android.volley.toolbox.Volley;
import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonArray {

    public static ArrayList<AllHotAppDataBens> allHotAppDataBens = new ArrayList<AllHotAppDataBens>();
    public static ArrayList<AllHotAppDataBens> allDataBens = new ArrayList<AllHotAppDataBens>();
    /**
     * Base URL of the web services, set by SDKInitForServerData from saved preferences or
     * Firebase; paths such as /Web-services/viewupdate.php are appended to it directly.
     */
    public static String ImageURl = "";
    /**
     * Target of the connectivity probes in UpdateViews, SimpleRec.UpdateDownloads and
     * SDKInitForServerData.isInternetWorking; only an HTTP 200 answer counts as online.
     */
    public static String InternetCheckUrl = "https://www.google.com/";
    /**
     * Host package name, set by the SDKInitForServerData constructors and sent as the PackageName
     * query parameter of both update calls.
     */
    public static String AppPackageName = "";
    public static String DAID = "";
    public static String D4CatName = "";
    public static String D2BottomMenu = "";
    public static String DesignType = "";
    public static String DesignID = "";
    public static int DisplayCounter = 0;
    public static int D4random = 1;
    /**
     * Created lazily by getRequestQueue and shared by UpdateViews and SimpleRec.UpdateDownloads.
     */
    private static RequestQueue requestQueue;

    // One request queue for the library's requests, so that its dispatcher threads are started once
    public static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // The application context keeps the long-lived static queue from holding on to
            // whichever Activity or receiver context was passed in.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public static void RatingDialog(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    // Fills the requested number of slots by cycling through the given apps
    public static ArrayList<AllHotAppDataBens> getAssestImageArray(int size, ArrayList<AllHotAppDataBens> allHotAppDataBens) {
        ArrayList<AllHotAppDataBens> allHotAppDataBensNew = new ArrayList<AllHotAppDataBens>();
        int j = 0;
        for (int i = 0; i < size; i++) {
            // j restarts at 0 whenever i is a multiple of the source size and advances otherwise,
            // so 3 source apps and size 7 give indexes 0,1,2,0,1,2,0. An empty source list with
            // size above 0 throws ArithmeticException from the modulo.
            if (i % allHotAppDataBens.size() == 0 || i == 0) {
                j = 0;
            } else {
                j++;
            }
            // Each slot gets a new bean built from the picked source's getters, so slots that
            // repeat one app are still distinct objects.
            allHotAppDataBensNew.add(new AllHotAppDataBens(allHotAppDataBens.get(j).getAId(),
                    allHotAppDataBens.get(j).getCatArrayName(),
                    allHotAppDataBens.get(j).getAppName(),
                    allHotAppDataBens.get(j).getPackageName(),
                    allHotAppDataBens.get(j).getDAId(),
                    allHotAppDataBens.get(j).getDownloads(),
                    allHotAppDataBens.get(j).getViews(),
                    allHotAppDataBens.get(j).getPromoBanner(),
                    allHotAppDataBens.get(j).getLogo(),
                    allHotAppDataBens.get(j).getShortDiscription(),
                    allHotAppDataBens.get(j).getTId(),
                    allHotAppDataBens.get(j).getPrimaryLogos(),
                    allHotAppDataBens.get(j).getSsbanner()));
        }
        return allHotAppDataBensNew;
    }

    /**
     * Same cycling as the size-based overload, with the slot count taken from
     * AppWallPapers.size(); the strings themselves are never read. For example, 5 wallpapers and 2
     * apps give indexes 0,1,0,1,0.
     */
    public static ArrayList<AllHotAppDataBens> getAssestImageArray(ArrayList<String> AppWallPapers, ArrayList<AllHotAppDataBens> allHotAppDataBens) {
        ArrayList<AllHotAppDataBens> allHotAppDataBensNew = new ArrayList<AllHotAppDataBens>();
        int j = 0;
        for (int i = 0; i < AppWallPapers.size(); i++) {
            if (i % allHotAppDataBens.size() == 0 || i == 0) {
                j = 0;
            } else {
                j++;
            }
            allHotAppDataBensNew.add(new AllHotAppDataBens(allHotAppDataBens.get(j).getAId(),
                    allHotAppDataBens.get(j).getCatArrayName(),
                    allHotAppDataBens.get(j).getAppName(),
                    allHotAppDataBens.get(j).getPackageName(),
                    allHotAppDataBens.get(j).getDAId(),
                    allHotAppDataBens.get(j).getDownloads(),
                    allHotAppDataBens.get(j).getViews(),
                    allHotAppDataBens.get(j).getPromoBanner(),
                    allHotAppDataBens.get(j).getLogo(),
                    allHotAppDataBens.get(j).getShortDiscription(),
                    allHotAppDataBens.get(j).getTId(),
                    allHotAppDataBens.get(j).getPrimaryLogos(),
                    allHotAppDataBens.get(j).getSsbanner()));
        }
        return allHotAppDataBensNew;
    }

    public static void getApp(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    public static void ShareApp(Context context, String text, String packageName) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, text);
        // The body is the fixed recommendation text followed by a web store link for packageName;
        // text only fills the subject.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "\n" + "Let me recommend you this application" + "\n\n" + "https://play.google.com/store/apps/details?id=" + packageName);
        context.startActivity(Intent.createChooser(sendIntent, "Share App using"));
    }

    public static Bitmap getBitmapFromAsset(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(fileName);
            // decodeStream returns null for data it cannot decode, so a null result can mean
            // either a missing asset or an undecodable one.
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
            // an unreadable asset yields null
        }
        return bitmap;
    }

    public static ArrayList<String> GetArrayFromAssets(Context context, String DirectoryName) {
        ArrayList<String> AppWallPapers = new ArrayList<String>();
        try {
            String arr[] = context.getResources().getAssets().list(DirectoryName);
            if (arr != null) {
                for (String s : arr) {
                    // Entries keep the directory prefix, so "walls" holding "a.png" yields
                    // "walls/a.png", a path getBitmapFromAsset can open directly.
                    AppWallPapers.add(DirectoryName + "/" + s);
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return AppWallPapers;
    }

    /**
     * Records one app in DownloadMaster and reports a view for it, but only after a connectivity
     * probe succeeds. The steps run in AsyncTask order: doInBackground probes on a worker thread,
     * onPostExecute writes the row on the main thread, then getData queues the POST.
     */
    public static class UpdateViews extends AsyncTask<Boolean, Boolean, Boolean> {
        private RequestQueue mVolleyQueue;
        /**
         * SimpleRec.UpdateDownloads uses the same tag, so cancelling the shared queue by this tag
         * stops both kinds of request.
         */
        private static final String TAG_REQUEST = "MY_TAG";
        Context mContext;
        String AId, PackageName;
        JsonObjectRequest jsonObjRequest;
        SQLiteDatabase myDatabase;

        public UpdateViews(String AId, String PackageName, Context context) {
            this.AId = AId;
            this.PackageName = PackageName;
            this.mContext = context;
            mVolleyQueue = getRequestQueue(context);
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
                // A 3 second connect timeout bounds the wait to reach the host; any exception, a
                // timeout included, counts as offline.
                urlc = (HttpURLConnection) (new URL(InternetCheckUrl).openConnection());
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
            // The package parameter comes from CommonArray.AppPackageName, not this task's
            // PackageName field; both values are appended unencoded, so they must already be
            // URL-safe.
            String url = ImageURl + "/Web-services/viewupdate.php";
            try {
                url = url + "?AId=" + AId;
                url = url + "&PackageName=" + AppPackageName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Uri.Builder builder = Uri.parse(url).buildUpon();
            String urlnew = builder.toString();
            // POST with a null body; the parameters travel only in the query string.
            jsonObjRequest = new JsonObjectRequest(Request.Method.POST,
                    urlnew,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.e("View", "View Updated");
                                // Only on API level 26 does a successful update register a
                                // SimpleRec at runtime for package-added broadcasts. The "package"
                                // data scheme is needed because those broadcasts carry package:
                                // URIs, and a filter without a scheme matches only intents that
                                // have no data.
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                                    IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
                                    filter.addDataScheme("package");
                                    SimpleRec br = new SimpleRec();
                                    mContext.registerReceiver(br, filter);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            NetworkResponse response = error.networkResponse;
                            // Failures are only logged. For a ServerError with a body, the bytes
                            // are decoded with the charset from the response headers and parsed as
                            // JSON, and a decoding or parsing error prints a stack trace.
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
            // Each attempt may wait 30 seconds; with the library's default backoff multiplier of
            // 1, a retry's timeout grows to 30000 + 30000 × 1 = 60000 ms.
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
                try {
                    // Opens the database file named by OurAppDatabaseAdapter on the main thread
                    // and inserts the (AId, PackageName) pair into DownloadMaster, the table
                    // SimpleRec checks when a package is added.
                    myDatabase = mContext.openOrCreateDatabase(OurAppDatabaseAdapter.DATABASE_NAME, Context.MODE_PRIVATE, null);
                    SQLiteStatement statement = myDatabase.compileStatement(
                            "INSERT INTO DownloadMaster(AId, PackageName) VALUES (?,?);");
                    myDatabase.beginTransaction();
                    try {
                        // clearBindings resets the compiled statement before binding; bindString
                        // throws IllegalArgumentException on a null AId or PackageName, and the
                        // inner catch swallows it.
                        statement.clearBindings();
                        statement.bindString(1, AId);
                        statement.bindString(2, PackageName);
                        statement.execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached even when the insert failed, because the inner catch swallows that
                    // error.
                    myDatabase.setTransactionSuccessful();
                    myDatabase.endTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                    System.gc();
                } finally {
                    myDatabase.close();
                }
                // The view report is queued whether or not the insert succeeded, as long as the
                // probe found a connection.
                getData();
            } else {
                Toast.makeText(mContext, "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
