/*
 * Reports whether the device has an active network in the connected state, using the context given
 * at construction.
 */
package com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

    private Context mcontext;

    public ConnectionDetector(Context context) {
        mcontext = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) mcontext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the connectivity service is unavailable, the result is false.
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // If there is no active network, info is null and the result is false. Only the
            // network state is checked; no request is sent to any host.
            return info != null && info.isConnected();
        }
        return false;
    }
}
