package de.valvonor.singa.benchmark.algorithms.superimposition.generated;

/**
 * Sits between the lock words and the state type; declares nothing itself.
 */
public class Fit3DAlignmentBenchmark_jmhType_B3 extends Fit3DAlignmentBenchmark_jmhType_B2 {

}
