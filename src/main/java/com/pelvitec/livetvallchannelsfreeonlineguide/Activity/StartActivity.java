/*
 * Acts as the launch screen: onCreate raises the shared ad counter, runs showAlternativeAD when
 * online and fills a native ad area through MyNativeAd. Public handlers start FirstActivity, share
 * a store link, open the store rating page or show more apps. Back either opens
 * SelectDesignActivity or, when getRecordFoundOrNot returns 0, takes the default back action.
 */
package com.pelvitec.livetvallchannelsfreeonlineguide.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.ads.nativetemplates.TemplateView;
import com.jallevio.moreapp.SelectDesignActivity;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.CommonClass;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.ConnectionDetector;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.FBNativeDialogActivity;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.MyIntertitialAd;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.MyNativeAd;
import com.pelvitec.livetvallchannelsfreeonlineguide.R;

public class StartActivity extends AppCompatActivity {

    private Context mcontext;
    private TemplateView templateView;
    private LinearLayout ll_nativeAd;
   /**
    * Static, so it keeps the most recent StartActivity instance after onCreate stores it.
    */
   public static Activity activity;

    ConnectionDetector connectionDetector;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice("e65a7ca6-0917-448f-aed1-edb02f65f379");
        // Raised before showAlternativeAD reads its parity; here it also runs before
        // setContentView, which does not affect the branch chosen.
        CommonClass.adCheckingFlag++;
        setContentView(R.layout.activity_start);
        activity=this;
        connectionDetector=new ConnectionDetector(this);
        // Set before showAlternativeAD below, which passes it to the ad helpers.
        mcontext=this;

        if(connectionDetector.isConnectingToInternet())
        {
            showAlternativeAD();
        }

        templateView = findViewById(R.id.my_template);
        ImageView imgBanner=findViewById(R.id.imgBanner);
        ll_nativeAd =findViewById(R.id.ll_fb_nativeAd);
        // Uses MyNativeAd.NativeAD with the ll_fb_nativeAd container rather than the banner helper
        // the other screens use.
        MyNativeAd.NativeAD(mcontext,ll_nativeAd,imgBanner,templateView);
    }

    /**
     * Public with a single View parameter, the form Android requires for click handlers named in
     * layout XML.
     */
    public void start(View v)
    {
        Intent intent=new Intent(StartActivity.this, FirstActivity.class);
        startActivity(intent);
    }

    public void shareclick(View v)
    {
        // A plain-text ACTION_SEND carrying the app name as subject and a message ending with the
        // store listing address for this package.
        Intent shareintent = new Intent(android.content.Intent.ACTION_SEND);
        shareintent.setType("text/plain");
        shareintent.putExtra(android.content.Intent.EXTRA_SUBJECT,getString(R.string.app_name));
        String shareMessage= "\nDownload Live TV All Channels Free Online Guide\n\n";
        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.pelvitec.livetvallchannelsfreeonlineguide";
        shareintent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
        // createChooser lets the user pick the receiving app each time instead of using a default.
        startActivity(Intent.createChooser(shareintent, "choose one"));
    }

    public void rateus(View v)
    {
        // Opens the store page for this package through a market URI.
        Intent rt=new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pelvitec.livetvallchannelsfreeonlineguide"));
        startActivity(rt);
    }

    public void moreappclick(View v)
    {
        CommonClass.MoreApps(this);
    }

    /**
     * Same shared-flag priority as on the other screens; which branch runs depends on the counter
     * value after the increment in onCreate.
     */
    private void showAlternativeAD() {
        new MyIntertitialAd(StartActivity.this,mcontext);

        // Even and odd screen openings use a different ad network first
        if(CommonClass.adCheckingFlag%2==0)
        {
            if(CommonClass.AdLoadfbadFlag)
            {
                // Shows the progress dialog, waits 2000 ms, then tries showFBIntertitialAd;
                // exceptions are caught and printed.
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
                FBNativeDialogActivity FBdialog =new FBNativeDialogActivity(StartActivity.this,mcontext);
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
                FBNativeDialogActivity FBdialog =new FBNativeDialogActivity(StartActivity.this,mcontext);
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
        OurAppDatabaseAdapter ourAppDatabaseAdapter=new OurAppDatabaseAdapter(mcontext);
        // A nonzero result from getRecordFoundOrNot routes back to SelectDesignActivity instead of
        // the default back action.
        if(ourAppDatabaseAdapter.getRecordFoundOrNot()!=0) {
            Intent intent = new Intent(StartActivity.this, SelectDesignActivity.class);
            // The static CommonArray fields are set before startActivity so they hold these values
            // when SelectDesignActivity starts.
            CommonArray.DesignID="03";
            CommonArray.DesignType="ExitApp";
            startActivity(intent);
        }
        else{
            // With no records found, back falls through to the default handling.
            super.onBackPressed();
        }
    }
}
