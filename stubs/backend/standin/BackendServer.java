// Stand-in for the app's own server, which cannot be had: a loopback HTTP server (JDK
// com.sun.net.httpserver) that keeps accounts in memory, keyed by the token it gives at login, and
// answers each endpoint of the app's ApiService by computing from the request and that state.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    /** What an endpoint does with a request: the data to answer, or a Refusal. */
    public interface Endpoint {
        Object handle(Request request) throws Refusal;
    }

    /** A refused request: answered with code 400 (or the given code) and the message. */
    public static class Refusal extends Exception {
        final int code;

        public Refusal(String message) {
            this(400, message);
        }

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class Request {
        public final Map<String, String> params;
        private final Account account;
        /** The message answered with the data; an endpoint may set its own. */
        public String message = "ok";

        Request(Map<String, String> params, Account account) {
            this.params = params;
            this.account = account;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The account of the request's token; refused when there is none. */
        public Account account() throws Refusal {
            if (account == null) {
                throw new Refusal(401, "please log in");
            }
            return account;
        }
    }

    private static BackendServer running;

    public final Map<String, Account> accountsByToken = new ConcurrentHashMap<>();
    public final Map<String, Account> accountsByDevice = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Set<String> unsigned = new HashSet<>();
    private final String netKey;
    final String netPassword;
    private final Gson gson = new Gson();
    private HttpServer server;

    private BackendServer(String netKey, String netPassword) {
        this.netKey = netKey;
        this.netPassword = netPassword;
        LoginEndpoints.register(this);
        AdEventEndpoints.register(this);
        MainEndpoints.register(this);
        DialogEndpoints.register(this);
        InviteEndpoints.register(this);
        SpinEndpoints.register(this);
        HomeEndpoints.register(this);
        WithdrawEndpoints.register(this);
        ActListEndpoints.register(this);
    }

    /** Starts the server on the loopback port once; later calls return the running one. */
    public static synchronized BackendServer start(int port, String netKey, String netPassword) throws IOException {
        if (running == null) {
            BackendServer backend = new BackendServer(netKey, netPassword);
            backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            backend.server.createContext("/", backend::serve);
            backend.server.start();
            running = backend;
        }
        return running;
    }

    public void route(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** An endpoint whose requests carry no sign (their payload is encrypted instead). */
    void routeUnsigned(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        unsigned.add(path);
    }

    /** Forgets every account, so a test starts from a fresh server. */
    public void reset() {
        accountsByToken.clear();
        accountsByDevice.clear();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Map<String, String> params = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                params.putAll(parse(query));
            }
            Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath());
            if (endpoint == null) {
                throw new Refusal(404, "no such endpoint");
            }
            if (!unsigned.contains(exchange.getRequestURI().getPath()) && !sign(params).equals(params.get("sign"))) {
                throw new Refusal(403, "sign error");
            }
            Object data;
            Request request = new Request(params, accountsByToken.get(String.valueOf(params.get("token"))));
            synchronized (this) {
                data = endpoint.handle(request);
            }
            answer.put("code", 200);
            answer.put("message", request.message);
            answer.put("data", data);
        } catch (Refusal refusal) {
            answer.put("code", refusal.code);
            answer.put("message", refusal.getMessage());
        } catch (RuntimeException e) {
            answer.put("code", 500);
            answer.put("message", String.valueOf(e));
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The app's sign: MD5 of the sorted k=v pairs but "sign" (and the feedback "question", sent
     * outside the sign), joined by '&', then "key=" and the net key. */
    private String sign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!entry.getKey().equals("sign") && !entry.getKey().equals("question")) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        text.append("key=").append(netKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
