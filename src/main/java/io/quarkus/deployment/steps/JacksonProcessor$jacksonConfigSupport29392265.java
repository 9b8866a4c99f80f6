/*
 * Static-init step that builds the Jackson config support from a build-time config whose values
 * are written out in the code, then stores the result in the shared StartupContext under a string
 * key. deploy sets the step name and hands a two-slot array to deploy_0.
 */
package io.quarkus.deployment.steps;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.time.ZoneId;
import java.util.Optional;

public class JacksonProcessor$jacksonConfigSupport29392265 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JacksonProcessor.jacksonConfigSupport");
        deploy_0(context, new Object[2]);
    }

    /**
     * The build-time config is recorded here with its defaults rather than read at run time. The
     * config support is published as proxykey61 for SyntheticBeansProcessor.initStatic.
     */
    public void deploy_0(StartupContext context, Object[] retval) {
        JacksonRecorder recorder = new JacksonRecorder();
        retval[0] = recorder;
        JacksonBuildTimeConfig buildTimeConfig = new JacksonBuildTimeConfig();
        buildTimeConfig.failOnUnknownProperties = false;
        buildTimeConfig.writeDatesAsTimestamps = false;
        buildTimeConfig.acceptCaseInsensitiveEnums = false;
        // ZoneId.of parses the id at startup and throws for an unknown one; wrapping it in
        // Optional.of marks the timezone as set, unlike Optional.empty.
        buildTimeConfig.timezone = Optional.of(ZoneId.of("UTC"));
        retval[1] = buildTimeConfig;
        Object jacksonConfigSupport;
        jacksonConfigSupport = recorder.jacksonConfigSupport((JacksonBuildTimeConfig) retval[1]);
        context.putValue("proxykey61", jacksonConfigSupport);
    }
}
