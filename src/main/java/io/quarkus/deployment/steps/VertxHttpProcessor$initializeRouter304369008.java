/*
 * Creates the HTTP router and registers routes on it through a VertxHttpRecorder. The result of
 * initializeRouter is stored under proxykey86 before any addRoute call, because each addRoute
 * reads the router back from the context under that key. The finalizeRouter step in this document
 * reads the same key. Two routes take both their matcher and their handler from earlier context
 * entries. Four more pair a new BasicRoute path with a new health handler. Every route is
 * registered as BLOCKING.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$initializeRouter304369008 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // Seventeen slots cover indexes 0 to 16. Each health route uses four slots after the
        // recorder in slot 0.
        deploy_0(startupContext, new Object[17]);
    }

    public void deploy_0(StartupContext startupContext, Object[] locals) {
        locals[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        // This put must come before the addRoute calls below. Each of them fetches proxykey86 and
        // would otherwise get whatever the context holds for that key.
        startupContext.putValue("proxykey86", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) locals[0]).initializeRouter((java.util.function.Supplier) startupContext.getValue("proxykey24")));
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) locals[0])
        .addRoute(
        (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey86"),
        (java.util.function.Function) startupContext.getValue("proxykey46"),
        (io.vertx.core.Handler) startupContext.getValue("proxykey51"),
        io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) locals[0])
        .addRoute(
        (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey86"),
        (java.util.function.Function) startupContext.getValue("proxykey49"),
        (io.vertx.core.Handler) startupContext.getValue("proxykey52"),
        io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
        // The BasicRoute fills addRoute's Function parameter, and the new handler fills its
        // Handler parameter. Slots 1 and 2 hold the same route, and slots 3 and 4 the same
        // handler. Only the even slots are passed on.
        locals[1] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute) locals[1]).setPath("/health");
        locals[2] = locals[1];
        locals[3] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        locals[4] = locals[3];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) locals[0])
        .addRoute(
        (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey86"),
        (java.util.function.Function) locals[2],
        (io.vertx.core.Handler) locals[4],
        io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
        // This repeats the /health pattern for the liveness path, using slots 5 to 8.
        locals[5] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute) locals[5]).setPath("/health/live");
        locals[6] = locals[5];
        locals[7] = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        locals[8] = locals[7];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) locals[0])
        .addRoute(
        (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey86"),
        (java.util.function.Function) locals[6],
        (io.vertx.core.Handler) locals[8],
        io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
        // This repeats the pattern for the readiness path, using slots 9 to 12.
        locals[9] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute) locals[9]).setPath("/health/ready");
        locals[10] = locals[9];
        locals[11] = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        locals[12] = locals[11];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) locals[0])
        .addRoute(
        (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey86"),
        (java.util.function.Function) locals[10],
        (io.vertx.core.Handler) locals[12],
        io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
        // The last route uses slots 13 to 16, and locals[16] is the final index the array must
        // hold.
        locals[13] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute) locals[13]).setPath("/health/group");
        locals[14] = locals[13];
        locals[15] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        locals[16] = locals[15];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) locals[0])
        .addRoute(
        (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey86"),
        (java.util.function.Function) locals[14],
        (io.vertx.core.Handler) locals[16],
        io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
    }
}
