/*
 * Integration test that starts ApplicationImpl once for the whole class and then inspects what the
 * startup steps left behind. It checks the security checks stored per interceptor method, the
 * executor and its thread factory, the Vert.x instance and event loop groups, the synthetic bean
 * suppliers, and finally the shutdown. Values that system properties control are set before start
 * and checked afterwards. Every test shares the one running application, so the stop test is
 * ordered to run last.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.channel.MultithreadEventLoopGroup;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.security.ForbiddenException;
import io.quarkus.security.UnauthorizedException;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor;
import io.quarkus.security.runtime.interceptor.DenyAllInterceptor;
import io.quarkus.security.runtime.interceptor.PermitAllInterceptor;
import io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor;
import io.quarkus.security.runtime.interceptor.check.AuthenticatedCheck;
import io.quarkus.security.runtime.interceptor.check.DenyAllCheck;
import io.quarkus.security.runtime.interceptor.check.PermitAllCheck;
import io.quarkus.security.runtime.interceptor.check.RolesAllowedCheck;
import io.quarkus.security.runtime.interceptor.check.SecurityCheck;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.vertx.core.Context;
import io.vertx.core.Vertx;
import io.vertx.core.impl.VertxInternal;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.interceptor.InvocationContext;
import javax.tools.ToolProvider;

import org.eclipse.microprofile.context.ManagedExecutor;
import org.jboss.threads.EnhancedQueueExecutor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Starts the application once, as the host does, and checks what each step set up.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {

    /**
     * Compared at the end with what one synthetic bean supplier returns, which shows doStart
     * passes them on unchanged.
     */
    static final String[] ARGS = { "first", "second" };
    static ApplicationImpl application;

    @BeforeAll
    static void start() {
        // Set before start so the config roots see them: 7 is later checked as the executor's
        // maximum pool size and 3 as the event loop count.
        System.setProperty("quarkus.thread-pool.max-threads", "7");
        System.setProperty("quarkus.vertx.event-loops-pool-size", "3");
        application = new ApplicationImpl();
        application.start(ARGS);
    }

    static SecurityCheck check(Class<?> interceptor) throws Exception {
        // Looks up the check stored for the interceptor's intercept(InvocationContext) method;
        // getMethod throws NoSuchMethodException if that signature is absent.
        return SecurityCheckRecorder.getStorage().getSecurityCheck(interceptor.getMethod("intercept", InvocationContext.class));
    }

    static <T> T on(Executor executor, Supplier<T> task) throws Exception {
        // Runs the supplier on the given executor and waits at most ten seconds, so a stuck
        // executor fails with TimeoutException rather than hanging.
        return CompletableFuture.supplyAsync(task, executor).get(10, TimeUnit.SECONDS);
    }

    @Test
    void eachInterceptorGetsItsKindOfCheck() throws Exception {
        assertEquals(RolesAllowedCheck.class, check(RolesAllowedInterceptor.class).getClass());
        assertEquals(PermitAllCheck.class, check(PermitAllInterceptor.class).getClass());
        assertEquals(AuthenticatedCheck.class, check(AuthenticatedInterceptor.class).getClass());
        assertEquals(DenyAllCheck.class, check(DenyAllInterceptor.class).getClass());
    }

    @Test
    void checksAdmitOrRefuseIdentities() throws Exception {
        SecurityIdentity anonymous = QuarkusSecurityIdentity.builder().setAnonymous(true).build();
        SecurityIdentity user = QuarkusSecurityIdentity.builder().setPrincipal(() -> "user").build();
        // An anonymous identity is refused with UnauthorizedException by every check here except
        // PermitAll; method and parameters are passed as null.
        assertThrows(UnauthorizedException.class, () -> check(RolesAllowedInterceptor.class).apply(anonymous, null, null));
        assertDoesNotThrow(() -> check(PermitAllInterceptor.class).apply(anonymous, null, null));
        assertThrows(UnauthorizedException.class, () -> check(AuthenticatedInterceptor.class).apply(anonymous, null, null));
        assertDoesNotThrow(() -> check(AuthenticatedInterceptor.class).apply(user, null, null));
        assertThrows(UnauthorizedException.class, () -> check(DenyAllInterceptor.class).apply(anonymous, null, null));
        // DenyAll refuses an authenticated user too, but with ForbiddenException instead of
        // UnauthorizedException.
        assertThrows(ForbiddenException.class, () -> check(DenyAllInterceptor.class).apply(user, null, null));
    }

    @Test
    void methodWithOtherParameterTypesGetsNoCheck() throws Exception {
        // A DenyAllInterceptor of its own class loader, whose intercept takes a String.
        Path dir = Files.createTempDirectory("overload");
        // The class keeps the real package and simple name, so only its loader and parameter type
        // differ from the application's interceptor.
        Path source = Files.createDirectories(dir.resolve("io/quarkus/security/runtime/interceptor")).resolve("DenyAllInterceptor.java");
        Files.writeString(source, "package io.quarkus.security.runtime.interceptor; public class DenyAllInterceptor { public void intercept(String s) {} }");
        // The system compiler returns 0 on success; ToolProvider gives no compiler on a runtime
        // without one, which would fail this line.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.toString(), source.toString()));
        // A null parent keeps the loader from delegating to the application class path, so this
        // class is loaded from the temp directory and differs from DenyAllInterceptor.class
        // despite the same name.
        Class<?> other = new URLClassLoader(new URL[] { dir.toUri().toURL() }, null).loadClass(DenyAllInterceptor.class.getName());
        Method overload = other.getMethod("intercept", String.class);
        // A method that matches by class name and method name but not by loader and parameter type
        // gets no check.
        assertNull(SecurityCheckRecorder.getStorage().getSecurityCheck(overload));
    }

    @Test
    void executorRunsTasksOnThreadsOfTheVertxFactory() throws Exception {
        String name = on(ExecutorRecorder.getCurrent(), () -> Thread.currentThread().getName());
        // The name prefix shows the task ran on an executor thread rather than on the caller's.
        assertTrue(name.startsWith("executor-thread-"), name);
        // proxykey34 holds the thread factory; a thread it makes has the same class as the
        // executor's threads, tying the executor to that factory.
        Thread made = ((ThreadFactory) ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey34")).newThread(() -> {
        });
        assertEquals(made.getClass(), on(ExecutorRecorder.getCurrent(), Thread::currentThread).getClass());
        Vertx vertx = VertxCoreRecorder.getVertx().get();
        CompletableFuture<Boolean> sameContext = new CompletableFuture<>();
        // The task is submitted from inside a Vert.x context and must see that same context as
        // current on the executor thread.
        vertx.runOnContext(v -> {
            Context context = Vertx.currentContext();
            ExecutorRecorder.getCurrent().execute(() -> sameContext.complete(Vertx.currentContext() == context));
        });
        assertTrue(sameContext.get(10, TimeUnit.SECONDS));
        // 7 comes from the max-threads property set in start.
        assertEquals(7, ((EnhancedQueueExecutor) ExecutorRecorder.getCurrent()).getMaximumPoolSize());
    }

    @Test
    void managedExecutorRunsOnTheExecutor() throws Exception {
        // A ManagedExecutor built with defaults also runs tasks on executor threads.
        String name = on(ManagedExecutor.builder().build(), () -> Thread.currentThread().getName());
        assertTrue(name.startsWith("executor-thread-"), name);
    }

    @Test
    void vertxRunsOnItsEventLoops() throws Exception {
        Vertx vertx = VertxCoreRecorder.getVertx().get();
        CompletableFuture<String> thread = new CompletableFuture<>();
        vertx.runOnContext(v -> thread.complete(Thread.currentThread().getName()));
        assertTrue(thread.get(10, TimeUnit.SECONDS).startsWith("vert.x-eventloop-thread-"));
        VertxInternal internal = (VertxInternal) vertx;
        // The suppliers under proxykey48 and proxykey49 give the very groups the Vert.x instance
        // uses, not copies.
        assertSame(internal.getEventLoopGroup(), ((Supplier<?>) ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey48")).get());
        assertSame(internal.getAcceptorEventLoopGroup(), ((Supplier<?>) ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey49")).get());
        // 3 is the event loop count from the property set in start.
        assertEquals(3, ((MultithreadEventLoopGroup) internal.getEventLoopGroup()).executorCount());
    }

    @Test
    void syntheticBeansHaveTheirSuppliers() {
        // Exactly ten synthetic bean suppliers are registered.
        assertEquals(10, ArcRecorder.supplierMap.size());
        ArcRecorder.supplierMap.forEach((name, supplier) -> {
            // Suppliers for the managed executor beans are not called here; every other supplier
            // must return non-null.
            if (!name.startsWith("io_smallrye_context_SmallRyeManagedExecutor_")) {
                assertNotNull(supplier.get(), name);
            }
        });
        // The Vert.x bean is the same instance the recorder holds.
        assertSame(VertxCoreRecorder.getVertx().get(), ArcRecorder.supplierMap.get("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c").get());
        assertArrayEquals(ARGS, (String[]) ArcRecorder.supplierMap.get("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707").get());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void stopShutsDownVertxAndTheExecutor() {
        // Both are captured before stop so they can be checked after it.
        VertxInternal vertx = (VertxInternal) VertxCoreRecorder.getVertx().get();
        ExecutorService executor = (ExecutorService) ExecutorRecorder.getCurrent();
        List<String> errors = new ArrayList<>();
        // A root logger handler collects every WARNING or SEVERE message logged during stop.
        Logger.getLogger("").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                if (record.getLevel().intValue() >= Level.WARNING.intValue()) {
                    errors.add(record.getMessage());
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        application.stop();
        assertTrue(vertx.getEventLoopGroup().isShutdown());
        assertTrue(executor.isShutdown());
        // Stop must shut down both without logging any warning or error.
        assertEquals(List.of(), errors);
    }
}
