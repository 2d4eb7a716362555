/*
 * Starts the more-apps feature for a host activity. It records the package name and id in
 * CommonArray, initializes Firebase, creates the local database, then finds the web-service base
 * URL. A URL and file name cached in MoreAppPrefs are reused. When either is blank, both are read
 * once from the users/0 node of the default or a caller-configured Firebase database and then
 * saved. Either path ends in isInternetWorking, which starts MoreAppDownloadService only after a
 * connectivity probe succeeds.
 */
package com.jallevio.moreapp.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jallevio.moreapp.MoreAppDownloadService;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class SDKInitForServerData {
    MoreAppPrefs allPrefs;
    AppCompatActivity activity;

    public SDKInitForServerData(AppCompatActivity activity, String PackageName, String DAId) {
        this.activity = activity;
        CommonArray.AppPackageName = PackageName;
        CommonArray.DAID = DAId;
        FirebaseApp.initializeApp(activity);
        allPrefs = new MoreAppPrefs(activity);
        (new OurAppDatabaseAdapter(activity)).createDatabase();

        // A single space counts as unset, just like "", the prefs default, and both keys must be
        // set to use the cache. For example, a saved URL with a file name of "" still triggers a
        // fresh Firebase read.
        if (allPrefs.getMoreDownloadURL().equals("") || allPrefs.getMoreDownloadURL().equals(" ") ||
                allPrefs.getMoreFileName().equals("") || allPrefs.getMoreFileName().equals(" ")) {
            new GetUrlData().execute();
        } else {
            // The file name is only checked for presence; this class uses just the URL.
            CommonArray.ImageURl = allPrefs.getMoreDownloadURL();
            new isInternetWorking().execute();
        }
    }

    /**
     * Same start-up as the other constructor, except that a missing URL is read from a second
     * Firebase database built from the given application id, API key and database URL.
     */
    public SDKInitForServerData(AppCompatActivity activity, String PackageName, String DAId, String ApplicationId, String ApiKey, String DatabaseUrl) {
        this.activity = activity;
        CommonArray.AppPackageName = PackageName;
        CommonArray.DAID = DAId;
        FirebaseApp.initializeApp(activity);
        allPrefs = new MoreAppPrefs(activity);
        (new OurAppDatabaseAdapter(activity)).createDatabase();

        if (allPrefs.getMoreDownloadURL().equals("") || allPrefs.getMoreDownloadURL().equals(" ") ||
                allPrefs.getMoreFileName().equals("") || allPrefs.getMoreFileName().equals(" ")) {
            new GetUrlData_With_Multiple(ApplicationId, ApiKey, DatabaseUrl).execute();
        } else {
            CommonArray.ImageURl = allPrefs.getMoreDownloadURL();
            new isInternetWorking().execute();
        }
    }

    /**
     * doInBackground does no work, so the task only moves the read into onPostExecute, where a
     * single-value listener fetches users/0 asynchronously.
     */
    public class GetUrlData extends AsyncTask<Void, Integer, String> {
        private DatabaseReference mDatabase;
        private FirebaseDatabase database;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            database = FirebaseDatabase.getInstance();
            mDatabase = database.getReference();
        }

        @Override
        protected String doInBackground(Void... Url) {
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // addListenerForSingleValueEvent delivers the current value once and then detaches, so
            // later changes to the node are not followed.
            mDatabase.child("users").child("0").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    ArrayList<UrlData> allList = new ArrayList<>();
                    // The snapshot is mapped onto UrlData, and its URL and file name are saved
                    // before the URL is published to CommonArray.ImageURl, so the next start skips
                    // this read.
                    allList.add(dataSnapshot.getValue(UrlData.class));
                    allPrefs.setMoreDownloadURL(allList.get(0).getMainUrl());
                    allPrefs.setMoreFileName(allList.get(0).getFileName());
                    CommonArray.ImageURl = allPrefs.getMoreDownloadURL();
                    new isInternetWorking().execute();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    // A cancelled read, such as one denied by database rules, leaves the prefs
                    // empty, so the next start tries again.
                    Toast.makeText(activity, "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public class GetUrlData_With_Multiple extends AsyncTask<Void, Integer, String> {
        private DatabaseReference mDatabase;
        private FirebaseDatabase database;

        String ApplicationId, ApiKey, DatabaseUrl;

        public GetUrlData_With_Multiple(String ApplicationId, String ApiKey, String DatabaseUrl) {
            this.ApplicationId = ApplicationId;
            this.ApiKey = ApiKey;
            this.DatabaseUrl = DatabaseUrl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            FirebaseOptions options =
                    new FirebaseOptions.Builder()
                            .setApplicationId(ApplicationId)
                            .setApiKey(ApiKey)
                            .setDatabaseUrl(DatabaseUrl)
                            .build();
            try {
                FirebaseApp.initializeApp(activity, options, "secondary");
            } catch (IllegalStateException e) {
                // initialized by an earlier start in this process
            }
            // Looking the app up by the name "secondary" works whether this call or an earlier one
            // created it; options from an earlier creation stay in force.
            database = FirebaseDatabase.getInstance(FirebaseApp.getInstance("secondary"));
            mDatabase = database.getReference();
        }

        @Override
        protected String doInBackground(Void... Url) {
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Same single read and caching as GetUrlData, against the secondary database.
            mDatabase.child("users").child("0").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    ArrayList<UrlData> allList = new ArrayList<>();
                    allList.add(dataSnapshot.getValue(UrlData.class));
                    allPrefs.setMoreDownloadURL(allList.get(0).getMainUrl());
                    allPrefs.setMoreFileName(allList.get(0).getFileName());
                    CommonArray.ImageURl = allPrefs.getMoreDownloadURL();
                    new isInternetWorking().execute();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    Toast.makeText(activity, "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class isInternetWorking extends AsyncTask<Boolean, Boolean, Boolean> {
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
                urlc.setConnectTimeout(5000);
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

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean) {
                // A later start-up in the same process sends another start request to the same
                // service.
                activity.startService(new Intent(activity, MoreAppDownloadService.class));
            } else {
                Toast.makeText(activity, "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
