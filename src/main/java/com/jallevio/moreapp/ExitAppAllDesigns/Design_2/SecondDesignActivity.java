/*
 * Shows a store-style screen for one featured app, with two horizontal rows of app cards and a
 * bottom menu. Hot-app records are loaded from OurAppDatabaseAdapter in onCreate before
 * findControls reads them. The featured name, description and install target come from
 * CommonArray.allHotAppDataBens when it is non-empty, and from the locally loaded list otherwise.
 * Each menu item stores its label in the static CommonArray.D2BottomMenu and opens
 * EighteenthDesignDetailActivity. On back press, when CommonArray.DesignType is "ExitApp", the
 * screen shows RL_Dialog together with a SecondDesignDialog whose yes button ends the process and
 * whose no button finishes this activity.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_18.EighteenthDesignDetailActivity;
import com.jallevio.moreapp.R;
import com.jallevio.moreapp.adapter.D2PagerAdapter;
import com.jallevio.moreapp.adapter.D2ScreenAdapter;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;

import java.util.ArrayList;

public class SecondDesignActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout LL_TopChart, LL_Top10, LL_Trending, LL_NewRelease, LL_HotApps;
    /**
     * Static so code outside this activity can reach it; findControls assigns it, so it refers to
     * the view of the most recently created instance.
     */
    public static RelativeLayout RL_Dialog;
    TextView txtShortDesc,txtAppName,txtInstall;
    int currentPage=0;
    ImageView imgTopChart, imgTop10, imgTrending, imgNewRelease, imgHotApps;
    RecyclerView recyclerView_cat,recyclerView_screens;
    /**
     * Records loaded in onCreate; they are used whenever CommonArray.allHotAppDataBens is empty.
     */
    ArrayList<AllHotAppDataBens> allHotAppDataBens;
    OurAppDatabaseAdapter databaseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_second);
        allHotAppDataBens = new ArrayList<AllHotAppDataBens>();
        databaseAdapter = new OurAppDatabaseAdapter(this);
        // Must be filled before findControls, which reads index 0 of this list when the
        // CommonArray list is empty, so at least one of the two lists must hold an entry.
        allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotApps());
        findControls();
    }

    private void findControls() {

        recyclerView_cat = findViewById(R.id.recyclerView_cat);
        recyclerView_screens = findViewById(R.id.recyclerView_screens);
        RL_Dialog=findViewById(R.id.RL_Dialog);
        txtShortDesc = findViewById(R.id.txtShortDesc);
        txtAppName = findViewById(R.id.txtAppName);
        txtInstall = findViewById(R.id.txtInstall);

        // Both the name and the description come from the same list, so they always describe the
        // same app.
        if(CommonArray.allHotAppDataBens.size()!=0) {
            txtAppName.setText(CommonArray.allHotAppDataBens.get(0).getAppName());
            txtShortDesc.setText(CommonArray.allHotAppDataBens.get(0).getShortDiscription());
        }else{
            txtAppName.setText(allHotAppDataBens.get(0).getAppName());
            txtShortDesc.setText(allHotAppDataBens.get(0).getShortDiscription());
        }
        LL_TopChart = findViewById(R.id.LL_TopChart);
        LL_Top10 = findViewById(R.id.LL_Top10);
        LL_Trending = findViewById(R.id.LL_Trending);
        LL_NewRelease = findViewById(R.id.LL_NewRelease);
        LL_HotApps = findViewById(R.id.LL_HotApps);

        imgTopChart = findViewById(R.id.imgTopChart);
        imgTop10 = findViewById(R.id.imgTop10);
        imgTrending = findViewById(R.id.imgTrending);
        imgNewRelease = findViewById(R.id.imgNewRelease);
        imgHotApps = findViewById(R.id.imgHotApps);

        imgTopChart.setImageBitmap(CommonArray.getBitmapFromAsset(this, "d2/27.webp"));
        imgTop10.setImageBitmap(CommonArray.getBitmapFromAsset(this, "d2/28.webp"));
        imgTrending.setImageBitmap(CommonArray.getBitmapFromAsset(this, "d2/29.webp"));
        imgNewRelease.setImageBitmap(CommonArray.getBitmapFromAsset(this, "d2/30.webp"));
        imgHotApps.setImageBitmap(CommonArray.getBitmapFromAsset(this, "d2/31.webp"));

        // All six clickable views share this activity's onClick, which tells them apart by view
        // id.
        LL_TopChart.setOnClickListener(this);
        LL_Top10.setOnClickListener(this);
        LL_Trending.setOnClickListener(this);
        LL_NewRelease.setOnClickListener(this);
        LL_HotApps.setOnClickListener(this);
        txtInstall.setOnClickListener(this);


        /*
         * this Functions for Category recyclerview
         * */
        fillCatData();

        /*
         * this Functions for Screen_Shot recyclerview
         * */
        fillScreenData();

        // A marquee only scrolls while the TextView is selected, so the description scrolls
        // without needing focus.
        txtShortDesc.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtShortDesc.setSelected(true);
    }

    /**
     * Fills the category row. If the d2/icon_s asset folder lists more images than there are apps,
     * for example 12 against 8, the app list comes from CommonArray.getAssestImageArray. Otherwise
     * the loaded list itself is passed on, as the same object and not a copy.
     */
    private void fillCatData() {

        ArrayList<String> listimages=new ArrayList<>();
        listimages.addAll(CommonArray.GetArrayFromAssets(SecondDesignActivity.this,"d2/icon_s"));
        ArrayList<AllHotAppDataBens> hotappsdata=new ArrayList<>();
        if(listimages.size() > allHotAppDataBens.size()){
            hotappsdata= CommonArray.getAssestImageArray(listimages,allHotAppDataBens);
        }else{
            hotappsdata = allHotAppDataBens;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SecondDesignActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_cat.setLayoutManager(linearLayoutManager);
        // The adapter receives both the image paths and the app records.
        D2PagerAdapter pagerAdapter = new D2PagerAdapter(listimages,hotappsdata,SecondDesignActivity.this);
        recyclerView_cat.setAdapter(pagerAdapter);
        recyclerView_cat.setHasFixedSize(true);
        recyclerView_cat.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int pos=recyclerView.getScrollX();

            }
        });
    }

    /**
     * Fills the screenshot row from d2/icon_l, using its own query, getAllDataWithHotAppsRandom,
     * rather than the list loaded in onCreate, and the same more-images-than-apps rule as
     * fillCatData.
     */
    private void fillScreenData() {

        ArrayList<String> listimages=new ArrayList<>();
        listimages.addAll(CommonArray.GetArrayFromAssets(SecondDesignActivity.this,"d2/icon_l"));
        ArrayList<AllHotAppDataBens> hotappsdata=new ArrayList<>();
        hotappsdata.addAll(databaseAdapter.getAllDataWithHotAppsRandom());
        ArrayList<AllHotAppDataBens> screenapps=new ArrayList<>();
        if(listimages.size() > hotappsdata.size()){
            screenapps=CommonArray.getAssestImageArray(listimages,hotappsdata);
        }else{
            screenapps = hotappsdata;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SecondDesignActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_screens.setLayoutManager(linearLayoutManager);
        D2ScreenAdapter pagerAdapter = new D2ScreenAdapter(listimages,screenapps,SecondDesignActivity.this);
        recyclerView_screens.setAdapter(pagerAdapter);
        recyclerView_screens.setHasFixedSize(true);
        recyclerView_screens.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int pos=recyclerView.getScrollX();

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Outside the "ExitApp" mode, back simply finishes this activity without a dialog.
        if (CommonArray.DesignType.equals("ExitApp")) {
            // Shown before the dialog opens; the no button hides it again, and
            // NineteenthDesignDialog.dismiss shows that dialogs also hide such a view on
            // dismissal.
            RL_Dialog.setVisibility(View.VISIBLE);
            final SecondDesignDialog dialog = new SecondDesignDialog(this);
            // A touch outside the dialog does not close it, so the user must choose one of its
            // buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setAnimationEnable(true);
            dialog.setPositiveListener(new SecondDesignDialog.OnPositiveListener() {
                @Override
                public void onClick(SecondDesignDialog dialog) {
                    dialog.dismiss();
                    // finishAffinity closes this task's activities, then System.exit(0) ends the
                    // whole process.
                    finishAffinity();
                    System.exit(0);
                }
            });
            dialog.setNegativeListener(new SecondDesignDialog.OnNegativeListener() {
                @Override
                public void onClick(SecondDesignDialog dialog) {
                    // The no choice also finishes this activity, so it leaves this screen rather
                    // than staying on it.
                    RL_Dialog.setVisibility(View.GONE);
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        }else {
            finish();
        }
    }

    /**
     * Each menu item writes its label to CommonArray.D2BottomMenu before starting
     * EighteenthDesignDetailActivity; the Intent carries no extras, so that static field is the
     * only data passed along.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.LL_TopChart) {
            CommonArray.D2BottomMenu="Top Chart";
            startActivity(new Intent(SecondDesignActivity.this,EighteenthDesignDetailActivity.class));
            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);

        } else if (id == R.id.LL_Top10) {
            CommonArray.D2BottomMenu="Top 10";
            startActivity(new Intent(SecondDesignActivity.this,EighteenthDesignDetailActivity.class));
            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);

        } else if (id == R.id.LL_Trending) {
            CommonArray.D2BottomMenu="Trending";
            startActivity(new Intent(SecondDesignActivity.this,EighteenthDesignDetailActivity.class));
            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);

        } else if (id == R.id.LL_NewRelease) {
            CommonArray.D2BottomMenu="New Release";
            startActivity(new Intent(SecondDesignActivity.this,EighteenthDesignDetailActivity.class));
            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);

        } else if (id == R.id.LL_HotApps) {
            CommonArray.D2BottomMenu="Hot Apps";
            startActivity(new Intent(SecondDesignActivity.this,EighteenthDesignDetailActivity.class));
            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (id == R.id.txtInstall) {
            // Uses the same list-selection rule as findControls, so install acts on the app whose
            // name is shown.
            if(
                    CommonArray.allHotAppDataBens.size()!=0) {
                // Passes the app's id and package name to the CommonArray.UpdateViews task, then
                // calls CommonArray.getApp with the same package name.
                new CommonArray.UpdateViews(CommonArray.allHotAppDataBens.get(0).getAId(), CommonArray.allHotAppDataBens.get(0).getPackageName(), SecondDesignActivity.this).execute();
                CommonArray.getApp(SecondDesignActivity.this, CommonArray.allHotAppDataBens.get(0).getPackageName());
            }else{
                new CommonArray.UpdateViews(allHotAppDataBens.get(0).getAId(), allHotAppDataBens.get(0).getPackageName(), SecondDesignActivity.this).execute();
                CommonArray.getApp(SecondDesignActivity.this, allHotAppDataBens.get(0).getPackageName());
            }

        }
    }

}
