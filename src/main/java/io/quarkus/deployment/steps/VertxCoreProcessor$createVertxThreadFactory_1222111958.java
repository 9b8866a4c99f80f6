/*
 * Asks a fresh VertxCoreRecorder for a thread factory and stores it as proxykey34, where the
 * thread-pool setup task picks it up. It reads no earlier context value, so it can run before that
 * task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory_1222111958 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] retval) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        retval[0] = recorder;
        Object threadFactory;
        threadFactory = recorder.createThreadFactory();
        context.putValue("proxykey34", threadFactory);
    }
}
