/*
 * Hands the container the application's five beans. Three come from generated subclasses of
 * SingletonBean that wire their own dependencies, and two are plain SingletonBean instances built
 * from a constructor reference. The qualifier set given to each bean decides which of the health
 * reporter's selections can find it.
 */
package io.quarkus.arc.setup;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import javax.enterprise.inject.Any;

import org.eclipse.microprofile.health.Readiness;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer_Bean;
import io.smallrye.health.SmallRyeHealthReporter_Bean;
import io.smallrye.metrics.MetricsRequestHandler;

/**
 * The application's beans, found by Arc.initialize() through META-INF/services.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // ShutdownReadinessCheck carries only Readiness and Any. The health reporter's readiness
        // and all-checks selections therefore find it, but its Health, Liveness and Wellness
        // selections do not. This is why the test expects it under /health and /health/ready only.
        return new Components(Arrays.asList(
                new SmallRyeHealthReporter_Bean(),
                new SingletonBean<>(ShutdownReadinessCheck.class, ShutdownReadinessCheck::new,
                        Set.of(Readiness.Literal.INSTANCE, Any.Literal.INSTANCE)),
                new SingletonBean<>(MetricsRequestHandler.class, MetricsRequestHandler::new, Qualifiers.DEFAULT_QUALIFIERS),
                new HttpAuthenticator_Bean(),
                new HttpAuthorizer_Bean()),
                Collections.emptyList(), Collections.emptyList(), Collections.emptyMap());
    }
}
