package tornevio.main;

import android.content.Context;

/**
 * Asks the link server, at the server_url setting, for a link to the trick, and has it mailed to
 * the receiver when one is given.
 */
public class SendLink extends RequestTask {

    public SendLink(Context context, String rsp_email, String mgc_email, String magic_signature,
                    String magic_name, String lang, String app_id, String app_name,
                    String app_version, onExecuteListener listener) {
        super(context.getString(R.string.server_url), listener,
                "rsp_email", rsp_email,
                "mgc_email", mgc_email,
                "magic_signature", magic_signature,
                "magic_name", magic_name,
                "lang", lang,
                "app_id", app_id,
                "app_name", app_name,
                "app_version", app_version);
    }
}
