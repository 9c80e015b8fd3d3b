/*
 * Exercises a set of character sequences that hands back the instance it already holds for equal
 * text, whether the lookup uses a String, a StringBuilder, a ByteString or a character range
 * inside a longer sequence. The tests cover putKey and getKey, sub-range lookups, removal,
 * iteration that fails fast after an outside change, clearing and trimming, copying by
 * constructor, clone and SerialCopy, and the dropping of an entry once nothing else refers to its
 * key.
 */
package com.hp.vse.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;

import org.junit.Test;

/**
 * Weak interning set.
 */
public class WeakCharSeqSetTest {

    @Test
    public void putKeyReturnsTheInstanceAlreadyHeld() {
        WeakCharSeqSet<CharSequence> set = new WeakCharSeqSet<CharSequence>();
        String alpha = new String("alpha");
        assertSame(alpha, set.putKey(alpha));
        // The builder has the same characters as the held String, so the first instance comes back
        // and the builder is not stored.
        assertSame(alpha, set.putKey(new StringBuilder("alpha")));
        assertSame(alpha, set.getKey(new ByteString("alpha")));
        assertTrue(set.add("beta"));
        // add compares by characters, so a second String instance with equal text reports false;
        // size is then 2, one entry each for "alpha" and "beta".
        assertFalse(set.add(new String("beta")));
        assertEquals(2, set.size());
    }

    @Test
    public void containsSubRangeOfText() {
        WeakCharSeqSet<String> set = new WeakCharSeqSet<String>();
        set.add("beta");
        // The range runs from start inclusive to end exclusive: characters 5 to 9 of
        // "alphabetagamma" are "beta", while 5 to 8 give "bet", which is not held.
        assertTrue(set.contains("alphabetagamma", 5, 9));
        assertFalse(set.contains("alphabetagamma", 5, 8));
        assertTrue(set.contains(new ByteString("beta")));
    }

    @Test
    public void removeIterateAndClear() {
        WeakCharSeqSet<String> set = new WeakCharSeqSet<String>();
        for (int i = 0; i < 100; i++) {
            set.add("key" + i);
        }
        assertTrue(set.remove("key7"));
        assertFalse(set.remove("key7"));
        assertFalse(set.contains("key7"));
        // Copying through the iterator into a HashSet checks that iteration yields all 99
        // remaining keys, each once.
        assertEquals(99, new HashSet<String>(set).size());

        Iterator<String> it = set.iterator();
        String first = it.next();
        // The iterator's own remove deletes the element it last returned, and the iteration may
        // continue after it.
        it.remove();
        assertNull(set.getKey(first));
        // An add made outside the iterator makes its next call throw
        // ConcurrentModificationException.
        set.add("late");
        try {
            it.next();
            fail("iteration went on after a change");
        } catch (ConcurrentModificationException expected) {
        }

        set.clear();
        set.trimToSize();
        assertTrue(set.isEmpty());
        assertFalse(set.iterator().hasNext());
    }

    @Test
    public void copiesCloneAndSerialization() throws Exception {
        WeakCharSeqSet<String> set = new WeakCharSeqSet<String>();
        set.add("one");
        set.add("two");
        // Equality is checked against copies built from another WeakCharSeqSet, from a HashSet and
        // by clone.
        assertEquals(set, new WeakCharSeqSet<String>(set));
        assertEquals(set, new WeakCharSeqSet<String>(new HashSet<String>(set)));
        assertEquals(set, set.clone());
        WeakCharSeqSet<String> copy = SerialCopy.of(set);
        assertEquals(2, copy.size());
        assertTrue(copy.contains("one"));
        assertTrue(copy.contains("two"));
    }

    @Test
    public void keysHeldByNoOneElseDropOut() throws Exception {
        WeakCharSeqSet<String> set = new WeakCharSeqSet<String>();
        // new String gives an instance that only this local refers to, so it stays reachable; the
        // "dropped" instance has no other reference.
        String kept = new String("kept");
        set.add(kept);
        set.add(new String("dropped"));
        // System.gc only requests a collection, so the loop retries up to 50 rounds of 20 ms,
        // about one second, and stops early once the size falls to 1.
        for (int i = 0; i < 50 && set.size() > 1; i++) {
            System.gc();
            Thread.sleep(20);
            set.trimToSize();
        }
        assertEquals(1, set.size());
        // The lookup with a literal returns the kept instance itself, not an equal copy.
        assertSame(kept, set.getKey("kept"));
        assertFalse(set.contains("dropped"));
    }
}
