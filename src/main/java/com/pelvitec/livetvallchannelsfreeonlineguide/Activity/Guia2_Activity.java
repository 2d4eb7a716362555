/*
 * Shows one page of a multi-screen guide and surrounds it with ads. On creation it bumps a counter
 * shared by all guide screens, picks one interstitial format from that counter's parity and a
 * chain of shared CommonClass flags, and fills a native banner area. The next button opens
 * Guia3_Activity on top of this screen. Back presses do not close the screen at once: they load a
 * StartApp ad, and the screen finishes only through callHome once that ad fails to load, is hidden
 * or is not displayed.
 */
package com.pelvitec.livetvallchannelsfreeonlineguide.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

public class Guia2_Activity extends AppCompatActivity {

    /**
     * Built anew on every back press by loadStartappAd and read only by showStartappAd, so it
     * stays null until the first back press.
     */
    private StartAppAd startAppAd;
    ConnectionDetector connectionDetector;
    /**
     * The same object as this activity; it is set in onCreate before showAlternativeAD and the
     * banner helper read it.
     */
    private Context mcontext;

    private LinearLayout ll_native_bannerAd;

    ImageView next;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guia2);

        // Initializes the Facebook SDK and logs app activation before any Facebook ad code below
        // runs.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // The counter is shared by every guide screen and is incremented before showAlternativeAD,
        // so the parity test sees this screen's own count. Example: 3 becomes 4 here (even,
        // Facebook first), and opening the next page makes it 5 (odd, AdMob first).
        CommonClass.adCheckingFlag++;
        mcontext = Guia2_Activity.this;

        connectionDetector = new ConnectionDetector(Guia2_Activity.this);
        // An interstitial is tried only when the detector reports a connection; the native banner
        // below is set up either way.
        if (connectionDetector.isConnectingToInternet()) {
            showAlternativeAD();
        }

        // AD BANNER LOAD...

        TemplateView template = findViewById(R.id.my_template);
        ImageView imgBanner1 = findViewById(R.id.imgBanner);
        ll_native_bannerAd = findViewById(R.id.ll_nativeAd);

        // Passes the container, fallback image and template view to the shared banner helper,
        // which decides what fills them.
        MyNativeBannerAd.NativeBannerAD(mcontext,ll_native_bannerAd,imgBanner1,template);

        connectionDetector = new ConnectionDetector(Guia2_Activity.this);
        connectionDetector.isConnectingToInternet();

        next=findViewById(R.id.next);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the next guide page on top of this one; this activity is not finished, so
                // pressing back there returns here.
                startActivity(new Intent(Guia2_Activity.this,Guia3_Activity.class));
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item is consumed and does nothing; returning true stops the default up
        // navigation.
        if (item.getItemId() == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows at most one interstitial format per call, taking the first true flag. Even counter:
     * Facebook interstitial, then Facebook native dialog, then StartApp, else the helper's SDK
     * fallback. Odd counter: AdMob interstitial, then the same dialog, StartApp and fallback
     * order.
     */
    private void showAlternativeAD() {
        // The helper is built with this activity before any of its static show methods below are
        // called.
        new MyIntertitialAd(Guia2_Activity.this, mcontext);
        if (CommonClass.adCheckingFlag % 2 == 0) {
            if (CommonClass.AdLoadfbadFlag) {

                // The progress dialog stays up for a fixed 2000 ms. The Handler is created on the
                // main thread during onCreate, so the delayed show also runs there, and any
                // exception it throws is printed instead of crashing the screen.
                MyIntertitialAd.ShowProgressDialog();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MyIntertitialAd.showFBIntertitialAd();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            } else if (CommonClass.FbNativeDialog) {
                FBNativeDialogActivity fbNativeDialogActivity = new FBNativeDialogActivity(this, mcontext);
                // A transparent window background leaves only the dialog's own layout visible over
                // the guide page.
                fbNativeDialogActivity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                fbNativeDialogActivity.show();
            } else if (CommonClass.AdLoadStartappFlag) {
                MyIntertitialAd.showStartappAd();

            } else
                MyIntertitialAd.SDKIntertitialAd();
        } else if (CommonClass.AdLoadamFlag) {
            // On odd counts AdMob is tried first, with no progress dialog and no delay.
            MyIntertitialAd.showAMIntertitialAd();
        } else if (CommonClass.FbNativeDialog) {
            FBNativeDialogActivity fbNativeDialogActivity = new FBNativeDialogActivity(this, mcontext);
            fbNativeDialogActivity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            fbNativeDialogActivity.show();
        } else if (CommonClass.AdLoadStartappFlag) {
            MyIntertitialAd.showStartappAd();

        } else
            MyIntertitialAd.SDKIntertitialAd();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the screen directly; finishing
        // waits on the StartApp callbacks below.
        loadStartappAd();
    }

    /**
     * Each call creates a new StartAppAd and clears the shared AdLoadFlag before loading. A
     * received ad is shown at once, and a failed load finishes the activity.
     */
    public void loadStartappAd() {
        startAppAd = new StartAppAd(mcontext);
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
                callHome();
            }
        });
    }

    /**
     * Depends on startAppAd set by loadStartappAd, so it is reached only from onReceiveAd. Hiding
     * the ad or failing to display it finishes the activity; display and click events do nothing.
     */
    public void showStartappAd() {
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

    /**
     * Finishes this activity, which returns to whatever screen lies beneath it on the back stack.
     */
    private void callHome() {
        this.finish();
    }


}
