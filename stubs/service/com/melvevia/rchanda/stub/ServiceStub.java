// Stand-in for the recharge back-end service (B2BSecureService.asmx) that cannot be had; serves the endpoints
// the app calls, from stubs/seed.json, computing every reply from the request and its in-memory state.
package com.melvevia.rchanda.stub;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ServiceStub {
    private static final String API = "/api/B2BSecureService.asmx/";
    private static final Set<String> NAMES = Set.of(("Login BalanceCheck CheckBalanceDownline GetBanner BankDetail "
            + "Getnotification GetUserDayBook GetSender GetBeneficiary BankList AddBeneficiary VerifyBeneficiary "
            + "PaymentRequestwithMode UserList FundTransfer Recharge LastRechargeStatus Ledger DisputeReport "
            + "FundReceiveStatus DMRTransaction CommissionSlab").split(" "));
    private static final Map<String, String> ROWS = Map.of("Ledger", "Ledger", "DisputeReport", "Disputes",
            "FundReceiveStatus", "FundReceived", "DMRTransaction", "Dmr");
    private static final String[] MODES = {"NEFT", "RTGS", "Third Party Transfer", "Cheque", "IMPS", "Exchange", "Cash Deposit"};

    private HttpServer server;
    private JsonObject state;

    public static ServiceStub start(int port) {
        try {
            ServiceStub stub = new ServiceStub();
            stub.state = JsonParser.parseString(Files.readString(Paths.get("stubs/seed.json"))).getAsJsonObject();
            stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            stub.server.createContext("/", stub::handle);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public JsonObject state() {
        return state;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        byte[] body = null;
        synchronized (state) {
            if (path.equals("/store")) {
                type = "text/html; charset=utf-8";
                body = ("<html><body><div itemprop=\"softwareVersion\">" + s(state, "version") + "</div></body></html>")
                        .getBytes(UTF_8);
            } else if (path.startsWith("/Images/") && path.endsWith(".png")) {
                type = "image/png";
                body = image(path.substring(8, path.length() - 4));
            } else if (path.startsWith(API)) {
                JsonObject r = api(path.substring(API.length()), query(ex), ex);
                if (r != null) body = r.toString().getBytes(UTF_8);
            }
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            String[] kv = part.split("=", 2);
            if (!part.isEmpty()) q.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return q;
    }

    private byte[] image(String name) throws IOException {
        for (JsonElement e : state.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (!s(b, "Name").equals(name)) continue;
            BufferedImage img = new BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB);
            int rgb = Integer.decode(s(b, "Rgb"));
            for (int i = 0; i < 320 * 120; i++) img.setRGB(i % 320, i / 320, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        }
        return null;
    }

    private JsonObject api(String name, Map<String, String> q, HttpExchange ex) {
        if (name.equals("GetOperators")) return table(state.get("operators"));
        if (!NAMES.contains(name)) return null;
        String mobile = p(q, "_UMobile");
        JsonObject users = state.getAsJsonObject("users"), u = users.getAsJsonObject(mobile);
        if (u == null || !s(u, "Password").equals(p(q, name.equals("UserList") ? "UPassword" : "_UPassword")))
            return fail("Invalid Mobile Number or Password");
        JsonObject child = downline(u, p(q, "_Child_MobileNo"));
        JsonArray benes = state.getAsJsonObject("senders").getAsJsonArray(p(q, "_SenderMobileNo")), a = new JsonArray();
        Double amt = amount(p(q, "_Amount"));
        switch (name) {
            case "Login":
                return ok("Login Successful", "RoleId", s(u, "RoleId"), "Name", s(u, "Name"), "Mobile", mobile,
                        "Email", s(u, "Email"), "RoleName", s(u, "RoleName"));
            case "BalanceCheck":
                return ok("Success", "PrepaidWallet", bal(u, "PrepaidWallet"), "UtilityWallet", bal(u, "UtilityWallet"),
                        "DmrSts", s(u, "DmrSts"), "UserStatus", s(u, "UserStatus"));
            case "CheckBalanceDownline":
                if (child == null) return fail("User not found in your downline");
                a.add(row("Name", s(child, "Name"), "PrepaidWallet", bal(child, "PrepaidWallet"),
                        "UtilityWallet", bal(child, "UtilityWallet")));
                return ok("Success", "ChildBalance", a);
            case "GetBanner":
                for (JsonElement b : state.getAsJsonArray("banners"))
                    a.add(row("Image", "http://" + ex.getRequestHeaders().getFirst("Host") + "/Images/"
                            + s(b.getAsJsonObject(), "Name") + ".png"));
                return ok("Success", "Data", a);
            case "BankDetail":
                return ok("Success", "Table", state.get("roles"), "Table1", state.get("companyBanks"));
            case "Getnotification":
                return table(state.get("notifications"));
            case "BankList":
                return table(state.get("dmrBanks"));
            case "GetUserDayBook":
                for (JsonElement e : (child != null ? child : u).getAsJsonArray("Ledger"))
                    if (s(e.getAsJsonObject(), "Date").startsWith(p(q, "_FromDate"))) a.add(e);
                return table(newest(a));
            case "GetSender":
                return benes == null ? fail("Sender not registered") : ok("Sender found");
            case "GetBeneficiary":
                return benes == null ? fail("Sender not registered") : table(benes);
            case "AddBeneficiary": {
                if (benes == null) return fail("Sender not registered");
                String bank = find("dmrBanks", p(q, "BankId"), "BankName");
                if (bank == null || p(q, "_BeneName").isEmpty() || p(q, "_BeneBankAccount").isEmpty())
                    return fail("Invalid beneficiary details");
                benes.add(row("BeneName", p(q, "_BeneName"), "BankName", bank, "AccountNo", p(q, "_BeneBankAccount"),
                        "IFSC", p(q, "_BeneBankCode_IFSC"), "BeneMobile", p(q, "_BeneMobileNo"), "Verified", p(q, "ValidateStatus")));
                return ok("Beneficiary Added Successfully");
            }
            case "VerifyBeneficiary": {
                JsonElement holder = state.getAsJsonObject("accounts").get(p(q, "_BankAccount"));
                return holder == null ? fail("Account not found") : ok((holder.getAsString() + " Account Validated Successfully").trim());
            }
            case "PaymentRequestwithMode": {
                if (amt == null) return fail("Invalid amount");
                int mode = index(p(q, "_Mode"), MODES.length), fund = index(p(q, "_FundType"), 2);
                if (mode < 0) return fail("Invalid mode");
                if (fund < 0) return fail("Invalid fund type");
                state.getAsJsonArray("paymentRequests").add(row("UMobile", mobile, "AccountNo", p(q, "_AccountNo"),
                        "TransactionID", p(q, "_TransactionID"), "Amount", money(amt), "FundType", p(q, "_FundType"),
                        "RequestedTo", p(q, "_RequestedTo"), "Mode", p(q, "_Mode"), "Date", now()));
                return ok("Payment request of Rs " + money(amt) + " by " + MODES[mode] + " to "
                        + (fund == 0 ? "Prepaid" : "Utility") + " wallet for account " + p(q, "_AccountNo")
                        + ", transaction " + p(q, "_TransactionID") + ", requested to " + p(q, "_RequestedTo") + " sent");
            }
            case "UserList": {
                String search = p(q, "_Search");
                for (JsonElement m : u.getAsJsonArray("Downline")) {
                    JsonObject c = users.getAsJsonObject(m.getAsString());
                    if (c != null && (s(c, "Name").contains(search) || m.getAsString().contains(search)))
                        a.add(row("balance_amount", bal(c, "PrepaidWallet"), "Column1", s(c, "RoleName"),
                                "Name", s(c, "Name"), "mobileno", m.getAsString()));
                }
                return ok("Success", "UserList", a);
            }
            case "FundTransfer": {
                JsonObject member = downline(u, p(q, "_Mobile"));
                if (member == null) return fail("User not found in your downline");
                if (amt == null) return fail("Invalid amount");
                if (wallet(u) < amt) return fail("Insufficient balance");
                String date = now();
                book(u, -amt, "Fund transfer to " + s(member, "Name"), date);
                book(member, amt, "Fund received from " + s(u, "Name"), date);
                member.getAsJsonArray("FundReceived").add(row("FromName", s(u, "Name"), "FromMobile", mobile,
                        "Amount", money(amt), "Date", date));
                return ok("Rs " + money(amt) + " transferred to " + s(member, "Name"));
            }
            case "Recharge": {
                String op = find("operators", p(q, "_OperatorID"), "Name"), number = p(q, "_Mobile"), date = now();
                if (op == null) return fail("Invalid operator");
                if (number.isEmpty()) return fail("Invalid number");
                if (amt == null) return fail("Invalid amount");
                if (wallet(u) < amt) return fail("Insufficient balance");
                book(u, -amt, "Recharge " + number + " " + op, date);
                u.getAsJsonArray("Recharges").add(row("Number", number, "Operator", op, "Amount", money(amt),
                        "Status", "Success", "Date", date));
                return ok("Recharge of Rs " + money(amt) + " for " + number + " on " + op + " is successful");
            }
            case "LastRechargeStatus": {
                String number = p(q, "_RechargeMobile");
                for (JsonElement e : u.getAsJsonArray("Recharges"))
                    if (number.isEmpty() || s(e.getAsJsonObject(), "Number").equals(number)) a.add(e);
                return table(newest(a));
            }
            case "CommissionSlab": {
                JsonArray slabs = state.getAsJsonObject("commissionSlabs").getAsJsonArray(s(u, "RoleId"));
                return table(slabs == null ? a : slabs);
            }
            default:
                return table(newest(u.getAsJsonArray(ROWS.get(name))));
        }
    }

    private String find(String list, String id, String key) {
        for (JsonElement e : state.getAsJsonArray(list))
            if (s(e.getAsJsonObject(), "ID").equals(id)) return s(e.getAsJsonObject(), key);
        return null;
    }

    private JsonObject downline(JsonObject u, String m) {
        return u.getAsJsonArray("Downline").contains(new JsonPrimitive(m))
                ? state.getAsJsonObject("users").getAsJsonObject(m) : null;
    }

    private static void book(JsonObject u, double delta, String description, String date) {
        double balance = wallet(u) + delta;
        u.addProperty("PrepaidWallet", balance);
        u.getAsJsonArray("Ledger").add(row("Description", description, "Amount", money(Math.abs(delta)),
                "Balance", money(balance), "Date", date));
    }

    private static JsonElement newest(JsonArray rows) {
        List<JsonElement> list = new ArrayList<>();
        rows.forEach(e -> list.add(0, e));
        list.sort(Comparator.comparing(e -> s(e.getAsJsonObject(), "Date"), Comparator.reverseOrder()));
        return new Gson().toJsonTree(list);
    }

    private static int index(String s, int n) {
        for (int i = 0; i < n; i++) if (s.equals(String.valueOf(i + 1))) return i;
        return -1;
    }

    private static Double amount(String s) {
        try {
            double d = Double.parseDouble(s.trim());
            return d > 0 && !Double.isInfinite(d) ? d : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double wallet(JsonObject u) {
        return u.get("PrepaidWallet").getAsDouble();
    }

    private static String bal(JsonObject u, String key) {
        return money(u.get(key).getAsDouble());
    }

    private static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String p(Map<String, String> q, String key) {
        return q.getOrDefault(key, "");
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static JsonObject fail(String message) {
        return row("RESPONSESTATUS", "0", "message", message);
    }

    private static JsonObject table(JsonElement rows) {
        return ok("Success", "Table", rows);
    }

    private static JsonObject ok(String message, Object... kv) {
        JsonObject o = row("RESPONSESTATUS", "1", "message", message);
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : new JsonPrimitive((String) kv[i + 1]));
        return o;
    }
}
