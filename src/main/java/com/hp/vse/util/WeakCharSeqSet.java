package com.hp.vse.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Set;

/** This implements a hashed set using weak references, organized in a particular way.
 * The goal is to avoid keeping duplicate copies of a string in memory.
 * This module should be updated to allow weak keys in general, not just
 * for CharSequences.
 */
public final class WeakCharSeqSet<KeyType extends CharSequence> extends AbstractHashedSet<KeyType>
    implements Set<KeyType>, Serializable
{
    /**
     * Changing this value makes streams written with the old value fail to deserialize.
     */
    static final long serialVersionUID = 6790107703357135429L;

    /** This will keep track of all lost (garbage collected) keys. */
    transient ReferenceQueue<Object> myQueue = new ReferenceQueue<Object>();

    /** The hash node used in constructing a WeakSet. */
    private static class CharSeqEntry<KeyType extends CharSequence> extends WeakReference<Object> implements Entry<KeyType> {
        // References to null will appear inside the weak reference.
        private static final Object nullObject = new Object();

        /** Maps null objects to the dummy object. */
        protected static Object in(Object arg) {
            // A weak reference to null cannot be told apart from a collected key, so null is
            // stored as this shared, strongly held object. As a result, the null entry is never
            // collected.
            return (arg == null) ? nullObject : arg;
        }
    
        /** Maps the dummy object back to null. */
        protected KeyType out(Object arg) {
            return (arg == nullObject) ? null : (KeyType)arg;
        }
    
        /** The hash value of the key. */
        int myHash;
        /** The next item in this linked list. */
        Entry<KeyType> myNext;

        /** @param k the key to use for this item
         *  @param h this approximates hashCode(k), but must be unaffected
         *      by operations on k.
         *  @param n the next item in the linked list.
         *  @param q the queue to use when reporting lost keys.
         */
        public CharSeqEntry(
                KeyType k,
                int h,
                Entry<KeyType> n,
                ReferenceQueue<Object> q)
        {
            // Registering with q is what lets adjustTable find this entry after its key has been
            // collected.
            super(in(k), q);
            myNext = n;
            // The hash is kept apart from the key so the bucket can still be computed once get()
            // returns null.
            myHash = h;
        }

        /** The hash value of this key. */
        public int getHash() { return myHash; }

        /** retrieves the individual key value. */
        public KeyType getKey() { return out(get()); }

        /** checks that the current entry corresponds to the provided key. */
        public boolean isKeyEqual(Object the_key, int hash) {
            // A cheap reject before touching the referent.
            if (hash != myHash) return false;
            Object obj_key = get();
            // This can be garbage collected at any time!
            if (obj_key == null) return false;
            KeyType my_key = out(obj_key);
            // Identity covers two nulls as well as the same instance.
            if (my_key == the_key) return true;
            if (my_key == null || the_key == null) return false;
            return CharSeqUtil.strEq(my_key,
                        (CharSequence)the_key);
        }

        /** This fetches the next item in the linked list. */
        public Entry<KeyType> getNext() { return myNext; }
        /** This stores the next item in the linked list. */
        public void setNext(Entry<KeyType> next) { myNext = next; }

        /** Checks if the current entry is valid. **/
        public boolean isValid() { return get() != null; }
    }


    /** This checks if the table is a weak reference hash table. */
    protected boolean isWeakHashTable() { return true; }
    /**
     *  This is called intermittently to update the internal
     *  state of the hash table.
     *  It removes any entries with a key that has been lost.
     * @return The bucket array to use from now on.
    */
    protected Entry<KeyType>[] adjustTable()
    {
        // Every reference on this queue was created by makeNode, so the cast to Entry holds.
        ReferenceQueue<Object> q = myQueue;
        Entry<KeyType>[] box = myTable;

        // For the weak version, we need to first remove any
        // cells from the lists corresponding to lost keys.
        for (;;) {
            Entry<KeyType> ent =
              (Entry<KeyType>)(q.poll());
            if (ent == null) break;
            // Found a lost key.
            int h = ent.getHash();
            // The bucket index comes from masking, which needs the table length to be a power of
            // two. For example, hash 37 in 16 buckets gives 37 & 15 = 5.
            int addr = h & (box.length - 1);
            Entry<KeyType> last = null;
            for (
                Entry<KeyType> b = box[addr];
                b != null;
                b = b.getNext()
            ) {
                Entry<KeyType> next = b.getNext();
                // Matched by identity, not by key, because the key is already gone.
                if (b == ent) {
                    // This is the right item to remove
                    if (last != null) {
                        // remove item from middle of linked list
                        last.setNext(next);
                    } else {
                        // remove item from beginning of linked list
                        box[addr] = next;
                    }
                    // Update counts to reflect the lost item
                    myModCount++;
                    numItems--;
                    // An entry appears only once in its bucket, so the search stops after the
                    // first removal. If the entry is no longer in the bucket, nothing changes.
                    break;
                }
                last = b;
            }
        }
        return box;
    }

    /**
     * This computes an initial seed for the key. It must be unaffected
     * by future operations on the key.
    * @param key the key to use.
    * @return a number to that has the same hashCode for matching keys.
    */
    protected int keyHash(Object key) {
        // Null hashes to 0. contains(CharSequence, int, int) relies on this hash agreeing with
        // strHash over a subrange for equal content.
        if (key == null) return 0;
        return CharSeqUtil.strHash((CharSequence)(key));
    }

    /**
     * This generates a new internal node.
    * @param key the key to use.
    * @param hash supplies the results of keyHash().
    * @param next supplies the next element in the linked list.
    * @return a new node.
    */
    protected Entry<KeyType> makeNode(KeyType key, int hash, Entry<KeyType> next) {
        return new CharSeqEntry<KeyType>(key, hash, next, myQueue);
    }

    /** Constructor. */
    public WeakCharSeqSet(int init_capacity, int load_factor) {
        super(init_capacity, load_factor);
    }

    /** Constructor. */
    public WeakCharSeqSet(int init_capacity) {
        super(init_capacity);
    }

    /** Constructor. */
    public WeakCharSeqSet() {
        ;
    }

    /** This creates a duplicate copy of a hash table. */
    public WeakCharSeqSet(WeakCharSeqSet<KeyType> src) {
        // Allocate using the like-capacity for maximum
        // efficiency.  Copy the results from the
        // source collection.
        this(src.size(), src.getLoadFactor());
        // Replaced before any entry is added, so every node of the copy reports to this set's
        // queue.
        myQueue = new ReferenceQueue<Object>();
        addAll(src);
    }

    /** This creates a duplicate copy of a hash table. */
    public WeakCharSeqSet(Set<KeyType> instuff)
    {
        // Allocate using the like-capacity for maximum
        // efficiency.  Copy the results from the
        // source collection.
        this(instuff.size());
        myQueue = new ReferenceQueue<Object>();
        addAll(instuff);
    }

    public Object clone() {
        // Built fresh instead of by Object.clone, so the copy owns its own queue and weak entries
        // and shares none with this set.
        WeakCharSeqSet<KeyType> copy = 
            new WeakCharSeqSet<KeyType>(size(), getLoadFactor());
        copy.addAll(this);
        return copy;
    }

    /** This searches the set to see if it contains the key which
      * appears as the subSequence(start, end) of the argument the_key. 
      */
    public boolean contains(CharSequence the_key,
        int start, int end)
    {
        Entry<KeyType>[] box = myTable;
        int h = CharSeqUtil.strHash(the_key,
            0, start, end);
        // Reads myTable without calling adjustTable, so entries whose keys were collected may
        // still be in the chain. They are skipped below.
        int addr = h & (box.length - 1);
        for (
            Entry<KeyType> b = box[addr];
            b != null;
            b = b.getNext()
        ) {
            KeyType k = b.getKey();
            // Skips both collected keys and the null key. A null key can never match a
            // subsequence.
            if (k == null) continue;
            if (h != b.getHash()) continue;
            if (CharSeqUtil.strEq(k, 
                the_key, start, end))
                return true;
        }
        return false;
    }


    /** This writes the object to a stream. */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        writeObjectSet(out);
    }

    /**
     * This reads the object from a stream.
     * @param in the input stream to use.
    */
    private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException
    {
        // First create the basic internal structures.
        if (myQueue == null)  {
            // myQueue is transient, and its initializer does not run during deserialization, so it
            // is null here. It must exist before entries are read back, because makeNode hands it
            // to each node.
            myQueue = new ReferenceQueue<Object>();
        }

        // Now get the hash table, using the general method.
        readObjectSet(in);
    }
}
