// Stand-in for StartApp's StartAppAd: no ad network here; loads fail unless a test sets testFill, and a test may set
// testDisplayFails to have a loaded ad reported not displayed.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    public static boolean testFill = false;
    public static boolean testDisplayFails = false;

    private boolean loaded = false;

    public StartAppAd(Context context) {
    }

    /**
     * Does nothing here; StartApp itself turns its splash ad off.
     */
    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void loadAd(final AdEventListener adEventListener) {
        final boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (adEventListener == null) {
                    return;
                }
                if (fill) {
                    adEventListener.onReceiveAd(StartAppAd.this);
                } else {
                    adEventListener.onFailedToReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    public boolean showAd(final AdDisplayListener adDisplayListener) {
        final boolean shown = loaded && !testDisplayFails;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adDisplayListener == null) {
                    return;
                }
                if (shown) {
                    // adDisplayed and adHidden fire back to back with nothing on screen, whereas
                    // the real ad is hidden only when the user closes it.
                    adDisplayListener.adDisplayed(StartAppAd.this);
                    adDisplayListener.adHidden(StartAppAd.this);
                } else {
                    adDisplayListener.adNotDisplayed(StartAppAd.this);
                }
            }
        });
        return shown;
    }
}
