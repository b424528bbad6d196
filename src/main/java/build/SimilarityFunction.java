/*
 * Computes similarity scores between two strings or two token arrays, either through SimMetrics
 * and SecondString metric objects built fresh on each call or through set and frequency arithmetic
 * over the tokens. The class holds no state, so calls are independent and may come in any order.
 * Most String methods return 0 when either input is empty, and they throw NullPointerException on
 * null because isEmpty is called first. The String overloads of the token metrics wrap each whole
 * string as a one-token list, so cosine, jaccard, dice, blockDistance and matchingCoefficient
 * yield only 1 for equal strings or 0 otherwise. chapmanOrderedNameCompoundedSimilarity is the
 * exception among those overloads.
 */
package build;

import com.wcohen.ss.MongeElkan;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import uk.ac.shef.wit.simmetrics.similaritymetrics.AbstractStringMetric;
import uk.ac.shef.wit.simmetrics.similaritymetrics.ChapmanLengthDeviation;
import uk.ac.shef.wit.simmetrics.similaritymetrics.ChapmanMeanLength;
import uk.ac.shef.wit.simmetrics.similaritymetrics.Jaro;
import uk.ac.shef.wit.simmetrics.similaritymetrics.JaroWinkler;
import uk.ac.shef.wit.simmetrics.similaritymetrics.Levenshtein;
import uk.ac.shef.wit.simmetrics.similaritymetrics.NeedlemanWunch;
import uk.ac.shef.wit.simmetrics.similaritymetrics.SmithWaterman;
import uk.ac.shef.wit.simmetrics.similaritymetrics.SmithWatermanGotoh;
import uk.ac.shef.wit.simmetrics.similaritymetrics.Soundex;


