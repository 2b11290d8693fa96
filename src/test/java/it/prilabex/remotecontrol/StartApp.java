package it.prilabex.remotecontrol;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the app as its users meet it, on Robolectric. The stand-in cloud is started and
 * the base URL pointed at it, the launcher intent starts the main screen, which opens the screen it asks for; that
 * screen is drawn to target/start/screen.png. Not part of the test suite (no Test in its name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestCloud.cloud();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity", launch);
        Activity shown = Robolectric.buildActivity(activityOf(launch), launch).setup().get();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(shown).getNextStartedActivity();
        if (next != null) {
            shown = Robolectric.buildActivity(activityOf(next), next).setup().get();
            shadowOf(getMainLooper()).idle();
        }
        System.out.println("Screen of " + shown.getClass().getSimpleName() + ": "
                + snapshot(shown.getWindow().getDecorView()));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityOf(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static File snapshot(View view) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("user.dir"), "target/start/screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        return out;
    }
}
