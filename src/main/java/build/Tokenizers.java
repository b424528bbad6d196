/*
 * Splits a string into tokens with the SimMetrics whitespace, 2-gram or 3-gram tokenizer and
 * copies the resulting list into a String array.
 */
package build;

import java.util.ArrayList;

import uk.ac.shef.wit.simmetrics.tokenisers.TokeniserQGram2;
import uk.ac.shef.wit.simmetrics.tokenisers.TokeniserQGram3;
import uk.ac.shef.wit.simmetrics.tokenisers.TokeniserWhitespace;

public class Tokenizers {
	
	public String[] whitespaceTokenizer(String s)
	{
		TokeniserWhitespace tokenizer = new TokeniserWhitespace();
		ArrayList<String> tokenizedString = tokenizer.tokenizeToArrayList(s);
		String[] tokenArr = new String[tokenizedString.size()];
	    tokenArr = tokenizedString.toArray(tokenArr);
	    return tokenArr;
	}
	

	public String[] qgramTokenizer(String s, double q)
	{
		// Any q other than 2 or 3 only prints a notice and falls through with the initial empty
		// list, so the method returns an empty array instead of failing.
		if ((q != 2) && (q != 3))
		{
			System.out.println("Currently qgram is implemented for q = 2 and q = 3");
		}
		ArrayList<String> tokenizedString = new ArrayList<String>();
		String[] tokenArr = null;
		
		if (q == 2) {
			TokeniserQGram2 tokenizer = new TokeniserQGram2();
			tokenizedString = tokenizer.tokenizeToArrayList(s);
		} else if (q == 3) {
			TokeniserQGram3 tokenizer = new TokeniserQGram3();
			tokenizedString = tokenizer.tokenizeToArrayList(s);
		}
		
		tokenArr = new String[tokenizedString.size()];
	    tokenArr = tokenizedString.toArray(tokenArr);
	    return tokenArr;
	}

}
