/*
 * Runs the host app end to end without a device. Splash is built, then a loop advances the main
 * looper in one-second steps. On each pass it builds the next started service or activity, prints
 * an intent that has no component, or prints a newly shown dialog. Each screen and dialog is
 * printed with the visible texts of its view tree. The run stops after ten passes in a row with
 * nothing new. The preference and database directories are copied in from target/appdata before
 * the run and back after it, so each run sees the state the last one left.
 */
package com.pelvitec.livetvallchannelsfreeonlineguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallevio.moreapp.utils.CommonArray;
import com.pelvitec.livetvallchannelsfreeonlineguide.Intro.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.stream.Stream;

/**
 * Starts the app with Robolectric as its host: builds Splash, runs the main looper through its timer
 * and the loads it sets off, and builds each activity or service that the app starts, printing it,
 * each dialog it shows and their texts, until nothing new starts. The app's data (preferences and
 * OurApp.db) is kept in target/appdata between runs, as a device keeps it. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final Path KEPT = new File("target/appdata").toPath();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Path data = app.getDataDir().toPath();
        copy(KEPT, data);
        // The check URL can be set with -DcheckUrl and defaults to a local address.
        CommonArray.InternetCheckUrl = System.getProperty("checkUrl", "http://127.0.0.1:8765/");
        ShadowApplication host = shadowOf(app);

        Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
        print("Screen: " + screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
        Dialog dialog = null;
        // quiet counts passes in a row that found nothing; any event resets it to 0, so the loop
        // ends only after ten idle passes.
        for (int quiet = 0; quiet < 10; ) {
            // The real-time sleep gives the app's background threads time to post their results
            // before the looper runs.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent service = host.getNextStartedService();
            // Services are taken before activities, and an activity only when no service is
            // pending, so each pass handles at most one started component.
            Intent intent = service == null ? host.getNextStartedActivity() : null;
            if (service != null) {
                System.out.println("Service: " + service.getComponent().getShortClassName());
                // startCommand(0, 1) passes no flags and start id 1.
                Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                        .asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
                quiet = 0;
            } else if (intent != null && intent.getComponent() != null) {
                screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                print("Screen: " + screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
                quiet = 0;
            } else if (intent != null) {
                System.out.println("Intent: " + intent.getAction() + " " + intent.getDataString());
                quiet = 0;
            } else if (ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()) {
                dialog = ShadowDialog.getLatestDialog();
                print("Dialog: " + dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
                quiet = 0;
            } else {
                quiet++;
            }
        }
        // The copy back happens only after the loop ends, so a run that throws leaves
        // target/appdata as it was.
        copy(data, KEPT);
    }

    private static void print(String what, View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println(what + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not visible is skipped with all its children, so only text on screen is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add nothing. Every other text is appended as " | " plus the text, in
        // depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void copy(Path from, Path to) throws IOException {
        // Only these two directories are kept, and a missing one is skipped. Existing files are
        // overwritten, but files absent from the source are not deleted.
        for (String dir : new String[]{"shared_prefs", "databases"}) {
            if (!Files.isDirectory(from.resolve(dir))) {
                continue;
            }
            Files.createDirectories(to.resolve(dir));
            try (Stream<Path> files = Files.list(from.resolve(dir))) {
                // The stream is walked through an Iterable cast, so Files.copy's IOException
                // propagates, which a forEach lambda could not throw; try-with-resources closes
                // the directory listing.
                for (Path f : (Iterable<Path>) files::iterator) {
                    Files.copy(f, to.resolve(dir).resolve(f.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
