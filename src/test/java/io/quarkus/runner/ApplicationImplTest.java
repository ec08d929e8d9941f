package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ApplicationImplTest {

    private static final ApplicationImpl application = new ApplicationImpl();

    @BeforeAll
    static void start() {
        System.setProperty("quarkus.http.port", "18080");
        System.setProperty("quarkus.http.cors", "true");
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
        HttpResponse<String> response = get("/nothing", "Origin", "http://client.test");
        assertEquals(404, response.statusCode());
        assertEquals("http://client.test", response.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
    }
}
