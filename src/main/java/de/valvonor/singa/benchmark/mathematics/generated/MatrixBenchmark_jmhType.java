/*
 * Adds no members; all its fields and behaviour come from its superclass.
 */
package de.valvonor.singa.benchmark.mathematics.generated;

public class MatrixBenchmark_jmhType extends MatrixBenchmark_jmhType_B3 {

}
