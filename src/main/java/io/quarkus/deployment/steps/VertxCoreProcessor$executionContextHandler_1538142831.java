/*
 * Run-time startup step that obtains the execution context handler from the Vert.x core recorder
 * and stores it in the shared StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$executionContextHandler_1538142831 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.executionContextHandler");
        // A single slot is enough: only the recorder is recorded, and the handler goes to the
        // context instead.
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] retval) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        retval[0] = recorder;
        Object contextHandler;
        contextHandler = recorder.executionContextHandler();
        // The handler is published as proxykey28, which ThreadPoolSetup.createExecutor reads.
        context.putValue("proxykey28", contextHandler);
    }
}
