/*
 * Checks three MoreApps designs, 6, 13 and 18, each selected through SelectDesignActivity. The
 * design activity must start its detail screen and finish itself. The detail screen's list must
 * hold the expected number of rows, and tapping a row's install control must open the store page
 * for that row's app.
 */
package com.jallevio.moreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallevio.moreapp.ExitAppAllDesigns.Design_13.ThirteenthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_13.ThirteenthDesignDetailActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_18.EighteenthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_18.EighteenthDesignDetailActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_6.SixthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_6.SixthDetailActivity;
import com.jallevio.moreapp.utils.CommonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest extends DesignTestBase {

    @Test
    public void nonExitDesignsOpenDetailScreensWhoseRowsOpenTheStore() throws Exception {
        // Five catalogue apps named App 1 to App 5, so every row's name must match that range.
        load(5);
        // design, its activity, its detail screen, rows listed (one per d6/icons image for design 6), the row's install control
        Object[][] designs = {
                {"6", SixthDesignActivity.class, SixthDetailActivity.class, 3, R.id.txtAppName},
                {"13", ThirteenthDesignActivity.class, ThirteenthDesignDetailActivity.class, 5, R.id.imgAppInstall},
                {"18", EighteenthDesignActivity.class, EighteenthDesignDetailActivity.class, 5, R.id.txtInstall}};
        for (Object[] design : designs) {
            // Both statics are set again on each pass, and a new SelectDesignActivity reads them
            // for that design.
            CommonArray.DesignType = "MoreApps";
            CommonArray.DesignID = (String) design[0];
            Robolectric.buildActivity(SelectDesignActivity.class).setup();
            // open also asserts the class of the started screen. The design activity is expected
            // to finish after handing over to its detail screen.
            assertTrue(open(((Class<?>) design[1]).asSubclass(Activity.class)).isFinishing());
            Activity detail = open(((Class<?>) design[2]).asSubclass(Activity.class));

            RecyclerView list = detail.findViewById(R.id.recyclerView_cat);
            // Design 6 lists 3 rows although 5 apps are loaded, while designs 13 and 18 list all
            // 5.
            assertEquals(design[3], list.getAdapter().getItemCount());
            View row = list.getChildAt(0);
            String name = ((TextView) row.findViewById(R.id.txtAppName)).getText().toString();
            assertTrue(name, name.matches("App [1-5]"));
            // The tap goes through the window as a real touch, so the control must be visible and
            // hit-testable, not just have a click listener.
            tap(row.findViewById((Integer) design[4]));
            assertMarket(name);
        }
    }
}
