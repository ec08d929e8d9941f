/*
 * Holds the configuration roots as static fields and builds each one when the class is first
 * loaded. The static block installs the global config before any field is built, and every field
 * is passed through fill. That call populates the object in place from the installed config.
 */
package io.quarkus.runtime.generated;

/**
 * The application's configuration roots. Each is filled from system properties, the environment and
 * application.properties, with its @ConfigItem defaults, under the prefix its class name gives.
 */
public class Config {

    static {
        // Static initialisers run in textual order, so this block runs before the field
        // initialisers below, and fill reads a config that is already installed. System properties
        // set before this class loads, as the test does, are therefore seen.
        io.quarkus.runtime.configuration.QuarkusConfigFactory.setConfig(io.quarkus.runtime.configuration.ConfigUtils.configBuilder(true).build());
    }

    public static final io.quarkus.runtime.LiveReloadConfig LiveReloadConfig = fill(new io.quarkus.runtime.LiveReloadConfig());
    public static final io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig = fill(new io.quarkus.vertx.http.runtime.HttpBuildTimeConfig());
    public static final io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration_2 = fill(new io.quarkus.vertx.http.runtime.HttpConfiguration());
    public static final io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig = fill(new io.quarkus.runtime.shutdown.ShutdownConfig());
    public static final io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration = fill(new io.quarkus.vertx.core.runtime.config.VertxConfiguration());
    public static final io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig = fill(new io.quarkus.runtime.ThreadPoolConfig());
    public static final io.quarkus.runtime.logging.LogConfig LogConfig = fill(new io.quarkus.runtime.logging.LogConfig());

    private static <T> T fill(T root) {
        // handleObject fills the fields of root in place. Returning the same object lets each
        // field be initialised in a single expression.
        io.quarkus.runtime.configuration.ConfigInstantiator.handleObject(root);
        return root;
    }
}
