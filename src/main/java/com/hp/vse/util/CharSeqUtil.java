package com.hp.vse.util;

/**
 * Static helpers that hash and compare any CharSequence by its characters,
 * the way String does, so that equal texts of different classes match.
 */
public final class CharSeqUtil {

    private CharSeqUtil() {
    }

    /**
     * Hashes a whole sequence; equals String.hashCode for the same text.
     *
     * @param seq the sequence
     * @return the hash value
     */
    public static int strHash(CharSequence seq) {
        return strHash(seq, 0, 0, seq.length());
    }

    /**
     * Hashes the characters start..end of a sequence with String.hashCode's
     * formula, starting from a seed.
     *
     * @param seq the sequence
     * @param seed the starting value
     * @param start index of the first character
     * @param end index after the last character
     * @return the hash value
     */
    public static int strHash(CharSequence seq, int seed, int start, int end) {
        int h = seed;
        for (int indx = start; indx < end; indx++) {
            h = 31 * h + seq.charAt(indx);
        }
        return h;
    }

    /**
     * Compares two sequences by their characters.
     *
     * @param first a sequence
     * @param second another sequence
     * @return true if both hold the same text
     */
    public static boolean strEq(CharSequence first, CharSequence second) {
        return strEq(first, second, 0, second.length());
    }

    /**
     * Compares a key with the characters start..end of a text.
     *
     * @param key the key
     * @param text the text
     * @param start index of the first character of the range
     * @param end index after the last character of the range
     * @return true if the key equals that range
     */
    public static boolean strEq(CharSequence key, CharSequence text, int start, int end) {
        if (key.length() != end - start) {
            return false;
        }
        for (int indx = 0; indx < key.length(); indx++) {
            if (key.charAt(indx) != text.charAt(start + indx)) {
                return false;
            }
        }
        return true;
    }
}
