/*
 * Tests SkipAllDesigns with design "7". With apps in the catalogue it adds one view to the given
 * container listing them, and it forwards that view's Skip click to the listener. With an empty
 * catalogue it adds nothing and calls onNoRecordFound instead. The listener logs each callback
 * into calls, so assertions see which callbacks fired and in what order.
 */
package com.jallevio.moreapp;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jallevio.moreapp.SkipDesigns.AllSkipDesignListener;
import com.jallevio.moreapp.SkipDesigns.SkipAllDesigns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Issue 7 job 3: SkipAllDesigns shows the numbered design, relays Skip, and reports an empty catalogue. */
@RunWith(RobolectricTestRunner.class)
public class SkipAllDesignsTest {
    private AppCompatActivity activity;
    private LinearLayout container;
    /**
     * JUnit creates a new test object for each test method, so each test starts with an empty log.
     */
    private final List<String> calls = new ArrayList<String>();
    private final AllSkipDesignListener.OnNoRecordFoundListener listener = new AllSkipDesignListener.OnNoRecordFoundListener() {
        public void onSkipButtonClick() {
            calls.add("skip");
        }

        public void onNoRecordFound() {
            calls.add("none");
        }
    };

    @Before
    public void setUp() {
        // Starts from empty tables and cleared statics. The first test loads three apps
        // afterwards; the second keeps the catalogue empty.
        TestCatalogue.reset(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The container is not attached to the activity's window, so only views that AllSkipDesign
        // adds are counted.
        container = new LinearLayout(activity);
    }

    @Test
    public void designSevenShowsTheCatalogueAndRelaysSkip() {
        TestCatalogue.load(activity, 3);
        new SkipAllDesigns(activity, "7", listener).AllSkipDesign(container);

        assertEquals(1, container.getChildCount());
        ViewGroup apps = container.findViewById(R.id.LL_Apps);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < apps.getChildCount(); i++) {
            names.add(((TextView) apps.getChildAt(i).findViewById(R.id.txtAppName)).getText().toString());
        }
        // Sorting removes row order from the check, leaving only which three apps are shown.
        Collections.sort(names);
        assertEquals("[App 1, App 2, App 3]", names.toString());
        container.findViewById(R.id.txtSkip).performClick();
        assertEquals("[skip]", calls.toString());
    }

    @Test
    public void emptyCatalogueCallsOnNoRecordFound() {
        new SkipAllDesigns(activity, "7", listener).AllSkipDesign(container);
        // An empty catalogue adds no view at all, not an empty list.
        assertEquals(0, container.getChildCount());
        assertEquals("[none]", calls.toString());
    }
}
