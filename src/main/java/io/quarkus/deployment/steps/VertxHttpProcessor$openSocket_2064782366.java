/*
 * Starts the HTTP server with one VertxHttpRecorder.startServer call. It passes the Supplier under
 * proxykey24, the ShutdownContext stored under its class name, two configuration objects from
 * Config, NORMAL launch mode, two boolean flags and the Supplier under proxykey36. Any Throwable
 * from that call passes through rethrow. rethrow throws it unchanged, even when it is checked, so
 * deploy does not have to declare it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        // Three slots cover indexes 0 to 2, the highest one deploy_0 writes.
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] locals) {
        try {
            locals[1] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            locals[2] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
            locals[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) locals[0])
            .startServer(
            (java.util.function.Supplier) startupContext.getValue("proxykey24"),
            (io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"),
            (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) locals[1],
            (io.quarkus.vertx.http.runtime.HttpConfiguration) locals[2],
            io.quarkus.runtime.LaunchMode.NORMAL,
            false,
            true,
            (java.util.function.Supplier) startupContext.getValue("proxykey36"),
            "graphql-ws");
        } catch (Throwable t) {
            // rethrow never returns, since it always throws. The throw keyword only lets
            // the compiler treat the catch block as ending here.
            throw rethrow(t);
        }
    }

    // Rethrows the throwable unchanged, bypassing checked-exception declarations
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased at run time, so it never fails. The original throwable object is
        // thrown with its own type.
        throw (T) t;
    }
}
