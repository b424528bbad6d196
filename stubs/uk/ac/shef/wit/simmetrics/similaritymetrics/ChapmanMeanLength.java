// Stand-in for SimMetrics 1.6, which no registry serves; simmetrics-core 4.1.1 has no such metric, so it is written here.
package uk.ac.shef.wit.simmetrics.similaritymetrics;

/** 1 less the length difference over the summed lengths: 1 for equal lengths. */
public class ChapmanMeanLength extends AbstractStringMetric {

	public ChapmanMeanLength()
	{
		super((s1, s2) -> 1f - (float) Math.abs(s1.length() - s2.length()) / (s1.length() + s2.length()));
	}
}
