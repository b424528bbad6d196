package build;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.ToDoubleBiFunction;

import org.junit.jupiter.api.Test;

class SimilarityFunctionTest {

	/**
	 * Four-decimal expected values such as 0.9444 need a tolerance of this size.
	 */
	private static final double DELTA = 1e-4;

	private final SimilarityFunction f = new SimilarityFunction();

	@Test
	void editAndAlignmentScores()
	{
		// kitten to sitting takes 3 edits over the longer length 7, giving 1 - 3/7 ≈ 0.5714.
		assertEquals(1 - 3.0 / 7, f.levenshtein("kitten", "sitting"), DELTA);
		// MARTHA/MARHTA has 6 matches and 1 transposition: (1 + 1 + 5/6) / 3 = 0.9444; the shared
		// prefix MAR lifts Jaro-Winkler to 0.9444 + 3 × 0.1 × 0.0556 ≈ 0.9611.
		assertEquals(0.9444, f.jaro("MARTHA", "MARHTA"), DELTA);
		assertEquals(0.9611, f.jaroWinkler("MARTHA", "MARHTA"), DELTA);
		List<ToDoubleBiFunction<String, String>> alignments = List.of(f::needlemanWunch, f::smithWaterman,
				f::smithWatermanGotoh);
		for (ToDoubleBiFunction<String, String> score : alignments)
		{
			assertEquals(1, score.applyAsDouble("John Smith", "John Smith"), DELTA);
			double partial = score.applyAsDouble("John Smith", "Jon Smyth");
			// Only the open interval (0, 1) is asserted, not an exact value.
			assertTrue(partial > 0 && partial < 1, "partial match scored " + partial);
		}
	}

	@Test
	void soundexMatchesNamesThatSoundAlike()
	{
		// Robert and Rupert share the Soundex code R163, so they score exactly 1.
		assertEquals(1, f.soundex("Robert", "Rupert"), DELTA);
		assertTrue(f.soundex("Robert", "Smith") < 1);
	}

	@Test
	void lengthScores()
	{
		// Deviation is 2/4 = 0.5; mean length is 1 - |4 - 2| / (4 + 2) = 2/3.
		assertEquals(0.5, f.chapmanLengthDeviation("abcd", "ab"), DELTA);
		assertEquals(1 - 2.0 / 6, f.chapmanMeanLength("abcd", "ab"), DELTA);
	}

	@Test
	void mongeElkanScoresCloserPhrasesHigher()
	{
		double close = f.mongeElkan("John Smith", "Jon Smyth");
		assertTrue(close > f.mongeElkan("John Smith", "Mary Jones"));
		assertTrue(close > 0 && close < 1, "close phrases scored " + close);
	}

	@Test
	void stringFormsThatCheckForEmptyGiveZero()
	{
		// No tolerance is given here, so each score must be exactly 0 when either side is empty.
		List<ToDoubleBiFunction<String, String>> scores = List.of(f::jaro, f::jaroWinkler, f::soundex,
				f::mongeElkan, f::needlemanWunch, f::smithWaterman, f::smithWatermanGotoh, f::chapmanLengthDeviation,
				f::chapmanMeanLength, f::dice, f::blockDistance, f::chapmanOrderedNameCompoundedSimilarity);
		for (ToDoubleBiFunction<String, String> score : scores)
		{
			assertEquals(0, score.applyAsDouble("", "abc"));
			assertEquals(0, score.applyAsDouble("abc", ""));
		}
	}

	@Test
	void tokenScoresFollowTheirWorkedExamples()
	{
		String[] abc = {"a", "b", "c"};
		String[] bcd = {"b", "c", "d"};
		// The arrays share b and c: cosine 2/√(3·3), Jaccard 2/4, Dice 2·2/6.
		assertEquals(2.0 / 3, f.cosine(abc, bcd), DELTA);
		assertEquals(0.5, f.jaccard(abc, bcd), DELTA);
		assertEquals(2.0 / 3, f.dice(abc, bcd), DELTA);
		// Counts a 2/1, b 1/0, c 0/1 give an L1 distance of 3 over 5 tokens: 1 - 3/5 = 0.4.
		assertEquals(0.4, f.blockDistance(new String[] {"a", "a", "b"}, new String[] {"a", "c"}), DELTA);
		// The expected score is 1.0 even though b in the second array has no match.
		assertEquals(1.0, f.matchingCoefficient(new String[] {"a", "a"}, new String[] {"a", "b"}), DELTA);
		// Both tokens of {a, b} occur in abc: 2 / min(2, 3) = 1.
		assertEquals(1.0, f.overlapCoefficient(new String[] {"a", "b"}, abc), DELTA);
	}

	@Test
	void wholeStringFormsAreOneWhenEqualAndZeroWhenNot()
	{
		List<ToDoubleBiFunction<String, String>> scores = List.of(f::cosine, f::jaccard, f::dice,
				f::matchingCoefficient, f::blockDistance);
		for (ToDoubleBiFunction<String, String> score : scores)
		{
			assertEquals(1, score.applyAsDouble("John Smith", "John Smith"), DELTA);
			// One letter missing drops the score to 0, so these forms give no partial credit.
			assertEquals(0, score.applyAsDouble("John Smith", "Jon Smith"), DELTA);
		}
	}

	@Test
	void orderedNameScoreOfOneTokenIsTheMeanOfSoundexAndSmithWaterman()
	{
		double expected = (f.soundex("Smith", "Smyth") + f.smithWaterman("Smith", "Smyth")) / 2;
		assertEquals(expected, f.chapmanOrderedNameCompoundedSimilarity("Smith", "Smyth"), DELTA);
	}

	@Test
	void orderedNameScoreWeighsTheLastPairMostAndIgnoresExtraLeadingTokens()
	{
		double last = f.chapmanOrderedNameCompoundedSimilarity("Smith", "Smyth");
		double first = f.chapmanOrderedNameCompoundedSimilarity("John", "Mary");
		// Pairs line up from the end: Smith/Smyth gets 0.625 and John/Mary 0.375, and Dr has no
		// partner.
		assertEquals(0.625 * last + 0.375 * first, f.chapmanOrderedNameCompoundedSimilarity(
				new String[] {"Dr", "John", "Smith"}, new String[] {"Mary", "Smyth"}), DELTA);
		assertEquals(0, f.chapmanOrderedNameCompoundedSimilarity(new String[0], new String[] {"Smith"}));
	}
}
