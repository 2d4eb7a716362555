/*
 * Works exactly like D2PagerAdapter but inflates d2_screen_adapter, by overwriting the inherited
 * layout field once the super constructor returns.
 */
package com.jallevio.moreapp.adapter;

import android.content.Context;

import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.R;

import java.util.ArrayList;

public class D2ScreenAdapter extends D2PagerAdapter {

    public D2ScreenAdapter(ArrayList<String> listimages, ArrayList<AllHotAppDataBens> arrayList, Context context) {
        super(listimages, arrayList, context);
        layout = R.layout.d2_screen_adapter;
    }
}
