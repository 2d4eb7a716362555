// Stand-in for Facebook Audience Network's NativeBannerAd: no ad network here; loads fail unless a test sets testFill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeBannerAd implements Ad {

    public static boolean testFill = false;

    private NativeAdListener adListener;

    /**
     * Both arguments are ignored, unlike the real constructor, which keeps the placement id used
     * for requests.
     */
    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No ad is fetched. testFill, read at this call, decides whether onAdLoaded or onError with
     * NO_FILL is posted to the main thread, and the ad holds no data.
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
                    adListener.onAdLoaded(NativeBannerAd.this);
                } else {
                    adListener.onError(NativeBannerAd.this, AdError.NO_FILL);
                }
            }
        });
    }
}
