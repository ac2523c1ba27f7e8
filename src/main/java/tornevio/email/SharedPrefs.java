package tornevio.email;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The name, sender address and signature that the email dialog saves and prefills. Each getter
 * returns null until its value has been set.
 */
public class SharedPrefs {

    private static final String NAME = "name";
    private static final String SENDER_EMAIL = "sender_email";
    private static final String SIGNATURE = "signature";

    private final SharedPreferences preferences;

    public SharedPrefs(Context context) {
        preferences = context.getSharedPreferences("email", Context.MODE_PRIVATE);
    }

    public String getName() {
        return preferences.getString(NAME, null);
    }

    public void setName(String name) {
        preferences.edit().putString(NAME, name).apply();
    }

    public String getSenderEmail() {
        return preferences.getString(SENDER_EMAIL, null);
    }

    public void setSenderEmail(String senderEmail) {
        preferences.edit().putString(SENDER_EMAIL, senderEmail).apply();
    }

    public String getSignature() {
        return preferences.getString(SIGNATURE, null);
    }

    public void setSignature(String signature) {
        preferences.edit().putString(SIGNATURE, signature).apply();
    }
}
