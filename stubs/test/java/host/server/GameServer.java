// Stands in for the game's backend that the SDK's GraphQL requests go to (the maker's servers,
// reached over MSL). It listens on 127.0.0.1 on a free port, reads each request's operationName and
// variables, and answers from the state it keeps: the SDK config, the known players and each
// player's cloud save slots, the accounts and their profiles (PIN lock, preferred language) that a profile switch
// makes known players, the friendship invitations between known players, their friendships (listed, removed), who is online, players looked up by handle, and when each invitation or
// friendship was acknowledged, the players each player blocks (listed with when each block was made), each player's privacy settings, the
// push websocket's access tokens, the accounts' login ids and passwords and the sign-up flows
// opened for them (returning account, account confirm), and the discovery pages of the games it holds
// (the menu page, a section's next entities, a game's detail page, the current game's billboard), the properties
// each player's profile was given, the social web view's page (a plain page that speaks the app's bridge), and each known player's picture (one colour). Players are told apart by the request's profile header; a request
// without a known player, and an operation this stand-in does not serve, get the errors the SDK
// reads (a GraphQL error with errorType PERMISSION_DENIED; HTTP 500).
package host.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class GameServer implements AutoCloseable {
    /** The request header that names the player. */
    public static final String PROFILE_HEADER = "X-Netflix-Internal-Profile-Guid";
    /** The SDK's endpoint setting (MSLVolleyRequest.ENDPOINT_SETTING). */
    public static final String ENDPOINT_SETTING = "com.netflix.mediaclient.msl.endpoint";

    private final HttpServer server;
    private final JsonObject sdkConfig = defaultSdkConfig();
    private final Map<String, Map<String, Snapshot>> players = new LinkedHashMap<>();
    private final AtomicInteger snapshotIds = new AtomicInteger();

    private GameServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1 at a free port. */
    public static GameServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        GameServer game = new GameServer(http);
        http.createContext("/", game::handle);
        http.createContext(SOCIAL_PAGE_PATH, GameServer::socialPage);
        http.createContext(AVATAR_PATH, game::avatar);
        http.createContext(LOGO_PATH, game::logo);
        // No executor is set, so the JDK's default runs every exchange of all four contexts on the
        // one thread that start() creates, and requests are answered one at a time in arrival
        // order.
        http.start();
        return game;
    }

    /** Starts a server and points the SDK's endpoint setting at it. */
    public static GameServer startAsEndpoint() throws IOException {
        GameServer game = start();
        System.setProperty(ENDPOINT_SETTING, game.url());
        System.setProperty(SOCIAL_PAGE_SETTING, game.socialPageUrl());
        System.out.println("[server] game server stand-in at " + game.url());
        return game;
    }

    /** The social web view's page setting (SocialWebViewImpl.URL_SETTING). */
    public static final String SOCIAL_PAGE_SETTING = "social.webview.url";
    private static final String SOCIAL_PAGE_PATH = "/social";

    /**
     * The social page stand-in: a plain page that speaks the app's bridge as the SDK's own messages
     * define it. On load it tells the app (the `nfandroid` interface) that its bridge is ready; the
     * app's `window.webBridge.init(...)` makes it ready (webReady), `social.openView({view, params})`
     * shows the view's name (viewReady), `social.goBack()` closes the web view; the other messages
     * are taken and ignored.
     */
    private static final String SOCIAL_PAGE = "<!doctype html><html><head><meta charset=\"utf-8\"><title>Social</title></head>"
            + "<body><div id=\"view\">Social</div><script>\n"
            + "window.webBridge = {\n"
            + "  init: function (params) { nfandroid.webReady(); },\n"
            + "  social: {\n"
            + "    openView: function (open) { document.getElementById('view').textContent = open.view; nfandroid.viewReady(); },\n"
            + "    goBack: function () { nfandroid.closeWebView(); },\n"
            + "    onAlertClose: function (type, result) {},\n"
            + "    onNRTSEvent: function (event) {},\n"
            + "    onGameplaySessionIdChange: function (id) {}\n"
            + "  }\n"
            + "};\n"
            + "nfandroid.webBridgeReady();\n"
            + "</script></body></html>";

    private static void socialPage(HttpExchange exchange) throws IOException {
        byte[] body = SOCIAL_PAGE.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static final String AVATAR_PATH = "/avatars/";
    private final java.util.Set<String> avatarsServed = new java.util.HashSet<>();

    /**
     * A known player's picture, `/avatars/<player>.png`: a 64x64 PNG in one colour taken from the
     * player's id; any other path answers 404.
     */
    private void avatar(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(AVATAR_PATH.length());
        String player = name.endsWith(".png") ? name.substring(0, name.length() - 4) : null;
        byte[] body = null;
        synchronized (this) {
            if (player != null && players.containsKey(player)) {
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D paint = image.createGraphics();
                paint.setColor(java.awt.Color.getHSBColor((player.hashCode() & 0xff) / 255f, 0.6f, 0.8f));
                paint.fillRect(0, 0, 64, 64);
                paint.dispose();
                java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(image, "png", png);
                body = png.toByteArray();
                avatarsServed.add(player);
            }
        }
        System.out.println("[server] GET " + exchange.getRequestURI().getPath() + " -> " + (body == null ? 404 : 200));
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    /** A player's picture URL on this server. */
    public String avatarUrl(String player) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + AVATAR_PATH + player + ".png";
    }

    /** Whether a player's picture was fetched. */
    public synchronized boolean avatarServed(String player) {
        return avatarsServed.contains(player);
    }

    // The games logo: one placeholder image (the logo of every language), 192x96 in one colour, at
    // the URL the menu page's global assets and the logo query name; any other path 404.
    private static final String LOGO_PATH = "/art/logo/";
    private boolean logoServed;

    private void logo(HttpExchange exchange) throws IOException {
        byte[] body = null;
        if (exchange.getRequestURI().getPath().equals(LOGO_PATH + "logo.png")) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(192, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D paint = image.createGraphics();
            paint.setColor(java.awt.Color.RED);
            paint.fillRect(0, 0, 192, 96);
            paint.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            body = png.toByteArray();
            synchronized (this) {
                logoServed = true;
            }
        }
        System.out.println("[server] GET " + exchange.getRequestURI().getPath() + " -> " + (body == null ? 404 : 200));
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    /** The games logo's URL on this server. */
    public String logoUrl() {
        return image("logo", "logo").get("url").getAsString();
    }

    /** Whether the games logo was fetched. */
    public synchronized boolean logoServed() {
        return logoServed;
    }

    /** The localized games logo: the one global asset, its artwork the logo. */
    private JsonObject gamesLogo() {
        JsonObject artwork = new JsonObject();
        artwork.addProperty("url", logoUrl());
        JsonObject asset = new JsonObject();
        asset.add("artwork", artwork);
        JsonArray assets = new JsonArray();
        assets.add(asset);
        return data("globalAssets", assets);
    }

    /** The social page stand-in's URL. */
    public String socialPageUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + SOCIAL_PAGE_PATH;
    }

    /** The GraphQL endpoint's URL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql";
    }

    /** Makes a player known, with no slots. */
    public synchronized void addPlayer(String profileGuid) {
        players.putIfAbsent(profileGuid, new LinkedHashMap<>());
    }

    /** The names of the slots the server keeps for a known player. */
    public synchronized java.util.List<String> slotIds(String profileGuid) {
        return new java.util.ArrayList<>(players.get(profileGuid).keySet());
    }

    /** The SDK config the server hands out; changes show in the next answer. */
    public synchronized JsonObject sdkConfig() {
        return sdkConfig;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            JsonObject request = JsonParser.parseString(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String operation = request.has("operationName") ? request.get("operationName").getAsString() : "";
            JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                    ? request.getAsJsonObject("variables") : new JsonObject();
            // The asking player is whoever PROFILE_HEADER names, and nothing vouches for it,
            // whereas MSL messages carry user authentication of their own.
            answer = answer(operation, variables, exchange.getRequestHeaders().getFirst(PROFILE_HEADER));
            if (answer == null) {
                status = 500;
                answer = error("Operation not served: " + operation, "INTERNAL");
            }
            System.out.println("[server] " + operation + " -> " + status);
        } catch (RuntimeException e) {
            status = 400;
            answer = error("Bad request: " + e.getMessage(), "BAD_REQUEST");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer to one operation, or null for an operation not served. */
    private synchronized JsonObject answer(String operation, JsonObject variables, String profileGuid) {
        switch (operation) {
            case "NgpSdkConfig":
                return data("ngpSdkConfig", sdkConfig.deepCopy());
            case "NgpProgressGetSlotIds":
            case "NgpProgressReadSlot":
            case "NgpProgressSaveSlot":
            case "NgpProgressDeleteSlot":
                Map<String, Snapshot> slots = profileGuid == null ? null : players.get(profileGuid);
                if (slots == null) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                return slotOperation(operation, variables, slots);
            case "Achievements":
            case "unlockAchievements":
            case "markAchievementsAsRead":
            case "SubmitStatsBatch":
            case "GetAggregatedStatValue":
                if (profileGuid == null || !players.containsKey(profileGuid)) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                return progressionOperation(operation, variables, profileGuid);
            case "ProfileSwitch":
                return profileSwitch(variables);
            case "RefreshAccount":
                return refreshAccount();
            case "NgpLoginConfiguration":
                return loginConfiguration();
            case "OAuth2PKCE":
                return oAuth2Pkce();
            case "oAuth2Login":
                return oAuth2Login(string(variables, "authorizationCode"), string(variables, "state"));
            case "NgpCreateSSOToken":
                return createSsoToken();
            case "NgpSSOLogin":
                return ssoLogin(variables);
            case "NgpLogout":
                return logout();
            case "NgpLogin":
                return login(variables.getAsJsonObject("credentials"));
            case "NgpSignupReturningAccountContinue":
                return returningAccountContinue(string(variables, "flowKey"));
            case "NgpSignupAccountConfirm":
                return accountConfirm(string(variables, "flowKey"), variables.get("fields"));
            case "NgpSignupNavigateBack":
                return navigateBack(string(variables, "flowKey"));
            case "NgpSignupCreateGuestAccount":
                return createGuestAccount();
            case "NgpRegistrationConfiguration":
                return data("ngpSignupInit", registrationFlow());
            case "NgpSignupRegistrationSubmit":
            case "NgpSignupGuest2RegisteredGuest":
                return register(operation, string(variables, "flowKey"), variables.getAsJsonObject("fields"));
            case "NgpSignupRegisteredGuest2Member":
                return registeredGuestToMember();
            case "NgpAccountUpgrade":
                return accountUpgrade();
            case "NgpPlayerClaimGuest":
                return claimAnswer(string(variables.getAsJsonObject("input"), "guestPlayerId"), signedInAccount);
            case "ProfileGuid":
                if (profileGuid == null || !profiles.containsKey(profileGuid)) {
                    return error("Unknown profile: " + profileGuid, "PERMISSION_DENIED");
                }
                return profileGuidByHandle(string(variables, "query"));
            case "createAutoLoginToken":
                return createAutoLoginToken(string(variables, "tokenScope"));
            case "NgpCheckAccess":
                return checkAccess(profileGuid);
            case "NgpVendPlayerAuthorizationCode":
                return vendAuthorizationCode(profileGuid);
            case "NgpPublicUsers":
                return publicUsers(variables);
            case "SavePreferredLanguage":
            case "ResetPreferredLanguage":
                return languageOperation(operation, variables, profileGuid);
            case "LeaderboardTopEntries":
            case "LeaderboardCurrentPlayerEntry":
            case "LeaderboardMoreEntriesForward":
            case "LeaderboardMoreEntriesBackward":
            case "LeaderboardPlayerCenteredEntries":
            case "LeaderboardInfo":
            case "LeaderboardInfoPrevOccurrence":
            case "LeaderboardTopEntriesPrevOccurrence":
            case "LeaderboardPlayerCenteredEntriesPrevOccurrence":
            case "LeaderboardCurrentPlayerEntryPrevOccurrence":
            case "LeaderboardMoreEntriesForwardPrevOccurrence":
            case "LeaderboardMoreEntriesBackwardPrevOccurrence":
                if (profileGuid == null || !players.containsKey(profileGuid)) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                return leaderboardOperation(operation, variables, profileGuid);
            case "LocalizedNetflixGamesLogo":
                return gamesLogo();
            case "NgpFriendshipSendInvitation":
            case "NgpFriendshipRejectInvitation":
            case "NgpFriendshipAcceptInvitation":
            case "acknowledgeInvitation":
            case "acknowledgeFriend":
                if (profileGuid == null || !players.containsKey(profileGuid)) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                return operation.startsWith("acknowledge")
                        ? acknowledgeOperation(operation, variables.getAsJsonArray("input"), profileGuid)
                        : friendshipOperation(operation, variables.getAsJsonObject("input"), profileGuid);
            case "NgpPlayersPresence":
                if (profileGuid == null || !players.containsKey(profileGuid)) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                return playersPresence(variables.getAsJsonArray("userIds"), profileGuid);
            case "upiHandleAvailability":
                return handleAvailability(string(variables, "handle"), profileGuid);
            case "upiSetHandle":
                return setHandleOperation(string(variables, "handle"), profileGuid);
            case "upiSuggestHandle":
                if (profileGuid == null || !profiles.containsKey(profileGuid)) {
                    return error("Unknown profile: " + profileGuid, "PERMISSION_DENIED");
                }
                return suggestHandle(variables.get("prefetch").getAsBoolean(), profileGuid);
            case "NgpPlayerByHandle":
                if (profileGuid == null || !players.containsKey(profileGuid)) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                return playerByHandle(variables.getAsJsonObject("handle"), profileGuid);
            case "NgpFriendshipInvitationsReceived":
            case "NgpFriendshipRecommendedFriends":
            case "NgpFriendshipInvitationsSent":
                if (profileGuid == null || !players.containsKey(profileGuid)) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                if (operation.equals("NgpFriendshipInvitationsSent")) return invitationsSent(profileGuid);
                return operation.equals("NgpFriendshipInvitationsReceived")
                        ? invitationsReceived(profileGuid) : recommendedFriends(profileGuid);
            case "NgpPlayers":
                if (profileGuid == null || !players.containsKey(profileGuid)) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                return playersById(variables.getAsJsonArray("userIds"), profileGuid);
            case "NgpFriendshipFriends":
            case "NgpFriendshipRemoveFriend":
                if (profileGuid == null || !players.containsKey(profileGuid)) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                return operation.equals("NgpFriendshipFriends")
                        ? friends(profileGuid)
                        : removeFriend(profileOf(variables.getAsJsonObject("input").get("playerId").getAsString()), profileGuid);
            case "NgpPlayerPrivacyBlocks":
                if (profileGuid == null || !players.containsKey(profileGuid)) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                return blockList(profileGuid);
            case "NgpPlayerPrivacyAddBlock":
            case "NgpPlayerPrivacyRemoveBlock":
                if (profileGuid == null || !players.containsKey(profileGuid)) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                String playerId = profileOf(variables.getAsJsonObject("input").get("playerId").getAsString());
                return operation.equals("NgpPlayerPrivacyAddBlock") ? blockPlayer(playerId, profileGuid) : removeBlock(playerId, profileGuid);
            case "NpgPrivacySetting":
                if (profileGuid == null || !players.containsKey(profileGuid)) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                return privacySettings(profileGuid);
            case "NgpFriendshipReportPlayer":
                if (profileGuid == null || !players.containsKey(profileGuid)) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                return reportPlayer(variables.getAsJsonObject("input"), profileGuid);
            case "UpdateProfileProperties":
                if (profileGuid == null || !players.containsKey(profileGuid)) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                return updateProfileProperties(variables.getAsJsonObject("input"), profileGuid);
            case "NpgPrivacySettingUpdate":
                if (profileGuid == null || !players.containsKey(profileGuid)) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                return privacySettingUpdate(variables.getAsJsonObject("input"), profileGuid);
            case "NgpRegisterPushConsent":
            case "NgpRevokePushConsent":
                if (profileGuid == null || !players.containsKey(profileGuid)) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                return pushConsentOperation(operation, variables, profileGuid);
            case "NgpLinkSharingGenerateLink":
            case "NgpLinkSharingGetLinkContext":
                if (profileGuid == null || !players.containsKey(profileGuid)) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                return linkOperation(operation, variables, profileGuid);
            case "WebsocketAccessToken":
                if (profileGuid == null || !players.containsKey(profileGuid)) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                return websocketToken(variables.get("mslMasterTokenCbor").getAsString(), profileGuid);
            case "pinotGamesSdkMenuPageNew":
            case "PinotSectionEdgeById":
            case "pinotGameDetailPage":
            case "currentGameBillboard":
                if (profileGuid == null || !players.containsKey(profileGuid) && !profiles.containsKey(profileGuid)) {
                    return error("Unknown player: " + profileGuid, "PERMISSION_DENIED");
                }
                return discoveryOperation(operation, variables);
            case "NgpHelpUrl":
                return helpUrl(variables.getAsJsonObject("input"));
            case "NgpCurrentPlatformGame":
                return currentPlatformGame(profileGuid);
            default:
                return null;
        }
    }

    // ---- Discovery pages: the games the server holds, the game being played and the menu's ----
    // sections. The menu page opens with the current game's billboard, then each section as a
    // carousel of its games' app icons; sections and entities come in pages of the sizes the
    // request asks for, the cursor being the position of the last one sent. A game's detail page
    // and the billboard come from the held game; an unknown game gives no game.
    private final Map<Integer, JsonObject> games = new LinkedHashMap<>();
    private final Map<String, String> sectionTitles = new LinkedHashMap<>();
    private final Map<String, java.util.List<Integer>> sectionGames = new LinkedHashMap<>();
    private Integer currentGame;
    private final AtomicInteger discoveryRequests = new AtomicInteger();

    /** Holds a game that discovery pages show. */
    public synchronized void addGame(int gameId, String title, String packageName, String synopsis, String developer) {
        JsonObject game = new JsonObject();
        game.addProperty("title", title);
        game.addProperty("packageName", packageName);
        game.addProperty("synopsis", synopsis);
        game.addProperty("developer", developer);
        games.put(gameId, game);
    }

    /** Makes a held game the game being played. */
    public synchronized void setCurrentGame(int gameId) {
        currentGame = gameId;
    }

    /** Adds a section of held games to the menu page, after the ones added before. */
    public synchronized void addMenuSection(String sectionId, String title, int... gameIds) {
        sectionTitles.put(sectionId, title);
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        for (int id : gameIds) ids.add(id);
        sectionGames.put(sectionId, ids);
    }

    private JsonObject discoveryOperation(String operation, JsonObject variables) {
        JsonObject data = new JsonObject();
        switch (operation) {
            case "pinotGamesSdkMenuPageNew":
                data.add("pinotGamesSdkHomePage", menuPage(variables));
                JsonArray assets = new JsonArray();
                JsonObject logo = new JsonObject();
                logo.addProperty("unifiedEntityId", "Video:80148069");
                logo.add("artwork", image("logo", "logo"));
                assets.add(logo);
                data.add("globalAssets", assets);
                break;
            case "PinotSectionEdgeById": {
                String edgeId = variables.get("sectionEdgeId").getAsString();
                String sectionId = edgeId.startsWith("edge:") ? edgeId.substring(5) : edgeId;
                if (!sectionGames.containsKey(sectionId)) {
                    data.add("pinotSectionEdgeById", JsonNull.INSTANCE);
                } else {
                    int after = cursorPosition(variables, "entityCursor");
                    JsonObject edge = sectionEdge(sectionId, after, variables.get("cols").getAsInt(), 0);
                    data.add("pinotSectionEdgeById", edge);
                }
                break;
            }
            case "pinotGameDetailPage": {
                JsonArray list = new JsonArray();
                int gameId = variables.get("gameId").getAsInt();
                if (games.containsKey(gameId)) list.add(gameDetails(gameId, true));
                data.add("games", list);
                break;
            }
            default: {
                JsonObject platformGame = new JsonObject();
                if (currentGame == null) {
                    platformGame.add("game", JsonNull.INSTANCE);
                } else {
                    JsonObject game = new JsonObject();
                    game.addProperty("gameId", currentGame);
                    game.addProperty("unifiedEntityId", "Game:" + currentGame);
                    game.add("heroImageAsset", image("billboard", String.valueOf(currentGame)));
                    platformGame.add("game", game);
                }
                data.add("ngpCurrentPlatformGame", platformGame);
                JsonObject details = new JsonObject();
                details.addProperty("__typename", "GatewayRequestDetails");
                details.addProperty("requestId", "request-" + discoveryRequests.incrementAndGet());
                data.add("gatewayRequestDetails", details);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static int cursorPosition(JsonObject variables, String name) {
        return variables.has(name) && !variables.get(name).isJsonNull() ? Integer.parseInt(variables.get(name).getAsString()) : -1;
    }

    private JsonObject menuPage(JsonObject variables) {
        java.util.List<String> rows = new java.util.ArrayList<>();
        if (currentGame != null && games.containsKey(currentGame)) rows.add("");
        rows.addAll(sectionGames.keySet());
        int after = cursorPosition(variables, "rowCursor");
        int count = variables.get("rows").getAsInt();
        int cols = variables.get("cols").getAsInt();
        JsonArray edges = new JsonArray();
        int last = after;
        for (int i = after + 1; i < rows.size() && i <= after + count; i++) {
            edges.add(rows.get(i).isEmpty() ? billboardEdge(i) : sectionEdge(rows.get(i), -1, cols, i));
            last = i;
        }
        JsonObject sections = new JsonObject();
        sections.addProperty("totalCount", rows.size());
        sections.add("edges", edges);
        sections.add("pageInfo", pageInfo(after, last, rows.size()));
        JsonObject page = new JsonObject();
        page.addProperty("__typename", "PinotDefaultGamesSdkHomePage");
        page.add("expiresTime", JsonNull.INSTANCE);
        String path = variables.has("options") && variables.get("options").isJsonObject()
                ? variables.getAsJsonObject("options").get("path").getAsString() : "";
        page.addProperty("id", "menu:" + path);
        page.add("version", JsonNull.INSTANCE);
        page.addProperty("sessionId", "session-" + discoveryRequests.get());
        page.add("displayString", currentGame == null ? JsonNull.INSTANCE : games.get(currentGame).get("title"));
        JsonObject tracking = new JsonObject();
        tracking.addProperty("__typename", "PinotGamesSdkPageTrackingInfo");
        tracking.addProperty("requestId", "request-" + discoveryRequests.incrementAndGet());
        tracking.addProperty("gameId", currentGame == null ? null : String.valueOf(currentGame));
        tracking.addProperty("gameUnifiedEntityId", currentGame == null ? null : "Game:" + currentGame);
        page.add("trackingInfo", tracking);
        page.add("sections", sections);
        return page;
    }

    private static JsonObject pageInfo(int after, int last, int total) {
        JsonObject info = new JsonObject();
        info.addProperty("startCursor", String.valueOf(after + 1));
        info.addProperty("endCursor", String.valueOf(last));
        info.addProperty("hasNextPage", last + 1 < total);
        info.addProperty("hasPreviousPage", after >= 0);
        return info;
    }

    private JsonObject sectionNode(String typename, String sectionId, String title, String treatment, int row) {
        JsonObject node = new JsonObject();
        node.addProperty("__typename", typename);
        node.addProperty("id", "section:" + sectionId);
        node.addProperty("sectionId", sectionId);
        node.add("version", JsonNull.INSTANCE);
        JsonObject logging = new JsonObject();
        logging.addProperty("trackId", 1000 + row);
        logging.add("feature", JsonNull.INSTANCE);
        node.add("loggingData", logging);
        node.addProperty("displayString", title);
        JsonObject sectionTreatment = new JsonObject();
        sectionTreatment.addProperty("__typename", treatment);
        sectionTreatment.addProperty("id", "treatment:" + sectionId);
        node.add("sectionTreatment", sectionTreatment);
        return node;
    }

    private static JsonObject edge(String id, String cursor, JsonObject node) {
        JsonObject edge = new JsonObject();
        edge.addProperty("__typename", "PinotSectionEdge");
        edge.addProperty("id", id);
        edge.addProperty("cursor", cursor);
        edge.add("node", node);
        return edge;
    }

    private JsonObject billboardEdge(int row) {
        JsonObject game = games.get(currentGame);
        JsonObject node = sectionNode("PinotSingleItemSection", "current-game", game.get("title").getAsString(), "PinotBillboardSectionTreatment", row);
        JsonObject entity = new JsonObject();
        entity.addProperty("__typename", "PinotPlayGameBillboardEntityTreatment");
        entity.add("displayString", game.get("title"));
        JsonObject logging = new JsonObject();
        logging.addProperty("impressionToken", "billboard:" + currentGame);
        entity.add("loggingData", logging);
        // The billboard's buttons carry no label of their own (the menu labels them): resume the
        // game, and its achievements where the game defines any.
        JsonArray buttons = new JsonArray();
        buttons.add(billboardButton(action("PinotResumeGameAction", currentGame, null)));
        if (!achievements.isEmpty()) buttons.add(billboardButton(action("PinotNavigateToAchievementsAction", currentGame, null)));
        entity.add("buttons", buttons);
        node.add("entity", entity);
        return edge("edge:current-game", String.valueOf(row), node);
    }

    private JsonObject sectionEdge(String sectionId, int after, int cols, int row) {
        java.util.List<Integer> ids = sectionGames.get(sectionId);
        JsonObject node = sectionNode("PinotCarouselSection", sectionId, sectionTitles.get(sectionId), "PinotStandardSectionTreatment", row);
        JsonArray edges = new JsonArray();
        int last = after;
        for (int i = after + 1; i < ids.size() && i <= after + cols; i++) {
            JsonObject entityEdge = new JsonObject();
            entityEdge.addProperty("cursor", String.valueOf(i));
            entityEdge.add("node", appIcon(ids.get(i)));
            edges.add(entityEdge);
            last = i;
        }
        JsonObject connection = new JsonObject();
        connection.addProperty("__typename", "PinotEntityConnection");
        connection.addProperty("totalCount", ids.size());
        connection.add("edges", edges);
        JsonObject info = pageInfo(after, last, ids.size());
        info.remove("startCursor");
        connection.add("pageInfo", info);
        node.add("entities", connection);
        return edge("edge:" + sectionId, String.valueOf(row), node);
    }

    private JsonObject appIcon(int gameId) {
        JsonObject game = games.get(gameId);
        JsonObject entity = new JsonObject();
        entity.addProperty("__typename", "PinotAppIconEntityTreatment");
        JsonObject unified = gameSummary(gameId);
        unified.addProperty("detailsPageType", "GameDetailsPage");
        entity.add("unifiedEntity", unified);
        entity.add("onPress", action("PinotNavigateToDisplayPageAction", gameId, null));
        JsonObject artwork = new JsonObject();
        JsonObject icon = image("icon", String.valueOf(gameId));
        icon.addProperty("__typename", "Image");
        artwork.add("icon", icon);
        entity.add("contextualArtwork", artwork);
        return entity;
    }

    private static JsonObject billboardButton(JsonObject onPress) {
        JsonObject button = new JsonObject();
        button.addProperty("__typename", "PinotHawkinsButton");
        button.add("displayString", com.google.gson.JsonNull.INSTANCE);
        button.add("onPress", onPress);
        return button;
    }

    private static JsonObject action(String typename, int gameId, String packageName) {
        JsonObject action = new JsonObject();
        action.addProperty("__typename", typename);
        action.addProperty("id", "action:" + gameId);
        if (packageName != null) action.addProperty("packageName", packageName);
        return action;
    }

    private JsonObject image(String kind, String key) {
        JsonObject image = new JsonObject();
        image.addProperty("key", kind + ":" + key);
        image.addProperty("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/art/" + kind + "/" + key + ".png");
        return image;
    }

    private JsonObject gameSummary(int gameId) {
        JsonObject game = games.get(gameId);
        JsonObject summary = new JsonObject();
        summary.addProperty("__typename", "Game");
        summary.addProperty("gameId", gameId);
        summary.addProperty("unifiedEntityId", "Game:" + gameId);
        summary.add("title", game.get("title"));
        summary.add("tags", new JsonArray());
        summary.add("contentAdvisory", JsonNull.INSTANCE);
        summary.add("subGame", JsonNull.INSTANCE);
        return summary;
    }

    private JsonObject gameDetails(int gameId, boolean withSimilar) {
        JsonObject game = games.get(gameId);
        JsonObject details = gameSummary(gameId);
        details.add("artwork", image("icon", String.valueOf(gameId)));
        if (!withSimilar) return details;
        JsonObject synopsis = new JsonObject();
        synopsis.add("text", game.get("synopsis"));
        synopsis.add("evidenceKey", JsonNull.INSTANCE);
        details.add("contextualSynopsis", synopsis);
        details.addProperty("orientation", "PORTRAIT");
        details.add("deviceCompatibility", JsonNull.INSTANCE);
        details.add("supportedLanguages", new JsonArray());
        details.add("version", JsonNull.INSTANCE);
        details.add("releaseYear", JsonNull.INSTANCE);
        details.add("taglineMessage", JsonNull.INSTANCE);
        JsonObject developer = new JsonObject();
        developer.add("name", game.get("developer"));
        details.add("developer", developer);
        details.add("features", JsonNull.INSTANCE);
        details.add("horizontalArtworks", new JsonArray());
        JsonArray vertical = new JsonArray();
        vertical.add(image("screenshot", String.valueOf(gameId)));
        details.add("verticalArtworks", vertical);
        JsonArray similar = new JsonArray();
        for (java.util.List<Integer> ids : sectionGames.values()) {
            if (!ids.contains(gameId)) continue;
            for (int other : ids) {
                if (other != gameId && similar.size() < 10) similar.add(gameDetails(other, false));
            }
        }
        details.add("similarGames", similar);
        JsonObject promo = new JsonObject();
        promo.add("video", JsonNull.INSTANCE);
        details.add("promoVideo", promo);
        details.add("heroImageAsset", image("billboard", String.valueOf(gameId)));
        details.add("landscapeHeroImageAsset", image("billboard-landscape", String.valueOf(gameId)));
        details.add("recommendedTrailer", JsonNull.INSTANCE);
        JsonObject installation = new JsonObject();
        installation.add("minMemoryGb", JsonNull.INSTANCE);
        installation.add("minSdkVersion", JsonNull.INSTANCE);
        installation.add("packageSizeInMb", JsonNull.INSTANCE);
        installation.add("numProcessors", JsonNull.INSTANCE);
        installation.add("packageName", game.get("packageName"));
        installation.add("appStoreUrl", JsonNull.INSTANCE);
        details.add("androidInstallation", installation);
        return details;
    }

    // ---- Push consent: each player's registered device tokens with the settings sent for them ----
    // A revoke succeeds only for a token the player has registered; a register without a token fails.
    private final Map<String, Map<String, JsonObject>> pushTokens = new LinkedHashMap<>();

    /** The device tokens [profileGuid] has registered, with the device settings sent for each. */
    public synchronized Map<String, JsonObject> pushTokens(String profileGuid) {
        return new LinkedHashMap<>(pushTokens.getOrDefault(profileGuid, Map.of()));
    }

    private JsonObject pushConsentOperation(String operation, JsonObject variables, String profileGuid) {
        String token = string(variables, "pushDeviceToken");
        Map<String, JsonObject> tokens = pushTokens.computeIfAbsent(profileGuid, k -> new LinkedHashMap<>());
        boolean success;
        if (operation.equals("NgpRegisterPushConsent")) {
            success = token != null && !token.isEmpty();
            if (success) {
                JsonObject device = variables.deepCopy();
                device.remove("pushDeviceToken");
                tokens.put(token, device);
            }
        } else {
            success = tokens.remove(token) != null;
        }
        JsonObject info = new JsonObject();
        info.addProperty("success", success);
        JsonArray infos = new JsonArray();
        infos.add(info);
        JsonObject consent = new JsonObject();
        consent.add("infos", infos);
        return data(operation.equals("NgpRegisterPushConsent") ? "registerPushConsent" : "revokePushConsent", consent);
    }

    // ---- Link sharing: a generated link keeps the sender and the payload it was made for ----
    // A payload longer than LINK_PAYLOAD_LIMIT characters is refused; the context of a link the
    // server never made is not found.
    static final int LINK_PAYLOAD_LIMIT = 4096;
    private final Map<String, String[]> links = new LinkedHashMap<>();

    private JsonObject linkOperation(String operation, JsonObject variables, String profileGuid) {
        if (operation.equals("NgpLinkSharingGenerateLink")) {
            String payload = string(variables.getAsJsonObject("input"), "payload");
            if (payload != null && payload.length() > LINK_PAYLOAD_LIMIT) {
                JsonObject refused = typed("NGPLinks_PayloadSizeLimitExceededError");
                refused.addProperty("developerMessage", "Payload of " + payload.length() + " characters exceeds " + LINK_PAYLOAD_LIMIT);
                return data("ngpLinks_generateLink", refused);
            }
            String url = "https://links.example/g/" + (links.size() + 1);
            links.put(url, new String[] {profileGuid, payload});
            JsonObject link = new JsonObject();
            link.addProperty("url", url);
            JsonObject success = typed("NGPLinks_GenerateLinkSuccess");
            success.add("link", link);
            return data("ngpLinks_generateLink", success);
        }
        String[] link = links.get(string(variables, "url"));
        if (link == null) {
            JsonObject notFound = typed("NGPLinks_LinkNotFoundError");
            notFound.addProperty("developerMessage", "No link " + string(variables, "url"));
            return data("ngpLinks_getLinkContext", notFound);
        }
        JsonObject player = typed("NGPPlayer");
        player.addProperty("id", link[0]);
        JsonObject context = new JsonObject();
        context.add("player", player);
        context.addProperty("payload", link[1]);
        JsonObject success = typed("NGPLinks_GetLinkContextSuccess");
        success.add("link", context);
        return data("ngpLinks_getLinkContext", success);
    }

    private JsonObject slotOperation(String operation, JsonObject variables, Map<String, Snapshot> slots) {
        String slotName = string(variables, "slotName");
        Snapshot current = slotName == null ? null : slots.get(slotName);
        switch (operation) {
            case "NgpProgressGetSlotIds": {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, Snapshot> slot : slots.entrySet()) {
                    JsonObject id = new JsonObject();
                    id.addProperty("id", slot.getValue().id);
                    JsonObject item = new JsonObject();
                    item.addProperty("slotClientId", slot.getKey());
                    item.add("currentSnapshot", id);
                    list.add(item);
                }
                return data("ngpProgress_slots", list);
            }
            case "NgpProgressReadSlot": {
                if (current == null) {
                    return data("ngpProgress_slot", typed("NGPProgress_SlotNotFoundError"));
                }
                JsonObject slot = typed("NGPProgress_Slot");
                slot.addProperty("slotClientId", slotName);
                slot.add("currentSnapshot", current.toJson(true));
                return data("ngpProgress_slot", slot);
            }
            case "NgpProgressSaveSlot": {
                String expected = string(variables, "snapShotId");
                if (current != null && !current.id.equals(expected)) {
                    return data("ngpProgress_saveSlot", conflict(current));
                }
                Snapshot saved = new Snapshot("snapshot-" + snapshotIds.incrementAndGet(),
                        Instant.now().toString(), string(variables, "base64Data"));
                slots.put(slotName, saved);
                JsonObject slot = new JsonObject();
                slot.addProperty("slotClientId", slotName);
                slot.add("currentSnapshot", saved.toJson(false));
                JsonObject success = typed("NGPProgress_SaveSlotSuccess");
                success.add("slot", slot);
                return data("ngpProgress_saveSlot", success);
            }
            default: {
                if (current == null) {
                    return data("ngpProgress_deleteSlot", typed("NGPProgress_SlotNotFoundError"));
                }
                String expected = string(variables, "snapShotId");
                if (expected != null && !current.id.equals(expected)) {
                    return data("ngpProgress_deleteSlot", conflict(current));
                }
                slots.remove(slotName);
                JsonObject success = typed("NGPProgress_DeleteSlotSuccess");
                success.addProperty("slotClientId", slotName);
                success.addProperty("lastSnapshotId", current.id);
                return data("ngpProgress_deleteSlot", success);
            }
        }
    }

    // ---- Progression: achievements and stats (kept apart from the slot operations) ----
    // The game's achievements and stats are defined by the caller; each player's unlocked
    // achievements and summed stat values are kept and read back by the queries.

    /** The game's achievement definitions (name -> title) and stat definitions. */
    private final Map<String, String> achievements = new LinkedHashMap<>();
    private final java.util.Set<String> stats = new java.util.LinkedHashSet<>();
    /** Per player: unlocked achievement name -> unlock time; stat name -> aggregated (summed) value. */
    private final Map<String, Map<String, String>> unlocked = new LinkedHashMap<>();
    /** Per player: achievement name -> when the player's read receipt came (the player saw the unlock). */
    private final Map<String, Map<String, String>> achievementsRead = new LinkedHashMap<>();
    private final Map<String, Map<String, Long>> statTotals = new LinkedHashMap<>();

    /** Defines an achievement of the game, locked for every player until unlocked. */
    public synchronized void defineAchievement(String name, String title) {
        achievements.put(name, title);
    }

    /** Defines a stat of the game; its aggregate is the sum of the values submitted. */
    public synchronized void defineStat(String name) {
        stats.add(name);
    }

    private JsonObject progressionOperation(String operation, JsonObject variables, String profileGuid) {
        Map<String, String> unlockedByPlayer = unlocked.computeIfAbsent(profileGuid, k -> new LinkedHashMap<>());
        Map<String, String> readByPlayer = achievementsRead.computeIfAbsent(profileGuid, k -> new LinkedHashMap<>());
        Map<String, Long> totals = statTotals.computeIfAbsent(profileGuid, k -> new LinkedHashMap<>());
        switch (operation) {
            case "Achievements": {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, String> definition : achievements.entrySet()) {
                    list.add(achievementJson(definition.getKey(), definition.getValue(), unlockedByPlayer.get(definition.getKey()),
                            readByPlayer.get(definition.getKey())));
                }
                return data("ngpAchievements", list);
            }
            case "unlockAchievements": {
                JsonArray results = new JsonArray();
                for (JsonElement item : variables.getAsJsonArray("input")) {
                    JsonObject input = item.getAsJsonObject();
                    String name = string(input, "achievementName");
                    JsonObject result;
                    if (!achievements.containsKey(name)) {
                        result = typed("NGPAchievement_UnknownAchievementError");
                        result.addProperty("message", "Unknown achievement " + name);
                    } else {
                        // An unlocked achievement stays unlocked: unlocking again keeps the first time.
                        String unlockedAt = unlockedByPlayer.computeIfAbsent(name, k -> achievementTime(Instant.now()));
                        result = typed("NGPAchievement_UnlockSuccess");
                        result.addProperty("idempotentKey", string(input, "idempotentKey"));
                        result.addProperty("unlockedAt", unlockedAt);
                    }
                    result.addProperty("achievementName", name);
                    results.add(result);
                }
                return data("ngpAchievement_unlock", results);
            }
            case "markAchievementsAsRead": {
                // A read receipt is taken for an unlocked achievement; the first one's time is kept.
                JsonArray results = new JsonArray();
                for (JsonElement item : variables.getAsJsonArray("input")) {
                    JsonObject input = item.getAsJsonObject();
                    String name = string(input, "achievementName");
                    JsonObject result;
                    if (!achievements.containsKey(name)) {
                        result = typed("NGPAchievement_UnknownAchievementError");
                        result.addProperty("message", "Unknown achievement " + name);
                    } else if (!unlockedByPlayer.containsKey(name)) {
                        result = typed("NGPAchievement_AchievementLockedError");
                        result.addProperty("message", "Achievement " + name + " is locked");
                    } else {
                        result = typed("NGPAchievement_MarkAsReadSuccess");
                        result.addProperty("idempotentKey", string(input, "idempotentKey"));
                        result.addProperty("readAt", readByPlayer.computeIfAbsent(name, k -> achievementTime(Instant.now())));
                    }
                    result.addProperty("achievementName", name);
                    results.add(result);
                }
                return data("ngpAchievement_unlockedMarkAsRead", results);
            }
            case "SubmitStatsBatch": {
                JsonArray results = new JsonArray();
                for (JsonElement item : variables.getAsJsonArray("statsArray")) {
                    JsonObject input = item.getAsJsonObject();
                    String name = string(input, "statDefinitionName");
                    if (!stats.contains(name)) {
                        results.add(typed("NGPStat_UnknownStatDefinitionError"));
                        continue;
                    }
                    long value = input.get("statValue").getAsLong();
                    long total = totals.merge(name, value, Long::sum);
                    JsonObject result = typed("NGPStat_SubmitStatValueAsIntSuccess");
                    result.addProperty("statDefinitionName", name);
                    result.addProperty("statValue", value);
                    result.addProperty("aggregatedStatValue", total);
                    results.add(result);
                }
                return data("ngpStat_submitStatValuesAsInts", results);
            }
            case "GetAggregatedStatValue": {
                String name = string(variables, "aggregatedStatName");
                JsonObject result;
                if (!stats.contains(name)) {
                    result = typed("NGPStat_UnknownStatDefinitionError");
                } else if (!totals.containsKey(name)) {
                    result = typed("NGPStat_StatValueNotFoundError");
                } else {
                    result = typed("NGPStat_StatValueSuccess");
                    result.addProperty("statDefinitionName", name);
                    result.addProperty("aggregatedStatValueAsInt", totals.get(name));
                }
                return data("ngpStat_aggregatedStatValue", result);
            }
            default:
                return null;
        }
    }

    // ---- Accounts and profiles: switching to a profile, the account, its preferred language ----
    // A profile switch names the target profile and, for a locked profile, its PIN; a switch that
    // succeeds makes the profile a known player, hands out a fresh access token and signs its
    // account in (the MSL session, which the pass-through client does not send, stands for the
    // account that signed in last). Each profile keeps the language the player prefers for the
    // game, or falls back to its default.

    private final Map<String, Profile> profiles = new LinkedHashMap<>();
    private final Map<String, String> accounts = new LinkedHashMap<>();
    private final AtomicInteger tokens = new AtomicInteger();
    private String signedInAccount;

    /** Adds an account with its membership status (e.g. CURRENT_MEMBER) and no profiles. */
    public synchronized void addAccount(String ownerGuid, String membershipStatus) {
        accounts.put(ownerGuid, membershipStatus);
    }

    /** Signs the account in, as a sign-in that ends with it does (a test's own call; no membership changes). */
    public synchronized void signIn(String accountGuid) {
        signedInAccount = accountGuid;
    }

    /** Adds a profile of no account; pin is null for a profile without a PIN lock. */
    public synchronized void addProfile(String profileGuid, String playerId, String pin, String defaultLanguage) {
        profiles.put(profileGuid, new Profile(null, profileGuid, playerId, pin, defaultLanguage));
    }

    /** Adds a profile named name to the account; the account's owner profile has its guid. */
    public synchronized void addProfile(String accountGuid, String profileGuid, String name, String playerId,
                                        String pin, String defaultLanguage) {
        profiles.put(profileGuid, new Profile(accountGuid, name, playerId, pin, defaultLanguage));
    }

    /** The language the profile prefers for the game (its default when none is saved). */
    public synchronized String preferredLanguage(String profileGuid) {
        Profile profile = profiles.get(profileGuid);
        return profile == null ? null : profile.language();
    }

    private JsonObject profileSwitch(JsonObject variables) {
        String profileGuid = string(variables, "profileGuid");
        String pin = string(variables, "profileAccessPin");
        Profile profile = profileGuid == null ? null : profiles.get(profileGuid);
        String failure = null;
        if (profile == null) {
            failure = "CUSTOMER_NOT_FOUND";
        } else if (profile.pin != null && (pin == null || pin.isEmpty())) {
            failure = "PROFILE_ACCESS_PIN_NOT_SUPPLIED";
        } else if (profile.pin != null && !profile.pin.equals(pin)) {
            failure = "PROFILE_ACCESS_PIN_INCORRECT";
        }
        if (failure != null) {
            JsonObject text = new JsonObject();
            text.addProperty("value", "Profile switch refused: " + failure);
            JsonObject result = typed("NGPProfileSwitchFailure");
            result.addProperty("reason", failure);
            result.add("localizedString", text);
            return data("ngpProfileSwitch", result);
        }
        addPlayer(profileGuid);
        signedInAccount = profile.accountGuid;
        JsonObject token = new JsonObject();
        token.addProperty("token", "access-" + tokens.incrementAndGet());
        JsonObject ngpProfile = new JsonObject();
        ngpProfile.addProperty("id", profileGuid);
        JsonObject user = new JsonObject();
        user.addProperty("id", profile.playerId);
        JsonObject result = typed("NGPProfileSwitchSuccess");
        result.add("accessToken", token);
        result.add("ngpProfile", ngpProfile);
        result.add("ngpAuthenticatedUser", user);
        return data("ngpProfileSwitch", result);
    }

    // A login configuration opens a sign-in flow under a fresh key; while sign-in is closed the
    // server hands out no configuration.
    private final java.util.Set<String> loginFlows = new java.util.LinkedHashSet<>();
    private boolean signInOpen = true;

    /** Opens or closes sign-in. */
    public synchronized void setSignInOpen(boolean open) {
        signInOpen = open;
    }

    /** The keys of the sign-in flows opened so far. */
    public synchronized java.util.Set<String> loginFlows() {
        return new java.util.LinkedHashSet<>(loginFlows);
    }

    private JsonObject loginConfiguration() {
        JsonArray countries = new JsonArray();
        for (String[] country : new String[][] {{"US", "+1", "United States"}, {"GB", "+44", "United Kingdom"}}) {
            JsonObject name = new JsonObject();
            name.addProperty("value", country[2]);
            JsonObject item = new JsonObject();
            item.addProperty("phoneCodePrefix", country[1]);
            item.addProperty("code", country[0]);
            item.add("name", name);
            countries.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("countries", countries);
        if (!signInOpen) {
            data.add("ngpLoginConfiguration", JsonNull.INSTANCE);
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return answer;
        }
        String flowKey = "flow-" + tokens.incrementAndGet();
        loginFlows.add(flowKey);
        JsonObject config = new JsonObject();
        config.addProperty("flowKey", flowKey);
        config.add("recaptchaConfiguration", JsonNull.INSTANCE);
        config.add("userLoginId", lengthRule(5, 50, ".+@.+"));
        config.add("password", lengthRule(4, 60, null));
        config.addProperty("supportsSignup", true);
        config.add("startGuestMode", labelled("Play as guest"));
        JsonObject welcome = new JsonObject();
        welcome.addProperty("value", "Sign in to play");
        config.add("welcomeDescription", welcome);
        config.add("signIn", labelled("Sign in"));
        data.add("ngpLoginConfiguration", config);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    // An OAuth2 sign-in starts with a PKCE handshake: the server keeps the state it hands out
    // with the code verifier whose challenge goes to the authorization page. While sign-in is
    // closed the outcome carries a challenge but no state and no page.
    private final Map<String, String> pkceStates = new LinkedHashMap<>();

    /** The states of the OAuth2 handshakes started so far, with their code verifiers. */
    public synchronized Map<String, String> pkceStates() {
        return new LinkedHashMap<>(pkceStates);
    }

    private JsonObject oAuth2Pkce() {
        String verifier = java.util.UUID.randomUUID().toString() + java.util.UUID.randomUUID();
        String challenge;
        try {
            challenge = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(
                    java.security.MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        JsonObject outcome = typed("OAuth2PKCEInitOutcome");
        outcome.addProperty("codeChallenge", challenge);
        if (signInOpen) {
            String state = "state-" + tokens.incrementAndGet();
            pkceStates.put(state, verifier);
            outcome.addProperty("state", state);
            outcome.addProperty("authorize_url", "http://127.0.0.1:" + server.getAddress().getPort()
                    + "/oauth2/authorize?state=" + state + "&code_challenge=" + challenge);
        } else {
            outcome.add("state", JsonNull.INSTANCE);
            outcome.add("authorize_url", JsonNull.INSTANCE);
        }
        return data("oAuth2PKCEInit", outcome);
    }

    // The authorization page: a player who signs in there with a login id and password gets a
    // code for the handshake's state, which the page hands back. Signing in with the code and its
    // state signs the account in; each code signs in once.
    private final Map<String, String[]> authorizationCodes = new LinkedHashMap<>();

    /**
     * The player signs in on the authorization page of the handshake [state]: the code the page
     * hands back, or null for an unknown state or refused credentials.
     */
    public synchronized String authorize(String state, String loginId, String password) {
        String[] login = logins.get(loginId);
        if (!pkceStates.containsKey(state) || login == null || !login[0].equals(password)) {
            return null;
        }
        String code = "code-" + tokens.incrementAndGet();
        authorizationCodes.put(code, new String[] {state, login[1]});
        return code;
    }

    private JsonObject oAuth2Login(String code, String state) {
        String[] grant = code == null ? null : authorizationCodes.get(code);
        // Only the code and its state are matched and no code verifier is asked for, whereas under
        // PKCE the token request sends the verifier for the server to hash and compare with the
        // challenge.
        if (grant == null || !grant[0].equals(state)) {
            return error("Invalid authorization code", "UNAUTHENTICATED");
        }
        authorizationCodes.remove(code);
        pkceStates.remove(state);
        signedInAccount = grant[1];
        JsonObject outcome = typed("OAuth2LoginOutcome");
        outcome.add("account", accountJson(grant[1]));
        return data("oAuth2Login", outcome);
    }

    private static JsonObject lengthRule(int min, int max, String pattern) {
        JsonObject rule = new JsonObject();
        rule.addProperty("minLength", min);
        rule.addProperty("maxLength", max);
        rule.addProperty("validationPattern", pattern);
        return rule;
    }

    private static JsonObject labelled(String text) {
        JsonObject label = new JsonObject();
        label.addProperty("value", text);
        JsonObject holder = new JsonObject();
        holder.add("label", label);
        return holder;
    }

    // A single sign-on token lets another game on the device sign the same account in; each one
    // the signed-in account creates is kept with that account.
    private final Map<String, String> ssoTokens = new LinkedHashMap<>();

    /** The SSO tokens created so far, with the account each one signs in. */
    public synchronized Map<String, String> ssoTokens() {
        return new LinkedHashMap<>(ssoTokens);
    }

    private JsonObject createSsoToken() {
        if (signedInAccount == null) {
            return error("No signed-in account", "UNAUTHENTICATED");
        }
        String token = "sso-" + tokens.incrementAndGet();
        ssoTokens.put(token, signedInAccount);
        JsonObject data = new JsonObject();
        data.addProperty("createSSOToken", token);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    // Players look each other up by player id; a lookup names at most ten players. A known
    // player shows its public handle, if it has one.
    private static final int PUBLIC_USERS_LIMIT = 10;

    private JsonObject publicUsers(JsonObject variables) {
        JsonArray ids = variables.getAsJsonArray("userIds");
        if (ids.size() > PUBLIC_USERS_LIMIT) {
            JsonObject extensions = new JsonObject();
            extensions.addProperty("reason", "INPUT_EXCEEDED_SIZE_LIMIT");
            JsonObject error = new JsonObject();
            error.addProperty("message", "At most " + PUBLIC_USERS_LIMIT + " players at once");
            error.add("extensions", extensions);
            JsonArray errors = new JsonArray();
            errors.add(error);
            JsonObject answer = new JsonObject();
            answer.add("errors", errors);
            answer.add("data", JsonNull.INSTANCE);
            return answer;
        }
        JsonArray users = new JsonArray();
        for (JsonElement id : ids) {
            String playerId = id.getAsString();
            String profileGuid = null;
            for (Map.Entry<String, Profile> entry : profiles.entrySet()) {
                if (playerId.equals(entry.getValue().playerId)) {
                    profileGuid = entry.getKey();
                }
            }
            if (profileGuid == null) {
                JsonObject text = new JsonObject();
                text.addProperty("value", "No player " + playerId);
                JsonObject notFound = typed("NGPPublicUserNotFoundError");
                notFound.addProperty("userId", playerId);
                notFound.add("localizedDescription", text);
                users.add(notFound);
                continue;
            }
            JsonObject handle = new JsonObject();
            handle.addProperty("fullHandle", handles.get(profileGuid));
            JsonObject identity = typed("PublicIdentity");
            identity.add("handle", handle);
            JsonObject user = typed("NGPPublicUser");
            user.addProperty("id", playerId);
            user.add("publicIdentity", identity);
            users.add(user);
        }
        return data("ngpPublicUsers", users);
    }

    /** Consuming an SSO token signs its account in; each token signs in once. */
    private JsonObject ssoLogin(JsonObject variables) {
        String account = ssoTokens.remove(string(variables, "ssoToken"));
        if (account == null) {
            JsonObject text = new JsonObject();
            text.addProperty("value", "This sign-in link is no longer valid");
            JsonObject failure = typed("NGPSSOLoginFailure");
            failure.addProperty("cause", "TOKEN_INVALID");
            failure.add("localizedString", text);
            return data("ngpSSOLogin", failure);
        }
        signedInAccount = account;
        JsonObject success = typed("NGPSSOLoginSuccess");
        success.add("account", accountJson(account));
        return data("ngpSSOLogin", success);
    }

    // Password sign-in: each account may have a login id and password; signing in with them
    // signs its account in. An unknown login id or a wrong password is refused with its cause.
    private final Map<String, String[]> logins = new LinkedHashMap<>();

    /** Lets the account sign in with a login id (e.g. an email address) and a password. */
    public synchronized void addLogin(String loginId, String password, String ownerGuid) {
        logins.put(loginId, new String[] {password, ownerGuid});
    }

    /** The account signed in last (by profile switch, SSO or password), or null after a logout. */
    public synchronized String signedInAccount() {
        return signedInAccount;
    }

    private JsonObject login(JsonObject credentials) {
        String[] login = logins.get(string(credentials, "userLoginId"));
        String cause = login == null ? "INCORRECT_USER_LOGIN_ID"
                : !login[0].equals(string(credentials, "password")) ? "INCORRECT_PASSWORD" : null;
        if (cause != null) {
            JsonObject text = new JsonObject();
            text.addProperty("value", "Sign-in refused: " + cause);
            JsonObject failure = typed("LoginFailure");
            failure.addProperty("cause", cause);
            failure.add("message", text);
            return data("ngpLogin", failure);
        }
        if (!"CURRENT_MEMBER".equals(accounts.get(login[1]))) {
            // An account without a current membership must rejoin first: a returning-account
            // sign-up flow opens for it.
            String flowKey = "flow-" + tokens.incrementAndGet();
            signupFlows.put(flowKey, login[1]);
            JsonObject required = typed("NGPSignupRequired");
            required.add("flowState", flowState(flowKey, returningAccountMode()));
            return data("ngpLogin", required);
        }
        signedInAccount = login[1];
        JsonObject success = typed("LoginSuccess");
        success.add("account", accountJson(login[1]));
        return data("ngpLogin", success);
    }

    // Sign-up flows opened for an account, by flow key. Continuing a returning account's flow
    // asks the player to accept the terms of use; confirming with them accepted signs the account in
    // and leads to finishing the sign-up on the web (no payment is taken here), so the account's
    // membership is unchanged.
    private static final String TERMS = "terms";
    private final Map<String, String> signupFlows = new LinkedHashMap<>();
    /** The flows at the account-confirm step; navigating back returns a flow to its first step. */
    private final java.util.Set<String> confirmSteps = new java.util.HashSet<>();

    private JsonObject navigateBack(String flowKey) {
        if (flowKey == null || !signupFlows.containsKey(flowKey)) {
            return error("Unknown sign-up flow: " + flowKey, "NOT_FOUND");
        }
        confirmSteps.remove(flowKey);
        return data("ngpSignupNavigateBack", flowState(flowKey, returningAccountMode()));
    }

    private JsonObject returningAccountContinue(String flowKey) {
        if (flowKey == null || !signupFlows.containsKey(flowKey)) {
            return error("Unknown sign-up flow: " + flowKey, "NOT_FOUND");
        }
        confirmSteps.add(flowKey);
        JsonObject consent = new JsonObject();
        consent.addProperty("__typename", "AcquisitionConsent");
        consent.addProperty("consentKey", TERMS);
        consent.addProperty("required", true);
        consent.add("label", text("LocalizedString", "I accept the terms of use"));
        consent.addProperty("isPreChecked", false);
        JsonObject accept = new JsonObject();
        accept.add("label", text("LocalizedString", "Restart membership"));
        JsonObject mode = typed("NGPSignupAccountConfirmMode");
        mode.add("title", text("LocalizedString", "Confirm your account"));
        mode.add("description", text("LocalizedFormattedString", "Your membership restarts today"));
        mode.add("disclaimer", text("LocalizedString", "Cancel at any time"));
        mode.add("primaryConsent", consent);
        mode.add("consents", new JsonArray());
        mode.addProperty("termsOfUseURL", "http://127.0.0.1/terms");
        mode.addProperty("privacyStatementURL", "http://127.0.0.1/privacy");
        mode.add("footerLines", new JsonArray());
        mode.add("accept", accept);
        return data("ngpSignupReturningAccountContinue", flowState(flowKey, mode));
    }

    private JsonObject accountConfirm(String flowKey, JsonElement fields) {
        String account = flowKey == null ? null : signupFlows.get(flowKey);
        if (account == null) {
            return error("Unknown sign-up flow: " + flowKey, "NOT_FOUND");
        }
        if (!confirmSteps.contains(flowKey)) {
            return error("Sign-up flow " + flowKey + " is not at the account-confirm step", "FAILED_PRECONDITION");
        }
        boolean accepted = false;
        if (fields != null && fields.isJsonObject() && fields.getAsJsonObject().has("consents")) {
            for (JsonElement consent : fields.getAsJsonObject().getAsJsonArray("consents")) {
                accepted |= TERMS.equals(string(consent.getAsJsonObject(), "consentKey"))
                        && consent.getAsJsonObject().get("accepted").getAsBoolean();
            }
        }
        JsonObject result;
        if (!accepted) {
            // The flow stays open at the same step, with the reason it could not go on.
            JsonObject error = new JsonObject();
            error.addProperty("reason", "UNKNOWN_ERROR");
            error.add("alert", JsonNull.INSTANCE);
            result = flowState(flowKey, returningAccountContinue(flowKey).getAsJsonObject("data")
                    .getAsJsonObject("ngpSignupReturningAccountContinue").getAsJsonObject("mode"));
            result.add("error", error);
            result.add("account", JsonNull.INSTANCE);
        } else {
            // Accepting the terms is not paying: the account is signed in as it is, without a
            // current membership, and the flow moves on to finishing the sign-up (paying) on the
            // web, through a link to copy.
            confirmSteps.remove(flowKey);
            signedInAccount = account;
            result = flowState(flowKey, copyLinkMode(flowKey));
            result.add("account", accountJson(account));
        }
        return data("ngpSignupAccountConfirm", result);
    }

    /** The step that finishes a sign-up on the web (choosing a plan and paying), by a link to copy. */
    private static JsonObject copyLinkMode(String flowKey) {
        JsonObject mode = typed("NGPSignupCopyLinkMode");
        mode.add("title", text("LocalizedString", "Finish signing up"));
        mode.add("description", text("LocalizedString", "Choose a plan on the web to play"));
        mode.add("planFeatures", new JsonArray());
        mode.add("copyLinkInstruction", text("LocalizedString", "Copy the link and open it in a browser"));
        mode.add("copyLink", text("LocalizedString", "http://127.0.0.1/signup/" + flowKey));
        mode.add("deferCopyLink", text("LocalizedString", "Later"));
        mode.add("signOut", text("LocalizedString", "Sign out"));
        return mode;
    }

    // ---- Game access: the asking profile's account may play while it is a current member ----
    // A profile of a current member, or of a guest while the served SDK config entitles guests,
    // gets access, a fresh gamer access token and a play token; any other account is denied until
    // it signs up (NEEDS_SIGNUP); an enforcement a test sets on a profile denies it with its
    // action. An unknown profile is not authenticated.
    private final Map<String, String[]> enforcements = new LinkedHashMap<>();

    /**
     * Puts an enforcement on a profile: BAN, SUSPENSION (until an ISO-8601 instant) or WARNING;
     * the profile is then denied access.
     */
    public synchronized void addEnforcement(String profileGuid, String kind, String until) {
        enforcements.put(profileGuid, new String[] {kind, until});
    }

    // An authorization code is vended to a known profile; each is new.
    private JsonObject vendAuthorizationCode(String profileGuid) {
        JsonObject result;
        if (profileGuid == null || !profiles.containsKey(profileGuid)) {
            result = typed("NGPVendPlayerAuthorizationCodeError");
            result.addProperty("description", "Unknown profile: " + profileGuid);
        } else {
            result = typed("NGPVendPlayerAuthorizationCodeSuccess");
            result.addProperty("code", "auth-" + profileGuid + "-" + tokens.incrementAndGet());
        }
        return data("ngpVendPlayerAuthorizationCode", result);
    }

    private JsonObject checkAccess(String profileGuid) {
        Profile profile = profileGuid == null ? null : profiles.get(profileGuid);
        if (profile == null) {
            return error("Unknown profile: " + profileGuid, "UNAUTHENTICATED");
        }
        String[] enforcement = enforcements.get(profileGuid);
        if (enforcement == null && ("CURRENT_MEMBER".equals(accounts.get(profile.accountGuid)) || guestEntitled(profile))) {
            if (currentGame != null && currentGame.equals(playing.get(profileGuid))) {
                played.put(profileGuid, currentGame);
            }
            playing.put(profileGuid, currentGame);
            JsonObject token = new JsonObject();
            token.addProperty("token", "access-" + tokens.incrementAndGet());
            JsonObject limits = typed("NGPLimits");
            limits.addProperty("ngpToken", "play-" + tokens.incrementAndGet());
            JsonObject access = typed("NGPAccess");
            access.addProperty("ngpTokenExpirationEpoch", System.currentTimeMillis() / 1000.0 + 3600);
            access.add("renewedAccessToken", token);
            access.add("limits", limits);
            return data("ngpCheckAccess", access);
        }
        JsonObject player = new JsonObject();
        String action = "NEEDS_SIGNUP";
        String message = "Finish signing up to play";
        if (enforcement == null) {
            player.add("activeEnforcement", JsonNull.INSTANCE);
        } else {
            String kind = enforcement[0];
            JsonObject active = typed(kind.equals("BAN") ? "NGPEnforcement_Ban"
                    : kind.equals("SUSPENSION") ? "NGPEnforcement_Suspension" : "NGPEnforcement_Warning");
            active.addProperty("enforcementId", "enforcement-" + profileGuid);
            if (kind.equals("SUSPENSION")) {
                active.addProperty("restrictedUntil", enforcement[1]);
            }
            player.add("activeEnforcement", active);
            action = kind.equals("BAN") ? "PROFILE_BANNED" : kind.equals("SUSPENSION") ? "PROFILE_SUSPENDED" : "PROFILE_WARNED";
            message = "This profile may not play: " + kind;
        }
        JsonObject denied = typed("NGPAccessDeniedError");
        denied.addProperty("action", action);
        denied.add("localizedString", text("LocalizedString", message));
        denied.add("player", player);
        return data("ngpCheckAccess", denied);
    }

    // A guest's profile may play while the SDK config served gives the game the GUEST entitlement.
    private boolean guestEntitled(Profile profile) {
        if (!"NON_REGISTERED_MEMBER".equals(accounts.get(profile.accountGuid))) {
            return false;
        }
        for (JsonElement entitlement : sdkConfig.getAsJsonObject("ngpFeatureEntitlements").getAsJsonArray("entitlements")) {
            JsonObject granted = entitlement.getAsJsonObject();
            if ("GUEST".equals(granted.get("namespace").getAsString()) && granted.get("enabled").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    // A guest account is made on request: an account that is not registered (no membership), with
    // one profile, signed in at once; its flow is done (the signed-in mode).
    private JsonObject createGuestAccount() {
        String account = "guest-" + guests.incrementAndGet();
        accounts.put(account, "NON_REGISTERED_MEMBER");
        profiles.put(account, new Profile(account, "Guest", account + "-player", null, "en"));
        signedInAccount = account;
        JsonObject owner = new JsonObject();
        owner.addProperty("ownerGuid", account);
        owner.addProperty("isNonMember", true);
        JsonObject mode = typed("NGPSignupMembershipActiveMode");
        mode.add("account", owner);
        JsonObject result = flowState("flow-" + account, mode);
        result.add("account", accountJson(account));
        return data("ngpSignupGuestAccount", result);
    }

    private final AtomicInteger guests = new AtomicInteger();

    // Registration: a registration configuration opens a flow (for the signed-in account, if any)
    // whose form asks for an email, a password and the terms. Submitting it signed out creates an
    // account without a membership (NEVER_MEMBER) with one profile and the email and password as
    // its login, signs it in and moves on to finishing the sign-up on the web; a signed-in guest's
    // submission registers the guest's own account in the same way and completes (the account
    // stays without a membership). An email that is not one, a password of the wrong length or
    // terms not accepted keep the form with the reason; an email already held keeps it with
    // ACCOUNT_ALREADY_EXISTS. A registered guest asking to become a member is taken to the web to
    // choose a plan; the account upgrade step is the one that account is at (a guest's
    // registration form, a registered guest's web link, a member's active membership). No step
    // makes an account a member or starts a trial.
    private static final String EMAIL_PATTERN = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    private static final int PASSWORD_MIN = 6;
    private static final int PASSWORD_MAX = 60;
    private final Map<String, String> registrationFlows = new HashMap<>();

    private JsonObject registrationFlow() {
        String flowKey = "flow-" + tokens.incrementAndGet();
        registrationFlows.put(flowKey, signedInAccount);
        return flowState(flowKey, registrationMode());
    }

    private JsonObject registrationMode() {
        JsonObject consent = typed("AcquisitionConsent");
        consent.addProperty("consentKey", TERMS);
        consent.addProperty("required", true);
        consent.add("label", text("LocalizedString", "I accept the terms of use"));
        consent.addProperty("isPreChecked", false);
        JsonArray consents = new JsonArray();
        consents.add(consent);
        JsonObject submit = new JsonObject();
        submit.add("label", text("LocalizedString", "Next"));
        JsonArray footer = new JsonArray();
        footer.add(text("LocalizedString", "Use " + PASSWORD_MIN + " to " + PASSWORD_MAX + " characters for your password"));
        JsonObject mode = typed("NGPSignupRegistrationMode");
        mode.add("title", text("LocalizedString", "Create your account"));
        mode.add("description", text("LocalizedString", "Sign up with your email to play"));
        mode.add("email", textInput("Email", EMAIL_PATTERN, false, 5, 50));
        mode.add("password", textInput("Password", null, true, PASSWORD_MIN, PASSWORD_MAX));
        mode.add("consents", consents);
        mode.add("submit", submit);
        mode.addProperty("privacyStatementURL", "http://127.0.0.1:" + server.getAddress().getPort() + "/privacy");
        mode.add("footerLines", footer);
        return mode;
    }

    private static JsonObject textInput(String label, String pattern, boolean masked, int min, int max) {
        JsonObject input = typed("AcquisitionTextInputConfiguration");
        JsonObject name = new JsonObject();
        name.addProperty("value", label);
        input.add("label", name);
        input.addProperty("validationPattern", pattern);
        input.addProperty("masked", masked);
        input.addProperty("minLength", min);
        input.addProperty("maxLength", max);
        input.add("value", JsonNull.INSTANCE);
        return input;
    }

    private JsonObject register(String operation, String flowKey, JsonObject fields) {
        boolean guest = operation.equals("NgpSignupGuest2RegisteredGuest");
        String field = guest ? "ngpNonRegisteredGuestToRegisteredGuest" : "ngpSignupRegistrationSubmit";
        if (flowKey == null || !registrationFlows.containsKey(flowKey)) {
            return error("Unknown sign-up flow: " + flowKey, "NOT_FOUND");
        }
        if (guest && (signedInAccount == null || !"NON_REGISTERED_MEMBER".equals(accounts.get(signedInAccount)))) {
            return error("No signed-in guest", "FAILED_PRECONDITION");
        }
        String email = string(fields, "email");
        String password = string(fields, "password");
        boolean accepted = false;
        if (fields.has("consents") && fields.get("consents").isJsonArray()) {
            for (JsonElement consent : fields.getAsJsonArray("consents")) {
                accepted |= TERMS.equals(string(consent.getAsJsonObject(), "consentKey"))
                        && consent.getAsJsonObject().get("accepted").getAsBoolean();
            }
        }
        String refused = email == null || !email.matches(EMAIL_PATTERN) ? "Enter a valid email"
                : password == null || password.length() < PASSWORD_MIN || password.length() > PASSWORD_MAX
                ? "Use " + PASSWORD_MIN + " to " + PASSWORD_MAX + " characters for your password"
                : !accepted ? "Accept the terms of use to go on" : null;
        if (refused != null || logins.containsKey(email)) {
            boolean held = refused == null;
            JsonObject alert = new JsonObject();
            alert.add("title", text("LocalizedString", held ? "Account already exists" : "Check your details"));
            alert.add("message", text("LocalizedString", held ? "An account with " + email + " already exists" : refused));
            alert.addProperty("errorCode", held ? "ACCOUNT_ALREADY_EXISTS" : "INVALID_FIELDS");
            JsonObject dismiss = new JsonObject();
            dismiss.add("label", text("LocalizedString", "Try again"));
            alert.add("dismissAction", dismiss);
            JsonObject signIn = new JsonObject();
            signIn.add("label", text("LocalizedString", "Sign in"));
            alert.add("secondaryAction", held ? signIn : JsonNull.INSTANCE);
            JsonObject error = new JsonObject();
            error.addProperty("reason", held ? "ACCOUNT_ALREADY_EXISTS" : "UNKNOWN_ERROR");
            error.add("alert", alert);
            JsonObject result = flowState(flowKey, registrationMode());
            result.add("error", error);
            return data(field, result);
        }
        registrationFlows.remove(flowKey);
        String account = guest ? signedInAccount : "account-" + tokens.incrementAndGet();
        accounts.put(account, "NEVER_MEMBER");
        if (!guest) {
            profiles.put(account, new Profile(account, email.substring(0, email.indexOf('@')), account + "-player", null, "en"));
        }
        logins.put(email, new String[] {password, account});
        signedInAccount = account;
        if (guest) {
            JsonObject owner = new JsonObject();
            owner.addProperty("ownerGuid", account);
            owner.addProperty("isNonMember", true);
            JsonObject mode = typed("NGPSignupMembershipActiveMode");
            mode.add("account", owner);
            return data(field, flowState(flowKey, mode));
        }
        return data(field, flowState(flowKey, copyLinkMode(flowKey)));
    }

    private JsonObject registeredGuestToMember() {
        String status = signedInAccount == null ? null : accounts.get(signedInAccount);
        if (!"NEVER_MEMBER".equals(status) && !"FORMER_MEMBER".equals(status)) {
            return error("No signed-in registered guest", "FAILED_PRECONDITION");
        }
        String flowKey = "flow-" + tokens.incrementAndGet();
        return data("ngpRegisteredGuestToCurrentMember", flowState(flowKey, copyLinkMode(flowKey)));
    }

    private JsonObject accountUpgrade() {
        String status = signedInAccount == null ? null : accounts.get(signedInAccount);
        if (status == null) {
            return error("No signed-in account", "UNAUTHENTICATED");
        }
        if (status.equals("NON_REGISTERED_MEMBER")) {
            return data("ngpAccountUpgrade", registrationFlow());
        }
        String flowKey = "flow-" + tokens.incrementAndGet();
        JsonObject mode;
        if (status.equals("CURRENT_MEMBER")) {
            JsonObject owner = new JsonObject();
            owner.addProperty("ownerGuid", signedInAccount);
            owner.addProperty("isNonMember", false);
            mode = typed("NGPSignupMembershipActiveMode");
            mode.add("account", owner);
        } else {
            mode = copyLinkMode(flowKey);
        }
        return data("ngpAccountUpgrade", flowState(flowKey, mode));
    }

    // A signed-in registered account claims a guest player (the guest's progress joins it): the
    // guest's account and profile are gone after, and the claim is kept. A guest cannot claim, a
    // player of a registered account is not a guest, an unknown or claimed guest is not found. No
    // membership changes.
    private JsonObject claimAnswer(String guestPlayerId, String account) {
        JsonObject result;
        String guest = null;
        for (Map.Entry<String, Profile> entry : profiles.entrySet()) {
            if (entry.getValue().playerId.equals(guestPlayerId)) {
                guest = entry.getKey();
            }
        }
        if (account == null) {
            result = typed("NGPPlayer_ClaimGuestError");
            result.addProperty("message", "No signed-in account");
        } else if ("NON_REGISTERED_MEMBER".equals(accounts.get(account))) {
            result = typed("NGPPlayer_CurrentPlayerIsAGuestError");
            result.addProperty("message", "A guest cannot claim a guest");
        } else if (guest == null) {
            result = typed("NGPPlayer_GuestPlayerNotFound");
            result.addProperty("message", "No guest player " + guestPlayerId);
        } else if (!"NON_REGISTERED_MEMBER".equals(accounts.get(profiles.get(guest).accountGuid))) {
            result = typed("NGPPlayer_GuestPlayerIsRegisteredMember");
            result.addProperty("message", "Player " + guestPlayerId + " is registered");
        } else {
            accounts.remove(profiles.remove(guest).accountGuid);
            claims.put(guestPlayerId, account);
            result = typed("NGPPlayer_ClaimGuestSuccess");
            result.addProperty("message", "Guest " + guestPlayerId + " claimed");
        }
        return data("ngpplayer_claimGuest", result);
    }

    private final Map<String, String> claims = new LinkedHashMap<>();

    /** The account claims the guest player as from another device; false when it is refused. */
    public synchronized boolean claimGuest(String guestPlayerId, String accountGuid) {
        return claimAnswer(guestPlayerId, accountGuid).getAsJsonObject("data").getAsJsonObject("ngpplayer_claimGuest")
                .get("__typename").getAsString().equals("NGPPlayer_ClaimGuestSuccess");
    }

    /** The account that claimed the guest player, or null while it is unclaimed. */
    public synchronized String claimedBy(String guestPlayerId) {
        return claims.get(guestPlayerId);
    }

    // The profile a handle names: its guid, or an error when no profile has that handle.
    private JsonObject profileGuidByHandle(String handle) {
        JsonObject result = new JsonObject();
        String found = null;
        for (Map.Entry<String, String> entry : handles.entrySet()) {
            if (entry.getValue().equals(handle)) {
                found = entry.getKey();
            }
        }
        if (found == null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "No profile with handle " + handle);
            result.add("success", JsonNull.INSTANCE);
            result.add("error", error);
        } else {
            JsonObject profile = new JsonObject();
            profile.addProperty("guid", found);
            JsonObject success = new JsonObject();
            success.add("profile", profile);
            result.add("success", success);
            result.add("error", JsonNull.INSTANCE);
        }
        return data("result", result);
    }

    // An auto-login token signs the signed-in account in on the web for the scope asked; only a
    // signed-in account gets one.
    private JsonObject createAutoLoginToken(String scope) {
        if (signedInAccount == null || scope == null) {
            return error("No signed-in account", "PERMISSION_DENIED");
        }
        String token = "autologin-" + autoLoginTokens.incrementAndGet();
        autoLogins.put(token, signedInAccount + " " + scope);
        return data("createAutoLoginToken", new JsonPrimitive(token));
    }

    private final AtomicInteger autoLoginTokens = new AtomicInteger();
    private final Map<String, String> autoLogins = new LinkedHashMap<>();

    private static JsonObject returningAccountMode() {
        JsonObject mode = typed("NGPSignupReturningAccountMode");
        mode.add("title", text("LocalizedString", "Welcome back"));
        mode.add("description", text("LocalizedFormattedString", "Restart your membership to play"));
        JsonObject label = new JsonObject();
        label.add("label", text("LocalizedString", "Continue"));
        mode.add("continue", label);
        return mode;
    }

    private static JsonObject flowState(String flowKey, JsonObject mode) {
        JsonObject state = typed("NGPSignupFlowState");
        state.addProperty("flowKey", flowKey);
        state.add("mode", mode);
        state.add("error", JsonNull.INSTANCE);
        return state;
    }

    private static JsonObject text(String typename, String value) {
        JsonObject text = typed(typename);
        text.addProperty("value", value);
        return text;
    }

    private JsonObject logout() {
        JsonObject result;
        if (signedInAccount == null) {
            result = typed("NGPLogoutFailure");
            result.addProperty("reason", "NOT_SIGNED_IN");
        } else {
            result = typed("NGPLogoutSuccess");
            result.addProperty("message", "Signed out " + signedInAccount);
            signedInAccount = null;
        }
        return data("ngpLogout", result);
    }

    private JsonObject refreshAccount() {
        if (signedInAccount == null || !accounts.containsKey(signedInAccount)) {
            return error("No signed-in account", "UNAUTHENTICATED");
        }
        return data("account", accountJson(signedInAccount));
    }

    private JsonObject accountJson(String ownerGuid) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Profile> entry : profiles.entrySet()) {
            if (ownerGuid.equals(entry.getValue().accountGuid)) {
                list.add(profileFields(entry.getKey(), entry.getValue()));
            }
        }
        JsonObject account = typed("Account");
        account.addProperty("ownerGuid", ownerGuid);
        account.addProperty("isNonMember", !"CURRENT_MEMBER".equals(accounts.get(ownerGuid)));
        account.add("profiles", list);
        account.addProperty("membershipStatus", accounts.get(ownerGuid));
        return account;
    }

    private JsonObject profileFields(String profileGuid, Profile profile) {
        JsonObject image = new JsonObject();
        image.addProperty("url", "http://127.0.0.1/avatars/" + profileGuid + ".png");
        JsonObject icon = new JsonObject();
        icon.add("image", image);
        JsonObject handle = new JsonObject();
        handle.addProperty("fullHandle", handles.get(profileGuid));
        JsonObject identity = new JsonObject();
        identity.add("handle", handle);
        JsonObject configuration = typed("FeatureUnavailable");
        configuration.addProperty("reason", "Handles are not served");
        JsonObject player = new JsonObject();
        player.addProperty("preferredLanguageForGame", profile.language());
        player.addProperty("defaultLanguageForGame", profile.defaultLanguage);
        JsonObject fields = typed("Profile");
        fields.addProperty("guid", profileGuid);
        fields.addProperty("userId", profile.playerId);
        fields.addProperty("name", profile.name);
        fields.addProperty("isAccountOwner", profileGuid.equals(profile.accountGuid));
        fields.addProperty("isKids", false);
        fields.addProperty("isPinLocked", profile.pin != null);
        fields.addProperty("primaryLanguage", profile.defaultLanguage);
        fields.add("icon", icon);
        fields.add("publicIdentity", identity);
        fields.add("publicIdentityConfiguration", configuration);
        fields.add("ngpPlayer", player);
        return fields;
    }

    private JsonObject languageOperation(String operation, JsonObject variables, String profileGuid) {
        Profile profile = profileGuid == null ? null : profiles.get(profileGuid);
        boolean save = operation.equals("SavePreferredLanguage");
        String field = save ? "ngpPlayer_savePreferredLanguage" : "ngpPlayer_resetPreferredLanguage";
        if (profile == null) {
            JsonObject error = typed(save ? "NGPPlayer_SavePreferredLanguageError" : "NGPPlayer_ResetPreferredLanguageError");
            error.addProperty("description", "Unknown profile: " + profileGuid);
            return data(field, error);
        }
        if (save) {
            String language = string(variables, "preferredLanguage");
            if (language == null || !language.matches("[a-z]{2,3}(-[A-Za-z0-9]{2,8})*")) {
                JsonObject invalid = typed("NGPPlayer_PreferredLanguageInvalidError");
                invalid.addProperty("description", "Not a language tag: " + language);
                return data(field, invalid);
            }
            profile.preferred = language;
        } else {
            profile.preferred = null;
        }
        JsonObject success = typed(save ? "NGPPlayer_SavePreferredLanguageSuccess" : "NGPPlayer_ResetPreferredLanguageSuccess");
        success.addProperty("preferredLanguageForGame", profile.language());
        return data(field, success);
    }

    private static final class Profile {
        final String accountGuid;
        final String name;
        final String playerId;
        final String pin;
        final String defaultLanguage;
        String preferred;

        Profile(String accountGuid, String name, String playerId, String pin, String defaultLanguage) {
            this.accountGuid = accountGuid;
            this.name = name;
            this.playerId = playerId;
            this.pin = pin;
            this.defaultLanguage = defaultLanguage;
        }

        String language() {
            return preferred != null ? preferred : defaultLanguage;
        }
    }

    // ---- Leaderboards (kept apart from the slot and progression operations) ----
    // A leaderboard ranks the players by the aggregated value of one stat (the totals the stats
    // operations keep), highest first; equal values share a rank.

    /** Leaderboard name -> the stat it ranks by; player -> public handle. */
    private final Map<String, String> leaderboards = new LinkedHashMap<>();
    private final Map<String, String> handles = new LinkedHashMap<>();

    /** Defines a leaderboard of the game that ranks the players by their total of [statName]. */
    public synchronized void defineLeaderboard(String name, String statName) {
        leaderboards.put(name, statName);
        occurrences.putIfAbsent(name, new Occurrence(Instant.now(), Map.of()));
    }

    /** Gives a known player a public handle, shown in the leaderboard entries. */
    public synchronized void setHandle(String profileGuid, String fullHandle) {
        handles.put(profileGuid, fullHandle);
    }

    /** The profile's public handle; null when it has none. */
    public synchronized String handleOf(String profileGuid) {
        return handles.get(profileGuid);
    }

    // Each leaderboard is recurring: its current occurrence started when it was defined or when the
    // one before it ended (a test's own call ends one); the occurrence that ended last is kept as
    // the previous one, ranked as it stood when it ended. An occurrence ranks the players who added
    // to the stat during it by what they added. Before any occurrence has ended a leaderboard has
    // no previous occurrence, which is answered as not found.

    /** An occurrence: its start, its end (null while current) and each player's stat total at its start. */
    private static final class Occurrence {
        final Instant start;
        final Map<String, Long> totalsAtStart;
        Instant end;
        java.util.List<Map.Entry<String, Long>> ranking;

        Occurrence(Instant start, Map<String, Long> totalsAtStart) {
            this.start = start;
            this.totalsAtStart = totalsAtStart;
        }
    }

    /** Leaderboard name -> its current occurrence; -> the occurrence that ended last. */
    private final Map<String, Occurrence> occurrences = new LinkedHashMap<>();
    private final Map<String, Occurrence> previousOccurrences = new LinkedHashMap<>();

    /** Ends the leaderboard's current occurrence, which becomes its previous one, and starts the next. */
    public synchronized void endLeaderboardOccurrence(String name) {
        Occurrence ended = occurrences.get(name);
        ended.ranking = ranking(leaderboards.get(name), ended);
        ended.end = Instant.now();
        previousOccurrences.put(name, ended);
        Map<String, Long> totals = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Long>> player : statTotals.entrySet()) {
            Long total = player.getValue().get(leaderboards.get(name));
            if (total != null) totals.put(player.getKey(), total);
        }
        occurrences.put(name, new Occurrence(ended.end, totals));
    }

    /** The players who added to [stat] during the occurrence, by what they added, highest first. */
    private java.util.List<Map.Entry<String, Long>> ranking(String stat, Occurrence occurrence) {
        if (occurrence.ranking != null) {
            return occurrence.ranking;
        }
        java.util.List<Map.Entry<String, Long>> ranking = new java.util.ArrayList<>();
        for (Map.Entry<String, Map<String, Long>> player : statTotals.entrySet()) {
            Long total = player.getValue().get(stat);
            Long atStart = occurrence.totalsAtStart.get(player.getKey());
            if (total != null && !total.equals(atStart)) {
                ranking.add(Map.entry(player.getKey(), total - (atStart == null ? 0 : atStart)));
            }
        }
        ranking.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return ranking;
    }

    private JsonObject leaderboardOperation(String operation, JsonObject variables, String profileGuid) {
        boolean previous = operation.endsWith("PrevOccurrence");
        String root = previous ? "ngpLeaderboard_previousOccurrence" : "ngpLeaderboard";
        String name = string(variables, "leaderboardName");
        String stat = name == null ? null : leaderboards.get(name);
        Occurrence occurrence = stat == null ? null : (previous ? previousOccurrences : occurrences).get(name);
        if (occurrence == null) {
            return data(root, typed("NGPLeaderboard_NotFoundError"));
        }
        java.util.List<Map.Entry<String, Long>> ranking = ranking(stat, occurrence);
        operation = previous ? operation.substring(0, operation.length() - "PrevOccurrence".length()) : operation;
        if (operation.equals("LeaderboardInfo")) {
            // The occurrence's dates; the current one's next start is not known until it ends.
            JsonObject dates = typed("NGPLeaderboard_RecurringState");
            dates.addProperty("startDate", achievementTime(occurrence.start));
            dates.addProperty("nextStartDate", occurrence.end == null ? null : achievementTime(occurrence.end));
            JsonObject leaderboard = typed("NGPLeaderboard");
            leaderboard.addProperty("name", name);
            leaderboard.addProperty("totalPlayerEntries", ranking.size());
            leaderboard.add("recurringState", dates);
            return data(root, leaderboard);
        }
        return leaderboardPage(root, operation, variables, profileGuid, name, ranking);
    }

    private JsonObject leaderboardPage(String root, String operation, JsonObject variables, String profileGuid,
                                       String name, java.util.List<Map.Entry<String, Long>> ranking) {
        if (operation.equals("LeaderboardCurrentPlayerEntry")) {
            // The asking player's own entry; a player without a total has none.
            JsonObject leaderboard = typed("NGPLeaderboard");
            leaderboard.addProperty("name", name);
            leaderboard.add("currentPlayerEntry", typed("NGPLeaderboard_EntryNotFoundError"));
            for (int i = 0; i < ranking.size(); i++) {
                if (ranking.get(i).getKey().equals(profileGuid)) {
                    leaderboard.add("currentPlayerEntry", leaderboardEdge(profileGuid, ranking.get(i).getValue(), i + 1, rankOf(ranking, i)).get("node"));
                }
            }
            return data(root, leaderboard);
        }
        // A page is the positions [from, to) of the ranking; a cursor is an entry's position (1-based).
        int from;
        int to;
        String field;
        if (operation.equals("LeaderboardMoreEntriesForward")) {
            from = string(variables, "after") == null ? 0 : Integer.parseInt(string(variables, "after"));
            to = from + variables.get("first").getAsInt();
            field = "moreEntries";
        } else if (operation.equals("LeaderboardMoreEntriesBackward")) {
            to = string(variables, "before") == null ? ranking.size() : Integer.parseInt(string(variables, "before")) - 1;
            from = to - variables.get("last").getAsInt();
            field = "moreEntries";
        } else if (operation.equals("LeaderboardPlayerCenteredEntries")) {
            // The asking player's position in the middle; a player without a total gets the top.
            int size = variables.get("maxEntries").getAsInt();
            int at = 0;
            for (int i = 0; i < ranking.size(); i++) {
                if (ranking.get(i).getKey().equals(profileGuid)) {
                    at = i;
                }
            }
            from = Math.max(0, Math.min(at - size / 2, ranking.size() - size));
            to = from + size;
            field = "playerCentricEntries";
        } else {
            from = 0;
            to = variables.get("maxEntries").getAsInt();
            field = "topEntries";
        }
        from = Math.max(0, Math.min(from, ranking.size()));
        to = Math.max(from, Math.min(to, ranking.size()));
        JsonArray edges = new JsonArray();
        for (int i = from; i < to; i++) {
            edges.add(leaderboardEdge(ranking.get(i).getKey(), ranking.get(i).getValue(), i + 1, rankOf(ranking, i)));
        }
        JsonObject pageInfo = typed("PageInfo");
        pageInfo.addProperty("hasNextPage", to < ranking.size());
        pageInfo.addProperty("hasPreviousPage", from > 0);
        pageInfo.addProperty("startCursor", to == from ? null : String.valueOf(from + 1));
        pageInfo.addProperty("endCursor", to == from ? null : String.valueOf(to));
        JsonObject entries = typed("NGPLeaderboard_EntriesConnection");
        entries.add("pageInfo", pageInfo);
        entries.add("edges", edges);
        JsonObject leaderboard = typed("NGPLeaderboard");
        leaderboard.addProperty("name", name);
        leaderboard.add(field, entries);
        return data(root, leaderboard);
    }

    /** Equal values share a rank: the rank is one more than the number of higher values. */
    private static int rankOf(java.util.List<Map.Entry<String, Long>> ranking, int i) {
        int rank = 1;
        while (rank - 1 < i && ranking.get(rank - 1).getValue() > ranking.get(i).getValue()) {
            rank++;
        }
        return rank;
    }

    private JsonObject leaderboardEdge(String profileGuid, long value, int position, int rank) {
        JsonObject handle = new JsonObject();
        handle.addProperty("fullHandle", handles.get(profileGuid));
        JsonObject identity = typed("PublicIdentity");
        identity.add("handle", handle);
        JsonObject player = typed("NGPPlayer");
        player.addProperty("id", playerIdOf(profileGuid));
        player.add("publicIdentity", identity);
        JsonObject entry = typed("NGPLeaderboard_Entry");
        entry.addProperty("position", position);
        entry.addProperty("rank", rank);
        entry.addProperty("statValueAsInt", value);
        entry.add("player", player);
        JsonObject edge = new JsonObject();
        edge.add("node", entry);
        return edge;
    }

    /** Achievement times as the SDK reads them: UTC, with milliseconds. */
    private static String achievementTime(Instant time) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(time);
    }

    private static JsonObject achievementJson(String name, String title, String unlockedAt, String markedReadAt) {
        JsonObject definition = typed("NGPAchievement_Definition");
        definition.addProperty("title", title);
        definition.addProperty("lockedDescription", title);
        definition.add("lockedIconUrl", JsonNull.INSTANCE);
        definition.addProperty("unlockedDescription", title);
        definition.add("unlockedIconUrl", JsonNull.INSTANCE);
        definition.addProperty("createdAt", achievementTime(Instant.EPOCH));
        definition.addProperty("lockedSortOrder", 0);
        JsonObject status;
        if (unlockedAt != null) {
            status = typed("NGPAchievement_Unlocked");
            status.addProperty("unlockedAt", unlockedAt);
            if (markedReadAt == null) {
                status.add("markedReadAt", JsonNull.INSTANCE);
            } else {
                status.addProperty("markedReadAt", markedReadAt);
            }
        } else {
            status = typed("NGPAchievement_Locked");
            status.addProperty("isHidden", false);
        }
        JsonObject achievement = typed("NGPAchievement");
        achievement.addProperty("name", name);
        achievement.add("definition", definition);
        achievement.add("status", status);
        return achievement;
    }

    private static JsonObject conflict(Snapshot current) {
        JsonObject conflict = typed("NGPProgress_SlotConflictError");
        conflict.add("currentSnapshot", current.toJson(true));
        return conflict;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject typed(String typename) {
        JsonObject object = new JsonObject();
        object.addProperty("__typename", typename);
        return object;
    }

    // ---- Friendships: invitations sent from one known player to another ----
    // A player invites a known player once; the invited player rejects (removes) it. Friends are
    // the pairs made known with addFriends.
    private final Map<String, java.util.Set<String>> invitationsBySender = new LinkedHashMap<>();
    private final java.util.Set<String> friendships = new java.util.LinkedHashSet<>();

    /** Makes two known players friends. */
    public synchronized void addFriends(String first, String second) {
        friendships.add(first + "|" + second);
        friendships.add(second + "|" + first);
        String now = Instant.now().toString();
        friendsSince.put(first + "|" + second, now);
        friendsSince.put(second + "|" + first, now);
    }

    /** When each friendship was made, by "player|friend". */
    private final Map<String, String> friendsSince = new LinkedHashMap<>();

    /** Whether [first] and [second] are friends. */
    public synchronized boolean areFriends(String first, String second) {
        return friendships.contains(first + "|" + second);
    }

    /**
     * A profile's player id: the id that names a player in requests and answers (NGPPlayer.id); a
     * player known without a profile (addPlayer) is named by its key. The request's header names
     * the profile, which keys the state kept here.
     */
    private String playerIdOf(String profileGuid) {
        Profile profile = profiles.get(profileGuid);
        return profile == null || profile.playerId == null ? profileGuid : profile.playerId;
    }

    /** The profile of the player [playerId] names (the id itself for a player known without one). */
    private String profileOf(String playerId) {
        for (Map.Entry<String, Profile> entry : profiles.entrySet()) {
            if (entry.getValue().playerId != null && entry.getValue().playerId.equals(playerId)) return entry.getKey();
        }
        return playerId;
    }

    /** The asking player's friends, each with its handle, when the friendship was made and read. */
    private JsonObject friends(String profileGuid) {
        JsonArray list = new JsonArray();
        for (String pair : friendships) {
            if (!pair.startsWith(profileGuid + "|")) {
                continue;
            }
            String friend = pair.substring(profileGuid.length() + 1);
            JsonObject player = listedPlayer(friend);
            JsonObject friendship = new JsonObject();
            friendship.addProperty("createdAt", friendsSince.get(pair));
            friendship.addProperty("readAt", readAt.get(pair));
            friendship.add("player", player);
            list.add(friendship);
        }
        JsonObject current = typed("NGPCurrentPlayer");
        current.addProperty("id", playerIdOf(profileGuid));
        current.add("friendships", list);
        return data("ngpCurrentPlayer", current);
    }

    /** Player -> when the player came online; a player not in it is offline. */
    private final Map<String, String> onlineSince = new LinkedHashMap<>();

    /** Marks a known player online (from now) or offline. */
    public synchronized void setOnline(String player, boolean online) {
        if (online) {
            onlineSince.put(player, Instant.now().toString());
        } else {
            onlineSince.remove(player);
        }
    }

    /** Player -> the game it plays: the current game when its access was granted, or as a test sets it. */
    private final Map<String, Integer> playing = new LinkedHashMap<>();

    /** Player -> the game it played before: granted access again while playing it, or as a test sets it. */
    private final Map<String, Integer> played = new LinkedHashMap<>();

    /** Makes a known player play [gameId] (null: none), as its access to that game would, and have played it. */
    public synchronized void setPlaying(String player, Integer gameId) {
        playing.put(player, gameId);
        played.put(player, gameId);
    }

    /** The game an online player plays; null when offline or playing none. */
    private Integer gamePlayed(String player) {
        return onlineSince.containsKey(player) ? playing.get(player) : null;
    }

    private JsonElement gameTitle(Integer game) {
        return games.containsKey(game) ? games.get(game).get("title") : JsonNull.INSTANCE;
    }

    /**
     * Each named player's presence, with the game an online player plays and whether the asker plays
     * it too; a player the server does not know gives the not-found error.
     */
    private JsonObject playersPresence(JsonArray ids, String asker) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            String player = profileOf(id.getAsString());
            if (!players.containsKey(player)) {
                JsonObject text = new JsonObject();
                text.addProperty("value", "No player " + player);
                JsonObject notFound = typed("NGPPlayerNotFoundError");
                notFound.addProperty("playerId", player);
                notFound.add("localizedDescription", text);
                list.add(notFound);
                continue;
            }
            JsonObject presence = new JsonObject();
            presence.addProperty("status", onlineSince.containsKey(player) ? "ONLINE" : "OFFLINE");
            presence.addProperty("activeAt", onlineSince.get(player));
            Integer game = gamePlayed(player);
            JsonObject app = new JsonObject();
            app.addProperty("type", "GAME");
            app.add("title", gameTitle(game));
            presence.add("app", game == null ? JsonNull.INSTANCE : app);
            presence.add("isPlayingSameGame", game == null ? JsonNull.INSTANCE : new JsonPrimitive(game.equals(playing.get(asker))));
            JsonObject found = typed("NGPPlayer");
            found.addProperty("id", playerIdOf(player));
            found.add("presence", presence);
            list.add(found);
        }
        return data("ngpPlayers", list);
    }

    /**
     * A handle is unavailable while another kept profile holds it. The refusal's alert (nullable)
     * is left out: the SDK reads alertFields through a hidden field name that it cannot decode here.
     */
    // A profile takes a handle no other kept profile holds.
    private JsonObject setHandleOperation(String handle, String profileGuid) {
        if (profileGuid == null || !profiles.containsKey(profileGuid)) {
            return error("Unknown profile: " + profileGuid, "PERMISSION_DENIED");
        }
        JsonObject available = handleAvailability(handle, profileGuid).getAsJsonObject("data")
                .getAsJsonObject("upiHandleAvailability");
        if (!"UPIHandleAvailable".equals(available.get("__typename").getAsString())) {
            return data("upiSetHandle", available);
        }
        handles.put(profileGuid, handle);
        JsonObject fullHandle = typed("UPIHandle");
        fullHandle.addProperty("fullHandle", handle);
        JsonObject success = typed("UPISetHandleSuccess");
        success.add("handle", fullHandle);
        return data("upiSetHandle", success);
    }

    private JsonObject handleAvailability(String handle, String profileGuid) {
        for (Map.Entry<String, String> entry : handles.entrySet()) {
            if (entry.getValue().equals(handle) && !entry.getKey().equals(profileGuid)) {
                JsonObject unavailable = typed("UPIHandleUnavailableError");
                unavailable.add("alert", JsonNull.INSTANCE);
                return data("upiHandleAvailability", unavailable);
            }
        }
        JsonObject description = typed("LocalizedString");
        description.addProperty("value", handle + " is available");
        JsonObject available = typed("UPIHandleAvailable");
        available.add("localizedDescription", description);
        return data("upiHandleAvailability", available);
    }

    /** Each asked player by id, as the asking player sees it (see playerByHandle). */
    private JsonObject playersById(JsonArray ids, String profileGuid) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject input = new JsonObject();
            input.addProperty("id", id.getAsString());
            list.add(playerByHandle(input, profileGuid).getAsJsonObject("data").get("ngpPlayer"));
        }
        return data("ngpPlayers", list);
    }

    /** Suggestions served per profile, and when each profile may ask again. */
    private final Map<String, Integer> suggestionsServed = new HashMap<>();
    private final Map<String, Long> nextSuggestionAt = new HashMap<>();
    private static final int SUGGESTION_POOL = 10;
    private static final int SUGGESTION_PAUSE_MILLIS = 1000;

    /**
     * A free handle made from the profile's name and a number. A player's own request within the
     * pause after the last one is throttled; a prefetch is not. After the pool's worth of
     * suggestions the profile gets no more.
     */
    private JsonObject suggestHandle(boolean prefetch, String profileGuid) {
        long now = System.currentTimeMillis();
        if (!prefetch && now < nextSuggestionAt.getOrDefault(profileGuid, 0L)) {
            JsonObject throttled = typed("NGPPlayer_SuggestHandleThottledError");
            throttled.addProperty("message", "Wait before asking again");
            return data("ngpPlayer_suggestHandle", throttled);
        }
        int served = suggestionsServed.getOrDefault(profileGuid, 0);
        if (served >= SUGGESTION_POOL) {
            JsonObject exhausted = typed("NGPPlayer_HandleSuggestionsPoolExhaustedError");
            exhausted.addProperty("message", "No more suggestions");
            return data("ngpPlayer_suggestHandle", exhausted);
        }
        String base = profiles.get(profileGuid).name == null ? "" : profiles.get(profileGuid).name.replaceAll("[^\\p{IsLatin}0-9]", "");
        if (base.length() < 3) {
            base = "Player";
        }
        base = base.substring(0, Math.min(base.length(), 12));
        String handle;
        int number = served + 1;
        do {
            handle = base + number++;
        } while (handles.containsValue(handle));
        suggestionsServed.put(profileGuid, served + 1);
        nextSuggestionAt.put(profileGuid, now + SUGGESTION_PAUSE_MILLIS);
        JsonObject suggested = typed("NGPPlayer_SuggestedHandle");
        suggested.addProperty("handle", handle);
        suggested.addProperty("nextAvailableAfterMillis", SUGGESTION_PAUSE_MILLIS);
        return data("ngpPlayer_suggestHandle", suggested);
    }

    /**
     * The player with the given handle (or id) as the asking player sees it: presence, friendship
     * or invitation between them, and whether the asker blocks that player.
     */
    private JsonObject playerByHandle(JsonObject input, String profileGuid) {
        String handle = string(input, "handle");
        String player = string(input, "id") == null ? null : profileOf(string(input, "id"));
        for (Map.Entry<String, String> entry : handles.entrySet()) {
            if (handle != null && handle.equals(entry.getValue())) {
                player = entry.getKey();
            }
        }
        if (player == null || !players.containsKey(player)) {
            JsonObject text = new JsonObject();
            text.addProperty("value", "No player " + (handle != null ? handle : player));
            JsonObject notFound = typed("NGPPlayerNotFoundError");
            notFound.addProperty("playerId", handle != null ? handle : player);
            notFound.add("localizedDescription", text);
            return data("ngpPlayer", notFound);
        }
        JsonObject found = listedPlayer(player);
        JsonObject friendship = new JsonObject();
        friendship.addProperty("status", friendships.contains(profileGuid + "|" + player) ? "FRIENDS"
                : invitationsBySender.getOrDefault(profileGuid, java.util.Set.of()).contains(player) ? "SENT_FRIEND_INVITE"
                : invitationsBySender.getOrDefault(player, java.util.Set.of()).contains(profileGuid) ? "RECEIVED_FRIEND_INVITE"
                : "NONE");
        found.add("friendship", friendship);
        found.add("socialEvidence", new JsonArray());
        JsonObject block = new JsonObject();
        block.addProperty("status", blocks.contains(profileGuid + "|" + player) ? "BLOCKED" : "NONE");
        block.add("createdAt", JsonNull.INSTANCE);
        found.add("block", block);
        return data("ngpPlayer", found);
    }

    /** Ends a friendship on both sides; a player who is not a friend gives the not-found error. */
    private JsonObject removeFriend(String friend, String profileGuid) {
        JsonObject result = new JsonObject();
        if (friendships.remove(profileGuid + "|" + friend)) {
            friendships.remove(friend + "|" + profileGuid);
            outcome(result, "NGPFriendship_RemoveFriendSuccess", "playerId", playerIdOf(friend));
        } else {
            outcome(result, "NGPFriendship_FriendshipNotFoundError", "description", "Not friends with " + friend);
        }
        return data("ngpFriendship_removeFriend", result);
    }

    /** [sender] has invited [receiver], who has not answered yet. */
    public synchronized void addInvitation(String sender, String receiver) {
        invitationsBySender.computeIfAbsent(sender, k -> new java.util.LinkedHashSet<>()).add(receiver);
        invitedAt.put(sender + "|" + receiver, Instant.now().toString());
    }

    /** When each invitation was sent, by "sender|receiver". */
    private final Map<String, String> invitedAt = new LinkedHashMap<>();

    /** The invitations the asking player sent that have not been answered, each with its receiver. */
    private JsonObject invitationsSent(String profileGuid) {
        JsonArray list = new JsonArray();
        for (String receiver : invitationsBySender.getOrDefault(profileGuid, java.util.Set.of())) {
            JsonObject invitation = new JsonObject();
            invitation.addProperty("createdAt", invitedAt.get(profileGuid + "|" + receiver));
            invitation.add("receiver", listedPlayer(receiver));
            list.add(invitation);
        }
        JsonObject current = typed("NGPCurrentPlayer");
        current.addProperty("id", playerIdOf(profileGuid));
        current.add("friendshipSentInvitations", list);
        return data("ngpCurrentPlayer", current);
    }

    // ---- Friend recommendations: the players recommended to each player, with the reason given ----
    private final Map<String, Map<String, String>> recommendations = new LinkedHashMap<>();

    /** Recommends [recommended] to [player] as a friend, for [reason] (e.g. SAME_ACCOUNT). */
    public synchronized void addRecommendation(String player, String recommended, String reason) {
        recommendations.computeIfAbsent(player, k -> new LinkedHashMap<>()).put(recommended, reason);
    }

    private JsonObject invitationsReceived(String profileGuid) {
        JsonArray list = new JsonArray();
        invitationsBySender.forEach((sender, receivers) -> {
            if (receivers.contains(profileGuid)) {
                JsonObject invitation = new JsonObject();
                invitation.add("createdAt", JsonNull.INSTANCE);
                invitation.addProperty("readAt", readAt.get(profileGuid + "|" + sender));
                invitation.add("sender", socialPlayer(sender, profileGuid));
                list.add(invitation);
            }
        });
        JsonObject current = typed("NGPCurrentPlayer");
        current.addProperty("id", playerIdOf(profileGuid));
        current.add("friendshipReceivedInvitations", list);
        return data("ngpCurrentPlayer", current);
    }

    private JsonObject recommendedFriends(String profileGuid) {
        JsonArray list = new JsonArray();
        recommendations.getOrDefault(profileGuid, Map.of()).forEach((player, reason) -> {
            JsonObject recommendation = new JsonObject();
            recommendation.addProperty("recommendationReason", reason);
            recommendation.add("player", socialPlayer(player, profileGuid));
            list.add(recommendation);
        });
        JsonObject current = typed("NGPCurrentPlayer");
        current.addProperty("id", playerIdOf(profileGuid));
        current.add("friendshipRecommendations", list);
        return data("ngpCurrentPlayer", current);
    }

    /** A player with its handle, no icon, and its presence (online since when, or offline). */
    private JsonObject listedPlayer(String player) {
        JsonObject handle = new JsonObject();
        handle.addProperty("fullHandle", handles.get(player));
        JsonObject identity = new JsonObject();
        identity.add("handle", handle);
        JsonObject found = typed("NGPPlayer");
        found.addProperty("id", playerIdOf(player));
        found.add("publicIdentity", identity);
        found.add("profileIcon", JsonNull.INSTANCE);
        JsonObject presence = new JsonObject();
        presence.addProperty("status", onlineSince.containsKey(player) ? "ONLINE" : "OFFLINE");
        Integer played = gamePlayed(player);
        JsonObject game = new JsonObject();
        game.addProperty("gameId", played);
        game.add("title", gameTitle(played));
        JsonObject app = new JsonObject();
        app.add("game", game);
        presence.add("app", played == null ? JsonNull.INSTANCE : app);
        presence.addProperty("activeAt", onlineSince.get(player));
        found.add("presence", presence);
        return found;
    }

    /** A player as [asker] sees it in a social list: handle, presence, evidence and block. */
    private JsonObject socialPlayer(String player, String asker) {
        JsonObject found = listedPlayer(player);
        found.add("socialEvidence", new JsonArray());
        JsonObject block = new JsonObject();
        block.addProperty("status", blocks.contains(asker + "|" + player) ? "BLOCKED" : "NONE");
        block.add("createdAt", JsonNull.INSTANCE);
        found.add("block", block);
        return found;
    }

    /** The players that [sender] has invited and who have not answered. */
    public synchronized java.util.Set<String> invitationsSentBy(String sender) {
        return new java.util.LinkedHashSet<>(invitationsBySender.getOrDefault(sender, java.util.Set.of()));
    }

    private JsonObject friendshipOperation(String operation, JsonObject input, String profileGuid) {
        JsonObject result = new JsonObject();
        switch (operation) {
            case "NgpFriendshipSendInvitation": {
                String receiver = profileOf(input.get("receiverId").getAsString());
                java.util.Set<String> sent = invitationsBySender.computeIfAbsent(profileGuid, k -> new java.util.LinkedHashSet<>());
                if (!players.containsKey(receiver) || receiver.equals(profileGuid)) {
                    outcome(result, "NGPFriendship_SendInvitationError", "description", "Cannot invite " + receiver);
                } else if (friendships.contains(profileGuid + "|" + receiver)) {
                    outcome(result, "NGPFriendship_FriendshipAlreadyExistsError", "description", "Already friends");
                } else if (!sent.add(receiver)) {
                    outcome(result, "NGPFriendship_DuplicateInvitationError", "description", "Already invited");
                } else {
                    invitedAt.put(profileGuid + "|" + receiver, Instant.now().toString());
                    outcome(result, "NGPFriendship_SendInvitationSuccess", "receiverId", playerIdOf(receiver));
                }
                return data("ngpFriendship_sendInvitation", result);
            }
            case "NgpFriendshipAcceptInvitation": {
                String sender = profileOf(input.get("senderId").getAsString());
                java.util.Set<String> sent = invitationsBySender.get(sender);
                if (sent != null && sent.remove(profileGuid)) {
                    friendships.add(profileGuid + "|" + sender);
                    friendships.add(sender + "|" + profileGuid);
                    outcome(result, "NGPFriendship_AcceptInvitationSuccess", "senderId", playerIdOf(sender));
                } else {
                    outcome(result, "NGPFriendship_InvitationNotFoundError", "description", "No invitation from " + sender);
                }
                return data("ngpFriendship_acceptInvitation", result);
            }
            default: {
                String sender = profileOf(input.get("senderId").getAsString());
                java.util.Set<String> sent = invitationsBySender.get(sender);
                if (sent != null && sent.remove(profileGuid)) {
                    outcome(result, "NGPFriendship_RejectInvitationSuccess", "senderId", playerIdOf(sender));
                } else {
                    outcome(result, "NGPFriendship_InvitationNotFoundError", "description", "No invitation from " + sender);
                }
                return data("ngpFriendship_rejectInvitation", result);
            }
        }
    }

    // A player acknowledges the invitations received from, or the friendships made with, the players
    // named; each is marked read at the time the request gives. A name with no such invitation or
    // friendship fails the whole request.
    private final Map<String, String> readAt = new LinkedHashMap<>();

    /** When [reader] acknowledged its invitation from, or friendship with, [other]; null if never. */
    public synchronized String acknowledgedAt(String reader, String other) {
        return readAt.get(reader + "|" + other);
    }

    private JsonObject acknowledgeOperation(String operation, JsonArray input, String profileGuid) {
        boolean invitations = operation.equals("acknowledgeInvitation");
        JsonObject result = new JsonObject();
        JsonArray notifications = new JsonArray();
        for (JsonElement element : input) {
            String other = profileOf(element.getAsJsonObject().get("playerId").getAsString());
            boolean known = invitations
                    ? invitationsBySender.getOrDefault(other, java.util.Set.of()).contains(profileGuid)
                    : friendships.contains(profileGuid + "|" + other);
            if (!known) {
                outcome(result, "NGPSocial_AcknowledgeNotificationError", "developerMessage", "Nothing to acknowledge from " + other);
                return data(invitations ? "ngpSocial_acknowledgeInvitation" : "ngpSocial_acknowledgeFriend", result);
            }
            JsonElement given = element.getAsJsonObject().get("readAt");
            String at = given == null || given.isJsonNull() ? Instant.now().toString() : given.getAsString();
            readAt.put(profileGuid + "|" + other, at);
            JsonObject notification = new JsonObject();
            notification.addProperty("readAt", at);
            notifications.add(notification);
        }
        result.addProperty("__typename", "NGPSocial_AcknowledgeNotificationSuccess");
        result.add("notifications", notifications);
        JsonObject player = new JsonObject();
        player.addProperty("id", playerIdOf(profileGuid));
        result.add("ngpCurrentPlayer", player);
        return data(invitations ? "ngpSocial_acknowledgeInvitation" : "ngpSocial_acknowledgeFriend", result);
    }

    private static void outcome(JsonObject result, String typename, String field, String value) {
        result.addProperty("__typename", typename);
        result.addProperty(field, value);
    }

    // ---- Blocks: the players each player has blocked ----
    private final java.util.Set<String> blocks = new java.util.HashSet<>();

    /** Makes [blocker] block [blocked]. */
    public synchronized void addBlock(String blocker, String blocked) {
        blocks.add(blocker + "|" + blocked);
    }

    /** When each block was made, by "blocker|blocked". */
    private final Map<String, String> blockedSince = new LinkedHashMap<>();

    /** The players the asking player blocks, each with its handle and when the block was made. */
    private JsonObject blockList(String profileGuid) {
        JsonArray list = new JsonArray();
        for (String pair : blocks) {
            if (!pair.startsWith(profileGuid + "|")) {
                continue;
            }
            String blocked = pair.substring(profileGuid.length() + 1);
            JsonObject handle = new JsonObject();
            handle.addProperty("fullHandle", handles.get(blocked));
            JsonObject identity = new JsonObject();
            identity.add("handle", handle);
            JsonObject player = typed("NGPPlayer");
            player.addProperty("id", playerIdOf(blocked));
            player.add("publicIdentity", identity);
            player.add("profileIcon", JsonNull.INSTANCE);
            JsonObject block = new JsonObject();
            block.addProperty("createdAt", blockedSince.computeIfAbsent(pair, k -> Instant.now().toString()));
            block.add("player", player);
            list.add(block);
        }
        JsonObject current = typed("NGPCurrentPlayer");
        current.addProperty("id", playerIdOf(profileGuid));
        current.add("blocks", list);
        return data("ngpCurrentPlayer", current);
    }

    /** Whether [blocker] blocks [blocked]. */
    public synchronized boolean blocks(String blocker, String blocked) {
        return blocks.contains(blocker + "|" + blocked);
    }

    private JsonObject blockPlayer(String blocked, String profileGuid) {
        JsonObject result = new JsonObject();
        if (blocked.equals(profileGuid)) {
            outcome(result, "NGPPlayerPrivacy_SelfPlayerBlockError", "description", "Cannot block oneself");
        } else if (!players.containsKey(blocked)) {
            outcome(result, "NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError", "description", "No player " + blocked);
        } else if (!blocks.add(profileGuid + "|" + blocked)) {
            outcome(result, "NGPPlayerPrivacy_DuplicatePlayerBlockError", "description", "Already blocked " + blocked);
        } else {
            outcome(result, "NGPPlayerPrivacy_AddPlayerBlockSuccess", "blockedId", playerIdOf(blocked));
        }
        return data("ngpPlayerPrivacy_addPlayerBlock", result);
    }

    private JsonObject removeBlock(String blocked, String profileGuid) {
        JsonObject result = new JsonObject();
        if (blocks.remove(profileGuid + "|" + blocked)) {
            outcome(result, "NGPPlayerPrivacy_RemovePlayerBlockSuccess", "unblockedId", playerIdOf(blocked));
        } else {
            outcome(result, "NGPPlayerPrivacy_PlayerBlockNotFoundError", "description", "No block of " + blocked);
        }
        return data("ngpPlayerPrivacy_removePlayerBlock", result);
    }

    // ---- Privacy settings: each player's settings, by id, with the scope they are shared in ----
    private final Map<String, Map<String, String>> privacySettings = new LinkedHashMap<>();

    /** Gives a known player the privacy setting [setting], shared in [scope] (YOU or FRIENDS). */
    public synchronized void addPrivacySetting(String profileGuid, String setting, String scope) {
        privacySettings.computeIfAbsent(profileGuid, k -> new LinkedHashMap<>()).put(setting, scope);
    }

    /** The scope of a player's privacy setting, or null for a setting the player does not have. */
    public synchronized String privacyScope(String profileGuid, String setting) {
        return privacySettings.getOrDefault(profileGuid, Map.of()).get(setting);
    }

    private JsonObject privacySettings(String profileGuid) {
        JsonArray settings = new JsonArray();
        privacySettings.getOrDefault(profileGuid, Map.of()).forEach((id, scope) -> {
            JsonObject setting = new JsonObject();
            setting.addProperty("id", id);
            setting.addProperty("scope", scope);
            settings.add(setting);
        });
        JsonObject privacy = new JsonObject();
        privacy.add("settings", settings);
        JsonObject player = new JsonObject();
        player.add("privacySettings", privacy);
        return data("ngpCurrentPlayer", player);
    }

    // ---- Player reports: each report a player made, as its moderation request came in ----
    private final List<JsonObject> reports = new ArrayList<>();

    /** The reports [profileGuid] made (the moderation request's fields), in the order made. */
    public synchronized List<JsonObject> reportsBy(String profileGuid) {
        List<JsonObject> made = new ArrayList<>();
        for (JsonObject report : reports) {
            if (report.get("reporter").getAsString().equals(profileGuid)) made.add(report);
        }
        return made;
    }

    // A report of a known player is taken; one of a player nobody knows is not.
    private JsonObject reportPlayer(JsonObject input, String profileGuid) {
        String reported = input.has("playerUCID") ? input.get("playerUCID").getAsString() : null;
        boolean taken = reported != null && players.containsKey(reported);
        if (taken) {
            JsonObject report = input.deepCopy();
            report.addProperty("reporter", profileGuid);
            reports.add(report);
        }
        JsonObject result = new JsonObject();
        result.addProperty("__typename", "GameModerationResponse");
        result.addProperty("isSuccess", taken);
        return data("reportPlayer", result);
    }

    /** The properties each player's profile was given (UpdateProfileProperties), by player. */
    private final Map<String, JsonObject> profileProperties = new HashMap<>();

    /** A kept player's profile takes the properties sent; the update of an unknown one does not go through. */
    private JsonObject updateProfileProperties(JsonObject input, String profileGuid) {
        String id = input.has("id") && !input.get("id").isJsonNull() ? input.get("id").getAsString() : profileGuid;
        boolean taken = players.containsKey(id);
        if (taken) {
            JsonObject properties = profileProperties.computeIfAbsent(id, key -> new JsonObject());
            for (Map.Entry<String, JsonElement> property : input.entrySet()) {
                properties.add(property.getKey(), property.getValue());
            }
        }
        JsonObject status = new JsonObject();
        status.addProperty("success", taken);
        JsonObject result = new JsonObject();
        result.add("status", status);
        return data("result", result);
    }

    /** The properties [playerId]'s profile was last given, or null. */
    public synchronized JsonObject profileProperties(String playerId) {
        JsonObject properties = profileProperties.get(playerId);
        return properties == null ? null : properties.deepCopy();
    }

    private JsonObject privacySettingUpdate(JsonObject input, String profileGuid) {
        String setting = input.get("setting").getAsString();
        Map<String, String> settings = privacySettings.getOrDefault(profileGuid, new LinkedHashMap<>());
        JsonObject result = new JsonObject();
        if (!settings.containsKey(setting)) {
            outcome(result, "NGPPlayerPrivacy_UpdatePrivacySettingError", "description", "Unknown setting " + setting);
        } else {
            settings.put(setting, input.get("scope").getAsString());
            outcome(result, "NGPPlayerPrivacy_UpdatePrivacySettingSuccess", "setting", setting);
        }
        return data("ngpPlayerPrivacy_updatePrivacySetting", result);
    }

    // ---- Push websocket: access tokens for the player whose MSL passport asks ----
    private final Map<String, String> websocketTokens = new LinkedHashMap<>();

    /** The player a websocket access token was issued to, or null for a token never issued. */
    public synchronized String playerOfToken(String token) {
        return websocketTokens.get(token);
    }

    private JsonObject websocketToken(String passport, String profileGuid) {
        JsonObject result = new JsonObject();
        // Any non-empty string is taken as the master token without being decoded or checked,
        // whereas an MSL master token is signed by its issuer and verified there.
        if (passport.isEmpty()) {
            outcome(result, "NGPCreateGamingWebSocketAccessTokenFailure", "reason", "PASSPORT_INVALID");
        } else {
            String token = "gwat-" + (websocketTokens.size() + 1) + "-" + profileGuid;
            websocketTokens.put(token, profileGuid);
            outcome(result, "NGPCreateGamingWebSocketAccessTokenSuccess", "gamingWebSocketAccessToken", token);
            result.addProperty("nonceB64", java.util.Base64.getEncoder().encodeToString(passport.getBytes(StandardCharsets.UTF_8)));
        }
        return data("ngpCreateGamingWebSocketAccessToken", result);
    }

    private String gameTrialStatus;

    /**
     * Reports the game's trial status (NONE, ACTIVE or ENDED) with the current platform game; none
     * is reported until this is called (a test's own call: the server starts no trial by itself).
     */
    public synchronized void setGameTrialStatus(String status) {
        gameTrialStatus = status;
    }

    /**
     * The game being played, as the held game gives it; no game while none is set. The asking
     * profile has played it before once its access to it was granted again (or a test sets it
     * playing it): the first grant, which a sign-in's check makes, is the first play.
     */
    private synchronized JsonObject currentPlatformGame(String profileGuid) {
        JsonObject platformGame = new JsonObject();
        platformGame.add("ngpReleaseStatus", JsonNull.INSTANCE);
        platformGame.add("ngpGameSunset", JsonNull.INSTANCE);
        JsonObject signupConfig = new JsonObject();
        signupConfig.addProperty("gameTrialStatus", gameTrialStatus);
        platformGame.add("ngpSignupConfig", gameTrialStatus == null ? JsonNull.INSTANCE : signupConfig);
        JsonObject held = currentGame == null ? null : games.get(currentGame);
        if (held == null) {
            platformGame.add("game", JsonNull.INSTANCE);
        } else {
            JsonObject game = new JsonObject();
            game.addProperty("gameId", currentGame);
            game.add("title", held.get("title"));
            game.add("artwork", JsonNull.INSTANCE);
            game.addProperty("hasBeenPlayed", currentGame.equals(played.get(profileGuid)));
            platformGame.add("game", game);
        }
        return data("ngpCurrentPlatformGame", platformGame);
    }

    /** The game's help page on this server, for the game and app version the menu asks with. */
    private JsonObject helpUrl(JsonObject input) {
        JsonObject help = new JsonObject();
        String appVersion = input.has("appVersion") ? input.get("appVersion").getAsString() : "";
        help.addProperty("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/help?gameId="
                + input.get("gameId").getAsInt() + "&appVersion=" + appVersion);
        return data("ngpHelpUrl", help);
    }

    private static JsonObject data(String field, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(field, value);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(String message, String errorType) {
        JsonObject extensions = new JsonObject();
        extensions.addProperty("errorType", errorType);
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.add("extensions", extensions);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject answer = new JsonObject();
        answer.add("errors", errors);
        answer.add("data", JsonNull.INSTANCE);
        return answer;
    }

    private static JsonObject defaultSdkConfig() {
        JsonObject webView = new JsonObject();
        webView.addProperty("backgroundSetupTimeout", 10000);
        webView.addProperty("openViewSetupTimeout", 10000);
        webView.addProperty("openViewTimeout", 30000);
        JsonObject android = new JsonObject();
        android.addProperty("isDeviceIdTokenDisabled", false);
        android.addProperty("isSharedLogoutDisabled", true);
        android.addProperty("isSsoDisabled", true);
        android.add("ssoRevokedAppPackages", new JsonArray());
        android.addProperty("oauthWebviewPackageSupported", false);
        android.add("webViewConfig", webView);
        android.addProperty("signupAccountRefreshRate", 0);
        android.add("signupCopyAction", JsonNull.INSTANCE);
        JsonObject qoe = new JsonObject();
        for (String name : new String[] {"navigationLevelTrackingSamplePercentage", "cpuTrackingSamplePercentage",
                "batteryTrackingSamplePercentage", "memoryTrackingSamplePercentage",
                "fpsPerfTrackingSamplePercentage", "networkPerfTrackingSamplePercentage"}) {
            qoe.addProperty(name, 0);
        }
        JsonObject entitlements = new JsonObject();
        entitlements.add("entitlements", new JsonArray());
        JsonObject social = new JsonObject();
        for (String name : new String[] {"blocking", "friends", "reporting", "settings"}) {
            JsonObject flag = new JsonObject();
            flag.addProperty("enabled", false);
            social.add(name, flag);
        }
        JsonObject config = new JsonObject();
        config.add("androidSdkConfig", android);
        config.add("appQoeConfig", qoe);
        config.add("ngpHomeExperience", JsonNull.INSTANCE);
        config.add("ngpPostLoginNavigation", JsonNull.INSTANCE);
        config.addProperty("isRemoteDebugLoggerEnabled", false);
        config.addProperty("isPlayerAttributionEnabled", false);
        config.addProperty("isLegacyGamerProfileIdSupported", false);
        config.addProperty("isLegacyGamerAccessTokenSupported", false);
        config.add("ngpFeatureEntitlements", entitlements);
        config.add("ngpSocialExperience", JsonNull.INSTANCE);
        config.add("ngpSocialFeatureFlags", social);
        config.add("ngpPlayerGateConfig", JsonNull.INSTANCE);
        config.add("guestTransferExperience", JsonNull.INSTANCE);
        return config;
    }

    private static final class Snapshot {
        final String id;
        final String createTimestamp;
        final String base64Data;

        Snapshot(String id, String createTimestamp, String base64Data) {
            this.id = id;
            this.createTimestamp = createTimestamp;
            this.base64Data = base64Data;
        }

        JsonObject toJson(boolean withData) {
            JsonObject snapshot = typed("NGPProgress_Snapshot");
            snapshot.addProperty("id", id);
            snapshot.addProperty("createTimestamp", createTimestamp);
            if (withData) {
                JsonObject download = new JsonObject();
                download.addProperty("base64Data", base64Data);
                snapshot.add("directDownload", download);
            }
            return snapshot;
        }
    }
}
