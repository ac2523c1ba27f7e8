/*
 * Posts name and value pairs as a URL-encoded form on a background thread, reads the whole reply
 * and parses it as one JSON object; onPostExecute then hands that object, or null after an
 * IOException or JSONException, to the listener on the main thread.
 */
package tornevio.main;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POSTs its form fields to its address and hands the JSON reply to the listener, or null when the
 * request or the reply fails.
 */
public class RequestTask extends AsyncTask<String, Void, JSONObject> {

    /**
     * Receives the parsed reply, or null when the request or the parse failed.
     */
    public interface onExecuteListener {
        void onExecute(JSONObject result);
    }

    private final String address;
    private final String[] fields;
    private final onExecuteListener listener;

    /** fields holds names and values in turn: name1, value1, name2, value2... */
    public RequestTask(String address, onExecuteListener listener, String... fields) {
        this.address = address;
        this.listener = listener;
        this.fields = fields;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        try {
            StringBuilder form = new StringBuilder();
            // Steps two at a time over name, value pairs, so ("lang", "UK", "app_name", "a b")
            // gives "lang=UK&app_name=a+b".
            for (int i = 0; i < fields.length; i += 2) {
                if (i > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Headers must be set before getOutputStream, which opens the connection.
                connection.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(form.toString().getBytes("UTF-8"));
                out.close();
                // HttpURLConnection throws IOException here for an error status, so such replies
                // also give null.
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, n);
                }
                in.close();
                // Text that is not a JSON object throws JSONException, which also gives null.
                return new JSONObject(reply.toString("UTF-8"));
            } finally {
                // Runs on return and on exception alike.
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        listener.onExecute(result);
    }
}
