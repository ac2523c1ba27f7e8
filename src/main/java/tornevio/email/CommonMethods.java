package tornevio.email;

import android.util.Patterns;

/**
 * Checks the email dialog's fields before anything is saved or sent.
 */
public class CommonMethods {

    /** True for a string that holds more than white space. */
    public static boolean isSet(String value) {
        return value != null && value.trim().length() > 0;
    }

    /** True when the whole string is an email address. */
    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
