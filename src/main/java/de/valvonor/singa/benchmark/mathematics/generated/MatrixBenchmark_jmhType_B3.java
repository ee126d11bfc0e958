package de.valvonor.singa.benchmark.mathematics.generated;

/**
 * Sits between the lock words and the state type; declares nothing itself.
 */
public class MatrixBenchmark_jmhType_B3 extends MatrixBenchmark_jmhType_B2 {

}
