/*
 * Builds a ServiceGraph and loads Koin module lists into it, timing the load and logging the
 * definition count only when the graph's logger accepts INFO. Callers get an instance from
 * Companion.create() and call start with the modules. Loading passes false for eager creation, so
 * createEagerInstances must be called afterwards if eager instances are wanted.
 */
package app.di3;

import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;

import org.koin.mp.KoinPlatformTimeTools;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppStarter {
    public static final AppStarterCompanion Companion = new AppStarterCompanion();

    public final static class AppStarterCompanion {

        public final AppStarter create() {
            return new AppStarter();
        }

        private AppStarterCompanion() {
        }
    }

    private final ServiceGraph koin = new ServiceGraph();
    /**
     * Passed to loadModules as the override flag on every load; it starts true.
     */
    private boolean allowOverride = true;

    private AppStarter() {
    }

    private final void applyModules(List modules) {
        koin.loadModules(modules, allowOverride, false);
    }

    public final void createEagerInstances() {
        koin.createEagerInstances();
    }

    public final ServiceGraph getKoin() {
        return koin;
    }

    /**
     * Returns this so calls can chain, and a null list fails the parameter check before anything
     * loads. Both branches load the modules exactly once; only the timing and the log line depend
     * on the logger level.
     */
    public final AppStarter start(final List modules) {
        Intrinsics.checkNotNullParameter(modules, "modules");
        Logger logger = koin.getLogger();
        Level level = Level.INFO;
        if (logger.isAt(level)) {
            KoinPlatformTimeTools timeTools = KoinPlatformTimeTools.INSTANCE;
            long start = timeTools.getTimeInNanoSeconds();
            applyModules(modules);
            Unit result = Unit.INSTANCE;
            long end = timeTools.getTimeInNanoSeconds();
            // Elapsed time in milliseconds
            double time = ((Number) new Pair(result, (end - start) / 1E06).getSecond()).doubleValue();
            // Example: end minus start of 2,500,000 ns gives 2.5 ms. The count is the registry's
            // size after loading.
            int count = koin.getInstanceRegistry().size();
            koin.getLogger().log(level, "Started " + count + " definitions in " + time + " ms");
        } else {
            applyModules(modules);
        }
        return this;
    }

}
