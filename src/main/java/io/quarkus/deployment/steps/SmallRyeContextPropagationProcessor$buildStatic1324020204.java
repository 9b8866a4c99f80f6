package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.List;

public class SmallRyeContextPropagationProcessor$buildStatic1324020204 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(context, new Object[3]);
    }

    /**
     * The static-init half of context propagation: the thread context providers and context
     * manager extensions found on the class path. configureRuntime in
     * SmallRyeContextPropagationProcessor.build builds on what this sets.
     */
    public void deploy_0(StartupContext context, Object[] retval) {
        SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
        retval[0] = recorder;
        ArrayList providers = new ArrayList();
        providers.add(new ArcContextProvider());
        retval[1] = providers;
        ArrayList extensions = new ArrayList();
        extensions.add(new MutinyContextManagerExtension());
        retval[2] = extensions;
        recorder.configureStaticInit((List) retval[1], (List) retval[2]);
    }
}
