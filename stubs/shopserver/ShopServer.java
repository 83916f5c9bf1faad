// Stand-in for the shop backend the app calls (its hosts are placeholders): a small HTTP server on this machine,
// built on the JDK's com.sun.net.httpserver and Gson, doing the real work on an in-memory Store.
// It routes on the path only; every /api/ path answers in the app's envelope {code, msg, data}.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ShopServer {
    public interface Handler {
        Object handle(Req r);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Map<String, Handler> routes = new HashMap<>();
    public final Store store;
    private final HttpServer http;

    public ShopServer(int port) throws IOException {
        store = Store.seeded();
        Account.register(this);
        Orders.register(this);
        Custom.register(this);
        Cart.register(this);
        Community.register(this);
        Group.register(this);
        Wallet.register(this);
        Management.register(this);
        Mall.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Registers the handler of one path. */
    void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The address to give the app's server setting (system property opal.server). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Handler handler = routes.get(path);
            if (handler != null) {
                Req req = new Req(store, ex, readAll(ex.getRequestBody()));
                Object result;
                synchronized (store) {
                    result = reply(handler, req);
                }
                out = (result instanceof String ? (String) result : GSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
                if (result instanceof String && ((String) result).startsWith("<")) type = "text/html; charset=utf-8";
            } else if (!path.startsWith("/api/") && (out = store.file(path)) != null) {
                type = path.endsWith(".mp4") ? "video/mp4" : "image/png";
            } else {
                status = 404;
                out = GSON.toJson(Reply.fail(404, "not found: " + path).map).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(Reply.fail(500, String.valueOf(e)).map).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Object reply(Handler handler, Req req) {
        try {
            Object data = handler.handle(req);
            if (data instanceof Reply) return ((Reply) data).map;
            if (data instanceof String) return data;
            return Reply.ok(data).map;
        } catch (Reply.Fail f) {
            return Reply.fail(f.code, f.getMessage()).map;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Reply.fail(500, "服务器错误：" + e).map;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Starts the server on the port given (default 8090) and keeps it running. */
    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("shop server on " + server.url());
    }
}
