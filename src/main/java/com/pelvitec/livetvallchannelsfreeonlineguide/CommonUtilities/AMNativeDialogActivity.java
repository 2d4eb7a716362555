/*
 * Shows a full-screen dialog and publishes its container through the static ll_nativeAd before
 * MyIntertitialAd.showAMNativeDialogAd is called to fill it. The close button and back press share
 * onBackPressed. When CommonClass.DiamissFlag is set, it calls Splash.CallHome and clears the flag
 * without dismissing; otherwise it dismisses the dialog.
 */
package com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvitec.livetvallchannelsfreeonlineguide.Intro.Splash;
import com.pelvitec.livetvallchannelsfreeonlineguide.R;

public class AMNativeDialogActivity extends Dialog implements
        android.view.View.OnClickListener {

    private Activity activity;
    ImageView btnclose;
    /**
     * Static, so each new dialog overwrites the context kept by the previous one.
     */
    static Context mcontext;
    public static LinearLayout ll_nativeAd;

    public AMNativeDialogActivity(Activity activity, Context context) {
        super(activity);
        this.activity = activity;
        mcontext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.am_native_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        btnclose=findViewById(R.id.btnclose);
        btnclose.setOnClickListener(this);

        // Assigned before showAMNativeDialogAd runs; being static, it holds the container of
        // whichever dialog ran onCreate last.
        ll_nativeAd = findViewById(R.id.native_ad_container);
        MyIntertitialAd.showAMNativeDialogAd();

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnclose) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (CommonClass.DiamissFlag) {
            Splash.CallHome();
            CommonClass.DiamissFlag = false;
        } else {
            dismiss();
        }
    }



}
