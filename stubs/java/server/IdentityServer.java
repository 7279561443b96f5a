/*
 * Stand-in for the app's identity server: it issues node codes for accounts and accepts a face image
 * that carries one, comparing no faces. Start: java -cp target/classes server.IdentityServer 8089
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class IdentityServer {
    public static HttpServer start(int port) throws IOException {
        Set<String> issued = ConcurrentHashMap.newKeySet();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/validateAccount", exchange -> {
            if (exchange.getRequestURI().getQuery().equals("account=")) {
                reply(exchange, 400, "No account given");
            } else {
                String nodeCode = UUID.randomUUID().toString();
                issued.add(nodeCode);
                reply(exchange, 200, nodeCode);
            }
        });
        server.createContext("/faceVerify", exchange -> {
            if (!issued.contains(exchange.getRequestURI().getQuery().replaceFirst("^nodeCode=", ""))) {
                reply(exchange, 400, "Unknown node code");
            } else if (exchange.getRequestBody().readAllBytes().length == 0) {
                reply(exchange, 400, "No face image given");
            } else {
                reply(exchange, 200, "verified");
            }
        });
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }
}
