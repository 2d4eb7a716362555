// Stand-in for Firebase Realtime Database: a path in the tree read from the classpath resource /firebase-database.json.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Keys are not checked here; Firebase throws DatabaseException for keys with characters such
     * as . # $ [ ].
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Object value = null;
        String error = "No data at " + path;
        try {
            value = readTree();
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
                }
            }
        } catch (Exception e) {
            error = "" + e;
        }
        final Object found = value;
        final String message = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A path with no data calls onCancelled here, whereas Firebase calls onDataChange
                // with an empty snapshot.
                if (found == null) {
                    listener.onCancelled(new DatabaseError(message));
                } else {
                    listener.onDataChange(new DataSnapshot(found));
                }
            }
        });
    }

    private static Object readTree() throws Exception {
        InputStream in = DatabaseReference.class.getResourceAsStream("/firebase-database.json");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new JSONObject(out.toString("UTF-8"));
    }
}
