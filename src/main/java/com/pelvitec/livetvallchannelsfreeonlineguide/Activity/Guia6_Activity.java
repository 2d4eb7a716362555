/*
 * Displays one guide screen whose onCreate increments the shared CommonClass.adCheckingFlag
 * counter, runs showAlternativeAD when a connection is found, fills a native banner area and makes
 * the next image open Guia1_Activity. The counter's parity steers showAlternativeAD through the
 * static CommonClass flags to one ad path. Back is intercepted: loadStartappAd requests a StartApp
 * ad, its success callback calls showStartappAd, and callHome finishes the activity after the ad
 * closes, is not shown or fails to load.
 */
package com.pelvitec.livetvallchannelsfreeonlineguide.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.ads.nativetemplates.TemplateView;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.CommonClass;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.ConnectionDetector;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.FBNativeDialogActivity;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.MyIntertitialAd;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.MyNativeBannerAd;
import com.pelvitec.livetvallchannelsfreeonlineguide.R;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class Guia6_Activity extends AppCompatActivity {
    /**
     * Must be set to this activity before showAlternativeAD runs, because that method hands it to
     * MyIntertitialAd and FBNativeDialogActivity.
     */
    private Context mcontext;
    ImageView next;

    private LinearLayout ll_native_bannerAd;
    ConnectionDetector connectionDetector;
    /**
     * A fresh instance is assigned on every back press; showStartappAd reads it, so it may only
     * run after loadStartappAd has set it.
     */
    private StartAppAd startAppAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guia6);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice("e65a7ca6-0917-448f-aed1-edb02f65f379");
        // Incremented before showAlternativeAD reads it, so this opening's own count picks the
        // branch: a count of 3 becomes 4, which is even.
        CommonClass.adCheckingFlag++;
        mcontext=this;
        connectionDetector=new ConnectionDetector(this);
        // Only the interstitial chain depends on the connection; the native banner below is
        // requested either way.
        if(connectionDetector.isConnectingToInternet())
        {
            showAlternativeAD();
        }
        TemplateView templateView = findViewById(R.id.my_template);
        ImageView imgBanner=findViewById(R.id.imgBanner);
        ll_native_bannerAd=findViewById(R.id.ll_nativeAd);
        // The three views must be looked up first, or NativeBannerAD would receive nulls.
        MyNativeBannerAd.NativeBannerAD(mcontext,ll_native_bannerAd,imgBanner,templateView);

        connectionDetector=new ConnectionDetector(this);
        connectionDetector.isConnectingToInternet();

        next=findViewById(R.id.next);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Starts Guia1_Activity without finishing this screen.
                startActivity(new Intent(Guia6_Activity.this,Guia1_Activity.class));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Exactly one path runs. On an even count it tries AdLoadfbadFlag, FbNativeDialog,
     * AdLoadStartappFlag, then falls back to SDKIntertitialAd; on an odd count AdLoadamFlag leads
     * the same fallback order.
     */
    private void showAlternativeAD() {
        // Constructed with this activity before any static MyIntertitialAd method below is called.
        new MyIntertitialAd(Guia6_Activity.this,mcontext);

        // Even and odd screen openings use a different ad network first
        if(CommonClass.adCheckingFlag%2==0)
        {
            if(CommonClass.AdLoadfbadFlag)
            {
                // The progress dialog appears at once and the interstitial is requested 2000 ms
                // later on this thread's Handler; exceptions are caught and printed so none
                // escapes the posted Runnable.
                MyIntertitialAd.ShowProgressDialog();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MyIntertitialAd.showFBIntertitialAd();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            }
            else  if(CommonClass.FbNativeDialog) {
                FBNativeDialogActivity FBdialog =new FBNativeDialogActivity(Guia6_Activity.this,mcontext);
                FBdialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                FBdialog.show();
            }
            else  if(CommonClass.AdLoadStartappFlag) {
                MyIntertitialAd.showStartappAd();
            }
            else
            {
                MyIntertitialAd.SDKIntertitialAd();
            }
        }
        else {
            if(CommonClass.AdLoadamFlag)
            {
                MyIntertitialAd.showAMIntertitialAd();
            }
            else  if(CommonClass.FbNativeDialog) {
                FBNativeDialogActivity FBdialog =new FBNativeDialogActivity(Guia6_Activity.this,mcontext);
                FBdialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                FBdialog.show();
            }
            else  if(CommonClass.AdLoadStartappFlag) {
                MyIntertitialAd.showStartappAd();
            }
            else
            {
                MyIntertitialAd.SDKIntertitialAd();
            }
        }
    }

    @Override
    public void onBackPressed() {
        loadStartappAd();
    }

    public void loadStartappAd() {

        startAppAd = new StartAppAd(mcontext);
        // The shared AdLoadFlag is cleared before each new load.
        CommonClass.AdLoadFlag = false;
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                Log.e("Startapp Ad", "Loaded !!");
                showStartappAd();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                Log.e("Startapp Ad", "Failed !!");
                // A failed load still finishes the screen, so back is not blocked when no ad
                // arrives.
                callHome();

            }
        });
    }

    public void showStartappAd() {
        // adDisplayed and adClicked do nothing; finishing waits for adHidden or adNotDisplayed.
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                Log.e("Startapp Ad", "Close !!");
                callHome();
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                callHome();
            }
        });
    }

    private void callHome() {
         finish();
    }

}
