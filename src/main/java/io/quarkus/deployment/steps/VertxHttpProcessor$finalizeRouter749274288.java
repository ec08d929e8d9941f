/*
 * Finishes HTTP router setup with one VertxHttpRecorder.finalizeRouter call, reading earlier
 * results from the StartupContext by key and storing one new value. The graceful shutdown handler
 * is stored under proxykey97 and then read back as the GracefulShutdownFilter argument, so that
 * put must stay ahead of the finalizeRouter call. The router value under proxykey86 is stored by
 * the initializeRouter step in this document, so that step has to run first. Three context
 * handlers are wrapped in SimpleFilter objects with priorities 300, 200 and 100 and passed in as
 * one list.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$finalizeRouter749274288 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // The array size 12 matches the highest slot deploy_0 uses, index 11. A smaller array
        // would throw ArrayIndexOutOfBoundsException.
        deploy_0(startupContext, new Object[12]);
    }

    public void deploy_0(StartupContext startupContext, Object[] locals) {
        locals[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        // The handler goes into the context rather than only a local slot. finalizeRouter's
        // argument list reads it back with getValue("proxykey97"), and that is the same instance
        // stored here.
        startupContext.putValue("proxykey97", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) locals[0]).createGracefulShutdownHandler());
        // The list is filled later, in the order the three add calls run: 300, 200, 100.
        locals[7] = new java.util.ArrayList<>();
        locals[1] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) locals[1]).setHandler((io.vertx.core.Handler) startupContext.getValue("proxykey30"));
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) locals[1]).setPriority(300);
        // Each filter is copied to a second slot, and only the copy is added to the list. Slots 1
        // and 2 refer to one object, and likewise 3 and 4, and 5 and 6.
        locals[2] = locals[1];
        locals[3] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) locals[3]).setHandler((io.vertx.core.Handler) startupContext.getValue("proxykey61"));
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) locals[3]).setPriority(200);
        locals[4] = locals[3];
        locals[5] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) locals[5]).setHandler((io.vertx.core.Handler) startupContext.getValue("proxykey62"));
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) locals[5]).setPriority(100);
        locals[6] = locals[5];
        ((java.util.Collection) locals[7]).add(locals[2]);
        ((java.util.Collection) locals[7]).add(locals[4]);
        ((java.util.Collection) locals[7]).add(locals[6]);
        locals[8] = locals[7];
        // The three configuration objects come from static fields of Config, not from the context.
        locals[9] = io.quarkus.runtime.generated.Config.LiveReloadConfig;
        locals[10] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        locals[11] = io.quarkus.runtime.generated.Config.ShutdownConfig;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) locals[0])
        .finalizeRouter(
        (io.quarkus.arc.runtime.BeanContainer) startupContext.getValue("proxykey90"),
        (java.util.function.Consumer) startupContext.getValue("proxykey94"),
        (java.util.List) locals[8],
        (java.util.function.Supplier) startupContext.getValue("proxykey24"),
        (io.quarkus.runtime.LiveReloadConfig) locals[9],
        (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey86"),
        "/",
        io.quarkus.runtime.LaunchMode.NORMAL,
        false,
        null,
        (io.quarkus.vertx.http.runtime.HttpConfiguration) locals[10],
        (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) startupContext.getValue("proxykey97"),
        (io.quarkus.runtime.shutdown.ShutdownConfig) locals[11],
        (java.util.concurrent.Executor) startupContext.getValue("proxykey40"));
    }
}
