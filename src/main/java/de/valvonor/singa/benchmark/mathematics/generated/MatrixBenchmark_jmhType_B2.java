/*
 * Holds shared state for trial, iteration and invocation. Each level has a volatile setup int and
 * teardown int, each paired with a static AtomicIntegerFieldUpdater for atomic compare-and-set,
 * and a volatile ready flag.
 */
package de.valvonor.singa.benchmark.mathematics.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class MatrixBenchmark_jmhType_B2 extends MatrixBenchmark_jmhType_B1 {

    /**
     * AtomicIntegerFieldUpdater.newUpdater accepts only volatile instance int fields, so changing
     * the modifiers or type makes class initialization throw.
     */
    public volatile int setupTrialMutex;
    public volatile int tearTrialMutex;
    /**
     * The field name is given as a string, so renaming setupTrialMutex without changing this
     * string breaks class loading.
     */
    public static final AtomicIntegerFieldUpdater<MatrixBenchmark_jmhType_B2> setupTrialMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(MatrixBenchmark_jmhType_B2.class, "setupTrialMutex");
    public static final AtomicIntegerFieldUpdater<MatrixBenchmark_jmhType_B2> tearTrialMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(MatrixBenchmark_jmhType_B2.class, "tearTrialMutex");

    public volatile int setupIterationMutex;
    public volatile int tearIterationMutex;
    public static final AtomicIntegerFieldUpdater<MatrixBenchmark_jmhType_B2> setupIterationMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(MatrixBenchmark_jmhType_B2.class, "setupIterationMutex");
    public static final AtomicIntegerFieldUpdater<MatrixBenchmark_jmhType_B2> tearIterationMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(MatrixBenchmark_jmhType_B2.class, "tearIterationMutex");

    public volatile int setupInvocationMutex;
    public volatile int tearInvocationMutex;
    public static final AtomicIntegerFieldUpdater<MatrixBenchmark_jmhType_B2> setupInvocationMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(MatrixBenchmark_jmhType_B2.class, "setupInvocationMutex");
    public static final AtomicIntegerFieldUpdater<MatrixBenchmark_jmhType_B2> tearInvocationMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(MatrixBenchmark_jmhType_B2.class, "tearInvocationMutex");

    /**
     * Volatile makes writes visible to all threads; each flag starts false.
     */
    public volatile boolean readyTrial = false;
    public volatile boolean readyIteration = false;
    public volatile boolean readyInvocation = false;

}
