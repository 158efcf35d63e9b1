/*
 * Prints and draws the first screen the app reaches after start-up. It waits for the launcher to
 * be left or for a dialog to appear, lists every visible non-empty text, and then draws the top
 * activity's window into a bitmap. A dialog that is showing is drawn centred over that window.
 * GraphicsMode NATIVE makes Robolectric really render views into the Bitmap.
 */
package com.dravolix;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The app's start (README): Android's part played by Device. Starts the launcher activity, runs the
 * splash and the seeding, then prints what the screen shows and saves it to target/screen.png.
 * Run on its own: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Device device = new Device();
        device.launch();
        // Stops as soon as FirstActivity is replaced or a dialog appears, whichever comes first;
        // the extra 500 ms lets the new screen settle.
        device.runUntil(() -> !(device.top() instanceof FirstActivity) || ShadowDialog.getLatestDialog() != null);
        device.runFor(500);

        Activity activity = device.top();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Screen: " + activity.getClass().getSimpleName()
                + ", title \"" + activity.getTitle() + "\"");
        // Texts only, depth-first in child order; the indent stays the same at every depth.
        print(activity.getWindow().getDecorView(), "  ");
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height makes
        // createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            View window = dialog.getWindow().getDecorView();
            print(window, "  ");
            // Centres the dialog: a 1080×1920 root and a 900×600 dialog window shift the canvas by
            // 90 and 660.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            canvas.drawARGB(0, 0, 0, 0);
            window.draw(canvas);
        }
        // Relative path, so the file lands in the target folder under the directory the tests run
        // from, which must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    private static void print(View view, String indent) {
        // A hidden view's whole subtree is skipped, so texts inside GONE or INVISIBLE groups are
        // not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
