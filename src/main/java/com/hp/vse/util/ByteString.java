package com.hp.vse.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Arrays;

/**
 * Immutable character sequence that packs its leading run of characters below 256 two per char.
 * Its hash equals that of a String with the same characters, but it equals only other ByteStrings.
 */
public final class ByteString implements Comparable<ByteString>, CharSequence, Serializable
{    
    static final long serialVersionUID = 7942466438402809000L;
    
    private final transient char[] myBuf;
    private final transient int myNumPair;
    private final transient int myHash;
    private transient ByteString mySerialObj = null;
    
    public static final ByteString EMPTY_STRING = new ByteString("");
    public static final ByteString STAR_STRING = new ByteString("*");
    public static final ByteString SLASH_STRING = new ByteString("/");
    
    /**
     * Static fields initialize in text order. The constants above use the CharSequence
     * constructor, so they don't touch this array, which is still null while they are built.
     */
    private static final char[] emptyCharArray = new char[0];
    
    /**
     * Writes the packed form: buffer length, pair count, then the raw buffer chars. The hash is
     * not written; it is recomputed on read.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    
        char[] buf = myBuf;
        int len = buf.length;
        
        out.writeInt(len);
        out.writeInt(myNumPair);
        
        for (int indx = 0; indx < len; indx++)
        {
            out.writeChar(buf[indx]);
        }
    }
 
    /**
     * The fields are final, so a new instance is built here and handed back by readResolve. A
     * freshly deserialized object has a null buffer, so a non-null one means this was called on an
     * already built instance.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        
        if ( myBuf != null )
        {
            throw new java.lang.IllegalStateException("already initialized");
        }
        
        int len = in.readInt();
        int pairs = in.readInt();
        char[] buf = new char[len];
        
        for (int indx = 0; indx < len; indx++)
        {
            char c = in.readChar();
            buf[indx] = c;
        }        
        
        mySerialObj = new ByteString(pairs,buf);
    }  
    
    private Object readResolve() throws ObjectStreamException 
    {
        return mySerialObj;
    }   
        
    public ByteString()
    {
        myBuf = emptyCharArray;
        myNumPair = 0;
        myHash = 0;
    }
    
    // Leading characters below 256 are packed two per char; the rest are stored as is.
    public ByteString(CharSequence seq,int start, int end)
    {
        if ( start < 0 )
            throw new StringIndexOutOfBoundsException(start);
        if ( end > seq.length() )
            throw new StringIndexOutOfBoundsException(end);
        if ( start > end )
            throw new StringIndexOutOfBoundsException(end-start);
        
        int mylen = end-start;
        int num_8bit = 0;
        int indx;
        int h = 0;
        
        for ( indx = 0; indx < mylen; indx++ )
        {
            char ch = seq.charAt(start+indx);
            if ( ch >= 256 )
                break;
            
            num_8bit++;
        }
        
        // Only whole pairs are packed. An odd last character of the run, and everything after the
        // first char of 256 or above, is stored one per char. Example: "abc" gives buf = {
        // 'a'<<8|'b', 'c' }, one pair, length 3.
        int num_8bit_pairs = num_8bit >> 1;
        char[] buf = new char[mylen - num_8bit_pairs];

        for ( indx = 0; indx < num_8bit_pairs; indx++ )
        {
            int ch1 = seq.charAt(start+(indx*2));
            int ch2 = seq.charAt(start+(indx*2+1));
            
            // (h << 5) - h is 31 * h, the same hash String uses, taken over the characters in
            // order.
            h = (h << 5) - h + ch1;         
            h = (h << 5) - h + ch2;
            
            buf[indx] = (char) (ch2+(ch1 << 8));
        }
        
        for ( indx = num_8bit_pairs << 1; indx < mylen; indx++ )
        {
            int ch1 = seq.charAt(start+indx);
            
            h = (h << 5) - h + ch1;
            
            buf[indx-num_8bit_pairs] = (char) ch1;
        }
        
        myBuf = buf;
        myNumPair = num_8bit_pairs;
        myHash = h;
    }
    
    public ByteString(CharSequence seq)
    {
        this(seq,0,seq.length());
    }

    /**
     * Shares the buffer; buffers are never written after construction.
     */
    public ByteString(ByteString second)
    {
        myBuf = second.myBuf;
        myNumPair = second.myNumPair;
        myHash = second.myHash;
    }
 
