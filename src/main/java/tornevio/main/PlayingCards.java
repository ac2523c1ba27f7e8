package tornevio.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the link and the file number that the link server gave. When no receiver was given
 * (share is "yes"), it opens the share sheet so that the user sends the link.
 */
public class PlayingCards extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playing_cards);
        Intent intent = getIntent();
        String link = intent.getStringExtra("link");
        String signature = intent.getStringExtra("signature");
        ((TextView) findViewById(R.id.txtlink)).setText(link);
        ((TextView) findViewById(R.id.txtinteger)).setText(intent.getStringExtra("integer"));

        if ("yes".equals(intent.getStringExtra("share"))) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            if (signature != null && signature.length() > 0) {
                send.putExtra(Intent.EXTRA_TEXT, link + "\n" + signature);
            } else {
                send.putExtra(Intent.EXTRA_TEXT, link);
            }
            startActivity(Intent.createChooser(send, null));
        }
    }
}
