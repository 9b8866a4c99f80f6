package io.quarkus.deployment.steps;

import io.quarkus.qute.runtime.QuteRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuteProcessor$createContext1122753858 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("QuteProcessor.createContext");
        deploy_0(context, new Object[3]);
    }

    /**
     * The application has no templates, so the three lists and the map are empty. The context is
     * published as proxykey85 for SyntheticBeansProcessor.initStatic.
     */
    public void deploy_0(StartupContext context, Object[] retval) {
        QuteRecorder recorder = new QuteRecorder();
        retval[0] = recorder;
        ArrayList paths = new ArrayList();
        retval[1] = paths;
        HashMap variants = new HashMap();
        retval[2] = variants;
        Object quteContext;
        quteContext = recorder.createContext((List) retval[1], (List) retval[1], (List) retval[1], (Map) retval[2]);
        context.putValue("proxykey85", quteContext);
    }
}
