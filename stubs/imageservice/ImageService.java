// Stand-in for the image-recognition web service, a small HTTP server on this machine:
//   java -cp target/classes imageservice.ImageService PORT [API_KEY SECRET_KEY]
// POST /oauth/2.0/token (grant_type=client_credentials, client_id, client_secret) answers a fresh
// access_token for the key pair it was started with, or for any pair when started without one.
// POST /rest/2.0/image-classify/v2/advanced_general (access_token, image) answers what the image
// field holds: its format, told by its first bytes (base64 is decoded), and its size. Both answer a
// JSON error otherwise.
package imageservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public final class ImageService {
    private final HttpServer server;
    private final String apiKey;
    private final String secretKey;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final AtomicInteger classifyRequests = new AtomicInteger();

    public ImageService(int port, String apiKey, String secretKey) throws IOException {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/oauth/2.0/token", exchange -> answer(exchange, this::token));
        server.createContext("/rest/2.0/image-classify/v2/advanced_general", exchange -> answer(exchange, this::classify));
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ImageService service = new ImageService(Integer.parseInt(args[0]), args.length > 2 ? args[1] : null,
                args.length > 2 ? args[2] : null);
        System.out.println("image service on http://127.0.0.1:" + service.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public int classifyRequests() {
        return classifyRequests.get();
    }

    public void stop() {
        server.stop(0);
    }

    private String token(Map<String, String> form) {
        boolean keysMatch = apiKey == null
                || apiKey.equals(form.get("client_id")) && secretKey.equals(form.get("client_secret"));
        if (!"client_credentials".equals(form.get("grant_type")) || !keysMatch) {
            return "{\"error\":\"invalid_client\",\"error_description\":\"unknown key pair\"}";
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        // A token issued here stays valid until the server stops, whatever expires_in says, unlike
        // the real service, whose tokens expire.
        return "{\"access_token\":\"" + token + "\",\"expires_in\":2592000}";
    }

    private String classify(Map<String, String> form) {
        classifyRequests.incrementAndGet();
        if (!tokens.contains(form.get("access_token"))) {
            return "{\"error\":\"invalid_token\",\"error_description\":\"access token not issued here\"}";
        }
        String image = form.get("image");
        if (image == null || image.isEmpty()) {
            return "{\"error\":\"no_image\",\"error_description\":\"the image field is empty\"}";
        }
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            bytes = image.getBytes(StandardCharsets.UTF_8);
        }
        // The label is only the file format, with a fixed score of 1.0, whereas the real service
        // names what the image shows.
        return "{\"result\":[{\"label\":\"" + format(bytes) + "\",\"score\":1.0}],\"bytes\":" + bytes.length + "}";
    }

    private static String format(byte[] b) {
        if (b.length >= 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "PNG图像";
        }
        if (b.length >= 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff) {
            return "JPEG图像";
        }
        if (b.length >= 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "GIF图像";
        }
        return "未知图像";
    }

    private static void answer(HttpExchange exchange, Function<Map<String, String>, String> handler) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] json = handler.apply(form).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }
}
