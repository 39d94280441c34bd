/*
 * Holds the scope, instance, property and extension registries of one dependency graph, each built
 * with a reference back to this graph, plus the logger they report through. loadModules flattens
 * the module list into one set, feeds it first to the instance registry and then to the scope
 * registry, and can then create eager instances. resolve looks a type up through the root scope of
 * the scope registry.
 */
package app.di3;

import org.koin.core.registry.InstanceRegistry;
import org.koin.core.registry.PropertyRegistry;
import org.koin.core.registry.ScopeRegistry;

import org.koin.core.extension.ExtensionManager;

import org.koin.core.logger.EmptyLogger;
import org.koin.core.logger.Logger;

import org.koin.core.module.ModuleKt;

import org.koin.core.qualifier.Qualifier;

import org.koin.mp.KoinPlatformTimeTools;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

import java.util.List;
import java.util.Set;

public final class ServiceGraph {

    private final ScopeRegistry registry = new ScopeRegistry(this);
    private final InstanceRegistry instanceRegistry = new InstanceRegistry(this);
    private final PropertyRegistry propertyRegistry = new PropertyRegistry(this);
    private final ExtensionManager extensionManager = new ExtensionManager(this);
    /**
     * Starts as an EmptyLogger; AppStarter reads it to decide whether to time and log startup.
     */
    private Logger logger = new EmptyLogger();

    public final void createEagerInstances() {
        logger.debug("Create eager instances ...");
        KoinPlatformTimeTools timeTools = KoinPlatformTimeTools.INSTANCE;
        long start = timeTools.getTimeInNanoSeconds();
        instanceRegistry.createAllEagerInstances();
        Unit result = Unit.INSTANCE;
        long end = timeTools.getTimeInNanoSeconds();
        // Elapsed time in milliseconds
        double duration = ((Number) new Pair(result, (end - start) / 1E06).getSecond()).doubleValue();
        logger.debug("Created eager instances in " + duration + " ms");
    }

    /**
     * Only clazz is checked for null; qualifier and parameters are passed through to the root
     * scope as given.
     */
    public final Object resolve(KClass clazz, Qualifier qualifier, Function0 parameters) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        return registry.getRootScope().get(clazz, qualifier, parameters);
    }

    public final InstanceRegistry getInstanceRegistry() {
        return instanceRegistry;
    }

    public final Logger getLogger() {
        return logger;
    }

    public final ScopeRegistry getScopeRegistry() {
        return registry;
    }

    public final void loadModules(List modules, boolean allowOverride, boolean createEagerInstances) {
        Intrinsics.checkNotNullParameter(modules, "modules");
        // Flattening produces a Set, so a repeated entry is loaded only once.
        Set definitions = ModuleKt.flatten(modules);
        instanceRegistry.loadModules(definitions, allowOverride);
        registry.loadScopeDefinitions(definitions);
        // Eager creation runs only after both registries hold the new definitions; AppStarter
        // passes false here and leaves it to a separate call.
        if (createEagerInstances) {
            createEagerInstances();
        }
    }
}
