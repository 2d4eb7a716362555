/*
 * Loads native and rectangle ads into a caller's container, using a fallback chain. NativeAD
 * requests a Facebook native ad and, on error, hands the same container to AmNativeRECT.
 * AmNativeRECT tries a medium-rectangle Google ad; if that fails, it adds a NativeAdsDesign view
 * when OurAppDatabaseAdapter reports a record. AmNativeAD works on its own, loading a unified
 * native ad into the TemplateView. The static fields hold the latest ad objects, and each call
 * replaces them.
 */
package com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.jallevio.moreapp.NativeAdsDesigns.NativeAdsDesign;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;

public class MyNativeAd {

    private static NativeAd nativeAd;
    static AdView amadView;
    public static UnifiedNativeAd amnativeAd;

    public static void NativeAD(Context mcontext, final LinearLayout nativeAdContainer, ImageView imageView, TemplateView templateView) {
        nativeAd = new NativeAd(mcontext,CommonClass.FB_Native);
        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {
                Log.e("FB NativeBig AD ","Error !!");
                // The TemplateView is not passed on, so on this path it keeps its current
                // visibility.
                AmNativeRECT(mcontext,nativeAdContainer,imageView);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Both placeholders are hidden before the 300-high rendered view is added;
                // existing children of the container are kept.
                imageView.setVisibility(View.GONE);
                templateView.setVisibility(View.GONE);
                View adView = NativeAdView.render(mcontext, (NativeAd) ad, NativeAdView.Type.HEIGHT_300);
                nativeAdContainer.addView(adView);
                Log.e("FB NativeBig AD ","Loaded !!");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    public static void AmNativeRECT(Context mcontext, final LinearLayout nativeAdContainer, ImageView imageView){
        // A new AdView replaces the static one on each call.
        amadView = new AdView(mcontext);
        amadView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        amadView.setAdUnitId(CommonClass.AM_Rect);
        AdRequest adEventRequest = new
                AdRequest.Builder().addTestDevice("CCB059364C0E75003E6D8895D8B39306").build();
        amadView.loadAd(adEventRequest);
        amadView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("AM Banner AD ", "Loaded !");
                // Earlier children are removed, so the rectangle becomes the container's only
                // view.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(amadView);
                imageView.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("AM Banner AD ", "Error !");
                // The placeholder image is hidden even when nothing replaces it; a NativeAdsDesign
                // view is added only when getRecordFoundOrNot returns nonzero.
                imageView.setVisibility(View.GONE);
                OurAppDatabaseAdapter databaseAdapter = new OurAppDatabaseAdapter(mcontext);
                if (databaseAdapter.getRecordFoundOrNot()!=0){
                    NativeAdsDesign adsDesign = new NativeAdsDesign();
                    nativeAdContainer.addView(adsDesign.NativeAdsDesigns(mcontext));
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }


        });
    }

    public static void AmNativeAD(Context context, final LinearLayout nativeAdContainer, ImageView imageView, final TemplateView templateView) {
        // Precondition: context must be an Activity, otherwise this cast throws
        // ClassCastException.
        Activity activity = (Activity) context;
        AdLoader adLoader = new AdLoader.Builder(activity, CommonClass.AM_Native)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The template becomes the only visible ad area: the image and the
                        // LinearLayout container are hidden.
                        templateView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                        nativeAdContainer.setVisibility(View.GONE);
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().build();
                        templateView.setStyles(styles);
                        templateView.setNativeAd(unifiedNativeAd);
                    }
                })
                .build();
        // Only a load listener is registered, so a failed load changes no view.
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("CCB059364C0E75003E6D8895D8B39306").build());
    }

}
