/*
 * Drives one launch of the main screen and reports on it. start brings up the stub backend, primes
 * the native graphics and builds MainActivity. It then runs the main looper for a while so loaded
 * data reaches the views. Last, it prints the view tree and each showing dialog fragment's window
 * through print, and draws the decor view into a PNG.
 */
package com.rallalio.hulusi;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not a test (it asserts nothing): starts the stub backend on 127.0.0.1, points the
 * app at it, launches App and MainActivity under Robolectric, prints what the screen shows and
 * writes target/start.png. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        StubServer backend = StubServer.shared();
        System.out.println("stub backend at " + backend.getBase());
        // The native graphics look up their Java classes on first use; done here, on the main
        // thread, the image loader's threads find them ready.
        BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.mipmap.place_holder)
                .compress(Bitmap.CompressFormat.PNG, 100, new ByteArrayOutputStream());
        // setup takes the activity through create, start and resume, so its first layout is done
        // before the waits.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A hundred rounds of idling the main looper with 30 ms sleeps give about three seconds
        // for background answers to post back and be run.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== MainActivity");
        print(root, "");
        // A dialog has its own window, outside the activity's decor view, so each showing dialog
        // fragment is printed separately.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                System.out.println("== dialog over it: " + fragment.getClass().getSimpleName());
                print(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), "");
            }
        }
        // The bitmap takes the decor view's laid-out size, and the white fill stands behind
        // anything the views leave transparent.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // The path is relative, so the file lands in the target folder under the working
        // directory.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // An invisible or gone view hides its whole subtree, so nothing below it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + "[list of " + ((RecyclerView) view).getAdapter().getItemCount() + " rows]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
