/*
 * Sits between the intro or splash and StartActivity. It initializes the Facebook SDK, preloads
 * interstitials through MyIntertitialAd, and then asks OurAppDatabaseAdapter whether a record
 * exists. A nonzero result embeds a Skip03DesignActivity view whose skip callback moves on to
 * StartActivity. Zero forwards to StartActivity at once. Back repeats the same database check, and
 * shared state with other screens goes through static fields in CommonClass and CommonArray.
 */
package com.pelvitec.livetvallchannelsfreeonlineguide.Intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.jallevio.moreapp.SelectDesignActivity;
import com.jallevio.moreapp.SkipDesigns.Skip03DesignActivity;
import com.jallevio.moreapp.SkipDesigns.SkipListener;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;
import com.pelvitec.livetvallchannelsfreeonlineguide.Activity.StartActivity;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.CommonClass;
import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.MyIntertitialAd;
import com.pelvitec.livetvallchannelsfreeonlineguide.R;

public class SkipActivity extends AppCompatActivity {
    RelativeLayout SkipContainer;
    private Context mcontext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice("e65a7ca6-0917-448f-aed1-edb02f65f379");
        // Shared counter in CommonClass, raised by one each time this screen is created.
        CommonClass.adCheckingFlag++;
        mcontext=this;

        new MyIntertitialAd(this,mcontext);
        MyIntertitialAd.loadFBIntertitialAd();
        MyIntertitialAd.loadAmIntertitialAD();

        // Set on every creation and not reset anywhere in this class, so it stays true after this
        // screen finishes.
        CommonClass.skipActivityAvailable=true;
        SkipContainer=findViewById(R.id.SkipContainer);
        OurAppDatabaseAdapter ourAppDatabaseAdapter=new OurAppDatabaseAdapter(this);
        int  designID=ourAppDatabaseAdapter.getRecordFoundOrNot();
        // Zero means no record was found, so no skip design is shown and the screen forwards
        // straight to StartActivity through the else branch.
        if (designID!=0){
            Skip03DesignActivity skipDesignActivity=new Skip03DesignActivity();
            SkipContainer.addView(skipDesignActivity.SkipDesignInit(this));
            skipDesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                @Override
                public void onClick() {
                    // Set only on this skip-click path; the direct forward in the else branch
                    // leaves it unchanged.
                    CommonClass.SkipDataAvailable=true;
                    startActivity(new Intent(SkipActivity.this,StartActivity.class));
                    finish();
                }
            });
        }else {
            startActivity(new Intent(this,StartActivity.class));
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        OurAppDatabaseAdapter ourAppDatabaseAdapter=new OurAppDatabaseAdapter(this);
        int  designID=ourAppDatabaseAdapter.getRecordFoundOrNot();
        // Same record check as in onCreate, so Back opens the exit design exactly when the skip
        // design was shown.
        if (designID!=0){
            Intent intent=new Intent(this, SelectDesignActivity.class);
            // Both static values are assigned before startActivity. This activity is not finished,
            // so it stays on the back stack beneath SelectDesignActivity.
            CommonArray.DesignID="3";
            CommonArray.DesignType="ExitApp";
            startActivity(intent);
        }
        else {
            // Without a record, Back falls back to the default behaviour and closes this screen.
            super.onBackPressed();

        }
    }

    @Override
    public void onResume() {
        super.onResume();



    }
}
