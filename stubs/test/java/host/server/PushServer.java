// Stands in for the game backend's push websocket (the real-time notification service): a plain
// RFC 6455 server on 127.0.0.1 at a free port. A socket authenticates with its first text message,
// {"type":"auth","token":...}, carrying a gaming websocket access token that the game server
// stand-in issued; the server answers {"type":"authenticated"} and from then on pushes the
// notifications meant for that token's player. "ping" is answered "ECHO ping"; a socket with an
// unknown token is closed (1008). It keeps each opening request's Cookie header for tests. It sets
// the SDK's websocket endpoint setting.
// Real-time topics: an authenticated socket's message {"operationId":...,"topics":[{"name":...,
// "parameters":{...}},...]} is the whole set of topics it subscribes; the server answers with the
// same operation id and each topic with its subscription id (kept for a topic the socket already
// held). What is published on a topic (name and parameters) goes to each subscribed socket as
// {"topics":[{"subscriptionId":...,"updatedAt":...,"data":{...}}]}.
package host.server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * One daemon thread accepts connections and starts a daemon thread for each socket, which does the
 * HTTP upgrade, records the Cookie value, then reads frames until a close frame or an error ends
 * it. State for each socket sits in concurrent collections keyed by the Socket: the player once
 * authenticated, and the current topic array once subscribed. When the socket's thread ends, it
 * drops the socket from players, sockets and topics, but not from cookies. Test threads and socket
 * threads can write to the same socket, so writeFrame locks the socket around each write. close
 * clears the endpoint setting and closes every socket still listed.
 */
public final class PushServer implements AutoCloseable {
    /** The SDK's websocket endpoint setting (WebSocketEndpoint.ENDPOINT_SETTING). */
    public static final String ENDPOINT_SETTING = "com.netflix.mediaclient.websocket.endpoint";
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final GameServer game;
    private final ServerSocket server;
    private final Map<Socket, String> players = new ConcurrentHashMap<>();
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    private final Map<Socket, JsonArray> topics = new ConcurrentHashMap<>();
    private int subscriptionIds;
    private final List<String> cookies = new CopyOnWriteArrayList<>();

    private PushServer(GameServer game, ServerSocket server) {
        this.game = game;
        this.server = server;
    }

    /** Starts a push server for the tokens [game] issues and points the SDK's setting at it. */
    public static PushServer startAsEndpoint(GameServer game) throws IOException {
        PushServer push = new PushServer(game, new ServerSocket(0, 8, InetAddress.getLoopbackAddress()));
        Thread accept = new Thread(push::acceptLoop, "push-server");
        accept.setDaemon(true);
        accept.start();
        System.setProperty(ENDPOINT_SETTING, "ws://127.0.0.1:" + push.server.getLocalPort() + "/ws");
        return push;
    }

    /** Sends [text] to each authenticated socket of [profileGuid]; returns how many got it. */
    public int push(String profileGuid, String text) throws IOException {
        int sent = 0;
        for (Map.Entry<Socket, String> socket : players.entrySet()) {
            if (socket.getValue().equals(profileGuid)) {
                writeFrame(socket.getKey(), 0x1, text.getBytes(StandardCharsets.UTF_8));
                sent++;
            }
        }
        return sent;
    }

    /** Sends [data] (a JSON object) to each socket subscribed to [topic] with [parameters]; returns how many got it. */
    public int publish(String topic, String parameters, String data) throws IOException {
        JsonElement wanted = JsonParser.parseString(parameters);
        int sent = 0;
        for (Map.Entry<Socket, JsonArray> socket : topics.entrySet()) {
            for (JsonElement held : socket.getValue()) {
                JsonObject subscription = held.getAsJsonObject();
                if (subscription.get("name").getAsString().equals(topic) && subscription.get("parameters").equals(wanted)) {
                    JsonObject update = new JsonObject();
                    update.addProperty("subscriptionId", subscription.get("subscriptionId").getAsString());
                    update.addProperty("updatedAt", System.currentTimeMillis());
                    update.add("data", JsonParser.parseString(data));
                    JsonArray updates = new JsonArray();
                    updates.add(update);
                    JsonObject message = new JsonObject();
                    message.add("topics", updates);
                    writeFrame(socket.getKey(), 0x1, message.toString().getBytes(StandardCharsets.UTF_8));
                    sent++;
                }
            }
        }
        return sent;
    }

