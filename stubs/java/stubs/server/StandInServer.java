/*
 * Stand-in for the app's outside servers (not served by any registry here, and no test may reach an
 * outside host): one small loopback HTTP server that does the real work, kept in memory, for
 *  - the LeanCloud REST calls the storage SDK makes (classes: query by equality, get, create, update);
 *  - the Aliyun SMS SendSms call (checks the fields, "delivers" by recording the message and printing it);
 *  - the billing calls: WeChat Pay unifiedorder (checks the fields, records the order) and orderquery, and
 *    the Alipay gateway's trade query. It takes no payment: an order stays unpaid (an order it never saw is
 *    not found) unless a test's own call to payOrder says the buyer paid it.
 * A test's own call to refuseSaves makes LeanCloud saves fail, as when the network drops after a query.
 * Started in-process by tests and by the start launcher, or alone: java stubs.server.StandInServer [port].
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps every store in memory behind synchronized methods, so the loopback handler and the test
 * hooks (put, objects, payOrder, refuseSaves) share one consistent state. handle routes each
 * request by path and method to the LeanCloud, SMS, WeChat or Alipay imitation, and a runtime
 * exception while answering becomes a 400 with code 107.
 */
public class StandInServer {
    private static final String[] SMS_FIELDS = {"Action", "AccessKeyId", "Signature", "PhoneNumbers",
            "SignName", "TemplateCode", "TemplateParam"};
    private static final String[] WX_ORDER_FIELDS = {"appid", "mch_id", "nonce_str", "sign", "body", "out_trade_no",
            "total_fee", "spbill_create_ip", "notify_url", "trade_type"};

    private final HttpServer http;
    private final Map<String, List<Map<String, Object>>> classes = new LinkedHashMap<>();
    private final List<Map<String, String>> sms = new ArrayList<>();
    private final Map<String, String> wxOrders = new LinkedHashMap<>();
    private final Set<String> paidOrders = new HashSet<>();
    private boolean refuseSaves;
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

    private StandInServer(HttpServer http) {
        this.http = http;
    }

