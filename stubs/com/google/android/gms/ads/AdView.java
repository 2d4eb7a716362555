// Stand-in for Google Mobile Ads' AdView: no ad network here; an empty FrameLayout whose loads fail unless a test sets testFill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    public static boolean testFill = false;

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Size and unit id are dropped here, whereas the real AdView stores both and throws
     * IllegalStateException from loadAd until both are set.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No ad is requested or drawn, so the view stays empty. testFill, read at this call, decides
     * whether onAdLoaded or onAdFailedToLoad with ERROR_CODE_NO_FILL is posted.
     */
    public void loadAd(AdRequest adRequest) {
        final boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (fill) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
