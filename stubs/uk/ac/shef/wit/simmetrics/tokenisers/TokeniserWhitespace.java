// Stand-in for SimMetrics 1.6, which no registry serves: hands the work on to simmetrics-core 4.1.1.
package uk.ac.shef.wit.simmetrics.tokenisers;

import java.util.ArrayList;

import org.simmetrics.tokenizers.Tokenizers;

public class TokeniserWhitespace {

	public ArrayList<String> tokenizeToArrayList(String s)
	{
		return new ArrayList<String>(Tokenizers.whitespace().tokenizeToList(s));
	}
}