    /** The names of the topics the sockets of [profileGuid] hold. */
    public List<String> topicsOf(String profileGuid) {
        List<String> names = new ArrayList<>();
        for (Map.Entry<Socket, JsonArray> socket : topics.entrySet()) {
            if (profileGuid.equals(players.get(socket.getKey()))) {
                for (JsonElement held : socket.getValue()) {
                    names.add(held.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        return names;
    }

    /** Asks each socket of [profileGuid] to close, with the "_CLOSE_" message. */
    public void requestClose(String profileGuid) throws IOException {
        push(profileGuid, "_CLOSE_");
    }

    /** The Cookie header of each socket's opening request, in order ("" for one without). */
    public List<String> cookies() {
        return new ArrayList<>(cookies);
    }

    /** The number of sockets that authenticated, over the server's life. */
    public synchronized int authentications() {
        return authentications;
    }

    private int authentications;

    @Override
    public void close() throws IOException {
        System.clearProperty(ENDPOINT_SETTING);
        server.close();
        for (Socket socket : sockets) {
            socket.close();
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                sockets.add(socket);
                Thread serve = new Thread(() -> serve(socket), "push-socket");
                serve.setDaemon(true);
                serve.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            cookies.add(handshake(in, socket.getOutputStream()));
            while (true) {
                int first = in.readUnsignedByte();
                int opcode = first & 0x0f;
                byte[] payload = readPayload(in);
                if (opcode == 0x8) {
                    writeFrame(socket, 0x8, payload);
                    return;
                }
                if (opcode != 0x1) {
                    continue;
                }
                String text = new String(payload, StandardCharsets.UTF_8);
                if (text.equals("ping")) {
                    writeFrame(socket, 0x1, "ECHO ping".getBytes(StandardCharsets.UTF_8));
                } else if (!players.containsKey(socket)) {
                    authenticate(socket, text);
                } else {
                    subscribe(socket, JsonParser.parseString(text).getAsJsonObject());
                }
            }
        } catch (IOException | RuntimeException e) {
            // the socket went away
        } finally {
            players.remove(socket);
            sockets.remove(socket);
            topics.remove(socket);
        }
    }

    private void authenticate(Socket socket, String text) throws IOException {
        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
        String player = "auth".equals(message.get("type").getAsString())
                ? game.playerOfToken(message.get("token").getAsString()) : null;
        if (player == null) {
            writeFrame(socket, 0x8, new byte[] {0x03, (byte) 0xf0});
            socket.close();
            return;
        }
        players.put(socket, player);
        synchronized (this) {
            authentications++;
        }
        writeFrame(socket, 0x1, "{\"type\":\"authenticated\"}".getBytes(StandardCharsets.UTF_8));
    }

    /** Takes a subscription message's topics as the socket's set and answers with their subscription ids. */
    private void subscribe(Socket socket, JsonObject message) throws IOException {
        if (!message.has("operationId") || !message.has("topics")) {
            return;
        }
        JsonArray held = topics.getOrDefault(socket, new JsonArray());
        JsonArray taken = new JsonArray();
        for (JsonElement element : message.getAsJsonArray("topics")) {
            JsonObject topic = element.getAsJsonObject();
            JsonObject subscription = new JsonObject();
            subscription.add("name", topic.get("name"));
            subscription.add("parameters", topic.get("parameters"));
            subscription.addProperty("subscriptionId", subscriptionIdOf(held, subscription));
            taken.add(subscription);
        }
        topics.put(socket, taken);
        JsonObject answer = new JsonObject();
        answer.add("operationId", message.get("operationId"));
        answer.add("topics", taken);
        writeFrame(socket, 0x1, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private synchronized String subscriptionIdOf(JsonArray held, JsonObject topic) {
        for (JsonElement element : held) {
            JsonObject subscription = element.getAsJsonObject();
            if (subscription.get("name").equals(topic.get("name")) && subscription.get("parameters").equals(topic.get("parameters"))) {
                return subscription.get("subscriptionId").getAsString();
            }
        }
        return "sub-" + (++subscriptionIds);
    }

    private static String handshake(InputStream in, OutputStream out) throws IOException {
        String key = null;
        String cookie = "";
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                key = line.substring(line.indexOf(':') + 1).trim();
            } else if (line.toLowerCase().startsWith("cookie:")) {
                cookie = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        if (key == null) {
            throw new IOException("Not a websocket request");
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
        return cookie;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                throw new IOException("Closed during handshake");
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.US_ASCII);
    }

    /** A client frame's payload, unmasked. */
    private static byte[] readPayload(DataInputStream in) throws IOException {
        int second = in.readUnsignedByte();
        long length = second & 0x7f;
        if (length == 126) {
            length = in.readUnsignedShort();
        } else if (length == 127) {
            length = in.readLong();
        }
        byte[] mask = new byte[4];
        if ((second & 0x80) != 0) {
            in.readFully(mask);
        }
        byte[] payload = new byte[(int) length];
        in.readFully(payload);
        for (int i = 0; i < payload.length; i++) {
            payload[i] ^= mask[i % 4];
        }
        return payload;
    }

    private static void writeFrame(Socket socket, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length & 0xff);
        }
        frame.write(payload);
        synchronized (socket) {
            OutputStream out = socket.getOutputStream();
            out.write(frame.toByteArray());
            out.flush();
        }
    }
}
