// Stand-in for SimMetrics 1.6, which no registry serves: hands the work on to simmetrics-core 4.1.1.
package uk.ac.shef.wit.simmetrics.similaritymetrics;

import org.simmetrics.StringMetric;

public abstract class AbstractStringMetric {

	private final StringMetric metric;

	protected AbstractStringMetric(StringMetric metric)
	{
		this.metric = metric;
	}

	public float getSimilarity(String s1, String s2)
	{
		return metric.compare(s1, s2);
	}
}