    // This constructor is only used for deserialization.
    private ByteString(int num_pair,char[] buf)
    {
        myBuf = buf;
        myNumPair = num_pair;
        
        // The hash is not serialized, so it is recomputed through charAt, which needs myBuf and
        // myNumPair set first.
        int h = 0;
        int mylen = length();
        
        for ( int indx = 0; indx < mylen; indx++ )
        {
            int ch = charAt(indx);
            h = (h << 5) - h + ch;
        }
        
        myHash = h;
    }
    
    /**
     * Returns the length of this string.
     * The length is equal to the number of Unicode
     * code units in the string.
     *
     * @return  the length of the sequence of characters represented by this
     *          object.
     */
    @Override
    public int length() 
    {
        // Each pair char holds two characters, so 2 * pairs + (buf.length - pairs) reduces to
        // pairs + buf.length.
        return myNumPair + myBuf.length;
    }

    /**
     * Returns the <code>char</code> value at the specified index. An index ranges from zero
     * to <tt>length() - 1</tt>. The first <code>char</code> value of the sequence is at
     * index zero, the next at index one, and so on, as for array
     * indexing.
     *
     * <p>If the <code>char</code> value specified by the index is a
     * surrogate, the surrogate value is returned.
     *
     * @param      pos   the index of the <code>char</code> value.
     * @return     the <code>char</code> value at the specified index of this string.
     *             The first <code>char</code> value is at index <code>0</code>.
     * @exception  IndexOutOfBoundsException  if the <code>index</code>
     *             argument is negative or not less than the length of this
     *             string.
     */
    @Override
    public char charAt(int pos) 
    {
        // Positions below 2 * pairs are packed: even positions take the high byte, odd the low.
        // Later positions shift back one per pair, e.g. in "abc" position 2 reads buf[1].
        int pos2 = pos >> 1;
        int num_pair = myNumPair;
        char[] buf = myBuf;
        
        if ( pos2 < num_pair )
        {
            char ch = buf[pos2];
            return (char) (((pos & 1) == 0) ? (ch >> 8) : (ch & 255));
        }
        return buf[pos - num_pair];
    }

    public String toString()
    {
        int mylen = length();
        char[] buf = new char[mylen];
        
        for ( int indx = 0; indx < mylen; indx++ )
        {
            buf[indx] = charAt(indx);
        }
        
        return new String(buf);
    }
    
    /**
     * Returns a new character sequence that is a subsequence of this sequence.
     *
     * @param   start
     *          The begin index, inclusive.
     * @param   end
     *          The end index, exclusive.
     * @return  The specified subsequence.
     *
     * @throws  IndexOutOfBoundsException
     *          if <tt>start</tt> is negative,
     *          if <tt>end</tt> is greater than <tt>length()</tt>,
     *          or if <tt>start</tt> is greater than <tt>end</tt>
     *
     */
    public CharSequence subSequence(int start, int end)
    {
        int mylen = length();
        if ( start < 0 )
            throw new StringIndexOutOfBoundsException(start);
        if ( end > mylen )
            throw new StringIndexOutOfBoundsException(end);
        if ( start > end )
            throw new StringIndexOutOfBoundsException(end-start);
        
        // Empty and whole ranges reuse existing instances; other ranges are repacked from scratch.
        if ( start == end )
            return EMPTY_STRING;
        
        if ( (start == 0) && (end == mylen))
            return this;
        
        return new ByteString(this,start,end);
    }
    
    @Override
    public int hashCode()
    {
        return myHash;
    }
    
    /**
     * Orders by char value, then by length, as String does.
     */
    public int compareTo(ByteString second)
    {
        if ( second == this ) 
            return 0;
        
        int len1 = length();
        int len2 = second.length();
        int minlen = Math.min(len1,len2);
        
        for (int indx = 0; indx < minlen; indx++ )
        {
            int ch1 = charAt(indx);
            int ch2 = second.charAt(indx);
            if ( ch1 != ch2 )
                return ch1 - ch2;
        }
        
        return len1 - len2;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) 
            return true;
        
        if ((obj instanceof ByteString))
        {
            ByteString str2 = (ByteString)obj;
            // Constructors always pack a given character sequence the same way, so comparing pair
            // counts and buffers compares the characters.
            if ( myNumPair == str2.myNumPair )
                return Arrays.equals(myBuf,str2.myBuf);
        }
        return false;
    }

    /**
     * equals without the type check; str2 must not be null.
     */
    public boolean sameAs(ByteString str2)
    {
        if (str2 == this) 
            return true;
        
        if ( myNumPair == str2.myNumPair )
        {
            return Arrays.equals(myBuf,str2.myBuf);
        }
        return false;
    }
}
