/*
 * Builds two views that promote one app picked at random from the database. NativeAdsDesigns fills
 * a larger layout with a banner image and a description. NativeBannerAdsDesign fills a compact one
 * with only a logo and a name. Both call SetAppData, which runs a fresh query, picks a record and
 * fills the logo, the name and the click action. The click runs CommonArray.UpdateViews with the
 * record's id and package name, then CommonArray.getApp.
 */
package com.jallevio.moreapp.NativeAdsDesigns;

import android.content.Context;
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

public class NativeAdsDesign {

    public View NativeAdsDesigns(Context context) {
        View view = View.inflate(context, R.layout.native_ads_design, null);
        AllHotAppDataBens bens = SetAppData(context, view);
        // Image URLs are formed by plain concatenation of CommonArray.ImageURl and the record's
        // banner or logo value.
        Glide.with(context).load(CommonArray.ImageURl + bens.getPromoBanner()).into((ImageView) view.findViewById(R.id.imgBanner));
        ((TextView) view.findViewById(R.id.txtAppDesc)).setText(bens.getShortDiscription());
        return view;
    }

    public View NativeBannerAdsDesign(Context context) {
        View view = View.inflate(context, R.layout.native_banner_ads_design, null);
        // The returned record is not needed here. Both layouts must contain imgLogo and
        // txtAppName, because SetAppData looks them up by those ids.
        SetAppData(context, view);
        return view;
    }

    private AllHotAppDataBens SetAppData(final Context context, View view) {
        ArrayList<AllHotAppDataBens> allHotAppDataBens = new ArrayList<AllHotAppDataBens>();
        allHotAppDataBens.addAll(new OurAppDatabaseAdapter(context).getAllDataWithHotAppsRandom10());
        // Shuffling after the query makes index 0 a random pick; an empty query result makes
        // get(0) throw.
        Collections.shuffle(allHotAppDataBens);
        final AllHotAppDataBens bens = allHotAppDataBens.get(0);

        Glide.with(context).load(CommonArray.ImageURl + bens.getLogo()).into((ImageView) view.findViewById(R.id.imgLogo));
        ((TextView) view.findViewById(R.id.txtAppName)).setText(bens.getAppName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonArray.UpdateViews(bens.getAId(), bens.getPackageName(), context).execute();
                CommonArray.getApp(context, bens.getPackageName());
            }
        });
        // The record is returned so the caller can fill fields that only its own layout has.
        return bens;
    }
}
