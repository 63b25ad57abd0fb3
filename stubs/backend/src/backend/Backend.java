/*
 * Stand-in backend (stubs/backend): a small working replacement of the app's server, an HTTP server
 * on this machine. It answers the endpoints the app calls with the project's own protobuf messages
 * (JSON for the OAuth token, HTML for the intro and FAQ pages in pages/), from catalog.txt and its own state. Sign-in is a plain stand-in: it
 * prints the PIN it issues and accepts only that one. Billing answers unpaid unless a test's own call
 * sets paid (setBillingPaid).
 */
package backend;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class Backend {
    /** ServiceState numbers of the profile. */
    static final List<String> STATES = List.of("NEW", "AWAITING_ACTIVATION", "ACTIVE", "AWAITING_DEACTIVATION",
            "DEACTIVATED", "SUSPENDED", "CONTRACT_SUSPENDED");
    static final int OUT_OF_CREDIT = 1, GREETING_NAME_EXISTS = 3, INVALID_MSISDN = 10;
    /** DurationUnit numbers of a package. */
    static final List<String> UNITS = List.of("UNKNOWN_UNIT", "MINUTE", "DAY", "MONTH", "YEAR");

    static Backend running;

    final HttpServer server;
    final String base;
    final Map<String, String[]> shops = new LinkedHashMap<>();
    final Map<String, String[]> tones = new LinkedHashMap<>();
    final Map<String, String[]> promotions = new HashMap<>();
    /** The subscription package; catalog line "subscription|id|name|price|duration unit|duration value". */
    String[] subscription;
    /** Each recording's uploaded audio, by its tone id. */
    final Map<String, byte[]> recordings = new HashMap<>();
    final Map<String, Profile> profiles = new HashMap<>();
    final Map<String, String> pins = new HashMap<>();
    final Map<String, String> accessTokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    /** Entries of the client configuration besides the image server; catalog lines "config|key|value". */
    final Map<String, String> clientConfig = new LinkedHashMap<>();
    /** The parameters of each install event logged so far. */
    public final List<Map<String, String>> installEvents = new ArrayList<>();
    boolean billingPaid;
    int requests;

    /** One subscriber's settings: what the profile call returns and the settings calls change. */
    static final class Profile {
        int status;
        boolean hibernated, capa;
        long since;                                                     // start of the subscription
        String msisdn, defaultTone;
        final List<String> library = new ArrayList<>();
        final Map<String, String[]> callers = new LinkedHashMap<>();     // msisdn -> name, tone
        final Map<String, Map<String, String>> groups = new LinkedHashMap<>(); // name -> msisdn -> name
        final Map<String, String> groupTones = new HashMap<>();
        final Map<String, String> igts = new HashMap<>();                // "type/id" -> personal message (igtId)
        final List<String> packages = new ArrayList<>();                // booked content package ids
        final Map<String, Long> expiry = new HashMap<>();               // library tone id -> end of use
    }

    static java.nio.channels.FileLock portLock;

    /** Starts the backend once per process on the port and path of the app's base URL. */
    public static synchronized Backend start(String baseUrl) throws IOException {
        if (running == null) running = new Backend(baseUrl);
        return running;
    }

    /** Starts it where the app's setting entry_url_default points (src/main/res/values/strings_network.xml). */
    public static Backend startForApp() throws IOException {
        String res = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings_network.xml")), StandardCharsets.UTF_8);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"entry_url_default\">([^<]+)<").matcher(res);
        if (!m.find()) throw new IllegalStateException("no entry_url_default");
        return start(m.group(1));
    }

    Backend(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        base = uri.getPath();
        for (String line : Files.readAllLines(Paths.get("stubs/backend/catalog.txt"))) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|");
            if (f[0].equals("shop")) shops.put(f[1], f);
            else if (f[0].equals("tone")) tones.put(f[1], f);
            else if (f[0].equals("promotion")) promotions.put(f[1], f);
            else if (f[0].equals("config")) clientConfig.put(f[1], f[2]);
            else if (f[0].equals("subscription")) subscription = f;
            else if (f[0].equals("subscriber")) {
                Profile p = profile(f[1]);
                p.status = STATES.indexOf(f[2]);
                p.since = System.currentTimeMillis();
                p.defaultTone = f[3];
                p.library.add(f[3]);
            }
        }
        // one backend a port on this machine: a test run started meanwhile elsewhere waits until this JVM ends
        if (portLock == null) portLock = java.nio.channels.FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "backend-" + uri.getPort() + ".lock"),
                java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE).lock();
        HttpServer bound = null;
        for (int i = 0; bound == null; i++) {
            try {
                bound = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            } catch (java.net.BindException e) {
                if (i == 600) throw e;
                try { Thread.sleep(1000); } catch (InterruptedException stop) { throw e; }
            }
        }
        server = bound;
        server.createContext("/", this::handle);
        server.start();
        System.out.println("Backend stand-in on " + baseUrl);
    }

    public synchronized void setBillingPaid(boolean paid) {
        billingPaid = paid;
    }

    /** Makes every access token issued so far unknown, as after a server-side expiry. */
    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    /** A test's look at a subscriber's switch: "capa", else hibernation. */
    public synchronized boolean flagOf(String msisdn, String name) {
        return name.equals("capa") ? profile(msisdn).capa : profile(msisdn).hibernated;
    }

    /** Books a recurring content package for a subscriber, as a purchase elsewhere would. */
    public synchronized void bookPackage(String msisdn, String id) {
        profile(msisdn).packages.add(id);
    }

    /** Ends a library tone's time of use, as the billing side would. */
    public synchronized void setExpiry(String msisdn, String toneId, long when) {
        profile(msisdn).expiry.put(toneId, when);
    }

    public synchronized String pinOf(String msisdn) {
        return pins.get(msisdn);
    }

    /** Tests: the tone the subscriber set for all callers, or null. */
    public synchronized String igtOf(String msisdn, String setting) {
        return profile(msisdn).igts.get(setting);
    }

    public synchronized String defaultToneOf(String msisdn) {
        return profile(msisdn).defaultTone;
    }

    /** Tests: the tone ids in the subscriber's library. */
    public synchronized List<String> libraryOf(String msisdn) {
        return new ArrayList<>(profile(msisdn).library);
    }

    /** Tests: the callers with a tone of their own, by number, with their tone. */
    public synchronized Map<String, String> callerTonesOf(String msisdn) {
        Map<String, String> tones = new LinkedHashMap<>();
        profile(msisdn).callers.forEach((number, entry) -> tones.put(number, entry[1]));
        return tones;
    }

    /** Tests: the members of a group, by number; null when there is no such group. */
    public synchronized Map<String, String> groupOf(String msisdn, String group) {
        Map<String, String> members = profile(msisdn).groups.get(group);
        return members == null ? null : new LinkedHashMap<>(members);
    }

    /** Tests: the tone set for a group, or null. */
    public synchronized String groupToneOf(String msisdn, String group) {
        return profile(msisdn).groupTones.get(group);
    }

    /** Tests: the invites and SMS requests received so far, each with its "path". */
    public synchronized List<Map<String, String>> messages() {
        return new ArrayList<>(messages);
    }

    final List<Map<String, String>> messages = new ArrayList<>();

    public synchronized int requests() {
        return requests;
    }

    Profile profile(String msisdn) {
        Profile p = profiles.computeIfAbsent(msisdn, m -> new Profile());
        p.msisdn = msisdn;
        return p;
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        requests++;
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(base + "/")) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            path = path.substring(base.length());
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded"))
                q.putAll(form(new String(body, StandardCharsets.UTF_8)));
            if (path.startsWith("/oauth/")) {
                oauth(ex, path, q);
            } else if (path.startsWith("/authenticated/")) {
                String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
                String msisdn = auth.startsWith("Bearer ") ? accessTokens.get(auth.substring(7)) : null;
                if (msisdn == null) {
                    // Only a JSON body names the rejected token here; a server following the OAuth
                    // 2.0 bearer-token standard also names the error in a WWW-Authenticate
                    // response header, which this stub does not send.
                    send(ex, 401, "application/json", "{\"error\":\"invalid_token\"}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                authenticated(ex, path, q, msisdn, type, body);
            } else {
                content(ex, path, q);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    void oauth(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (path.equals("/oauth/sendPin")) {
            String msisdn = q.getOrDefault("msisdn", "");
            if (msisdn.length() < 10) {
                proto(ex, "ProfileSettingsProto$Response", response(false, INVALID_MSISDN, null));
                return;
            }
            String pin = String.format(Locale.ROOT, "%04d", new Random().nextInt(10000));
            pins.put(msisdn, pin);
            System.out.println("Backend stand-in: PIN for " + msisdn + " is " + pin);
            proto(ex, "ProfileSettingsProto$Response", response(true, 0, null));
        } else if (path.equals("/oauth/token")) {
            String msisdn = null;
            if ("password".equals(q.get("grant_type"))) {
                String pin = pins.get(q.get("username"));
                if (pin != null && pin.equals(q.get("password"))) msisdn = q.get("username");
            } else if ("refresh_token".equals(q.get("grant_type"))) {
                msisdn = refreshTokens.get(q.get("refresh_token"));
            }
            if (msisdn == null) {
                send(ex, 400, "application/json",
                        "{\"error\":\"invalid_grant\",\"error_description\":\"invalid pin\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
            accessTokens.put(access, msisdn);
            refreshTokens.put(refresh, msisdn);
            profile(msisdn);
            // The answer claims expires_in 3600 seconds, but this stub never expires an access
            // token by time: each token in accessTokens stays valid until expireAccessTokens
            // clears them all. An OAuth 2.0 server treats expires_in as the token's actual
            // lifetime.
            send(ex, 200, "application/json", ("{\"token_type\":\"Bearer\",\"access_token\":\"" + access
                    + "\",\"expires_in\":3600,\"refresh_token\":\"" + refresh + "\"}").getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/oauth/appInstall/logEvent")) {
            installEvents.add(new HashMap<>(q));
            proto(ex, "ProfileSettingsProto$Response", response(true, 0, null));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    void authenticated(HttpExchange ex, String path, Map<String, String> q, String msisdn, String type, byte[] body)
            throws IOException {
        Profile p = profile(msisdn);
        String[] parts = path.split("/");
        boolean changed = true;
        int error = 0;
        if (path.equals("/authenticated/settings/profile")) {
            proto(ex, "SettingsProto$ServiceConfig", profileMessage(p));
            return;
        } else if (path.equals("/authenticated/getPurchaseOptions")) {
            String[] t = tones.get(q.get("rbtId"));
            proto(ex, "SubscriptionProto$Tone", new Wire().str(1, q.get("rbtId"))
                    .price(2, t == null ? 0f : Float.parseFloat(t[6])).num(3, 0));
            return;
        } else if (path.equals("/authenticated/bookedPackages/list")) {
            Wire catalog = new Wire();
            // 1: the subscription package while the subscriber has one, stopped once it awaits its end
            if (p.status == STATES.indexOf("ACTIVE") || p.status == STATES.indexOf("AWAITING_DEACTIVATION")) {
                java.time.ZonedDateTime end = java.time.Instant.ofEpochMilli(p.since).atZone(java.time.ZoneOffset.UTC);
                while (!end.toInstant().isAfter(java.time.Instant.now()))
                    end = end.plus(Long.parseLong(subscription[5]), java.time.temporal.ChronoUnit.valueOf(subscription[4] + "S"));
                catalog.msg(1, new Wire().msg(1, new Wire().str(1, subscription[1]).str(2, subscription[2])
                                .price(3, Float.parseFloat(subscription[3])).num(4, 0).flag(5, true).num(6, UNITS.indexOf(subscription[4]))
                                .num(7, Long.parseLong(subscription[5]))).time(2, p.since).time(3, end.toInstant().toEpochMilli())
                        .flag(4, p.status == STATES.indexOf("AWAITING_DEACTIVATION")).flag(5, false).flag(6, false).num(7, 0));
            }
            for (String id : p.packages)
                catalog.msg(2, new Wire().msg(1, new Wire().str(1, id).str(2, "Package " + id).price(3, 1.99f).num(4, 10)
                        .flag(5, true).num(6, 3).num(7, 1)).time(2, System.currentTimeMillis())
                        .time(3, System.currentTimeMillis() + 30L * 86400000L).flag(4, false).flag(5, true).flag(6, false).num(7, 10));
            proto(ex, "SubscriptionProto$PackageCatalog", catalog);
            return;
        } else if (path.equals("/authenticated/ugc/getBlocking")) {
            String[] t = tones.get("ugc-" + msisdn + "-" + q.get("greetingName"));
            if (t == null) send(ex, 404, "text/plain", new byte[0]);
            else proto(ex, "ShopProto$Product", product(t));
            return;
        } else if (path.equals("/authenticated/ugc/upload")) {
            String name = multipartField(type, body, "greetingName");
            String id = "ugc-" + msisdn + "-" + name;
            if (tones.containsKey(id)) {
                error = GREETING_NAME_EXISTS;
            } else {
                tones.put(id, new String[]{"tone", id, "", "", name, "UGC", "0"});
                recordings.put(id, multipartBytes(type, body, "file"));
                p.library.add(id);
            }
        } else if (path.endsWith("/settings/group/addMember") || path.endsWith("/settings/group/deleteMember")) {
            Map<String, String> g = p.groups.computeIfAbsent(q.get("groupName"), n -> new LinkedHashMap<>());
            if (parts[4].equals("addMember")) g.put(q.get("callerMsisdn"), q.getOrDefault("callerName", ""));
            else g.remove(q.get("callerMsisdn"));
        } else if (path.equals("/authenticated/settings/rbt/delete")) {
            p.library.remove(q.get("rbtId"));
        } else if (path.startsWith("/authenticated/settings/")) {
            // the path names the setting type ("default", "caller", "group"); "id" the existing entry, else
            // the new entry's groupName or callerMsisdn
            String kind = parts[3], tone = q.get("rbtId");
            String id = q.getOrDefault("id", q.getOrDefault("groupName", q.get("callerMsisdn")));
            boolean delete = parts[4].equals("delete");
            String igt = q.get("igtId");
            if (delete || "NONE".equals(igt)) p.igts.remove(kind + "/" + id);
            else if (igt != null) p.igts.put(kind + "/" + id, igt);
            if (kind.equals("default")) p.defaultTone = delete ? null : tone;
            else if (kind.equals("group") && delete) {
                p.groups.remove(id);
                p.groupTones.remove(id);
            } else if (kind.equals("group")) {
                p.groups.computeIfAbsent(id, n -> new LinkedHashMap<>());
                p.groupTones.put(id, tone);
            } else if (delete) p.callers.remove(id);
            else p.callers.put(id, new String[]{p.callers.containsKey(id) ? p.callers.get(id)[0]
                        : q.getOrDefault("callerName", ""), tone});
            // a playlist's tones join the library; shuffle and the standard tone (default.vcode) need none
            for (String t : String.valueOf(tone).split(";"))
                if (tones.containsKey(t) && !t.equals(clientConfig.get("default.vcode")) && !p.library.contains(t)) p.library.add(t);
        } else if (path.equals("/authenticated/purchase") || path.equals("/authenticated/subscription/subscribe")) {
            if (!billingPaid) error = OUT_OF_CREDIT;
            else if (path.endsWith("subscribe")) {
                p.status = STATES.indexOf("ACTIVE");
                p.since = System.currentTimeMillis();
            }
            else if (!p.library.contains(q.get("rbtId"))) p.library.add(q.get("rbtId"));
            if (error == 0 && "true".equals(q.get("setAsDefault"))) p.defaultTone = q.get("rbtId");
        } else if (path.equals("/authenticated/subscription/unsubscribe")) {
            p.status = STATES.indexOf("AWAITING_DEACTIVATION");
        } else if (path.equals("/authenticated/subscription/reactivate")) {
            p.status = STATES.indexOf("ACTIVE");
        } else if (path.equals("/authenticated/subscription/hibernate")) {
            p.hibernated = "true".equals(q.get("enable"));
        } else if (path.equals("/authenticated/subscription/capa")) {
            p.capa = "true".equals(q.get("enable"));
        } else if (path.equals("/authenticated/invite/contacts") || path.equals("/authenticated/sms/caller")) {
            System.out.println("Backend stand-in: messages for " + q);
            Map<String, String> message = new HashMap<>(q);
            message.put("path", path);
            messages.add(message);
            changed = false;
        } else if (path.equals("/authenticated/bookedPackages/cancel") && p.packages.remove(q.get("id"))) {
            changed = false;
        } else if (path.equals("/authenticated/appInstall/logEvent") || path.equals("/authenticated/bookedPackages/cancel")) {
            if (path.endsWith("logEvent")) installEvents.add(new HashMap<>(q));
            changed = false;
        } else {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        proto(ex, "ProfileSettingsProto$Response", response(error == 0, error,
                error == 0 && changed && "true".equals(q.get("addNewProfile")) ? profileMessage(p) : null));
    }

    void content(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        String[] parts = path.split("/");
        if (path.startsWith("/content/rbt/product/") && tones.containsKey(parts[4])) {
            proto(ex, "ShopProto$Product", product(tones.get(parts[4])));
        } else if (path.startsWith("/content/rbt/shop/") && parts.length > 4) {
            proto(ex, "ShopProto$ProductList", list(t -> t[2].equals(parts[4]), q));
        } else if (path.equals("/content/shops/list")) {
            Wire shop = new Wire();
            // Banner as the app reads it: 2 (getTitle) the shop id, 3 (getImage) the tab title
            for (String[] s : shops.values()) shop.msg(1, new Wire().str(1, s[1]).str(2, s[1]).str(3, s[2]));
            proto(ex, "ShopProto$Shop", shop);
        } else if (path.equals("/content/rbt/artist") || path.equals("/content/artist/search")) {
            String artist = q.getOrDefault(q.containsKey("artist") ? "artist" : "artistName", "").toLowerCase(Locale.ROOT);
            // the search answers each artist once, by the first of its tones (3, getTitle, the artist)
            java.util.Set<String> artists = new java.util.HashSet<>();
            proto(ex, "ShopProto$ProductList", list(t -> t[3].toLowerCase(Locale.ROOT).contains(artist)
                    && (path.equals("/content/rbt/artist") || artists.add(t[3])), q));
        } else if (path.equals("/content/rbt/search/title") || path.equals("/content/rbt/search/keyword")) {
            String word = q.getOrDefault(q.containsKey("title") ? "title" : "keyword", "").toLowerCase(Locale.ROOT);
            proto(ex, "ShopProto$ProductList", list(t -> (t[4] + " " + t[3]).toLowerCase(Locale.ROOT).contains(word), q));
        } else if (path.equals("/content/rbt/search/suggestions")) {
            // titles (type 2) and artists (type 3) that contain the term, each once, at most "size"
            String term = q.getOrDefault("term", "").toLowerCase(Locale.ROOT);
            Map<String, Integer> found = new LinkedHashMap<>();
            for (String[] t : tones.values()) if (!t[2].isEmpty()) for (int f = 3; f <= 4; f++)
                if (t[f].toLowerCase(Locale.ROOT).contains(term)) found.putIfAbsent(t[f], f == 4 ? 2 : 3);
            Wire list = new Wire().str(1, q.getOrDefault("term", ""));
            found.entrySet().stream().limit(Long.parseLong(q.getOrDefault("size", "10")))
                    .forEach(e -> list.msg(2, new Wire().num(1, e.getValue()).str(2, e.getKey())));
            proto(ex, "SearchSuggestionProto$SuggestionList", list);
        } else if (path.startsWith("/prelisten/") && tones.containsKey(path.substring(11))) {
            // a recording plays its uploaded audio, a catalog tone a plain generated sine
            String id = path.substring(11);
            if (recordings.containsKey(id)) send(ex, 200, "audio/aac", recordings.get(id));
            else send(ex, 200, "audio/wav", Placeholder.wav(id));
        } else if (path.startsWith("/promotions/promotion/") && promotions.containsKey(parts[3])) {
            String[] pr = promotions.get(parts[3]);
            Wire promotion = new Wire().str(1, pr[1]);
            if (pr.length > 2) promotion.msg(2, new Wire().str(1, pr[2]).str(2, imageUrl(pr[1])).str(3, pr[3]));
            proto(ex, "PromotionProto$PromotionResponse", promotion);
        } else if (path.equals("/config/client/default")) {
            Wire config = new Wire()
                    .msg(1, new Wire().str(1, "image.server.base").str(2, "http://" + server.getAddress().getHostString()
                            + ":" + server.getAddress().getPort() + base))
                    .msg(1, new Wire().str(1, "subscription.bookedPackages.enabled").str(2, "true"));
            for (Map.Entry<String, String> e : clientConfig.entrySet()) config.msg(1, new Wire().str(1, e.getKey()).str(2, e.getValue()));
            proto(ex, "ConfigModel$ConfigType", config);
        } else if (path.startsWith("/pages/")
                && Files.isRegularFile(Paths.get("stubs/backend" + path + ".html"))) {
            send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(Paths.get("stubs/backend" + path + ".html")));
        } else if (path.equals("/image")) {
            send(ex, 200, "image/png", Placeholder.png(q.getOrDefault("src", "")));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    Wire list(java.util.function.Predicate<String[]> filter, Map<String, String> q) {
        List<String[]> found = new ArrayList<>();
        for (String[] t : tones.values()) if (!t[2].isEmpty() && filter.test(t)) found.add(t);
        int size = Integer.parseInt(q.getOrDefault("pageSize", "100")), page = Integer.parseInt(q.getOrDefault("page", "1"));
        Wire w = new Wire();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) w.msg(1, product(found.get(i)));
        return w.num(2, found.size());
    }

    /** Product as the app reads it: 2 (getArtist) the tone id, 3 (getTitle) the artist, 4 (getGenreCode) the title; 1 the id too;
     *  10 (ugcEnabled) set for a recording. */
    Wire product(String[] t) {
        Wire w = new Wire().str(1, t[1]).str(2, t[1]).str(3, t[3]).str(4, t[4]).str(5, t[5]).str(6, imageUrl(t[1]))
                .str(7, "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + base
                        + "/prelisten/" + java.net.URLEncoder.encode(t[1], StandardCharsets.UTF_8).replace("+", "%20"))
                .price(8, Float.parseFloat(t[6]));
        return recordings.containsKey(t[1]) ? w.flag(10, true) : w;
    }

    Wire products(List<String> ids) {
        Wire list = new Wire();
        for (String id : ids) list.msg(1, product(tones.get(id)));
        return list.num(2, ids.size());
    }

    String imageUrl(String id) {
        return "cover:" + id;
    }

    /** DeviceStatus: what to play, the setting type (the path key of its settings calls: "default", "caller",
     *  "group") and the entry's id. What to play is read from the rbtId the tone screen sent: "SHUFFLE", a
     *  playlist "1001;1002", the standard tone (default.vcode) or one tone; mode 0 TONE, 1 STANDARD, 2 SHUFFLE,
     *  3 PLAYLIST, and the tone ids. */
    Wire setting(Profile p, String type, String id, String tone) {
        Wire play = new Wire().num(1, tone == null || tone.equals(clientConfig.get("default.vcode")) ? 1
                : tone.equals("SHUFFLE") ? 2 : tone.contains(";") ? 3 : 0), w = new Wire();
        if (tone != null && !tone.equals("SHUFFLE")) for (String t : tone.split(";")) play.str(2, t);
        // 1: the personal message (igtId) played before the tone, when one is set
        if (p.igts.containsKey(type + "/" + id)) w.str(1, p.igts.get(type + "/" + id));
        return w.msg(2, play).str(3, type).str(4, id);
    }

    Wire profileMessage(Profile p) {
        Wire library = new Wire(), w = new Wire().num(1, p.status).flag(2, p.hibernated);
        for (String id : p.library) if (tones.containsKey(id)) {
            Wire product = product(tones.get(id));
            library.msg(1, p.expiry.containsKey(id) ? product.time(11, p.expiry.get(id)) : product);
        }
        // 4: the subscriber's recordings; 8: the shop's personal messages in use (the settings' igtIds)
        List<String> recorded = new ArrayList<>(p.library), inUse = new ArrayList<>(new java.util.LinkedHashSet<>(p.igts.values()));
        recorded.removeIf(id -> !recordings.containsKey(id));
        inUse.removeIf(id -> !tones.containsKey(id) || recordings.containsKey(id));
        w.msg(3, library.num(2, p.library.size())).msg(4, products(recorded))
                .msg(5, setting(p, "default", "default", p.defaultTone)).msg(8, products(inUse));
        for (Map.Entry<String, String[]> c : p.callers.entrySet())
            w.msg(6, new Wire().msg(1, new Wire().str(1, c.getValue()[0]).str(2, c.getKey()))
                    .msg(2, setting(p, "caller", c.getKey(), c.getValue()[1])));
        for (Map.Entry<String, Map<String, String>> g : p.groups.entrySet()) {
            Wire group = new Wire().str(1, g.getKey());
            for (Map.Entry<String, String> m : g.getValue().entrySet()) group.msg(2, new Wire().str(1, m.getValue()).str(2, m.getKey()));
            w.msg(7, group.msg(3, setting(p, "group", g.getKey(), p.groupTones.get(g.getKey()))));
        }
        return w.flag(10, false).str(16, p.msisdn).flag(18, p.capa);
    }

    static Wire response(boolean ok, int error, Wire newProfile) {
        Wire w = new Wire().num(1, ok ? 1 : 0).num(2, error);
        return newProfile == null ? w : w.msg(5, newProfile);
    }

    /** Answers with the message parsed by the project's own class and written again by it. */
    void proto(HttpExchange ex, String messageClass, Wire message) throws IOException {
        MessageLite parsed;
        try {
            Class<?> type = Class.forName("unnamed." + messageClass);
            Parser<?> parser = null;
            for (java.lang.reflect.Field f : type.getFields())
                if (Parser.class.isAssignableFrom(f.getType())) parser = (Parser<?>) f.get(null);
            parsed = (MessageLite) parser.parseFrom(message.bytes());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        send(ex, 200, "application/x-protobuf", parsed.toByteArray());
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    static String multipartField(String type, byte[] body, String name) {
        return new String(multipartBytes(type, body, name), StandardCharsets.UTF_8);
    }

    static byte[] multipartBytes(String type, byte[] body, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"" + name + "\""))
                return part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
        }
        return new byte[0];
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
