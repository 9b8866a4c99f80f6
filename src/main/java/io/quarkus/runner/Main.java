package io.quarkus.runner;

import io.quarkus.runtime.ApplicationLifecycleManager;

/**
 * Starts the application on the host, which runs it until Ctrl-C or SIGTERM.
 */
public class Main {

    public static void main(String... args) {
        ApplicationLifecycleManager.run(new ApplicationImpl(), null, null, args);
    }
}