public class SimilarityFunction {
public SimilarityFunction()
{
	
}


/**
 * Unlike most of its neighbours this has no empty-string guard, so empty strings are scored by the
 * library metric itself rather than forced to 0.
 */
public double levenshtein(String s1, String s2)
{
	AbstractStringMetric metric = new Levenshtein();
    double d = metric.getSimilarity(s1, s2);
    return d;
}

public double jaroWinkler(String s1, String s2)
{

	// Returning 0 before the metric is built means an empty string counts as no similarity, even
	// when both strings are empty.
	if(s1.isEmpty() || s2.isEmpty())
	{
		return 0;
	}
	AbstractStringMetric metric = new JaroWinkler();
	double d = metric.getSimilarity(s1, s2);
	return d;
}

public double jaro(String s1, String s2)
{
	if(s1.isEmpty() || s2.isEmpty())
	{
		return 0;
	}
	AbstractStringMetric metric = new Jaro();
	double d = metric.getSimilarity(s1, s2);
	return d;
}


public double soundex(String s1, String s2)
{
	if(s1.isEmpty() || s2.isEmpty())
	{
		return 0;
	}
	AbstractStringMetric metric = new Soundex();
	double d = metric.getSimilarity(s1, s2);
	return d;
}


public double mongeElkan(String s1, String s2)
{
	if(s1.isEmpty() || s2.isEmpty())
	{
		return 0;
	}
	// A new SecondString MongeElkan scorer is created per call and has scaling switched on before
	// score compares the two raw strings.
	MongeElkan me = new MongeElkan();
	me.setScaling(true);
	double d =  me.score(s1, s2);
	return d;
}


public double needlemanWunch(String s1, String s2)
{
	if(s1.isEmpty() || s2.isEmpty())
	{
		return 0;
	}
	AbstractStringMetric metric = new NeedlemanWunch();
	double d = metric.getSimilarity(s1, s2);
	return d;
}

public double smithWaterman(String s1, String s2)
{
	if(s1.isEmpty() || s2.isEmpty())
	{
		return 0;
	}
	AbstractStringMetric metric = new SmithWaterman();
	double d = metric.getSimilarity(s1, s2);
	return d;
}

public double smithWatermanGotoh(String s1, String s2)
{
	if(s1.isEmpty() || s2.isEmpty())
	{
		return 0;
	}
	AbstractStringMetric metric = new SmithWatermanGotoh();
	double d = metric.getSimilarity(s1, s2);
	return d;
}


public double chapmanLengthDeviation(String s1, String s2)
{
	if(s1.isEmpty() || s2.isEmpty())
	{
		return 0;
	}
	AbstractStringMetric metric = new ChapmanLengthDeviation();
	double d = metric.getSimilarity(s1, s2);
	return d;
}

public double chapmanMeanLength(String s1, String s2)
{
	if(s1.isEmpty() || s2.isEmpty())
	{
		return 0;
	}
	AbstractStringMetric metric = new ChapmanMeanLength();
	double d = metric.getSimilarity(s1, s2);
	return d;
}

/**
 * Treats each array as a set of distinct tokens, so repeats count once, and returns
 * shared/sqrt(|A|·|B|). Example: {a,b,b,c} and {b,c,d} give sets of 3 and 3 with a union of 4, so
 * 2 are shared and the result is 2/3 ≈ 0.667.
 */
public double cosine(String[] s1, String[] s2)
{
    List<String> str1Tokens = Arrays.asList(s1);
    List<String> str2Tokens = Arrays.asList(s2);

    Set<String> allTokens = new HashSet<String>();
    allTokens.addAll(str1Tokens);
    // The size is read before the second set is merged in, so it counts only the distinct tokens
    // of s1.
    int termsInString1 = allTokens.size();

    Set<String> secondStringTokens = new HashSet<String>();
    secondStringTokens.addAll(str2Tokens);
    int termsInString2 = secondStringTokens.size();

    //add the tokens from second string
    allTokens.addAll(secondStringTokens);
    // Inclusion-exclusion: a token in both sets is counted twice in the sum but only once in the
    // union, so the difference is the shared count.
    int commonTerms = (termsInString1 + termsInString2) - allTokens.size();

    //answer using cosines law
    double result = (float) commonTerms / (float) (Math.pow((float) termsInString1, 0.5) * Math
            .pow((float) termsInString2, 0.5));

    // An empty array on either side makes the divisor 0 with nothing shared, so the result is NaN;
    // the division runs in float precision before widening to double.
    return result;
}

/**
 * Each whole string becomes a single token, so the score is 1 for equal strings (including two
 * empty ones) and 0 otherwise.
 */
public double cosine(String s1, String s2)
{
    List<String> str1Tokens = Arrays.asList(new String[]{s1});
    List<String> str2Tokens = Arrays.asList(new String[]{s2});

    Set<String> allTokens = new HashSet<String>();
    allTokens.addAll(str1Tokens);
    int termsInString1 = allTokens.size();

    Set<String> secondStringTokens = new HashSet<String>();
    secondStringTokens.addAll(str2Tokens);
    int termsInString2 = secondStringTokens.size();

    //add the tokens from second string
    allTokens.addAll(secondStringTokens);
    int commonTerms = (termsInString1 + termsInString2) - allTokens.size();

    //answer using cosines law
    double result = (float) commonTerms / (float) (Math.pow((float) termsInString1, 0.5) * Math
            .pow((float) termsInString2, 0.5));

    return result;
}


/**
 * Distinct-token Jaccard: the shared count, found as in cosine, divided by the union size.
 * {a,b,b,c} and {b,c,d} give 2/4 = 0.5, and two empty arrays give 0/0, which is NaN.
 */
public double jaccard(String[] s1, String[] s2)
{
    List<String> str1Tokens = Arrays.asList(s1);
    List<String> str2Tokens = Arrays.asList(s2);

    Set<String> allTokens = new HashSet<String>();
    allTokens.addAll(str1Tokens);
    int termsInString1 = allTokens.size();

    Set<String> secondStringTokens = new HashSet<String>();
    secondStringTokens.addAll(str2Tokens);
    int termsInString2 = secondStringTokens.size();

    //add the tokens from second string
    allTokens.addAll(secondStringTokens);
    int commonTerms = (termsInString1 + termsInString2) - allTokens.size();

    //answer using Jaccard's coefficient: common/union
    double result = (double) commonTerms / (float) (allTokens.size());

    return result;
}

/**
 * With one token per side this gives shared 1 over union 1 for equal strings and 0 over union 2
 * otherwise.
 */
public double jaccard(String s1, String s2)
{
    List<String> str1Tokens = Arrays.asList(new String[]{s1});
    List<String> str2Tokens = Arrays.asList(new String[]{s2});

    Set<String> allTokens = new HashSet<String>();
    allTokens.addAll(str1Tokens);
    int termsInString1 = allTokens.size();

    Set<String> secondStringTokens = new HashSet<String>();
    secondStringTokens.addAll(str2Tokens);
    int termsInString2 = secondStringTokens.size();

    //add the tokens from second string
    allTokens.addAll(secondStringTokens);
    int commonTerms = (termsInString1 + termsInString2) - allTokens.size();

    //answer using Jaccard's coefficient: common/union
    double result = (double) commonTerms / (float) (allTokens.size());

    return result;
}


/**
 * Unlike the set-based metrics this keeps repeated tokens. For each distinct token it counts
 * occurrences in both lists and adds the absolute difference, giving the L1 distance between the
 * two frequency vectors. Example: {a,b,b} and {b,c} give a:1, b:1, c:1, a total of 3. Each
 * distinct token rescans both lists, so the cost grows quadratically with the list lengths.
 */
private double getUnNormSimBlk(final String[] s1,
                               final String[] s2) {

    List<String> str1Tokens = Arrays.asList(s1);
    List<String> str2Tokens = Arrays.asList(s2);

    //create the distance metric
    int totalDistance = 0; //total distance

    //get vector of all terms from both strings
    Set allTokens = new HashSet();
    allTokens.addAll(str1Tokens);
    allTokens.addAll(str2Tokens);

    //now calculate the distance, i.e. sum of all differences
    Iterator iter = allTokens.iterator();
    while (iter.hasNext()) {
        String token = (String)iter.next();

        //now get frequency of token in String1
        int countInString1 = 0;
        for (Object aStr1Tokens : str1Tokens) {
            String sToken = (String) aStr1Tokens;
            if (sToken.equals(token))
                countInString1++;
        }

        //now get frequency of token in String2
        int countInString2 = 0;
        for (Object aStr2Tokens : str2Tokens) {
            String sToken = (String) aStr2Tokens;
            if (sToken.equals(token))
                countInString2++;
        }

        //get distance for this dimension
        if (countInString1>countInString2) {
            totalDistance = totalDistance + (countInString1-countInString2);
        }
        else {
            totalDistance = totalDistance + (countInString2-countInString1);
        }
    }
    return totalDistance;
}

/**
 * Divides the distance by the total token count, the largest distance possible when no token is
 * shared, so 1 means identical frequencies and 0 means no overlap. Continuing {a,b,b} and {b,c}:
 * (5-3)/5 = 0.4. Two empty arrays give 0/0, which is NaN.
 */
public double blockDistance(String[] s1, String[] s2)
{
    List<String> str1Tokens = Arrays.asList(s1);
    List<String> str2Tokens = Arrays.asList(s2);

    double totalPossible = (float)(str1Tokens.size()+str2Tokens.size());
    double totalDistance = getUnNormSimBlk(s1, s2);
    return (totalPossible - totalDistance) / totalPossible;
}


/**
 * This is the same frequency difference over one-token lists, so it is 0 for equal strings and 2
 * otherwise.
 */
private double getUnNormSimBlk(final String s1,
                               final String s2) {

    List<String> str1Tokens = Arrays.asList(new String[]{s1});
    List<String> str2Tokens = Arrays.asList(new String[]{s2});

    //create the distance metric
    int totalDistance = 0; //total distance

    //get vector of all terms from both strings
    Set allTokens = new HashSet();
    allTokens.addAll(str1Tokens);
    allTokens.addAll(str2Tokens);

    //now calculate the distance, i.e. sum of all differences
    Iterator iter = allTokens.iterator();
    while (iter.hasNext()) {
        String token = (String)iter.next();

        //now get frequency of token in String1
        int countInString1 = 0;
        for (Object aStr1Tokens : str1Tokens) {
            String sToken = (String) aStr1Tokens;
            if (sToken.equals(token))
                countInString1++;
        }

        //now get frequency of token in String2
        int countInString2 = 0;
        for (Object aStr2Tokens : str2Tokens) {
            String sToken = (String) aStr2Tokens;
            if (sToken.equals(token))
                countInString2++;
        }

        //get distance for this dimension
        if (countInString1>countInString2) {
            totalDistance = totalDistance + (countInString1-countInString2);
        }
        else {
            totalDistance = totalDistance + (countInString2-countInString1);
        }
    }
    return totalDistance;
}


/**
 * After the empty guard, equal strings score (2-0)/2 = 1 and different ones (2-2)/2 = 0.
 */
public double blockDistance(String s1, String s2)
{
	if(s1.isEmpty() || s2.isEmpty())
	{
		return 0;
	}
    List<String> str1Tokens = Arrays.asList(new String[]{s1});
    List<String> str2Tokens = Arrays.asList(new String[]{s2});

    double totalPossible = (float)(str1Tokens.size()+str2Tokens.size());
    double totalDistance = getUnNormSimBlk(s1, s2);
    return (totalPossible - totalDistance) / totalPossible;
}



/**
 * Gets the similarity of the two token lists by comparing tokens from the end,
 * averaging Soundex and Smith-Waterman scores with a position-dependent weighting.
 *
 * @param s1 The first token list to compare.
 * @param s2 The second token list to compare.
 * @return The similarity score between the two specified token lists.
 */
public double chapmanOrderedNameCompoundedSimilarity(String[] s1, String[] s2) {

    List<String> str1Tokens = Arrays.asList(s1);
    List<String> str2Tokens = Arrays.asList(s2);


    AbstractStringMetric internalStringMetric1 = new Soundex();
    AbstractStringMetric internalStringMetric2 = new SmithWaterman();

    int str1TokenNum = str1Tokens.size();
    int str2TokenNum = str2Tokens.size();

    // Pairs are taken from the end of each list, so the extra leading tokens of the longer list
    // are ignored. With an empty list the loop never runs and the result is 0.
    int minTokens =  Math.min(str1TokenNum,str2TokenNum);

    final float SKEW_AMMOUNT = 1;

    float sumMatches = 0.0f;
    float strWeightingAdjustment;
    // With n = minTokens, pair i weighs 1/n + ((n/2 - i + 0.5)/n)·(1/n). This falls linearly with
    // i, stays positive and sums to 1, so the result is a weighted average of the per-pair scores.
    // For n = 2, the final pair weighs 0.625 and the one before it 0.375.
    for (int i = 1; i <= minTokens; i++) {
        //adjust the string weightings according to the number of terms in the string
        strWeightingAdjustment = ((float)1.0/(float)minTokens)+(((minTokens-(float)i+(float)0.5-((float)minTokens/(float)2.0))/(float)minTokens)*SKEW_AMMOUNT*((float)1/(float)minTokens));
        // The index str1TokenNum - i walks backwards, so i = 1 picks the last element of each
        // list.
        String sToken = str1Tokens.get(str1TokenNum - i);
        String tToken = str2Tokens.get(str2TokenNum - i);
        float found1 = internalStringMetric1.getSimilarity(sToken,tToken);
        float found2 = internalStringMetric2.getSimilarity(sToken,tToken);
        sumMatches = sumMatches + 0.5f * (found1 + found2) * strWeightingAdjustment;
    }
    return sumMatches;
}


/**
 * With one token per side n is 1 and the weight is exactly 1. The method therefore returns the
 * mean of the Soundex and Smith-Waterman scores of the whole strings, or 0 if either string is
 * empty.
 */
public double chapmanOrderedNameCompoundedSimilarity(String s1, String s2) {
	if(s1.isEmpty() || s2.isEmpty())
	{
		return 0;
	}

	
    List<String> str1Tokens = Arrays.asList(new String[]{s1});
    List<String> str2Tokens = Arrays.asList(new String[]{s2});


    AbstractStringMetric internalStringMetric1 = new Soundex();
    AbstractStringMetric internalStringMetric2 = new SmithWaterman();

    int str1TokenNum = str1Tokens.size();
    int str2TokenNum = str2Tokens.size();

    int minTokens =  Math.min(str1TokenNum,str2TokenNum);

    final float SKEW_AMMOUNT = 1;

    float sumMatches = 0.0f;
    float strWeightingAdjustment;
    for (int i = 1; i <= minTokens; i++) {
        //adjust the string weightings according to the number of terms in the string
        strWeightingAdjustment = ((float)1.0/(float)minTokens)+(((minTokens-(float)i+(float)0.5-((float)minTokens/(float)2.0))/(float)minTokens)*SKEW_AMMOUNT*((float)1/(float)minTokens));
        String sToken = str1Tokens.get(str1TokenNum - i);
        String tToken = str2Tokens.get(str2TokenNum - i);
        float found1 = internalStringMetric1.getSimilarity(sToken,tToken);
        float found2 = internalStringMetric2.getSimilarity(sToken,tToken);
        sumMatches = sumMatches + 0.5f * (found1 + found2) * strWeightingAdjustment;
    }
    return sumMatches;
}




/**
 * Dice over distinct tokens is twice the shared count over the sum of both set sizes. {a,b,b,c}
 * and {b,c,d} give 2·2/6 ≈ 0.667, and two empty arrays give 0/0, which is NaN.
 */
public double dice(String[] s1, String[] s2)
{
    List<String> str1Tokens = Arrays.asList(s1);
    List<String> str2Tokens = Arrays.asList(s2);

    Set<String> allTokens = new HashSet<String>();
    allTokens.addAll(str1Tokens);
    int termsInString1 = allTokens.size();

    Set<String> secondStringTokens = new HashSet<String>();
    secondStringTokens.addAll(str2Tokens);
    int termsInString2 = secondStringTokens.size();

    //add the tokens from second string
    allTokens.addAll(secondStringTokens);
    int commonTerms = (termsInString1 + termsInString2) - allTokens.size();

    //answer using Dice's coefficient
    double result = 2.0f * commonTerms / (float)(termsInString1 + termsInString2);
    return result;
}



/**
 * After the empty guard, equal strings give 2·1/2 = 1 and different strings give 0.
 */
public double dice(String s1, String s2)
{
	if(s1.isEmpty() || s2.isEmpty())
	{
		return 0;
	}
    List<String> str1Tokens = Arrays.asList(new String[]{s1});
    List<String> str2Tokens = Arrays.asList(new String[]{s2});

    Set<String> allTokens = new HashSet<String>();
    allTokens.addAll(str1Tokens);
    int termsInString1 = allTokens.size();

    Set<String> secondStringTokens = new HashSet<String>();
    secondStringTokens.addAll(str2Tokens);
    int termsInString2 = secondStringTokens.size();

    //add the tokens from second string
    allTokens.addAll(secondStringTokens);
    int commonTerms = (termsInString1 + termsInString2) - allTokens.size();

    //answer using Dice's coefficient
    double result = 2.0f * commonTerms / (float)(termsInString1 + termsInString2);
    return result;
}


/**
 * Counts the positions of s1 whose token occurs anywhere in s2, so each repeat in s1 is counted
 * while repeats in s2 make no difference. The inner loop keeps scanning after a match. Example:
 * {a,b,b} against {b,c} gives 2.
 */
private double getUnNormSimMC(final String[] s1,
                              final String[] s2) {

    List<String> str1Tokens = Arrays.asList(s1);
    List<String> str2Tokens = Arrays.asList(s2);

    int totalFound = 0;
    for (Object aStr1Tokens : str1Tokens) {
        String sToken = (String) aStr1Tokens;
        //now see if this token is also in the second string
        boolean found = false;
        for (Object aStr2Tokens : str2Tokens) {
            String tToken = (String) aStr2Tokens;
            //found in string2
            if (sToken.equals(tToken))
                found = true;
        }
        if (found)
            totalFound++;
    }
    return totalFound;
}

/**
 * Dividing by the longer list's length keeps the result at most 1, since the count cannot exceed
 * the length of s1. {a,b,b} and {b,c} give 2/3, and two empty arrays give 0/0, which is NaN.
 */
public double matchingCoefficient(final String[] s1,
                                  final String[] s2) {

    List<String> str1Tokens = Arrays.asList(s1);
    List<String> str2Tokens = Arrays.asList(s2);

    int totalPossible = Math.max(str1Tokens.size(), str2Tokens.size());

    return getUnNormSimMC(s1, s2) / (float)totalPossible;
}



private double getUnNormSimMC(final String s1,
                              final String s2) {

    List<String> str1Tokens = Arrays.asList(new String[]{s1});
    List<String> str2Tokens = Arrays.asList(new String[]{s2});

    int totalFound = 0;
    for (Object aStr1Tokens : str1Tokens) {
        String sToken = (String) aStr1Tokens;
        //now see if this token is also in the second string
        boolean found = false;
        for (Object aStr2Tokens : str2Tokens) {
            String tToken = (String) aStr2Tokens;
            //found in string2
            if (sToken.equals(tToken))
                found = true;
        }
        if (found)
            totalFound++;
    }
    return totalFound;
}

/**
 * With one-token lists the count is 1 for equal strings and 0 otherwise, and the divisor is 1, so
 * the score equals that count.
 */
public double matchingCoefficient(final String s1,
                                  final String s2) {

    List<String> str1Tokens = Arrays.asList(new String[]{s1});
    List<String> str2Tokens = Arrays.asList(new String[]{s2});

    int totalPossible = Math.max(str1Tokens.size(), str2Tokens.size());
    return getUnNormSimMC(s1, s2) / (float)totalPossible;
}


/**
 * Shared distinct tokens are divided by the smaller distinct-set size, so a set fully contained in
 * the other scores 1 however large the other is. {a,b,b,c} and {b,c,d} give 2/3, and an empty
 * array on either side gives 0/0, which is NaN.
 */
public double overlapCoefficient(String[] s1, String[] s2)
{
    List<String> str1Tokens = Arrays.asList(s1);
    List<String> str2Tokens = Arrays.asList(s2);

    Set<String> allTokens = new HashSet<String>();
    allTokens.addAll(str1Tokens);
    int termsInString1 = allTokens.size();

    Set<String> secondStringTokens = new HashSet<String>();
    secondStringTokens.addAll(str2Tokens);
    int termsInString2 = secondStringTokens.size();

    //add the tokens from second string
    allTokens.addAll(secondStringTokens);
    int commonTerms = (termsInString1 + termsInString2) - allTokens.size();

    //return common/(min(n,m))
    return (float)commonTerms/(float)(Math.min(termsInString1,termsInString2));
}

}
