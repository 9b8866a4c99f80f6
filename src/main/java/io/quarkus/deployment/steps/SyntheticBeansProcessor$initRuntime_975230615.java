/*
 * Collects runtime-created objects from the startup context into one map, keyed by fixed bean
 * identifiers, and hands it to ArcRecorder.initRuntimeSupplierBeans. Several values come from
 * other startup tasks: proxykey44, 48 and 49 from the Vert.x build task, and proxykey46 from the
 * context-propagation task. Those tasks must therefore run before this one. The raw command-line
 * arguments are read from a context key of their own.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] retval) {
        // Raw HashMap; retval slots 1 and 2 both end up pointing at this same map, and slot 2 is
        // the one read back.
        HashMap beans = new HashMap();
        retval[1] = beans;
        Object bossEventLoopGroup;
        // proxykey49 holds the value from bossSupplier in the Vert.x build task and proxykey48 the
        // one from mainSupplier; each goes under a different EventLoopGroup key.
        bossEventLoopGroup = context.getValue("proxykey49");
        beans.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", bossEventLoopGroup);
        Object vertx;
        vertx = context.getValue("proxykey44");
        beans.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", vertx);
        Object managedExecutor;
        managedExecutor = context.getValue("proxykey46");
        beans.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", managedExecutor);
        Object basicAuthenticationMechanism;
        basicAuthenticationMechanism = context.getValue("proxykey29");
        beans.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", basicAuthenticationMechanism);
        Object rawCommandLineArgs;
        rawCommandLineArgs = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        beans.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", rawCommandLineArgs);
        Object mainEventLoopGroup;
        mainEventLoopGroup = context.getValue("proxykey48");
        beans.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", mainEventLoopGroup);
        Object tenantConfigBean;
        tenantConfigBean = context.getValue("proxykey55");
        beans.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", tenantConfigBean);
        retval[2] = beans;
        // The recorder is created only after the map is full, and the map reaches it through
        // retval[2].
        ArcRecorder recorder = new ArcRecorder();
        retval[0] = recorder;
        Object supplierBeans;
        supplierBeans = retval[2];
        recorder.initRuntimeSupplierBeans((Map) supplierBeans);
    }
}
