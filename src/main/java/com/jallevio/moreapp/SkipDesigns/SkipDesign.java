/*
 * Builds a full-screen view that lists catalogue apps from the local database, each with its logo
 * and name, plus a skip control. One row is inflated for each bean that
 * getAllDataWithHotAppsRandom10 returns. Tapping a row reports a view for that app and then opens
 * it through CommonArray.getApp. Tapping skip calls the listener passed to setOnSkipClickListener.
 * That listener is read only at click time, so it can be set before or after SkipDesignInit.
 */
package com.jallevio.moreapp.SkipDesigns;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.R;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;

import java.util.ArrayList;

public class SkipDesign {

    SkipListener.OnSkipListener mOnSkipListener;

    public View SkipDesignInit(final AppCompatActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflating with no parent drops the root's layout params, so the next line sets
        // match-parent on both axes.
        View view = inflater.inflate(R.layout.skip_design, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout LL_Apps = view.findViewById(R.id.LL_Apps);

        ArrayList<AllHotAppDataBens> allHotAppDataBens = new ArrayList<AllHotAppDataBens>();
        allHotAppDataBens.addAll(new OurAppDatabaseAdapter(activity).getAllDataWithHotAppsRandom10());
        for (final AllHotAppDataBens bens : allHotAppDataBens) {
            // Passing LL_Apps with attach false gives the row layout params suited to that parent;
            // the row is then added explicitly below.
            View row = inflater.inflate(R.layout.skip_design_row, LL_Apps, false);
            // The image URL is ImageURl followed directly by the bean's logo value, with no
            // separator added between them.
            Glide.with(activity).load(CommonArray.ImageURl + bens.getLogo()).into((ImageView) row.findViewById(R.id.imgLogo));
            ((TextView) row.findViewById(R.id.txtAppName)).setText(bens.getAppName());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own final bean, so every row reports and opens
                    // its own package rather than the loop's last one.
                    new CommonArray.UpdateViews(bens.getAId(), bens.getPackageName(), activity).execute();
                    CommonArray.getApp(activity, bens.getPackageName());
                }
            });
            LL_Apps.addView(row);
        }

        view.findViewById(R.id.txtSkip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, tapping skip does nothing.
                if (mOnSkipListener != null) {
                    mOnSkipListener.onClick();
                }
            }
        });
        return view;
    }

    public void setOnSkipClickListener(SkipListener.OnSkipListener l) {
        mOnSkipListener = l;
    }
}
