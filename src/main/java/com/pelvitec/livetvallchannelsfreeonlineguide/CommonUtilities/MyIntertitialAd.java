/*
 * Loads and shows interstitial and native ads from Facebook Audience Network, AdMob and StartApp,
 * and an in-house interstitial dialog built from the local catalogue. All state is static. The
 * constructor stores the activity and context, so an instance must be created before any static
 * method runs. Each loader clears its CommonClass flag, starts the load, and sets the flag in its
 * success callback. Failures chain: a failed Facebook interstitial loads a Facebook native ad, and
 * a failed AdMob interstitial loads a StartApp ad. Each show method uses the object from its own
 * loader, so loading must come first.
 */
package com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.jallevio.moreapp.InterstitialAdsDesign.D03InterstitialAds;
import com.jallevio.moreapp.InterstitialAdsDesign.InterstitialAdsListener;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class MyIntertitialAd {

    /**
     * Both statics are overwritten by each construction, so the most recently constructed
     * instance's activity and context serve every later call.
     */
    static Activity activity;
    static Context mcontext;
    private static com.facebook.ads.InterstitialAd fbInterstitialAd;
    private static InterstitialAd amInterstitialAd;
    private static StartAppAd startAppAd;
    private static NativeAd nativeAd;

    public MyIntertitialAd(Activity activity, Context context) {
        MyIntertitialAd.activity = activity;
        mcontext = context;
    }

    public static void loadFBIntertitialAd() {
        // Each call replaces the previous Facebook interstitial object, so a later show acts on
        // the newest load only.
        fbInterstitialAd = new com.facebook.ads.InterstitialAd(mcontext, CommonClass.FB_Intertitial);
        // The flag stays false until onAdLoaded fires for this new load.
        CommonClass.AdLoadfbadFlag = false;
        fbInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("FB Intertitial Ad ", "Close !!");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB Intertitial Ad ", "Error !!");
                CommonClass.AdLoadfbadFlag = false;
                // On any interstitial error the fallback is a Facebook native ad, whose readiness
                // is tracked in FbNativeDialog.
                loadFBNativeAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB Intertitial Ad ", "Loaded !!");
                CommonClass.AdLoadfbadFlag = true;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        fbInterstitialAd.loadAd();
    }

    private static void loadFBNativeAd() {
        // This is reached only from the interstitial's onError, so nativeAd stays null until a
        // Facebook interstitial has failed once.
        nativeAd = new NativeAd(mcontext, CommonClass.FB_Native);
        CommonClass.FbNativeDialog = false;
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB Native Dialog AD ", "Error !!");
                CommonClass.FbNativeDialog = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB Native Dialog AD ", "Loaded !!");
                CommonClass.FbNativeDialog = true;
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

    public static void loadAmIntertitialAD() {
        // The ad unit ID must be set before loadAd, which is why setAdUnitId comes before the
        // request is built.
        amInterstitialAd = new InterstitialAd(mcontext);
        CommonClass.AdLoadamFlag = false;
        amInterstitialAd.setAdUnitId(CommonClass.AM_Intertitial);
        amInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("AM Intertitial Ad ", "Loaded !!");
                CommonClass.AdLoadamFlag = true;
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("AM Intertitial Ad ", "Error !!");
                CommonClass.AdLoadamFlag = false;
                // An AdMob failure falls through to StartApp, the only path that creates
                // startAppAd.
                loadStartappAd();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                Log.e("AM Intertitial Ad ", "Close !!");
            }

            @Override
            public void onAdLeftApplication() {

            }
        });
        // The request marks one device ID as a test device, so that device receives test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("CCB059364C0E75003E6D8895D8B39306").build();
        amInterstitialAd.loadAd(adRequest);
    }

    private static void loadStartappAd() {
        // StartApp takes its listener in loadAd itself, and readiness is tracked in
        // AdLoadStartappFlag.
        startAppAd = new StartAppAd(mcontext);
        CommonClass.AdLoadStartappFlag = false;
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Startapp Ad", "Loaded !!");
                CommonClass.AdLoadStartappFlag = true;
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Startapp Ad", "Failed !!");
                CommonClass.AdLoadStartappFlag = false;
            }
        });
    }

    /**
     * Shows a non-cancelable "Loading Ads..." dialog on the stored activity for 2000 ms. It uses a
     * Handler bound to the calling thread's looper, so it must be called on a thread that has one,
     * such as the main thread.
     */
    public static void ShowProgressDialog() {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading Ads...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog may already be gone by the time this runs, for example with its
                // activity, so it is dismissed only while still showing.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }, 2000);
    }

    public static void showFBIntertitialAd() {
        // The flag is cleared whether or not an ad is shown, so a caller polling it must call the
        // loader again before the next show. fbInterstitialAd is null unless loadFBIntertitialAd
        // ran first.
        CommonClass.AdLoadfbadFlag = false;
        if (fbInterstitialAd.isAdLoaded()) {
            fbInterstitialAd.show();
        }
    }

    public static void showAMIntertitialAd() {
        // As with Facebook, the flag drops even when nothing is loaded, and amInterstitialAd
        // exists only after loadAmIntertitialAD.
        CommonClass.AdLoadamFlag = false;
        if (amInterstitialAd.isLoaded()) {
            amInterstitialAd.show();
        }
    }

    public static void showStartappAd() {
        // startAppAd is only created by loadStartappAd, which runs after an AdMob interstitial
        // failure.
        CommonClass.AdLoadStartappFlag = false;
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Startapp Ad", "Close !!");
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

            }
        });
    }

    /**
     * Shows the in-house interstitial dialog only when the catalogue has rows. Despite its name,
     * designID holds the record count returned by getRecordFoundOrNot.
     */
    public static void SDKIntertitialAd() {
        OurAppDatabaseAdapter ourAppDatabaseAdapter = new OurAppDatabaseAdapter(mcontext);
        int designID = ourAppDatabaseAdapter.getRecordFoundOrNot();
        if (designID != 0) {
            final D03InterstitialAds d03InterstitialAds = new D03InterstitialAds(mcontext);
            d03InterstitialAds.setCanceledOnTouchOutside(false);
            d03InterstitialAds.setAnimationEnable(true);
            d03InterstitialAds.setOnCloseListener(new InterstitialAdsListener.OnCloseListener() {
                @Override
                public void onAdsClose() {
                    d03InterstitialAds.dismiss();
                }
            });
            d03InterstitialAds.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The dialog closes on key release, not on press, so a single back tap
                    // dismisses it once.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        d03InterstitialAds.dismiss();
                    }
                    // Returning false leaves the key unconsumed, so the dialog's own key handling
                    // still runs after the dismiss.
                    return false;
                }
            });
            d03InterstitialAds.show();
        }
    }

    public static void showFbNativeDialogAd() {
        CommonClass.FbNativeDialog = false;
        // Renders the ad from loadFBNativeAd with the 300-height template and appends it to
        // FBNativeDialogActivity's static container. That container must exist and the native ad
        // must have loaded, which is when FbNativeDialog is true.
        View adView = NativeAdView.render(mcontext, nativeAd, NativeAdView.Type.HEIGHT_300);
        FBNativeDialogActivity.ll_nativeAd.addView(adView);
    }

    public static void showAMNativeDialogAd() {
        // Unlike the Facebook path, this starts a fresh AdMob native load on every call and adds
        // the view asynchronously when it arrives. No failure listener is set, so nothing is added
        // on failure.
        AdLoader adLoader = new AdLoader.Builder(mcontext, CommonClass.AM_Native)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        TemplateView templateView = new TemplateView(mcontext);
                        // An empty builder gives the template's default styling.
                        templateView.setStyles(new NativeTemplateStyle.Builder().build());
                        templateView.setNativeAd(unifiedNativeAd);
                        AMNativeDialogActivity.ll_nativeAd.addView(templateView);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("CCB059364C0E75003E6D8895D8B39306").build());
    }
}
