/*
 * Lists apps for the category label stored in CommonArray.D2BottomMenu, each shown as a card that
 * passes its package name to CommonArray when tapped. onCreate picks a database query by that
 * label and fills the list. It then puts the label in the toolbar and attaches a vertical
 * RecyclerView adapter over the list. The inner adapter sizes each card from the screen width when
 * a view holder is created, and rotates through seven tag backgrounds, one per created holder. On
 * bind, it loads stock images from assets and the app logo over the network with Glide.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_18;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.R;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;

import java.util.ArrayList;

public class EighteenthDesignDetailActivity extends AppCompatActivity {


    RecyclerView recyclerView_cat;
    /**
     * Filled once in onCreate and shared by reference with the adapter. Nothing notifies the
     * adapter of later changes, so the list must be complete before findControls runs.
     */
    ArrayList<AllHotAppDataBens> allHotAppDataBens;

    OurAppDatabaseAdapter databaseAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eighteenth_design_detail);


        databaseAdapter = new OurAppDatabaseAdapter(this);
        allHotAppDataBens = new ArrayList<>();


        // D2BottomMenu must be non-null, since equals is called on it. Three labels pick specific
        // queries: "Top 10" the 10 variant, "New Release" the 35 variant, and "Trending" the 20
        // variant. Any other label falls to the 50 variant.
        if (CommonArray.D2BottomMenu.equals("Top 10")) {
            allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotAppsRandom10());
        } else if (CommonArray.D2BottomMenu.equals("New Release")) {
            allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotAppsRandom35());

        } else if (CommonArray.D2BottomMenu.equals("Trending")) {
            allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotAppsRandom20());
        } else {
            allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotAppsRandom50());
        }



        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar's own title is hidden; the label appears in txtTitle instead, and the
        // toolbar's title and subtitle are set empty.
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(CommonArray.D2BottomMenu);

        toolbar.setSubtitle("");
        toolbar.setTitle("");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        findControls();


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's up arrow behaves like the back key.
                onBackPressed();
            }
        });

    }

    private void findControls() {
        recyclerView_cat = findViewById(R.id.recyclerView_cat);

        // Vertical and not reversed, so rows appear in list order from the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView_cat.setLayoutManager(linearLayoutManager);

        SpecialThemeAdapter categoryAdapter = new SpecialThemeAdapter(allHotAppDataBens, this);
        recyclerView_cat.setAdapter(categoryAdapter);


    }


    /**
     * An inner, non-static class, so it can read display metrics through the activity's
     * getResources.
     */
    public class SpecialThemeAdapter extends RecyclerView.Adapter<SpecialThemeAdapter.MyViewHolder> {
        ArrayList<AllHotAppDataBens> arrayList;
        Context context;

        /**
         * Screen width in pixels, read once from the context. The context must be an Activity, or
         * the cast throws.
         */
        int width;

        int[] tag = {R.drawable.d18_1_tag, R.drawable.d18_2_tag, R.drawable.d18_3_tag, R.drawable.d18_4_tag, R.drawable.d18_5_tag,
                R.drawable.d18_6_tag, R.drawable.d18_7_tag};
        /**
         * Indexes tag and advances once per created view holder, not once per position.
         */
        int cnt = 0;

        public SpecialThemeAdapter(ArrayList<AllHotAppDataBens> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
            width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();

        }

        /**
         * In every branch, the card is 45% of width high, the icon backdrop is a centred square
         * 35% of width, and the install label gets 10% side padding. Only the xxxhdpi, xxhdpi and
         * mdpi branches size the star image: height 5%, top margin 3% (2% for mdpi), bottom margin
         * 2%. For width 1080, the card is 486 high, the backdrop 378 square, the stars 54 high
         * with margins 32 and 21, and the padding 108. Density below 1.0 changes nothing.
         */
        private void SetLayouts(FrameLayout cardView, ImageView imgStart, ImageView imgAppIconBack, TextView txtInstall) {
            double density = getResources().getDisplayMetrics().density;

            if (density >= 4.0f) {
                Log.e("D ", "xxxhdpi");

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 45 / 100);
                cardView.setLayoutParams(layoutParams);



                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width * 35 / 100, width * 35 / 100);
                params.gravity = Gravity.CENTER;
                imgAppIconBack.setLayoutParams(params);

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
                params2.topMargin = width * 3 / 100;
                params2.bottomMargin = width * 2 / 100;
                imgStart.setLayoutParams(params2);


                imgAppIconBack.setAdjustViewBounds(true);
                imgStart.setAdjustViewBounds(true);

                txtInstall.setPadding(width * 10 / 100, 0, width * 10 / 100, 0);


            } else if (density >= 3.0f && density < 4.0f) {
                Log.e("D ", "xxhdpi");


                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 45 / 100);
                cardView.setLayoutParams(layoutParams);


                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width * 35 / 100, width * 35 / 100);
                params.gravity = Gravity.CENTER;
                imgAppIconBack.setLayoutParams(params);

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
                params2.topMargin = width * 3 / 100;
                params2.bottomMargin = width * 2 / 100;
                imgStart.setLayoutParams(params2);


                imgAppIconBack.setAdjustViewBounds(true);
                imgStart.setAdjustViewBounds(true);


                txtInstall.setPadding(width * 10 / 100, 0, width * 10 / 100, 0);


            } else if (density >= 2.0f && density < 3.0f) {
                Log.e("D ", "xhdpi");


                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 45 / 100);
                cardView.setLayoutParams(layoutParams);


                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width * 35 / 100, width * 35 / 100);
                params.gravity = Gravity.CENTER;
                imgAppIconBack.setLayoutParams(params);


                imgAppIconBack.setAdjustViewBounds(true);

                txtInstall.setPadding(width * 10 / 100, 0, width * 10 / 100, 0);


            } else if (density >= 1.5f && density < 2.0f) {
                Log.e("D ", "hdpi");

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 45 / 100);
                cardView.setLayoutParams(layoutParams);


                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width * 35 / 100, width * 35 / 100);
                params.gravity = Gravity.CENTER;
                imgAppIconBack.setLayoutParams(params);


                imgAppIconBack.setAdjustViewBounds(true);

                txtInstall.setPadding(width * 10 / 100, 0, width * 10 / 100, 0);

            } else if (density >= 1.0f && density < 1.5f) {
                Log.e("D ", "mdpi");

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 45 / 100);
                cardView.setLayoutParams(layoutParams);


                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width * 35 / 100, width * 35 / 100);
                params.gravity = Gravity.CENTER;
                imgAppIconBack.setLayoutParams(params);

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
                params2.topMargin = width * 2 / 100;
                params2.bottomMargin = width * 2 / 100;
                imgStart.setLayoutParams(params2);


                imgAppIconBack.setAdjustViewBounds(true);
                imgStart.setAdjustViewBounds(true);


                txtInstall.setPadding(width * 10 / 100, 0, width * 10 / 100, 0);

            }


        }


        @Override
        public void onViewDetachedFromWindow(MyViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any running animation on a row that leaves the window, so it does not carry
            // over when that view is reused.
            holder.itemView.clearAnimation();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.d18_detail_adapter, parent, false);
            return new MyViewHolder(v);
        }


        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            try {

                holder.txtAppCatName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // A marquee only scrolls while its TextView is selected.
                holder.txtAppCatName.setSelected(true);


                // The star and backdrop images are decoded from assets again on every bind.
                holder.ImgStarts.setImageBitmap(CommonArray.getBitmapFromAsset(context, "d18/8.webp"));
                holder.imgAppIconBack.setImageBitmap(CommonArray.getBitmapFromAsset(context, "d18/1.webp"));


                // An empty primary logo falls back to the plain logo, and either one is appended
                // to CommonArray.ImageURl. A null primary logo throws, and the catch below absorbs
                // it, leaving the row partly bound.
                if (arrayList.get(position).getPrimaryLogos().equals("")) {
                    Glide.with(context)
                            .asBitmap()
                            .load(CommonArray.ImageURl + arrayList.get(position).getLogo())
                            .into(holder.imgAppIcon);
                } else {
                    Glide.with(context)
                            .asBitmap()
                            .load(CommonArray.ImageURl + arrayList.get(position).getPrimaryLogos())
                            .into(holder.imgAppIcon);
                }


                holder.txtAppName.setText(arrayList.get(position).getAppName());
                holder.txtAppCatName.setText(arrayList.get(position).getShortDiscription());


                holder.LL_Main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Uses the position captured at bind time. The view record task starts
                        // first, and then getApp is called with the same package name.
                        new CommonArray.UpdateViews(arrayList.get(position).getAId(),
                                arrayList.get(position).getPackageName(),
                                context).execute();

                        CommonArray.getApp(context, arrayList.get(position).getPackageName());

                    }
                });

            } catch (Exception e) {
                // Any failure while binding is printed, and the row keeps whatever was already
                // set.
                e.printStackTrace();
            }


        }


        @Override
        public int getItemCount() {
            // Counts the list passed in at construction, which is the activity's own list.
            return arrayList.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imgAppIcon;
            ImageView imgAppIconBack;
            TextView txtInstall;
            ImageView ImgStarts;
            TextView txtAppName;
            TextView  txtAppCatName;
            LinearLayout LL_Main;
            FrameLayout cardView;
            FrameLayout FL_Install;

            public MyViewHolder(View view) {
                super(view);
                imgAppIcon = view.findViewById(R.id.imgAppIcon);
                imgAppIconBack = view.findViewById(R.id.imgAppIconBack);
                txtInstall = view.findViewById(R.id.txtInstall);
                ImgStarts = view.findViewById(R.id.ImgStarts);
                txtAppName = view.findViewById(R.id.txtAppName);
                txtAppCatName = view.findViewById(R.id.txtAppCatName);
                LL_Main = view.findViewById(R.id.LL_Main);
                cardView = view.findViewById(R.id.cardView);
                FL_Install = view.findViewById(R.id.FL_Install);

                // Sizes are applied once per holder here rather than in onBindViewHolder, so a
                // recycled row keeps them.
                SetLayouts(cardView, ImgStarts, imgAppIconBack, txtInstall);


                // Picks the next tag background and wraps after seven. Holders one to seven get
                // tag[0] to tag[6]. For the eighth, cnt equals 7, so it resets to 0, uses tag[0]
                // and leaves cnt at 1. A recycled holder keeps its tag, so a row's tag follows its
                // holder, not its position.
                if (cnt != tag.length) {

                    txtInstall.setBackgroundResource(tag[cnt]);
                    cnt++;
                } else {
                    cnt = 0;
                    txtInstall.setBackgroundResource(tag[cnt]);
                    cnt++;

                }


            }
        }
    }

}
