/*
 * Opens MainActivity's email dialog through Screen and checks it as a user sees it: prefilled
 * fields, a submit label that follows the receiver field and the default locale, and validation
 * that marks the first failing field. A valid submission closes the dialog, shows the progress bar
 * and keeps name and sender for the next opening.
 */
package tornevio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tornevio.email.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class EmailDialogTest {

    @Test
    public void opensPrefilledInTheLocalesLanguage() {
        MainActivity activity = Screen.start();
        // The values are stored after the activity starts but before the dialog opens, so the
        // dialog reads them when it opens.
        SharedPrefs prefs = new SharedPrefs(activity);
        prefs.setName("Ann");
        prefs.setSenderEmail("ann@example.com");
        prefs.setSignature("Ann the magician");

        AlertDialog dialog = Screen.openEmailDialog(activity);
        assertTrue(dialog.isShowing());
        assertEquals("Ann", Screen.field(dialog, R.id.edtname).getText().toString());
        assertEquals("ann@example.com",
                Screen.field(dialog, R.id.edtsenderemail).getText().toString());
        assertEquals("Ann the magician",
                Screen.field(dialog, R.id.edtsignature).getText().toString());
        EditText receiver = Screen.field(dialog, R.id.edtrecieveremail);
        // SharedPrefs stores no receiver, so this field always opens empty.
        assertEquals("", receiver.getText().toString());
        assertEquals("Share the link", Screen.submitButton(dialog).getText().toString());
        // The label follows the text as it is typed, in both directions, without reopening the
        // dialog.
        receiver.setText("bob@example.com");
        assertEquals("Send the link", Screen.submitButton(dialog).getText().toString());
        receiver.setText("");
        assertEquals("Share the link", Screen.submitButton(dialog).getText().toString());
        dialog.dismiss();

        // Only the default locale changes; the activity keeps its English layout, so Screen still
        // clicks button_1_en, yet the new dialog's hint and labels come out in French.
        Locale.setDefault(Locale.FRENCH);
        dialog = Screen.openEmailDialog(activity);
        assertEquals("Votre nom", Screen.field(dialog, R.id.edtname).getHint().toString());
        assertEquals("Partager le lien", Screen.submitButton(dialog).getText().toString());
        Screen.field(dialog, R.id.edtrecieveremail).setText("bob@example.com");
        assertEquals("Envoyer le lien", Screen.submitButton(dialog).getText().toString());
    }

    @Test
    public void refusesTheFirstBadFieldAndSavesValidOnes() {
        MainActivity activity = Screen.start();
        AlertDialog dialog = Screen.openEmailDialog(activity);
        // Fields are checked in order name, sender, receiver, and only the first failure is
        // marked; a name of one space counts as unset.
        Screen.submit(dialog, " ", "ann@example.com", "", "");
        assertRefused(activity, dialog, R.id.edtname);
        Screen.submit(dialog, "Ann", "", "", "");
        assertRefused(activity, dialog, R.id.edtsenderemail);
        // "ann@" has text, so it fails the address check rather than the empty check.
        Screen.submit(dialog, "Ann", "ann@", "", "");
        assertRefused(activity, dialog, R.id.edtsenderemail);
        // The receiver may be empty, but one that is given must be a valid address.
        Screen.submit(dialog, "Ann", "ann@example.com", "bob@", "");
        assertRefused(activity, dialog, R.id.edtrecieveremail);

        // A signature of spaces is accepted; reopening shows it as an empty field.
        Screen.submit(dialog, "Ann", "ann@example.com", "", "   ");
        assertFalse(dialog.isShowing());
        // The looper is not idled, so the request has started but no reply has been handled yet.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ProgBarLink).getVisibility());
        dialog = Screen.openEmailDialog(activity);
        assertEquals("Ann", Screen.field(dialog, R.id.edtname).getText().toString());
        assertEquals("ann@example.com",
                Screen.field(dialog, R.id.edtsenderemail).getText().toString());
        assertEquals("", Screen.field(dialog, R.id.edtsignature).getText().toString());
    }

    /** Only the failing field is red and focused, the dialog stays open and nothing is sent. */
    private static void assertRefused(MainActivity activity, AlertDialog dialog, int failing) {
        // All four fields are checked on each call, so a field marked red by an earlier refusal
        // must be black again.
        assertTrue(dialog.isShowing());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ProgBarLink).getVisibility());
        for (int id : new int[] {R.id.edtname, R.id.edtsenderemail, R.id.edtrecieveremail,
                R.id.edtsignature}) {
            EditText field = Screen.field(dialog, id);
            // getCreatedFromResId tells which drawable resource the background was loaded from.
            assertEquals(id == failing ? R.drawable.red_edt : R.drawable.black_edt,
                    shadowOf(field.getBackground()).getCreatedFromResId());
            assertEquals(id == failing, field.isFocused());
        }
    }
}
