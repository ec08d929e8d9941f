/*
 * Starts the application once on port 18080 with CORS enabled and a 5-second shutdown timeout. It
 * then checks the whole startup path over real HTTP: CORS headers on a 404, the health groups and
 * their checks, the metrics scopes and the static files found on the class path. The shutdown test
 * must run last because it stops the server from serving normally.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;

import javax.json.Json;
import javax.json.JsonObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import io.quarkus.runtime.shutdown.ShutdownRecorder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {

    private static final ApplicationImpl application = new ApplicationImpl();

    @BeforeAll
    static void start() {
        // These properties must be set before start, since Config reads system properties when it
        // is first loaded during startup.
        System.setProperty("quarkus.http.port", "18080");
        System.setProperty("quarkus.http.cors", "true");
        System.setProperty("quarkus.shutdown.timeout", "5S");
        application.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    private static HttpResponse<String> get(String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:18080" + path));
        for (int i = 0; i < headers.length; i += 2) {
            request.header(headers[i], headers[i + 1]);
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void unknownPathAnswers404WithCorsHeaders() throws Exception {
        // The unknown path still gets Access-Control-Allow-Origin echoed back, because
        // quarkus.http.cors is true.
        HttpResponse<String> response = get("/nothing", "Origin", "http://client.test");
        assertEquals(404, response.statusCode());
        assertEquals("http://client.test", response.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
    }

    @Test
    void healthPathsReportTheGracefulShutdownCheck() throws Exception {
        // Every path answers UP. The graceful shutdown check appears only in the groups whose
        // selection matches its Readiness and Any qualifiers.
        for (String path : List.of("/health", "/health/live", "/health/ready", "/health/group")) {
            HttpResponse<String> response = get(path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.headers().firstValue("Content-Type").orElse("").startsWith("application/json"), path);
            JsonObject health = Json.createReader(new StringReader(response.body())).readObject();
            assertEquals("UP", health.getString("status"), path);
            String checks = health.getJsonArray("checks").toString();
            assertEquals(path.equals("/health") || path.equals("/health/ready")
                    ? "[{\"name\":\"Graceful Shutdown\",\"status\":\"UP\"}]"
                    : "[]", checks, path);
        }
    }

    @Test
    void metricsServeBaseScopeAndRefuseUnknownScope() throws Exception {
        HttpResponse<String> base = get("/metrics/base", "Accept", "text/plain");
        assertEquals(200, base.statusCode());
        assertTrue(base.body().contains("base_jvm_uptime_seconds"));
        assertTrue(base.body().contains("base_memory_usedHeap_bytes"));
        // An unknown metrics scope answers 404 with a plain-text message, not an empty body.
        HttpResponse<String> unknown = get("/metrics/nosuch", "Accept", "text/plain");
        assertEquals(404, unknown.statusCode());
        assertEquals("Scope nosuch not found", unknown.body());
    }

    @Test
    void staticResourcesServeKnownFilesOnly() throws Exception {
        // The page is served because it is among the paths knownPaths collected from
        // META-INF/resources; a missing file in the same folder answers 404.
        HttpResponse<String> page = get("/health-ui/index.html");
        assertEquals(200, page.statusCode());
        assertTrue(page.headers().firstValue("Content-Type").orElse("").startsWith("text/html"));
        assertEquals(404, get("/health-ui/nosuch.html").statusCode());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void requestsAfterShutdownAnswer503() throws Exception {
        // After runShutdown, even the liveness path answers 503.
        ShutdownRecorder.runShutdown();
        assertEquals(503, get("/health/live").statusCode());
    }
}
