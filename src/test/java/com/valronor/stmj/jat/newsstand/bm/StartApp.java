package com.valronor.stmj.jat.newsstand.bm;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.valronor.stmj.jat.newsstand.bm.database.JBSMContract;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: plays the host's part. With the content-server stand-in up, it starts
 * the launcher activity as Android does; the app comes to the foreground and syncs. Once the sync
 * has landed it starts the launcher activity again, as the user's next start would (the home screen
 * reads what is stored), and saves a picture of it to target/screens/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permission is granted first, because without it the foreground calls wait and
        // nothing syncs.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HttpServer server = TestData.startServer(app);
        try {
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The class comes from the manifest's launch intent, so this follows whatever activity
            // the manifest names as launcher.
            Class<? extends Activity> launcherActivity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Robolectric.buildActivity(launcherActivity, launcher).setup();
            // This polls for up to 10 s. A first row in the dates table is taken as the sign that
            // the sync has landed.
            runMainLooper(10, () -> TestData.count(app, JBSMContract.DatesTable.CONTENT_URI) > 0);

            // A second instance is started, so the home screen is built from the stored rows and
            // not from the state before the sync.
            Activity home = Robolectric.buildActivity(launcherActivity, launcher).setup().get();
            View screen = home.getWindow().getDecorView();
            // the screen's own background work (branding image, alerts for the badge) lands meanwhile
            runMainLooper(3, () -> false);
            // setup() laid out the decor view at the configured qualifiers: 360dp × 640dp at
            // xhdpi, so 720 × 1280 pixels.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            File file = new File("target/screens/home.png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Home screen saved to " + file.getAbsolutePath());
        } finally {
            // The server stops even when the test fails, so the port is free again.
            server.stop(0);
        }
    }

    private static void runMainLooper(int seconds, BooleanSupplier until) throws InterruptedException {
        // One poll runs every 100 ms, ten per second, so seconds = 10 allows at most 100 polls.
        // The condition is checked before each sleep, so a condition that already holds returns at
        // once without idling.
        for (int i = 0; i < seconds * 10 && !until.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