    /** Starts a server on 127.0.0.1 at the given port (0: any free port). */
    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StandInServer server = new StandInServer(http);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on port " + port, e);
        }
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Seeds a LeanCloud object, as if saved: it gets an objectId, createdAt and updatedAt. */
    public synchronized void put(String className, Map<String, Object> fields) {
        create(className, new JSONObject(new LinkedHashMap<>(fields)));
    }

    /** What the class holds now (copies). */
    public synchronized List<Map<String, Object>> objects(String className) {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> o : table(className)) {
            copies.add(new LinkedHashMap<>(o));
        }
        return copies;
    }

    /** Every SMS delivered so far: the request's parameters. */
    public synchronized List<Map<String, String>> smsMessages() {
        return new ArrayList<>(sms);
    }

    /** For tests only: the buyer has paid this order (WeChat or Alipay order number). */
    public synchronized void payOrder(String outTradeNo) {
        paidOrders.add(outTradeNo);
    }

    /** For tests only: while set, every LeanCloud create and update answers 503 (queries still answer). */
    public synchronized void refuseSaves(boolean refuse) {
        refuseSaves = refuse;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> query = params(ex.getRequestURI().getRawQuery());
        String[] parts = path.split("/");   // "", "1.1", "classes", <Class>, <objectId>
        try {
            if (path.equals("/pay/unifiedorder") && method.equals("POST")) {
                sendXml(ex, unifiedOrder(xml(body)));
            } else if (path.equals("/pay/orderquery") && method.equals("POST")) {
                sendXml(ex, orderQuery(xml(body)));
            } else if (path.equals("/gateway.do")) {
                send(ex, 200, alipayQuery(query));
            } else if (path.equals("/")) {
                if (method.equals("POST")) query.putAll(params(body));
                sendSms(ex, query);
            } else if (refuseSaves && parts.length >= 4 && parts[2].equals("classes") && !method.equals("GET")) {
                send(ex, 503, error(503, "Service unavailable."));
            } else if (parts.length == 4 && parts[2].equals("classes") && method.equals("GET")) {
                send(ex, 200, find(parts[3], query));
            } else if (parts.length == 4 && parts[2].equals("classes") && method.equals("POST")) {
                JSONObject saved = create(parts[3], JSON.parseObject(body));
                send(ex, 201, "true".equals(query.get("fetchWhenSave")) ? saved
                        : new JSONObject().fluentPut("objectId", saved.get("objectId")).fluentPut("createdAt", saved.get("createdAt")));
            } else if (parts.length == 5 && parts[2].equals("classes") && (method.equals("GET") || method.equals("PUT"))) {
                JSONObject o = method.equals("PUT") ? update(parts[3], parts[4], JSON.parseObject(body)) : get(parts[3], parts[4]);
                if (o == null) {
                    send(ex, 404, error(101, "Object not found."));
                } else {
                    send(ex, 200, method.equals("GET") || "true".equals(query.get("fetchWhenSave")) ? o
                            : new JSONObject().fluentPut("objectId", o.get("objectId")).fluentPut("updatedAt", o.get("updatedAt")));
                }
            } else {
                send(ex, 404, error(404, "Not found: " + method + " " + path));
            }
        } catch (RuntimeException e) {
            send(ex, 400, error(107, "Malformed request: " + e));
        }
    }

    private JSONObject find(String className, Map<String, String> query) {
        JSONObject where = query.containsKey("where") ? JSON.parseObject(query.get("where")) : new JSONObject();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : table(className)) {
            boolean match = true;
            for (Map.Entry<String, Object> cond : where.entrySet()) {
                // Unlike LeanCloud, which answers operators such as $gt or $in, a condition whose
                // value is an object with a $ key is refused here. Other conditions match only
                // when their JSON text equals the field's.
                if (cond.getValue() instanceof Map && ((Map<?, ?>) cond.getValue()).keySet().stream().anyMatch(k -> k.toString().startsWith("$"))) {
                    throw new IllegalArgumentException("only equality is answered here: " + cond);
                }
                match &= JSON.toJSONString(cond.getValue()).equals(JSON.toJSONString(o.get(cond.getKey())));
            }
            if (match) found.add(o);
        }
        String order = query.get("order");
        if (order != null && !order.isEmpty()) {
            // Only the first comma-separated key counts, with every hyphen stripped, and values
            // compare as strings, so 10 sorts before 9, whereas LeanCloud sorts numbers by value.
            String key = order.split(",")[0].replace("-", "");
            Comparator<Map<String, Object>> byKey = Comparator.comparing(o -> String.valueOf(o.get(key)));
            found.sort(order.startsWith("-") ? byKey.reversed() : byKey);
        }
        int skip = Math.min(found.size(), Integer.parseInt(query.getOrDefault("skip", "0")));
        int limit = Integer.parseInt(query.getOrDefault("limit", "100"));
        JSONObject answer = new JSONObject().fluentPut("results", found.subList(skip, Math.min(found.size(), skip + limit)));
        return "1".equals(query.get("count")) ? answer.fluentPut("count", found.size()) : answer;
    }

    private JSONObject create(String className, JSONObject fields) {
        String now = now();
        // Ids are the hex of a counter seeded from the clock, so they are shorter than LeanCloud's
        // 24-character ids.
        fields.put("objectId", Long.toHexString(ids.incrementAndGet()));
        fields.put("createdAt", now);
        fields.put("updatedAt", now);
        table(className).add(fields);
        return fields;
    }

    private JSONObject update(String className, String objectId, JSONObject changes) {
        JSONObject o = get(className, objectId);
        if (o != null) {
            // Changes are stored as sent, so a LeanCloud operation object such as
            // {"__op":"Increment"} becomes the field's value instead of being applied.
            o.putAll(changes);
            o.put("objectId", objectId);
            o.put("updatedAt", now());
        }
        return o;
    }

    private JSONObject get(String className, String objectId) {
        for (Map<String, Object> o : table(className)) {
            if (objectId.equals(o.get("objectId"))) return (JSONObject) o;
        }
        return null;
    }

    private List<Map<String, Object>> table(String className) {
        return classes.computeIfAbsent(className, k -> new ArrayList<>());
    }

    private void sendSms(HttpExchange ex, Map<String, String> p) throws IOException {
        JSONObject answer = new JSONObject().fluentPut("RequestId", UUID.randomUUID().toString().toUpperCase());
        // AccessKeyId and Signature only have to be non-empty; nothing is verified, unlike Aliyun,
        // which rejects a wrong signature.
        for (String field : SMS_FIELDS) {
            if (p.getOrDefault(field, "").isEmpty()) {
                send(ex, 400, answer.fluentPut("Code", "isv.MISSING_PARAMETER").fluentPut("Message", field + " is mandatory for this action."));
                return;
            }
        }
        if (!p.get("Action").equals("SendSms")) {
            send(ex, 404, answer.fluentPut("Code", "InvalidAction.NotFound").fluentPut("Message", "Specified api is not found."));
        } else if (!p.get("PhoneNumbers").matches("\\d{11}")) {
            send(ex, 200, answer.fluentPut("Code", "isv.MOBILE_NUMBER_ILLEGAL").fluentPut("Message", "invalid mobile number"));
        } else {
            sms.add(new LinkedHashMap<>(p));
            System.out.println("[sms] to " + p.get("PhoneNumbers") + ": " + p.get("TemplateParam"));
            send(ex, 200, answer.fluentPut("Message", "OK").fluentPut("Code", "OK").fluentPut("BizId", ids.incrementAndGet() + "^0"));
        }
    }

    private Map<String, String> unifiedOrder(Map<String, String> order) {
        Map<String, String> answer = new LinkedHashMap<>();
        // sign only has to be present; WeChat Pay also checks it against the other fields and the
        // merchant key.
        for (String field : WX_ORDER_FIELDS) {
            if (order.getOrDefault(field, "").isEmpty()) {
                answer.put("return_code", "FAIL");
                answer.put("return_msg", "缺少参数" + field);
                return answer;
            }
        }
        answer.put("return_code", "SUCCESS");
        answer.put("return_msg", "OK");
        answer.put("appid", order.get("appid"));
        answer.put("mch_id", order.get("mch_id"));
        answer.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        if (wxOrders.containsKey(order.get("out_trade_no"))) {
            answer.put("result_code", "FAIL");
            answer.put("err_code", "OUT_TRADE_NO_USED");
            answer.put("err_code_des", "商户订单号重复");
        } else {
            wxOrders.put(order.get("out_trade_no"), order.get("total_fee"));
            answer.put("result_code", "SUCCESS");
            answer.put("trade_type", order.get("trade_type"));
            answer.put("prepay_id", "wx" + Long.toHexString(ids.incrementAndGet()));
        }
        return answer;
    }

    private Map<String, String> orderQuery(Map<String, String> query) {
        Map<String, String> answer = new LinkedHashMap<>();
        // Only out_trade_no is looked up and sign is not checked; WeChat Pay also accepts
        // transaction_id.
        String outTradeNo = query.getOrDefault("out_trade_no", "");
        answer.put("return_code", "SUCCESS");
        answer.put("return_msg", "OK");
        if (!wxOrders.containsKey(outTradeNo)) {
            answer.put("result_code", "FAIL");
            answer.put("err_code", "ORDERNOTEXIST");
            answer.put("err_code_des", "此交易订单号不存在");
        } else {
            answer.put("result_code", "SUCCESS");
            answer.put("out_trade_no", outTradeNo);
            answer.put("total_fee", wxOrders.get(outTradeNo));
            answer.put("trade_state", paidOrders.contains(outTradeNo) ? "SUCCESS" : "NOTPAY");
        }
        return answer;
    }

    /** Alipay app payments never reach this server, so only an order a test paid is found. */
    private JSONObject alipayQuery(Map<String, String> query) {
        JSONObject response = new JSONObject();
        // Only out_trade_no from biz_content is used; no signature is checked and Alipay's
        // trade_no lookup is not offered.
        String outTradeNo = JSON.parseObject(query.getOrDefault("biz_content", "{}")).getString("out_trade_no");
        if (!"alipay.trade.query".equals(query.get("method"))) {
            response.fluentPut("code", "40002").fluentPut("msg", "Invalid Arguments").fluentPut("sub_code", "isv.invalid-method");
        } else if (outTradeNo == null || !paidOrders.contains(outTradeNo)) {
            response.fluentPut("code", "40004").fluentPut("msg", "Business Failed")
                    .fluentPut("sub_code", "ACQ.TRADE_NOT_EXIST").fluentPut("sub_msg", "交易不存在");
        } else {
            response.fluentPut("code", "10000").fluentPut("msg", "Success")
                    .fluentPut("out_trade_no", outTradeNo).fluentPut("trade_status", "TRADE_SUCCESS");
        }
        return new JSONObject().fluentPut("alipay_trade_query_response", response);
    }

    /** The child elements of an &lt;xml&gt; request, CDATA unwrapped. */
    private static Map<String, String> xml(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher m = Pattern.compile("<(\\w+)>(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?</\\1>", Pattern.DOTALL).matcher(body.replaceFirst("^\\s*<xml>", ""));
        while (m.find()) {
            fields.put(m.group(1), m.group(2));
        }
        return fields;
    }

    private static void sendXml(HttpExchange ex, Map<String, String> fields) throws IOException {
        StringBuilder xml = new StringBuilder("<xml>");
        fields.forEach((k, v) -> xml.append("<").append(k).append("><![CDATA[").append(v).append("]]></").append(k).append(">"));
        byte[] bytes = xml.append("</xml>").toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> p = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return p;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    private static JSONObject error(int code, String message) {
        return new JSONObject().fluentPut("code", code).fluentPut("error", message);
    }

    private static String now() {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return iso.format(new Date());
    }

    private static void send(HttpExchange ex, int status, Object json) throws IOException {
        byte[] bytes = JSON.toJSONString(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
