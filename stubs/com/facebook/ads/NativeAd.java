// Stand-in for Facebook Audience Network's NativeAd: no ad network here; loads fail unless a test sets testFill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {

    public static boolean testFill = false;

    private NativeAdListener adListener;

    /**
     * Both arguments are ignored, unlike the real constructor, which keeps the placement id to
     * request ads for.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No network request is made. testFill, read at this call, decides whether onAdLoaded or
     * onError with NO_FILL is posted, and the ad carries no content.
     */
    public void loadAd() {
        final boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (fill) {
                    adListener.onAdLoaded(NativeAd.this);
                } else {
                    adListener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }
}
