/*
 * Builds the main executor from the static thread-pool config, the shutdown context, the thread
 * factory under proxykey34 and the context handler under proxykey28. It publishes the executor as
 * proxykey37.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] retval) {
        ExecutorRecorder recorder = new ExecutorRecorder();
        retval[0] = recorder;
        Object threadPoolConfig;
        // Config.ThreadPoolConfig is a static field, so this config is read directly rather than
        // from the context.
        threadPoolConfig = Config.ThreadPoolConfig;
        retval[1] = threadPoolConfig;
        Object shutdownContext;
        shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object threadPoolConfigValue;
        threadPoolConfigValue = retval[1];
        Object threadFactory;
        // proxykey34 is written by the Vert.x thread-factory task, so that task must run before
        // this one.
        threadFactory = context.getValue("proxykey34");
        Object contextHandler;
        contextHandler = context.getValue("proxykey28");
        Object executor;
        // The launch mode is fixed at NORMAL rather than taken from the context.
        executor = recorder.setupRunTime((ShutdownContext) shutdownContext, (ThreadPoolConfig) threadPoolConfigValue, LaunchMode.NORMAL, (ThreadFactory) threadFactory, (ContextHandler) contextHandler);
        // Both the context-propagation task and the Vert.x build task read this executor back.
        context.putValue("proxykey37", executor);
    }
}
