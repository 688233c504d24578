/*
 * Stand-in for the maker's sign-in and billing server, which is not rebuilt. It serves the two
 * calls of network.ApiService on loopback, at the port of R.string.api_base_url:
 * GET /wx/login answers user info made from the WeChat code it receives, and GET /wx/pay/result
 * answers unpaid (no VIP info) for every order unless a test's own call marks that order paid.
 */
package server;

import com.google.gson.Gson;
import com.solvalor.base.api.response.ApiResponse;
import com.solvalor.base.api.response.UserInfos;
import com.solvalor.base.api.response.VipInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AccountServer implements AutoCloseable {
    private final HttpServer server;
    private final Set<String> paidOrders = new HashSet<>();
    /** Each request's path and query, as received. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public AccountServer(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/wx/login", exchange -> {
            Map<String, String> query = query(exchange);
            UserInfos user = new UserInfos();
            user.setToken("token-" + query.get("code"));
            user.setUsername("wx-" + query.get("code"));
            answer(exchange, new ApiResponse<>(200, "ok", user));
        });
        server.createContext("/wx/pay/result", exchange -> {
            String order = query(exchange).get("mchOrderNo");
            VipInfo vip = null;
            synchronized (paidOrders) {
                if (paidOrders.contains(order)) {
                    vip = new VipInfo();
                    vip.setViptype("vip");
                    vip.setVipdesc("order " + order);
                }
            }
            answer(exchange, new ApiResponse<>(200, "ok", vip));
        });
        server.start();
    }

    /** Only a test's own call makes an order paid. */
    public void markPaid(String mchOrderNo) {
        synchronized (paidOrders) {
            paidOrders.add(mchOrderNo);
        }
    }

    private Map<String, String> query(HttpExchange exchange) {
        requests.add(exchange.getRequestURI().toString());
        Map<String, String> values = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private void answer(HttpExchange exchange, Object body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
