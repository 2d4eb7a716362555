/*
 * Shows a screen of promoted apps: one featured app picked at random, a horizontal strip of tags
 * and a horizontal carousel of apps, all read through OurAppDatabaseAdapter. onCreate loads the
 * hot-app list and the screen width, then findControls wires the views and the two inner adapters.
 * Tapping the featured app or a carousel card passes the app's id and package to
 * CommonArray.UpdateViews and its package to CommonArray.getApp. Tapping a tag stores it in
 * CommonArray statics and starts SixteenthTagDetailActivity. A back press either closes the screen
 * or, when CommonArray.DesignType is "ExitApp", shows SixteenthDesignDialog while the static
 * RL_Dialog overlay is visible.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_16;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.Beans.TagsBeans;
import com.jallevio.moreapp.R;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;

import java.util.ArrayList;
import java.util.Collections;

public class SixteenthDesignActivity extends AppCompatActivity implements View.OnClickListener
{

    ImageView ImgBack,img_Shadow;
    LinearLayout LL_MainApp;
    TextView txtAppName;
    OurAppDatabaseAdapter databaseAdapter;
    RecyclerView recyclerView_Tag,recyclerView_cat;
    /**
     * allHotAppDataBens holds the database rows and feeds the carousel; allHotAppDataBens1 is the
     * list the featured app is taken from, always at index 0.
     */
    ArrayList<AllHotAppDataBens> allHotAppDataBens, allHotAppDataBens1;

    /**
     * Static so SixteenthDesignDialog.dismiss can hide this overlay without holding the activity;
     * it refers to the view found by the most recently created instance.
     */
    public static RelativeLayout RL_Dialog;
    int width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_sixteenth);

        allHotAppDataBens = new ArrayList<>();
        databaseAdapter = new OurAppDatabaseAdapter(SixteenthDesignActivity.this);
        // The hot-app rows are read once, when the activity is created.
        allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotApps());

        // Screen width in pixels from the default display; each adapter below reads its own copy
        // the same way.
        width = getWindowManager().getDefaultDisplay().getWidth();

        findControls();
    }

    private void findControls()
    {
        RL_Dialog=findViewById(R.id.RL_Dialog);

        ImgBack=findViewById(R.id.ImgBack);
        img_Shadow=findViewById(R.id.img_Shadow);
        LL_MainApp = findViewById(R.id.LL_MainApp);
        txtAppName = findViewById(R.id.txtAppName);
        recyclerView_Tag = findViewById(R.id.recyclerView_Tag);
        recyclerView_cat = findViewById(R.id.recyclerView_cat);

        // Prefers the app list already held in CommonArray. The assignment shares that list
        // instead of copying it, so the shuffle below reorders CommonArray.allHotAppDataBens in
        // place.
        if(CommonArray.allHotAppDataBens.size()!=0)
        {
            allHotAppDataBens1 = new ArrayList<>();
            allHotAppDataBens1 = CommonArray.allHotAppDataBens;
        }
        else
        {
            allHotAppDataBens1 = new ArrayList<>();
            // Shares allHotAppDataBens itself, so in this case the shuffle also reorders the
            // carousel's list.
            allHotAppDataBens1 = allHotAppDataBens;
        }

        // Picks the featured app at random: after the shuffle, index 0 is shown here and opened by
        // onClick. If both lists are empty, get(0) throws IndexOutOfBoundsException, so at least
        // one app is required.
        Collections.shuffle(allHotAppDataBens1);
        txtAppName.setText(allHotAppDataBens1.get(0).getAppName());
        // Background and shadow images are decoded from asset files under d16, not from drawables.
        ImgBack.setImageBitmap(CommonArray.getBitmapFromAsset(SixteenthDesignActivity.this,"d16/1.webp"));
        img_Shadow.setImageBitmap(CommonArray.getBitmapFromAsset(SixteenthDesignActivity.this,"d16/2.webp"));

        ArrayList<TagsBeans> tagsBeans=new ArrayList<>();
        tagsBeans.addAll(databaseAdapter.getAllTags());
        // Each RecyclerView needs its own LinearLayoutManager; both lists scroll horizontally,
        // left to right.
        LinearLayoutManager mgr = new LinearLayoutManager(SixteenthDesignActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_Tag.setLayoutManager(mgr);
        D4CatTagAdapter d4CatTagAdapter=new D4CatTagAdapter(tagsBeans,SixteenthDesignActivity.this);
        recyclerView_Tag.setAdapter(d4CatTagAdapter);

        LinearLayoutManager mgr1 = new LinearLayoutManager(SixteenthDesignActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_cat.setLayoutManager(mgr1);
        // The carousel gets allHotAppDataBens, not the featured list; the two are the same object
        // only when CommonArray held no apps.
        TrendingThemeAdapter trendingThemeAdapter = new TrendingThemeAdapter(allHotAppDataBens, SixteenthDesignActivity.this);
        recyclerView_cat.setAdapter(trendingThemeAdapter);
        LL_MainApp.setOnClickListener(this);
    }


    /**
     * Binds each TagsBeans to a pill-shaped label. Being a non-static inner class, its click
     * handler calls startActivity and overridePendingTransition on the enclosing activity.
     */
    public class D4CatTagAdapter extends RecyclerView.Adapter<D4CatTagAdapter.MyViewHolder> {

        Context context;
        ArrayList<TagsBeans> arrayList;
        int width;

        public D4CatTagAdapter(ArrayList<TagsBeans> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
            // Screen width in pixels, used for the first item's leading margin; for example, a
            // width of 1080 gives 1080*3/100 = 32 px.
            width =  ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }

        @Override
        public D4CatTagAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
            View mainGroup = mInflater.inflate(R.layout.d16_cat_tag_adapter, viewGroup, false);
            return new D4CatTagAdapter.MyViewHolder(mainGroup);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull D4CatTagAdapter.MyViewHolder holder, int position) {
            try {

                // Only the first tag gets a 3% left margin, so the strip starts inset from the
                // screen edge.
                if (position == 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(width * 3 / 100, 0, 0, 0);
                    holder.Fl_Main.setLayoutParams(params);
                }

                // A marquee only scrolls while the TextView is selected, hence setSelected(true)
                // right after the ellipsize mode is set.
                holder.txtInstall.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.txtInstall.setSelected(true);
                holder.txtInstall.setBackgroundResource(R.drawable.d16_install);
                // The padding is 35 raw pixels on each side and is not scaled by density.
                holder.txtInstall.setPadding(35,0,35,0);
                // A tag named News is shown as #News.
                holder.txtInstall.setText("#"+arrayList.get(position).getTagName());

                holder.txtInstall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the chosen tag through static CommonArray fields that are set
                        // before the activity starts: the id goes into D4CatName and the name into
                        // D2BottomMenu. The position used is the one captured when this item was
                        // bound.
                        CommonArray.D4CatName = arrayList.get(position).getTagId();
                        CommonArray.D2BottomMenu = arrayList.get(position).getTagName();
                        Intent intent = new Intent(context, SixteenthTagDetailActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    }
                });

            } catch (Exception e) {
                // A failure during binding is only printed, and the item keeps whatever was bound
                // up to that point.
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            FrameLayout Fl_Main;
            ImageView imgTag;
            TextView txtInstall;

            public MyViewHolder(View itemView) {
                super(itemView);
                imgTag = itemView.findViewById(R.id.imgTag);
                txtInstall = itemView.findViewById(R.id.txtInstall);
                Fl_Main = itemView.findViewById(R.id.Fl_Main);
            }
        }
    }


    /**
     * Binds each AllHotAppDataBens to a card with a logo, a name and a scrolling short
     * description, each card half the screen wide.
     */
    public class TrendingThemeAdapter extends RecyclerView.Adapter<TrendingThemeAdapter.MyViewHolder> {

        Context context;
        ArrayList<AllHotAppDataBens> arrayList;
        int width;

        public TrendingThemeAdapter(ArrayList<AllHotAppDataBens> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;

            width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }

        @Override
        public void onViewDetachedFromWindow(MyViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any animation still running on a card as it leaves the window, so the recycled
            // view starts out still.
            holder.itemView.clearAnimation();
        }

        @Override
        public TrendingThemeAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
            View mainGroup = mInflater.inflate(R.layout.d16_popular_adapter, viewGroup, false);
            return new TrendingThemeAdapter.MyViewHolder(mainGroup);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull TrendingThemeAdapter.MyViewHolder holder, int position) {
            try {

                // For a width of 1080 the card is 540 px wide with a 32 px left margin, the same
                // values the holder constructor gives every card.
                if (position == 0) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            width * 50 / 100,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(width * 3 / 100, 0, 0, 0);
                    holder.RL_Main.setLayoutParams(params);
                }

                holder.txtShortDesc.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.txtShortDesc.setSelected(true);

                // An empty primary logo falls back to the plain logo. Either file name is appended
                // to CommonArray.ImageURl, and ad1 is shown while loading and on failure.
                if (arrayList.get(position).getPrimaryLogos().equals("")) {
                    Glide.with(context).asBitmap().load(CommonArray.ImageURl + arrayList.get(position).getLogo())
                            .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                            .into(holder.ImgPopularTheme);
                } else {
                    Glide.with(context).asBitmap().load(CommonArray.ImageURl + arrayList.get(position).getPrimaryLogos())
                            .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                            .into(holder.ImgPopularTheme);
                }
                holder.txtAppName.setText(arrayList.get(position).getAppName());
                holder.txtShortDesc.setText(arrayList.get(position).getShortDiscription());

                holder.RL_Main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the tapped app's id and package to CommonArray.UpdateViews and
                        // runs it, then hands the package to CommonArray.getApp.
                        new CommonArray.UpdateViews(arrayList.get(position).getAId(),arrayList.get(position).getPackageName(),context).execute();
                        CommonArray.getApp(context, arrayList.get(position).getPackageName());
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imgCroppdImage, ImgPopularTheme;
            TextView txtAppName, txtShortDesc;
            RelativeLayout RL_Main;

            public MyViewHolder(View itemView) {
                super(itemView);
                imgCroppdImage = itemView.findViewById(R.id.imgCroppdImage);
                ImgPopularTheme =  itemView.findViewById(R.id.ImgPopularTheme);
                txtAppName = itemView.findViewById(R.id.txtAppName);
                txtShortDesc = itemView.findViewById(R.id.txtShortDesc);
                RL_Main = itemView.findViewById(R.id.RL_Main);

                // Every card is sized once, when its holder is created: half the screen width,
                // wrap-content height and a 3% left margin.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        width * 50 / 100,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(width * 3 / 100, 0, 0, 0);
                RL_Main.setLayoutParams(params);

            }
        }
    }

    @Override
    public  void onBackPressed()
    {
        // Only the exit flow asks for confirmation; any other DesignType just closes this screen.
        if(CommonArray.DesignType.equals("ExitApp"))
        {
            // The overlay is shown before the dialog opens and is hidden again by the dialog's
            // dismiss or by the negative handler.
            RL_Dialog.setVisibility(View.VISIBLE);
            final SixteenthDesignDialog dialog = new SixteenthDesignDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setAnimationEnable(true);
            dialog.setPositiveListener(new SixteenthDesignDialog.OnPositiveListener() {
                @Override
                public void onClick(SixteenthDesignDialog dialog) {
                    // Yes closes every activity in this task, then ends the process with
                    // System.exit(0).
                    dialog.dismiss();
                    finishAffinity();
                    System.exit(0);
                }
            }).setNegativeListener(new SixteenthDesignDialog.OnNegativeListener() {
                @Override
                public void onClick(SixteenthDesignDialog dialog) {
                    // No hides the overlay, closes the dialog and closes only this screen.
                    RL_Dialog.setVisibility(View.GONE);
                    dialog.dismiss();
                    finish();
                }
            }).show();
        }
        else
        {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.LL_MainApp)
        {
            // Uses index 0 of the shuffled list, the same app whose name is shown in txtAppName.
            new CommonArray.UpdateViews(allHotAppDataBens1.get(0).getAId(),allHotAppDataBens1.get(0).getPackageName(),SixteenthDesignActivity.this).execute();
            CommonArray.getApp(SixteenthDesignActivity.this, allHotAppDataBens1.get(0).getPackageName());
        }
    }
}
