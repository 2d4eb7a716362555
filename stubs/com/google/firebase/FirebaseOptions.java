// Stand-in for Firebase Realtime Database: FirebaseOptions and its Builder (the options are not used: there is one local tree).
package com.google.firebase;

public class FirebaseOptions {

    public static class Builder {

        public Builder setApplicationId(String applicationId) {
            return this;
        }

        public Builder setApiKey(String apiKey) {
            return this;
        }

        public Builder setDatabaseUrl(String databaseUrl) {
            return this;
        }

        public FirebaseOptions build() {
            return new FirebaseOptions();
        }
    }
}
