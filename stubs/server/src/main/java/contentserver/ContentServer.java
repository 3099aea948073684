package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

/**
 * Stands in for the app's content server (the hosts its urls name: astro-server.example,
 * server.example, psycho.example, aliyun.zhanxingfang.com), which can't be reached here. It serves
 * the contract of shared/NOTES.md on 127.0.0.1, looking each answer up by the request's path and
 * fields (query and form body) in the data folder (system property ttzc.data, else
 * stubs/server/data); what the data does not hold answers 404.
 */
public class ContentServer {
    private static final String[] PAIR_FIELDS = {"blood_type", "xingzuo", "xingzuo2", "zodiac"};
    private final HttpServer server;
    private final Path data = Paths.get(System.getProperty("ttzc.data", "stubs/server/data"));

    private ContentServer(HttpServer server) {
        this.server = server;
    }

    public static ContentServer start(int port) throws IOException {
        ContentServer cs = new ContentServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        cs.server.createContext("/", cs::handle);
        cs.server.start();
        return cs;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8765).url());
    }

    private void handle(HttpExchange ex) throws IOException {
        String body;
        try {
            Map<String, String> f = fields(ex.getRequestURI().getRawQuery());
            f.putAll(fields(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            // trimmed: some of the app's urls end in ".txt "
            body = answer(ex.getRequestURI().getPath().trim(), f);
        } catch (RuntimeException e) {
            body = null; // malformed numbers, or ids the data does not hold
        }
        byte[] b = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        String type = body != null && body.startsWith("{") ? "application/json" : "text/plain";
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(body == null ? 404 : 200, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private String answer(String p, Map<String, String> f) throws IOException {
        String[] s = p.split("/");
        if (p.equals("/zxf/appclient/fortune.php")) {
            return fortune(f.get("category"), f.get("xingzuo"));
        } else if (p.equals("/zxf/appclient/pair.php") && "get_pair_data_by_post".equals(f.get("act"))) {
            return pair(f);
        } else if (p.equals("/appclient/psycho.php") && "get".equals(f.get("act"))) {
            return psycho(f);
        } else if (p.matches("/zxf/m/xingzuo/\\d+/[a-z]+\\.txt")) {
            String[] sg = read("signs.txt").get(s[4]).split(" ");
            return s[5].equals(sg[0] + ".txt") ? profile("json", sg) : null;
        } else if (p.matches("/zxf/m/text/[a-z]+/[a-z]+\\d\\.txt")) {
            return profile("text:" + s[5].replace(".txt", ""), sign(s[4]));
        } else if (p.matches("/zxf/m/xingxiang/\\d+\\.txt")) {
            Map<String, String> d = read("dict.txt");
            int n = Integer.parseInt(s[4].replace(".txt", "")) - 1;
            String[] el = d.get("element").split(" ");
            return n < 0 || n >= 16 ? null : fill(d.get("xingxiang"), Map.of("a", el[n / 4], "b", el[n % 4]));
        } else if (p.matches("/zxf/m/zhanxing/\\d+/\\d+\\.txt")) {
            Map<String, String> d = read("dict.txt");
            int a = Integer.parseInt(s[4]), b = Integer.parseInt(s[5].replace(".txt", ""));
            if (a == 1) {
                return fill(d.get("zhanxing1"), Map.of("a", d.get("planet").split(" ")[b - 1]));
            }
            String sign = read("signs.txt").get("" + b).split(" ")[1];
            return fill(d.get("zhanxing"), Map.of("a", d.get("point").split(" ")[a - 2], "b", sign));
        }
        return null;
    }

    /** {n} {p} the sign's and period's names, {v1}..{v4} the stars, {c} {k} {m} colour, number, match. */
    private String fortune(String category, String xingzuo) throws IOException {
        Map<String, String> d = read("fortune.txt");
        String[] sg = sign(xingzuo);
        String per = d.get("period:" + category);
        if (sg == null || per == null) {
            return null;
        }
        String[] pd = per.split(" ");
        Map<String, String> v = new HashMap<>(Map.of("n", sg[1], "p", pd[0], "c", sg[3], "k", sg[4], "m", sg[5]));
        for (int i = 0; i < 4; i++) {
            v.put("v" + (i + 1), "0." + ((sg[2].charAt(i) + pd[1].charAt(i) - 2 * '0') % 9 + 1));
        }
        return fill(d.get("answer"), v);
    }

    private String pair(Map<String, String> f) throws IOException {
        Map<String, String> d = read("pair.txt"), v = new HashMap<>(), signs = read("signs.txt");
        StringJoiner key = new StringJoiner(",");
        for (String k : PAIR_FIELDS) {
            String id = f.get(k);
            if (id != null) {
                key.add(k);
                v.put(k, k.startsWith("xingzuo") ? signs.get(id).split(" ")[1] : d.get(k).split(" ")[Integer.parseInt(id) - 1]);
            }
        }
        String t = d.get(f.getOrDefault("type", "-") + "/" + key), tpl = d.get("tpl:" + key);
        if (t == null || tpl == null) {
            return null;
        }
        v.put("t", t);
        return "{\"data\":{\"content\":\"" + fill(tpl, v) + "\"}}";
    }

    private String psycho(Map<String, String> f) throws IOException {
        Map<String, String> d = read("psycho.txt");
        String[] c = d.get("cid:" + f.get("cid")).split(" ");
        int n = Integer.parseInt(c[0]), size = Integer.parseInt(f.get("page_num"));
        int from = (Integer.parseInt(f.get("page")) - 1) * size;
        if (size < 1 || from < 0) {
            return null;
        }
        StringJoiner list = new StringJoiner(",", "{\"data\":[", "]}");
        for (int i = from + 1; i <= Math.min(n, from + size); i++) {
            list.add(fill(d.get("quiz" + ((i - 1) % 3 + 1)), Map.of("c", c[1], "i", "" + i)));
        }
        return list.toString();
    }

    /** The signs.txt row (without its id) of a profile name, or null. */
    private String[] sign(String en) throws IOException {
        for (String row : read("signs.txt").values()) {
            if (row.startsWith(en + " ")) {
                return row.split(" ");
            }
        }
        return null;
    }

    /** A profile template (json or text:{key}) of a held sign: {n} its name, {e} its profile name. */
    private String profile(String key, String[] sg) throws IOException {
        Map<String, String> d = read("profile.txt");
        boolean held = sg != null && Arrays.asList(d.get("held").split(" ")).contains(sg[0]);
        return held && d.containsKey(key) ? fill(d.get(key), Map.of("n", sg[1], "e", sg[0])) : null;
    }

    private static String fill(String tpl, Map<String, String> v) {
        for (Map.Entry<String, String> e : v.entrySet()) {
            tpl = tpl.replace("{" + e.getKey() + "}", e.getValue());
        }
        return tpl;
    }

    /** A data file's lines (no blanks or # comments) as first word -> the rest. */
    private Map<String, String> read(String name) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(data.resolve(name), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                String[] kv = line.split(" ", 2);
                m.put(kv[0], kv[1]);
            }
        }
        return m;
    }

    private static Map<String, String> fields(String s) {
        Map<String, String> m = new HashMap<>();
        for (String kv : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            String[] p = kv.split("=", 2);
            m.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }
}
