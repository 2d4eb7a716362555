/*
 * Shows a vertical list of the apps stored under one tag and lets the user open any of them.
 * onCreate queries OurAppDatabaseAdapter.getAllRecordByTag with the static CommonArray.D4CatName,
 * copies the result into a list and hands that list to the inner adapter. Each row shows a
 * record's name and short description. A tap runs CommonArray.UpdateViews with the record's id and
 * package name, then CommonArray.getApp with the package name. The static fields are read only
 * once, in onCreate, so they must be set before the activity starts.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_16;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.R;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;

import java.util.ArrayList;

public class SixteenthTagDetailActivity extends AppCompatActivity {

    RecyclerView recyclerView_cat;
    TextView txtTitle;
    ArrayList<AllHotAppDataBens> allHotAppDataBens;
    OurAppDatabaseAdapter databaseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sixteenth_tag_detail);

        databaseAdapter = new OurAppDatabaseAdapter(SixteenthTagDetailActivity.this);
        allHotAppDataBens = new ArrayList<>();
        // The query result is copied into this list. The adapter keeps the same reference, and
        // nothing changes the list afterwards.
        allHotAppDataBens.addAll(databaseAdapter.getAllRecordByTag(CommonArray.D4CatName));

        txtTitle = findViewById(R.id.txtTitle);
        // The title comes from CommonArray.D2BottomMenu, which is a different static field from
        // the one used to filter the records.
        txtTitle.setText(CommonArray.D2BottomMenu);

        recyclerView_cat = findViewById(R.id.recyclerView_cat);
        // Vertical, not reversed: the first record is drawn at the top.
        recyclerView_cat.setLayoutManager(new LinearLayoutManager(SixteenthTagDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView_cat.setAdapter(new D16TagDetailAdapter(allHotAppDataBens, SixteenthTagDetailActivity.this));
    }

    /**
     * This is an inner class, so each instance holds a reference to the enclosing activity as well
     * as the context it is given.
     */
    public class D16TagDetailAdapter extends RecyclerView.Adapter<D16TagDetailAdapter.MyViewHolder> {
        ArrayList<AllHotAppDataBens> arrayList;
        Context context;

        public D16TagDetailAdapter(ArrayList<AllHotAppDataBens> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false so that the parent's layout params are applied while
            // RecyclerView still does the attaching itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.d16_tag_detail_adapter, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.txtAppName.setText(arrayList.get(position).getAppName());
            holder.txtAppDesc.setText(arrayList.get(position).getShortDiscription());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list never changes after onCreate, so the position captured at bind time
                    // still points to the same record when the row is tapped.
                    new CommonArray.UpdateViews(arrayList.get(position).getAId(), arrayList.get(position).getPackageName(), context).execute();
                    CommonArray.getApp(context, arrayList.get(position).getPackageName());
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count equals the list size, so an empty query shows an empty list without any
            // error.
            return arrayList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txtAppName, txtAppDesc;

            public MyViewHolder(View view) {
                super(view);
                txtAppName = view.findViewById(R.id.txtAppName);
                txtAppDesc = view.findViewById(R.id.txtAppDesc);
            }
        }
    }
}
