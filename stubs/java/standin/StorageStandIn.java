/*
 * Stand-in for the storage system (a device this machine lacks): its REST API and login
 * (preauth.cgi) on 127.0.0.1, over HTTP and HTTPS, with every answer built from the data file.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StorageStandIn {

    private static final String STORAGES = "/ConfigurationManager/v1/objects/storages";
    private static final DateTimeFormatter MONITOR_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    /** The preauth result the client treats as unauthorized. */
    private static final String UNAUTHORIZED_RESULT = "30662-205073";

    private final StandInData data;
    private final HttpServer http;
    private final HttpsServer https;
    /** Session token to session id of each open session. */
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    private final AtomicInteger lastSessionId = new AtomicInteger();
    private final Set<String> oneTimeKeys = ConcurrentHashMap.newKeySet();

    /** The next N requests made with a session token are answered 503 (to exercise retries). */
    public final AtomicInteger fail503 = new AtomicInteger();
    /** "status body" that answers "METHOD /path" instead of the stand-in's own reply (to exercise error paths). */
    public final Map<String, String> replies = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        StorageStandIn standIn = start(new StandInData(Path.of(args.length > 0 ? args[0] : "stubs/standin.properties")));
        System.out.println("Storage stand-in: http://127.0.0.1:" + standIn.httpPort()
                + " https://127.0.0.1:" + standIn.httpsPort());
    }

    public static StorageStandIn start(StandInData data) throws Exception {
        StorageStandIn standIn = new StorageStandIn(data);
        standIn.http.start();
        standIn.https.start();
        return standIn;
    }

    private StorageStandIn(StandInData data) throws Exception {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", data.getInt("http.port")), 0);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", data.getInt("https.port")), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext(STORAGES, replaceable(this::rest));
            server.createContext("/preauth.cgi", replaceable(this::preauth));
            server.createContext("/cgi-bin/dump.cgi2", replaceable(new DumpHandler(data, this::useOneTimeKey)));
        }
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int httpsPort() {
        return https.getAddress().getPort();
    }

    /** The handler, unless replies holds an answer for the request's method and path. */
    private HttpHandler replaceable(HttpHandler handler) {
        return exchange -> {
            String replaced = replies.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            if (replaced == null) {
                handler.handle(exchange);
                return;
            }
            String[] statusAndBody = replaced.split(" ", 2);
            body(exchange);
            reply(exchange, Integer.parseInt(statusAndBody[0]), statusAndBody[1]);
        };
    }

    /** True once for each key preauth.cgi handed out: the key is used up. */
    public boolean useOneTimeKey(String key) {
        return oneTimeKeys.remove(key);
    }

    /** Self-signed key from the keystore file, made with the JDK's keytool when it is missing. */
    private SSLContext sslContext() throws Exception {
        Path file = Path.of(data.get("keystore"));
        char[] password = data.get("keystore.password").toCharArray();
        if (!Files.exists(file)) {
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-keystore", file.toString(),
                    "-storetype", "PKCS12", "-storepass", new String(password), "-alias", "standin",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1").inheritIO().start();
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed for " + file);
            }
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** The REST API under /ConfigurationManager/v1/objects/storages. */
    private void rest(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(STORAGES.length());
        String device = "/" + data.get("storageDeviceId");
        if (path.isEmpty() && method.equals("GET")) {
            reply(exchange, 200, "{\"data\":[{\"storageDeviceId\":" + str(data.get("storageDeviceId"))
                    + ",\"model\":" + str(data.get("model"))
                    + ",\"serialNumber\":" + data.getLong("serialNumber")
                    + ",\"svpIp\":" + str(data.get("svpIp"))
                    + ",\"ctl1Ip\":" + str(data.get("ctl1Ip"))
                    + ",\"ctl2Ip\":" + str(data.get("ctl2Ip")) + "}]}");
            return;
        }
        if (!path.startsWith(device + "/")) {
            reply(exchange, 404, "{\"message\":\"Not found\"}");
            return;
        }
        path = path.substring(device.length());
        if (path.equals("/sessions") && method.equals("POST")) {
            if (!knownUser(basicCredentials(exchange))) {
                reply(exchange, 401, "{\"message\":\"Authentication failed\"}");
                return;
            }
            String token = UUID.randomUUID().toString();
            int sessionId = lastSessionId.incrementAndGet();
            sessions.put(token, sessionId);
            reply(exchange, 200, "{\"token\":" + str(token) + ",\"sessionId\":" + sessionId + "}");
            return;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Integer sessionId = authorization == null || !authorization.startsWith("Session ")
                ? null : sessions.get(authorization.substring("Session ".length()));
        if (sessionId == null) {
            reply(exchange, 401, "{\"message\":\"Unknown session\"}");
            return;
        }
        if (fail503.getAndUpdate(n -> Math.max(n - 1, 0)) > 0) {
            reply(exchange, 503, "{\"message\":\"Service unavailable\"}");
            return;
        }
        String route = method + " " + path;
        if (path.equals("/short-range-monitor-settings/instance") && (method.equals("GET") || method.equals("PUT"))) {
            Matcher m = Pattern.compile("\"interval\"\\s*:\\s*(\\d+)").matcher(method.equals("PUT") ? body(exchange) : "");
            if (m.find()) {
                data.setInterval(Integer.parseInt(m.group(1)));
            }
            reply(exchange, 200, "{\"interval\":" + data.getInterval() + "}");
        } else if (route.equals("GET /short-range-monitor-times")) {
            StringBuilder json = new StringBuilder("{\"data\":[");
            for (int p = 0; p < data.getPlotCount(); p++) {
                json.append(p == 0 ? "" : ",").append("{\"shortRangeMonitorTimeId\":").append(p)
                        .append(",\"monitorTime\":").append(str(MONITOR_TIME.format(Instant.ofEpochSecond(data.plotTime(p)))))
                        .append("}");
            }
            reply(exchange, 200, json.append("]}").toString());
        } else if (route.equals("DELETE /sessions/" + sessionId)) {
            sessions.remove(authorization.substring("Session ".length()));
            reply(exchange, 200, "");
        } else {
            reply(exchange, 404, "{\"message\":\"Not found\"}");
        }
    }

    /** POST /preauth.cgi: a one-time key for a known user and password. */
    private void preauth(HttpExchange exchange) throws IOException {
        String body = body(exchange);
        if (!knownUser(field(body, "userId") + ":" + field(body, "password"))) {
            reply(exchange, 200, "{\"result\":\"" + UNAUTHORIZED_RESULT
                    + "\",\"message\":\"Authentication failed\",\"measure\":\"\",\"onetimeKey\":\"\"}");
            return;
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        oneTimeKeys.add(key);
        reply(exchange, 200, "{\"measure\":\"\",\"onetimeKey\":" + str(key) + "}");
    }

    private boolean knownUser(String credentials) {
        return Arrays.asList(data.strings("users")).contains(credentials);
    }

    /** user:password of a Basic Authorization header, or null. */
    private static String basicCredentials(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        return new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
    }

    /** A string field of the client's flat JSON body; it escapes only \ and ". */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1).replaceAll("\\\\(.)", "$1") : null;
    }

    private static String str(String value) {
        return "\"" + value + "\"";
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (var out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
