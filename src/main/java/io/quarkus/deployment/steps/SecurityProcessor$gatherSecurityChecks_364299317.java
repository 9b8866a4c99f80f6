/*
 * Builds the table of security checks that the runtime applies per method. It creates one recorder
 * and asks it for a set of check objects: two roles-allowed, two permit-all, five authenticated
 * and two deny-all, plus one storage builder. Each result is parked in the startup context under
 * its own proxy key. It then reads those values back by key and registers each check against a
 * class name, method name and parameter-type list through addMethod. Finally create is handed the
 * same builder, so every registration must come before that call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.check.SecurityCheck;

/**
 * Runs as one startup task; all its work happens inside deploy, and no fields are kept between
 * calls.
 */
public class SecurityProcessor$gatherSecurityChecks_364299317 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // Set first, before deploy_0 runs, so the step name is already in place while the recorder
        // calls below execute.
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        // The scratch array has 14 slots: slot 0 holds the recorder and slots 1 to 13 each hold
        // one parameter array. A new registration that needs another slot must grow this size, or
        // the store throws ArrayIndexOutOfBoundsException.
        deploy_0(context, new Object[14]);
    }

    /**
     * Values travel two ways. Local results go through the retval slots, while anything a later
     * registration reads goes through the context under a proxykey name.
     */
    public void deploy_0(StartupContext context, Object[] retval) {
        SecurityCheckRecorder recorder = new SecurityCheckRecorder();
        retval[0] = recorder;
        // One-entry role list for the first roles-allowed check; it is kept in retval[1] and read
        // back with a cast before use.
        String[] firstRoles = new String[1];
        firstRoles[0] = "";
        retval[1] = firstRoles;
        String[] firstRolesArray;
        firstRolesArray = (String[]) retval[1];
        Object firstRolesAllowedCheck;
        firstRolesAllowedCheck = recorder.rolesAllowed(firstRolesArray);
        // Stored as proxykey64 and later bound to the RolesAllowedInterceptor constructor, while
        // the second roles-allowed check (proxykey65) goes to its intercept method.
        context.putValue("proxykey64", firstRolesAllowedCheck);
        String[] secondRoles = new String[1];
        secondRoles[0] = "";
        retval[2] = secondRoles;
        String[] secondRolesArray;
        secondRolesArray = (String[]) retval[2];
        Object secondRolesAllowedCheck;
        secondRolesAllowedCheck = recorder.rolesAllowed(secondRolesArray);
        context.putValue("proxykey65", secondRolesAllowedCheck);
        Object firstPermitAllCheck;
        // Each permit-all call gets its own entry: proxykey66 ends up on the PermitAllInterceptor
        // constructor and proxykey67 on its intercept method.
        firstPermitAllCheck = recorder.permitAll();
        context.putValue("proxykey66", firstPermitAllCheck);
        Object secondPermitAllCheck;
        secondPermitAllCheck = recorder.permitAll();
        context.putValue("proxykey67", secondPermitAllCheck);
        Object firstAuthenticatedCheck;
        // Five authenticated checks are made so each registered method has its own key: 68 goes to
        // the UserResource constructor, 69 to me, 70 to setSecurityIdentity, 71 to the
        // AuthenticatedInterceptor constructor and 72 to its intercept method.
        firstAuthenticatedCheck = recorder.authenticated();
        context.putValue("proxykey68", firstAuthenticatedCheck);
        Object secondAuthenticatedCheck;
        secondAuthenticatedCheck = recorder.authenticated();
        context.putValue("proxykey69", secondAuthenticatedCheck);
        Object thirdAuthenticatedCheck;
        thirdAuthenticatedCheck = recorder.authenticated();
        context.putValue("proxykey70", thirdAuthenticatedCheck);
        Object fourthAuthenticatedCheck;
        fourthAuthenticatedCheck = recorder.authenticated();
        context.putValue("proxykey71", fourthAuthenticatedCheck);
        Object fifthAuthenticatedCheck;
        fifthAuthenticatedCheck = recorder.authenticated();
        context.putValue("proxykey72", fifthAuthenticatedCheck);
        Object firstDenyAllCheck;
        // proxykey73 is later registered for the DenyAllInterceptor constructor and proxykey74 for
        // its intercept method.
        firstDenyAllCheck = recorder.denyAll();
        context.putValue("proxykey73", firstDenyAllCheck);
        Object secondDenyAllCheck;
        secondDenyAllCheck = recorder.denyAll();
        context.putValue("proxykey74", secondDenyAllCheck);
        Object builder;
        // The builder under proxykey76 is the one shared target of every addMethod call below and
        // of the final create. It must be stored before the first registration reads it back.
        builder = recorder.newBuilder();
        context.putValue("proxykey76", builder);
        String[] authenticatedInterceptParams = new String[1];
        // Parameter types are given as fully qualified class-name strings; the single entry
        // describes the intercept method's one InvocationContext parameter.
        authenticatedInterceptParams[0] = "javax.interceptor.InvocationContext";
        retval[3] = authenticatedInterceptParams;
        Object authenticatedInterceptBuilder;
        authenticatedInterceptBuilder = context.getValue("proxykey76");
        String[] authenticatedInterceptTypes = (String[]) retval[3];
        Object authenticatedInterceptCheck = context.getValue("proxykey72");
        // Registers the check under the class name, method name and parameter-type list. The casts
        // to RuntimeValue and SecurityCheck throw ClassCastException if a key holds some other
        // type.
        recorder.addMethod((RuntimeValue) authenticatedInterceptBuilder, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", authenticatedInterceptTypes, (SecurityCheck) authenticatedInterceptCheck);
        // A zero-length array describes a method with no parameters. Paired with the name <init>,
        // the JVM name for a constructor, this entry targets the no-argument constructor.
        String[] permitAllInitParams = new String[0];
        retval[4] = permitAllInitParams;
        Object permitAllInitBuilder;
        permitAllInitBuilder = context.getValue("proxykey76");
        String[] permitAllInitTypes = (String[]) retval[4];
        Object permitAllInitCheck = context.getValue("proxykey66");
        recorder.addMethod((RuntimeValue) permitAllInitBuilder, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", permitAllInitTypes, (SecurityCheck) permitAllInitCheck);
        String[] userResourceInitParams = new String[0];
        retval[5] = userResourceInitParams;
        Object userResourceInitBuilder;
        userResourceInitBuilder = context.getValue("proxykey76");
        String[] userResourceInitTypes = (String[]) retval[5];
        Object userResourceInitCheck = context.getValue("proxykey68");
        // The UserResource no-argument constructor gets the authenticated check stored as
        // proxykey68.
        recorder.addMethod((RuntimeValue) userResourceInitBuilder, "org.kie.kogito.security.UserResource", "<init>", userResourceInitTypes, (SecurityCheck) userResourceInitCheck);
        String[] setSecurityIdentityParams = new String[1];
        setSecurityIdentityParams[0] = "io.quarkus.security.identity.SecurityIdentity";
        retval[6] = setSecurityIdentityParams;
        Object setSecurityIdentityBuilder;
        setSecurityIdentityBuilder = context.getValue("proxykey76");
        String[] setSecurityIdentityTypes = (String[]) retval[6];
        Object setSecurityIdentityCheck = context.getValue("proxykey70");
        // setSecurityIdentity is described by its one SecurityIdentity parameter and gets the
        // check stored as proxykey70.
        recorder.addMethod((RuntimeValue) setSecurityIdentityBuilder, "org.kie.kogito.security.UserResource", "setSecurityIdentity", setSecurityIdentityTypes, (SecurityCheck) setSecurityIdentityCheck);
        String[] authenticatedInitParams = new String[0];
        retval[7] = authenticatedInitParams;
        Object authenticatedInitBuilder;
        authenticatedInitBuilder = context.getValue("proxykey76");
        String[] authenticatedInitTypes = (String[]) retval[7];
        Object authenticatedInitCheck = context.getValue("proxykey71");
        recorder.addMethod((RuntimeValue) authenticatedInitBuilder, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", authenticatedInitTypes, (SecurityCheck) authenticatedInitCheck);
        String[] meParams = new String[0];
        retval[8] = meParams;
        Object meBuilder;
        meBuilder = context.getValue("proxykey76");
        String[] meTypes = (String[]) retval[8];
        Object meCheck = context.getValue("proxykey69");
        // me takes no parameters and is bound to proxykey69, another authenticated check.
        recorder.addMethod((RuntimeValue) meBuilder, "org.kie.kogito.security.UserResource", "me", meTypes, (SecurityCheck) meCheck);
        String[] rolesAllowedInitParams = new String[0];
        retval[9] = rolesAllowedInitParams;
        Object rolesAllowedInitBuilder;
        rolesAllowedInitBuilder = context.getValue("proxykey76");
        String[] rolesAllowedInitTypes = (String[]) retval[9];
        Object rolesAllowedInitCheck = context.getValue("proxykey64");
        recorder.addMethod((RuntimeValue) rolesAllowedInitBuilder, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", rolesAllowedInitTypes, (SecurityCheck) rolesAllowedInitCheck);
        String[] permitAllInterceptParams = new String[1];
        permitAllInterceptParams[0] = "javax.interceptor.InvocationContext";
        retval[10] = permitAllInterceptParams;
        Object permitAllInterceptBuilder;
        permitAllInterceptBuilder = context.getValue("proxykey76");
        String[] permitAllInterceptTypes = (String[]) retval[10];
        Object permitAllInterceptCheck = context.getValue("proxykey67");
        recorder.addMethod((RuntimeValue) permitAllInterceptBuilder, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", permitAllInterceptTypes, (SecurityCheck) permitAllInterceptCheck);
        String[] denyAllInterceptParams = new String[1];
        denyAllInterceptParams[0] = "javax.interceptor.InvocationContext";
        retval[11] = denyAllInterceptParams;
        Object denyAllInterceptBuilder;
        denyAllInterceptBuilder = context.getValue("proxykey76");
        String[] denyAllInterceptTypes = (String[]) retval[11];
        Object denyAllInterceptCheck = context.getValue("proxykey74");
        recorder.addMethod((RuntimeValue) denyAllInterceptBuilder, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", denyAllInterceptTypes, (SecurityCheck) denyAllInterceptCheck);
        String[] rolesAllowedInterceptParams = new String[1];
        rolesAllowedInterceptParams[0] = "javax.interceptor.InvocationContext";
        retval[12] = rolesAllowedInterceptParams;
        Object rolesAllowedInterceptBuilder;
        rolesAllowedInterceptBuilder = context.getValue("proxykey76");
        String[] rolesAllowedInterceptTypes = (String[]) retval[12];
        Object rolesAllowedInterceptCheck = context.getValue("proxykey65");
        recorder.addMethod((RuntimeValue) rolesAllowedInterceptBuilder, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", rolesAllowedInterceptTypes, (SecurityCheck) rolesAllowedInterceptCheck);
        String[] denyAllInitParams = new String[0];
        retval[13] = denyAllInitParams;
        Object denyAllInitBuilder;
        denyAllInitBuilder = context.getValue("proxykey76");
        String[] denyAllInitTypes = (String[]) retval[13];
        Object denyAllInitCheck = context.getValue("proxykey73");
        recorder.addMethod((RuntimeValue) denyAllInitBuilder, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", denyAllInitTypes, (SecurityCheck) denyAllInitCheck);
        Object storageBuilder;
        storageBuilder = context.getValue("proxykey76");
        // Called last, after all eleven addMethod calls have filled the builder; its return value
        // is kept neither in the context nor in retval.
        recorder.create((RuntimeValue) storageBuilder);
    }
}
