/*
 * Run-time startup step that builds the basic authentication mechanism from the HTTP build-time
 * config. It leaves the mechanism in the shared StartupContext for a later step; deploy records
 * the step name, then deploy_0 does the work.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupBasicAuth1484083709 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupBasicAuth");
        // Two slots: the recorder goes in slot 0 and the config in slot 1, which is then cast back
        // for the recorder call.
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] retval) {
        HttpSecurityRecorder recorder = new HttpSecurityRecorder();
        retval[0] = recorder;
        Object httpBuildTimeConfig;
        httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        retval[1] = httpBuildTimeConfig;
        Object basicAuthenticationMechanism;
        basicAuthenticationMechanism = recorder.setupBasicAuth((HttpBuildTimeConfig) retval[1]);
        // The mechanism is published as proxykey29 for SyntheticBeansProcessor.initRuntime.
        context.putValue("proxykey29", basicAuthenticationMechanism);
    }
}
