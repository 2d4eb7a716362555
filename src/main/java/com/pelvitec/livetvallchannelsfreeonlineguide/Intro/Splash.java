/*
 * Launch screen. It initializes the Facebook, StartApp and server-data SDKs, starts loading an
 * AdMob interstitial, and calls CallHome after a 5-second delay. If Preference has no first-run
 * marker, CallHome opens the intro and stores the marker. If the marker is present and the
 * database has a record, ads are tried in order: a loaded AdMob ad, then a received StartApp ad,
 * then the D03 dialog, each ending in SkipActivity. With no record it opens StartActivity. A
 * failed AdMob load starts the StartApp fallback load. All static methods and ad callbacks reach
 * the running screen through static fields that only onCreate sets, so onCreate must run before
 * any of them.
 */
package com.pelvitec.livetvallchannelsfreeonlineguide.Intro;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jallevio.moreapp.InterstitialAdsDesign.D03InterstitialAds;
import com.jallevio.moreapp.InterstitialAdsDesign.InterstitialAdsListener;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.SDKInitForServerData;
import com.pelvitec.livetvallchannelsfreeonlineguide.Activity.StartActivity;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.CommonClass;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.MyIntertitialAd;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.Preference;
import com.pelvitec.livetvallchannelsfreeonlineguide.R;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class Splash extends AppCompatActivity {

    /**
     * This and activity point at the current splash instance; every navigation in the static
     * methods and listeners goes through them.
     */
    public static Context mcontext;
    public static Activity activity;
    /**
     * Created in loadIntertitialAD during onCreate. showIntertitialAD calls isLoaded on it, so the
     * load must have started before CallHome runs.
     */
    private static InterstitialAd amInterstitialAd;
    /**
     * True only after StartApp reports an ad received. It is reset to false when a StartApp load
     * begins and when that load fails.
     */
    private static boolean AdLoadStartappFlag = false;
    public static Preference preference;
    private static StartAppAd startAppAd;
    /**
     * Created with the activity on the main thread, so the delayed CallHome runs there; onDestroy
     * clears its queue.
     */
    private final Handler handler=new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice("e65a7ca6-0917-448f-aed1-edb02f65f379");
        new SDKInitForServerData(this,"com.pelvitec.livetvallchannelsfreeonlineguide","231");
        StartAppSDK.init(this, CommonClass.StartAppKey, false);
        // StartApp's own splash and automatic interstitials are turned off, so the only StartApp
        // ad shown is the one this class shows explicitly.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        CommonClass.DiamissFlag=true;
        mcontext=this;
        activity=this;
        preference=new Preference(this);

        new MyIntertitialAd(this,mcontext);
        loadIntertitialAD();
        // The 5000 ms delay gives the ad loads started above time to complete before CallHome
        // checks which ad can be shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                CallHome();
            }
        },5000);

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the delayed CallHome,
        // so it cannot run on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void loadIntertitialAD() {
        amInterstitialAd=new InterstitialAd(mcontext);
        CommonClass.AdLoadFlag=false;
        amInterstitialAd.setAdUnitId(CommonClass.AM_Intertitial);
        amInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("AM Intertitial Ad ","Loaded !!");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("AM Intertitial Ad ","Error !!");
                // AdMob failure starts the StartApp fallback load. It is used only if onReceiveAd
                // sets the flag before the delayed CallHome checks it.
                loadStartappAd();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // Closing the AdMob ad continues to SkipActivity, the same place every ad path
                // leads.
                activity.startActivity(new Intent(mcontext, SkipActivity.class));
                activity.finish();

            }

            @Override
            public void onAdLeftApplication() {

            }
        });
        AdRequest adRequest=new AdRequest.Builder().addTestDevice("CCB059364C0E75003E6D8895D8B39306").build();
        amInterstitialAd.loadAd(adRequest);
    }
    public void loadStartappAd(){
        startAppAd = new StartAppAd(mcontext);
        AdLoadStartappFlag=false;
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                Log.e("Startapp Ad","Loaded !!");
                AdLoadStartappFlag=true;
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                Log.e("Startapp Ad","Failed !!");
                AdLoadStartappFlag=false;
            }
        });

    }
    /**
     * Reached only when AdLoadStartappFlag is true. Both adHidden and adNotDisplayed go on to
     * SkipActivity, so either result moves the user off the splash.
     */
    private static void showStartappAd(){
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                Log.e("Startapp Ad","Close !!");

                activity.startActivity(new Intent(mcontext, SkipActivity.class));
                activity.finish();
            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {
                activity.startActivity(new Intent(mcontext, SkipActivity.class));
                activity.finish();
            }
        });

    }
    /**
     * Last fallback. It repeats the database check and shows the D03 dialog only when a record
     * exists; with no record it goes straight to SkipActivity.
     */
    public static void SDKIntertitialAd(){
        OurAppDatabaseAdapter ourAppDatabaseAdapter=new OurAppDatabaseAdapter(mcontext);
        int  designID=ourAppDatabaseAdapter.getRecordFoundOrNot();
        if (designID!=0) {
            final D03InterstitialAds d03InterstitialAds = new D03InterstitialAds(mcontext);
            // Outside touches can't close the dialog, so the only ways out are the close callback
            // and the Back handler below.
            d03InterstitialAds.setCanceledOnTouchOutside(false);
            d03InterstitialAds.setAnimationEnable(true);
            d03InterstitialAds.setOnCloseListener(new InterstitialAdsListener.OnCloseListener() {
                @Override
                public void onAdsClose() {
                    d03InterstitialAds.dismiss();
                    activity.startActivity(new Intent(mcontext, SkipActivity.class));
                    activity.finish();
                }
            });
            d03InterstitialAds.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Checking for ACTION_UP makes one Back press act once, instead of on both the
                    // down and the up event.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        d03InterstitialAds.dismiss();
                        activity.startActivity(new Intent(mcontext, SkipActivity.class));
                        activity.finish();
                    }
                    // Returns false even after handling Back, so the event is not marked as
                    // consumed.
                    return false;
                }
            });

            d03InterstitialAds.show();
        }else{
            activity.startActivity(new Intent(mcontext, SkipActivity.class));
            activity.finish();
        }
    }

    public static void CallHome(){
        // Matches the literal that IntoActivity1 and the else branch store, so a stored marker
        // means the intro has already been started once.
        if(preference.getfirstclick().equals("LoadingFirstTime")){
            OurAppDatabaseAdapter ourAppDatabaseAdapter=new OurAppDatabaseAdapter(mcontext);
            int  designID=ourAppDatabaseAdapter.getRecordFoundOrNot();
            // A nonzero record count enables the ad chain; zero skips all ads and goes to
            // StartActivity.
            if (designID!=0) {
                showIntertitialAD();
            }else {
                CallHome1();
            }
        }else {
            activity.startActivity(new Intent(mcontext, IntoActivity1.class));
            activity.finish();
            // The marker is stored right after the intro opens, so the next launch takes the ad
            // branch even if the user never taps through the intro.
            preference.setfirstclick("LoadingFirstTime");
        }
    }

    private static void CallHome1(){
        activity.startActivity(new Intent(mcontext, StartActivity.class));
        activity.finish();
    }

    private static void showIntertitialAD(){
        // Priority order: a loaded AdMob ad first, then a received StartApp ad, and otherwise
        // SDKIntertitialAd, which either shows the D03 dialog or goes to SkipActivity directly.
        if (amInterstitialAd.isLoaded()){
            amInterstitialAd.show();
        }else {
            if (AdLoadStartappFlag==true){
                showStartappAd();
            }else {
                SDKIntertitialAd();
            }
        }
    }
}
