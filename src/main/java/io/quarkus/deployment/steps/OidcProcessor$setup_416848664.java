package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcProcessor$setup_416848664 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcProcessor.setup");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] retval) {
        OidcRecorder recorder = new OidcRecorder();
        retval[0] = recorder;
        Object oidcConfig;
        oidcConfig = Config.OidcConfig;
        retval[1] = oidcConfig;
        Object tlsConfig;
        tlsConfig = Config.TlsConfig;
        retval[2] = tlsConfig;
        Object vertx;
        // proxykey44 is the Vertx supplier put by VertxCoreProcessor.build, so that task has to
        // run before this one.
        vertx = context.getValue("proxykey44");
        Object tenantConfigBean;
        tenantConfigBean = recorder.setup((OidcConfig) retval[1], (Supplier) vertx, (TlsConfig) retval[2]);
        // The tenant config bean is published as proxykey55 for SyntheticBeansProcessor.initRuntime.
        context.putValue("proxykey55", tenantConfigBean);
    }
}
