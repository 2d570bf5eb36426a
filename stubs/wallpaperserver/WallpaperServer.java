// Stand-in for the app's wallpaper server: a small HTTP server on this machine (localhost) serving
// the wallpaper manifest at /wallpapers.json and one solid-colour placeholder PNG per wallpaper at
// /full/<n>.png (400x300) and /thumb/<n>.png (100x75). The string config_wallpaper_manifest_url_xxhdpi
// points at port 8787; tests start it themselves with start(8787).
// Given a folder (java -cp target/classes wallpaperserver.WallpaperServer 8787 <folder>), it serves that
// folder instead: one category per subfolder, named after it, each .png or .jpg file in it a wallpaper
// named after the file without its extension, served as stored at /<subfolder>/<file> (url and thumbnail).
package wallpaperserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class WallpaperServer {

    /** Category names; each takes the next three wallpapers of NAMES. */
    static final String[] CATEGORIES = {"Warm", "Cool"};
    static final String[] NAMES = {"Red", "Orange", "Yellow", "Green", "Blue", "Purple"};
    static final Color[] COLORS = {Color.RED, Color.ORANGE, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA};

    private final HttpServer server;

    /** The served folder, or null for the built-in set. */
    private final File folder;

    private WallpaperServer(HttpServer server, File folder) {
        this.server = server;
        this.folder = folder;
    }

    /** Starts the server with the built-in set on localhost; port 0 takes any free port. */
    public static WallpaperServer start(int port) throws IOException {
        return start(port, null);
    }

    /** Starts the server on localhost serving the folder's wallpapers, or the built-in set when it is null. */
    public static WallpaperServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        WallpaperServer result = new WallpaperServer(server, folder);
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

    /**
     * Starts on port 8787 or args[0], serving the folder args[1] when given; the server thread keeps
     * the JVM running until it is killed.
     */
    public static void main(String[] args) throws IOException {
        WallpaperServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787,
                args.length > 1 ? new File(args[1]) : null);
        System.out.println("Serving http://localhost:" + server.port() + "/wallpapers.json");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "image/png";
        if (path.equals("/wallpapers.json")) {
            body = manifest().getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (folder != null) {
            for (File category : subfolders()) {
                for (File image : images(category)) {
                    if (path.equals("/" + category.getName() + "/" + image.getName())) {
                        body = Files.readAllBytes(image.toPath());
                        type = image.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
                    }
                }
            }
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
        if (folder != null) {
            return folderManifest();
        }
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

    /** The manifest of the served folder, categories and wallpapers in name order. */
    String folderManifest() {
        StringBuilder json = new StringBuilder("{\"wallpapers\":[");
        File[] categories = subfolders();
        for (int c = 0; c < categories.length; c++) {
            json.append(c > 0 ? "," : "").append("{\"name\":").append(quote(categories[c].getName())).append(",\"wallpapers\":[");
            File[] images = images(categories[c]);
            for (int n = 0; n < images.length; n++) {
                String name = images[n].getName();
                String url;
                try {
                    url = quote(new URI("http", null, "localhost", port(), "/" + categories[c].getName() + "/" + name, null, null).toASCIIString());
                } catch (URISyntaxException e) {
                    throw new IllegalArgumentException(e);
                }
                json.append(n > 0 ? "," : "")
                        .append("{\"name\":").append(quote(name.substring(0, name.lastIndexOf('.'))))
                        .append(",\"url\":").append(url)
                        .append(",\"thumbnail\":").append(url).append("}");
            }
            json.append("]}");
        }
        return json.append("]}").toString();
    }

    /** The subfolders of the served folder, by name. */
    File[] subfolders() {
        File[] dirs = folder.listFiles(File::isDirectory);
        dirs = dirs == null ? new File[0] : dirs;
        Arrays.sort(dirs);
        return dirs;
    }

    /** The .png and .jpg files of a category folder, by name. */
    static File[] images(File category) {
        File[] files = category.listFiles((dir, name) -> name.toLowerCase().endsWith(".png") || name.toLowerCase().endsWith(".jpg"));
        files = files == null ? new File[0] : files;
        Arrays.sort(files);
        return files;
    }

    /** A JSON string of the text. */
    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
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
