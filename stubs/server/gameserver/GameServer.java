// A plain stand-in for the game's server, not the real one. It answers the app's HTTP API and
// WebSocket on one loopback port from a small in-memory state built from the requests.
package gameserver;

import com.google.gson.Gson;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.DeflaterOutputStream;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.*;
import okio.Buffer;

public final class GameServer {
    /** Goes straight to the lobby (firstLogin 1) and holds the red packet. */
    public static final String LOBBY_MEMBER = "member01", LOBBY_PASSWORD = "pass0001";
    /** firstLogin 0: the app forces a password change first. */
    public static final String NEW_MEMBER = "member02", NEW_PASSWORD = "pass0002";
    public static final int BACCARAT_TABLE = 1, DRAGON_TIGER_TABLE = 3;
    /** Differs from the app's Constants.version, so the app offers an update. */
    public static final String VERSION = "1.0.3.0";

    private static final Set<String> TOKEN_ROUTES = Set.of("POST user/login/logout", "POST user/login/editPasswordSubmit",
            "GET common/hall/getHallData", "GET common/gameTable/getDetail", "POST common/lottery/saveBet",
            "GET common/hall/getBetRecordSummaryList", "GET common/hall/getBetRecordList");

    private static final class Member {
        final long id;
        final String code, chips;
        String password;
        int firstLogin;
        double balance;
        final List<Object> redPackets = new ArrayList<>();
        final List<Rec> history = new ArrayList<>();

        Member(long id, String code, String password, int firstLogin, double balance, String chips) {
            this.id = id; this.code = code; this.password = password;
            this.firstLogin = firstLogin; this.balance = balance; this.chips = chips;
        }
    }

    /** One settled bet of a member: its history detail item and the amounts the summary adds up. */
    private record Rec(long at, double bet, double win, double valid, Map<String, Object> item) {
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final MockWebServer server = new MockWebServer();
    private final ScheduledExecutorService timer;
    private final long period;
    private final List<Member> members = new ArrayList<>();
    private final Map<Integer, Table> tables = new LinkedHashMap<>();
    private final List<Map<String, Object>> limits = List.of(
            limit(1, 20, 2000, 10, 200), limit(2, 100, 10000, 50, 1000), limit(3, 500, 50000, 100, 5000));
    private final List<Object> notices = List.of(
            map("id", 1, "status", 1, "content", "欢迎光临，祝您游戏愉快"),
            map("id", 2, "status", 1, "content", "每靴结束后自动换靴，请留意路单"));
    private final Map<String, Member> tokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<WebSocket, String> sockets = new LinkedHashMap<>();

