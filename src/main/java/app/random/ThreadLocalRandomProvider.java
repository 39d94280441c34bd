/*
 * Backs the platform random abstraction with ThreadLocalRandom, so each getImpl call returns the
 * generator belonging to the calling thread.
 */
package app.random;

import e6.Intrinsics;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import i6.AbstractPlatformRandom;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {
    @Override
    public Random getImpl() {
        ThreadLocalRandom threadLocalRandomCurrent = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(threadLocalRandomCurrent, "current(...)");
        return threadLocalRandomCurrent;
    }
}
