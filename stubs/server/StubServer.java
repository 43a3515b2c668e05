// Stand-in for the app's backends (its CommonRetrofitHelper base URLs, the *.example config and file
// hosts, api.weixin.qq.com, restapi.amap.com and aip.baidubce.com): one local HTTPS server, JDK only.
// Run from the repository root: java stubs/server/StubServer.java [outDir]   (Java 17 single-file launch)
// It makes a certificate for every host in stubs/hosts with keytool, writes outDir/server.p12,
// outDir/truststore.p12 and outDir/server.pem (password "changeit"), listens on 127.0.0.1:443 and logs
// to outDir/server.log. All answers are computed from the files in stubs/server/data and in-memory state.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves HTTPS answers for the app's backends and for WeChat, Baidu AI and AMap from one local
 * server. main loads the JSON data, makes a certificate with keytool for every host in the hosts
 * file and starts an HttpsServer that sends every request through handle. handle reads query and
 * form parameters, then runs route while holding a lock on the class, so the in-memory users,
 * tokens and SMS codes change for one request at a time. A BadRequest or a parse, cast or index
 * failure becomes a 400, and any other runtime failure becomes a 500. route dispatches first on
 * the Host header, then to files on disk, then on the backend path. All state lives in memory, so
 * a restart keeps only the access tokens listed in users.json.
 */
@SuppressWarnings("unchecked")
public class StubServer {
    static final String PASSWORD = "changeit";
    static Path dataDir, outDir;
    static PrintStream log;
    static final SecureRandom RANDOM = new SecureRandom();

    static final Map<String, List<Map<String, Object>>> indexes = new HashMap<>();
    static List<Map<String, Object>> news = new ArrayList<>();
    static List<Map<String, Object>> tags = new ArrayList<>();
    static List<Map<String, Object>> pois = new ArrayList<>();
    static List<Map<String, Object>> users = new ArrayList<>();
    static Map<String, Object> client = new LinkedHashMap<>();
    static Map<String, Object> baidu = new LinkedHashMap<>();
    static Map<String, Object> weather = new LinkedHashMap<>();   // "<type>/<code>" -> weather detail
    static long accessSeconds, refreshSeconds;

    /** A token (or SMS code) with its owner and its end of life in ms. */
    static final class Grant {
        final String owner, value; final long until;
        Grant(String owner, String value, long until) { this.owner = owner; this.value = value; this.until = until; }
        boolean live() { return System.currentTimeMillis() < until; }
    }
    static final Map<String, Grant> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    static final Map<String, Grant> smsCodes = new HashMap<>();          // phone -> code
    static final Map<String, Grant> baiduTokens = new HashMap<>();       // token -> client id
    static final Map<String, Grant> wxTokens = new HashMap<>();          // token -> unionid

