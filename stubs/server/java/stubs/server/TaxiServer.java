/*
 * Stand-in of the taxi server for local runs and tests. It is not the real server: it keeps its
 * state in memory, and its clients also in a JSON state file when given one, reads its fixed data
 * from the class path resource /taxi-server.json and listens on 127.0.0.1 only. REST (JSON through
 * Gson) is served under BASE; the client socket speaks the "#<field|field|...>\r\n" frames of the
 * app's NettyClient; the driver's side is a console.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import uz.taxisoft.dto.AddressDto;
import uz.taxisoft.dto.BadRequest;
import uz.taxisoft.dto.BookingCancelByClientDto;
import uz.taxisoft.dto.BookingCreateByClientDto;
import uz.taxisoft.dto.BookingDto;
import uz.taxisoft.dto.CarModelDto;
import uz.taxisoft.dto.ClientAppPropertyDto;
import uz.taxisoft.dto.ClientCheckRequestDto;
import uz.taxisoft.dto.ClientCheckResponseDto;
import uz.taxisoft.dto.ClientConfirmSmsRequestDto;
import uz.taxisoft.dto.ClientConfirmSmsResponseDto;
import uz.taxisoft.dto.ClientDto;
import uz.taxisoft.dto.ClientLoginRequestDto;
import uz.taxisoft.dto.ClientLoginResponseDto;
import uz.taxisoft.dto.ClientServerPropertyDto;
import uz.taxisoft.dto.ClientTariffDto;
import uz.taxisoft.dto.CompanyDto;
import uz.taxisoft.dto.DriverDto;

public class TaxiServer {

    static final String BASE = "/taxi1269/";
    static final String API = "api/clientAppV1/";
    static final String COMMANDS = "take <car number>, called, in_place, move <lat> <lon> <bearing> <speed>, "
            + "meter <km> <minutes>, finish, logout <phone>, versions <v>...";

    /** The layout of /taxi-server.json. */
    static class Data {
        CompanyDto company;
        String smsCentreNumber1;
        String smsCentreNumber2;
        int bonusPercent;
        ClientTariffDto tariff;
        ClientAppPropertyDto appProperty;
        ClientServerPropertyDto serverProperty;
        List<CarModelDto> carModels;
        List<AddressDto> addresses;
        List<DriverDto> drivers;
    }

    /** An open booking and the driver who took it (null while the booking is "new"). */
    static class Open {
        final BookingDto booking;
        DriverDto driver;

        Open(BookingDto booking) {
            this.booking = booking;
        }
    }

    /** A refused request: answered with 400 and {"message": ...}. */
    static class Bad extends RuntimeException {
        Bad(String message) {
            super(message);
        }
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Data data;
    private final Path state;                                          // where clients are saved, or null
    private final Map<String, ClientDto> clients = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();         // phone -> login code sent
    private final Map<String, String> sms = new HashMap<>();           // phone -> last SMS line
    private final Map<String, double[]> positions = new HashMap<>();   // phone -> last lat, lon
    private final Map<String, Open> open = new LinkedHashMap<>();      // phone -> booking, oldest first
    private final Map<String, Socket> connections = new HashMap<>();   // phone -> socket
    private int nextBookingId = 1;
    private HttpServer http;
    private ServerSocket server;
    private ExecutorService pool;

    private TaxiServer(Data data, Path state) {
        this.data = data;
        this.state = state;
    }

    /** A server that keeps its clients in memory only. */
    public static TaxiServer start(int httpPort, int socketPort) {
        return start(httpPort, socketPort, null);
    }

    /** A server that reads its clients from the state file, if there is one, and saves them there. */
    static TaxiServer start(int httpPort, int socketPort, Path state) {
        try (Reader in = new InputStreamReader(TaxiServer.class.getResourceAsStream("/taxi-server.json"),
                StandardCharsets.UTF_8)) {
            TaxiServer s = new TaxiServer(new Gson().fromJson(in, Data.class), state);
            if (state != null && Files.exists(state)) {
                List<ClientDto> saved = s.gson.fromJson(Files.readString(state), new TypeToken<List<ClientDto>>() {}.getType());
                for (ClientDto c : saved) s.clients.put(c.getPhoneNumber(), c);
            }
            s.listen(httpPort, socketPort);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the clients to the state file, if there is one; a new file replaces the old whole. */
    private void save() {
        if (state == null) return;
        try {
            Path parent = state.toAbsolutePath().getParent();
            Files.createDirectories(parent);
            Path temp = Files.createTempFile(parent, "taxi-server-state", ".tmp");
            Files.writeString(temp, gson.toJson(clients.values()));
            Files.move(temp, state, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            System.out.println("Could not save the clients to " + state + ": " + e.getMessage());
        }
    }

    private void listen(int httpPort, int socketPort) throws IOException {
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "taxi-server");
            t.setDaemon(true);
            return t;
        });
        InetAddress local = InetAddress.getByName("127.0.0.1");
        server = new ServerSocket(socketPort, 50, local);
        http = HttpServer.create(new InetSocketAddress(local, httpPort), 0);
        http.createContext(BASE, this::handle);
        http.setExecutor(pool);
        http.start();
        pool.execute(this::acceptLoop);
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int socketPort() {
        return server.getLocalPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + httpPort() + BASE;
    }

    public synchronized String lastSms(String phoneNumber) {
        return sms.get(phone(phoneNumber));
    }

    /** The last position (lat, lon) the client sent on its socket, or null. */
    public synchronized double[] position(String phoneNumber) {
        return positions.get(phone(phoneNumber));
    }

    public void stop() {
        http.stop(0);
        try {
            server.close();
            synchronized (this) {
                for (Socket s : connections.values()) s.close();
            }
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    // ---------------------------------------------------------------- REST

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object result;
        try {
            String path = ex.getRequestURI().getPath().substring(BASE.length());
            String photos = data.serverProperty.getFolderPathForDownload()
                    + data.serverProperty.getCarsPhotoFolderName() + "/";
            if (ex.getRequestMethod().equals("GET") && path.startsWith(photos)) {
                photo(ex, path.substring(photos.length()));
                return;
            }
            if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                switch (ex.getRequestMethod().equals("POST") && path.startsWith(API) ? path.substring(API.length()) : "") {
                    case "login": result = login(parse(body, ClientLoginRequestDto.class)); break;
                    case "confirmSms": result = confirmSms(parse(body, ClientConfirmSmsRequestDto.class)); break;
                    case "checkClient": result = checkClient(parse(body, ClientCheckRequestDto.class)); break;
                    case "createBooking": result = createBooking(parse(body, BookingCreateByClientDto.class)); break;
                    case "cancelBooking": result = cancelBooking(parse(body, BookingCancelByClientDto.class)); break;
                    default:
                        code = 404;
                        result = message("Not found");
                }
            }
        } catch (Bad e) {
            code = 400;
            result = message(e.getMessage());
        }
        byte[] out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void photo(HttpExchange ex, String name) throws IOException {
        InputStream in = name.contains("/") ? null : TaxiServer.class.getResourceAsStream("/photos/" + name);
        if (in == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] png;
        try (in) {
            png = in.readAllBytes();
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(png);
        }
    }

    private <T> T parse(String body, Class<T> type) {
        try {
            T t = gson.fromJson(body, type);
            if (t == null) throw new Bad("Empty request");
            return t;
        } catch (JsonParseException e) {
            throw new Bad("Malformed request");
        }
    }

    private static BadRequest message(String text) {
        BadRequest b = new BadRequest();
        b.setMessage(text);
        return b;
    }

    private ClientLoginResponseDto login(ClientLoginRequestDto r) {
        ClientLoginResponseDto out = new ClientLoginResponseDto();
        if (!versionAllowed(r.getAppVersion())) {
            out.setRequiredUpdatingClientApp(true);
            out.setClientAppUpdateUrl(data.appProperty.getDownloadUrl());
            return out;
        }
        String phone = phone(r.getPhoneNumber());
        if (!phone.matches("\\+998\\d{9}")) throw new Bad("The phone number must be +998 and nine digits");
        String code = fourDigits();
        codes.put(phone, code);
        String line = "SMS from " + data.smsCentreNumber1 + " to " + phone + ": " + code;
        sms.put(phone, line);
        System.out.println(line);
        out.setSmsCentreNumber1(data.smsCentreNumber1);
        out.setSmsCentreNumber2(data.smsCentreNumber2);
        return out;
    }

    private ClientConfirmSmsResponseDto confirmSms(ClientConfirmSmsRequestDto r) {
        String phone = phone(r.getPhoneNumber());
        String code = r.getSmsCode() == null ? "" : r.getSmsCode().replace(" ", "");
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw new Bad("Wrong SMS code");
        codes.remove(phone);
        ClientDto c = clients.get(phone);
        if (c == null) {
            c = new ClientDto();
            c.setId(clients.size() + 1);
            c.setPhoneNumber(phone);
            c.setSecretKey(Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
            c.setBonusSmsCode("");
            clients.put(phone, c);
            save();
            System.out.println("New client " + phone);
        }
        ClientConfirmSmsResponseDto out = new ClientConfirmSmsResponseDto();
        out.setClientAppPropertyDto(data.appProperty);
        out.setCompanyDto(data.company);
        out.setClientDto(c);
        out.setClientTariffDto(data.tariff);
        out.setClientServerPropertyDto(serverProperty());
        out.setCarModelDtoList(data.carModels);
        out.setAddressDtoList(data.addresses);
        return out;
    }

    private ClientCheckResponseDto checkClient(ClientCheckRequestDto r) {
        ClientCheckResponseDto out = new ClientCheckResponseDto();
        if (!versionAllowed(r.getAppVersion())) {
            out.setRequiredUpdatingClientApp(true);
            out.setClientAppUpdateUrl(data.appProperty.getDownloadUrl());
            return out;
        }
        out.setClientAppPropertyDto(data.appProperty);
        out.setCompanyDto(data.company);
        out.setClientDto(client(r.getPhoneNumber(), r.getSecretKey()));
        out.setClientTariffDto(data.tariff);
        out.setClientServerPropertyDto(serverProperty());
        out.setCarModelDtoList(data.carModels);
        out.setAddressDtoList(data.addresses);
        return out;
    }

    private BookingDto createBooking(BookingCreateByClientDto r) {
        ClientDto c = client(r.getPhoneNumber(), r.getSecretKey());
        String phone = c.getPhoneNumber();
        if (open.containsKey(phone)) throw new Bad("You already have an open booking");
        AddressDto a = nearest(r.getAddressLatitude(), r.getAddressLongitude());
        BookingDto b = new BookingDto();
        b.setId(nextBookingId++);
        b.setAddressId(a.getId());
        b.setAddressName(a.getName());
        b.setPhoneNumber(phone);
        b.setStatus("new");
        b.setAdditionalPaymentAddress(a.getAdditionalPayment());
        b.setAdditionalPaymentClient(Math.max(0, r.getAdditionalPayment() - a.getAdditionalPayment()));
        b.setCreatedDate(new Date());
        open.put(phone, new Open(b));
        System.out.println("Booking " + b.getId() + " by " + phone + " at " + a.getName() + ", car model '"
                + r.getCarModel() + "', additional payment " + r.getAdditionalPayment()
                + " (address " + b.getAdditionalPaymentAddress() + ", client " + b.getAdditionalPaymentClient() + ")");
        push(phone);
        return b;
    }

    private BookingDto cancelBooking(BookingCancelByClientDto r) {
        ClientDto c = client(r.getPhoneNumber(), r.getSecretKey());
        Open o = open.remove(c.getPhoneNumber());
        if (o == null) throw new Bad("You have no open booking");
        if (o.driver != null) resetTaximeter(o.driver);
        System.out.println("Booking " + o.booking.getId() + " cancelled by " + c.getPhoneNumber());
        push(c.getPhoneNumber());
        return o.booking;
    }

    private ClientDto client(String phoneNumber, String secretKey) {
        ClientDto c = clients.get(phone(phoneNumber));
        if (c == null || !c.getSecretKey().equals(secretKey)) throw new Bad("Unknown client, please log in again");
        return c;
    }

    private ClientServerPropertyDto serverProperty() {
        ClientServerPropertyDto p = new ClientServerPropertyDto();
        p.setFolderPathForDownload(data.serverProperty.getFolderPathForDownload());
        p.setCarsPhotoFolderName(data.serverProperty.getCarsPhotoFolderName());
        p.setClientLocationTimer(data.serverProperty.getClientLocationTimer());
        p.setClientSocketPort(socketPort());
        return p;
    }

    private boolean versionAllowed(String v) {
        ClientAppPropertyDto p = data.appProperty;
        return v != null && Arrays.asList(p.getVersion1(), p.getVersion2(), p.getVersion3(), p.getVersion4(),
                p.getVersion5()).contains(v);
    }

    // ---------------------------------------------------------------- socket

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (s; BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                for (String part : line.split("#")) {
                    if (!part.isBlank()) onFrame(s, part.replace("<", "").replace(">", "").trim().split("\\|", -1));
                }
            }
        } catch (IOException ignored) {
        }
        synchronized (this) {
            connections.values().remove(s);
        }
    }

    private synchronized void onFrame(Socket s, String[] f) {
        String phone = f.length > 1 ? phone(f[1]) : "";
        ClientDto c = clients.get(phone);
        if (f.length < 3 || c == null || !c.getSecretKey().equals(f[2])) {
            send(s, frame("logout"));
        } else if (f[0].equals("auth")) {
            if (connections.put(phone, s) != s) System.out.println("Client " + phone + " connected");
            send(s, frame("auth_success"));
        } else if (f[0].equals("start") || f[0].equals("location")) {
            connections.put(phone, s);
            try {
                double[] at = {Double.parseDouble(f[3]), Double.parseDouble(f[4])};
                if (!Arrays.equals(at, positions.put(phone, at))) {
                    System.out.printf(Locale.ROOT, "Client %s at %.5f, %.5f (near %s)%n", phone, at[0], at[1], nearest(at[0], at[1]).getName());
                }
            } catch (RuntimeException ignored) {
                // no usable position in this frame; the last one stays
            }
            send(s, state(phone));
        }
    }

    private void push(String phone) {
        Socket s = connections.get(phone);
        if (s != null) send(s, state(phone));
    }

    private static void send(Socket s, String frame) {
        try {
            OutputStream out = s.getOutputStream();
            out.write(frame.getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException ignored) {
            // the connection is gone; serve() forgets it
        }
    }

    private static String frame(Object... fields) {
        return "#<" + Arrays.stream(fields).map(String::valueOf).collect(Collectors.joining("|")) + ">\r\n";
    }

    /** The client's state frame: no_booking, new_booking, take_booking, called_booking or in_place_booking. */
    private String state(String phone) {
        ClientDto c = clients.get(phone);
        Open o = open.get(phone);
        if (o == null) {
            String free = data.drivers.stream().filter(this::isFree)
                    .map(d -> "[" + d.getCarNumber() + "," + d.getBearing() + "," + d.getLatitude() + "," + d.getLongitude() + "]")
                    .collect(Collectors.joining(";"));
            return frame("no_booking", c.getBookingCount(), c.getBonus(), c.getBonusSmsCode(), free);
        }
        BookingDto b = o.booking;
        List<Object> f = new ArrayList<>(Arrays.asList(b.getStatus() + "_booking", c.getBookingCount(), c.getBonus(),
                c.getBonusSmsCode(), b.getId(), b.getAddressName(), b.getStatus(), b.getAdditionalPaymentAddress(),
                b.getAdditionalPaymentClient(), b.getAdditionalPaymentCompany(), b.getClientBonus(),
                b.getCreatedDate().getTime()));
        DriverDto d = o.driver;
        if (d != null) {
            f.addAll(Arrays.asList(d.getFullName(), d.getPhoneNumber(), d.getCarNumber(), d.getCarModel(),
                    nearest(d.getLatitude(), d.getLongitude()).getName(), d.getTaximeterDistance(),
                    d.getTaximeterTime(), d.getTaximeterPayment(), d.getLatitude(), d.getLongitude(),
                    d.getBearing(), d.getSpeed()));
        }
        return frame(f.toArray());
    }

    // ---------------------------------------------------------------- console (the driver's side)

    public String command(String line) {
        String out;
        synchronized (this) {
            out = run(line.trim().split("\\s+"));
        }
        System.out.println(out);
        return out;
    }

    private String run(String[] w) {
        String cmd = w[0];
        if (cmd.equals("versions")) {
            if (w.length < 2 || w.length > 6) return "Usage: versions <v>... (one to five versions)";
            String[] v = Arrays.copyOf(Arrays.copyOfRange(w, 1, w.length), 5);
            ClientAppPropertyDto p = data.appProperty;
            p.setVersion1(v[0]);
            p.setVersion2(v[1]);
            p.setVersion3(v[2]);
            p.setVersion4(v[3]);
            p.setVersion5(v[4]);
            return "Allowed versions now: " + String.join(" ", Arrays.copyOfRange(w, 1, w.length));
        }
        if (cmd.equals("logout")) {
            if (w.length < 2) return "Usage: logout <phone>";
            String phone = phone(String.join("", Arrays.copyOfRange(w, 1, w.length)));
            Socket s = connections.get(phone);
            if (s == null) return "Client " + phone + " is not connected";
            send(s, frame("logout"));
            return "Sent logout to " + phone;
        }
        if (!Arrays.asList("take", "called", "in_place", "move", "meter", "finish").contains(cmd)) {
            return "Unknown command '" + String.join(" ", w) + "'. Commands: " + COMMANDS;
        }
        Map.Entry<String, Open> latest = null;
        for (Map.Entry<String, Open> e : open.entrySet()) latest = e;
        if (latest == null) return "No open booking for " + cmd;
        String phone = latest.getKey();
        Open o = latest.getValue();
        BookingDto b = o.booking;
        DriverDto d = o.driver;
        String id = "Booking " + b.getId() + " (" + phone + ", " + b.getAddressName() + ")";
        if (cmd.equals("take")) {
            if (w.length != 2) return "Usage: take <car number>";
            if (d != null) return id + " is already taken by " + d.getCarNumber();
            DriverDto t = data.drivers.stream().filter(x -> x.getCarNumber().equalsIgnoreCase(w[1])).findFirst().orElse(null);
            if (t == null) return "No driver with car number " + w[1] + "; cars: "
                    + data.drivers.stream().map(DriverDto::getCarNumber).collect(Collectors.joining(" "));
            if (!isFree(t)) return "Driver of " + t.getCarNumber() + " is busy with another booking";
            o.driver = t;
            resetTaximeter(t);
            b.setStatus("take");
            push(phone);
            return id + " taken by " + t.getFullName() + " (" + t.getCarNumber() + ", " + t.getCarModel() + ")";
        }
        if (d == null) return id + " is still new; 'take <car number>' first";
        switch (cmd) {
            case "called":
                if (!b.getStatus().equals("take")) return id + " is " + b.getStatus() + "; 'called' needs a taken booking";
                b.setStatus("called");
                push(phone);
                return id + ": the driver has called the client";
            case "in_place":
                if (b.getStatus().equals("in_place")) return id + " is already in_place";
                b.setStatus("in_place");
                push(phone);
                return id + ": the driver is in place";
            case "move":
                double lat, lon;
                float bearing;
                int speed;
                try {
                    lat = Double.parseDouble(w[1]);
                    lon = Double.parseDouble(w[2]);
                    bearing = Float.parseFloat(w[3]);
                    speed = Integer.parseInt(w[4]);
                } catch (RuntimeException e) {
                    return "Usage: move <lat> <lon> <bearing> <speed>";
                }
                d.setLatitude(lat);
                d.setLongitude(lon);
                d.setBearing(bearing);
                d.setSpeed(speed);
                push(phone);
                return id + ": " + d.getCarNumber() + " at " + d.getLatitude() + ", " + d.getLongitude() + " (near "
                        + nearest(d.getLatitude(), d.getLongitude()).getName() + "), bearing " + d.getBearing()
                        + ", speed " + d.getSpeed();
            case "meter":
                float km;
                int minutes;
                try {
                    km = Float.parseFloat(w[1]);
                    minutes = Integer.parseInt(w[2]);
                } catch (RuntimeException e) {
                    return "Usage: meter <km> <minutes>";
                }
                d.setTaximeterDistance(km);
                d.setTaximeterTime(minutes);
                d.setTaximeterPayment(fare(d.getTaximeterDistance(), d.getTaximeterTime()));
                push(phone);
                return id + ": taximeter " + d.getTaximeterDistance() + " km, " + d.getTaximeterTime() + " min, fare "
                        + d.getTaximeterPayment();
            default: // finish
                ClientDto c = clients.get(phone);
                int fare = d.getTaximeterPayment();
                int bonus = Math.round(fare * data.bonusPercent / 100f);
                c.setBookingCount(c.getBookingCount() + 1);
                c.setBonus(c.getBonus() + bonus);
                if (c.getBonusSmsCode() == null || c.getBonusSmsCode().isEmpty()) c.setBonusSmsCode(fourDigits());
                save();
                open.remove(phone);
                resetTaximeter(d);
                push(phone);
                return id + " finished, fare " + fare + "; client now has " + c.getBookingCount() + " bookings, bonus "
                        + c.getBonus() + " (+" + bonus + "), bonus SMS code " + c.getBonusSmsCode() + "; "
                        + d.getCarNumber() + " is free";
        }
    }

    /** Minimal payment, plus distance price above the minimal distance, plus time price above the minimal time. */
    private int fare(float km, int minutes) {
        ClientTariffDto t = data.tariff;
        return t.getMinimalPayment()
                + Math.round(Math.max(0, km - t.getMinimalDistance()) * t.getDistancePaymentInCity())
                + Math.max(0, minutes - t.getMinimalTime()) * t.getTimePayment();
    }

    private void resetTaximeter(DriverDto d) {
        d.setTaximeterDistance(0);
        d.setTaximeterTime(0);
        d.setTaximeterPayment(fare(0, 0));
        d.setSpeed(0);
    }

    private boolean isFree(DriverDto d) {
        return open.values().stream().noneMatch(o -> o.driver == d);
    }

    private AddressDto nearest(double lat, double lon) {
        AddressDto best = null;
        double bestDistance = Double.MAX_VALUE;
        double k = Math.cos(Math.toRadians(lat));
        for (AddressDto a : data.addresses) {
            double dy = a.getLatitude() - lat;
            double dx = (a.getLongitude() - lon) * k;
            if (dx * dx + dy * dy < bestDistance) {
                bestDistance = dx * dx + dy * dy;
                best = a;
            }
        }
        return best;
    }

    private static String phone(String p) {
        return p == null ? "" : p.replace(" ", "");
    }

    private String fourDigits() {
        return String.format("%04d", random.nextInt(10000));
    }

    // ---------------------------------------------------------------- command line

    public static void main(String[] args) throws IOException {
        int httpPort = 8080;
        int socketPort = 7000;
        Path state = Paths.get("target/taxi-server-state.json");
        for (int i = 0; i < args.length; i += 2) {
            if (args[i].equals("--http-port") && i + 1 < args.length) httpPort = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--socket-port") && i + 1 < args.length) socketPort = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--state") && i + 1 < args.length) state = Paths.get(args[i + 1]);
            else {
                System.err.println("Usage: TaxiServer [--http-port N] [--socket-port N] [--state FILE]");
                return;
            }
        }
        TaxiServer s = start(httpPort, socketPort, state);
        System.out.println("Taxi server stand-in at " + s.baseUrl() + " (HTTP port " + s.httpPort()
                + ", socket port " + s.socketPort() + "), " + s.clients.size() + " clients from " + state);
        System.out.println("Commands: " + COMMANDS + ", quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            if (!line.isBlank()) s.command(line);
        }
        s.stop();
    }
}
