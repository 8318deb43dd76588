// Stand-in of the app's server for local runs and tests: HTTP plumbing and start.
// Every reply is computed from data.json and from what the server has been sent (kept in memory).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final String APP1 = "yugou/api.php/media/forapp/";
    private static final String APP2 = "yugou/api.php/app/";

    private static HttpServer server;

    /**
     * Starts the server once per JVM on 127.0.0.1 (port from stub.port, else a free one) and sets
     * guide.server to its base URL. If guide.server is already set, returns it.
     */
    public static synchronized String start() {
        String running = System.getProperty("guide.server");
        if (running != null) {
            return running;
        }
        try {
            File dataFile = new File(System.getProperty("stub.data", "stubs/server/data.json"));
            JsonObject data;
            try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
                data = JsonParser.parseReader(reader).getAsJsonObject();
            }
            int port = Integer.parseInt(System.getProperty("stub.port", "0"));
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Org org = new Org(data, base);
            Shop shop = new Shop(data, base);
            File dir = dataFile.getAbsoluteFile().getParentFile();
            server.createContext("/", exchange -> {
                try {
                    handle(exchange, dir, org, shop);
                } catch (Exception e) {
                    e.printStackTrace();
                    send(exchange, 500, "application/json; charset=utf-8",
                            "{\"status\":0,\"msg\":\"server error\"}".getBytes(StandardCharsets.UTF_8));
                } finally {
                    exchange.close();
                }
            });
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread so that the server's dispatcher thread is a daemon too
            // and does not keep a test JVM alive.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.setProperty("guide.server", base);
            return base;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("stub server: " + start());
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange exchange, File dir, Org org, Shop shop) throws Exception {
        String path = exchange.getRequestURI().getRawPath().substring(1);
        if (path.matches("(img|apk)/[A-Za-z0-9._-]+") && new File(dir, path).isFile()) {
            String type = path.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive";
            send(exchange, 200, type, Files.readAllBytes(new File(dir, path).toPath()));
            return;
        }
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);

        JsonObject reply;
        synchronized (StubServer.class) {
            if (path.equals("api/sso/doLogin")) {
                reply = org.login(params);
            } else if (path.equals("api/sso/OPOAPPthirdLogin")) {
                reply = org.thirdLogin(params);
            } else if (path.equals("sns/oauth2/access_token")) {
                reply = org.wxAccessToken(params);
            } else if (path.equals("giantService/baseUser/cancelUser")) {
                reply = org.cancelUser(params);
                send(exchange, 200, "text/plain; charset=utf-8", encodeDes(GSON.toJson(reply)));
                return;
            } else if (path.startsWith(APP1)) {
                reply = shop.call(true, path.substring(APP1.length()), params);
            } else if (path.startsWith(APP2)) {
                reply = shop.call(false, path.substring(APP2.length()), params);
            } else {
                reply = null;
            }
        }
        if (reply == null) {
            send(exchange, 404, "application/json; charset=utf-8",
                    "{\"status\":0,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("api/sso/") && reply.has("data") && reply.get("data").isJsonObject()) {
            String key = reply.getAsJsonObject("data").get("sessionKey").getAsString();
            exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + key + "; Path=/; HttpOnly");
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** k=v&k=v& with URL-encoded UTF-8 values; a later key overwrites an earlier one. */
    private static void parseForm(String text, Map<String, String> params) throws IOException {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Base64 of DES/ECB/PKCS5Padding with key "abcdefgh", the reverse of the app's DESUtils.DecodeDES. */
    private static byte[] encodeDes(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec("abcdefgh".getBytes("UTF-8"))));
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encode(encrypted);
    }
}
