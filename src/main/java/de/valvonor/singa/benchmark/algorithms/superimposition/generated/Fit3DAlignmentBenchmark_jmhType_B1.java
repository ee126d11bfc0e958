package de.valvonor.singa.benchmark.algorithms.superimposition.generated;

/**
 * Top of the state chain; declares nothing itself.
 */
public class Fit3DAlignmentBenchmark_jmhType_B1 {

}
