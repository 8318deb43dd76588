/*
 * A single test that serves as the app's entry run. It resolves the launcher activity through the
 * package manager and builds it, then lets one second of looper time pass. It then prints the
 * content view's texts to standard output and saves a drawing of the whole window as a PNG.
 */
package com.galbevel.guide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

import java.io.FileOutputStream;

/**
 * The start: opens the activity the manifest names as launcher, against the stand-in server,
 * prints the texts on the screen and saves the screen as target/screen.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // The launcher class is loaded by the name the launch intent carries, and that same intent
        // is delivered to it.
        Activity activity = open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        idleFor(1000);
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":\n" + texts(activity.findViewById(android.R.id.content)));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }
}
