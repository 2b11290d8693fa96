/*
 * Stand-in for the maker's cloud web API, which is not rebuilt here. A plain in-memory HTTP server on 127.0.0.1
 * that answers this app's own WebService calls (it.prilabex.remotecontrol.mvp.components.WebApi): accounts and
 * their tokens, the heaters of each account with status, alarm, program table and watchers, and a fixed catalogue
 * of known Wi-Fi adapters and products. Every answer is computed from the request and this state. Tests and the
 * start command point the app at it through WebApi.BASE_URL_PROPERTY.
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

public class StandInCloud {

    // ErrorCode values, the ones ErrorHandler knows.
    private static final int NO_CREDENTIAL = -6;
    private static final int REGISTRATION_NOT_COMPLETED = -10;
    private static final int ADAPTER_ALREADY_REGISTERED = -11;
    private static final int ADAPTER_NOT_IN_DB = -12;
    private static final int COD_ART_NOT_FOUND = -13;
    private static final int WRONG_IDENTIFICATION = -14;
    private static final int HEATER_NOT_FOUND = -17;
    private static final int NON_NUMERIC_PARAMETER_VALUE = -21;
    private static final int UNKNOWN_PARAMETER_ID = -22;
    private static final int NOT_HANDLED = -24;

    private static final long TOKEN_LIFETIME_MS = 60 * 60 * 1000;
    private static final String NO_ALARM = "NO ALLARME";
    // Status keys that describe the heater rather than a setting, so they cannot be written.
    private static final String[] READ_ONLY_STATUS_KEYS = {"Mac", "HeaterId", "UltimaModifica", "Allarmi"};

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final List<String> passwordResets = new ArrayList<>();
    private final Map<String, Adapter> adapters = new LinkedHashMap<>();
    private final List<JsonObject> products = new ArrayList<>();
    private long nextHeaterId = 1001;

    private HttpServer server;
    private int port;

    public StandInCloud() {
        addAdapter("AA:BB:CC:00:00:01", "10001", "20001");
        addAdapter("AA:BB:CC:00:00:02", "10002", "20002");
        addAdapter("AA:BB:CC:00:00:03", "10003", "20003");
        addProduct(1, "PRILABEX_ARIA_I050_8SEC", "Air heater 8 kW", "solius");
        addProduct(2, "LAM_IDRO3_INT32_OUT_PUL_4800", "Water heater 24 kW", "solius");
        addProduct(3, "LAMI_ARIA_RADIO_3_4800", "Air heater 11 kW", "solius");
    }

    /**
     * Starts answering on 127.0.0.1 and returns the base URL the app's paths are relative to. After stop() it
     * listens again on the same port, with the state it had. start and stop take no lock: stop waits for the
     * server's thread, which takes it to answer.
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.start();
        port = server.getAddress().getPort();
        return "http://127.0.0.1:" + port + "/api/";
    }

    /**
     * Stops listening: until the next start() a connection to its port is refused.
     */
    public void stop() {
        server.stop(0);
        server = null;
    }

    public synchronized void addAccount(String email, String password) {
        accounts.put(email, new Account(email, password));
    }

    /**
     * Puts a heater in an account, as a registration of a Wi-Fi adapter with that mac would.
     */
    public synchronized void addHeater(String email, String mac, String name) {
        Adapter adapter = adapters.get(mac);
        if (adapter == null) {
            // Digits only, as the app's number fields take them.
            String number = String.format(Locale.US, "%04d", adapters.size() + 1);
            adapter = addAdapter(mac, "1" + number, "2" + number);
        }
        createHeater(accounts.get(email), adapter, name, products.get(0).get("CodArt").getAsString());
    }

    /**
     * The heater's alarm becomes active and unread, with its description in two languages.
     */
    public synchronized void raiseAlarm(String mac, String code, String description) {
        HeaterState heater = heater(mac);
        heater.alarm = alarm(mac, code, description);
        heater.alarmRead = false;
        heater.status.addProperty("Allarmi", code);
    }

    /**
     * Every token of the account expires now.
     */
    public synchronized void expireTokens(String email) {
        for (Token token : tokens.values()) {
            if (token.email.equals(email)) token.expiresAt = System.currentTimeMillis() - 1;
        }
    }

    public synchronized int signIns(String email) {
        return accounts.get(email).signIns;
    }

    /**
     * A copy of the heater's JSON, or null when the account does not hold that heater.
     */
    public synchronized JsonObject heater(String email, String mac) {
        HeaterState heater = accounts.get(email).heaters.get(mac);
        return heater == null ? null : copy(heater.heater);
    }

    public synchronized JsonObject status(String mac) {
        return copy(heater(mac).status);
    }

    public synchronized JsonObject programTable(String mac) {
        return copy(heater(mac).programTable);
    }

    public synchronized boolean alarmRead(String mac) {
        return heater(mac).alarmRead;
    }

    public synchronized Set<String> watchers(String mac) {
        return new LinkedHashSet<>(heater(mac).watchers);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            String[] parts = path.split("/");
            boolean post = "POST".equals(exchange.getRequestMethod());
            Answer answer;
            if (post && path.equals("Account/Login")) {
                answer = login(form(exchange));
            } else if (post && path.equals("Account/Register")) {
                answer = register(form(exchange));
            } else if (post && path.equals("Account/ResetPassword")) {
                answer = resetPassword(form(exchange));
            } else if (!post && path.equals("Products")) {
                answer = products(query(exchange).get("type"));
            } else if (parts[0].equals("Heaters")) {
                Account account = account(exchange);
                if (account == null) {
                    answer = new Answer(401, 0, JsonNull.INSTANCE);
                } else if (parts.length == 1 && !post) {
                    answer = heaters(account);
                } else if (parts.length == 2 && post && parts[1].equals("Register")) {
                    answer = registerHeater(account, body(exchange));
                } else {
                    answer = heaterCall(exchange, account, parts, post);
                }
            } else {
                answer = new Answer(404, 0, JsonNull.INSTANCE);
            }
            send(exchange, answer);
        } catch (RuntimeException e) {
            send(exchange, new Answer(500, 0, new JsonPrimitive(String.valueOf(e))));
        }
    }

    private Answer heaterCall(HttpExchange exchange, Account account, String[] parts, boolean post)
            throws IOException {
        HeaterState heater = account.heaters.get(parts[1]);
        if (heater == null) return error(HEATER_NOT_FOUND);
        String call = (post ? "POST " : "GET ") + (parts.length > 2 ? parts[2] : "");
        switch (call) {
            case "GET ":
                return ok(copy(heater.heater));
            case "GET Status":
                return ok(stateUpdate(heater));
            case "GET Alarm":
                return ok(copy(heater.alarm));
            case "POST AlarmRead":
                heater.alarmRead = true;
                return ok(new JsonPrimitive(true));
            case "POST Attribute":
                return attribute(heater, form(exchange));
            case "POST Title":
                return title(heater, form(exchange));
            case "POST Unregister":
                account.heaters.remove(heater.mac);
                adapters.get(heater.mac).owner = null;
                return ok(new JsonPrimitive(heater.mac));
            case "GET ProgramTable":
                return ok(copy(heater.programTable));
            case "POST ProgramTable":
                return programTable(heater, body(exchange));
            case "POST StartWatching":
                heater.watchers.add(account.email);
                return ok(new JsonPrimitive(true));
            case "POST StopWatching":
                heater.watchers.remove(account.email);
                return ok(new JsonPrimitive(true));
            default:
                return new Answer(404, 0, JsonNull.INSTANCE);
        }
    }

    private Answer login(Map<String, String> form) {
        Account account = accounts.get(form.get("Email"));
        if (account == null || !account.password.equals(form.get("Password"))) return error(NO_CREDENTIAL);
        String token = UUID.randomUUID().toString();
        tokens.put(token, new Token(account.email, System.currentTimeMillis() + TOKEN_LIFETIME_MS));
        account.signIns++;
        return ok(new JsonPrimitive(token));
    }

    private Answer register(Map<String, String> form) {
        String email = form.get("Email");
        String password = form.get("Password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty() || accounts.containsKey(email)) {
            return error(REGISTRATION_NOT_COMPLETED);
        }
        accounts.put(email, new Account(email, password));
        return ok(new JsonPrimitive(email));
    }

    private Answer resetPassword(Map<String, String> form) {
        String email = form.get("Email");
        if (!accounts.containsKey(email)) return error(NO_CREDENTIAL);
        passwordResets.add(email);
        return ok(new JsonPrimitive(email));
    }

    private Answer products(String type) {
        JsonArray list = new JsonArray();
        for (JsonObject product : products) {
            if (product.get("Type").getAsString().equals(type)) {
                JsonObject answer = copy(product);
                answer.remove("Type");
                list.add(answer);
            }
        }
        return ok(list);
    }

    private Answer heaters(Account account) {
        JsonArray list = new JsonArray();
        for (HeaterState heater : account.heaters.values()) list.add(copy(heater.heater));
        return ok(list);
    }

    /**
     * Checks in this order: the adapter is known, free, identified by its code and serial, and the article code
     * is a product's.
     */
    private Answer registerHeater(Account account, JsonElement body) {
        if (!body.isJsonObject()) return error(NOT_HANDLED);
        JsonObject creator = body.getAsJsonObject();
        Adapter adapter = adapters.get(string(creator, "Mac"));
        if (adapter == null) return error(ADAPTER_NOT_IN_DB);
        if (adapter.owner != null) return error(ADAPTER_ALREADY_REGISTERED);
        if (!adapter.registrationCode.equals(string(creator, "RegistrationCode"))
                || !adapter.serialNumber.equals(string(creator, "SerialNumber"))) {
            return error(WRONG_IDENTIFICATION);
        }
        String codArt = string(creator, "CodArt");
        boolean known = false;
        for (JsonObject product : products) known |= product.get("CodArt").getAsString().equals(codArt);
        if (!known) return error(COD_ART_NOT_FOUND);
        return ok(copy(createHeater(account, adapter, string(creator, "Name"), codArt).heater));
    }

    private Answer attribute(HeaterState heater, Map<String, String> form) {
        String name = form.get("Name");
        JsonElement current = name == null ? null : heater.status.get(name);
        for (String key : READ_ONLY_STATUS_KEYS) if (key.equals(name)) current = null;
        if (current == null || !current.isJsonPrimitive()) return error(UNKNOWN_PARAMETER_ID);
        int value;
        try {
            value = Integer.parseInt(form.get("Value"));
        } catch (NumberFormatException e) {
            return error(NON_NUMERIC_PARAMETER_VALUE);
        }
        if (current.getAsJsonPrimitive().isBoolean()) {
            heater.status.addProperty(name, value != 0);
        } else {
            heater.status.addProperty(name, value);
        }
        heater.statusUpdatedAt = new Date();
        heater.status.addProperty("UltimaModifica", iso(heater.statusUpdatedAt));
        return ok(copy(heater.status));
    }

    private Answer title(HeaterState heater, Map<String, String> form) {
        String name = form.get("Name");
        if (name == null || name.isEmpty()) return error(NOT_HANDLED);
        heater.heater.addProperty("Name", name);
        heater.heater.addProperty("UltimaModifica", iso(new Date()));
        return ok(new JsonPrimitive(name));
    }

    private Answer programTable(HeaterState heater, JsonElement body) {
        if (!body.isJsonObject() || !body.getAsJsonObject().has("Programmi")
                || !body.getAsJsonObject().get("Programmi").isJsonArray()) {
            return error(NOT_HANDLED);
        }
        JsonObject table = copy(body.getAsJsonObject());
        table.addProperty("Mac", heater.mac);
        heater.programTable = table;
        return ok(new JsonPrimitive(heater.mac));
    }

    private HeaterState createHeater(Account account, Adapter adapter, String name, String codArt) {
        HeaterState heater = new HeaterState(adapter.mac);
        long id = nextHeaterId++;
        String now = iso(new Date());

        JsonObject json = new JsonObject();
        json.addProperty("Mac", adapter.mac);
        json.addProperty("HeaterId", id);
        json.addProperty("UltimaModifica", now);
        json.addProperty("OwnerEmail", account.email);
        json.addProperty("Name", name);
        json.addProperty("CodArt", codArt);
        json.addProperty("ColorPrimary", "#C62828");
        json.addProperty("ColorAccent", "#FF8F00");
        json.addProperty("AbilitazioneGestioneCronotermostato", true);
        json.addProperty("AbilitazioneVisualizzazioneCronotermostato", true);
        json.addProperty("AbilitazioneGestioneGiornDiAttivazioneDelCronotermostato", true);
        json.addProperty("AbilitazioneGestioneDelSetTemperaturaNeiProgrammiDelCronotermostato", true);
        json.addProperty("AbilitazioneGestioneDelSetPotenzaNeiProgrammiDelCronotermostato", true);
        json.addProperty("AbilitazioneGestioneVentilazioneNeiProgrammiDelCronotermostato", false);
        json.addProperty("AbilitazioneVisualizzazioneGestioneTemperaturaDellaSondaAcqua", false);
        json.addProperty("AbilitazioneVisualizzazioneTemperaturaDellaSondaAcquaBoiler", false);
        json.addProperty("AbilitazioneVisualizzazioneTemperaturaDellaSondaAcquaPuffer", false);
        json.addProperty("AbilitazioneGestioneCanalizzazioneSX", false);
        json.addProperty("AbilitazioneGestioneCanalizzazioneDX", false);
        json.addProperty("MaxProgrammiImpostabiliCronoTermostato", 4);
        json.addProperty("MinPotenzaImpostabileCanalizzazioneSX", 1);
        json.addProperty("MaxPotenzaImpostabileCanalizzazioneSX", 5);
        json.addProperty("MinPotenzaImpostabileCanalizzazioneDX", 1);
        json.addProperty("MaxPotenzaImpostabileCanalizzazioneDX", 5);
        json.addProperty("MinPotenzaImpostabileStufa", 1);
        json.addProperty("MaxPotenzaImpostabileStufa", 5);
        json.addProperty("MinTemperaturaAmbienteImpostabile", 7);
        json.addProperty("MaxTemperaturaAmbienteImpostabile", 30);
        json.addProperty("MinTemperaturaAcquaImpostabile", 40);
        json.addProperty("MaxTemperaturaAcquaImpostabile", 80);
        json.addProperty("MinVentilazioneProgrammaCronotermostato", 1);
        json.addProperty("MaxVentilazioneProgrammaCronotermostato", 5);
        heater.heater = json;

        JsonObject status = new JsonObject();
        status.addProperty("Mac", adapter.mac);
        status.addProperty("HeaterId", id);
        status.addProperty("UltimaModifica", now);
        status.addProperty("Stato", 0);
        status.addProperty("TemperaturaAmbienteInGC", 19);
        status.addProperty("TemperaturaFumiInGC", 22);
        status.addProperty("TemperaturaAcquaInGC", 35);
        status.addProperty("TemperaturaAmbienteImpostataInGC", 21);
        status.addProperty("TemperaturaFumiImpostataInGC", 180);
        status.addProperty("TemperaturaAcquaImpostataInGC", 60);
        status.addProperty("AbilitazioneCronoSettimanale", false);
        status.addProperty("PotenzaRealeInKW", 0);
        status.addProperty("AbilitazioneVisualizzazioneVentolaPrincipale", true);
        status.addProperty("AbilitazioneRegolazioneVentolaPrincipale", true);
        status.addProperty("AbilitazioneVisualizzazioneCanalizzazioneSX", false);
        status.addProperty("AbilitazioneRegolazioneCanalizzazioneSX", false);
        status.addProperty("AbilitazioneVisualizzazioneCanalizzazioneDX", false);
        status.addProperty("AbilitazioneRegolazioneCanalizzazioneDX", false);
        status.addProperty("AbilitazioneVisualizzazioneSetTemperaturaH20", false);
        status.addProperty("AbilitazioneRegolazioneSetTemperaturaH20", false);
        status.addProperty("TemperaturaSondaPufferInGC", 0);
        status.addProperty("TemperaturaSondaBoilerInGC", 0);
        status.addProperty("PotenzaStufaImpostata", 3);
        status.addProperty("ValoreAbilitazioneSondaAmbiente", 1);
        status.addProperty("VentilazionePrincipaleImpostata", 3);
        status.addProperty("MinVentilazionePrincipaleImpostata", 1);
        status.addProperty("MaxVentilazionePrincipaleImpostata", 5);
        status.addProperty("CanalizzazioneSXImpostata", 0);
        status.addProperty("MinCanalizzazioneSXImpostata", 0);
        status.addProperty("MaxCanalizzazioneSXImpostata", 5);
        status.addProperty("CanalizzazioneDXImpostata", 0);
        status.addProperty("MinCanalizzazioneDXImpostata", 0);
        status.addProperty("MaxCanalizzazioneDXImpostata", 5);
        status.addProperty("CanalizzazioneDXAuto", false);
        status.addProperty("CanalizzazioneDXOff", true);
        status.addProperty("CanalizzazioneSXAuto", false);
        status.addProperty("CanalizzazioneSXOff", true);
        status.addProperty("VentilazionePrincipaleAuto", false);
        status.addProperty("VentilazionePrincipaleOff", false);
        status.addProperty("Allarmi", "0");
        heater.status = status;
        heater.statusUpdatedAt = new Date();

        heater.alarm = alarm(adapter.mac, "0", NO_ALARM);
        heater.alarmRead = true;

        JsonObject table = new JsonObject();
        table.addProperty("Mac", adapter.mac);
        table.addProperty("AbilitazioneCronoSettimanale", false);
        table.add("Programmi", new JsonArray());
        heater.programTable = table;

        adapter.owner = account.email;
        account.heaters.put(adapter.mac, heater);
        return heater;
    }

    private JsonObject stateUpdate(HeaterState heater) {
        JsonObject update = new JsonObject();
        update.add("state", copy(heater.status));
        update.addProperty("mac", heater.mac);
        update.addProperty("updatedAt", iso(heater.statusUpdatedAt));
        return update;
    }

    private static JsonObject alarm(String mac, String code, String description) {
        JsonArray descriptions = new JsonArray();
        for (String language : new String[]{"ENG", "ITA"}) {
            JsonObject text = new JsonObject();
            text.addProperty("Lingua", language);
            text.addProperty("Descrizione", description);
            descriptions.add(text);
        }
        JsonObject alarm = new JsonObject();
        alarm.addProperty("Mac", mac);
        alarm.addProperty("Alarm", code);
        alarm.addProperty("CreationDate", iso(new Date()));
        alarm.add("Descrizioni", descriptions);
        return alarm;
    }

    private HeaterState heater(String mac) {
        for (Account account : accounts.values()) {
            if (account.heaters.containsKey(mac)) return account.heaters.get(mac);
        }
        throw new IllegalArgumentException("No heater " + mac);
    }

    private Adapter addAdapter(String mac, String registrationCode, String serialNumber) {
        Adapter adapter = new Adapter(mac, registrationCode, serialNumber);
        adapters.put(mac, adapter);
        return adapter;
    }

    private void addProduct(int id, String codArt, String name, String type) {
        JsonObject product = new JsonObject();
        product.addProperty("Id", id);
        product.addProperty("CodArt", codArt);
        product.addProperty("Name", name);
        product.addProperty("Type", type);
        products.add(product);
    }

    /**
     * The account of a valid "Bearer token" Authorization header, or null.
     */
    private Account account(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) return null;
        Token token = tokens.get(header.substring("Bearer ".length()));
        if (token == null || token.expiresAt < System.currentTimeMillis()) return null;
        return accounts.get(token.email);
    }

    private static Answer ok(JsonElement result) {
        return new Answer(200, 0, result);
    }

    private static Answer error(int code) {
        return new Answer(400, code, JsonNull.INSTANCE);
    }

    private static void send(HttpExchange exchange, Answer answer) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("ErrorCode", answer.errorCode);
        body.add("Result", answer.result);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.httpCode, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static JsonElement body(HttpExchange exchange) throws IOException {
        try {
            return new JsonParser().parse(read(exchange));
        } catch (JsonParseException e) {
            return JsonNull.INSTANCE;
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        return pairs(read(exchange));
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        return pairs(exchange.getRequestURI().getRawQuery());
    }

    private static Map<String, String> pairs(String encoded) throws IOException {
        Map<String, String> pairs = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return pairs;
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            pairs.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return pairs;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject copy(JsonObject object) {
        return new JsonParser().parse(object.toString()).getAsJsonObject();
    }

    private static String iso(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private static class Answer {
        final int httpCode;
        final int errorCode;
        final JsonElement result;

        Answer(int httpCode, int errorCode, JsonElement result) {
            this.httpCode = httpCode;
            this.errorCode = errorCode;
            this.result = result;
        }
    }

    private static class Account {
        final String email;
        final String password;
        final Map<String, HeaterState> heaters = new LinkedHashMap<>();
        int signIns;

        Account(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    private static class Token {
        final String email;
        long expiresAt;

        Token(String email, long expiresAt) {
            this.email = email;
            this.expiresAt = expiresAt;
        }
    }

    private static class Adapter {
        final String mac;
        final String registrationCode;
        final String serialNumber;
        String owner;

        Adapter(String mac, String registrationCode, String serialNumber) {
            this.mac = mac;
            this.registrationCode = registrationCode;
            this.serialNumber = serialNumber;
        }
    }

    private static class HeaterState {
        final String mac;
        JsonObject heater;
        JsonObject status;
        Date statusUpdatedAt;
        JsonObject alarm;
        boolean alarmRead;
        JsonObject programTable;
        final Set<String> watchers = new LinkedHashSet<>();

        HeaterState(String mac) {
            this.mac = mac;
        }
    }
}
