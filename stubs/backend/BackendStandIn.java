// Stand-in for the app's backend server (its HTTP API and its WebSocket feeds), which can't be had.
package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plain stand-in for the app's server, HTTP and WebSocket on one port of 127.0.0.1. It answers a
 * request for path P with the file {@code <data>/P} if there is one, else {@code <data>/P.json},
 * else 404. A WebSocket text message whose top-level "code" is C is answered with
 * {@code <data>/ws/C.json} (one frame), or with each file of the folder {@code <data>/ws/C} in name
 * order (one frame each); a message without data gets no answer. Every request and message is
 * recorded. It computes nothing.
 */
public class BackendStandIn {
    private static final Pattern CODE = Pattern.compile("\"code\"\\s*:\\s*\"?([\\w.-]+)");

    /** One thing the app sent: an HTTP request, or a WebSocket text message (method "WS"). */
    public static final class Request {
        public final String method;
        public final String path;
        /** The raw query string, or null. */
        public final String query;
        /** The body as UTF-8 text: the JSON, form or message text as sent. */
        public final String body;
        /** The fields of a form-encoded body, decoded; empty for other bodies. */
        public final Map<String, String> form;

        Request(String method, String path, String query, String body, Map<String, String> form) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.form = form;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final File dataDir;
    private final ServerSocket server;
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final Thread acceptor;
    private volatile boolean print;

    private BackendStandIn(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        acceptor = new Thread(this::acceptLoop, "backend-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts serving dataDir on 127.0.0.1:port (0 picks a free port). */
    public static BackendStandIn start(File dataDir, int port) throws IOException {
        return new BackendStandIn(dataDir, port);
    }

    /** The base address, with its trailing slash: the value for base_config_url. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getLocalPort();
    }

    /** What the app has sent so far, oldest first; a test may clear it. */
    public List<Request> requests() {
        return requests;
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Socket s : open) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Usage: BackendStandIn DATA_DIR [PORT]. Prints each request it gets. */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java -cp target/classes backend.BackendStandIn DATA_DIR [PORT]");
            System.exit(2);
        }
        BackendStandIn b = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        b.print = true;
        System.out.println("backend stand-in: " + b.url() + " serving " + new File(args[0]).getAbsolutePath());
        b.acceptor.join();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                open.add(s);
                Thread t = new Thread(() -> serve(s), "backend-stand-in-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void record(String method, String path, String query, String body, String contentType) {
        Map<String, String> form = new LinkedHashMap<>();
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded") && !body.isEmpty()) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                form.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        Request r = new Request(method, path, query, body, Collections.unmodifiableMap(form));
        requests.add(r);
        if (print) System.out.println(r);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String line = readLine(in);
            if (line == null || line.isEmpty()) return;
            String[] parts = line.split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int c = h.indexOf(':');
                if (c > 0) headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
            }
            String target = parts[1].replaceFirst("^[a-z]+://[^/]*", "");
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            String query = q < 0 ? null : target.substring(q + 1);
            if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                record(parts[0], path, query, "", null);
                webSocket(in, out, path, headers.get("sec-websocket-key"));
                return;
            }
            byte[] body = readBody(in, headers);
            record(parts[0], path, query, new String(body, StandardCharsets.UTF_8), headers.get("content-type"));
            // Replies come only from files under the data folder, so every request for one path
            // gets the same bytes whatever its method, query or body. Those are only recorded,
            // unlike a live server, which computes its answers from them.
            File f = new File(dataDir, path);
            if (!f.isFile()) f = new File(dataDir, path + ".json");
            byte[] answer = f.isFile() ? Files.readAllBytes(f.toPath())
                    : ("no data for " + path).getBytes(StandardCharsets.UTF_8);
            // Each connection carries one request and is then closed, with Connection: close.
            // Plain HTTP/1.1 instead keeps a connection open for further requests by default, so a
            // client here must reconnect for each request.
            String head = "HTTP/1.1 " + (f.isFile() ? "200 OK" : "404 Not Found") + "\r\n"
                    + "Content-Type: " + (f.getName().endsWith(".json") ? "application/json" : f.isFile() ? "application/octet-stream" : "text/plain") + "; charset=utf-8\r\n"
                    + "Content-Length: " + answer.length + "\r\nConnection: close\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            out.write(answer);
            out.flush();
        } catch (IOException ignored) {
        } finally {
            open.remove(socket);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) return b.size() == 0 ? null : b.toString("ISO-8859-1");
            if (c != '\r') b.write(c);
        }
        return b.toString("ISO-8859-1");
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        for (int off = 0; off < n; ) {
            int r = in.read(b, off, n - off);
            if (r < 0) throw new EOFException();
            off += r;
        }
        return b;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if (headers.containsKey("content-length")) return readN(in, Integer.parseInt(headers.get("content-length")));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                body.write(readN(in, size));
            }
            for (String t = readLine(in); t != null && !t.isEmpty(); t = readLine(in)) ;
        }
        return body.toByteArray();
    }

    /** RFC 6455 server side: handshake, then text messages in, frames from the data folder out. */
    private void webSocket(InputStream in, OutputStream out, String path, String key) throws IOException {
        try {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(
                    (key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + Base64.getEncoder().encodeToString(sha) + "\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            int b0 = in.read();
            if (b0 < 0) return;
            int b1 = in.read();
            int op = b0 & 0x0f;
            long len = b1 & 0x7f;
            if (len == 126) {
                len = (in.read() << 8) | in.read();
            } else if (len == 127) {
                len = 0;
                for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
            }
            byte[] mask = (b1 & 0x80) != 0 ? readN(in, 4) : null;
            byte[] payload = readN(in, (int) len);
            for (int i = 0; mask != null && i < payload.length; i++) payload[i] ^= mask[i % 4];
            if (op == 8) {
                sendFrame(out, 8, payload);
                return;
            } else if (op == 9) {
                sendFrame(out, 10, payload);
                continue;
            } else if (op == 10) {
                continue;
            }
            message.write(payload);
            if ((b0 & 0x80) == 0) continue;
            String text = new String(message.toByteArray(), StandardCharsets.UTF_8);
            message.reset();
            record("WS", path, null, text, null);
            for (byte[] reply : wsReplies(text)) sendFrame(out, 1, reply);
        }
    }

    private List<byte[]> wsReplies(String text) throws IOException {
        List<byte[]> replies = new ArrayList<>();
        Matcher m = CODE.matcher(text);
        if (!m.find()) return replies;
        File one = new File(dataDir, "ws/" + m.group(1) + ".json");
        File[] many = new File(dataDir, "ws/" + m.group(1)).listFiles();
        if (one.isFile()) replies.add(Files.readAllBytes(one.toPath()));
        if (many != null) {
            Arrays.sort(many);
            for (File f : many) if (f.isFile()) replies.add(Files.readAllBytes(f.toPath()));
        }
        return replies;
    }

    private static void sendFrame(OutputStream out, int op, byte[] payload) throws IOException {
        synchronized (out) {
            out.write(0x80 | op);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xff);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) out.write((int) ((long) payload.length >> (8 * i)) & 0xff);
            }
            out.write(payload);
            out.flush();
        }
    }
}
