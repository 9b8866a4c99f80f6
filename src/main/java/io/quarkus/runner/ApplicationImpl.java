/*
 * Entry class for the startup sequence. Every step writes to and reads from the one
 * StartupContext, passing values by string keys, so a step that reads a key must run after the
 * step that puts it. Static-init steps run once in the class initializer; doStart runs the
 * run-time steps and doStop closes the context.
 */
package io.quarkus.runner;

import io.quarkus.deployment.steps.HttpSecurityProcessor$setupBasicAuth1484083709;
import io.quarkus.deployment.steps.JacksonProcessor$jacksonConfigSupport29392265;
import io.quarkus.deployment.steps.MessageBundleProcessor$createContext101827374;
import io.quarkus.deployment.steps.OidcProcessor$setup_416848664;
import io.quarkus.deployment.steps.QuteProcessor$createContext1122753858;
import io.quarkus.deployment.steps.SecurityProcessor$gatherSecurityChecks_364299317;
import io.quarkus.deployment.steps.ShutdownListenerProcessor$setListeners_2143332925;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build882962790;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$buildStatic1324020204;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime_975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor_1937095500;
import io.quarkus.deployment.steps.VertxCoreProcessor$build_1776260624;
import io.quarkus.deployment.steps.VertxCoreProcessor$createVertxThreadFactory_1222111958;
import io.quarkus.deployment.steps.VertxCoreProcessor$executionContextHandler_1538142831;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;

/**
 * The application that the host loads by name: the static-init steps run once when the class is
 * loaded, the run-time steps at each start, in the order in which they hand values on.
 */
public class ApplicationImpl extends Application {

    /**
     * Static so the class initializer and each doStart share it; tests read stored values from it
     * by key.
     */
    static final StartupContext STARTUP_CONTEXT = new StartupContext();

    static {
        new SmallRyeContextPropagationProcessor$buildStatic1324020204().deploy(STARTUP_CONTEXT);
        new QuteProcessor$createContext1122753858().deploy(STARTUP_CONTEXT);
        new MessageBundleProcessor$createContext101827374().deploy(STARTUP_CONTEXT);
        new JacksonProcessor$jacksonConfigSupport29392265().deploy(STARTUP_CONTEXT);
        new SecurityProcessor$gatherSecurityChecks_364299317().deploy(STARTUP_CONTEXT);
        // Runs last in the static block because it reads proxykey61, proxykey80 and proxykey85,
        // which the Jackson, message bundle and Qute steps above put.
        new SyntheticBeansProcessor$initStatic1190120725().deploy(STARTUP_CONTEXT);
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        // The arguments are stored before any step runs; the test finds them again through a
        // synthetic bean supplier.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        new ShutdownListenerProcessor$setListeners_2143332925().deploy(STARTUP_CONTEXT);
        new VertxCoreProcessor$executionContextHandler_1538142831().deploy(STARTUP_CONTEXT);
        new VertxCoreProcessor$createVertxThreadFactory_1222111958().deploy(STARTUP_CONTEXT);
        // Must follow the execution context handler step, whose proxykey28 it reads.
        new ThreadPoolSetup$createExecutor_1937095500().deploy(STARTUP_CONTEXT);
        new SmallRyeContextPropagationProcessor$build882962790().deploy(STARTUP_CONTEXT);
        new VertxCoreProcessor$build_1776260624().deploy(STARTUP_CONTEXT);
        new HttpSecurityProcessor$setupBasicAuth1484083709().deploy(STARTUP_CONTEXT);
        // Must follow VertxCoreProcessor.build, which puts the Vert.x supplier under proxykey44.
        new OidcProcessor$setup_416848664().deploy(STARTUP_CONTEXT);
        // Last, since it reads proxykey29 and proxykey55 from the two steps before it.
        new SyntheticBeansProcessor$initRuntime_975230615().deploy(STARTUP_CONTEXT);
        System.out.println(getName() + " started");
    }

    @Override
    protected void doStop() {
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "startup-steps";
    }
}
