/*
 * Finds the launcher activity through the package manager's launch intent, takes it through setup,
 * idles the main looper, then walks the view tree depth first and prints each shown button. The
 * qualifiers give 360 x 640 dp at xxhdpi, three pixels per dp, hence 1080 x 1920 px.
 */
package tornevio.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's host here: starts the launcher activity on a 1080 x 1920 px phone, as the launcher
 * does, and prints each shown button's text and size. Run it with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
        // Runs work posted to the main thread, so it has happened before sizes are read.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A button inside a hidden group is not shown, so nothing under a hidden ancestor is
        // printed.
        if (view instanceof Button && view.isShown()) {
            System.out.println(((Button) view).getText() + ": "
                    + view.getWidth() + " x " + view.getHeight() + " px");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
