// Stand-in for the union SDK's server (PLSDKConfig's host-form URLs), which cannot be had here: a
// small HTTPS server on this machine, at the address of the manifest's USHost meta-data. It answers
// the init, auth, payment and logout reports as SDKHepler parses them; a request that lacks what
// it needs answers a non-zero state.code. Its certificate is the JVM's default key store
// (javax.net.ssl.keyStore, made by the build for 127.0.0.1 and localhost).
package unionserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionServer {
    /** The channel settings that init hands to the UC plugin (UCInitDataParse's keys). */
    static final String[][] MAIN_CHANNEL = {
            {"cpid", "20140"}, {"gameid", "550011"}, {"serverid", "3001"},
            {"backurl", "http://127.0.0.1/uc/notify"}, {"orientation", "0"}, {"logscreen", "1"},
            {"debugmode", "1"}, {"chargequery", "1"}, {"switchaccount", "1"}, {"levellog", "2"}};

    private static final AtomicLong orders = new AtomicLong();
    private static HttpsServer server;

    /** Serves on "host:port" until the JVM ends; a port already served in this JVM is kept. */
    public static synchronized void start(String hostAndPort) throws IOException, NoSuchAlgorithmException {
        if (server != null) {
            return;
        }
        int colon = hostAndPort.lastIndexOf(':');
        try {
            server = HttpsServer.create(new InetSocketAddress(hostAndPort.substring(0, colon),
                    Integer.parseInt(hostAndPort.substring(colon + 1))), 0);
        } catch (BindException e) {
            return;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", UnionServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String reply;
        try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            if (path.equals("/v21/initial/initial.php")) {
                reply = init(request);
            } else if (path.matches("/v21/ch\\d+/auth.php")) {
                reply = auth(request);
            } else if (path.equals("/v21/pay/payment.php")) {
                reply = payment(request);
            } else if (path.equals("/v21/report/logoutreport.php")) {
                reply = logout(request);
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (JSONException e) {
            reply = failure("bad request: " + e.getMessage());
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String init(JSONObject request) throws JSONException {
        String missing = missing(request, "appId", "appKey");
        if (missing != null) {
            return missing;
        }
        JSONObject mainChannel = new JSONObject();
        for (String[] setting : MAIN_CHANNEL) {
            mainChannel.put(setting[0], setting[1]);
        }
        return answer(new JSONObject().put("channelData", new JSONObject().put("mainChannel", mainChannel))).toString();
    }

    /** The uid follows from the channel's sid (the token sent), the union token from both. */
    private static String auth(JSONObject request) throws JSONException {
        String missing = missing(request, "appId", "token");
        if (missing != null) {
            return missing;
        }
        String sid = request.getString("token");
        return answer(new JSONObject()
                .put("uid", sha256(sid).substring(0, 16))
                .put("token", sha256(request.getString("appId") + ":" + sid))).toString();
    }

    private static String payment(JSONObject request) throws JSONException {
        String missing = missing(request, "appId", "userId", "itemId", "roleId");
        if (missing != null) {
            return missing;
        }
        String orderId = String.format("%s%010d", request.getString("appId"), orders.incrementAndGet());
        return answer(new JSONObject().put("orderid", orderId)).toString();
    }

    private static String logout(JSONObject request) throws JSONException {
        String missing = missing(request, "appId");
        return missing != null ? missing : answer(null).toString();
    }

    private static String missing(JSONObject request, String... keys) {
        for (String key : keys) {
            if (request.isNull(key) || request.optString(key).isEmpty()) {
                return failure("missing " + key);
            }
        }
        return null;
    }

    private static JSONObject answer(JSONObject data) throws JSONException {
        JSONObject reply = new JSONObject().put("state", new JSONObject().put("code", "0").put("msg", "success"));
        return data == null ? reply : reply.put("data", data);
    }

    private static String failure(String message) {
        try {
            return new JSONObject().put("state", new JSONObject().put("code", "1").put("msg", message)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
