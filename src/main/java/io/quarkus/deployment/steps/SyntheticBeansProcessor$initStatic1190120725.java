/*
 * Gathers three static-init objects (a Qute context, a message-bundle context and the Jackson
 * config support) from the startup context into one map. The map is then passed to
 * ArcRecorder.initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] retval) {
        HashMap beans = new HashMap();
        retval[1] = beans;
        Object quteContext;
        // proxykey85, 80 and 61 must already be in the context when this task runs; nothing here
        // checks whether they are present.
        quteContext = context.getValue("proxykey85");
        beans.put("io_quarkus_qute_runtime_QuteRecorder$QuteContext_97d170e1550eee4afc0af065b78cda302a97674c", quteContext);
        Object bundleContext;
        bundleContext = context.getValue("proxykey80");
        beans.put("io_quarkus_qute_runtime_MessageBundleRecorder$BundleContext_97d170e1550eee4afc0af065b78cda302a97674c", bundleContext);
        Object jacksonConfigSupport;
        jacksonConfigSupport = context.getValue("proxykey61");
        beans.put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", jacksonConfigSupport);
        retval[2] = beans;
        ArcRecorder recorder = new ArcRecorder();
        retval[0] = recorder;
        Object supplierBeans;
        supplierBeans = retval[2];
        // Same hand-off as the runtime bean task, but through the static-init entry point and with
        // its own separate map.
        recorder.initStaticSupplierBeans((Map) supplierBeans);
    }
}
