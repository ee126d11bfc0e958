/*
 * Checks that each level's lock word lets exactly one of eight racing threads run setup, and then
 * exactly one run teardown, for both state types. raceEachLevel walks the levels in order and
 * asserts the run count and the flag after each race. race builds its own threads, holds them on a
 * latch and collects their failures. Each teardown assertion relies on the setup race just before
 * it having set the flag.
 */
package de.valvonor.singa.benchmark;

import static org.junit.Assert.assertEquals;

import de.valvonor.singa.benchmark.algorithms.superimposition.generated.Fit3DAlignmentBenchmark_jmhType;
import de.valvonor.singa.benchmark.mathematics.generated.MatrixBenchmark_jmhType;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

/**
 * Races threads through each level's guarded setup and teardown of a new state.
 */
public class StateLocksTest {

    private static final int THREADS = 8;

    @Test
    public void matrixStateRunsEachLevelOnce() throws Exception {
        raceEachLevel(new MatrixBenchmark_jmhType());
    }

    @Test
    public void fit3DAlignmentStateRunsEachLevelOnce() throws Exception {
        raceEachLevel(new Fit3DAlignmentBenchmark_jmhType());
    }

    private static void raceEachLevel(Object state) throws Exception {
        for (String level : new String[] {"Trial", "Iteration", "Invocation"}) {
            Field ready = state.getClass().getField("ready" + level);
            // Setup expects the flag false on a new state; the one winner flips it to true, so the
            // remaining seven threads see true and skip the body.
            assertEquals(level + " setup runs", 1, race(state, "setup" + level, ready, false));
            assertEquals(level + " ready after setup", true, ready.getBoolean(state));
            assertEquals(level + " teardown runs", 1, race(state, "tear" + level, ready, true));
            assertEquals(level + " ready after teardown", false, ready.getBoolean(state));
        }
    }

    /**
     * Lets THREADS threads loose at once on the lock; each runs the body only while the flag equals runsWhen.
     */
    @SuppressWarnings("unchecked")
    private static int race(Object state, String lock, Field ready, boolean runsWhen) throws Exception {
        AtomicIntegerFieldUpdater<Object> updater =
                (AtomicIntegerFieldUpdater<Object>) state.getClass().getField(lock + "MutexUpdater").get(null);
        AtomicInteger ran = new AtomicInteger();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // The single latch holds every started thread until all eight exist, so they reach the
        // lock word together.
        CountDownLatch start = new CountDownLatch(1);
        List<Thread> threads = new ArrayList<>();
        for (int i = 0; i < THREADS; i++) {
            Thread thread = new Thread(() -> {
                try {
                    start.await();
                    while (!updater.compareAndSet(state, 0, 1)) {
                        Thread.onSpinWait();
                    }
                    try {
                        if (ready.getBoolean(state) == runsWhen) {
                            ran.incrementAndGet();
                            ready.setBoolean(state, !runsWhen);
                        }
                    } finally {
                        updater.set(state, 0);
                    }
                } catch (Throwable e) {
                    // An exception in a plain thread would not fail the test, so the last one is
                    // kept here and rethrown after the joins.
                    failure.set(e);
                }
            });
            threads.add(thread);
            thread.start();
        }
        start.countDown();
        for (Thread thread : threads) {
            // Joining every thread before reading ran makes all increments visible and ensures no
            // thread is still running.
            thread.join();
        }
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
        return ran.get();
    }
}
