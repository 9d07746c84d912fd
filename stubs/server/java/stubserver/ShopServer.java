/*
 * Answers the app from one in-memory state built from the seed file, so nothing outlasts the
 * process, and reset() discards every login, order, withdrawal and search the app has made.
 * Requests are routed one at a time under the class lock, and any path ending in .png or .jpg gets
 * the same blank white 16×16 image. An unknown path gets a 404 page, and an exception inside a
 * handler comes back as a 500 carrying the exception's text.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the shop's PHP backend (stubs/server, see the README's section on it): answers every host the app
 * names on 127.0.0.1:80 and :443 from a seed (/stubserver/seed.json) plus what the app sends. It also stands in
 * for the SMS gateway: the codes it "sends" are printed and kept.
 */
public final class ShopServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] LEVELS = {"普通会员", "经理", "总监"};
    private static final String[] PLANS = {"39元服务(4大权益)", "200元服务(7大权益)"};
    private static final String[] PRICES = {"39.00", "200.00"};
    private static final String HOST = "http://m.shop.example";
    private static final Random RANDOM = new SecureRandom();
    private static boolean started;
    private static byte[] png;
    private static Seed s;
    private static Map<String, String> codes, sent;
    private static int seq;

    private ShopServer() {
    }

    /** The seed file's shape, and the state it becomes. */
    static final class Seed {
        List<JsonObject> banners, categories, goods, articles, notices, shops;
        LinkedHashMap<String, Integer> searches;
        List<String> askcode_banner;
        List<User> users;
        List<Order> upgrade_orders, merchant_orders;
    }

    static final class User {
        String mobile, token, nickname, head_pic, ask_code, inviter;
        int level_num, joined_days_ago;
        /** Whether the user has passed the invitation step: every seed user, and a new one after set_ask. */
        boolean invited;
        BigDecimal money;
        List<String> collect;
        transient LocalDateTime joined;
    }

    /** An upgrade order (type 0/1) or a merchant order (gg_title, status, commission). */
    static final class Order {
        String mobile, order_sn, gg_title, status;
        int type, days_ago;
        boolean paid;
        BigDecimal commission;
        transient LocalDateTime time;
    }

    /**
     * Starts http on port 80 of the address the app's host names lead to (127.0.0.1 by stubs/hosts, which the JVM
     * is given as jdk.net.hosts.file; loopback without it) and, when javax.net.ssl.trustStore names the key store, https on :443. Once per JVM. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        try {
            reset();
            InetAddress at = System.getProperty("jdk.net.hosts.file") == null
                    ? InetAddress.getLoopbackAddress() : InetAddress.getByName("m.shop.example");
            HttpServer http = HttpServer.create(new InetSocketAddress(at, 80), 0);
            serve(http);
            String store = System.getProperty("javax.net.ssl.trustStore");
            if (store != null) {
                char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(store)) {
                    ks.load(in, pass);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pass);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(at, 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                serve(https);
            }
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in backend did not start", e);
        }
    }

    private static void serve(HttpServer server) {
        server.createContext("/", ShopServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Puts the state back to the seed. */
    public static synchronized void reset() {
        try (InputStreamReader in = new InputStreamReader(
                ShopServer.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)) {
            s = GSON.fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (User u : s.users) {
            u.joined = now.minusDays(u.joined_days_ago);
            u.invited = true;
        }
        for (Order o : s.upgrade_orders) {
            o.time = now.minusDays(o.days_ago);
        }
        for (Order o : s.merchant_orders) {
            o.time = now.minusDays(o.days_ago);
        }
        codes = new HashMap<>();
        sent = new HashMap<>();
    }

    /** The last SMS code sent to that number, or null. */
    public static synchronized String lastCode(String mobile) {
        return sent.get(mobile);
    }

    /** The token of the user with that number, or null. */
    public static synchronized String token(String mobile) {
        User u = byMobile(mobile);
        return u == null ? null : u.token;
    }

    /** The user's can_withdrawal balance, as withdraw answers it, or null for an unknown token. */
    public static synchronized String balance(String token) {
        User u = byToken(token);
        return u == null ? null : money(u.money);
    }

    /** How many upgrade orders the user has (paid or not). */
    public static synchronized int upgradeOrders(String token) {
        User u = byToken(token);
        return u == null ? 0 : ordersOf(s.upgrade_orders, u).size();
    }

    /** The mobile of the user's inviter, or null. */
    public static synchronized String inviter(String token) {
        User u = byToken(token);
        return u == null ? null : u.inviter;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-in backend on 127.0.0.1:80" + (System.getProperty("javax.net.ssl.trustStore") == null ? "" : " and :443"));
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = new HashMap<>();
            params(ex.getRequestURI().getRawQuery(), p);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            params(new String(body.toByteArray(), StandardCharsets.UTF_8), p);
            String path = ex.getRequestURI().getPath();
            Object out;
            synchronized (ShopServer.class) {
                out = route(path, p);
            }
            if (out instanceof byte[]) {
                send(ex, 200, "image/png", (byte[]) out);
            } else if (out instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            } else if (out == null) {
                send(ex, 404, "text/html; charset=utf-8", "<html><body>404 页面不存在</body></html>".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private static void params(String raw, Map<String, String> into) throws IOException {
        if (raw == null) {
            return;
        }
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) {
                continue;
            }
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            into.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static Object route(String path, Map<String, String> p) throws Exception {
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            return png();
        }
        User u = byToken(p.get("token"));
        if ((path.startsWith("/api.php/user/") && !path.endsWith("/do_login") || path.startsWith("/api.php/pay/")) && u == null) {
            JsonObject r = fail(-2, "登录已失效，请重新登录");
            if (path.endsWith("/alipay")) {
                r.addProperty("message", "登录已失效，请重新登录");
            }
            return r;
        }
        switch (path) {
            case "/api.php":
                return home();
            case "/api.php/base/index":
                return ok(obj("goods_list", goodsList(p, u)));
            case "/api.php/goods/cat_list":
                return ok(s.categories);
            case "/api.php/goods/hot_search":
                return hotSearch();
            case "/api.php/index/send_sms":
                return sendSms(p.get("mobile"));
            case "/api.php/user/do_login":
                return login(p.get("mobile"), p.get("code"));
            case "/api.php/user/set_ask":
                return setAsk(u, trim(p.get("code")));
            case "/api.php/user/user_center":
                return userCenter(u);
            case "/api.php/user/team_data":
                return team(u);
            case "/api.php/user/withdraw":
                return ok(obj("can_withdrawal", money(u.money),
                        "settled_money", money(sum(ordersOf(s.merchant_orders, u), "已结算")),
                        "unsettled_money", money(sum(ordersOf(s.merchant_orders, u), "已付款"))));
            case "/api.php/user/apply_withdraw":
                return withdraw(u, p);
            case "/api.php/pay/alipay":
            case "/api.php/pay/wei":
                return pay(u, p.get("type"), path.endsWith("/alipay"));
            case "/api.php/user/order_l_list":
                return upgradeList(u, p);
            case "/api.php/user/order_s_list":
                return merchantList(u, p);
            case "/api.php/user/system_notice":
                return ok(obj("list", page(s.notices, p)));
            case "/api.php/user/my_askcode":
                return ok(obj("ask_code", u.ask_code, "banner", s.askcode_banner));
            case "/api.php/user/collect_list":
                return collectList(u, p);
            case "/api.php/index/article":
                return article(p);
            case "/admin.php/detail/index":
                return detailPage(p.get("item_id"));
            case "/index.php/shop/shop_list":
                return shopPage();
            default:
                return null;
        }
    }

    private static JsonObject home() {
        List<JsonObject> category = new ArrayList<>();
        for (JsonObject c : s.categories) {
            category.add(obj("id", str(c, "id"), "name", str(c, "name"), "pic", str(c, "pic")));
        }
        List<JsonObject> top = new ArrayList<>(s.goods);
        top.sort(byNumber("volume").reversed());
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : top.subList(0, Math.min(4, top.size()))) {
            goods.add(goodsOut(g, null));
        }
        return ok(obj("banner", s.banners, "category", category, "goods", obj("goods_list", goods)));
    }

    private static List<JsonObject> goodsList(Map<String, String> p, User u) {
        String q = trim(p.get("q"));
        if (!q.isEmpty()) {
            s.searches.merge(q, 1, Integer::sum);
        }
        double endPrice = number(p.get("end_price"), Double.MAX_VALUE);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : s.goods) {
            if (!q.isEmpty() && !matches(g, q)
                    || number(str(g, "price"), 0) > endPrice
                    || "1".equals(p.get("is_overseas")) && !"1".equals(str(g, "is_overseas"))
                    || "1".equals(p.get("is_tmall")) && !"1".equals(str(g, "is_tmall"))) {
                continue;
            }
            list.add(g);
        }
        String key = p.get("order_key");
        Comparator<JsonObject> order = byNumber("commission".equals(key) ? "commission_y"
                : "volume".equals(key) || "price".equals(key) ? key : "goods_id");
        list.sort("desc".equalsIgnoreCase(p.get("order")) ? order.reversed() : order);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : page(list, p)) {
            out.add(goodsOut(g, u));
        }
        return out;
    }

    private static boolean matches(JsonObject g, String q) {
        if (str(g, "title").contains(q)) {
            return true;
        }
        for (JsonObject c : s.categories) {
            if (str(c, "id").equals(str(g, "cat_id")) && str(c, "name").contains(q)) {
                return true;
            }
        }
        for (JsonElement t : g.getAsJsonArray("tags")) {
            if (t.getAsString().contains(q)) {
                return true;
            }
        }
        return false;
    }

    /** A goods item as the app reads it (HomeBean GoodsListBean); ask_code is the asking user's. */
    private static JsonObject goodsOut(JsonObject g, User u) {
        JsonObject o = g.deepCopy();
        o.remove("tags");
        o.remove("cat_id");
        String pic = str(g, "pic");
        o.add("small_images", obj("string", Arrays.asList(pic, pic.replace(".png", "_2.png"), pic.replace(".png", "_3.png"))));
        o.addProperty("coupon_share_url", HOST + "/admin.php/detail/index?item_id=" + str(g, "goods_id"));
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        o.addProperty("coupon_start_time", LocalDate.now().format(day));
        o.addProperty("coupon_end_time", LocalDate.now().plusDays(30).format(day));
        o.addProperty("ask_code", u == null ? "" : u.ask_code);
        return o;
    }

    private static JsonObject hotSearch() {
        List<Map.Entry<String, Integer>> terms = new ArrayList<>(s.searches.entrySet());
        terms.sort(Collections.reverseOrder(Map.Entry.comparingByValue()));
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Integer> t : terms.subList(0, Math.min(10, terms.size()))) {
            out.add(t.getKey());
        }
        return ok(out);
    }

    private static JsonObject sendSms(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail(0, "请输入正确的手机号");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        codes.put(mobile, code);
        sent.put(mobile, code);
        System.out.println("[stubserver] 短信验证码 " + mobile + ": " + code);
        return msg(ok(null), "验证码已发送，请注意查收");
    }

    private static JsonObject login(String mobile, String code) {
        if (mobile == null || code == null || code.isEmpty() || !code.equals(codes.get(mobile))) {
            return fail(0, "验证码错误");
        }
        codes.remove(mobile);
        User u = byMobile(mobile);
        if (u == null) {
            u = new User();
            u.mobile = mobile;
            u.token = "tk_" + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
            do {
                u.ask_code = randomCode();
            } while (byAskCode(u.ask_code) != null);
            u.nickname = "用户" + mobile.substring(mobile.length() - 4);
            u.head_pic = "/img/head_default.png";
            u.money = BigDecimal.ZERO;
            u.collect = new ArrayList<>();
            u.joined = LocalDateTime.now().withNano(0);
            s.users.add(u);
        }
        return msg(ok(obj("token", u.token, "set_askcode", u.invited ? 1 : 0)), "登录成功");
    }

    private static JsonObject setAsk(User u, String code) {
        if (code.isEmpty()) {
            return fail(0, "请输入邀请码");
        }
        User inviter = byAskCode(code);
        if (inviter == null) {
            return fail(0, "邀请码不存在");
        }
        if (inviter == u) {
            return fail(0, "不能填写自己的邀请码");
        }
        if (u.inviter != null) {
            return fail(0, "您已绑定过邀请人");
        }
        for (User x = inviter; x != null; x = byMobile(x.inviter)) {
            if (x == u) {
                return fail(0, "不能填写自己团队成员的邀请码");
            }
        }
        u.inviter = inviter.mobile;
        u.invited = true;
        u.joined = LocalDateTime.now().withNano(0);
        return msg(ok(null), "绑定成功");
    }

    private static JsonObject userCenter(User u) {
        String[] e = periods(ordersOf(s.merchant_orders, u), false);
        return ok(obj("nickname", u.nickname, "head_pic", u.head_pic, "money", money(u.money), "ask_code", u.ask_code,
                "level", LEVELS[u.level_num], "level_num", String.valueOf(u.level_num),
                "today", e[1], "yesterday", e[2], "month", e[3], "last_month", e[4]));
    }

    private static JsonObject team(User u) {
        List<User> one = new ArrayList<>(), two = new ArrayList<>();
        for (User x : s.users) {
            if (u.mobile.equals(x.inviter)) {
                one.add(x);
            }
        }
        for (User x : s.users) {
            for (User y : one) {
                if (y.mobile.equals(x.inviter)) {
                    two.add(x);
                }
            }
        }
        List<User> all = new ArrayList<>(one);
        all.addAll(two);
        int today = 0, yesterday = 0, directors = 0;
        List<Order> orders = new ArrayList<>();
        for (User x : all) {
            LocalDate d = x.joined.toLocalDate();
            today += d.equals(LocalDate.now()) ? 1 : 0;
            yesterday += d.equals(LocalDate.now().minusDays(1)) ? 1 : 0;
            directors += x.level_num >= 2 ? 1 : 0;
            orders.addAll(ordersOf(s.merchant_orders, x));
        }
        User parent = byMobile(u.inviter);
        String[] c = periods(orders, true), m = periods(orders, false);
        return ok(obj("parent_info", parent == null
                        ? obj("nickname", "暂无上级", "ask_code", "", "head_pic", "/img/head_default.png")
                        : obj("nickname", parent.nickname, "ask_code", parent.ask_code, "head_pic", parent.head_pic),
                "my_team", obj("total_count", String.valueOf(all.size()), "one_count", String.valueOf(one.size()),
                        "two_count", String.valueOf(two.size()), "today_count", String.valueOf(today),
                        "yesterday_count", String.valueOf(yesterday), "director_count", String.valueOf(directors)),
                "team_order", periodObj(c), "team_income", periodObj(m)));
    }

    private static JsonObject periodObj(String[] v) {
        return obj("total_count", v[0], "today_count", v[1], "yesterday_count", v[2], "month_count", v[3], "last_month_count", v[4]);
    }

    /** Count (or commission sum) of valid orders: total, today, yesterday, this month, last month. */
    private static String[] periods(List<Order> orders, boolean count) {
        BigDecimal[] r = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        LocalDate now = LocalDate.now();
        for (Order o : orders) {
            if ("已失效".equals(o.status)) {
                continue;
            }
            LocalDate d = o.time.toLocalDate();
            boolean[] in = {true, d.equals(now), d.equals(now.minusDays(1)), YearMonth.from(d).equals(YearMonth.from(now)),
                    YearMonth.from(d).equals(YearMonth.from(now).minusMonths(1))};
            for (int i = 0; i < r.length; i++) {
                if (in[i]) {
                    r[i] = r[i].add(count ? BigDecimal.ONE : o.commission);
                }
            }
        }
        String[] out = new String[r.length];
        for (int i = 0; i < r.length; i++) {
            out[i] = count ? r[i].toPlainString() : money(r[i]);
        }
        return out;
    }

    private static BigDecimal sum(List<Order> orders, String status) {
        BigDecimal r = BigDecimal.ZERO;
        for (Order o : orders) {
            if (status.equals(o.status)) {
                r = r.add(o.commission);
            }
        }
        return r;
    }

    private static JsonObject withdraw(User u, Map<String, String> p) {
        if (trim(p.get("zfb_account")).isEmpty()) {
            return fail(0, "请输入支付宝账号");
        }
        if (trim(p.get("truename")).isEmpty()) {
            return fail(0, "请输入真实姓名");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(trim(p.get("money")));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            return fail(0, "请输入正确的提现金额");
        }
        if (amount.compareTo(u.money) > 0) {
            return fail(0, "提现金额大于可提现金额");
        }
        u.money = u.money.subtract(amount);
        return msg(ok(obj("can_withdrawal", money(u.money))), "提现申请已提交，请等待审核");
    }

    private static JsonObject pay(User u, String type, boolean alipay) throws Exception {
        if (!"0".equals(type) && !"1".equals(type)) {
            JsonObject r = fail(0, "请选择服务类型");
            r.addProperty("message", "请选择服务类型");
            return r;
        }
        Order o = new Order();
        o.mobile = u.mobile;
        o.type = Integer.parseInt(type);
        o.time = LocalDateTime.now().withNano(0);
        o.order_sn = "SJ" + o.time.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%05d", ++seq);
        s.upgrade_orders.add(o);
        if (alipay) {
            String biz = "{\"out_trade_no\":\"" + o.order_sn + "\",\"total_amount\":\"" + PRICES[o.type]
                    + "\",\"subject\":\"" + PLANS[o.type] + "\",\"product_code\":\"QUICK_MSDK_PAY\"}";
            // This order string has a fixed app_id and carries no sign or sign_type field, whereas
            // Alipay's app payment SDK expects a string signed with the merchant's key. Only the
            // fields' layout matches a real order.
            String data = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&version=1.0&timestamp="
                    + URLEncoder.encode(o.time.format(TIME), "UTF-8") + "&biz_content=" + URLEncoder.encode(biz, "UTF-8");
            return obj("status", "1", "data", data);
        }
        String nonce = Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + o.order_sn;
        // The signing follows WeChat Pay's app scheme: the fields in ascending name order with
        // &key= appended, hashed with MD5 and written in upper-case hex. It uses a fixed appid,
        // partner id and key, and a prepay id built from the order number rather than one issued
        // by WeChat's unified order call.
        String signed = "appid=YOUR_WECHAT_APP_ID&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1500000001&prepayid="
                + prepay + "&timestamp=" + stamp + "&key=stubserver";
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02X", b));
        }
        return obj("status", 1, "msg", "下单成功", "mchid", "1500000001", "prepay_id", prepay, "noncestr", nonce,
                "timestamp", stamp, "sign", sign.toString());
    }

    private static JsonObject upgradeList(User u, Map<String, String> p) {
        List<Order> orders = newestFirst(ordersOf(s.upgrade_orders, u));
        List<JsonObject> out = new ArrayList<>();
        for (Order o : page(orders, p)) {
            out.add(obj("order_sn", o.order_sn, "name", PLANS[o.type], "money", PRICES[o.type], "time", o.time.format(TIME)));
        }
        return ok(obj("list", out));
    }

    private static JsonObject merchantList(User u, Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>();
        for (Order o : page(newestFirst(ordersOf(s.merchant_orders, u)), p)) {
            out.add(obj("order_sn", o.order_sn, "gg_title", o.gg_title, "status", o.status, "create_time", o.time.format(TIME)));
        }
        return ok(obj("list", out));
    }

    private static JsonObject collectList(User u, Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : page(u.collect, p)) {
            for (JsonObject g : s.goods) {
                if (str(g, "goods_id").equals(id)) {
                    out.add(goodsOut(g, u));
                }
            }
        }
        return ok(obj("goods_list", out));
    }

    private static JsonObject article(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : s.articles) {
            if (str(a, "type").equals(p.get("type"))) {
                list.add(a);
            }
        }
        return obj("status", 1, "msg", "成功", "data", page(list, p));
    }

    private static String detailPage(String id) {
        for (JsonObject g : s.goods) {
            if (str(g, "goods_id").equals(id)) {
                StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + str(g, "title") + "</title></head><body>");
                h.append("<h3>").append(str(g, "title")).append("</h3><p>券后价 ￥").append(str(g, "couponPrice"))
                        .append(" 原价 ￥").append(str(g, "price")).append(" 月销").append(str(g, "volume")).append("</p>");
                for (JsonElement pic : goodsOut(g, null).getAsJsonObject("small_images").getAsJsonArray("string")) {
                    h.append("<img style=\"width:100%\" src=\"").append(pic.getAsString()).append("\">");
                }
                return h.append("</body></html>").toString();
            }
        }
        return null;
    }

    private static String shopPage() {
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>本地生活圈</title></head><body><h3>本地生活圈</h3>"
                + "<p><a href=\"javascript:android.showLevel('1')\">升级会员，享商家折上折</a></p>");
        for (JsonObject shop : s.shops) {
            h.append("<div class=\"shop\"><img width=\"80\" src=\"").append(str(shop, "pic")).append("\"><b>")
                    .append(str(shop, "name")).append("</b><p>").append(str(shop, "address")).append(" · ")
                    .append(str(shop, "discount")).append("</p><a href=\"javascript:android.showLevel('1')\">会员价购买</a> ")
                    .append("<a href=\"javascript:android.qShare('https://m.backend.example/index.php/shop/shop_list?shop_id=")
                    .append(str(shop, "id")).append("')\">分享</a></div>");
        }
        return h.append("</body></html>").toString();
    }

    private static byte[] png() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    img.setRGB(x, y, 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int page = Math.max(1, (int) number(p.get("page"), 1));
        int from = Math.min(all.size(), (page - 1) * 10);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    private static List<Order> ordersOf(List<Order> orders, User u) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) {
            if (u.mobile.equals(o.mobile)) {
                out.add(o);
            }
        }
        return out;
    }

    private static List<Order> newestFirst(List<Order> orders) {
        Collections.reverse(orders);
        orders.sort(Comparator.comparing((Order o) -> o.time).reversed());
        return orders;
    }

    private static User byToken(String token) {
        for (User u : s.users) {
            if (u.token.equals(token)) {
                return u;
            }
        }
        return null;
    }

    private static User byMobile(String mobile) {
        for (User u : s.users) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private static User byAskCode(String code) {
        for (User u : s.users) {
            if (u.ask_code.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    private static String randomCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return b.toString();
    }

    private static Comparator<JsonObject> byNumber(String key) {
        return Comparator.comparingDouble(g -> number(str(g, key), 0));
    }

    private static double number(String v, double otherwise) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String trim(String v) {
        return v == null ? "" : v.trim();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static JsonObject ok(Object retData) {
        JsonObject o = obj("status", 1, "msg", "成功");
        if (retData != null) {
            o.add("ret_data", GSON.toJsonTree(retData));
        }
        return o;
    }

    private static JsonObject msg(JsonObject o, String msg) {
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject fail(int status, String msg) {
        return obj("status", status, "msg", msg);
    }
}
