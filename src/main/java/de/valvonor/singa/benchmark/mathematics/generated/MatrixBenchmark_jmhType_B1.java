package de.valvonor.singa.benchmark.mathematics.generated;

/**
 * Top of the state chain; declares nothing itself.
 */
public class MatrixBenchmark_jmhType_B1 {

}
