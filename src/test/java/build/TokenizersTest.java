/*
 * Checks both Tokenizers methods on fixed inputs, comparing whole arrays so token order and count
 * both matter.
 */
package build;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class TokenizersTest {

	private final Tokenizers tokenizers = new Tokenizers();

	@Test
	void whitespaceTokenizerSplitsOnWhitespace()
	{
		// A double space and a tab each count as a single separator, leaving no empty tokens.
		assertArrayEquals(new String[] {"John", "Smith", "Jr"}, tokenizers.whitespaceTokenizer("John  Smith\tJr"));
	}

	@Test
	void qgramTokenizerGivesQGramsForTwoAndThreeAndNoTokensOtherwise()
	{
		assertArrayEquals(new String[] {"ab", "bc", "cd"}, tokenizers.qgramTokenizer("abcd", 2));
		assertArrayEquals(new String[] {"abc", "bcd"}, tokenizers.qgramTokenizer("abcd", 3));
		// q = 4 gives an empty array even though "abcd" is itself a 4-gram.
		assertArrayEquals(new String[0], tokenizers.qgramTokenizer("abcd", 4));
	}
}
