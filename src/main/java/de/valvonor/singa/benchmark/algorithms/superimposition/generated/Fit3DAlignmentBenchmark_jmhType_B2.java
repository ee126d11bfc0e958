/*
 * Holds shared state for three levels: trial, iteration and invocation. Each level has a setup int
 * and a teardown int, and each int has its own static AtomicIntegerFieldUpdater, which allows
 * atomic compare-and-set on that field across threads. Each level also has a volatile ready flag.
 */
package de.valvonor.singa.benchmark.algorithms.superimposition.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class Fit3DAlignmentBenchmark_jmhType_B2 extends Fit3DAlignmentBenchmark_jmhType_B1 {

    /**
     * Each of these ints must stay a volatile instance int field, because
     * AtomicIntegerFieldUpdater.newUpdater throws when the class initializes if the field is not.
     */
    public volatile int setupTrialMutex;
    public volatile int tearTrialMutex;
    /**
     * The string argument must match the field name exactly; if the field is renamed, newUpdater
     * throws and the class fails to load.
     */
    public static final AtomicIntegerFieldUpdater<Fit3DAlignmentBenchmark_jmhType_B2> setupTrialMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(Fit3DAlignmentBenchmark_jmhType_B2.class, "setupTrialMutex");
    public static final AtomicIntegerFieldUpdater<Fit3DAlignmentBenchmark_jmhType_B2> tearTrialMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(Fit3DAlignmentBenchmark_jmhType_B2.class, "tearTrialMutex");

    public volatile int setupIterationMutex;
    public volatile int tearIterationMutex;
    public static final AtomicIntegerFieldUpdater<Fit3DAlignmentBenchmark_jmhType_B2> setupIterationMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(Fit3DAlignmentBenchmark_jmhType_B2.class, "setupIterationMutex");
    public static final AtomicIntegerFieldUpdater<Fit3DAlignmentBenchmark_jmhType_B2> tearIterationMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(Fit3DAlignmentBenchmark_jmhType_B2.class, "tearIterationMutex");

    public volatile int setupInvocationMutex;
    public volatile int tearInvocationMutex;
    public static final AtomicIntegerFieldUpdater<Fit3DAlignmentBenchmark_jmhType_B2> setupInvocationMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(Fit3DAlignmentBenchmark_jmhType_B2.class, "setupInvocationMutex");
    public static final AtomicIntegerFieldUpdater<Fit3DAlignmentBenchmark_jmhType_B2> tearInvocationMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(Fit3DAlignmentBenchmark_jmhType_B2.class, "tearInvocationMutex");

    /**
     * Volatile, so a value written by one thread is seen by the others; the initializer sets
     * false, the same as the default value.
     */
    public volatile boolean readyTrial = false;
    public volatile boolean readyIteration = false;
    public volatile boolean readyInvocation = false;

}
