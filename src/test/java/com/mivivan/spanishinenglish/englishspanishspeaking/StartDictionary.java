/*
 * Starts the app the way the system would, from the manifest's launcher intent, and hands the
 * resumed DictionaryActivity to tests. Its own test prints the language labels, the hint and the
 * laid-out rows, then renders the window into a PNG.
 */
package com.mivivan.spanishinenglish.englishspanishspeaking;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: Robolectric hosts the app as Android would, through the manifest's launcher intent.
 * Prints what the screen shows and writes target/screen.png. Left out of the default test run:
 * mvn test -Dtest=StartDictionary
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDictionary {

    /**
     * Starts the manifest's launcher activity and runs it to resumed.
     */
    static DictionaryActivity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the resolved launcher intent, so a manifest pointing at
        // another activity fails the cast to DictionaryActivity below.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Idling runs whatever start-up posted to the main looper before a test looks at the
        // screen.
        shadowOf(getMainLooper()).idle();
        return (DictionaryActivity) activity;
    }

    @Test
    public void start() throws Exception {
        DictionaryActivity activity = launch();
        System.out.println(activity.lang_left.getText() + " <-> " + activity.lang_right.getText()
                + " | " + activity.input_text.getHint());
        // Whichever list is visible gets printed, and only its laid-out children appear, not every
        // entry.
        ViewGroup list = activity.myrecycler1.getVisibility() == View.VISIBLE ? activity.myrecycler1 : activity.myrecycler2;
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.word)).getText()
                    + " - " + ((TextView) list.getChildAt(i).findViewById(R.id.meaning)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and native graphics mode lets draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
