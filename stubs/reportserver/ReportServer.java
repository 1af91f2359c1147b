package reportserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * STAND-IN, not the maker's report server, which can't be had. It listens on 127.0.0.1 at the
 * port given on its command line and, for each event the SDK posts (form-encoded, the name as
 * "event"), prints the event name and then each param, one line each.
 *
 * Start: java stubs/reportserver/ReportServer.java 8089
 * Point the SDK at it: EventReporter.getInstance().setServerUrl("http://127.0.0.1:8089/report")
 */
public class ReportServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            StringBuilder lines = new StringBuilder();
            for (String pair : body.split("&")) {
                String[] parts = pair.split("=", 2);
                String name = URLDecoder.decode(parts[0], StandardCharsets.UTF_8);
                String value = parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "";
                if (name.equals("event")) {
                    lines.insert(0, "event " + value + "\n");
                } else {
                    lines.append("  ").append(name).append(" = ").append(value).append('\n');
                }
            }
            System.out.print(lines);
            System.out.flush();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.out.println("report server listening on 127.0.0.1:" + args[0]);
    }
}
