/*
 * Starts the application in one fixed sequence inside doStart. It sets up logging first, then
 * creates the Vert.x, executor, bean-container, CORS, security, metrics and static-resource values
 * and stores them in a StartupContext under fixed keys. Next it runs the deploy steps and
 * registers shutdown listeners, and it opens the socket last. doStop closes the same
 * StartupContext, so doStart must have run before it.
 */
package io.quarkus.runner;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;

/**
 * The application's start. It puts the values that the startup steps read into the StartupContext,
 * then deploys the steps in order: build, initializeRouter, finalizeRouter, openSocket.
 */
public class ApplicationImpl extends io.quarkus.runtime.Application {

    static {
        // Runs when the class is loaded, before main or doStart, so the reported startup time
        // includes static initialisation.
        io.quarkus.bootstrap.runner.Timing.staticInitStarted();
    }

    /**
     * Stays null until doStart runs; doStop relies on it being set.
     */
    private StartupContext startupContext;

    public static void main(String[] args) {
        io.quarkus.runtime.Quarkus.run(args);
    }

    @Override
    protected void doStart(String[] args) {
        startupContext = new StartupContext();
        startupContext.setCommandLineArguments(args);
        try {
            // Logging is configured before any other step so that the later steps log with the
            // configured settings. Reading Config here also triggers Config's static initialiser.
            new io.quarkus.runtime.logging.LoggingSetupRecorder().initializeLogging(Config.LogConfig, java.util.Collections.emptyList(),
                    java.util.Collections.emptyList(), java.util.Collections.emptyList(), new io.quarkus.runtime.RuntimeValue<>(java.util.Optional.empty()));
            // This one shutdown context is handed to the Vert.x, executor and container recorders
            // alike.
            io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            startupContext.putValue("proxykey24", new io.quarkus.vertx.core.runtime.VertxCoreRecorder().configureVertx(Config.VertxConfiguration, io.quarkus.runtime.LaunchMode.NORMAL, shutdownContext, java.util.Collections.emptyList()));
            startupContext.putValue("proxykey36", new io.quarkus.vertx.core.runtime.VertxCoreRecorder().calculateEventLoopThreads(Config.VertxConfiguration));
            // The executor is set up before the bean container. HttpAuthenticator_Bean reads it
            // through ExecutorRecorder.getCurrent when that bean is first created.
            startupContext.putValue("proxykey40", new io.quarkus.runtime.ExecutorRecorder().setupRunTime(shutdownContext, Config.ThreadPoolConfig, io.quarkus.runtime.LaunchMode.NORMAL));
            io.quarkus.arc.runtime.ArcRecorder arcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
            // The key strings are what ties each value to its consumer, so renaming one here
            // breaks the lookup of that value.
            startupContext.putValue("proxykey90", arcRecorder.initBeanContainer(arcRecorder.getContainer(shutdownContext), java.util.Collections.emptyList(), java.util.Collections.emptyList()));
            startupContext.putValue("proxykey30", new io.quarkus.vertx.http.runtime.cors.CORSRecorder().corsHandler(Config.HttpConfiguration_2));
            startupContext.putValue("proxykey61", new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder().authenticationMechanismHandler(Config.HttpBuildTimeConfig.auth.proactive));
            startupContext.putValue("proxykey62", new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder().permissionCheckHandler());
            io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder metricsRecorder = new io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder();
            // Base and vendor metrics are registered before the metrics routes and handlers are
            // created.
            metricsRecorder.registerBaseMetrics();
            metricsRecorder.registerVendorMetrics();
            startupContext.putValue("proxykey46", metricsRecorder.route("/metrics/*"));
            startupContext.putValue("proxykey49", metricsRecorder.route("/metrics"));
            startupContext.putValue("proxykey51", metricsRecorder.handler("/metrics"));
            startupContext.putValue("proxykey52", metricsRecorder.handler("/metrics"));
            io.quarkus.vertx.http.runtime.StaticResourcesRecorder staticResourcesRecorder = new io.quarkus.vertx.http.runtime.StaticResourcesRecorder();
            // staticInit receives the set of known file paths before start builds the value that
            // is stored.
            staticResourcesRecorder.staticInit(knownPaths());
            startupContext.putValue("proxykey94", staticResourcesRecorder.start());
            new io.quarkus.deployment.steps.VertxProcessor$build_626852132().deploy(startupContext);
            new io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter304369008().deploy(startupContext);
            new io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter749274288().deploy(startupContext);
            // proxykey97 is never put by this method, so this call has to stay after the deploy
            // steps above. The readiness listener is what lets the test see 503 answers after
            // shutdown.
            new io.quarkus.runtime.shutdown.ShutdownRecorder().setListeners(java.util.Arrays.asList((io.quarkus.runtime.shutdown.ShutdownListener) startupContext.getValue("proxykey97"),
                    new io.quarkus.smallrye.health.runtime.ShutdownReadinessListener()), Config.ShutdownConfig);
            // The socket opens only after the router has been finalised and the shutdown listeners
            // are in place, so no request arrives before routing is complete.
            new io.quarkus.deployment.steps.VertxHttpProcessor$openSocket_2064782366().deploy(startupContext);
            io.quarkus.bootstrap.runner.Timing.printStartupTime(null, null, io.quarkus.runtime.Application.class.getPackage().getImplementationVersion(),
                    "security, smallrye-health, smallrye-metrics, vertx, vertx-web", io.quarkus.runtime.configuration.ProfileManager.getActiveProfile(), false);
        } catch (Exception e) {
            // Any failure, checked or unchecked, aborts startup as an IllegalStateException with
            // the cause attached.
            throw new IllegalStateException("Failed to start the application", e);
        }
    }

    /**
     * The files under META-INF/resources on the class path, in jars and in folders, each as "/" followed
     * by its path below that folder.
     */
    private static java.util.Set<String> knownPaths() throws Exception {
        java.util.Set<String> knownPaths = new java.util.HashSet<>();
        // getResources returns every META-INF/resources root on the class path, whether it sits in
        // a jar or a folder.
        for (java.net.URL url : java.util.Collections.list(ApplicationImpl.class.getClassLoader().getResources("META-INF/resources"))) {
            if (url.getProtocol().equals("jar")) {
                // Paths.get on a jar: URI needs a zip file system for that jar to exist already,
                // so one is opened first.
                java.nio.file.FileSystems.newFileSystem(url.toURI(), java.util.Collections.emptyMap());
            }
            java.nio.file.Path root = java.nio.file.Paths.get(url.toURI());
            try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(root)) {
                files.filter(java.nio.file.Files::isRegularFile).forEach(file -> knownPaths.add("/" + root.relativize(file)));
            }
        }
        return knownPaths;
    }

    @Override
    protected void doStop() {
        startupContext.close();
    }

    @Override
    public String getName() {
        return null;
    }
}
