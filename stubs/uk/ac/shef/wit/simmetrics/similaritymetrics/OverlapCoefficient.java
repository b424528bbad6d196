// Stand-in for SimMetrics 1.6, which no registry serves: hands the work on to simmetrics-core 4.1.1.
package uk.ac.shef.wit.simmetrics.similaritymetrics;

import org.simmetrics.metrics.StringMetrics;

public class OverlapCoefficient extends AbstractStringMetric {

	public OverlapCoefficient()
	{
		super(StringMetrics.overlapCoefficient());
	}
}
