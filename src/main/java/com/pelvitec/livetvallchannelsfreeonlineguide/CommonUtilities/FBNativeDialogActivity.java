/*
 * Shows a full-screen dialog and stores its NativeAdLayout in the static ll_nativeAd. It then
 * calls MyIntertitialAd.showFbNativeDialogAd so a native ad can be placed there. The close button
 * and back press both simply dismiss the dialog.
 */
package com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.NativeAdLayout;
import com.pelvitec.livetvallchannelsfreeonlineguide.R;

public class FBNativeDialogActivity extends Dialog implements
        android.view.View.OnClickListener {

    private Activity activity;
    ImageView btnclose;
    /**
     * Static; each constructor call replaces it.
     */
    static Context mcontext;
    /**
     * Reset in each onCreate, so it refers to the container of the last dialog created, and it is
     * set before showFbNativeDialogAd is called.
     */
    public static NativeAdLayout ll_nativeAd;

    public FBNativeDialogActivity(Activity activity, Context context) {
        super(activity);
        this.activity = activity;
        mcontext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fb_native_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        btnclose=findViewById(R.id.btnclose);
        btnclose.setOnClickListener(this);

        ll_nativeAd = findViewById(R.id.native_ad_container);
        MyIntertitialAd.showFbNativeDialogAd();

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnclose) {
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }



}
