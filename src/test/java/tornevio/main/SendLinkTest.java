/*
 * Runs LinkServer on localhost:8765 for each test and submits the email dialog through Screen. The
 * request runs on a background thread and its result is posted to the main looper, which
 * Robolectric runs only when idled, so awaitReply idles it in a loop until the expected effect
 * appears. The first test checks the posted fields, the clipboard and the extras passed to
 * PlayingCards; the second checks that server refusals and a stopped server end as styled toasts.
 */
package tornevio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.LinkServer;

@RunWith(RobolectricTestRunner.class)
public class SendLinkTest {

    private LinkServer server;
    private MainActivity activity;

    @Before
    public void startServerAndScreen() throws Exception {
        // A new server for each test restarts request numbers at 1; stopping it afterwards frees
        // the port for the next test.
        server = new LinkServer(8765);
        activity = Screen.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void sendsTheFieldsAndStartsPlayingCardsWithTheLink() {
        Screen.submit(Screen.openEmailDialog(activity), "Ann", "ann@example.com",
                "bob@example.com", "Ann the magician");
        Intent cards = awaitReply(() -> shadowOf(activity).getNextStartedActivity());
        LinkServer.Request request = server.requests.get(0);
        // Map.of equality needs exactly these eight keys; in the English locale the app sends "UK"
        // as lang.
        assertEquals(Map.of("rsp_email", "bob@example.com", "mgc_email", "ann@example.com",
                "magic_signature", "Ann the magician", "magic_name", "Ann", "lang", "UK",
                "app_id", "YOUR_APP_ID", "app_name", "android_stickman_revelation",
                "app_version", "2017"), request.fields());
        ClipboardManager clipboard =
                (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(request.link(), clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals(PlayingCards.class.getName(), cards.getComponent().getClassName());
        // The first request this server accepts gets number 1, the next gets 2.
        assertEquals("1", cards.getStringExtra("integer"));
        assertEquals(request.link(), cards.getStringExtra("link"));
        assertEquals("Ann the magician", cards.getStringExtra("signature"));
        // A receiver was given, so the server mails the link and share is "no".
        assertEquals("no", cards.getStringExtra("share"));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ProgBarLink).getVisibility());

        Screen.submit(Screen.openEmailDialog(activity), "Ann", "ann@example.com", "", "");
        cards = awaitReply(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals("2", cards.getStringExtra("integer"));
        assertEquals(server.requests.get(1).link(), cards.getStringExtra("link"));
        // With no receiver, share is "yes", so PlayingCards opens the share sheet.
        assertEquals("yes", cards.getStringExtra("share"));
    }

    @Test
    public void showsTheServersRefusalOrTheMissingNetworkAsAToast() {
        // 300 characters passes the dialog's checks but exceeds the server's 255 column length, so
        // the server refuses it.
        String signature = "x".repeat(300);
        Screen.submit(Screen.openEmailDialog(activity), "Ann", "ann@example.com", "", signature);
        assertToast("A field is longer than 255 characters.", 1);
        // A French default locale makes the app send lang "FR", so the server's refusal comes back
        // in French.
        Locale.setDefault(Locale.FRENCH);
        Screen.submit(Screen.openEmailDialog(activity), "Ann", "ann@example.com", "", signature);
        assertToast("Un champ dépasse 255 caractères.", 2);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the server stopped the connection fails, RequestTask gives null, and the app shows
        // its no_network string.
        server.stop();
        Screen.submit(Screen.openEmailDialog(activity), "Ann", "ann@example.com", "", "");
        assertToast(activity.getString(R.string.no_network), 3);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void assertToast(String text, int count) {
        // Toasts accumulate within a test, so count is cumulative: 1, 2, 3; the lambda returns
        // null until then so polling continues.
        awaitReply(() -> ShadowToast.shownToastCount() == count ? true : null);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.toast_style, shadowOf(ShadowToast.getLatestToast().getView()
                .getBackground()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ProgBarLink).getVisibility());
    }

    /** Runs the main looper until the reply has been acted on, for ten seconds at most. */
    private static <T> T awaitReply(Supplier<T> acted) {
        // Ten seconds, with a 10 ms sleep before each idle to give the background request time to
        // finish.
        long end = System.currentTimeMillis() + 10000;
        T result = null;
        while (result == null && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            result = acted.get();
        }
        if (result == null) {
            // The deadline passed with no result.
            throw new AssertionError("no reply was acted on");
        }
        return result;
    }
}
