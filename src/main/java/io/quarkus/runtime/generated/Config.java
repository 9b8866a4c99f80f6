package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigInstantiator;

/**
 * Holds the configuration roots that the startup steps read, one field a root, each filled from
 * MicroProfile Config so that defaults and system properties apply.
 */
public class Config {

    public static final io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig = root(new io.quarkus.runtime.ThreadPoolConfig());
    public static final io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration = root(new io.quarkus.vertx.core.runtime.config.VertxConfiguration());

    private static <T> T root(T root) {
        ConfigInstantiator.handleObject(root);
        return root;
    }
}
