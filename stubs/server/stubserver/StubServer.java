package stubserver;

/*
 * Stands in for the app's own API server (which can't be had): a JDK HttpServer on 127.0.0.1 that
 * answers every call of com.evvalio.oa.http.APIService, the multipart uploads
 * (common/qiniu/upload_multiple, common/qiniu/uploadFilePatch), the served files (uploads, printed
 * PDFs) and the app-update download. All data lives in memory, loaded from a seed file (Store).
 * Replies are {"code":1,"msg":"...","data":...}; code != 1 carries the message the app shows.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StubServer {

    /** One call: its path, its parameters (query, form or multipart fields), uploaded files, the caller. */
    public static class Req {
        public String path;
        /** The raw query of the URL, null when it has none. */
        public String query;
        public final Map<String, String> p = new HashMap<>();
        public final List<Upload> files = new ArrayList<>();
        public JsonObject me;

        public String s(String k) {
            String v = p.get(k);
            return v == null || v.equals("null") ? null : v;
        }

        public int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (Exception e) {
                return def;
            }
        }
    }

    public static class Upload {
        public String name, type;
        public byte[] data;
    }

    /** Thrown by a handler: the reply is code 0 with this message. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(String msg) {
            this(0, msg);
        }

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Route {
        Object call(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Calls answered without a token. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("user/login/login", "user/login/sendSms",
            "user/login/findPassword", "common/constant/appUpdate"));

    final HttpServer http;
    final Store store;
    final Map<String, Route> routes = new LinkedHashMap<>();
    /** Served files by name (uploads, printed PDFs): content type and bytes. */
    final Map<String, Object[]> files = new HashMap<>();
    /** Every API call received (path, parameters, caller), oldest first: what the app sent. */
    public final List<Req> calls = java.util.Collections.synchronizedList(new ArrayList<>());
    String base;

    StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store.base = base;
        Api.register(this);
        routes.put("common/qiniu/upload_multiple", this::upload);
        routes.put("common/qiniu/uploadFilePatch", this::upload);
    }

    public static StubServer start(int port) {
        return start(port, "stubs/server/seed.json");
    }

    public static StubServer start(int port, String seedPath) {
        try {
            StubServer s = new StubServer(port, Store.load(seedPath));
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return base;
    }

    /** The data the server holds (employees, approvals, messages, logs, clocks, sms codes...). */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = args.length > 1 ? start(port, args[1]) : start(port);
        System.out.println("stub server on " + s.baseUrl() + "  (login e.g. 13800000003 / 123456)");
    }

    // ---------------------------------------------------------------- http

    void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            if (path.startsWith("files/") || path.startsWith("download/")) {
                serveFile(ex, path);
                return;
            }
            Req r = new Req();
            r.path = path;
            parse(ex, r);
            calls.add(r);
            Route route = routes.get(path);
            Object out;
            if (route == null) {
                out = fail(0, "接口不存在: " + path);
            } else {
                try {
                    if (!OPEN.contains(path)) auth(ex, r);
                    synchronized (store) {
                        out = route.call(r);
                    }
                } catch (Fail f) {
                    out = fail(f.code, f.getMessage());
                }
            }
            System.out.println("[stub] " + ex.getRequestMethod() + " " + path + " " + r.p + " -> "
                    + abbreviate(GSON.toJson(out)));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(fail(0, "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    static String abbreviate(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }

    /** The token comes as a `token` param or in any request header (e.g. token, Authorization: Bearer ...). */
    void auth(HttpExchange ex, Req r) {
        List<String> candidates = new ArrayList<>();
        if (r.s("token") != null) candidates.add(r.s("token"));
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet())
            for (String v : h.getValue()) candidates.add(v.replaceFirst("(?i)^bearer\\s+", "").trim());
        for (String t : candidates) {
            JsonObject e = store.byToken(t);
            if (e != null) {
                r.me = e;
                return;
            }
        }
        throw new Fail(-1, "登录已失效，请重新登录");
    }

    static void parse(HttpExchange ex, Req r) throws IOException {
        r.query = ex.getRequestURI().getRawQuery();
        form(r.query, r.p);
        byte[] body = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) multipart(body, ct, r);
        else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), r.p);
    }

    static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
            if (!k.isEmpty()) into.put(k, v);
        }
    }

    /** Splits a multipart body: parts with a filename become uploads, the others params. */
    static void multipart(byte[] body, String ct, Req r) {
        String b = ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> at = new ArrayList<>();
        for (int i = 0; i <= body.length - delim.length; i++) {
            int j = 0;
            while (j < delim.length && body[i + j] == delim[j]) j++;
            if (j == delim.length) {
                at.add(i);
                i += delim.length - 1;
            }
        }
        for (int k = 0; k + 1 < at.size(); k++) {
            int start = at.get(k) + delim.length + 2, end = at.get(k + 1) - 2;
            if (start >= end) continue;
            String part = new String(body, start, end - start, StandardCharsets.ISO_8859_1);
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = new String(part.substring(0, sep).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, start + sep + 4, end);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                Upload u = new Upload();
                u.name = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                u.type = head.matches("(?si).*content-type:.*") ? head.replaceAll("(?si).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : "application/octet-stream";
                u.data = data;
                r.files.add(u);
            } else {
                r.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    // ---------------------------------------------------------------- replies

    static JsonObject ok(Object data) {
        return ok("操作成功", data);
    }

    static JsonObject ok(String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", msg);
        o.add("data", data == null ? null : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", null);
        return o;
    }

    // ---------------------------------------------------------------- files

    /** Stores the uploaded files and answers each one's served URL (data: [{path_url, all_path_url, name}]). */
    Object upload(Req r) {
        if (r.files.isEmpty()) throw new Fail("请选择要上传的文件");
        List<JsonObject> out = new ArrayList<>();
        for (Upload u : r.files) {
            String ext = u.name.contains(".") ? u.name.substring(u.name.lastIndexOf('.')) : "";
            String name = "u" + store.nextId() + ext.replaceAll("[^.A-Za-z0-9]", "");
            JsonObject o = new JsonObject();
            String type = u.type.contains("*") || u.type.contains("octet-stream") ? java.net.URLConnection.guessContentTypeFromName(u.name) : u.type;
            o.addProperty("path_url", putFile(name, type == null ? "application/octet-stream" : type, u.data));
            o.addProperty("all_path_url", base + "files/" + name);
            o.addProperty("name", u.name);
            store.uploads.add(o);
            out.add(o);
        }
        return ok("上传成功", out);
    }

    /** Serves bytes at files/NAME; answers the relative path. */
    String putFile(String name, String type, byte[] data) {
        files.put(name, new Object[]{type, data});
        return "files/" + name;
    }

    void serveFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("download/")) {
            send(ex, 200, "application/vnd.android.package-archive", apk(path.substring(9)));
            return;
        }
        Object[] f = files.get(path.substring(6));
        if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, (String) f[0], (byte[]) f[1]);
    }

    /** The update package named by common/constant/appUpdate: a small zip standing in for the APK. */
    byte[] apk(String name) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            ZipEntry e = new ZipEntry("AndroidManifest.xml");
            e.setTime(1_000_000_000_000L);   // a fixed time, so the same name serves the same bytes
            z.putNextEntry(e);
            z.write(("<!-- stand-in update package " + name + " -->").getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return b.toByteArray();
    }

    /**
     * A one-page PDF listing the given lines, in STSong-Light, a Chinese font that PDF readers bring
     * themselves (none is embedded): the text as UTF-16BE hex strings through the UniGB-UCS2-H CMap.
     */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL\n");
        for (String l : lines) {
            text.append('<');
            for (byte b : l.getBytes(StandardCharsets.UTF_16BE)) text.append(String.format("%02X", b));
            text.append("> Tj T*\n");
        }
        text.append("ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /W [1 95 500]"
                        + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880]"
                        + " /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offs = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offs[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offs) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
