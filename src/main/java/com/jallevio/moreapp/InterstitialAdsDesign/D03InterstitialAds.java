package com.jallevio.moreapp.InterstitialAdsDesign;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.R;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Full-screen dialog that shows one catalogue app as an in-house interstitial. Tapping close only
 * notifies the listener, so the caller decides whether to dismiss.
 */
public class D03InterstitialAds extends Dialog {

    public Context mContext;
    private InterstitialAdsListener.OnCloseListener mOnCloseListener;

    ImageView imgBanner, imgLogo, imgClose;
    TextView txtAppName, txtAppDesc, txtInstall;
    ArrayList<AllHotAppDataBens> allHotAppDataBens;

    public D03InterstitialAds(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mContext = context;
        allHotAppDataBens = new ArrayList<AllHotAppDataBens>();
        // The rows are copied into a new list and shuffled, so the app at index 0 can differ each
        // time the dialog is built.
        allHotAppDataBens.addAll(new OurAppDatabaseAdapter(mContext).getAllDataWithHotAppsRandom10());
        Collections.shuffle(allHotAppDataBens);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = View.inflate(getContext(), R.layout.d03_interstitial_ads, null);
        setContentView(v);

        imgBanner = v.findViewById(R.id.imgBanner);
        imgLogo = v.findViewById(R.id.imgLogo);
        imgClose = v.findViewById(R.id.imgClose);
        txtAppName = v.findViewById(R.id.txtAppName);
        txtAppDesc = v.findViewById(R.id.txtAppDesc);
        txtInstall = v.findViewById(R.id.txtInstall);

        // Only the first entry is shown. An empty list throws here, so build the dialog only once
        // the catalogue has rows.
        final AllHotAppDataBens bens = allHotAppDataBens.get(0);
        Glide.with(mContext).load(CommonArray.ImageURl + bens.getPromoBanner()).into(imgBanner);
        Glide.with(mContext).load(CommonArray.ImageURl + bens.getLogo()).into(imgLogo);
        txtAppName.setText(bens.getAppName());
        txtAppDesc.setText(bens.getShortDiscription());

        txtInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is recorded before the store page is opened for the same package.
                new CommonArray.UpdateViews(bens.getAId(), bens.getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, bens.getPackageName());
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the close button does nothing and the dialog stays up.
                if (mOnCloseListener != null) {
                    mOnCloseListener.onAdsClose();
                }
            }
        });
    }

    /**
     * Returns this so calls can be chained. Animation_Dialog is used when enabled; 0 means no
     * window animation.
     */
    public D03InterstitialAds setAnimationEnable(final boolean mIsShowAnim) {
        getWindow().setWindowAnimations(mIsShowAnim ? android.R.style.Animation_Dialog : 0);
        return this;
    }

    public D03InterstitialAds setOnCloseListener(InterstitialAdsListener.OnCloseListener l) {
        mOnCloseListener = l;
        return this;
    }
}
