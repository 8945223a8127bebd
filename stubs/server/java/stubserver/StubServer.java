/*
 * Stand-in for the app's backend (stubs/server): a small HTTP server on 127.0.0.1 that answers every endpoint of
 * unnamed/WalkerApi from an in-memory State. POST bodies are the request DTOs as Gson writes them; answers are
 * BaseResponse {code, msg, data}; the login token travels in the header "token" (code 1001 without a known one);
 * GET /img/<name> serves the images it holds. Its SMS gateway is its log: a captcha is printed, not sent.
 * Tests start it in-process (start, get, reset); main() runs it alone on port 18080.
 */
package stubserver;

import cn.zz.facade.resp.Page;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.norronex.walker.bean.BaseResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {

    static final int NOT_LOGGED_IN = 1001, BAD_REQUEST = 1002, LOGIN_FAILED = 1004, WRONG_CAPTCHA = 1005,
            NOT_FOUND = 1006, REFUSED = 1007, WX_NOT_BOUND = 1013, PHONE_REGISTERED = 1025;

    /** System property under which the running server leaves a Runnable that stops it (see listen). */
    private static final String STOP_KEY = "stubserver.stop";
    private static StubServer instance;

    /** An endpoint: the request DTO (null for endpoints without a body) and the caller (null if not logged in). */
    interface Handler<T> {
        Object handle(T req, State.User user);
    }

    /** Thrown by an endpoint to answer a non-zero code with a message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Route<T> {
        final Class<T> type;
        final boolean login;
        final Handler<T> handler;

        Route(Class<T> type, boolean login, Handler<T> handler) {
            this.type = type;
            this.login = login;
            this.handler = handler;
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route<?>> routes = new HashMap<>();
    private HttpServer http;
    State state;

    private StubServer() {
        state = State.load(gson);
        AccountEndpoints.register(this);
        CommunityEndpoints.register(this);
        FeedEndpoints.register(this);
        MineEndpoints.register(this);
        MiscEndpoints.register(this);
    }

    /** Starts the server on 127.0.0.1:port unless it is running already; returns it. */
    public static synchronized StubServer start(int port) {
        if (instance == null) {
            instance = new StubServer();
        }
        if (instance.http == null) {
            instance.listen(port);
        }
        return instance;
    }

    /** The server start() made, or null before. */
    public static synchronized StubServer get() {
        return instance;
    }

    /** Back to the data file: no users, feeds, captchas or tokens. */
    public synchronized void reset() {
        state = State.load(gson);
    }

    /** What stored state a test may check. */
    public synchronized State state() {
        return state;
    }

    /** The captcha last sent to this phone, or null. */
    public synchronized String lastSmsCode(String mobile) {
        State.Sms sms = state.sms.get(mobile);
        return sms == null ? null : sms.code;
    }

    /** Registers a user as newRegister would, without the captcha steps. */
    public synchronized State.User addUser(String mobile, String password) {
        return state.addUser(mobile, password);
    }

    private void listen(int port) {
        // A Robolectric sandbox loads its own copy of this class: the copy that starts last takes over the port.
        Object previous = System.getProperties().get(STOP_KEY);
        if (previous instanceof Runnable) {
            ((Runnable) previous).run();
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            server.createContext("/", this::exchange);
            server.start();
            http = server;
            System.getProperties().put(STOP_KEY, (Runnable) () -> {
                synchronized (StubServer.class) {
                    if (http == server) {
                        server.stop(0);
                        http = null;
                    }
                }
            });
            log("listening on 127.0.0.1:" + port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen on port " + port, e);
        }
    }

    <T> void post(String path, Class<T> type, boolean login, Handler<T> handler) {
        routes.put(path, new Route<>(type, login, handler));
    }

    private void exchange(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String path = ex.getRequestURI().getPath();
            byte[] body = in.readAllBytes();
            if (path.startsWith("/img/")) {
                byte[] image = image(path.substring("/img/".length()));
                String name = path.toLowerCase();
                reply(ex, image == null ? 404 : 200, name.endsWith(".png") ? "image/png" : "image/jpeg",
                        image == null ? new byte[0] : image);
                return;
            }
            Route<?> route = routes.get(path);
            if (route == null) {
                reply(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            BaseResponse<Object> answer = call(route, new String(body, StandardCharsets.UTF_8),
                    ex.getRequestHeaders().getFirst("token"));
            reply(ex, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized <T> BaseResponse<Object> call(Route<T> route, String body, String token) {
        BaseResponse<Object> answer = new BaseResponse<>();
        answer.msg = "成功";
        try {
            Integer userId = token == null ? null : state.tokens.get(token);
            State.User user = userId == null ? null : state.users.get(userId);
            if (route.login && user == null) {
                throw new Fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
            }
            T req = null;
            if (route.type != null) {
                req = gson.fromJson(body.trim().isEmpty() ? "{}" : body, route.type);
            }
            answer.data = route.handler.handle(req, user);
        } catch (Fail fail) {
            answer.code = fail.code;
            answer.msg = fail.getMessage();
        } catch (JsonParseException e) {
            answer.code = BAD_REQUEST;
            answer.msg = "请求格式错误";
        }
        return answer;
    }

    private synchronized byte[] image(String name) throws IOException {
        byte[] image = state.images.get(name);
        if (image != null || name.contains("/") || name.contains("..")) {
            return image;
        }
        try (InputStream in = StubServer.class.getResourceAsStream("/img/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    // ---- helpers for the endpoint groups ----

    static Fail fail(int code, String msg) {
        return new Fail(code, msg);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** One page of a list, as PageHelper pages it (page numbers from 1; 10 items a page unless asked). */
    static <T> Page<T> page(List<T> all, Integer pageNum, Integer pageSize) {
        int num = pageNum == null || pageNum < 1 ? 1 : pageNum;
        int size = pageSize == null || pageSize < 1 ? 10 : pageSize;
        Page<T> page = new Page<>();
        page.setPageNum(num);
        page.setPages((all.size() + size - 1) / size);
        int from = (num - 1) * size;
        page.setList(from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return page;
    }

    /** Keeps an image sent as base64 and answers the relative URL it is served under. */
    String saveImage(String name, String base64, String ext) {
        if (blank(base64)) {
            throw fail(BAD_REQUEST, "图片为空");
        }
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        String fileName = name + "." + (blank(ext) ? "jpg" : ext.replaceAll("[^A-Za-z0-9]", ""));
        try {
            // the app sends the URL-safe alphabet (android.util.Base64.URL_SAFE), with line breaks
            state.images.put(fileName, Base64.getMimeDecoder().decode(data.replace('-', '+').replace('_', '/')));
        } catch (IllegalArgumentException e) {
            throw fail(BAD_REQUEST, "图片数据无效");
        }
        return "/img/" + fileName;
    }

    static double coordinate(String value, String what) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            throw fail(BAD_REQUEST, "无法获取" + what);
        }
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
    }
}
