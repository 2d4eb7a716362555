package com.jallevio.moreapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jallevio.moreapp.ExitAppAllDesigns.Design_10.TenthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_13.ThirteenthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_16.SixteenthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_17.SeventeenthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_18.EighteenthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_19.NineteenthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_2.SecondDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_20.TwentiethDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_3.ThirdDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_5.FifthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_6.SixthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_7.SeventhDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_8.EighthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_9.NinthDesignActivity;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;

/**
 * Screen with no UI of its own. It maps CommonArray.DesignID to an exit-design activity, starts
 * that activity and finishes itself. DesignID must be set first, because a null value throws at
 * the first equals.
 */
public class SelectDesignActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String DesignNo = CommonArray.DesignID;
        Class<?> design = null;

        // Single-digit IDs match with or without a leading zero ("2" or "02"). Two-digit IDs must
        // match exactly. Any other value, such as "1", "4" or "11", leaves design null.
        if (DesignNo.equals("2") || DesignNo.equals("02")) {
            design = SecondDesignActivity.class;
        } else if (DesignNo.equals("3") || DesignNo.equals("03")) {
            design = ThirdDesignActivity.class;
        } else if (DesignNo.equals("5") || DesignNo.equals("05")) {
            design = FifthDesignActivity.class;
        } else if (DesignNo.equals("6") || DesignNo.equals("06")) {
            design = SixthDesignActivity.class;
        } else if (DesignNo.equals("7") || DesignNo.equals("07")) {
            design = SeventhDesignActivity.class;
        } else if (DesignNo.equals("8") || DesignNo.equals("08")) {
            design = EighthDesignActivity.class;
        } else if (DesignNo.equals("9") || DesignNo.equals("09")) {
            design = NinthDesignActivity.class;
        } else if (DesignNo.equals("10")) {
            design = TenthDesignActivity.class;
        } else if (DesignNo.equals("13")) {
            design = ThirteenthDesignActivity.class;
        } else if (DesignNo.equals("16")) {
            design = SixteenthDesignActivity.class;
        } else if (DesignNo.equals("17")) {
            design = SeventeenthDesignActivity.class;
        } else if (DesignNo.equals("18")) {
            design = EighteenthDesignActivity.class;
        } else if (DesignNo.equals("19")) {
            design = NineteenthDesignActivity.class;
        } else if (DesignNo.equals("20")) {
            design = TwentiethDesignActivity.class;
        }

        // Nothing is started without a design or when the catalogue table is empty. The finish
        // below still runs, so the caller just returns to its own screen.
        if (design != null && new OurAppDatabaseAdapter(this).getRecordFoundOrNot() != 0) {
            startActivity(new Intent(SelectDesignActivity.this, design));
        }
        finish();
    }
}
