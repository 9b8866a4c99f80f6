/*
 * Configures context propagation on top of the executor stored as proxykey37 and publishes the
 * managed executor built from it as proxykey46.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build882962790 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] retval) {
        SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
        retval[0] = recorder;
        Object executorService;
        // proxykey37 holds the executor put there by the thread-pool setup task, so that task must
        // run first.
        executorService = context.getValue("proxykey37");
        recorder.configureRuntime((ExecutorService) executorService);
        Object managedExecutor;
        managedExecutor = recorder.initializeManagedExecutor((ExecutorService) executorService);
        // Read back by the runtime synthetic-bean task and stored under its
        // SmallRyeManagedExecutor key.
        context.putValue("proxykey46", managedExecutor);
    }
}
