// Stand-in for the zlb sign-in gateway (a sign-in service that is not rebuilt here): answers the ticket
// exchange and the user-info call on loopback, with a user derived from the ticket.
package cn.belrilia.standin.zlb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import lombok.extern.slf4j.Slf4j;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A ticket reads {@code <userType>:<userId>:<idNo>:<userName>} (e.g. {@code PERSON:zlb001:330106199001011234:张三}).
 * The ticket exchange answers an access token that carries the ticket; the user-info call decodes it again.
 * A request without the gateway's HMAC signature header, or a ticket of another form, gets {@code success: false}.
 */
@Slf4j
public class ZlbGatewayStandIn {

    private static final ObjectMapper JSON = new ObjectMapper();

    private final HttpServer server;

    /**
     * When the port is taken (another instance already serves it), this one answers nothing.
     */
    public ZlbGatewayStandIn(String host) throws IOException {
        URI uri = URI.create(host);
        HttpServer bound = null;
        try {
            bound = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
            bound.createContext("/", this::handle);
            bound.start();
            log.info("zlb gateway stand-in listening on 127.0.0.1:{}", uri.getPort());
        } catch (BindException e) {
            log.warn("zlb gateway stand-in not started: port {} is in use", uri.getPort());
        }
        server = bound;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<?, ?> request = body.length == 0 ? Map.of() : JSON.readValue(body, Map.class);
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> answer;
        if (exchange.getRequestHeaders().getFirst("X-BG-HMAC-SIGNATURE") == null) {
            answer = fail("missing signature");
        } else if (path.endsWith("/uc/sso/access_token")) {
            String ticket = String.valueOf(request.get("ticketId"));
            answer = ticket.split(":", -1).length == 4
                    ? success(Map.of("accessToken", Base64.getUrlEncoder().encodeToString(ticket.getBytes(StandardCharsets.UTF_8))))
                    : fail("invalid ticket");
        } else if (path.endsWith("/uc/sso/getUserInfo")) {
            answer = userInfo(String.valueOf(request.get("token")));
        } else {
            answer = fail("unknown path");
        }
        byte[] bytes = JSON.writeValueAsBytes(answer);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> userInfo(String token) {
        String[] parts;
        try {
            parts = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8).split(":", -1);
        } catch (IllegalArgumentException e) {
            return fail("invalid token");
        }
        if (parts.length != 4) {
            return fail("invalid token");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", parts[1]);
        user.put("userType", parts[0]);
        user.put("personInfo", Map.of("userId", parts[1], "idNo", parts[2], "userName", parts[3]));
        return success(user);
    }

    private static Map<String, Object> success(Object data) {
        return Map.of("success", true, "data", data);
    }

    private static Map<String, Object> fail(String message) {
        return Map.of("success", false, "errorMsg", message);
    }
}
