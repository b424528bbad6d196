/*
 * Takes two phrases from the command line, prints their whitespace tokens and 2-grams, then prints
 * every SimilarityFunction score of the pair. The scores are computed first on the whole strings
 * and then on the whitespace token arrays. Control runs straight through main; print only formats
 * one labelled value per line.
 */
import java.util.Arrays;

import build.SimilarityFunction;
import build.Tokenizers;

/**
 * The library's one short example: tokenizes two phrases and prints every score of the two.
 */
public class Example {

	public static void main(String[] args)
	{
		// With fewer than two arguments it prints usage and returns, so args[0] and args[1] are
		// never read out of bounds; any further arguments are ignored.
		if (args.length < 2)
		{
			System.out.println("usage: Example <phrase1> <phrase2>");
			return;
		}
		String s1 = args[0];
		String s2 = args[1];
		Tokenizers tokenizers = new Tokenizers();
		String[] t1 = tokenizers.whitespaceTokenizer(s1);
		String[] t2 = tokenizers.whitespaceTokenizer(s2);
		System.out.println("tokens 1: " + Arrays.toString(t1));
		System.out.println("tokens 2: " + Arrays.toString(t2));
		// These 2-grams are only printed; no score below is given them.
		System.out.println("q-grams 1: " + Arrays.toString(tokenizers.qgramTokenizer(s1, 2)));
		System.out.println("q-grams 2: " + Arrays.toString(tokenizers.qgramTokenizer(s2, 2)));

		SimilarityFunction f = new SimilarityFunction();
		print("levenshtein", f.levenshtein(s1, s2));
		print("jaro", f.jaro(s1, s2));
		print("jaroWinkler", f.jaroWinkler(s1, s2));
		print("needlemanWunch", f.needlemanWunch(s1, s2));
		print("smithWaterman", f.smithWaterman(s1, s2));
		print("smithWatermanGotoh", f.smithWatermanGotoh(s1, s2));
		print("soundex", f.soundex(s1, s2));
		print("chapmanLengthDeviation", f.chapmanLengthDeviation(s1, s2));
		print("chapmanMeanLength", f.chapmanMeanLength(s1, s2));
		print("mongeElkan", f.mongeElkan(s1, s2));
		print("cosine", f.cosine(s1, s2));
		print("jaccard", f.jaccard(s1, s2));
		print("dice", f.dice(s1, s2));
		print("matchingCoefficient", f.matchingCoefficient(s1, s2));
		print("blockDistance", f.blockDistance(s1, s2));
		print("chapmanOrderedNameCompoundedSimilarity", f.chapmanOrderedNameCompoundedSimilarity(s1, s2));
		// Same score names as above, but these overloads take the String[] tokens from t1 and t2,
		// so they compare word lists rather than whole strings.
		print("cosine (tokens)", f.cosine(t1, t2));
		print("jaccard (tokens)", f.jaccard(t1, t2));
		print("dice (tokens)", f.dice(t1, t2));
		print("overlapCoefficient (tokens)", f.overlapCoefficient(t1, t2));
		print("matchingCoefficient (tokens)", f.matchingCoefficient(t1, t2));
		print("blockDistance (tokens)", f.blockDistance(t1, t2));
		print("chapmanOrderedNameCompoundedSimilarity (tokens)", f.chapmanOrderedNameCompoundedSimilarity(t1, t2));
	}

	private static void print(String name, double value)
	{
		System.out.println(name + ": " + value);
	}
}
