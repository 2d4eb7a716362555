/*
 * Requests a Facebook native banner for a caller's container. On load, it hides the placeholder
 * image and the TemplateView and adds a 120-high rendered banner. On error, it falls back to a
 * NativeAdsDesign banner only when OurAppDatabaseAdapter reports a record; otherwise it leaves
 * every view as it was.
 */
package com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.jallevio.moreapp.NativeAdsDesigns.NativeAdsDesign;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;

public class MyNativeBannerAd {

    /**
     * Static and reassigned on each call; onAdLoaded renders from this field rather than from its
     * ad parameter.
     */
    static NativeBannerAd mNativeBannerAd;

    public static void NativeBannerAD(Context mcontext, LinearLayout nativeBannerAdContainer, ImageView imageView, TemplateView templateView) {
        mNativeBannerAd = new NativeBannerAd(mcontext, CommonClass.FB_NativeBanner);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {
                Log.e("FB NativeBanner AD ","Error !!");
                OurAppDatabaseAdapter databaseAdapter = new OurAppDatabaseAdapter(mcontext);
                // Nonzero means a record exists; only then are the placeholders hidden and
                // replaced.
                if (databaseAdapter.getRecordFoundOrNot()!=0){
                    templateView.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                    NativeAdsDesign adsDesign = new NativeAdsDesign();
                    nativeBannerAdContainer.addView(adsDesign.NativeBannerAdsDesign(mcontext));
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                templateView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                View adView = NativeBannerAdView.render(mcontext, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                // Appended without removing the container's existing children.
                nativeBannerAdContainer.addView(adView);
                Log.e("FB NativeBanner AD ","Loaded !!");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }


            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        mNativeBannerAd.setAdListener(nativeAdListener);

        // Returns at once; the views change later, inside the listener callbacks.
        mNativeBannerAd.loadAd();
    }

}
