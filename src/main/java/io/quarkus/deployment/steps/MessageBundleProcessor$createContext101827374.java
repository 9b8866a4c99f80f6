/*
 * Static-init step that asks the message bundle recorder for a context built from empty input and
 * stores it in the shared StartupContext. deploy names the step and passes a two-slot array to
 * deploy_0.
 */
package io.quarkus.deployment.steps;

import io.quarkus.qute.runtime.MessageBundleRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class MessageBundleProcessor$createContext101827374 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MessageBundleProcessor.createContext");
        deploy_0(context, new Object[2]);
    }

    /**
     * No message bundles, so both maps are empty. The context is published as proxykey80 for
     * SyntheticBeansProcessor.initStatic.
     */
    public void deploy_0(StartupContext context, Object[] retval) {
        MessageBundleRecorder recorder = new MessageBundleRecorder();
        retval[0] = recorder;
        HashMap bundles = new HashMap();
        retval[1] = bundles;
        Object bundleContext;
        // Both parameters receive the one HashMap in slot 1, so anything put into it would appear
        // in both.
        bundleContext = recorder.createContext((Map) retval[1], (Map) retval[1]);
        context.putValue("proxykey80", bundleContext);
    }
}