    public static void main(String[] args) throws Exception {
        Path root = Paths.get("").toAbsolutePath();
        outDir = root.resolve(args.length > 0 ? args[0] : "target/stub-server");
        dataDir = root.resolve("stubs/server/data");
        Files.createDirectories(outDir.resolve("uploads"));
        log = new PrintStream(new FileOutputStream(outDir.resolve("server.log").toFile(), true), true, "UTF-8");
        loadData();
        List<String> hosts = readHosts(root.resolve("stubs/hosts"));
        makeCertificate(hosts);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(outDir.resolve("server.p12"))) { ks.load(in, PASSWORD.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        int port = Integer.getInteger("stub.port", 443);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        log("StubServer ready on https://127.0.0.1:" + port + " for " + hosts.size() + " hosts; truststore "
                + outDir.resolve("truststore.p12") + " (password " + PASSWORD + ")");
    }

    static void log(String s) { log.println(LocalDateTime.now() + " " + s); }

    // ---------------------------------------------------------------- data and certificate

    static void loadData() throws IOException {
        try (var files = Files.list(dataDir.resolve("index"))) {
            for (Path p : files.sorted().collect(Collectors.toList())) {
                String name = p.getFileName().toString();
                if (name.endsWith(".json")) indexes.put(name.substring(0, name.length() - 5), (List<Map<String, Object>>) readJson(p));
            }
        }
        news = (List<Map<String, Object>>) readJson(dataDir.resolve("cms/news.json"));
        tags = (List<Map<String, Object>>) readJson(dataDir.resolve("tags.json"));
        pois = (List<Map<String, Object>>) readJson(dataDir.resolve("poi.json"));
        client = (Map<String, Object>) readJson(dataDir.resolve("client.json"));
        baidu = (Map<String, Object>) readJson(dataDir.resolve("baidu.json"));
        weather = (Map<String, Object>) readJson(dataDir.resolve("weather.json"));
        Map<String, Object> u = (Map<String, Object>) readJson(dataDir.resolve("users.json"));
        users = new ArrayList<>((List<Map<String, Object>>) u.get("users"));
        accessSeconds = Long.getLong("stub.accessSeconds", num(u.get("accessTokenSeconds"), 7200).longValue());
        refreshSeconds = Long.getLong("stub.refreshSeconds", num(u.get("refreshTokenSeconds"), 2592000).longValue());
        // Grants kept from earlier sessions, each with its own expiry time (ms since the epoch).
        for (Map<String, Object> g : (List<Map<String, Object>>) u.getOrDefault("accessTokens", List.of()))
            accessTokens.put((String) g.get("token"), new Grant((String) g.get("user"), (String) g.get("token"), num(g.get("until"), 0).longValue()));
        log("loaded indexes " + indexes.keySet() + ", " + news.size() + " news, " + users.size() + " users");
    }

    static Object readJson(Path p) throws IOException { return Json.parse(Files.readString(p, StandardCharsets.UTF_8)); }

    static List<String> readHosts(Path hostsFile) throws IOException {
        List<String> hosts = new ArrayList<>();
        for (String line : Files.readAllLines(hostsFile)) {
            String l = line.replaceAll("#.*", "").trim();
            if (l.isEmpty()) continue;
            String[] parts = l.split("\\s+");
            for (int i = 1; i < parts.length; i++) if (!hosts.contains(parts[i])) hosts.add(parts[i]);
        }
        return hosts;
    }

    static void makeCertificate(List<String> hosts) throws Exception {
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        for (String f : new String[]{"server.p12", "server.pem", "truststore.p12"}) Files.deleteIfExists(outDir.resolve(f));
        String san = "SAN=" + hosts.stream().map(h -> "dns:" + h).collect(Collectors.joining(",")) + ",ip:127.0.0.1";
        run(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stub-server", "-ext", san, "-storetype", "PKCS12",
                "-keystore", outDir.resolve("server.p12").toString(), "-storepass", PASSWORD, "-keypass", PASSWORD);
        run(keytool, "-exportcert", "-rfc", "-alias", "stub", "-keystore", outDir.resolve("server.p12").toString(),
                "-storepass", PASSWORD, "-file", outDir.resolve("server.pem").toString());
        run(keytool, "-importcert", "-noprompt", "-alias", "stub", "-file", outDir.resolve("server.pem").toString(),
                "-storetype", "PKCS12", "-keystore", outDir.resolve("truststore.p12").toString(), "-storepass", PASSWORD);
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed: " + out);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** One request: method, host, path without leading "/", parameters (query + form), raw body. */
    static final class Req {
        String method, host, path, body;
        Map<String, String> params = new LinkedHashMap<>();
        HttpExchange ex;
        String p(String k) { return params.get(k); }
        String p(String k, String def) { String v = params.get(k); return v == null || v.isEmpty() ? def : v; }
        int i(String k, int def) { try { return Integer.parseInt(p(k, "" + def).trim()); } catch (NumberFormatException e) { return def; } }
        String header(String k) { return ex.getRequestHeaders().getFirst(k); }
            Map<String, Object> json() {
            Object o = Json.parse(body == null || body.isBlank() ? "null" : body);
            if (!(o instanceof Map)) throw new BadRequest("JSON object body expected");
            return (Map<String, Object>) o;
        }
    }

    /** An answer: status code, content type, bytes. */
    static final class Res {
        final int code; final String type; final byte[] bytes;
        Res(int code, String type, byte[] bytes) { this.code = code; this.type = type; this.bytes = bytes; }
    }

    static final class BadRequest extends RuntimeException { BadRequest(String m) { super(m); } }

    static Res json(int code, Object o) { return new Res(code, "application/json;charset=UTF-8", Json.write(o).getBytes(StandardCharsets.UTF_8)); }
    static Res ok(Object o) { return json(200, o); }
    static Res unauthorized() { return json(401, map("error", "invalid_token", "error_description", "Invalid access token")); }
    static Res notFound() { return json(404, map("status", 404, "error", "Not Found", "msg", "Not Found")); }
    static Map<String, Object> result(int status, String msg, Object data) { return map("status", status, "msg", msg, "errorCode", status == 1 ? 0 : 1, "data", data); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase();
        r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) parseForm(r.body, r.params);
        Res res;
        try {
            synchronized (StubServer.class) { res = route(r); }
        } catch (BadRequest | IllegalArgumentException | ClassCastException | IndexOutOfBoundsException e) {
            res = json(400, map("status", 0, "msg", "bad request: " + e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace(log);
            res = json(500, map("status", 0, "msg", String.valueOf(e)));
        }
        String q = ex.getRequestURI().getRawQuery();
        log(r.method + " https://" + r.host + "/" + r.path + (q == null ? "" : "?" + shorten(q)) + " -> " + res.code);
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.code, res.bytes.length == 0 ? -1 : res.bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(res.bytes); }
    }

    static String shorten(String s) { return s.length() > 300 ? s.substring(0, 300) + "..." : s; }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- routing

    static Res route(Req r) throws IOException {
        switch (r.host) {
            case "api.weixin.qq.com": return weixin(r);
            case "aip.baidubce.com": return baiduApi(r);
            case "restapi.amap.com": return amap(r);
            default: break;
        }
        if (r.method.equals("GET") || r.method.equals("HEAD")) {
            Res file = staticFile(r);
            if (file != null) return file;
        }
        String p = r.path.startsWith("api/") ? r.path.substring(4) : r.path;   // accounts.example/api/...
        switch (p) {
            case "wtcp-kb/public/doc/advance": return advance(r);
            case "wtcp-kb/pub/doc/search": return docSearch(r);
            case "wtcp-kb/pub/tags/findByPid": return tagsByPid(r);
            case "wtcp-cms/public/news/page": return newsPage(r);
            case "wtcp-cms/public/news/list": return ok(result(1, "success", newsOf(r)));
            case "wtcp-settings/public/client/findClient": return findClient(r);
            case "wtcp-sms/public/sms/sendCaptcha": return sendCaptcha(r);
            case "wtcp-sms/public/sms/captchaCheck": return captchaCheck(r);
            case "wtcp-oauth/public/publicuser/validPhone": return ok(map("status", userByPhone(r.p("phone", "")) == null ? 0 : 1, "msg", "success"));
            case "wtcp-oauth/public/publicuser": return register(r);
            case "wtcp-oauth/login/public/mobile": return loginMobile(r);
            case "wtcp-oauth/refreshToken": return refreshToken(r);
            case "wtcp-oauth/user/current": { Map<String, Object> u = currentUser(r); return u == null ? unauthorized() : ok(userJson(u)); }
            case "wtcp-oauth/wx/loginCheck": return wxLoginCheck(r);
            case "wtcp-oauth/new/wx/userRelation": return bindPhone(r);
            case "wtcp-member/public/favorite/count":
            case "wtcp-activity/public/couponPackage/findCouponList":
            case "wtcp-comment/public/evaluation/getUserEvalList":
            case "wtcp-member/public/history/page":
            case "wtcp-member/vipInfo/getPointTotal":
            case "wtcp-ecrm/comOrderClient/orderPage": return counters(r, p);
            case "wtcp-ecrm/wxpay/v3/appPay": return wxPay(r);
            case "wtcp-ecrm/public/alipay/goPay": return aliPay(r);
            default: break;
        }
        Matcher nm = Pattern.compile("wtcp-cms/public/news/([^/]+)").matcher(p);
        if (nm.matches()) {
            Map<String, Object> n = news.stream().filter(x -> nm.group(1).equals(x.get("id"))).findFirst().orElse(null);
            return ok(n == null ? result(0, "资讯不存在", null) : result(1, "success", n));
        }
        Matcher wm = Pattern.compile("wtcp-weather/+public/weather/detail/([^/]+)/([^/]+)").matcher(p);
        if (wm.matches()) {
            Object w = weather.get(wm.group(1) + "/" + wm.group(2));
            return ok(w == null ? result(0, "暂无该地区天气", null) : result(1, "success", w));
        }
        Matcher rel = Pattern.compile("wtcp-oauth/new/wx/userRelation/([^/]+)").matcher(p);
        if (rel.matches()) {
            Map<String, Object> u = users.stream().filter(x -> rel.group(1).equals(x.get("unionid"))).findFirst().orElse(null);
            return ok(u == null ? result(0, "未绑定手机号", null) : result(1, "success", tokenSet(u)));
        }
        Matcher upd = Pattern.compile("wtcp-oauth/public/publicuser/([^/]+)").matcher(p);
        if (upd.matches() && r.method.equals("PUT")) return updateUser(r, upd.group(1));
        Matcher up = Pattern.compile("zuul/wtcp-material/uploads/base64ToImg/toc/([^/]+)").matcher(p);
        if (up.matches()) return upload(r, up.group(1));
        return notFound();
    }

    /** data/files/&lt;host&gt;/&lt;path&gt;, and uploaded files under any ".../wtcp-file/upload/..." path. */
    static Res staticFile(Req r) throws IOException {
        Path base, f;
        int up = r.path.indexOf("wtcp-file/upload/");
        if (up >= 0) {
            base = outDir.resolve("uploads");
            f = base.resolve(r.path.substring(up + "wtcp-file/upload/".length())).normalize();
        } else {
            base = dataDir.resolve("files").resolve(r.host);
            f = base.resolve(r.path).normalize();
        }
        if (!f.startsWith(base) || !Files.isRegularFile(f)) return null;
        String n = f.getFileName().toString().toLowerCase(), type = "application/octet-stream";
        if (n.endsWith(".json")) type = "application/json;charset=UTF-8";
        else if (n.endsWith(".png")) type = "image/png";
        else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) type = "image/jpeg";
        else if (n.endsWith(".gif")) type = "image/gif";
        else if (n.endsWith(".html")) type = "text/html;charset=UTF-8";
        return new Res(200, type, Files.readAllBytes(f));
    }

    // ---------------------------------------------------------------- search (wtcp-kb)

    static Res advance(Req r) {
        Map<String, Object> body = r.json();
        String index = str(body.get("indexName"));
        Object j = body.get("json");
        if (j instanceof String) j = Json.parse((String) j);
        Map<String, Object> q = j instanceof Map ? (Map<String, Object>) j : new LinkedHashMap<>();
        if (!q.containsKey("from") && body.containsKey("from")) q.put("from", body.get("from"));
        List<Map<String, Object>> found = new ArrayList<>();
        int total = search(index, q, found);
        List<Object> hits = new ArrayList<>();
        for (Map<String, Object> d : found) hits.add(hit(index, d));
        Map<String, Object> data = map("took", 1, "timed_out", false,
                "hits", map("total", total, "max_score", null, "hits", hits));
        return ok(result(1, "success", data));
    }

    /** Form fields indexName + esJsonQuery: either an ES query object or the list form [{name,value,filter,type}]. */
    static Res docSearch(Req r) {
        String index = r.p("indexName", "");
        Object query = Json.parse(r.p("esJsonQuery", "{}"));
        Map<String, Object> q;
        if (query instanceof List) {
            Map<String, List<Object>> bool = new LinkedHashMap<>();
            List<Object> sort = new ArrayList<>();
            for (Object o : (List<Object>) query) {
                Map<String, Object> f = (Map<String, Object>) o;
                String name = str(f.get("name")), type = str(f.get("type")) == null ? "term" : str(f.get("type"));
                if (type.equals("sort")) { sort.add(map(name, map("order", f.get("value")))); continue; }
                String occur = str(f.get("filter")) == null ? "must" : str(f.get("filter"));
                bool.computeIfAbsent(occur, k -> new ArrayList<>()).add(map(type, map(name, f.get("value"))));
            }
            q = map("query", map("bool", bool), "sort", sort);
        } else {
            q = query instanceof Map ? (Map<String, Object>) query : new LinkedHashMap<>();
        }
        if (r.p("from") != null) q.put("from", r.i("from", 0));
        if (r.p("size") != null) q.put("size", r.i("size", 10));
        if (!q.containsKey("size")) q.put("size", 100);
        List<Map<String, Object>> found = new ArrayList<>();
        int total = search(index, q, found);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> d : found) data.add(hit(index, d));
        Map<String, Object> res = result(1, "success", data);
        res.put("total", total);
        return ok(res);
    }

