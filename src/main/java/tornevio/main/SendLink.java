package tornevio.main;

import android.content.Context;

/**
 * Asks the link server, at the server_url setting, for a link to the trick, and has it mailed to
 * the receiver when one is given.
 */
public class SendLink extends RequestTask {

    public SendLink(Context context, String receiver_email, String sender_email,
                    String signature_text, String name_text, String lang, String app_id,
                    String app_name, String app_version, onExecuteListener listener) {
        super(context.getString(R.string.server_url), listener,
                "rsp_email", receiver_email,
                "mgc_email", sender_email,
                "magic_signature", signature_text,
                "magic_name", name_text,
                "lang", lang,
                "app_id", app_id,
                "app_name", app_name,
                "app_version", app_version);
    }
}
