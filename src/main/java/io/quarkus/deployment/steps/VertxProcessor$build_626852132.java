/*
 * Configures and starts Vert.x through VertxRecorder. configureVertx receives the Supplier under
 * proxykey24, two new empty HashMaps, NORMAL launch mode and the ShutdownContext. The result of
 * forceStart is then stored under proxykey83 for any step that reads that key. forceStart runs
 * only after configureVertx returns.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxProcessor$build_626852132 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(StartupContext startupContext, Object[] locals) {
        // Both maps start empty, and each reaches configureVertx as a separate instance through
        // slots 2 and 4.
        locals[1] = new java.util.HashMap<>();
        locals[2] = locals[1];
        locals[3] = new java.util.HashMap<>();
        locals[4] = locals[3];
        locals[0] = new io.quarkus.vertx.runtime.VertxRecorder();
        ((io.quarkus.vertx.runtime.VertxRecorder) locals[0])
        .configureVertx(
        (java.util.function.Supplier) startupContext.getValue("proxykey24"),
        (java.util.Map) locals[2],
        io.quarkus.runtime.LaunchMode.NORMAL,
        (io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"),
        (java.util.Map) locals[4]);
        startupContext.putValue("proxykey83", ((io.quarkus.vertx.runtime.VertxRecorder) locals[0]).forceStart((java.util.function.Supplier) startupContext.getValue("proxykey24")));
    }
}
