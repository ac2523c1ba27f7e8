/*
 * Stand-in for the app's link server, which can't be had here. SendLink posts the email dialog's
 * eight fields to it (the server_url string resource points here). It refuses what the server's
 * checks and columns would refuse, gives each accepted request the next number and a link on
 * itself, "sends" the mail by printing it, and answers with the JSON that MainActivity reads.
 * Run it with `java stubs/LinkServer.java [port]` (8765 by default); tests start it in their JVM.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class LinkServer {

    /** The pattern of android.util.Patterns.EMAIL_ADDRESS, which the app checks addresses with. */
    private static final Pattern EMAIL = Pattern.compile("[a-zA-Z0-9+._%\\-]{1,256}@"
            + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    /** The length of the columns that store the fields. */
    private static final int COLUMN_LENGTH = 255;

    /** An accepted request: its number, the link made for it, and the fields it posted. */
    public record Request(int number, String link, Map<String, String> fields) {
    }

    /** The accepted requests, numbered from 1 in the order they came. */
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    private final HttpServer server;

    public LinkServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        new LinkServer(port);
        System.out.println("Link server listening on http://localhost:" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        byte[] reply = reply(fields, host).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The JSON reply; its data is fixed text or URL-encoded, so it needs no escaping. */
    private synchronized String reply(Map<String, String> fields, String host) {
        boolean french = "FR".equals(fields.get("lang"));
        String name = fields.getOrDefault("magic_name", "");
        String sender = fields.getOrDefault("mgc_email", "");
        String receiver = fields.getOrDefault("rsp_email", "").trim();
        String signature = fields.getOrDefault("magic_signature", "");
        String why = null;
        if (fields.values().stream().anyMatch(value -> value.length() > COLUMN_LENGTH)) {
            why = french ? "Un champ dépasse " + COLUMN_LENGTH + " caractères."
                    : "A field is longer than " + COLUMN_LENGTH + " characters.";
        } else if (name.trim().isEmpty()) {
            why = french ? "Veuillez saisir votre nom." : "Please enter your name.";
        } else if (!EMAIL.matcher(sender).matches()) {
            why = french ? "Votre adresse e-mail n'est pas valide."
                    : "Your email address is not valid.";
        } else if (!receiver.isEmpty() && !EMAIL.matcher(receiver).matches()) {
            why = french ? "L'adresse e-mail du destinataire n'est pas valide."
                    : "The receiver's email address is not valid.";
        }
        if (why != null) {
            return "{\"result\":\"get_error\",\"data\":\"" + why + "\"}";
        }
        int number = requests.size() + 1;
        String link = host + URLEncoder.encode(fields.getOrDefault("app_name", ""),
                StandardCharsets.UTF_8) + "/" + number;
        requests.add(new Request(number, link, fields));
        if (!receiver.isEmpty()) {
            System.out.println("Mail to " + receiver + " from " + name + " <" + sender + ">: "
                    + link + (signature.isEmpty() ? "" : "\n" + signature));
        }
        return "{\"result\":\"get_infos\",\"data\":\"" + link + "|" + number + "\"}";
    }
}
