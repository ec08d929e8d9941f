/*
 * Builds the health reporter by hand: it creates the reporter, fills its fields from container
 * selections and fixed values, and calls initChecks last. There are ten selections, one sync and
 * one async for each of Health, Liveness, Readiness, Wellness and Any. A check bean appears only
 * in the selections whose qualifier it carries.
 */
package io.smallrye.health;

import java.lang.annotation.Annotation;

import javax.enterprise.inject.Any;
import javax.enterprise.util.AnnotationLiteral;

import org.eclipse.microprofile.health.Health;
import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.setup.SingletonBean;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.Wellness;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;

/**
 * The health reporter, with its injected fields filled as the container fills them.
 */
public class SmallRyeHealthReporter_Bean extends SingletonBean<SmallRyeHealthReporter> {

    public SmallRyeHealthReporter_Bean() {
        super(SmallRyeHealthReporter.class, SmallRyeHealthReporter_Bean::create, Qualifiers.DEFAULT_QUALIFIERS);
    }

    static SmallRyeHealthReporter create() {
        ArcContainer container = Arc.container();
        // Health has no Literal constant here, so an anonymous AnnotationLiteral subclass creates
        // the qualifier instance. The same instance is used for the sync and async Health
        // selections.
        Annotation health = new AnnotationLiteral<Health>() {
        };
        SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
        reporter.healthChecks = container.select(HealthCheck.class, health);
        reporter.livenessChecks = container.select(HealthCheck.class, Liveness.Literal.INSTANCE);
        reporter.readinessChecks = container.select(HealthCheck.class, Readiness.Literal.INSTANCE);
        reporter.wellnessChecks = container.select(HealthCheck.class, Wellness.Literal.INSTANCE);
        // The Any selection matches every HealthCheck bean, whatever its other qualifiers.
        reporter.allHealthChecks = container.select(HealthCheck.class, Any.Literal.INSTANCE);
        reporter.asyncHealthChecks = container.select(AsyncHealthCheck.class, health);
        reporter.asyncLivenessChecks = container.select(AsyncHealthCheck.class, Liveness.Literal.INSTANCE);
        reporter.asyncReadinessChecks = container.select(AsyncHealthCheck.class, Readiness.Literal.INSTANCE);
        reporter.asyncWellnessChecks = container.select(AsyncHealthCheck.class, Wellness.Literal.INSTANCE);
        reporter.allAsyncHealthChecks = container.select(AsyncHealthCheck.class, Any.Literal.INSTANCE);
        // The same container supplies both the bean manager and all ten selections.
        reporter.beanManager = container.beanManager();
        reporter.livenessHealthRegistry = new LivenessHealthRegistry();
        reporter.readinessHealthRegistry = new ReadinessHealthRegistry();
        // A group with no checks reports this outcome. That is why /health/live and /health/group
        // answer UP with an empty checks array in the test.
        reporter.emptyChecksOutcome = "UP";
        reporter.timeoutSeconds = 60;
        reporter.asyncHealthCheckFactory = new AsyncHealthCheckFactory();
        // initChecks is called only after every field above has been set.
        reporter.initChecks();
        return reporter;
    }
}