    private GameServer(long period) {
        this.period = period;
        members.add(new Member(1001, LOBBY_MEMBER, LOBBY_PASSWORD, 1, 50000, "20,50,100,500,1000"));
        members.add(new Member(1002, NEW_MEMBER, NEW_PASSWORD, 0, 20000, "10,50,100,200,500,1000,5000"));
        members.get(0).redPackets.add(map("id", 1, "redId", 1, "userId", 1001, "userCode", LOBBY_MEMBER, "amount", 88.0,
                "remark", "新会员红包", "status", 0, "endTime", time(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7))));
        tables.put(1, new Table(1, "G002", random));
        tables.put(2, new Table(2, "G002", random));
        tables.put(3, new Table(3, "G003", random));
        long now = System.currentTimeMillis();
        tables.values().forEach(t -> t.newGame(now));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        timer = period <= 0 ? null : Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "game-rounds");
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Starts on 127.0.0.1 with an ephemeral port; a round step on every table each period (none when period <= 0). */
    public static GameServer start(long roundPeriodMillis) {
        GameServer s = new GameServer(roundPeriodMillis);
        try {
            s.server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (s.timer != null) {
            s.timer.scheduleAtFixedRate(() -> {
                try {
                    s.tables.keySet().forEach(s::step);
                } catch (RuntimeException e) {
                    e.printStackTrace(); // an exception would otherwise end the timer silently
                }
            }, roundPeriodMillis, roundPeriodMillis, TimeUnit.MILLISECONDS);
        }
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void close() {
        if (timer != null) timer.shutdownNow();
        synchronized (this) {
            sockets.keySet().forEach(ws -> ws.close(1001, "server closed"));
            sockets.clear();
        }
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The digits of the captcha shown with this Access-Token, or null. */
    public synchronized String captchaCode(String accessToken) {
        return captchas.get(accessToken);
    }

    /** Advances a table one step: NEWGAME, then STOPGAME, then ENDGAME (and NEWSHOE when the shoe ends). */
    public synchronized void step(int tableId) {
        Table t = tables.get(tableId);
        switch (t.phase) {
            case ENDED -> {
                t.newGame(System.currentTimeMillis());
                broadcast("NEWGAME", t, List.of());
            }
            case BETTING -> {
                t.phase = Table.Phase.STOPPED;
                broadcast("STOPGAME", t, List.of());
            }
            case STOPPED -> {
                Table.Deal deal = t.deal();
                broadcast("ENDGAME", t, settle(t, deal));
                if (t.shoeEnded()) {
                    t.newShoe();
                    broadcast("NEWSHOE", t, List.of());
                }
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        GameServer s = start(args.length > 0 ? Long.parseLong(args[0]) : 20000);
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private synchronized MockResponse handle(RecordedRequest request) {
        HttpUrl u = request.getRequestUrl();
        String path = u.encodedPath().substring(1);
        String route = request.getMethod() + " " + path;
        if (route.startsWith("GET websocketUserServer/")) {
            return new MockResponse().withWebSocketUpgrade(socketListener(u.pathSegments().get(1)));
        }
        if (route.startsWith("GET common/public/verifycode/")) {
            String code = String.format("%04d", random.nextInt(10000));
            String accessToken = UUID.randomUUID().toString();
            captchas.put(accessToken, code);
            return new MockResponse().setHeader("Content-Type", "image/png").setHeader("Access-Token", accessToken)
                    .setBody(new Buffer().write(Captcha.png(code)));
        }
        if (route.equals("GET httpapi.aspx")) return httpApi(u);
        if (route.equals("POST user/login/submit")) return login(u, form(request), request.getHeader("Access-Token"));
        if (!TOKEN_ROUTES.contains(route)) return new MockResponse().setResponseCode(404);
        Member m = tokens.get(u.queryParameter("token"));
        if (m == null) return reply(301, "长时间未操作，请重新登录", null);
        switch (path) {
            case "user/login/logout":
                tokens.remove(u.queryParameter("token"));
                return ok(true);
            case "user/login/editPasswordSubmit":
                HttpUrl f = form(request);
                if (!m.password.equals(f.queryParameter("oldPassword"))) return reply(400, "原密码错误", null);
                String password = f.queryParameter("newPassword");
                if (password == null || password.isEmpty() || !password.equals(f.queryParameter("newPassword2"))) {
                    return reply(400, "两次输入的新密码不一样", null);
                }
                m.password = password;
                m.firstLogin = 1;
                return ok(true);
            case "common/hall/getHallData":
                return hall(m, u.queryParameter("gameTypeNo"), Integer.parseInt(u.queryParameter("dealType")));
            case "common/gameTable/getDetail":
                Table table = tables.get(Integer.parseInt(u.queryParameter("tableId")));
                if (table == null) return reply(400, "桌台不存在", null);
                Map<String, Object> limit = limits.stream()
                        .filter(l -> String.valueOf(l.get("id")).equals(u.queryParameter("limitId"))).findFirst().orElse(limits.get(0));
                return ok(map("gameTable", gameTable(table, m, limit, List.of()), "noticeList", notices, "isYourReserverd", 0));
            case "common/lottery/saveBet":
                return saveBet(m, u);
            case "common/hall/getBetRecordSummaryList":
                return ok(map("betRecordSummaryList", summary(history(m, u))));
            default: // common/hall/getBetRecordList
                List<Rec> recs = history(m, u);
                List<Object> items = new ArrayList<>();
                recs.forEach(r -> items.add(r.item()));
                return ok(map("betRecordList", map("items", items, "itemsCount", items.size(), "totalSize", items.size(),
                                "pageNo", 1, "pageSize", Math.max(1, items.size()), "totalPage", 1),
                        "totalBetAmount", recs.stream().mapToDouble(Rec::bet).sum(),
                        "totalBetValidAmount", recs.stream().mapToDouble(Rec::valid).sum(),
                        "totalWinResult", recs.stream().mapToDouble(Rec::win).sum()));
        }
    }

    /** The old plain-text API: act 0 is the line test, act 16 the version check (zlib-deflated UTF-8, as tools/GZIP reads it). */
    private MockResponse httpApi(HttpUrl u) {
        String act = String.valueOf(u.queryParameter("act"));
        if (act.equals("0")) return new MockResponse().setBody("ok");
        if (!act.equals("16")) return new MockResponse().setResponseCode(404);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(bytes)) {
            out.write(("nowVer=" + VERSION + "&url=" + url() + "download/app.apk").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                .setBody(new Buffer().write(bytes.toByteArray()));
    }

    private MockResponse login(HttpUrl u, HttpUrl form, String accessToken) {
        String code = accessToken == null ? null : captchas.remove(accessToken);
        if (code == null || !code.equals(u.queryParameter("verifyCode"))) return reply(400, "验证码错误", null);
        Member m = members.stream().filter(x -> x.code.equals(u.queryParameter("userName"))).findFirst().orElse(null);
        if (m == null || !m.password.equals(form.queryParameter("password"))) return reply(400, "用户名或密码错误", null);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m);
        return ok(map("userInfo", map("id", m.id, "token", token, "code", m.code, "name", m.code,
                "firstLogin", m.firstLogin, "memberType", 1, "commandType", 0, "amount", m.balance)));
    }

    private MockResponse hall(Member m, String gameTypeNo, int dealType) {
        List<Object> list = new ArrayList<>();
        for (Table t : tables.values()) {
            // Every table here has dealType 0.
            if ((gameTypeNo == null || gameTypeNo.isEmpty() || gameTypeNo.equals(t.gameTypeNo)) && dealType == 0) {
                list.add(gameTable(t, m, null, List.of()));
            }
        }
        return ok(map("memberAmount", m.balance, "noticeList", notices, "gameTableList", list, "memberLimitList", limits,
                "systemRedPacketLogList", m.redPackets, "totalTableNum", list.size()));
    }

    private MockResponse saveBet(Member m, HttpUrl u) {
        Table t = tables.get(Integer.parseInt(u.queryParameter("tableId")));
        if (t == null) return reply(400, "桌台不存在", null);
        if (t.phase != Table.Phase.BETTING || !t.gameNo.equals(u.queryParameter("gameNo"))) return reply(400, "本局已停止下注", null);
        double[] add = new double[Table.PARAMS.length];
        double sum = 0;
        for (int i = 0; i < add.length; i++) {
            String value = u.queryParameter(Table.PARAMS[i]);
            double amount = value == null ? 0 : Double.parseDouble(value);
            if (amount > 0 && t.playName(i) != null) sum += add[i] = amount;
        }
        if (sum <= 0) return reply(400, "请先下注", null);
        if (sum > m.balance) return reply(400, "余额不足", null);
        m.balance -= sum;
        double[] placed = t.bets.computeIfAbsent(m.id, k -> new double[Table.PARAMS.length]);
        for (int i = 0; i < add.length; i++) placed[i] += add[i];
        send(m, message("BET", map("id", t.id, "tableNo", t.tableNo, "expand", map("memberId", m.id, "amount", m.balance))));
        return ok(map("gameTable", gameTable(t, m, null, List.of())));
    }

    /** Bets of a member settled from timestart to timeend (milliseconds, both included), newest first. */
    private List<Rec> history(Member m, HttpUrl u) {
        long from = Long.parseLong(u.queryParameter("timestart"));
        long to = Long.parseLong(u.queryParameter("timeend"));
        List<Rec> out = new ArrayList<>();
        for (Rec r : m.history) {
            if (r.at() >= from && r.at() <= to) out.add(0, r);
        }
        return out;
    }

    private List<Object> summary(List<Rec> recs) {
        Map<LocalDate, double[]> days = new TreeMap<>(Comparator.reverseOrder());
        for (Rec r : recs) {
            double[] s = days.computeIfAbsent(day(r.at()), k -> new double[4]);
            s[0]++;
            s[1] += r.bet();
            s[2] += r.win();
            s[3] += r.valid();
        }
        List<Object> out = new ArrayList<>();
        days.forEach((day, s) -> out.add(map("day", day.toString(), "id", (int) s[0], "betAmount", s[1], "winResult", s[2],
                "betValidAmount", s[3], "expand", map("showCommission", false, "commissionAmount", 0.0, "totalAmount", s[2]))));
        return out;
    }

    // ---- rounds ----

    /** Pays the round's bets, records them in each member's history and returns the winOrLoseList. */
    private List<Object> settle(Table t, Table.Deal d) {
        List<Object> winOrLose = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<Long, double[]> e : t.bets.entrySet()) {
            Member m = members.stream().filter(x -> x.id == e.getKey()).findFirst().orElseThrow();
            Map<String, Object> item = new LinkedHashMap<>();
            double stake = 0, back = 0, valid = 0;
            for (int i = 0; i < Table.PARAMS.length; i++) {
                double a = e.getValue()[i];
                if (a <= 0) continue;
                double paid = t.payout(i, a, d);
                stake += a;
                back += paid;
                valid += paid == a ? 0 : a; // a stake handed back on a tie is not a valid bet
                item.put("betTypeData" + Table.SLOTS[i], t.playName(i));
                item.put("betAmount" + Table.SLOTS[i], a);
            }
            m.balance += back;
            item.putAll(map("id", m.history.size() + 1, "memberId", m.id, "memberCode", m.code, "gameNo", d.gameNo,
                    "shoeNo", d.shoeNo, "juNo", d.juNo, "tableNo", t.tableNo, "gameTypeNo", t.gameTypeNo,
                    "gameTypeName", t.gameTypeName, "gameResult", t.resultText(d), "betAmount", stake,
                    "betValidAmount", valid, "winResult", back - stake, "betTime", time(now), "day", day(now).toString(),
                    "expand", map("bankerOne", d.bankerOne, "bankerTwo", d.bankerTwo, "bankerThree", d.bankerThree,
                            "playerOne", d.playerOne, "playerTwo", d.playerTwo, "playerThree", d.playerThree)));
            m.history.add(new Rec(now, stake, back - stake, valid, item));
            winOrLose.add(map("memberId", m.id, "amount", m.balance, "winResult", back - stake));
        }
        t.bets.clear();
        return winOrLose;
    }

    /** A table as the app's GameTable reads it; member-specific parts (balance, bets, chips) only when m is given. */
    private Map<String, Object> gameTable(Table t, Member m, Map<String, Object> limit, List<Object> winOrLose) {
        Map<String, Object> g = map("id", t.id, "tableId", t.id, "tableNo", t.tableNo, "tableName", t.gameTypeName + t.tableNo,
                "gameTypeNo", t.gameTypeNo, "gameTypeName", t.gameTypeName, "dealType", 0, "status", 1, "reserverd", 0,
                "cmccLine", url() + "live/a/" + t.tableNo + ".flv$" + url() + "live/b/" + t.tableNo + ".flv");
        (limit == null ? limits.get(0) : limit).forEach((k, v) -> {
            if (k.endsWith("Limit")) g.put(k, v);
        });
        for (String side : new String[]{"dragonSeven", "bearEight", "bigTiger", "smallTiger"}) {
            g.put(side + "DownLimit", 10);
            g.put(side + "UpLimit", 500);
        }
        List<Object> betFormList = new ArrayList<>();
        double[] placed = m == null ? null : t.bets.get(m.id);
        for (int i = 0; placed != null && i < placed.length; i++) {
            if (placed[i] > 0) betFormList.add(map("memberId", m.id, "playName", t.playName(i), "amount", placed[i]));
        }
        boolean betting = t.phase == Table.Phase.BETTING;
        long elapsed = timer == null ? 0 : (System.currentTimeMillis() - t.phaseStart) / 1000;
        g.put("expand", map("amount", m == null ? 0.0 : m.balance, "memberId", m == null ? 0 : m.id,
                "memberChipsShow", m == null ? null : m.chips, "betFormList", betFormList,
                "gameNo", t.gameNo, "shoeNo", t.shoeNo, "juNo", t.juNo,
                "daoJiShiBetTime", betting ? Math.max(0, countdown() - elapsed) : 0, "stopBet", betting ? 0 : 1,
                "resultList", t.resultList, "gameRecordList", t.records, "winOrLoseList", winOrLose));
        return g;
    }

    /** Betting seconds of a round: the timer period, or 20 s when tests drive the rounds. */
    private long countdown() {
        return period > 0 ? Math.max(1, (period + 999) / 1000) : 20;
    }

    // ---- WebSocket ----

    private WebSocketListener socketListener(String token) {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                opened(ws, token);
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
                closed(ws);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                closed(ws);
            }
        };
    }

    private synchronized void opened(WebSocket ws, String token) {
        if (tokens.containsKey(token)) {
            sockets.put(ws, token);
        } else {
            ws.send(message("TOKEN-EXPIRED", null));
        }
    }

    private synchronized void closed(WebSocket ws) {
        sockets.remove(ws);
    }

    private void broadcast(String type, Table t, List<Object> winOrLose) {
        String text = message(type, gameTable(t, null, null, winOrLose));
        sockets.forEach((ws, token) -> {
            if (tokens.containsKey(token)) ws.send(text);
        });
    }

    private void send(Member m, String text) {
        sockets.forEach((ws, token) -> {
            if (tokens.get(token) == m) ws.send(text);
        });
    }

    private String message(String type, Object gameTable) {
        return gson.toJson(map("type", type, "gameTable", gameTable));
    }

    // ---- helpers ----

    private MockResponse ok(Object data) {
        return reply(200, "OK", data);
    }

    private MockResponse reply(int status, String description, Object data) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(map("status", status, "description", description, "data", data)));
    }

    private static Map<String, Object> limit(int id, int down, int up, int sideDown, int sideUp) {
        return map("id", id, "status", 1, "downLimit", down, "upLimit", up, "tieDownLimit", sideDown, "tieUpLimit", sideUp,
                "pairDownLimit", sideDown, "pairUpLimit", sideUp, "superSixDownLimit", sideDown, "superSixUpLimit", sideUp);
    }

    /** An ordered map from key/value pairs; Gson leaves out the null values. */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    /** The fields of a form-encoded body, where the app sends passwords, read as a query. */
    private static HttpUrl form(RecordedRequest request) {
        return HttpUrl.get("http://form/?" + request.getBody().readUtf8());
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
