// Stand-in for the score API server (https://api.espncricinfo.com), which can't be reached here.
// JDK only. It listens on 127.0.0.1 and answers GET /<path> with the file <data>/<path>.json of
// its data folder, ignoring the query (for example /3/match/home_scores?key=... is
// <data>/3/match/home_scores.json), and 404 where no such file is. The data folder is its store.
// Run alone: java stubs/host/standin/ScoreServer.java <data folder> [port]
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class ScoreServer {

    private final HttpServer server;
    private final Path data;
    private final List<String> served = new ArrayList<>();

    /**
     * Starts serving data on the given port of 127.0.0.1; port 0 takes a free one.
     */
    public ScoreServer(Path data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        synchronized (served) {
            served.add(path);
        }
        Path file = data.resolve(path.substring(1) + ".json");
        byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /**
     * The origin to give the app's "api.origin" setting, for example http://127.0.0.1:41234.
     */
    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * How many requests asked for this path so far.
     */
    public int count(String path) {
        synchronized (served) {
            int n = 0;
            for (String p : served) {
                if (p.equals(path)) n++;
            }
            return n;
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ScoreServer server = new ScoreServer(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Serving " + args[0] + " at " + server.origin());
    }
}
