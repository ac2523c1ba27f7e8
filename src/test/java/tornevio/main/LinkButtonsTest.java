/*
 * Clicks each button and icon of MainActivity and checks the one VIEW intent each starts. The page
 * behind button_2_en is picked from the default locale; icon2 and icon3 point to an app's own
 * address only when an installed app handles it, and to the web otherwise.
 */
package tornevio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class LinkButtonsTest {

    private MainActivity activity;

    @Test
    public void buttonsAndIconsOpenTheirAddresses() {
        activity = Screen.start();
        // Each pair is a locale language and the expected page suffix: "zh" gives "_cn.htm", while
        // "ar" and "ko" fall back to "_en.htm".
        String[][] pages = {{"fr", "fr"}, {"de", "de"}, {"zh", "cn"}, {"ar", "en"}, {"ko", "en"}};
        for (String[] page : pages) {
            // The same activity stays up, so the address is worked out at each click from the
            // default locale.
            Locale.setDefault(new Locale(page[0]));
            assertEquals("https://my.tricks.example/stickman_revelation_" + page[1] + ".htm",
                    click(R.id.button_2_en).getDataString());
        }
        assertEquals("https://my.tricks.example/publisher.htm",
                click(R.id.button_3_en).getDataString());
        assertEquals("market://search?q=pub:Example Publisher",
                click(R.id.button_4_en).getDataString());
        assertEquals("http://www.tricks.example", click(R.id.icon1).getDataString());
        assertEquals("https://www.videos.example", click(R.id.icon4).getDataString());

        // With only a browser installed, the fb: page and the YouTube app fall back to the web.
        ShadowApplication application = shadowOf(activity.getApplication());
        // From here on, an intent that no installed activity resolves makes startActivity throw,
        // so each click below needs a handler registered through handles().
        application.checkActivities(true);
        handles("org.example.browser", "https");
        assertEquals("https://touch.facebook.com/exampletricks",
                click(R.id.icon2).getDataString());
        Intent youtube = click(R.id.icon3);
        assertEquals("https://www.youtube.com/user/ExampleChannel", youtube.getDataString());
        // No package is set, so any https viewer, here the browser, may take it.
        assertNull(youtube.getPackage());

        // With apps for the fb scheme and the named package present, icon2 switches to the fb:
        // address and icon3 names that package.
        handles("com.facebook.katana", "fb");
        handles("com.google.android.youtube", "https");
        assertEquals("fb://page/000000000000000", click(R.id.icon2).getDataString());
        assertEquals("com.google.android.youtube", click(R.id.icon3).getPackage());
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // A second poll must be empty, so each click starts exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        return started;
    }

    /** Installs an app whose activity views the scheme's addresses. */
    private void handles(String packageName, String scheme) {
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName viewer = new ComponentName(packageName, packageName + ".Viewer");
        packages.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit startActivity adds CATEGORY_DEFAULT, so the filter must carry it to match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packages.addIntentFilterForActivity(viewer, filter);
    }
}
