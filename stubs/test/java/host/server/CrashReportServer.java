// Stands in for the crash-report service the Backtrace reporter submits to (a crash-report
// service's submission and metrics hosts, each under its host name as the first path segment). It
// listens on 127.0.0.1 on a free port and keeps what it is sent: each report posted to
// /submit.backtrace.io/<universe>/<token>/json (plain JSON, or multipart with the report in its
// "upload_file" part and the attachments in the other parts) is kept with the names of its
// attachments when the token is the one it was started for, and refused (HTTP 403) otherwise;
// metrics events posted to /events.backtrace.io/api/{summed,unique}-events/submit are counted. It
// sets the SDK's crash-report settings (token and endpoint). Tokens are 64 characters, as the
// library expects.
package host.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CrashReportServer implements AutoCloseable {
    /** The SDK's crash-report settings (CrashReportSettings.TOKEN_SETTING, ENDPOINT_SETTING). */
    public static final String TOKEN_SETTING = "com.netflix.mediaclient.crashreport.token";
    public static final String ENDPOINT_SETTING = "com.netflix.mediaclient.crashreport.endpoint";
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final HttpServer server;
    private final String token;
    private final List<JsonObject> reports = new ArrayList<>();
    private int metricsPosts;

    private CrashReportServer(HttpServer server, String token) {
        this.server = server;
        this.token = token;
    }

    /** Starts a server that takes reports for [token] and points the SDK's settings at it. */
    public static CrashReportServer startAsEndpoint(String token) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        CrashReportServer crashes = new CrashReportServer(http, token);
        http.createContext("/", crashes::handle);
        // No executor is set, so the JDK's default runs every exchange on the one thread that
        // start() creates, and requests are handled one at a time in arrival order.
        http.start();
        System.setProperty(TOKEN_SETTING, token);
        System.setProperty(ENDPOINT_SETTING, "http://127.0.0.1:" + http.getAddress().getPort());
        System.out.println("[crash-server] crash-report stand-in at http://127.0.0.1:" + http.getAddress().getPort());
        return crashes;
    }

    /** The reports kept so far, oldest first; each has the names of its attachments under "_attachments". */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    /** How many metrics submissions came in. */
    public synchronized int metricsPosts() {
        return metricsPosts;
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty(TOKEN_SETTING);
        System.clearProperty(ENDPOINT_SETTING);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        JsonObject answer = new JsonObject();
        int status;
        if (path.endsWith("-events/submit")) {
            synchronized (this) {
                metricsPosts++;
            }
            status = 200;
        } else if (path.endsWith("/json")) {
            // The token is taken as the next-to-last path segment, as in the public submit
            // endpoint's <universe>/<token>/json path; the service's host name arrives here only
            // as the first segment and is never compared.
            String[] parts = path.split("/");
            if (parts.length < 3 || !token.equals(parts[parts.length - 2])) {
                answer.addProperty("response", "invalid token");
                status = 403;
            } else {
                try {
                    JsonObject report = read(exchange.getRequestHeaders().getFirst("Content-Type"), body);
                    synchronized (this) {
                        reports.add(report);
                    }
                    answer.addProperty("response", "ok");
                    answer.addProperty("_rxid", UUID.randomUUID().toString());
                    status = 200;
                } catch (RuntimeException e) {
                    answer.addProperty("response", "bad report: " + e.getMessage());
                    status = 400;
                }
            }
        } else {
            status = 404;
        }
        System.out.println("[crash-server] POST " + path + " -> " + status);
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** The report of a plain JSON body, or of a multipart body's "upload_file" part. */
    private static JsonObject read(String contentType, String body) {
        JsonArray attachments = new JsonArray();
        String json = body;
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
            json = null;
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                Matcher name = PART_NAME.matcher(part.substring(0, split));
                if (!name.find()) continue;
                String content = part.substring(split + 4).replaceAll("\r\n$", "");
                if (name.group(1).equals("upload_file")) {
                    json = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                } else {
                    attachments.add(name.group(1));
                }
            }
            if (json == null) throw new IllegalArgumentException("no upload_file part");
        }
        JsonObject report = JsonParser.parseString(json).getAsJsonObject();
        report.add("_attachments", attachments);
        return report;
    }
}
