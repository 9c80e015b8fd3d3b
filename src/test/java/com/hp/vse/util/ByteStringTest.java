/*
 * Checks that ByteString behaves as a CharSequence with the same text, length, characters and hash
 * as String, including text beyond Latin-1. It also checks slicing, equality and ordering, and
 * that serialization keeps the text and hash intact.
 */
package com.hp.vse.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Compact strings.
 */
public class ByteStringTest {

    @Test
    public void actsAsCharSequenceForAnyText() {
        // The cases cover an empty text, one character, ASCII, a character just past Latin-1 and
        // CJK characters.
        String[] texts = {"", "x", "hello world", "abc\u0100def", "\u4e2d\u6587 text"};
        for (String text : texts) {
            ByteString b = new ByteString(text);
            assertEquals(text, b.toString());
            assertEquals(text.length(), b.length());
            // The hash is expected to equal String.hashCode for the same text.
            assertEquals(text.hashCode(), b.hashCode());
            for (int i = 0; i < text.length(); i++) {
                assertEquals(text.charAt(i), b.charAt(i));
            }
        }
        assertEquals("llo w", new ByteString("hello world").subSequence(2, 7).toString());
        // Slice indices count characters, so indices 2 to 5 keep U+0100 whole between c and d.
        assertEquals("c\u0100d", new ByteString("abc\u0100def").subSequence(2, 5).toString());
    }

    @Test(expected = StringIndexOutOfBoundsException.class)
    public void subSequenceBeyondEndFails() {
        // End index 4 lies past the three characters, so the exception is expected.
        new ByteString("abc").subSequence(1, 4);
    }

    @Test
    public void equalsAndCompareTo() {
        ByteString abc = new ByteString("abc");
        // A ByteString built from characters 1 to 4 of a builder equals one built from the same
        // text, but it does not equal the String "abc".
        assertEquals(abc, new ByteString(new StringBuilder("xabcx"), 1, 4));
        assertFalse(abc.equals("abc"));
        // Ordering compares character by character, and a proper prefix sorts first.
        assertTrue(abc.compareTo(new ByteString("abd")) < 0);
        assertTrue(abc.compareTo(new ByteString("ab")) > 0);
        assertEquals(0, abc.compareTo(new ByteString("abc")));
    }

    @Test
    public void serializationKeepsTheText() throws Exception {
        ByteString b = new ByteString("h\u00e9llo \u4e16");
        // Round trip through Java serialization, using text beyond Latin-1.
        ByteString copy = SerialCopy.of(b);
        assertEquals(b, copy);
        assertEquals(b.hashCode(), copy.hashCode());
        assertEquals("h\u00e9llo \u4e16", copy.toString());
    }
}
