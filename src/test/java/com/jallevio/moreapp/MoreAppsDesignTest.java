/*
 * Drives the library's more-apps screens through Robolectric. The first test starts on the host
 * app's start screen and follows the "More apps" button through the design chooser into design 2's
 * store page. There it checks each bottom-menu list and the install button. The second test sets
 * design 16 directly and checks its tag list and one tag's apps. Both tests seed a catalogue first
 * and read the static CommonArray fields to see what each click recorded. Robolectric only records
 * started activities, so each screen the app would start is built explicitly with open.
 */
package com.jallevio.moreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallevio.moreapp.ExitAppAllDesigns.Design_16.SixteenthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_16.SixteenthTagDetailActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_18.EighteenthDesignDetailActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_2.SecondDesignActivity;
import com.jallevio.moreapp.utils.CommonArray;
import com.pelvitec.livetvallchannelsfreeonlineguide.Activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsDesignTest extends DesignTestBase {

    @Test
    public void moreAppsOpensTheStorePageOfDesignTwo() throws Exception {
        load(12);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        moreAppsButton((ViewGroup) start.findViewById(android.R.id.content)).performClick();
        assertEquals("MoreApps", CommonArray.DesignType);
        open(SelectDesignActivity.class);
        SecondDesignActivity store = open(SecondDesignActivity.class);

        // These three arrays are parallel. menus[i] is the view clicked, and names[i] is the value
        // that click must leave in CommonArray.D2BottomMenu and in the list's title. rows[i] is
        // the expected adapter count with 12 catalogue apps; Top 10 is the only menu that caps its
        // list, at 10 of the 12.
        int[] menus = {R.id.LL_TopChart, R.id.LL_Top10, R.id.LL_Trending, R.id.LL_NewRelease, R.id.LL_HotApps};
        String[] names = {"Top Chart", "Top 10", "Trending", "New Release", "Hot Apps"};
        int[] rows = {12, 10, 12, 12, 12};
        for (int i = 0; i < menus.length; i++) {
            store.findViewById(menus[i]).performClick();
            assertEquals(names[i], CommonArray.D2BottomMenu);
            EighteenthDesignDetailActivity list = open(EighteenthDesignDetailActivity.class);
            assertEquals(names[i], ((TextView) list.findViewById(R.id.txtTitle)).getText().toString());
            RecyclerView apps = list.findViewById(R.id.recyclerView_cat);
            // The menu name is the assertion message, so a failing count says which list was
            // wrong.
            assertEquals(names[i], rows[i], apps.getAdapter().getItemCount());
            // The first row's text must start with a catalogue name such as "App 7" followed by
            // "|", so the row shows seeded data.
            assertTrue(texts(apps.getChildAt(0)).matches("App \\d+\\|.*"));
        }

        store.findViewById(R.id.txtInstall).performClick();
        assertMarket(((TextView) store.findViewById(R.id.txtAppName)).getText().toString());
        store.onBackPressed();
        // Back on the store page ends it; the test only checks that the activity is finishing.
        assertTrue(store.isFinishing());
    }

    /**
     * Searches the view tree depth-first for the first Button whose text is exactly "More apps"
     * and returns null if there is none. A null would make performClick in the first test throw
     * NullPointerException.
     */
    private static View moreAppsButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals("More apps")) {
                return child;
            }
            // Each child group is searched before the next sibling, so the first match in layout
            // order wins.
            View inner = child instanceof ViewGroup ? moreAppsButton((ViewGroup) child) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void designSixteenListsTagsAndATagItsApps() throws Exception {
        load(6);
        CommonArray.DesignType = "MoreApps";
        CommonArray.DesignID = "16";
        // The chooser is only built, not kept; building it with DesignType "MoreApps" and DesignID
        // "16" already set is what the next open relies on.
        Robolectric.buildActivity(SelectDesignActivity.class).setup();
        SixteenthDesignActivity design = open(SixteenthDesignActivity.class);
        RecyclerView tags = design.findViewById(R.id.recyclerView_Tag);
        // With six apps the tags come from TagMaster in id order, 1 TV, 2 Sports, 3 Music, each
        // shown with a leading '#'.
        assertEquals("#TV|#Sports|#Music|", texts(tags));

        // Child 2 is the Music tag, and its txtInstall view is the tap target.
        tap(tags.getChildAt(2).findViewById(R.id.txtInstall));
        SixteenthTagDetailActivity tagged = open(SixteenthTagDetailActivity.class);
        assertEquals("Music", ((TextView) tagged.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView apps = tagged.findViewById(R.id.recyclerView_cat);
        // Music is tag 3, which TestCatalogue gives only to odd-numbered apps. Of six apps, only
        // 1, 3 and 5 are listed, each as its name followed by its description.
        assertEquals("App 1|About app 1|App 3|About app 3|App 5|About app 5|", texts(apps));
    }
}
