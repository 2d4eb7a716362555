/*
 * Lists app records as rows and pairs each row, by position, with an asset image name from a
 * second list. The number of rows comes from the records alone. A row gets an image only while its
 * index is inside the image list. A tap runs CommonArray.UpdateViews with the record's id and
 * package name, then CommonArray.getApp with the package name.
 */
package com.jallevio.moreapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.R;
import com.jallevio.moreapp.utils.CommonArray;

import java.util.ArrayList;

public class D2PagerAdapter extends RecyclerView.Adapter<D2PagerAdapter.MyViewHolder> {

    ArrayList<String> listimages;
    ArrayList<AllHotAppDataBens> arrayList;
    Context context;
    /**
     * This field is read in onCreateViewHolder, so a subclass that changes it in its constructor
     * changes every row's layout. It must be set before the first row is created.
     */
    int layout = R.layout.d2_pager_adapter;

    public D2PagerAdapter(ArrayList<String> listimages, ArrayList<AllHotAppDataBens> arrayList, Context context) {
        this.listimages = listimages;
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // For example, with 3 image names and 5 records, rows 3 and 4 get a null bitmap, which
        // also clears any image left in a recycled holder. The bitmap is decoded again on every
        // bind, with no caching here.
        holder.imgApp.setImageBitmap(position < listimages.size()
                ? CommonArray.getBitmapFromAsset(context, listimages.get(position)) : null);
        holder.txtAppName.setText(arrayList.get(position).getAppName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonArray.UpdateViews(arrayList.get(position).getAId(), arrayList.get(position).getPackageName(), context).execute();
                CommonArray.getApp(context, arrayList.get(position).getPackageName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Extra entries in listimages beyond the record count are never shown.
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgApp;
        TextView txtAppName;

        public MyViewHolder(View view) {
            super(view);
            imgApp = view.findViewById(R.id.imgApp);
            txtAppName = view.findViewById(R.id.txtAppName);
        }
    }
}
