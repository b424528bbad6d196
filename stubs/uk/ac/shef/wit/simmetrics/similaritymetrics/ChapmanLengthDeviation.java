// Stand-in for SimMetrics 1.6, which no registry serves; simmetrics-core 4.1.1 has no such metric, so it is written here.
package uk.ac.shef.wit.simmetrics.similaritymetrics;

/** The shorter length over the longer: 1 for equal lengths. */
public class ChapmanLengthDeviation extends AbstractStringMetric {

	public ChapmanLengthDeviation()
	{
		super((s1, s2) -> (float) Math.min(s1.length(), s2.length()) / Math.max(s1.length(), s2.length()));
	}
}
