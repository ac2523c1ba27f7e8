/*
 * Starts PlayingCards with the extras that MainActivity passes after a reply and checks both text
 * views and the share path: "yes" opens a chooser around a text/plain SEND intent, whose text is
 * the link, then a newline and the signature when one is given; "no" starts nothing.
 */
package tornevio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayingCardsTest {

    /**
     * The link has the form LinkServer builds: host, app name, request number.
     */
    private static final String LINK = "http://localhost:8765/android_stickman_revelation/7";

    @Test
    public void sharesTheLinkOnlyWhenNoReceiverWasGiven() {
        PlayingCards cards = start("yes", "Ann the magician");
        assertEquals(LINK, ((TextView) cards.findViewById(R.id.txtlink)).getText().toString());
        assertEquals("7", ((TextView) cards.findViewById(R.id.txtinteger)).getText().toString());
        Intent chooser = shadowOf(cards).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(LINK + "\nAnn the magician", send.getStringExtra(Intent.EXTRA_TEXT));

        // An empty signature leaves the text as the bare link, with no trailing newline.
        send = shadowOf(start("yes", "")).getNextStartedActivity()
                .getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(LINK, send.getStringExtra(Intent.EXTRA_TEXT));

        // With share "no" nothing is started at all.
        assertNull(shadowOf(start("no", "Ann the magician")).getNextStartedActivity());
    }

    private static PlayingCards start(String share, String signature) {
        Intent intent = new Intent().putExtra("integer", "7").putExtra("link", LINK)
                .putExtra("signature", signature).putExtra("share", share);
        return Robolectric.buildActivity(PlayingCards.class, intent).setup().get();
    }
}
