/*
 * Implements a chained hash set whose bucket array always has a power-of-two length, leaving node
 * creation, key hashing and the weak-table flag to subclasses. add, putKey and remove pick a
 * bucket by masking the key hash with the array length minus one, walk the chain with
 * Entry.isKeyEqual, change it, then call checkIncrease or checkDecrease, which rebuild the array
 * through rehash. Every structural change bumps myModCount, which iterators snapshot to detect
 * outside changes. adjustTable runs before each mutation and here returns myTable unchanged.
 * Serialization writes the load-factor exponent and each key followed by an End marker; reading
 * re-adds the keys into a fresh table.
 */
package com.hp.vse.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class AbstractHashedSet<KeyType> extends AbstractSet<KeyType>
{
    /**
     * Chain node. Iterators skip nodes whose isValid returns false, but findEntry, add and remove
     * match nodes through isKeyEqual without checking isValid.
     */
    protected interface Entry<KeyType> {
        public int getHash();
        public KeyType getKey();
        public boolean isKeyEqual(Object the_key, int the_hash);
        public Entry<KeyType> getNext();
        public void setNext(Entry<KeyType> next);
        public boolean isValid();
    }

    /**
     * Length is always 1 << myTableExp; rehash replaces the array and the exponent together.
     */
    transient Entry<KeyType>[] myTable;
    transient int numItems;
    /**
     * A short, so it wraps around; iterators compare it only for equality.
     */
    transient volatile short myModCount;
    transient byte myTableExp;
    /**
     * The load factor is 1 << myLoadFactorExp, the average chain length allowed before the table
     * doubles.
     */
    transient byte myLoadFactorExp;
    
    static final int defaultLoadFactor = 4;
    static final int minimumTableSize = 8;
    static final int minLoadExp = 0;
    static final int maxLoadExp = 3;
    static final int minTableExp = 3;
    static final int maxTableExp = 30;
    static final int defaultInitialCapacity = minimumTableSize;
    
    /**
     * Rounds capacity up to a power of two, then divides by the load factor. Example: capacity 100
     * with exponent 2 gives 32 - numberOfLeadingZeros(99) = 7, minus 2 = 5, so 32 buckets.
     * Capacity 0 or less gives exponent 0 before the clamp, so the table never drops below 8
     * buckets or grows past 2^30.
     */
    protected int capacityToLevel(int capacity)
    {
        int capacity_exp = 0;
        if ( capacity > 0 ) 
            capacity_exp = 32 - Integer.numberOfLeadingZeros(capacity-1);
        
        capacity_exp -= myLoadFactorExp;
        
        capacity_exp = Math.min(maxTableExp, capacity_exp);
        capacity_exp = Math.max(minTableExp, capacity_exp);
        return capacity_exp;
    }
  
    protected void initializeTable(int capacity)
    {    
        int level = capacityToLevel(capacity);

        int mysize = 1 << level;

        Entry<KeyType>[] box = new Entry[mysize];

        myTableExp = (byte)level;
        myTable = box;        
    }
    
    /**
     * Rounds the load factor down to 1, 2, 4 or 8: for example 6 becomes exponent 2, and anything
     * under 2 becomes 0. myLoadFactorExp must be set before initializeTable, because
     * capacityToLevel reads it.
     */
    protected AbstractHashedSet(int init_capacity,int load_factor)
    {
        int load_exp = 0;
        
        if ( load_factor >= defaultLoadFactor*2 ) 
        {
            load_exp = 3;
        }
        else if ( load_factor >= defaultLoadFactor )
        {
            load_exp = 2;
        }
        else if ( load_factor >= defaultLoadFactor/2 )
        {
            load_exp = 1;
        }
        
        myLoadFactorExp = (byte)load_exp;
        
        initializeTable(init_capacity);
    }
    
    protected AbstractHashedSet(int init_capacity) 
    {
        this(init_capacity,defaultLoadFactor);
    }

    protected AbstractHashedSet()
    {
        this(defaultInitialCapacity,defaultLoadFactor);
    }    

    protected abstract Entry<KeyType> makeNode(
            KeyType the_key, int the_hash, Entry<KeyType> next);
    protected abstract boolean isWeakHashTable();
    protected abstract int keyHash(Object the_key);
    
    protected short getModification()
    {
        return myModCount;
    }

    protected void checkForComodification(short test) 
    {
        if ( myModCount != test )
            throw new ConcurrentModificationException();
    }
    
    @Override
    public int size() 
    {
        return numItems;
    }

    @Override
    public boolean isEmpty() 
    {
        return size() == 0;
    }
    
    /**
     * Returns the rounded value, so a set built with load factor 6 reports 4.
     */
    public int getLoadFactor()
    {
        return (1 << myLoadFactorExp);
    }
    
    /**
     * Hook run before each mutation; callers use the array it returns for bucket lookup.
     */
    protected Entry<KeyType>[] adjustTable()
    {
        return myTable;
    }
    
    /**
     * Moves every node into newbox by re-masking its stored hash, so keys are not rehashed. Nodes
     * are pushed onto the head of their new chain, which reverses their relative order. Old slots
     * are nulled as they are emptied.
     */
    protected void rehash(Entry<KeyType>[] newbox,int level)
    {
        int newsize = newbox.length;
        Entry<KeyType>[] box = myTable;
        for (int indx = box.length;--indx >= 0; )
        {
            Entry<KeyType> b = box[indx];
            if ( b != null )
            {
                // Bumped once per non-empty bucket and once more at the end, so any open iterator
                // fails its next check.
                myModCount++;
                box[indx] = null;
                
                do
                {
                    int target_indx = b.getHash() & (newsize -1);
                    Entry<KeyType> next = b.getNext();
                    b.setNext(newbox[target_indx]);
                    newbox[target_indx] = b;
                    b = next;
                } while ( b != null );
            }
        }
        myModCount++;
        myTableExp = (byte)level;
        myTable = newbox;
    }
    
    /**
     * Grows when the average chain length exceeds the load factor. Example: 8 buckets with
     * exponent 2 hold 35 items (35 >>> 2 = 8, not above 8); the 36th gives 9 and doubles the table
     * to 16. Weak tables may also shrink here.
     */
    protected boolean checkIncrease()
    {
        int table_exp = myTableExp;
        int load_exp = myLoadFactorExp;
        int tablesize = (1 << table_exp);
        int request_capacity = size() >>> load_exp;

        if ( request_capacity > tablesize && table_exp < maxTableExp )
        {
            // Unlike the shrink path, this allocation does not catch OutOfMemoryError.
            Entry<KeyType>[] box = new Entry[tablesize*2]; 
            
            rehash(box, table_exp + 1);
            return true;            
        }
        
        if ( isWeakHashTable() )
        {
            // Shrinks only once the table is well oversized. With 8 buckets the bound is 0, so a
            // minimum-size table never shrinks.
            if ( request_capacity < ((tablesize -  minimumTableSize) >> 2) )
            {
                table_exp = capacityToLevel(size());
                Entry<KeyType>[] box = null;
                try
                {
                    box = new Entry[1 << table_exp];
                }
                catch ( OutOfMemoryError ex )
                {
                    // Shrinking is optional, so an allocation failure leaves the current table in
                    // place.
                    return false;
                }
                rehash(box, table_exp);                
                return true;
            }
        }
        return false;
    }
    
    /**
     * Example: 64 buckets, exponent 2: the bound is (64 - 8) >> 2 = 14, so the table shrinks once
     * size drops below 56. At size 55, capacityToLevel gives 6 - 2 = 4, a 16-bucket table.
     */
    protected boolean checkDecrease()
    {
        int table_exp = myTableExp;
        int load_exp = myLoadFactorExp;
        int tablesize = (1 << table_exp);
        int request_capacity = size() >>> load_exp;

        if ( request_capacity < ((tablesize -  minimumTableSize) >> 2) )
        {
            table_exp = capacityToLevel(size());
            Entry<KeyType>[] box = null;
            try
            {
                box = new Entry[1 << table_exp];
            }
            catch ( OutOfMemoryError ex )
            {
                return false;
            }
            rehash(box, table_exp);
            return true;
        }
        
        return false;
    }
    
    // Reduce storage needs.
    public void trimToSize()
    {
        // The array returned by adjustTable is discarded; only its side effects matter here.
        adjustTable();        
        checkDecrease();
    }
    
    /**
     * Walks buckets in index order and chains front to back, keeping a lookahead in nextEntry.
     * myIndex is the bucket that holds nextEntry, or the array length once the walk is done.
     */
    private abstract class HashIterator<OutputType> implements Iterator<OutputType>
    {
        Entry<KeyType> nextEntry;
        Entry<KeyType> thisEntry;
        int myIndex;
        short oldModCount;
        
        HashIterator()
        {
            oldModCount = getModification();
            
            // With an empty set nextEntry stays null, so hasNext is false at once.
            if ( size() > 0 )
            {
                Entry<KeyType>[] box = myTable;
                int indx = 0;
                outer:
                for (; indx < box.length; indx++)
                {
                    Entry<KeyType> ent = box[indx];
                    while ( ent != null )
                    {
                        if ( ent.isValid() )
                        {
                            nextEntry = ent;
                            break outer;
                        }
                        ent = ent.getNext();
                    }
                }
                myIndex = indx;
            }
        }
        
        public final boolean hasNext() 
        {
            return nextEntry != null;
        }

        /**
         * Returns the lookahead, then advances it: first along the rest of the chain, then into
         * later buckets, skipping invalid nodes.
         */
        final Entry<KeyType> nextEntry() 
        {
            checkForComodification(oldModCount);

            Entry<KeyType> cur = nextEntry;
            if ( cur == null )
               throw new NoSuchElementException();

            Entry<KeyType> next = cur.getNext();
            while ( next != null && !next.isValid() )
                next = next.getNext();

            if ( next == null )
            {
                Entry<KeyType>[] box = myTable;
                int indx = myIndex + 1;
                outer:
                for (; indx < box.length; indx++)
                {
                    Entry<KeyType> ent = box[indx];
                    while ( ent != null )
                    {
                        if ( ent.isValid() )
                        {
                            next = ent;
                            break outer;
                        }
                        ent = ent.getNext();
                    }
                }
                myIndex = indx;
            }

            nextEntry = next;
            thisEntry = cur;

            return cur;
        }

        /**
         * Removes via removeWithoutResize so the bucket array is not rebuilt under the walk; the
         * lookahead node stays linked. oldModCount is then resynced. thisEntry is cleared, so a
         * second call without next throws IllegalStateException.
         */
        public void remove() 
        {
            Entry<KeyType> cur = thisEntry;
            if ( cur == null )
                throw new IllegalStateException();

            checkForComodification(oldModCount);

            Object key = cur.getKey();
            thisEntry = null;      
            
            removeWithoutResize(key);
            oldModCount = getModification();
        }
    }
        
    public List<KeyType> getKeys()
    {
        List<KeyType> result = new ArrayList<KeyType>(size());
        Iterator<KeyType> it = iterator();
        while ( it.hasNext() )
        {
            KeyType entry = it.next();
            result.add(entry);
        }
        return result;
    }
    
    /**
     * Reads myTable directly without calling adjustTable, and returns the first chain node that
     * matches.
     */
    protected Entry<KeyType> findEntry(Object the_key) 
    {
        Entry<KeyType>[] box = myTable;
        int h = keyHash(the_key);
        Entry<KeyType> b;
        int addr;

        addr = h & (box.length -1);

        b = box[addr];
        
        while ( b != null )
        {
            if ( b.isKeyEqual(the_key,h) )
            {
                return b;
            }
            b = b.getNext();
        }
        return null;
    }
    
    public KeyType getKey(Object key)
    {
        Entry<KeyType> ent = findEntry(key);
        return ( ent == null ) ? null : ent.getKey();
    }
    
    @Override
    public boolean contains(Object key)
    {
        Entry<KeyType> ent = findEntry(key);
        return ( ent != null );
    }
     
    /**
     * On a hit, returns the key already stored instead of the argument; on a miss, inserts the
     * argument and returns it. Weak tables also get a shrink check on a hit.
     */
    public KeyType putKey(KeyType the_key)
    {
        Entry<KeyType>[] box = adjustTable();
        int h = keyHash(the_key);
        Entry<KeyType> b;
        int addr;

        addr = h & (box.length -1);
        b = box[addr];
        while ( b != null )
        {
            if ( b.isKeyEqual(the_key,h) )
            {
                if ( isWeakHashTable() )
                {
                    checkDecrease();
                }
                return b.getKey();
            }
            b = b.getNext();
        }
        // The current chain head becomes the new node's successor, so inserts cost no chain walk
        // past the duplicate check.
        b = makeNode(the_key, h, box[addr]);
        myModCount++;
        numItems++;
        box[addr] = b;
        // Runs after numItems is raised, so the growth test counts the new key.
        checkIncrease();
        return the_key;
    }
    
    /**
     * Same lookup and insert as putKey, but reports only whether the key was new.
     */
    @Override
    public boolean add(KeyType the_key)
    {
        Entry<KeyType>[] box = adjustTable();
        int h = keyHash(the_key);
        Entry<KeyType> b;
        int addr;

        addr = h & (box.length -1);
        b = box[addr];
        while ( b != null )
        {
            if ( b.isKeyEqual(the_key,h) )
            {
                if ( isWeakHashTable() )
                {
                    checkDecrease();
                }
                return false;
            }
            b = b.getNext();
        }
        b = makeNode(the_key, h, box[addr]);
        myModCount++;
        numItems++;
        box[addr] = b;
        checkIncrease();
        return true;
    }

    /**
     * Keeps the predecessor so a middle node can be unlinked; a head match replaces the bucket
     * slot instead. next is read before the match test so it survives unlinking.
     */
    @Override
    public boolean remove(Object the_key)
    {
        Entry<KeyType>[] box = adjustTable();
        int h = keyHash(the_key);
        Entry<KeyType> b,last;
        Entry<KeyType> next;
        int addr;

        addr = h & (box.length -1);

        b = box[addr];
        last = null;
        
        while ( b != null )
        {
            next = b.getNext();
            if ( b.isKeyEqual(the_key,h) )
            {
                myModCount++;
                numItems--;
                
                if ( last != null )
                {
                    last.setNext(next);
                }
                else
                {
                    box[addr] = next;
                }                
                checkDecrease();
                return true;
            }
            last = b;
            b = next;
        }        
        // On a miss, only weak tables get a shrink check.
        if ( isWeakHashTable() )
        {
            checkDecrease();
        }
        return false;
    }    

    /**
     * Unlinks only the first match and never resizes; an absent key changes nothing.
     */
    protected void removeWithoutResize(Object the_key)
    {
        Entry<KeyType>[] box = adjustTable();
        int h = keyHash(the_key);
        Entry<KeyType> b,last;
        Entry<KeyType> next;
        int addr;

        addr = h & (box.length -1);

        b = box[addr];
        last = null;
        
        while ( b != null )
        {
            next = b.getNext();
            if ( b.isKeyEqual(the_key,h) )
            {
                myModCount++;
                numItems--;
                
                if ( last != null )
                {
                    last.setNext(next);
                }
                else
                {
                    box[addr] = next;
                }                
                break;
            }
            last = b;
            b = next;
        }     
    } 
    
    /**
     * Empties every bucket but keeps the array size; nothing shrinks it here.
     */
    @Override
    public void clear()
    {
        Entry<KeyType>[] box = adjustTable();
        for (int indx = box.length;--indx >= 0; )
        {
            if ( box[indx] != null )
            {
                myModCount++;
                box[indx] = null;
            }
        }
        myModCount++;
        numItems = 0;
    }

    private final class MyKeyIterator extends HashIterator<KeyType>
    {
        public KeyType next()
        {
            return nextEntry().getKey();
        }
    }
    
    @Override
    public Iterator<KeyType> iterator() 
    {
        return new MyKeyIterator();
    }
    
    // Marker written after the last key of a serialized set.
    private static class End implements Serializable
    {
        /**
         * Single instance; readResolve maps each deserialized copy back to it, so readObjectSet
         * can spot the end with ==.
         */
        private static final End mySingleton = new End();
        
        public static End getInstance()
        {
            return mySingleton;
        }

        Object readResolve() throws ObjectStreamException
        {
            return mySingleton;
        }        
    }
    
    /**
     * Stream order is default fields, exponent byte, then each key and End; readObjectSet reads in
     * the same order.
     */
    protected final  synchronized void writeObjectSet(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
        out.writeByte(myLoadFactorExp);
        Iterator<KeyType> it = iterator();
        while ( it.hasNext() )
        {
            KeyType curkey = it.next();
            out.writeObject(curkey);
        }
        out.writeObject(End.getInstance());
    }
    
    /**
     * The stored exponent is clamped to 0 through 3. Keys go through add, so the table grows from
     * the minimum size as they arrive and duplicate keys collapse into one.
     */
    protected final synchronized void readObjectSet(ObjectInputStream in) 
        throws IOException,ClassNotFoundException
    {
        in.defaultReadObject();
        int load_exp = in.readByte();
        load_exp = Math.max(load_exp,minLoadExp);
        load_exp = Math.min(load_exp,maxLoadExp);
        myLoadFactorExp = (byte)load_exp;
        
        initializeTable(defaultInitialCapacity);
        
        End end_object = End.getInstance();
        while ( true )
        {
            Object obj_key = in.readObject();
            if ( obj_key == end_object )
                break;
            KeyType curkey = (KeyType)obj_key;
            add(curkey);
        }
    }
    
}
