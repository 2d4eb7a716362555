/*
 * Tests the ExitApp designs chosen through SelectDesignActivity. Each listed design number must
 * open its activity with a matching dialog class. Its No control must finish the activity, and its
 * Yes control must reach System.exit(0). Further tests check that back on the start screen opens
 * design 3, including its install link that reports a view to the server. They also check that an
 * unknown ID or an empty catalogue opens nothing, and that one app still fills the multi-app
 * dialogs.
 */
package com.jallevio.moreapp;

import static com.jallevio.moreapp.TestCatalogue.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.jallevio.moreapp.ExitAppAllDesigns.Design_10.TenthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_13.ThirteenthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_16.SixteenthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_17.SeventeenthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_18.EighteenthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_19.NineteenthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_2.SecondDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_20.TwentiethDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_3.ThirdDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_3.ThirdDesignDialog;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_5.FifthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_6.SixthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_7.SeventhDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_8.EighthDesignActivity;
import com.jallevio.moreapp.ExitAppAllDesigns.Design_9.NinthDesignActivity;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;
import com.pelvitec.livetvallchannelsfreeonlineguide.Activity.StartActivity;

import moreappserver.MoreAppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class ExitDesignsTest extends DesignTestBase {

    /** Design number, its activity, and whether its dialog shows app names (the others show only images). */
    private static final Object[][] DESIGNS = {
            {2, SecondDesignActivity.class, true}, {5, FifthDesignActivity.class, true},
            {6, SixthDesignActivity.class, true}, {7, SeventhDesignActivity.class, true},
            {8, EighthDesignActivity.class, true}, {9, NinthDesignActivity.class, true},
            {10, TenthDesignActivity.class, true}, {13, ThirteenthDesignActivity.class, false},
            {16, SixteenthDesignActivity.class, false}, {17, SeventeenthDesignActivity.class, false},
            {18, EighteenthDesignActivity.class, false}, {19, NineteenthDesignActivity.class, false},
            {20, TwentiethDesignActivity.class, true}};

    @Test
    public void startScreenBackOpensDesignThree() throws Exception {
        load(5);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        // The first pass checks the shown name, then No: the design finishes but the start screen
        // stays open.
        Activity design = backToDesignThree(start);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String name = ((TextView) dialog.findViewById(R.id.txtAppName)).getText().toString();
        assertTrue(name, name.matches("App [1-5]"));
        dialog.findViewById(R.id.txtNo).performClick();
        assertTrue(design.isFinishing());
        assertFalse(start.isFinishing());

        design = backToDesignThree(start);
        // The second pass checks that Yes exits with status 0.
        assertExits(ShadowDialog.getLatestDialog().findViewById(R.id.txtYes));
        assertTrue(design.isFinishing());

        // Only the install check needs a live server, so it is started here on a free port, and
        // both the internet check and the image URL are pointed at it.
        int port = freePort();
        MoreAppServer server = MoreAppServer.start(port);
        try {
            CommonArray.InternetCheckUrl = "http://127.0.0.1:" + port + "/";
            CommonArray.ImageURl = "http://127.0.0.1:" + port;
            backToDesignThree(start);
            dialog = ShadowDialog.getLatestDialog();
            name = ((TextView) dialog.findViewById(R.id.txtAppName)).getText().toString();
            dialog.findViewById(R.id.txtInstall).performClick();
            assertMarket(name);
            // Names are "App N" with package com.example.appN, so "App 3" gives an app ID of 3.
            final String aid = name.substring(4);
            // The view report is sent asynchronously, so the test polls until the server has
            // counted exactly one view for this app.
            waitFor(() -> server.getViews(aid) == 1);
            assertEquals(aid, new OurAppDatabaseAdapter(app).getAppIdFromPackageName("com.example.app" + aid));
        } finally {
            server.stop();
        }
    }

    /**
     * Presses back on the start screen and expects design ID "03". It then expects
     * SelectDesignActivity to finish after starting ThirdDesignActivity, whose ThirdDesignDialog
     * must be showing.
     */
    private Activity backToDesignThree(StartActivity start) {
        start.onBackPressed();
        assertEquals("03", CommonArray.DesignID);
        assertTrue(open(SelectDesignActivity.class).isFinishing());
        Activity design = open(ThirdDesignActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ThirdDesignDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return design;
    }

    @Test
    public void everyDesignIdOpensItsExitDialog() throws Exception {
        load(6);
        for (Object[] design : DESIGNS) {
            int n = (Integer) design[0];
            // Numbers below 10 are tried with and without a leading zero, so 5 gives "5" and "05",
            // while 13 gives only "13".
            for (String id : n < 10 ? new String[]{"" + n, "0" + n} : new String[]{"" + n}) {
                Activity activity = openExitDesign(id, (Class<?>) design[1]);
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The dialog's class name is the activity's with "Activity" replaced by "Dialog",
                // for example SecondDesignActivity paired with SecondDesignDialog.
                assertEquals(((Class<?>) design[1]).getName().replace("Activity", "Dialog"), dialog.getClass().getName());
                assertTrue(id, dialog.isShowing());
                if ((Boolean) design[2]) {
                    String shown = texts(dialog.getWindow().getDecorView());
                    // (?s) lets the dot match line breaks, since app names may come after
                    // multi-line texts.
                    assertTrue(id + ": " + shown, shown.matches("(?s).*App [1-6]\\|.*"));
                }
                // Some designs use an image control for No and Yes and others a text one, so the
                // image ID is tried first.
                View no = dialog.findViewById(R.id.imgNo) != null ? dialog.findViewById(R.id.imgNo) : dialog.findViewById(R.id.txtNo);
                no.performClick();
                assertTrue(id + " No", activity.isFinishing());
                assertExits(dialog.findViewById(R.id.imgYes) != null ? dialog.findViewById(R.id.imgYes) : dialog.findViewById(R.id.txtYes));
            }
        }

        // DesignType is still "ExitApp" from the loop. ID "4" matches no design, so the selector
        // must finish without starting anything.
        CommonArray.DesignID = "4";
        assertTrue(Robolectric.buildActivity(SelectDesignActivity.class).setup().get().isFinishing());
        assertNull(next());
    }

    @Test
    public void emptyCatalogueOpensNoDesign() {
        // Nothing is loaded, so the catalogue is empty after the reset.
        for (Object[] design : DESIGNS) {
            CommonArray.DesignType = "ExitApp";
            CommonArray.DesignID = "" + design[0];
            assertTrue(Robolectric.buildActivity(SelectDesignActivity.class).setup().get().isFinishing());
            assertNull(CommonArray.DesignID, next());
        }
    }

    @Test
    public void oneAppCatalogueStillFillsTheMultiAppDialogs() throws Exception {
        // With one app, designs 6 to 9 must still show App 1.
        load(1);
        for (Object[] design : new Object[][]{{"6", SixthDesignActivity.class},
                {"7", SeventhDesignActivity.class}, {"8", EighthDesignActivity.class}, {"9", NinthDesignActivity.class}}) {
            openExitDesign((String) design[0], (Class<?>) design[1]);
            String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(design[0] + ": " + shown, shown.contains("App 1|"));
        }
    }

    private Activity openExitDesign(String id, Class<?> cls) {
        CommonArray.DesignType = "ExitApp";
        CommonArray.DesignID = id;
        assertTrue(Robolectric.buildActivity(SelectDesignActivity.class).setup().get().isFinishing());
        Activity activity = open(cls.asSubclass(Activity.class));
        // These two designs get a back press before their dialog is read; the others are expected
        // to show it from creation alone.
        if (activity instanceof SecondDesignActivity || activity instanceof SixteenthDesignActivity) {
            activity.onBackPressed();
        }
        return activity;
    }
}
