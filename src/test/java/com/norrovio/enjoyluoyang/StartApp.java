/*
 * Starts the app from its launch intent under Robolectric and follows up to four screens, each
 * opened by the one before it. For each screen it waits up to about three seconds for a next
 * start, then writes a PNG of the window and a text file with the activity class and the visible
 * texts. The loop ends early once a screen starts nothing.
 */
package com.norrovio.enjoyluoyang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the README's start command. Starts the app from its launcher entry in Robolectric (against the stubs/ server),
 * follows the screens the launcher flow opens by itself, and saves each screen as target/screen-N.png with its visible texts
 * in target/screen-N.txt. Run with: bash tools/start.sh
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher entry's intent, resolved from the manifest, opens the first screen.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Stops after four screens, or once the last screen started nothing and intent became
        // null.
        for (int screen = 1; intent != null && screen <= 4; screen++) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Each of the up to 30 rounds moves the looper clock 100 ms and sleeps 100 ms so
            // network replies can arrive, about three seconds in all.
            for (int i = 0; i < 30 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            save(activity, new File("target/screen-" + screen));
            // The activity this screen started, if any, becomes the next screen's intent.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    static void save(Activity activity, File base) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view's size after setup sets the bitmap's size, so the picture covers the
        // whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(base.getPath() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The first line is the activity class; the texts follow one per line in view-tree order.
        StringBuilder texts = new StringBuilder(activity.getClass().getName()).append('\n');
        collect(root, texts);
        Files.write(new File(base.getPath() + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void collect(View view, StringBuilder texts) {
        // A hidden view hides its whole subtree, so the walk stops there.
        if (!view.isShown()) return;
        // Empty texts are skipped; a TextView's children, if it has any, are still walked below.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
