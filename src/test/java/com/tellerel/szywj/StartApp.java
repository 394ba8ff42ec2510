/*
 * Launches the app as a device would and captures its first real screen. It starts BackendServer
 * on the port of the server_url resource, builds the activity named by the package's launch intent
 * and waits up to ten seconds for it to start another one. That second activity is built and drawn
 * into a bitmap, and each visible text is printed. A dialog that is showing is drawn over a dim
 * layer, centred, with its texts printed too. The picture goes to target/start.png and the backend
 * is stopped.
 */
package com.tellerel.szywj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The README's start command (not a test: `mvn test -Dtest=StartApp`). Starts the backend where the
 * app's server_url setting points, launches the launcher as Android would, and shows the first
 * screen: its texts on the console and its picture in target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port is taken from the same server_url the app uses, so the app's requests reach
        // this server.
        BackendServer backend = BackendServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
        // The package manager answers with the manifest's launcher activity, the one Android would
        // start.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Intent next = null;
        // Each round runs the main looper's queued tasks, then sleeps 10 ms of real time so that
        // background work can post its results. If nothing starts within 10000 ms, next stays null
        // and the following line fails with a NullPointerException.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs the tasks posted during setup, such as showing a dialog, before anything is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; under GraphicsMode NATIVE, draw paints
        // real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            // 0x99000000 is black at alpha 0x99 of 0xFF, which dims the screen behind the dialog.
            canvas.drawColor(0x99000000);
            // Centres the dialog: for a 1080-wide screen and an 800-wide dialog the shift is (1080
            // - 800) / 2 = 140.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            System.out.println("== dialog");
            printTexts(dialogRoot);
        }
        // A relative path, so it resolves against the working directory of the Maven run.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
        backend.stop();
    }

    /**
     * Walks the tree depth-first and prints each non-empty TextView, Buttons and EditTexts
     * included. A view that is not VISIBLE is skipped along with all of its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
