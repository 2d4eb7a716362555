/*
 * Shows a vertical scrolling list of app entries read from the local database, each row with a
 * name, a scrolling description and an icon loaded by Glide. onCreate fills the list first, then
 * sets up a toolbar with only a back arrow, then findControls hands that same list to the inner
 * adapter. Tapping a row runs CommonArray.UpdateViews for that entry and passes its package name
 * to CommonArray.getApp.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_13;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.R;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;

import java.util.ArrayList;

public class ThirteenthDesignDetailActivity extends AppCompatActivity {
    /**
     * Opened against this activity in onCreate and used only to read the entries once.
     */
    OurAppDatabaseAdapter databaseAdapter;
    /**
     * Owned by the activity and handed to the adapter by reference, so it must be filled before
     * findControls sets the adapter; later changes would need a notify call to appear.
     */
    ArrayList<AllHotAppDataBens> allHotAppDataBens;

    //Layouts
    RecyclerView recyclerView_cat;
    LinearLayout LL_MainBack;

    //Screen Width
    int width;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_therteenth_design_detail);

        allHotAppDataBens = new ArrayList<>();
        databaseAdapter = new OurAppDatabaseAdapter(this);
        // Filled before findControls so the first layout of the RecyclerView already sees every
        // row.
        allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotApps());
        //Window Manager For Width
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
         width = display.getWidth();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The default title is hidden and the toolbar's own title and subtitle cleared, leaving
        // only the up arrow visible.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setSubtitle("");
        toolbar.setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        findControls();

        // The up arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void findControls() {
        recyclerView_cat = findViewById(R.id.recyclerView_cat);
        LL_MainBack = findViewById(R.id.LL_MainBack);
        ImageView ImgBack = findViewById(R.id.ImgBack);

        // Passing false for reverseLayout keeps the first database entry at the top.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ThirteenthDesignDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView_cat.setLayoutManager(mLayoutManager);
        D6DetailAdapter mAdapter = new D6DetailAdapter(allHotAppDataBens, ThirteenthDesignDetailActivity.this);
        recyclerView_cat.setAdapter(mAdapter);

    }

    /**
     * Binds each entry of the shared list to one row of d13_detail_adapter; the item count is the
     * list size, so an empty list shows no rows.
     */
    public class D6DetailAdapter extends RecyclerView.Adapter<D6DetailAdapter.MyViewHolder> {

        ArrayList<AllHotAppDataBens> arrayList;
        Context context;

        public D6DetailAdapter(ArrayList<AllHotAppDataBens> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.d13_detail_adapter, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
            try {
                // A marquee only scrolls while its TextView is selected, hence setSelected(true)
                // right after.
                holder.txtAppDesc.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.txtAppDesc.setSelected(true);

                holder.txtAppName.setText(arrayList.get(position).getAppName());
                holder.txtAppDesc.setText(arrayList.get(position).getShortDiscription());
                // An empty primary logo falls back to the plain logo, and either file name is
                // appended to CommonArray.ImageURl, with ad1 shown while loading and on error. A
                // null primary logo throws here, and the catch below then skips the rest of this
                // row, including its click listener.
                if (arrayList.get(position).getPrimaryLogos().equals("")) {
                    Glide.with(context)
                            .asBitmap()
                            .load(CommonArray.ImageURl + arrayList.get(position).getLogo())
                            .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                            .into(holder.imgAppIcon);
                } else {
                    Glide.with(context)
                            .asBitmap()
                            .load(CommonArray.ImageURl + arrayList.get(position).getPrimaryLogos())
                            .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                            .into(holder.imgAppIcon);
                }

                // position is captured when the row is bound, so the click acts on the entry shown
                // at bind time.
                holder.LL_Main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CommonArray.UpdateViews(arrayList.get(position).getAId(), arrayList.get(position).getPackageName(), context).execute();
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

        /**
         * Looks up the row's views once so onBindViewHolder only has to set content.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView imgAppIcon;
            TextView imgAppInstall, txtAppName, txtAppDesc;
            LinearLayout LL_Main;

            public MyViewHolder(View itemView) {
                super(itemView);
                imgAppIcon = itemView.findViewById(R.id.imgAppIcon);
                imgAppInstall = itemView.findViewById(R.id.imgAppInstall);
                txtAppName = itemView.findViewById(R.id.txtAppName);
                txtAppDesc = itemView.findViewById(R.id.txtAppDesc);
                LL_Main = itemView.findViewById(R.id.LL_Main);
            }
        }
    }
}
