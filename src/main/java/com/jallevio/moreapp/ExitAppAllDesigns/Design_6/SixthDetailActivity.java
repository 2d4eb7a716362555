/*
 * Lists promoted apps in a vertical RecyclerView under a toolbar with its title hidden and a
 * banner image taken from assets. onCreate loads app records from OurAppDatabaseAdapter, then
 * findControls pairs the icon asset paths listed under d6/icons with a shuffled list of records,
 * matched by row position. The number of rows equals the number of icon paths, and tapping a row
 * runs CommonArray.UpdateViews and then CommonArray.getApp for the record in that row.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_6;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.R;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;

import java.util.ArrayList;
import java.util.Collections;

public class SixthDetailActivity extends AppCompatActivity {
    RecyclerView recyclerView_cat;
    ImageView imgAd1;
    OurAppDatabaseAdapter databaseAdapter;
    ArrayList<AllHotAppDataBens> allHotAppDataBens;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sixth_detail);

        // Loaded before findControls runs, because findControls compares its size with the icon
        // count.
        allHotAppDataBens = new ArrayList<>();
        databaseAdapter = new OurAppDatabaseAdapter(SixthDetailActivity.this);
        allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotApps());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Hides the action bar title and clears the toolbar texts, so the toolbar shows no title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("");
        toolbar.setSubtitle("");

        findControls();
    }

    private void findControls() {
        recyclerView_cat =  findViewById(R.id.recyclerView_cat);
        imgAd1 =  findViewById(R.id.imgAd1);
        imgAd1.setImageBitmap(CommonArray.getBitmapFromAsset(SixthDetailActivity.this,"d6/18.webp"));

        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.addAll(CommonArray.GetArrayFromAssets(SixthDetailActivity.this,"d6/icons"));

        ArrayList<AllHotAppDataBens> arrayListData = new ArrayList<>();

        // With more icons than records the list becomes what getAssestImageArray builds from both;
        // otherwise the database list is used as it is.
        if (stringArrayList.size() > allHotAppDataBens.size()) {
            arrayListData = CommonArray.getAssestImageArray(stringArrayList, allHotAppDataBens);
        } else {
            arrayListData = allHotAppDataBens;
        }

        // Only the records are shuffled while the icons keep their asset order, so which icon sits
        // beside which app changes between launches.
        Collections.shuffle(arrayListData);

        LinearLayoutManager llm = new LinearLayoutManager(SixthDetailActivity.this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_cat.setLayoutManager(llm);

        final D6DetailAdapter d6DetailAdapter = new D6DetailAdapter(stringArrayList,arrayListData,SixthDetailActivity.this);
        recyclerView_cat.setAdapter(d6DetailAdapter);
    }

    /**
     * Row i shows icon path i with record i; both lists are held by reference, not copied.
     */
    public class D6DetailAdapter extends RecyclerView.Adapter<D6DetailAdapter.MyViewHolder> {
        ArrayList<String> arrayList;
        ArrayList<AllHotAppDataBens> allHotAppDataBens;
        Context context;

        public D6DetailAdapter(ArrayList<String> arrayList, ArrayList<AllHotAppDataBens> allHotAppDataBens, Context context) {
            this.arrayList = arrayList;
            this.allHotAppDataBens = allHotAppDataBens;
            this.context = context;
        }

        @Override
        public D6DetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.d6_detail_adapter, parent, false);

            return new D6DetailAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final D6DetailAdapter.MyViewHolder holder, final int position) {
            try{

                holder.txtAppDesc.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.txtAppDesc.setSelected(true);

                holder.imgAppIcon.setImageBitmap(CommonArray.getBitmapFromAsset(context, arrayList.get(position)));

                holder.txtAppName.setText(allHotAppDataBens.get(position).getAppName());
                holder.txtAppDesc.setText(allHotAppDataBens.get(position).getShortDiscription());

                // The listener keeps the position from bind time and reads the record when
                // clicked.
                holder.LL_Main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CommonArray.UpdateViews(allHotAppDataBens.get(position).getAId(), allHotAppDataBens.get(position).getPackageName(), context).execute();
                        CommonArray.getApp(context, allHotAppDataBens.get(position).getPackageName());
                    }
                });
            }
            catch (Exception ex){
                ex.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // Row count follows the icon list, so records beyond the number of icons are never
            // shown.
            return arrayList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imgAppIcon;
            TextView txtAppName,txtAppDesc;
            LinearLayout LL_Main;

            public MyViewHolder(View view) {
                super(view);
                imgAppIcon =  view.findViewById(R.id.imgAppIcon);

                txtAppName =  view.findViewById(R.id.txtAppName);

                txtAppDesc =  view.findViewById(R.id.txtAppDesc);

                LL_Main =  view.findViewById(R.id.LL_Main);

            }
        }
    }
}