    static Map<String, Object> hit(String index, Map<String, Object> d) {
        return map("_index", index, "_type", "_doc", "_id", str(d.get("id")), "_score", null, "_source", d);
    }

    /** Filters, sorts and pages the items of one index; returns the total and fills the page. */
    static int search(String index, Map<String, Object> q, List<Map<String, Object>> page) {
        List<Map<String, Object>> docs = indexes.getOrDefault(index, Collections.emptyList());
        if (!indexes.containsKey(index)) log("unknown index " + index);
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> d : docs) {
            if (matches(d, q.get("query")) && matches(d, q.get("post_filter"))) hits.add(d);
        }
        Comparator<Map<String, Object>> order = null;
        for (Object s : asList(q.get("sort"))) {
            Comparator<Map<String, Object>> c = sortBy(s);
            if (c != null) order = order == null ? c : order.thenComparing(c);
        }
        if (order != null) hits.sort(order);
        int from = Math.max(0, num(q.get("from"), 0).intValue()), size = Math.max(0, num(q.get("size"), 10).intValue());
        for (int i = from; i < Math.min(hits.size(), from + size); i++) page.add(hits.get(i));
        return hits.size();
    }

    static boolean matches(Map<String, Object> doc, Object query) {
        if (!(query instanceof Map)) return true;
        for (Map.Entry<String, Object> e : ((Map<String, Object>) query).entrySet()) {
            String kind = e.getKey();
            if (kind.equals("bool")) { if (!bool(doc, (Map<String, Object>) e.getValue())) return false; continue; }
            if (kind.equals("nested")) { if (!matches(doc, ((Map<String, Object>) e.getValue()).get("query"))) return false; continue; }
            if (kind.equals("match_all") || kind.equals("boost")) continue;
            if (!(e.getValue() instanceof Map)) continue;
            Map<String, Object> clause = (Map<String, Object>) e.getValue();
            if (kind.equals("geo_distance")) { if (!geo(doc, clause)) return false; continue; }
            if (kind.equals("exists")) { if (values(doc, str(clause.get("field"))).isEmpty()) return false; continue; }
            for (Map.Entry<String, Object> f : clause.entrySet()) {
                if (f.getKey().equals("boost") || f.getKey().equals("_name")) continue;
                if (!fieldMatches(doc, kind, f.getKey(), f.getValue())) return false;
            }
        }
        return true;
    }

    static boolean bool(Map<String, Object> doc, Map<String, Object> b) {
        for (Object c : asList(b.get("must"))) if (!matches(doc, c)) return false;
        for (Object c : asList(b.get("filter"))) if (!matches(doc, c)) return false;
        for (Object c : asList(b.get("must_not"))) if (matches(doc, c)) return false;
        List<Object> should = asList(b.get("should"));
        if (should.isEmpty()) return true;
        boolean onlyShould = asList(b.get("must")).isEmpty() && asList(b.get("filter")).isEmpty();
        // A percentage such as "75%" cannot be read by num, so it falls back to the default count,
        // whereas Elasticsearch accepts percentages for minimum_should_match.
        int min = num(b.get("minimum_should_match"), onlyShould ? 1 : 0).intValue(), n = 0;
        for (Object c : should) if (matches(doc, c)) n++;
        return n >= min;
    }

    static boolean fieldMatches(Map<String, Object> doc, String kind, String field, Object want) {
        List<Object> have = values(doc, field);
        if (kind.equals("range")) {
            Map<String, Object> b = want instanceof Map ? (Map<String, Object>) want : Collections.emptyMap();
            for (Object v : have) if (inRange(v, b)) return true;
            return false;
        }
        if (want instanceof Map) {
            Map<String, Object> w = (Map<String, Object>) want;
            want = w.containsKey("value") ? w.get("value") : w.containsKey("query") ? w.get("query") : w.get("values");
        }
        List<Object> wanted = kind.equals("terms") ? asList(want) : Collections.singletonList(want);
        for (Object v : have) {
            String hv = str(v);
            if (hv == null) continue;
            for (Object wv : wanted) {
                String sv = str(wv);
                if (sv == null) continue;
                switch (kind) {
                    case "term": case "terms": if (hv.equals(sv)) return true; break;
                    case "prefix": if (hv.startsWith(sv)) return true; break;
                    // The pattern becomes a Java regex after only ? and * are swapped, so other
                    // regex characters such as '.' keep their regex meaning; Elasticsearch
                    // wildcard treats them as literal characters.
                    case "wildcard": if (hv.matches(sv.replace("?", ".").replace("*", ".*"))) return true; break;
                    default: // match, match_phrase: analysed text, approximated by containment
                        String a = hv.toLowerCase(), q = sv.toLowerCase();
                        if (!q.isEmpty() && (a.contains(q) || (!a.isEmpty() && q.contains(a)))) return true;
                }
            }
        }
        return false;
    }

    static boolean inRange(Object v, Map<String, Object> b) {
        for (String op : new String[]{"gte", "gt", "lte", "lt", "from", "to"}) {
            Object bound = b.get(op);
            if (bound == null || str(bound).isEmpty()) continue;
            // A bound that does not parse as a number is compared as text, so date math such as
            // now-1d, which Elasticsearch evaluates, is compared here as that literal string.
            int c = compareValues(v, bound);
            if ((op.equals("gte") || op.equals("from")) && c < 0) return false;
            if (op.equals("gt") && c <= 0) return false;
            if ((op.equals("lte") || op.equals("to")) && c > 0) return false;
            if (op.equals("lt") && c >= 0) return false;
        }
        return true;
    }

    static final List<String> GEO_OPTIONS = Arrays.asList("distance", "distance_type", "validation_method", "_name", "boost", "order", "unit", "mode", "ignore_unmapped");

    static boolean geo(Map<String, Object> doc, Map<String, Object> clause) {
        double limit = meters(str(clause.get("distance")));
        for (Map.Entry<String, Object> e : clause.entrySet()) {
            if (GEO_OPTIONS.contains(e.getKey())) continue;
            double[] center = point(e.getValue()), at = docPoint(doc, e.getKey());
            return center != null && at != null && haversine(center, at) <= limit;
        }
        return true;
    }

    static double meters(String d) {
        if (d == null) return Double.MAX_VALUE;
        d = d.trim().toLowerCase();
        // Only a km or m suffix, or a bare number of meters, is read. Elasticsearch also accepts
        // units such as mi, yd or cm, which fail the parse here and turn into a 400.
        if (d.endsWith("km")) return Double.parseDouble(d.substring(0, d.length() - 2)) * 1000;
        if (d.endsWith("m")) return Double.parseDouble(d.substring(0, d.length() - 1));
        return Double.parseDouble(d);
    }

    /** {lat,lon}, "lat,lon", [lon,lat] or a list of such points (first one). */
    static double[] point(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) o;
            Number lat = num(m.containsKey("lat") ? m.get("lat") : m.get("latitude"), null);
            Number lon = num(m.containsKey("lon") ? m.get("lon") : m.get("longitude"), null);
            return lat == null || lon == null ? null : new double[]{lat.doubleValue(), lon.doubleValue()};
        }
        if (o instanceof String && ((String) o).contains(",")) {
            String[] p = ((String) o).split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        }
        if (o instanceof List && !((List<Object>) o).isEmpty()) {
            List<Object> l = (List<Object>) o;
            if (l.size() == 2 && l.get(0) instanceof Number) return new double[]{((Number) l.get(1)).doubleValue(), ((Number) l.get(0)).doubleValue()};
            return point(l.get(0));
        }
        return null;
    }

    static double[] docPoint(Map<String, Object> doc, String field) {
        double[] p = point(doc.get(field.replace(".keyword", "")));
        if (p != null) return p;
        Number lat = num(doc.get("latitude"), null), lon = num(doc.get("longitude"), null);
        return lat == null || lon == null ? null : new double[]{lat.doubleValue(), lon.doubleValue()};
    }

    static double haversine(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** One sort entry: "field", {field:"asc"}, {field:{order}}, {_geo_distance:{field:point, order}}; missing values go last. */
    static Comparator<Map<String, Object>> sortBy(Object spec) {
        String field; Object how;
        if (spec instanceof String) { field = (String) spec; how = "asc"; }
        else if (spec instanceof Map && !((Map<String, Object>) spec).isEmpty()) {
            Map.Entry<String, Object> e = ((Map<String, Object>) spec).entrySet().iterator().next();
            field = e.getKey(); how = e.getValue();
        } else return null;
        // Sorting by _score is skipped because no relevance scores are computed, while
        // Elasticsearch orders by relevance here; hits are also returned with a null _score.
        if (field.equals("_score")) return null;
        boolean desc = "desc".equalsIgnoreCase(how instanceof Map ? str(((Map<String, Object>) how).get("order")) : str(how));
        java.util.function.Function<Map<String, Object>, Object> key;
        if (field.equals("_geo_distance") && how instanceof Map) {
            Map<String, Object> g = (Map<String, Object>) how;
            String pf = g.keySet().stream().filter(k -> !GEO_OPTIONS.contains(k)).findFirst().orElse("geoPoint");
            double[] center = point(g.get(pf));
            key = d -> { double[] at = docPoint(d, pf); return center == null || at == null ? null : (Object) haversine(center, at); };
        } else {
            key = d -> { List<Object> v = values(d, field); return v.isEmpty() ? null : v.get(0); };
        }
        return (a, b) -> {
            Object x = key.apply(a), y = key.apply(b);
            if (x == null || y == null) return x == y ? 0 : x == null ? 1 : -1;
            int c = compareValues(x, y);
            return desc ? -c : c;
        };
    }

    static int compareValues(Object a, Object b) {
        Double x = toDouble(a), y = toDouble(b);
        if (x != null && y != null) return Double.compare(x, y);
        return String.valueOf(str(a)).compareTo(String.valueOf(str(b)));
    }

    /** All values at a dotted path, looking through lists; "x.keyword" reads x. */
    static List<Object> values(Object doc, String path) {
        List<Object> out = new ArrayList<>();
        if (path == null) return out;
        if (path.endsWith(".keyword")) path = path.substring(0, path.length() - 8);
        collect(doc, path.split("\\."), 0, out);
        return out;
    }

    static void collect(Object cur, String[] parts, int i, List<Object> out) {
        if (cur instanceof List) { for (Object o : (List<Object>) cur) collect(o, parts, i, out); return; }
        if (i == parts.length) { if (cur != null) out.add(cur); return; }
        if (cur instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) cur;
            String rest = String.join(".", Arrays.copyOfRange(parts, i, parts.length));
            if (i < parts.length - 1 && m.containsKey(rest)) collect(m.get(rest), parts, parts.length, out);
            else collect(m.get(parts[i]), parts, i + 1, out);
        }
    }

    // ---------------------------------------------------------------- cms, tags, settings

    static Res tagsByPid(Req r) {
        String pid = r.p("pid", "");
        List<Object> out = tags.stream().filter(t -> pid.equals(str(t.get("pid")))).collect(Collectors.toList());
        return ok(result(1, "success", out));
    }

    /** News of a catalog (exact catalogId, deptCode prefix), weight descending. */
    static List<Map<String, Object>> newsOf(Req r) {
        String catalog = r.p("catalogId"), dept = r.p("deptCode", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : news) {
            if (catalog != null && !catalog.equals(str(n.get("catalogId")))) continue;
            if (!String.valueOf(str(n.get("deptCode"))).startsWith(dept)) continue;
            out.add(n);
        }
        out.sort((a, b) -> -compareValues(num(a.get("weight"), 0), num(b.get("weight"), 0)));
        return out;
    }

    static Res newsPage(Req r) { return ok(result(1, "success", page(newsOf(r), r.i("page", 0), r.i("size", 10), false))); }

    /** A Spring Data page of a list. */
    static Map<String, Object> page(List<? extends Object> all, int page, int size, boolean totalAsText) {
        size = Math.max(1, size);
        int from = Math.max(0, page) * size, n = all.size(), pages = (n + size - 1) / size;
        List<Object> content = new ArrayList<>(all.subList(Math.min(from, n), Math.min(from + size, n)));
        // With totalAsText set, totalElements is written as a string such as "3", whereas a Spring
        // Data page gives it as a number.
        return map("content", content, "totalElements", totalAsText ? (Object) String.valueOf(n) : (Object) n, "totalPages", pages,
                "number", page, "size", size, "numberOfElements", content.size(), "first", page == 0, "last", page >= pages - 1,
                "pageable", map("pageNumber", page, "pageSize", size, "offset", from, "paged", true, "unpaged", false,
                        "sort", map("sorted", false, "unsorted", true)),
                "sort", map("sorted", false, "unsorted", true));
    }

    static Res findClient(Req r) {
        String key = r.p("deptCode", "") + "/" + r.p("areaCode", "");
        Map<String, Object> apps = (Map<String, Object>) client.get("clients");
        Object c = apps.containsKey(key) ? apps.get(key) : apps.get("default");
        return ok(c == null ? result(0, "未找到客户端版本", null) : result(1, "success", c));
    }

    // ---------------------------------------------------------------- users, SMS, tokens

    static Map<String, Object> userByPhone(String phone) {
        return users.stream().filter(u -> phone.equals(u.get("phone"))).findFirst().orElse(null);
    }

    static Map<String, Object> userById(String id) {
        return users.stream().filter(u -> id.equals(str(u.get("id")))).findFirst().orElse(null);
    }

    static Map<String, Object> newUser(String phone) {
        Map<String, Object> u = map("id", UUID.randomUUID().toString().replace("-", ""), "username", phone, "phone", phone, "mobile", phone,
                "nickname", null, "name", null, "avatar", null, "deptCode", "10002", "unionid", null, "favorites", 0, "points", 0,
                "coupons", new ArrayList<>(), "comments", new ArrayList<>(), "history", new ArrayList<>(), "orders", new ArrayList<>());
        users.add(u);
        log("new user " + u.get("id") + " for " + phone);
        return u;
    }

    static Map<String, Object> userJson(Map<String, Object> u) {
        Map<String, Object> j = new LinkedHashMap<>();
        for (String k : new String[]{"id", "username", "phone", "mobile", "nickname", "name", "avatar", "deptCode"}) j.put(k, u.get(k));
        return j;
    }

    static Map<String, Object> tokenSet(Map<String, Object> u) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString(), id = str(u.get("id"));
        long now = System.currentTimeMillis();
        accessTokens.put(access, new Grant(id, access, now + accessSeconds * 1000));
        refreshTokens.put(refresh, new Grant(id, refresh, now + refreshSeconds * 1000));
        return map("access_token", access, "token_type", "bearer", "refresh_token", refresh, "expires_in", accessSeconds,
                "scope", "all", "error", null, "user", userJson(u));
    }

    /** The user of the request's access token (parameter access_token/token, header Authorization: Bearer, or header token). */
    static Map<String, Object> currentUser(Req r) {
        String t = r.p("access_token", r.p("token"));
        if (t == null) {
            String auth = r.header("Authorization");
            if (auth != null && auth.toLowerCase().startsWith("bearer ")) t = auth.substring(7).trim();
        }
        if (t == null) t = r.header("token");
        if (t == null) t = r.header("access_token");
        Grant g = t == null ? null : accessTokens.get(t);
        return g == null || !g.live() ? null : userById(g.owner);
    }

    static Res sendCaptcha(Req r) {
        String phone = r.p("phone", "");
        if (!phone.matches("1\\d{10}")) return ok(map("status", 0, "msg", "手机号格式不正确"));
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(phone, new Grant(phone, code, System.currentTimeMillis() + 5 * 60 * 1000));
        log("SMS code for " + phone + ": " + code);
        return ok(map("status", 1, "msg", "验证码已发送", "data", null));
    }

    /** True when the phone has this live code; a used code is dropped when consume is set. */
    static boolean codeOk(String phone, String code, boolean consume) {
        Grant g = phone == null ? null : smsCodes.get(phone);
        boolean ok = g != null && g.live() && g.value.equals(code);
        if (ok && consume) smsCodes.remove(phone);
        return ok;
    }

    static Res captchaCheck(Req r) {
        boolean ok = codeOk(r.p("phone"), r.p("code"), false);
        return ok(map("status", ok ? 1 : 0, "msg", ok ? "验证成功" : "验证码错误或已过期"));
    }

    static Res register(Req r) {
        Map<String, Object> b = r.json();
        String phone = str(b.get("phone"));
        if (phone == null || !codeOk(phone, str(b.get("validateCode")), true)) return ok(result(0, "验证码错误或已过期", null));
        if (userByPhone(phone) != null) return ok(result(0, "该手机号已注册", null));
        return ok(result(1, "注册成功", tokenSet(newUser(phone))));
    }

    static Res loginMobile(Req r) {
        String phone = r.p("username", "");
        Map<String, Object> u = userByPhone(phone);
        if (u == null) return ok(map("error", "用户不存在", "error_description", "用户不存在"));
        if (!codeOk(phone, r.p("password"), true)) return ok(map("error", "验证码错误", "error_description", "验证码错误或已过期"));
        return ok(tokenSet(u));
    }

    static Res refreshToken(Req r) {
        String t = r.p("refresh_token", r.p("refreshToken", ""));
        Grant g = refreshTokens.get(t);
        Map<String, Object> u = g == null || !g.live() ? null : userById(g.owner);
        if (u == null) return ok(map("error", "invalid_grant", "error_description", "Invalid refresh token: " + t));
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, new Grant(g.owner, access, System.currentTimeMillis() + accessSeconds * 1000));
        return ok(map("access_token", access, "token_type", "bearer", "refresh_token", t, "expires_in", accessSeconds,
                "scope", "all", "error", null, "user", userJson(u)));
    }

    static Res updateUser(Req r, String id) {
        Map<String, Object> u = currentUser(r);
        if (u == null) return unauthorized();
        if (!id.equals(str(u.get("id")))) return json(403, map("status", 0, "msg", "无权修改该用户"));
        Map<String, Object> b = r.json();
        for (String k : new String[]{"nickname", "name", "avatar"}) if (b.containsKey(k)) u.put(k, b.get(k));
        return ok(result(1, "更新成功", userJson(u)));
    }

    static Res upload(Req r, String orgId) throws IOException {
        Map<String, Object> b = r.json();
        String format = str(b.get("format")) == null ? "png" : str(b.get("format")).replaceAll("[^a-zA-Z0-9]", "");
        byte[] bytes;
        try { bytes = Base64.getMimeDecoder().decode(String.valueOf(str(b.get("base64Code"))).replaceFirst("^data:[^,]*,", "")); }
        catch (IllegalArgumentException e) { bytes = new byte[0]; }
        if (bytes.length == 0) return ok(result(0, "图片内容为空或不是Base64", null));
        String rel = "avatar/" + orgId.replaceAll("[^a-zA-Z0-9_-]", "") + "-" + System.currentTimeMillis() + "." + format;
        Path f = outDir.resolve("uploads").resolve(rel);
        Files.createDirectories(f.getParent());
        Files.write(f, bytes);
        return ok(result(1, "上传成功", map("filePath", "/upload/" + rel, "fileName", f.getFileName().toString(), "size", bytes.length)));
    }

    /** Per-user counters read from the user's data (favorites, points, coupons, comments, history, orders). */
    static Res counters(Req r, String p) {
        Map<String, Object> u = currentUser(r);
        if (u == null) return unauthorized();
        int page = r.i("page", 0), size = r.i("size", 10);
        switch (p) {
            case "wtcp-member/public/favorite/count": return ok(result(1, "success", num(u.get("favorites"), 0)));
            case "wtcp-member/vipInfo/getPointTotal":
                return ok(result(1, "success", map("userId", u.get("id"), "username", u.get("username"), "point", num(u.get("points"), 0), "level", null)));
            case "wtcp-activity/public/couponPackage/findCouponList": {
                String used = r.p("usedStatus");
                List<Object> list = ((List<Object>) u.get("coupons")).stream()
                        .filter(c -> used == null || used.equals(str(((Map<String, Object>) c).get("usedStatus")))).collect(Collectors.toList());
                return ok(page(list, page, size, true));
            }
            case "wtcp-comment/public/evaluation/getUserEvalList": return ok(result(1, "success", page((List<Object>) u.get("comments"), page, size, true)));
            case "wtcp-member/public/history/page": return ok(result(1, "success", page((List<Object>) u.get("history"), page, size, true)));
            default: { // orderPage: orderStatus is a comma list; comment filters by the order's comment flag
                List<String> states = Arrays.asList(r.p("orderStatus", "").split(","));
                String comment = r.p("comment");
                List<Object> list = ((List<Object>) u.get("orders")).stream().filter(o -> {
                    Map<String, Object> m = (Map<String, Object>) o;
                    return (r.p("orderStatus", "").isEmpty() || states.contains(str(m.get("orderStatus"))))
                            && (comment == null || comment.equals(str(m.get("comment"))));
                }).collect(Collectors.toList());
                return ok(result(1, "success", page(list, page, size, false)));
            }
        }
    }

    /** The unpaid order (orderStatus 1) with this mainOrderCode among the given users' orders, or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> unpaidOrder(List<Map<String, Object>> owners, String code) {
        return owners.stream().flatMap(u -> ((List<Map<String, Object>>) u.getOrDefault("orders", new ArrayList<>())).stream())
                .filter(o -> code.equals(str(o.get("mainOrderCode"))) && "1".equals(str(o.get("orderStatus")))).findFirst().orElse(null);
    }

    static Res wxPay(Req r) {
        Map<String, Object> u = currentUser(r);
        if (u == null) return unauthorized();
        if (unpaidOrder(List.of(u), r.p("orderCode", "")) == null) return ok(result(0, "订单不存在或已支付", null));
        String prepay = "wx" + System.currentTimeMillis() + hex(r.p("orderCode", "")).substring(0, 8);
        String nonce = hex(UUID.randomUUID().toString()).substring(0, 32);
        long ts = System.currentTimeMillis() / 1000;
        String sign = hex(prepay + nonce + ts).toUpperCase();
        log("WeChat pay order " + r.p("orderCode") + " amount(fen) " + r.params + " -> " + prepay);
        // The sign is a SHA-256 hex of prepayid, nonce and timestamp, not a signature made with a
        // merchant key as WeChat Pay uses.
        return ok(result(1, "success", map("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", prepay,
                "package", "Sign=WXPay", "nonceStr", nonce, "timeStamp", ts, "sign", sign)));
    }

    static Res aliPay(Req r) {
        String order = r.p("orderCode", "");
        if (order.isEmpty()) return ok(result(0, "订单号不能为空", null));
        if (unpaidOrder(users, order) == null) return ok(result(0, "订单不存在或已支付", null));
        // The order string carries a SHA-256 hex of the order code as its sign and has no
        // sign_type, unlike an Alipay app-pay string, which is signed with the merchant's private
        // key.
        String info = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + java.net.URLEncoder.encode(Json.write(map("out_trade_no", order, "subject", r.p("body", ""))), StandardCharsets.UTF_8)
                + "&sign=" + hex(order);
        return ok(result(1, "success", info));
    }

    // ---------------------------------------------------------------- WeChat login

    /** Stand-in for the backend's WeChat check: the unionid is "wx_" + the auth code. */
    static Res wxLoginCheck(Req r) {
        String code = r.p("code", "");
        if (code.isEmpty()) return ok(result(0, "code不能为空", null));
        return ok(result(1, "success", map("unionid", "wx_" + code, "openid", "o_" + code)));
    }

    static Res bindPhone(Req r) {
        Map<String, Object> b = r.json();
        String phone = str(b.get("phone")), union = str(b.get("unionId"));
        if (union == null || union.isEmpty()) return ok(result(0, "unionId不能为空", null));
        if (phone == null || !codeOk(phone, str(b.get("validateCode")), true)) return ok(result(0, "验证码错误或已过期", null));
        Map<String, Object> u = userByPhone(phone);
        if (u == null) u = newUser(phone);
        u.put("unionid", union);
        return ok(result(1, "绑定成功", tokenSet(u)));
    }

    /** Stand-in for api.weixin.qq.com/sns: oauth2/access_token and userinfo. */
    static Res weixin(Req r) {
        // Any non-empty code is accepted, and appid, secret and grant_type are not checked. The
        // unionid is derived from the code, so the same code always maps to the same user, and a
        // code can be used again. WeChat instead rejects codes it did not issue and codes that
        // were already used.
        if (r.path.equals("sns/oauth2/access_token")) {
            String code = r.p("code", "");
            if (code.isEmpty()) return ok(map("errcode", 40029, "errmsg", "invalid code"));
            String t = UUID.randomUUID().toString().replace("-", "");
            wxTokens.put(t, new Grant("wx_" + code, t, System.currentTimeMillis() + 7200_000L));
            return ok(map("access_token", t, "expires_in", 7200, "refresh_token", UUID.randomUUID().toString().replace("-", ""),
                    "openid", "o_" + code, "scope", "snsapi_userinfo", "unionid", "wx_" + code));
        }
        if (r.path.equals("sns/userinfo")) {
            Grant g = wxTokens.get(r.p("access_token", ""));
            if (g == null || !g.live()) return ok(map("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest"));
            String code = g.owner.substring(3);
            return ok(map("openid", r.p("openid", "o_" + code), "nickname", "微信用户" + code, "sex", 0, "province", "河南", "city", "洛阳",
                    "country", "中国", "headimgurl", "", "privilege", new ArrayList<>(), "unionid", g.owner));
        }
        return ok(map("errcode", 40066, "errmsg", "invalid url"));
    }

    // ---------------------------------------------------------------- Baidu AI

    static Res baiduApi(Req r) throws IOException {
        if (r.path.equals("oauth/2.0/token")) {
            // Only the presence of client_id and client_secret is checked, not their values, so
            // any pair gets a token; Baidu rejects unknown clients.
            if (r.p("client_id") == null || r.p("client_secret") == null)
                return json(401, map("error", "invalid_client", "error_description", "unknown client id"));
            String t = "24." + hex(UUID.randomUUID().toString()) + "." + 2592000;
            baiduTokens.put(t, new Grant(r.p("client_id"), t, System.currentTimeMillis() + 2592000_000L));
            return ok(map("refresh_token", "25." + hex(t), "expires_in", 2592000, "scope", "public brain_all_scope",
                    "session_key", hex(t + "s"), "access_token", t, "session_secret", hex(t + "k")));
        }
        boolean plant = r.path.equals("rest/2.0/image-classify/v1/plant");
        if (!plant && !r.path.equals("rpc/2.0/ai_custom/v1/classification/peony")) return ok(map("error_code", 3, "error_msg", "Unsupported openapi method"));
        Grant g = baiduTokens.get(r.p("access_token", ""));
        if (g == null || !g.live()) return ok(map("error_code", 110, "error_msg", "Access token invalid or no longer valid"));
        String image = r.p("image");
        if (image == null) {
            String b = r.body.trim();
            if (b.startsWith("{")) image = str(((Map<String, Object>) Json.parse(b)).get("image"));
            else image = b.startsWith("image=") ? URLDecoder.decode(b.substring(6), StandardCharsets.UTF_8) : b;
        }
        if (image != null && image.contains("%")) image = URLDecoder.decode(image, StandardCharsets.UTF_8);
        if (image == null || image.isBlank()) return ok(map("error_code", 216200, "error_msg", "empty image"));
        byte[] bytes;
        try { bytes = Base64.getMimeDecoder().decode(image.replace(' ', '+')); } catch (IllegalArgumentException e) { bytes = new byte[0]; }
        if (bytes.length == 0 || ImageIO.read(new ByteArrayInputStream(bytes)) == null)
            return ok(map("error_code", 216201, "error_msg", "image format error"));
        if (bytes.length > 4 * 1024 * 1024) return ok(map("error_code", 216202, "error_msg", "image size error"));
        List<Object> names = (List<Object>) baidu.get(plant ? "plant" : "peony");
        // No recognition is done: one name from baidu.json is picked by the hash of the image
        // bytes, so the same image always gets the same single result, without the confidence
        // scores that Baidu returns.
        int pick = Math.floorMod(Arrays.hashCode(bytes), names.size());
        List<Object> res = new ArrayList<>();
        res.add(names.get(pick));
        long logId = Math.abs((long) Arrays.hashCode(bytes)) * 1000 + System.currentTimeMillis() % 1000;
        return ok(plant ? map("log_id", logId, "result", res) : map("log_id", logId, "results", res));
    }

    // ---------------------------------------------------------------- AMap REST

    /** Stand-in for restapi.amap.com: v3/geocode/regeo (nearest district) and v3/place/around|text (POIs from data/poi.json). */
    static Res amap(Req r) throws IOException {
        // The key parameter is never checked, unlike AMap, which requires a valid key on every
        // call. The reverse geocode only knows the districts in the area file, which is read again
        // on each request.
        if (r.path.equals("v3/geocode/regeo")) {
            double[] at = lonLat(r.p("location", ""));
            if (at == null) return ok(map("status", "0", "info", "INVALID_PARAMS", "infocode", "20000"));
            List<Map<String, Object>> areas = (List<Map<String, Object>>) readJson(dataDir.resolve("files/files.example/wtcp-file/area/luoyang-area.json"));
            Map<String, Object> best = null; double bestD = Double.MAX_VALUE;
            for (Map<String, Object> a : areas) {
                double d = haversine(at, new double[]{num(a.get("lat"), 0).doubleValue(), num(a.get("lon"), 0).doubleValue()});
                if (d < bestD) { bestD = d; best = a; }
            }
            // A point more than 60 km from every listed district counts as outside the city, and
            // its city, citycode, district and adcode come back as empty arrays.
            boolean inCity = best != null && bestD < 60000;
            Map<String, Object> comp = map("country", "中国", "province", "河南省", "city", inCity ? "洛阳市" : new ArrayList<>(),
                    "citycode", inCity ? "0379" : new ArrayList<>(), "district", inCity ? best.get("title") : new ArrayList<>(),
                    "adcode", inCity ? best.get("cityId") : new ArrayList<>());
            return ok(map("status", "1", "info", "OK", "infocode", "10000", "regeocode",
                    map("formatted_address", inCity ? "河南省洛阳市" + best.get("title") : "", "addressComponent", comp)));
        }
        boolean around = r.path.equals("v3/place/around");
        if (!around && !r.path.equals("v3/place/text")) return ok(map("status", "0", "info", "UNKNOWN_METHOD", "infocode", "20000"));
        String kw = r.p("keywords", r.p("types", ""));
        double[] at = lonLat(r.p("location", ""));
        double radius = Double.parseDouble(r.p("radius", "3000"));
        String city = r.p("city", "");   // city name, or an area code of the city (same first 4 digits)
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : pois) {
            // Keywords are split on '|' and match a POI whose type equals one of them or whose
            // name contains one. This is simple text containment over poi.json, not AMap's search.
            // With no location given, results are neither filtered by radius nor sorted by
            // distance, and no distance field is added.
            boolean kwOk = kw.isEmpty() || Arrays.stream(kw.split("\\|")).anyMatch(k -> k.equals(p.get("type")) || String.valueOf(p.get("name")).contains(k));
            if (!kwOk) continue;
            // For example, city "410302" passes POIs whose adcode starts with "4103", and "洛阳"
            // passes POIs whose cityname starts with it.
            if (!city.isEmpty() && !String.valueOf(p.get("cityname")).startsWith(city) && !(city.matches("\\d{6}") && String.valueOf(p.get("adcode")).startsWith(city.substring(0, 4)))) continue;
            Map<String, Object> copy = new LinkedHashMap<>(p);
            if (at != null) {
                double d = haversine(at, lonLat(str(p.get("location"))));
                if (around && d > radius) continue;
                copy.put("distance", String.valueOf(Math.round(d)));
            }
            found.add(copy);
        }
        if (at != null) found.sort(Comparator.comparingDouble(p -> Double.parseDouble(str(p.get("distance")))));
        int offset = Math.max(1, r.i("offset", 20)), pageNo = Math.max(1, r.i("page", 1));
        List<Object> out = new ArrayList<>(found.subList(Math.min(found.size(), (pageNo - 1) * offset), Math.min(found.size(), pageNo * offset)));
        return ok(map("status", "1", "count", String.valueOf(found.size()), "info", "OK", "infocode", "10000", "pois", out));
    }

    /** "lon,lat" as {lat, lon}. */
    static double[] lonLat(String s) {
        if (s == null || !s.contains(",")) return null;
        try { String[] p = s.split(","); return new double[]{Double.parseDouble(p[1].trim()), Double.parseDouble(p[0].trim())}; }
        catch (NumberFormatException e) { return null; }
    }

    // ---------------------------------------------------------------- small helpers

    static List<Object> asList(Object o) {
        if (o == null) return Collections.emptyList();
        if (o instanceof List) return (List<Object>) o;
        return Collections.singletonList(o);
    }

    /** Scalar as text: integral numbers without ".0". */
    static String str(Object o) {
        if (o == null) return null;
        if (o instanceof Double) { double d = (Double) o; return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d); }
        if (o instanceof Map || o instanceof List) return Json.write(o);
        return String.valueOf(o);
    }

    static Double toDouble(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof String) { try { return Double.parseDouble(((String) o).trim()); } catch (NumberFormatException e) { return null; } }
        return null;
    }

    static Number num(Object o, Number def) { Double d = toDouble(o); return d == null ? def : (d == Math.rint(d) ? (Number) d.longValue() : d); }

    static String hex(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ---------------------------------------------------------------- JSON

    /** Minimal JSON: objects become LinkedHashMap, arrays ArrayList, integers Long, other numbers Double. */
    static final class Json {
        final String s; int i;
        Json(String s) { this.s = s; }

        static Object parse(String text) {
            Json p = new Json(text);
            Object v = p.value();
            p.ws();
            if (p.i != text.length()) throw new IllegalArgumentException("JSON: trailing text at " + p.i);
            return v;
        }

        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        void expect(char c) {
            ws();
            if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException("JSON: '" + c + "' expected at " + i);
            i++;
        }

        boolean next(char c) { ws(); if (i < s.length() && s.charAt(i) == c) { i++; return true; } return false; }

        Object value() {
            ws();
            if (i >= s.length()) throw new IllegalArgumentException("JSON: unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                if (next('}')) return m;
                do { ws(); String k = string(); expect(':'); m.put(k, value()); } while (next(','));
                expect('}');
                return m;
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                if (next(']')) return l;
                do { l.add(value()); } while (next(','));
                expect(']');
                return l;
            }
            if (c == '"') return string();
            for (String w : new String[]{"true", "false", "null"}) {
                if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
            }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(st, i);
            if (n.isEmpty()) throw new IllegalArgumentException("JSON: unexpected '" + c + "' at " + i);
            return n.matches("-?\\d{1,18}") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                if (i >= s.length()) throw new IllegalArgumentException("JSON: unterminated string");
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
        }

            static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(o, b);
            return b.toString();
        }

            static void write(Object o, StringBuilder b) {
            if (o == null) b.append("null");
            else if (o instanceof String) quote((String) o, b);
            else if (o instanceof Double) b.append(((Double) o).isNaN() || ((Double) o).isInfinite() ? "null" : o.toString());
            else if (o instanceof Number || o instanceof Boolean) b.append(o);
            else if (o instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    quote(e.getKey(), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (o instanceof List) {
                b.append('[');
                for (int k = 0; k < ((List<Object>) o).size(); k++) { if (k > 0) b.append(','); write(((List<Object>) o).get(k), b); }
                b.append(']');
            } else quote(String.valueOf(o), b);
        }

        static void quote(String s, StringBuilder b) {
            b.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c == '\n') b.append("\\n");
                else if (c == '\r') b.append("\\r");
                else if (c == '\t') b.append("\\t");
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
