/*
 * Races threads through each level's setup and teardown of both state types, and prints how many
 * threads actually ran each step. main takes each level's public ready flag and, for setup and
 * then teardown, gives race a step that calls guarded. race releases all threads together through
 * a barrier. guarded spins on the level's lock word, runs only when the flag is on the expected
 * side, then frees the word.
 */
import de.valvonor.singa.benchmark.algorithms.superimposition.generated.Fit3DAlignmentBenchmark_jmhType;
import de.valvonor.singa.benchmark.mathematics.generated.MatrixBenchmark_jmhType;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runs each level's guarded setup and teardown of both state types from many threads, as a harness does.
 */
public class StateLocks {

    public static void main(String[] args) throws Exception {
        // Thread count comes from the first argument, else 4; zero or a negative count makes race
        // throw, since neither the barrier nor the pool accepts it.
        int threads = args.length > 0 ? Integer.parseInt(args[0]) : 4;
        for (Object state : new Object[] {new MatrixBenchmark_jmhType(), new Fit3DAlignmentBenchmark_jmhType()}) {
            for (String level : new String[] {"Trial", "Iteration", "Invocation"}) {
                Field ready = state.getClass().getField("ready" + level);
                AtomicInteger setups = new AtomicInteger();
                AtomicInteger teardowns = new AtomicInteger();
                race(threads, () -> guarded(state, "setup" + level, ready, false, setups));
                // Teardown uses its own lock word, tear plus level, and starts only after the
                // whole setup race has finished. With 4 threads and an exclusive lock, the line
                // reads setup ran 1, teardown ran 1, ready false.
                race(threads, () -> guarded(state, "tear" + level, ready, true, teardowns));
                System.out.printf("%s %s: %d threads, setup ran %d, teardown ran %d, ready %b%n",
                        state.getClass().getSimpleName(), level, threads, setups.get(), teardowns.get(),
                        ready.getBoolean(state));
            }
        }
    }

    /**
     * Takes the level's lock word, counts a run and flips the flag only while it still equals runsWhen, then releases.
     */
    @SuppressWarnings("unchecked")
    static Object guarded(Object state, String lock, Field ready, boolean runsWhen, AtomicInteger ran)
            throws Exception {
        AtomicIntegerFieldUpdater<Object> updater =
                (AtomicIntegerFieldUpdater<Object>) state.getClass().getField(lock + "MutexUpdater").get(null);
        // Spins until this thread flips the word from 0 to 1; the release in finally returns it to
        // 0 even if reflection throws, otherwise every later thread would spin forever.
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
        return null;
    }

    /**
     * Releases that many threads at once on the step and waits for all of them.
     */
    static void race(int threads, Callable<Object> step) throws Exception {
        CyclicBarrier gate = new CyclicBarrier(threads);
        // The pool is as large as the barrier because each party blocks in await, and a smaller
        // pool could never fill it.
        ExecutorService pool = Executors.newFixedThreadPool(threads);
        try {
            for (Future<Object> done : pool.invokeAll(Collections.nCopies(threads, () -> {
                gate.await();
                return step.call();
            }))) {
                // get rethrows any thread's exception wrapped in ExecutionException, so a failing
                // step fails main.
                done.get();
            }
        } finally {
            pool.shutdown();
        }
    }
}
