/*
 * At 360 x 640 dp and xxhdpi, 1080 x 1920 px, checks that the main screen shows the set of views
 * for its language at fixed pixel sizes and hides the other set.
 */
package tornevio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainScreenTest {

    @Test
    public void showsTheLocalesSetSizedToTheScreen() {
        MainActivity english = Screen.start();
        // The title and the buttons span the full 1080 px width; the four icons share it at 270 px
        // each, a quarter apiece.
        assertSize(english, 1080, 400, R.id.title_en);
        assertSize(english, 1080, 144, R.id.button_1_en, R.id.button_2_en, R.id.button_3_en,
                R.id.button_4_en);
        assertSize(english, 270, 270, R.id.icon1, R.id.icon2, R.id.icon3, R.id.icon4);
        assertEquals(View.INVISIBLE, english.findViewById(R.id.LP1_fr).getVisibility());
        assertEquals(View.INVISIBLE, english.findViewById(R.id.LP3_fr).getVisibility());

        // "+fr" adds the French language to the current qualifiers and keeps the size qualifiers;
        // a new activity is started to pick it up.
        RuntimeEnvironment.setQualifiers("+fr");
        MainActivity french = Screen.start();
        assertSize(french, 1080, 400, R.id.title_fr);
        assertSize(french, 1080, 144, R.id.button_1_fr, R.id.button_2_fr, R.id.button_3_fr,
                R.id.button_4_fr);
        assertEquals(View.INVISIBLE, french.findViewById(R.id.LP1_en).getVisibility());
        assertEquals(View.INVISIBLE, french.findViewById(R.id.LP3_en).getVisibility());
    }

    private static void assertSize(MainActivity activity, int width, int height, int... ids) {
        for (int id : ids) {
            View view = activity.findViewById(id);
            // isShown needs the view and all its ancestors to be visible.
            assertTrue(view.isShown());
            assertEquals(width, view.getWidth());
            assertEquals(height, view.getHeight());
        }
    }
}
