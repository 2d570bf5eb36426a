// Stand-in for the app's wallpaper server: a small HTTP server on this machine (localhost) serving
// the wallpaper manifest at /wallpapers.json and one solid-colour placeholder PNG per wallpaper at
// /full/<n>.png (400x300) and /thumb/<n>.png (100x75). The string config_wallpaper_manifest_url_xxhdpi
// points at port 8787; tests start it themselves with start(8787).
package wallpaperserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public class WallpaperServer {

    /** Category names; each takes the next three wallpapers of NAMES. */
    static final String[] CATEGORIES = {"Warm", "Cool"};
    static final String[] NAMES = {"Red", "Orange", "Yellow", "Green", "Blue", "Purple"};
    static final Color[] COLORS = {Color.RED, Color.ORANGE, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA};

    private final HttpServer server;

    private WallpaperServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on localhost; port 0 takes any free port. */
    public static WallpaperServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        WallpaperServer result = new WallpaperServer(server);
        server.createContext("/", result::handle);
        server.start();
        return result;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Starts on port 8787 or args[0]; the server thread keeps the JVM running until it is killed. */
    public static void main(String[] args) throws IOException {
        WallpaperServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("Serving http://localhost:" + server.port() + "/wallpapers.json");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "image/png";
        if (path.equals("/wallpapers.json")) {
            body = manifest().getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (path.matches("/(full|thumb)/\\d+\\.png")) {
            int n = Integer.parseInt(path.replaceAll("\\D", ""));
            if (n < NAMES.length) {
                body = path.startsWith("/full/") ? png(COLORS[n], 400, 300) : png(COLORS[n], 100, 75);
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The manifest: {"wallpapers":[{"name","wallpapers":[{"name","url","thumbnail"}]}]}. */
    String manifest() {
        String base = "http://localhost:" + port();
        StringBuilder json = new StringBuilder("{\"wallpapers\":[");
        int per = NAMES.length / CATEGORIES.length;
        for (int c = 0; c < CATEGORIES.length; c++) {
            json.append(c > 0 ? "," : "").append("{\"name\":\"").append(CATEGORIES[c]).append("\",\"wallpapers\":[");
            for (int n = c * per; n < (c + 1) * per; n++) {
                json.append(n > c * per ? "," : "")
                        .append("{\"name\":\"").append(NAMES[n])
                        .append("\",\"url\":\"").append(base).append("/full/").append(n).append(".png")
                        .append("\",\"thumbnail\":\"").append(base).append("/thumb/").append(n).append(".png\"}");
            }
            json.append("]}");
        }
        return json.append("]}").toString();
    }

    static byte[] png(Color color, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
