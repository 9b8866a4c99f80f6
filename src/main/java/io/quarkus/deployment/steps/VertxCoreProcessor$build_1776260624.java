/*
 * Creates the Vert.x instance from the static Vert.x configuration, the shutdown context and the
 * executor under proxykey37, and publishes it as proxykey44. It also publishes two suppliers: main
 * as proxykey48 and boss as proxykey49. The runtime synthetic-bean task reads all three back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] retval) {
        Object vertxConfiguration;
        vertxConfiguration = Config.VertxConfiguration;
        retval[1] = vertxConfiguration;
        // The customizer list is empty, and the same list is stored in slots 2 and 3. Slot 3 is
        // the one passed on, so configureVertx receives no customizers.
        ArrayList customizers = new ArrayList();
        retval[2] = customizers;
        retval[3] = customizers;
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        retval[0] = recorder;
        Object vertxConfigurationValue;
        vertxConfigurationValue = retval[1];
        Object shutdownContext;
        shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        List customizerList;
        customizerList = (List) retval[3];
        Object executorService;
        // Requires the thread-pool setup task to have stored its executor first.
        executorService = context.getValue("proxykey37");
        Object vertx;
        vertx = recorder.configureVertx((VertxConfiguration) vertxConfigurationValue, LaunchMode.NORMAL, (ShutdownContext) shutdownContext, customizerList, (ExecutorService) executorService);
        context.putValue("proxykey44", vertx);
        Object mainSupplier;
        // Both suppliers are requested from the same recorder after configureVertx returns.
        mainSupplier = recorder.mainSupplier();
        context.putValue("proxykey48", mainSupplier);
        Object bossSupplier;
        bossSupplier = recorder.bossSupplier();
        context.putValue("proxykey49", bossSupplier);
    }
}
