// Stand-in for the cinema chain's web services, which no machine here reaches: one small HTTP server (the JDK's) that
// answers every endpoint the app calls, whatever host the app names (the setting -Dmultiplex.server points them all
// here, and their paths never clash). Its data is cinema-data.json beside it: cities and cinemas with their halls,
// films whose sessions are made from today's date, bar and in-seat items, discounts, challenges, dictionaries and one
// user. It keeps what the app does: setorder holds seats and cancelorder frees them, concessions join the order, a
// paid order sells its seats and joins its buyer's history, a refund frees them once, user data, game scores, feedback
// and log uploads are kept. Sign-in and payment are plain stand-ins: login prints its code on the server's output and
// verify takes only that code; every payment stays unpaid until a test's own call to markPaid.
package cinemaserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CinemaServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter LOCAL_ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final DateTimeFormatter UTC_ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    /** How long setorder holds seats that are not paid. */
    private static final Duration HOLD = Duration.ofMinutes(15);
    private static final Pattern CITY = Pattern.compile("/api/1/cities/([^/]+)/(cinemas|promo)");
    private static final Pattern FILM = Pattern.compile("/api/1/film/([^/]+)");
    private static final Pattern CINEMA_FILMS = Pattern.compile("/api/1/cinema/([^/]+)/films");

    /** A session of a film in a hall, made from the data's shows and today's date. */
    private static final class Show {
        String id;
        JsonObject film, cinema, hall, layout;
        LocalDateTime time;
        List<String> attributes;
    }

    /** A user session of the booking gate (its SessionId): the seats it holds, its concessions and its payment. */
    private static final class Order {
        String token, state = "new";                     // new, held, paid, refunded, cancelled
        Show show;
        List<int[]> seats = new ArrayList<>();           // {area number, row index, column index, price}
        JsonArray concessions = new JsonArray();         // {ItemId, Quantity, ItemDescription, PriceInCents}
        JsonObject user;
        int transactionNumber, rating;
        Instant placedAt = Instant.now();
    }

    private final HttpServer http;
    private final JsonObject data;
    private final Random random = new Random();
    private final Map<String, JsonObject> cinemas = new LinkedHashMap<>();
    private final Map<String, JsonObject> cityOfCinema = new HashMap<>();
    private final Map<String, Show> shows = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> signedIn = new HashMap<>();     // token cookie -> user
    private final Map<String, String> signInCodes = new HashMap<>();      // phone -> code
    private final Map<JsonObject, String[]> phoneChanges = new HashMap<>(); // user -> {new phone, code}
    private int lastTransaction = 70000;

    /** What the app sent to be kept: feedback forms, shake-to-report logs, in-seat orders, film subscriptions, push tokens. */
    public final List<JsonObject> feedback = new ArrayList<>(), logUploads = new ArrayList<>(),
            inSeatOrders = new ArrayList<>(), subscriptions = new ArrayList<>(), deviceTokens = new ArrayList<>();

    /** A server on 127.0.0.1 at the given port (0: a free one), with its data loaded; start() opens it. */
    public CinemaServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                CinemaServer.class.getResourceAsStream("cinema-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (JsonElement city : data.getAsJsonArray("cities")) {
            for (JsonElement cinema : city.getAsJsonObject().getAsJsonArray("cinemas")) {
                cinemas.put(str(cinema, "id"), cinema.getAsJsonObject());
                cityOfCinema.put(str(cinema, "id"), city.getAsJsonObject());
            }
        }
        makeShows(LocalDate.now());
        for (JsonElement user : data.getAsJsonArray("users")) {
            placeOrders(user.getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "cinema-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::serve);
    }

    public CinemaServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address that -Dmultiplex.server takes, such as http://127.0.0.1:8080/. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** A test's own call: the order of this gate SessionId is paid, its seats are sold and it joins its buyer's history. */
    public synchronized void markPaid(String userSessionId) {
        Order order = orders.get(userSessionId);
        if (order == null || !"held".equals(order.state)) {
            throw new IllegalStateException("No order holds seats under " + userSessionId);
        }
        order.state = "paid";
    }

    /** The code that login printed for this phone, until verify takes it. */
    public synchronized String signInCode(String phone) {
        return signInCodes.get(phone);
    }

    /** The code that change_phone printed for this new phone, until confirm_phone takes it. */
    public synchronized String phoneChangeCode(String phone) {
        return phoneChanges.values().stream().filter(change -> change[0].equals(phone)).map(change -> change[1])
                .findFirst().orElse(null);
    }

    /** The stored data of the user with this phone, as getuserdata answers it. */
    public synchronized JsonObject user(String phone) {
        return userByPhone(phone);
    }

    // --- the data ---

    private void makeShows(LocalDate today) {
        int next = 100001;
        for (JsonElement film : data.getAsJsonArray("films")) {
            for (JsonElement spec : film.getAsJsonObject().getAsJsonArray("shows")) {
                JsonObject s = spec.getAsJsonObject();
                for (JsonElement cinemaId : s.getAsJsonArray("cinemas")) {
                    JsonObject cinema = cinemas.get(cinemaId.getAsString());
                    JsonObject hall = null;
                    for (JsonElement h : cinema.getAsJsonArray("halls")) {
                        if (str(h, "number").equals(str(s, "hall")) || hall == null) {
                            hall = h.getAsJsonObject();
                        }
                    }
                    int from = s.get("from").getAsInt();
                    for (int day = from; day < from + s.get("days").getAsInt(); day++) {
                        for (JsonElement time : s.getAsJsonArray("times")) {
                            Show show = new Show();
                            show.id = String.valueOf(next++);
                            show.film = film.getAsJsonObject();
                            show.cinema = cinema;
                            show.hall = hall;
                            show.layout = data.getAsJsonObject("layouts").getAsJsonObject(str(hall, "layout"));
                            show.time = today.plusDays(day).atTime(LocalTime.parse(time.getAsString()));
                            show.attributes = GSON.fromJson(s.get("attributes"), List.class);
                            shows.put(show.id, show);
                        }
                    }
                }
            }
        }
    }

    /** The user's orders of the data file, placed and paid as the app would: {film, cinema, day, time, seats [[row, seat]], concessions [[id, qty]]}. */
    private void placeOrders(JsonObject user) {
        if (!user.has("orders")) {
            return;
        }
        for (JsonElement spec : user.remove("orders").getAsJsonArray()) {
            JsonObject s = spec.getAsJsonObject();
            LocalDateTime time = LocalDate.now().plusDays(s.get("day").getAsInt()).atTime(LocalTime.parse(str(s, "time")));
            Order order = newOrder(shows.values().stream()
                    .filter(show -> str(show.film, "Id").equals(str(s, "film"))
                            && str(show.cinema, "id").equals(str(s, "cinema")) && show.time.equals(time))
                    .findFirst().orElseThrow());
            for (JsonElement seat : s.getAsJsonArray("seats")) {
                order.seats.add(seatAt(order.show, seat.getAsJsonArray().get(0).getAsInt(), seat.getAsJsonArray().get(1).getAsInt()));
            }
            for (JsonElement item : s.getAsJsonArray("concessions")) {
                addConcession(order, item.getAsJsonArray().get(0).getAsString(), item.getAsJsonArray().get(1).getAsInt());
            }
            order.user = user;
            order.transactionNumber = ++lastTransaction;
            order.placedAt = Instant.now().minus(Duration.ofHours(s.get("placed_hours_ago").getAsLong()));
            order.state = "paid";
        }
    }

    private Order newOrder(Show show) {
        Order order = new Order();
        order.token = UUID.randomUUID().toString();
        order.show = show;
        orders.put(order.token, order);
        return order;
    }

    /** The seat at a physical row and seat number: {area number, row index, column index, price}. */
    private static int[] seatAt(Show show, int row, int seat) {
        int rowsBefore = 0, area = 0;
        for (JsonElement a : show.layout.getAsJsonArray("areas")) {
            area++;
            int rows = a.getAsJsonObject().get("rows").getAsInt();
            if (row <= rowsBefore + rows && seat >= 1 && seat <= show.layout.get("seats").getAsInt()) {
                return new int[] {area, row - rowsBefore - 1, seat - 1, a.getAsJsonObject().get("price").getAsInt()};
            }
            rowsBefore += rows;
        }
        throw new IllegalArgumentException("No seat " + seat + " in row " + row);
    }

    private static JsonObject area(Show show, int number) {
        return show.layout.getAsJsonArray("areas").get(number - 1).getAsJsonObject();
    }

    /** The physical row number of an area's row. */
    private static int rowNumber(Show show, int area, int rowIndex) {
        int rows = 0;
        for (int a = 1; a < area; a++) {
            rows += area(show, a).get("rows").getAsInt();
        }
        return rows + rowIndex + 1;
    }

    private static boolean holds(Order order) {
        return "paid".equals(order.state)
                || "held".equals(order.state) && order.placedAt.isAfter(Instant.now().minus(HOLD));
    }

    /** The seats of the show that other orders hold (2) or have bought (1), by "area-row-column". */
    private Map<String, Integer> taken(Show show, Order except) {
        Map<String, Integer> taken = new HashMap<>();
        for (Order order : orders.values()) {
            if (order.show == show && order != except && holds(order)) {
                for (int[] seat : order.seats) {
                    taken.put(seat[0] + "-" + seat[1] + "-" + seat[2], "paid".equals(order.state) ? 1 : 2);
                }
            }
        }
        return taken;
    }

    private void addConcession(Order order, String itemId, int quantity) {
        for (JsonElement item : data.getAsJsonArray("concessions")) {
            if (str(item, "Id").equals(itemId)) {
                order.concessions.add(obj("ItemId", itemId, "Quantity", quantity, "ItemDescription", str(item, "Description"),
                        "PriceInCents", item.getAsJsonObject().get("PriceInCents").getAsInt()));
                return;
            }
        }
        throw new IllegalArgumentException("No bar item " + itemId);
    }

    private static int ticketsCents(Order order) {
        return order.seats.stream().mapToInt(seat -> seat[3]).sum();
    }

    private static int concessionsCents(Order order) {
        int cents = 0;
        for (JsonElement item : order.concessions) {
            cents += item.getAsJsonObject().get("PriceInCents").getAsInt() * item.getAsJsonObject().get("Quantity").getAsInt();
        }
        return cents;
    }

    /** The user with this phone, by its digits: the app signs in with 380..., and saves the phone as +380.... */
    private JsonObject userByPhone(String phone) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (str(user, "phone").replaceAll("\\D", "").equals(phone)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    // --- HTTP ---

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        int code = 200;
        String answer;
        try {
            synchronized (this) {
                answer = route(exchange, body);
            }
            if (answer == null) {
                code = 404;
                answer = GSON.toJson(obj("Message", "Not found"));
            }
        } catch (Refusal refusal) {
            code = refusal.code;
            answer = GSON.toJson(obj("Message", refusal.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            answer = GSON.toJson(obj("Message", String.valueOf(e)));
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An answer other than 200, such as 401 for a request that needs the sign-in cookie. */
    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The answer's body, or null for a path that no service has. */
    private String route(HttpExchange exchange, byte[] body) {
        // The site's API takes the language first: ua/api/1/..., ru/api/1/...
        String path = exchange.getRequestURI().getPath().replaceFirst("^/[a-z]{2}/api/", "/api/");
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject in = body.length == 0 || type.startsWith("multipart")
                ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        String token = cookie(exchange);
        JsonObject user = signedIn.get(token);
        Matcher m;
        switch (path) {
            case "/":
                return gate(in, user);
            case "/api/v1/web/googlepay":
            case "/api/v1/web/internalpayment":
                return pay(orders.get(str(in, "SessionId")), in.getAsJsonObject("params"), user, false);
            case "/api/v1/getinseatdeliveryitems":
                return inSeatItems(in);
            case "/api/v1/orderinseatdeliveryitems":
                return orderInSeat(in);
            case "/login":
                return login(str(in, "login"));
            case "/verify":
                return verify(exchange, str(in, "password"));
            case "/logout":
                signedIn.remove(token);
                return "{}";
            case "/change_email":
                signed(user).addProperty("email", str(in, "new_email"));
                return "{}";
            case "/change_phone":
                return changePhone(signed(user), str(in, "new_phone"));
            case "/confirm_phone":
                return confirmPhone(signed(user), str(in, "password"));
            case "/getuserdata":
                return userData(signed(user), in.getAsJsonArray("details"));
            case "/setuserdata":
                return setUserData(signed(user), in);
            case "/getdict":
                return dictionaries(in.getAsJsonArray("dictionary"));
            case "/orderhistory2":
                return history(signed(user), in.has("offset") ? in.get("offset").getAsInt() : 0,
                        in.has("limit") && in.get("limit").getAsInt() > 0 ? in.get("limit").getAsInt() : Integer.MAX_VALUE, false);
            case "/actualsuccessorder":
                return history(signed(user), 0, Integer.MAX_VALUE, true);
            case "/rating":
                return rate(signed(user), str(in, "order_id"), in.get("rating").getAsInt());
            case "/saveflappytop":
                return saveScore(user, in.get("score").getAsInt(), str(in, "name"));
            case "/0/ServiceModel/GeneratedObjectWebFormService.svc/SaveWebFormObjectData":
                feedback.add(in.getAsJsonObject("formData"));
                return GSON.toJson(obj("SaveWebFormObjectDataResult", GSON.toJson(obj("resultMessage", "", "success", true))));
            case "/api/1/cities":
                return GSON.toJson(data.get("cities"));
            case "/api/1/options":
                JsonObject options = new JsonObject();
                for (JsonElement key : in.getAsJsonArray("keys")) {
                    if (data.getAsJsonObject("options").has(key.getAsString())) {
                        options.add(key.getAsString(), data.getAsJsonObject("options").get(key.getAsString()));
                    }
                }
                return GSON.toJson(options);
            case "/api/1/film/subscribe":                           // the same request subscribes and unsubscribes
                if (!subscriptions.remove(in)) {
                    subscriptions.add(in);
                }
                return "{}";
            case "/api/1/challenge":
                return GSON.toJson(data.get("challenges"));
            case "/api/1/shake2log/upload":
                logUploads.add(multipart(type, body));
                return "{}";
            default:
                break;
        }
        if (path.startsWith("/api/v1.1/device/")) {                // push_token and status/{id}
            deviceTokens.add(in);
            return "{}";
        }
        if ((m = CITY.matcher(path)).matches()) {
            return "cinemas".equals(m.group(2)) ? cityCinemas(m.group(1)) : discounts(m.group(1));
        }
        if ((m = FILM.matcher(path)).matches()) {
            JsonObject film = film(m.group(1));
            return film == null ? null : GSON.toJson(filmJson(film, null));
        }
        if ((m = CINEMA_FILMS.matcher(path)).matches()) {
            return cinemaFilms(m.group(1), "comingSoon=true".equals(exchange.getRequestURI().getQuery()));
        }
        return null;
    }

    private static String cookie(HttpExchange exchange) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                if (part.trim().startsWith("token=")) {
                    return part.trim().substring("token=".length());
                }
            }
        }
        return null;
    }

    private static JsonObject signed(JsonObject user) {
        if (user == null) {
            throw new Refusal(401, "Not signed in");
        }
        return user;
    }

    // --- the site's API: cities, cinemas, films, discounts ---

    private String cityCinemas(String cityId) {
        for (JsonElement city : data.getAsJsonArray("cities")) {
            if (str(city, "id").equals(cityId)) {
                return GSON.toJson(city.getAsJsonObject().get("cinemas"));
            }
        }
        return null;
    }

    /** The discounts of a city's cinemas (or of one cinema), with their cinemas and films. */
    private String discounts(String id) {
        List<String> ids = new ArrayList<>(List.of(id));
        cityOfCinema.forEach((cinemaId, city) -> {
            if (str(city, "id").equals(id)) {
                ids.add(cinemaId);
            }
        });
        JsonArray answer = new JsonArray();
        for (JsonElement d : data.getAsJsonArray("discounts")) {
            JsonObject discount = d.getAsJsonObject().deepCopy();
            JsonArray cinemaList = new JsonArray(), films = new JsonArray();
            boolean here = false;
            for (JsonElement cinemaId : discount.remove("cinemas").getAsJsonArray()) {
                cinemaList.add(cinemas.get(cinemaId.getAsString()));
                here |= ids.contains(cinemaId.getAsString());
            }
            for (JsonElement filmId : discount.remove("films").getAsJsonArray()) {
                films.add(filmJson(film(filmId.getAsString()), null));
            }
            discount.add("Cinemas", cinemaList);
            discount.add("Films", films);
            if (here) {
                answer.add(discount);
            }
        }
        return GSON.toJson(answer);
    }

    private JsonObject film(String id) {
        for (JsonElement film : data.getAsJsonArray("films")) {
            if (str(film, "Id").equals(id)) {
                return film.getAsJsonObject();
            }
        }
        return null;
    }

    /** Now showing: the cinema's films whose first session there is today or tomorrow; coming soon: those after. */
    private String cinemaFilms(String cinemaId, boolean comingSoon) {
        JsonArray answer = new JsonArray();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        for (JsonElement film : data.getAsJsonArray("films")) {
            JsonObject json = filmJson(film.getAsJsonObject(), cinemaId);
            LocalDate first = shows.values().stream()
                    .filter(show -> show.film == film && str(show.cinema, "id").equals(cinemaId))
                    .map(show -> show.time.toLocalDate()).min(Comparator.naturalOrder()).orElse(null);
            if (first != null ? first.isAfter(tomorrow) == comingSoon : comingSoon) {   // no sessions yet: announced
                answer.add(json);
            }
        }
        return GSON.toJson(answer);
    }

    /** A film as the app reads it, with its sessions (in one cinema, or in all); its dates are those of its sessions. */
    private JsonObject filmJson(JsonObject film, String cinemaId) {
        JsonObject json = film.deepCopy();
        json.remove("shows");
        json.addProperty("FilmId", str(film, "Id"));
        JsonArray sessions = new JsonArray();
        LocalDateTime first = null, last = null;
        for (Show show : shows.values()) {
            if (show.film == film) {
                first = first == null || show.time.isBefore(first) ? show.time : first;
                last = last == null || show.time.isAfter(last) ? show.time : last;
                if (cinemaId == null || str(show.cinema, "id").equals(cinemaId)) {
                    sessions.add(sessionJson(show));
                }
            }
        }
        json.add("Sessions", sessions);
        if (first != null) {
            json.addProperty("DateFrom", local(first.toLocalDate().atStartOfDay()));
            json.addProperty("DateCityTo", local(last.toLocalDate().atStartOfDay()));
        } else if (film.has("release")) {                         // an announced film: its release, in days from today
            json.addProperty("DateFrom", local(LocalDate.now().plusDays(film.get("release").getAsInt()).atStartOfDay()));
        }
        return json;
    }

    private JsonObject sessionJson(Show show) {
        JsonArray attributes = new JsonArray();
        for (String name : show.attributes) {
            attributes.add(data.getAsJsonObject("attributes").get(name));
        }
        int seats = 0;
        for (JsonElement area : show.layout.getAsJsonArray("areas")) {
            seats += area.getAsJsonObject().get("rows").getAsInt() * show.layout.get("seats").getAsInt();
        }
        return obj("Id", show.id, "CinemaId", str(show.cinema, "id"), "FilmId", str(show.film, "Id"),
                "ShowTime", local(show.time), "SeatsAvailable", String.valueOf(seats - taken(show, null).size()),
                "hall_number", str(show.hall, "number"), "hall_name", str(show.hall, "name"), "attributes", attributes);
    }

    // --- the booking gate: one POST of {command, params, SessionId}, answered as {Success, Data, Error, SessionId, tag} ---

    private String gate(JsonObject in, JsonObject user) {
        String command = str(in, "command");
        JsonObject params = str(in, "params").isEmpty() ? new JsonObject()
                : JsonParser.parseString(str(in, "params")).getAsJsonObject();
        Order order = orders.get(str(in, "SessionId"));
        Show show = shows.get(str(params, "sessions"));
        switch (command) {
            case "getseatsplan":
                if (show == null) {
                    return wg2(null, "Session not found", null, null);
                }
                return wg2(seatPlan(show), "", newOrder(show).token,
                        show.cinema.get("bar").getAsBoolean() ? "True" : "False");
            case "sessionstickets":
                return show == null ? wg2(null, "Session not found", null, null)
                        : wg2(obj("Tickets", tickets(show)), "", null, null);
            case "concessionitems":
                return wg2(obj("ConcessionItems", data.get("concessions")), "", str(in, "SessionId"), null);
            case "getorderstatus":
                Order asked = orders.get(str(params, "UserSessionId"));
                return asked == null ? wg2(null, "Order not found", null, null) : wg2(status(asked), "", asked.token, null);
            case "automaticrefund":
                return wg2(refund(str(params, "cinemas"), str(params, "transNumber")), "", null, null);
            default:
                break;
        }
        if (order == null || !("new".equals(order.state) || "held".equals(order.state))) {
            return wg2(null, "Invalid session", str(in, "SessionId"), null);
        }
        switch (command) {
            case "setorder":
                return setOrder(order, params, user);
            case "setconcession":
                order.concessions = new JsonArray();
                for (JsonElement item : JsonParser.parseString(str(params, "concessions")).getAsJsonArray()) {
                    if (item.getAsJsonObject().get("Quantity").getAsInt() > 0) {
                        addConcession(order, str(item, "ItemId"), item.getAsJsonObject().get("Quantity").getAsInt());
                    }
                }
                return wg2(orderTotals(order), "", order.token, null);
            case "paymentmethods":
                JsonObject payer = user != null ? user : order.user;
                JsonObject personal = payer == null ? new JsonObject() : payer.getAsJsonObject("personal");
                // An order that costs nothing (promo codes) is paid without money
                return wg2(obj("PaymentMethods", ticketsCents(order) + concessionsCents(order) == 0
                                ? List.of("INTERNAL_PAYMENT") : data.get("payment_methods"),
                        "TotalValueCents", ticketsCents(order) + concessionsCents(order),
                        "TicketsValueCents", ticketsCents(order), "ConcessionsValueCents", concessionsCents(order),
                        "TicketsCount", order.seats.size(), "ConcessionsCount", order.concessions.size(),
                        "User", obj("name", str(personal, "name"), "surname", str(personal, "surname"),
                                "email", payer == null ? "" : str(payer, "email"), "phone", payer == null ? "" : str(payer, "phone"))),
                        "", order.token, null);
            case "LiqpayPayment":
                return pay(order, params, user, true);
            case "cancelorder":
                order.state = "cancelled";
                return wg2(null, "", order.token, null);
            default:
                return wg2(null, "Unknown command " + command, order.token, null);
        }
    }

    /** The gate's answer; Data is a JSON string (the app strips every backslash from it), Success "0" when Error is empty. */
    private static String wg2(Object payload, String error, String sessionId, String tag) {
        JsonObject answer = obj("Success", error.isEmpty() ? "0" : "1", "Error", error, "SessionId", sessionId, "tag", tag);
        if (payload != null) {
            answer.addProperty("Data", payload instanceof String ? (String) payload : GSON.toJson(payload));
        }
        return GSON.toJson(answer);
    }

    /** Each area's ticket, and its free ticket for a promo code that begins with one of the data's promo headers. */
    private JsonArray tickets(Show show) {
        JsonArray tickets = new JsonArray();
        for (JsonElement area : show.layout.getAsJsonArray("areas")) {
            tickets.add(obj("AreaCategoryCode", str(area, "code"), "TicketTypeCode", str(area, "ticket"),
                    "PriceInCents", area.getAsJsonObject().get("price").getAsInt(), "IsRedemptionTicket", false,
                    "BarcodeHeaders", new JsonArray()));
            tickets.add(obj("AreaCategoryCode", str(area, "code"), "TicketTypeCode", str(area, "ticket") + "P",
                    "PriceInCents", 0, "IsRedemptionTicket", true, "BarcodeHeaders", data.get("promo_headers")));
        }
        return tickets;
    }

    /** The hall's plan: an area per seat category, its rows and seats with their status (0 free, 1 sold, 2 held). */
    private JsonObject seatPlan(Show show) {
        Map<String, Integer> taken = taken(show, null);
        JsonArray categories = new JsonArray(), areas = new JsonArray();
        int columns = show.layout.get("seats").getAsInt();
        int allRows = rowNumber(show, show.layout.getAsJsonArray("areas").size() + 1, -1);
        for (int a = 1; a <= show.layout.getAsJsonArray("areas").size(); a++) {
            JsonObject spec = area(show, a);
            int rows = spec.get("rows").getAsInt();
            categories.add(obj("AreaCategoryCode", str(spec, "code"), "Name", str(spec, "name")));
            JsonArray rowList = new JsonArray();
            for (int r = 0; r < rows; r++) {
                JsonArray seats = new JsonArray();
                for (int c = 0; c < columns; c++) {
                    int status = taken.getOrDefault(a + "-" + r + "-" + c, 0);
                    seats.add(obj("Id", String.valueOf(c + 1), "Status", status,
                            "Position", obj("AreaNumber", a, "RowIndex", r, "ColumnIndex", c)));
                }
                rowList.add(obj("PhysicalName", String.valueOf(rowNumber(show, a, r)), "Seats", seats));
            }
            areas.add(obj("Number", a, "AreaCategoryCode", str(spec, "code"), "Description", str(spec, "name"),
                    "RowCount", rows, "ColumnCount", columns, "Rows", rowList, "Left", 0, "Width", 100,
                    "Top", 100.0 * (rowNumber(show, a, 0) - 1) / allRows, "Height", 100.0 * rows / allRows));
        }
        JsonObject layout = obj("AreaCategories", categories, "Areas", areas, "BoundaryLeft", 0);
        return obj("SeatLayoutData", layout, "SessionInfo", obj("Attributes", String.join(",", show.attributes)),
                "SessionTickets", tickets(show));
    }

    /** Holds the chosen seats for the order, if no other order holds them and the ticket types pay for them. */
    private String setOrder(Order order, JsonObject params, JsonObject user) {
        Map<String, Integer> taken = taken(order.show, order);
        List<int[]> seats = new ArrayList<>();
        for (JsonElement s : JsonParser.parseString(str(params, "SelectedSeats")).getAsJsonArray()) {
            JsonObject seat = s.getAsJsonObject();
            int a = seat.get("AreaNumber").getAsInt(), r = seat.get("RowIndex").getAsInt(), c = seat.get("ColumnIndex").getAsInt();
            if (a < 1 || a > order.show.layout.getAsJsonArray("areas").size() || r < 0 || r >= area(order.show, a).get("rows").getAsInt()
                    || c < 0 || c >= order.show.layout.get("seats").getAsInt()) {
                return wg2(null, "No such seat", order.token, null);
            }
            if (taken.containsKey(a + "-" + r + "-" + c)) {
                return wg2(null, "The seat in row " + rowNumber(order.show, a, r) + ", seat " + (c + 1) + " is taken",
                        order.token, null);
            }
            seats.add(new int[] {a, r, c, area(order.show, a).get("price").getAsInt()});
        }
        int tickets = 0;
        for (JsonElement type : JsonParser.parseString(str(params, "TicketTypes")).getAsJsonArray()) {
            String code = str(type, "OptionalBarcode");
            if (str(type, "TicketTypeCode").endsWith("P")) {              // a free ticket for a promo code
                if (!data.getAsJsonArray("vouchers").contains(new JsonPrimitive(code))) {
                    return wg2(null, "The promo code " + code + " is not valid", order.token, null);
                }
                if (tickets < seats.size()) {
                    seats.get(tickets)[3] = 0;
                }
            }
            tickets += type.getAsJsonObject().get("Qty").getAsInt();
        }
        if (seats.isEmpty() || tickets != seats.size()) {
            return wg2(null, "The tickets do not match the seats", order.token, null);
        }
        order.seats = seats;
        order.state = "held";
        order.placedAt = Instant.now();
        order.user = user != null ? user : order.user;
        if (order.transactionNumber == 0) {
            order.transactionNumber = ++lastTransaction;
        }
        return wg2(orderTotals(order), "", order.token, null);
    }

    private JsonObject orderTotals(Order order) {
        return obj("Order", obj("UserSessionId", order.token, "CinemaId", str(order.show.cinema, "id"),
                "TotalOrderCount", order.seats.size(), "TotalValueCents", ticketsCents(order) + concessionsCents(order)));
    }

    private static int booking(Order order) {
        return 500000 + order.transactionNumber;
    }

    /** The payer's details go with the order (a signed-in buyer, or the user with the payer's phone); it stays unpaid. */
    private String pay(Order order, JsonObject params, JsonObject user, boolean checkout) {
        if (order == null || !"held".equals(order.state)) {
            return wg2(null, "Invalid session", order == null ? null : order.token, null);
        }
        String phone = params == null ? "" : str(params, params.has("Phone") ? "Phone" : "phone");
        order.user = user != null ? user : order.user != null ? order.user : userByPhone(phone.replaceAll("\\D", ""));
        String page = url() + "checkout/" + order.token;
        return wg2(checkout ? obj("url_checkout", page) : page, "", order.token, null);
    }

    private JsonObject status(Order order) {
        Show show = order.show;
        JsonArray qr = new JsonArray(), concessions = new JsonArray();
        for (int i = 0; i < order.seats.size(); i++) {
            int[] seat = order.seats.get(i);
            qr.add(obj("SeatNum", String.valueOf(seat[2] + 1), "RowNum", String.valueOf(rowNumber(show, seat[0], seat[1])),
                    "Price", seat[3], "BarcodeStr", booking(order) + "-" + (i + 1), "TicketSequenceNumber", i + 1,
                    "Description", str(area(show, seat[0]), "name")));
        }
        for (JsonElement item : order.concessions) {
            JsonObject c = item.getAsJsonObject();
            concessions.add(obj("Id", str(c, "ItemId"), "ItemId", str(c, "ItemId"), "Quantity", c.get("Quantity"),
                    "Description", str(c, "ItemDescription"), "DealPriceCents", c.get("PriceInCents"), "ItemKind", "concession"));
        }
        return obj("order_id", String.valueOf(order.transactionNumber),
                "PaymentStatus", "paid".equals(order.state) ? "success_payment" : "payment_canceled", "VistaStatus", "0",
                "BookingNumber", String.valueOf(booking(order)), "TransactionNumber", order.transactionNumber,
                "GoogleEventTicketJWT", "paid".equals(order.state) ? passJwt(order) : null,
                "pdf", List.of(obj("url", url() + "tickets/" + booking(order) + ".pdf")),
                "CinemaID", str(show.cinema, "id"), "CinemaName", str(show.cinema, "altName"),
                "CinemaAddress", str(show.cinema.get("location"), "address"), "FilmName", str(show.film, "Name"),
                "FilmHOCode", str(show.film, "Id"), "SessionDate", show.time.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                "SessionTime", show.time.format(DateTimeFormatter.ofPattern("HH:mm")),
                "OrderPosterUrl", str(show.film, "mobPoster"), "OrderType", order.seats.isEmpty() ? "DELIVERY" : "tickets",
                "OrderTotalAmountCents", ticketsCents(order) + concessionsCents(order), "QRinfo", qr, "ConcessionInfo", concessions);
    }

    /** The Google Wallet pass of a paid order's tickets, as the save-to-Google-Pay link carries it (an unsigned JWT). */
    private static String passJwt(Order order) {
        JsonArray tickets = new JsonArray();
        for (int i = 0; i < order.seats.size(); i++) {
            tickets.add(obj("id", booking(order) + "-" + (i + 1), "classId", str(order.show.film, "Id")));
        }
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        // Google's save-to-wallet links take only a JWT signed with the issuer's key and carrying
        // iss and aud claims. This one has alg none, an empty signature part after the final dot,
        // and no iss or aud, so Google would not accept it.
        return base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(GSON.toJson(obj("typ", "savetowallet",
                        "payload", obj("eventTicketObjects", tickets))).getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /** A paid order is refunded once: its seats are free again. */
    private JsonObject refund(String cinemaId, String transactionNumber) {
        for (Order order : orders.values()) {
            if (String.valueOf(order.transactionNumber).equals(transactionNumber)
                    && (cinemaId.isEmpty() || cinemaId.equals(str(order.show.cinema, "id")))) {
                if ("paid".equals(order.state)) {
                    order.state = "refunded";
                    return obj("status", "ok", "message", "The order has been refunded");
                }
                if ("refunded".equals(order.state)) {
                    return obj("status", "info", "message", "The order has already been refunded");
                }
            }
        }
        return obj("status", "other", "message", "No paid order " + transactionNumber);
    }

    // --- in-seat delivery ---

    private String inSeatItems(JsonObject in) {
        JsonObject cinema = cinemas.get(str(in, "CinemaId"));
        boolean enabled = cinema != null && cinema.get("in_seat_delivery").getAsBoolean();
        return GSON.toJson(obj("ConcessionTabs", enabled ? data.get("in_seat_tabs") : new JsonArray(),
                "SessionId", in.has("SessionId") ? str(in, "SessionId") : UUID.randomUUID().toString()));
    }

    /** Food brought to the seat of a paid order: an order of its own under the menu's SessionId, held until it is paid. */
    private String orderInSeat(JsonObject in) {
        for (Order order : new ArrayList<>(orders.values())) {
            if ("paid".equals(order.state) && String.valueOf(order.transactionNumber).equals(str(in, "TransactionNumber"))) {
                inSeatOrders.add(in);
                Order food = new Order();
                food.token = str(in, "SessionId");
                food.show = order.show;
                food.user = order.user;
                food.state = "held";
                food.transactionNumber = ++lastTransaction;
                for (JsonElement item : in.getAsJsonArray("FoodOrder")) {
                    addInSeatItem(food, str(item, "ItemId"), item.getAsJsonObject().get("Quantity").getAsInt());
                }
                orders.put(food.token, food);
                return GSON.toJson(obj("Result", 0, "Description", "The order will be brought to your seat"));
            }
        }
        return GSON.toJson(obj("Result", 1, "Description", "No paid order " + str(in, "TransactionNumber")));
    }

    private void addInSeatItem(Order order, String itemId, int quantity) {
        for (JsonElement tab : data.getAsJsonArray("in_seat_tabs")) {
            for (JsonElement item : tab.getAsJsonObject().getAsJsonArray("ConcessionItems")) {
                if (str(item, "Id").equals(itemId) && quantity > 0) {
                    order.concessions.add(obj("ItemId", itemId, "Quantity", quantity, "ItemDescription", str(item, "ItemName"),
                            "PriceInCents", item.getAsJsonObject().get("PriceInCents").getAsInt()));
                }
            }
        }
    }

    // --- sign-in and the user's data ---

    private String login(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        signInCodes.put(phone, code);
        System.out.println("Sign-in code for +" + phone + ": " + code);
        return GSON.toJson(obj("Message", "The code has been sent to +" + phone));
    }

    private String verify(HttpExchange exchange, String code) {
        String phone = signInCodes.entrySet().stream().filter(e -> e.getValue().equals(code))
                .map(Map.Entry::getKey).findFirst().orElseThrow(() -> new Refusal(401, "Wrong code"));
        signInCodes.remove(phone);
        JsonObject user = userByPhone(phone);
        if (user == null) {
            user = obj("phone", phone, "email", "", "personal", new JsonObject(), "family", new JsonArray(),
                    "favorites", obj("cinema", 0), "balance", obj("loyalty_level", 1, "points", 0), "cards", new JsonArray());
            data.getAsJsonArray("users").add(user);
        }
        String token = UUID.randomUUID().toString();
        signedIn.put(token, user);
        exchange.getResponseHeaders().add("Set-Cookie", "token=" + token + "; Path=/");
        return "{}";
    }

    private String changePhone(JsonObject user, String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        phoneChanges.put(user, new String[] {phone, code});
        System.out.println("Phone change code for +" + phone + ": " + code);
        return "{}";
    }

    /** change_status 1: the phone is changed; 2: another user has that phone. A wrong code is refused with 403. */
    private String confirmPhone(JsonObject user, String code) {
        String[] change = phoneChanges.get(user);
        if (change == null || !change[1].equals(code)) {
            throw new Refusal(403, "Wrong code");
        }
        phoneChanges.remove(user);
        if (userByPhone(change[0]) != null) {
            return GSON.toJson(obj("ok", "false", "change_status", 2));
        }
        user.addProperty("phone", change[0]);
        return GSON.toJson(obj("ok", "true", "change_status", 1));
    }

    /** The parts asked for: contacts (phone and e-mail), personal, family, favorites, balance, cards. */
    private static String userData(JsonObject user, JsonArray details) {
        JsonObject answer = new JsonObject();
        for (JsonElement detail : details == null ? new JsonArray() : details) {
            for (String key : "contacts".equals(detail.getAsString()) ? List.of("phone", "email") : List.of(detail.getAsString())) {
                if (user.has(key)) {
                    answer.add(key, user.get(key));
                }
            }
        }
        return GSON.toJson(answer);
    }

    /** The app sends flat keys: the personal ones go into "personal", the others stand as they are. */
    private static String setUserData(JsonObject user, JsonObject values) {
        List<String> personal = List.of("name", "surname", "sex", "birthday", "social_status", "family_status");
        for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
            if (personal.contains(entry.getKey())) {
                user.getAsJsonObject("personal").add(entry.getKey(), entry.getValue());
            } else {
                user.add(entry.getKey(), entry.getValue());
            }
        }
        return "{}";
    }

    /** Each dictionary asked for, in every language the app reads (ua, ru, def). */
    private String dictionaries(JsonArray names) {
        JsonArray cities = new JsonArray(), cinemaList = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("cities")) {
            JsonObject city = c.getAsJsonObject();
            cities.add(obj("id", city.get("dict_id"), "name", str(city, "name")));
            for (JsonElement cinema : city.getAsJsonArray("cinemas")) {
                JsonObject x = cinema.getAsJsonObject();
                cinemaList.add(obj("id", x.get("dict_id"), "name", str(x, "name"), "vista_name", str(x, "altName"),
                        "vista_api_id", str(x, "id"), "vista_internal_id", str(x, "vista_internal_id"),
                        "address", str(x.get("location"), "address"), "city_id", city.get("dict_id"),
                        "phone", str(x, "phone"), "in_seat_delivery", x.get("in_seat_delivery")));
            }
        }
        JsonObject answer = new JsonObject();
        for (JsonElement n : names == null ? new JsonArray() : names) {
            String name = n.getAsString();
            JsonElement list = "cities".equals(name) ? cities : "cinemas".equals(name) ? cinemaList
                    : data.getAsJsonObject("dictionaries").get(name);
            if (list != null) {
                answer.add(name, obj("ua", list, "ru", list, "def", list));
            }
        }
        return GSON.toJson(answer);
    }

    /** The user's paid and refunded orders, the newest first (only the paid ones still to come, when asked). */
    private String history(JsonObject user, int offset, int limit, boolean comingOnly) {
        List<Order> mine = new ArrayList<>();
        for (Order order : orders.values()) {
            boolean coming = "paid".equals(order.state) && order.show.time.isAfter(LocalDateTime.now());
            if (order.user == user && ("paid".equals(order.state) || "refunded".equals(order.state)) && (coming || !comingOnly)) {
                mine.add(0, order);
            }
        }
        JsonArray current = new JsonArray();
        JsonObject films = new JsonObject(), items = new JsonObject(), formats = new JsonObject();
        for (Order order : mine.subList(Math.min(offset, mine.size()), (int) Math.min((long) offset + limit, mine.size()))) {
            Show show = order.show;
            String orderId = String.valueOf(order.transactionNumber);
            String sessionTime = UTC_ISO.format(show.time.atZone(ZoneId.systemDefault()));
            JsonArray lines = new JsonArray(), format = new JsonArray();
            for (String attribute : show.attributes) {
                format.add(obj("id", attribute));
                formats.addProperty(attribute, attribute);
            }
            int sequence = 0;
            for (int[] seat : order.seats) {
                JsonObject area = area(show, seat[0]);
                items.add(str(area, "ticket"), obj("id", Integer.parseInt(str(area, "ticket")), "name", str(area, "name"),
                        "kind", "ticket", "class", 1));
                lines.add(obj("order_id", orderId, "item", str(area, "ticket"), "sequence", ++sequence,
                        "screen_num", Integer.parseInt(str(show.hall, "number")), "screen_name", str(show.hall, "name"),
                        "session_date_time", sessionTime, "qty", 1, "seat", String.valueOf(seat[2] + 1),
                        "row", String.valueOf(rowNumber(show, seat[0], seat[1])), "price", seat[3],
                        "film", str(show.film, "Id"), "format", format));
            }
            for (JsonElement c : order.concessions) {
                JsonObject item = c.getAsJsonObject();
                items.add("C" + str(item, "ItemId"), obj("id", item.get("ItemId").getAsInt(),
                        "name", str(item, "ItemDescription"), "kind", "concession", "class", 2));
                lines.add(obj("order_id", orderId, "item", "C" + str(item, "ItemId"), "sequence", ++sequence,
                        "screen_num", Integer.parseInt(str(show.hall, "number")), "screen_name", str(show.hall, "name"),
                        "session_date_time", sessionTime, "qty", item.get("Quantity"), "seat", "", "row", "",
                        "price", item.get("PriceInCents").getAsInt() * item.get("Quantity").getAsInt(), "film", "",
                        "format", new JsonArray()));
            }
            films.add(str(show.film, "Id"), obj("id", Integer.parseInt(str(show.film, "Id")),
                    "mob_poster", str(show.film, "mobPoster"), "run_time", show.film.get("duration"),
                    "ua", obj("title", str(show.film, "Name"))));
            current.add(obj("date_time", UTC_ISO.format(order.placedAt), "amount", ticketsCents(order) + concessionsCents(order),
                    "order_id", orderId, "card_mask", "", "sales_point", "Mobile app",
                    "transaction_number", order.transactionNumber, "booking_number", String.valueOf(booking(order)),
                    "pkpass_url", new JsonArray(), "pdf_url", url() + "tickets/" + booking(order) + ".pdf",
                    "cinema", Integer.parseInt(str(show.cinema, "vista_internal_id")), "cinema_vista_id", str(show.cinema, "id"),
                    "payment_status", "paid".equals(order.state) ? 10 : 3003, "order_poster", str(show.film, "mobPoster"),
                    "rating", order.rating, "items", lines));
        }
        return GSON.toJson(obj("current", current, "films", films, "items", items, "formats", formats));
    }

    private String rate(JsonObject user, String orderId, int rating) {
        for (Order order : orders.values()) {
            if (order.user == user && String.valueOf(order.transactionNumber).equals(orderId)) {
                order.rating = rating;
                return "{}";
            }
        }
        throw new Refusal(404, "No order " + orderId);
    }

    /** The game's score table, the highest first, with the place of the score just saved. */
    private String saveScore(JsonObject user, int score, String name) {
        JsonObject entry = obj("phone", user == null ? "" : str(user, "phone"), "score", score, "nick_name", name);
        JsonArray scores = data.getAsJsonArray("scores");
        scores.add(entry);
        List<JsonElement> ranked = new ArrayList<>(scores.asList());
        ranked.sort(Comparator.comparingInt((JsonElement e) -> e.getAsJsonObject().get("score").getAsInt()).reversed());
        return GSON.toJson(obj("position", String.valueOf(ranked.indexOf(entry) + 1),
                "Scores", ranked.subList(0, Math.min(10, ranked.size()))));
    }

    /** A shake-to-report upload: the sender's text ("body") and the log file's name and size ("log"). */
    private static JsonObject multipart(String type, byte[] body) {
        JsonObject upload = new JsonObject();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + type.replaceFirst(".*boundary=", ""))) {
            Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            int start = part.indexOf("\r\n\r\n");
            if (name.find() && start >= 0) {
                String content = part.substring(start + 4, Math.max(start + 4, part.length() - 2));
                upload.addProperty(name.group(1), name.group(3) != null ? name.group(3) + " (" + content.length() + " bytes)"
                        : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return upload;
    }

    // --- JSON ---

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                object.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
            }
        }
        return object;
    }

    private static String str(JsonElement object, String key) {
        JsonElement value = object == null ? null : object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String local(LocalDateTime time) {
        return LOCAL_ISO.format(time.atZone(ZoneId.systemDefault()));
    }
}
