// Stand-in for Facebook Audience Network's InterstitialAd: no ad network here; loads fail unless a test sets testFill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    public static boolean testFill = false;

    private InterstitialAdListener adListener;
    private boolean adLoaded = false;

    /**
     * Both arguments are ignored; the real Audience Network constructor keeps the placement id and
     * requests ads for it.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No request is made. testFill, read at this call, decides whether onAdLoaded or onError with
     * NO_FILL is posted to the main thread, whereas the real class fetches an ad over the network.
     */
    public void loadAd() {
        final boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adLoaded = fill;
                if (adListener == null) {
                    return;
                }
                if (fill) {
                    adListener.onAdLoaded(InterstitialAd.this);
                } else {
                    adListener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    /**
     * Nothing appears on screen: onInterstitialDisplayed and onInterstitialDismissed fire back to
     * back, whereas the real show opens a full-screen ad and reports dismissal only when the user
     * closes it.
     */
    public boolean show() {
        if (!adLoaded) {
            return false;
        }
        adLoaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onInterstitialDisplayed(InterstitialAd.this);
                    adListener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
        return true;
    }
}
