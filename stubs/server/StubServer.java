// Stand-in for the two servers that the splash screen asks, which can't be reached here: the
// app's config server (config-server.example:8080, GET /guide/fm) and the IP-lookup service
// (www.ip-api.com, GET /json). JDK only. Start: java stubs/server/StubServer.java [port] [data folder]
// (defaults 8080 and stubs). The app's URLs stay as written: the JVM's http.proxyHost and
// http.proxyPort point them here, so requests arrive as a proxy gets them (absolute URI, Host header).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StubServer {
    public static void main(String[] args) throws IOException {
        File data = new File(args.length > 1 ? args[1] : "stubs");
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, data);
        System.out.println("Config server and IP lookup on 127.0.0.1:" + server.getAddress().getPort()
                + ", data in " + data);
    }

    /** Serves config.json and looks callers up in isp.tsv, both read from data at each request. */
    public static HttpServer start(int port, final File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            // Matches on host and path alone, so a query such as ip-api's fields or lang parameter
            // changes nothing here.
            String route = exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod())) {
                answer(exchange, 404, "Not found");
            } else if ("config-server.example:8080/guide/fm".equalsIgnoreCase(route)) {
                answer(exchange, 200, new String(Files.readAllBytes(new File(data, "config.json").toPath()),
                        StandardCharsets.UTF_8));
            } else if ("www.ip-api.com/json".equalsIgnoreCase(route)) {
                // Looks up the connecting socket's address, always a loopback one since the server
                // binds only there, where ip-api looks up the caller's public address.
                answer(exchange, 200, lookUp(data, exchange.getRemoteAddress().getAddress().getHostAddress()));
            } else {
                answer(exchange, 404, "Not found");
            }
        });
        server.start();
        return server;
    }

    /** ip-api's answer for the address: its isp and countryCode from the table, or a failure. */
    static String lookUp(File data, String address) throws IOException {
        for (String line : Files.readAllLines(new File(data, "isp.tsv").toPath(), StandardCharsets.UTF_8)) {
            String[] row = line.split("\t");
            if (row.length == 3 && row[0].equals(address)) {
                // Only these four fields, where ip-api also sends country, region, city and more.
                return "{\"status\":\"success\",\"query\":" + quote(address) + ",\"isp\":" + quote(row[1])
                        + ",\"countryCode\":" + quote(row[2]) + "}";
            }
        }
        return "{\"status\":\"fail\",\"message\":\"not in the lookup table\",\"query\":" + quote(address) + "}";
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (status == 200 ? "application/json" : "text/plain") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
