/*
 * Run-time startup step that hands the shutdown recorder an empty listener list together with the
 * shutdown config. Nothing is stored in the StartupContext. deploy names the step and passes a
 * three-slot array to deploy_0.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.List;

public class ShutdownListenerProcessor$setListeners_2143332925 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerProcessor.setListeners");
        deploy_0(context, new Object[3]);
    }

    /**
     * No shutdown listeners are registered. This sets the list that Application.stop runs through
     * ShutdownRecorder.runShutdown.
     */
    public void deploy_0(StartupContext context, Object[] retval) {
        ShutdownRecorder recorder = new ShutdownRecorder();
        retval[0] = recorder;
        ArrayList listeners = new ArrayList();
        retval[1] = listeners;
        Object shutdownConfig;
        // Config fills all its roots once, when that class is initialized, so a system property
        // set after that point does not reach this config.
        shutdownConfig = Config.ShutdownConfig;
        retval[2] = shutdownConfig;
        recorder.setListeners((List) retval[1], (ShutdownConfig) retval[2]);
    }
}
