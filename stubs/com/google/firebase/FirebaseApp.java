// Stand-in for Firebase Realtime Database: FirebaseApp (the app handle that FirebaseDatabase is asked for).
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static final Map<String, FirebaseApp> apps = new HashMap<String, FirebaseApp>();

    public static FirebaseApp initializeApp(Context context) {
        return apps.containsKey("[DEFAULT]") ? apps.get("[DEFAULT]") : initializeApp(context, null, "[DEFAULT]");
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        if (apps.containsKey(name)) {
            throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
        }
        FirebaseApp app = new FirebaseApp();
        apps.put(name, app);
        return app;
    }

    public static FirebaseApp getInstance(String name) {
        // An unknown name gives null here, unlike Firebase, which throws IllegalStateException.
        return apps.get(name);
    }
}
