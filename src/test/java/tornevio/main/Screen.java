package tornevio.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives MainActivity as a user would: starts it, opens the email dialog and fills it in. */
final class Screen {

    private Screen() {
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks menu button 1 of the locale that the screen was started in. */
    static AlertDialog openEmailDialog(MainActivity activity) {
        Button button = activity.findViewById(R.id.button_1_en);
        if (!button.isShown()) {
            button = activity.findViewById(R.id.button_1_fr);
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static EditText field(AlertDialog dialog, int id) {
        return dialog.findViewById(id);
    }

    static Button submitButton(AlertDialog dialog) {
        return dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    }

    /** Fills the four fields and presses the dialog's button; a reply waits for the looper. */
    static void submit(AlertDialog dialog, String name, String sender, String receiver,
                       String signature) {
        field(dialog, R.id.edtname).setText(name);
        field(dialog, R.id.edtsenderemail).setText(sender);
        field(dialog, R.id.edtrecieveremail).setText(receiver);
        field(dialog, R.id.edtsignature).setText(signature);
        submitButton(dialog).performClick();
    }
}
