/*
 * Adds no members; all its fields and behaviour come from its superclass.
 */
package de.valvonor.singa.benchmark.algorithms.superimposition.generated;

public class Fit3DAlignmentBenchmark_jmhType extends Fit3DAlignmentBenchmark_jmhType_B3 {

}
