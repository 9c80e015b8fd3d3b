/*
 * Keeps an in-memory Properties table in step with a properties file on disk and layers lookups
 * over it. Reads go through hasProperty or load, which re-read the file only when its modification
 * time or size no longer match the values cached by the last load or store. Writes change the
 * table and then call store, which refuses to overwrite a file that changed since it was last read
 * or written. getProperty resolves a key from the file, then lets a non-empty JVM system property
 * override it, then falls back to a defaults map that subclasses fill through addDefault and
 * addDefaults.
 */
package com.hp.vse.util.prop;

import com.hp.vse.exception.VsDefinedPropertyException;
import com.hp.vse.exception.VsSynchronizationException;
import com.hp.vse.exception.VsUndefinedPropertyException;
import com.hp.vse.exception.VsValueMismatchException;
import com.hp.vse.util.VsFileLocator;
import com.hp.vse.util.VsPlatformConfig;
import com.hp.vse.util.VsPlatformId_t;
import com.hp.vse.util.log.VsLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public abstract class VsPropertyFile extends Properties
{
   private static final VsLog DEBUG = VsLog.getDebugInstance( VsPropertyFile.class );

   public static final String PROPERTY_HEADER = "--- Product Property Definitions ---";
   public static final String DEFAULT_FILENAME = "vse.props";

   protected File myFile;
   /**
    * Modification time and size recorded after the last successful load or store; a zero time
    * forces the next load to re-read the file.
    */
   protected long myCachedModTime;            // Used for sync. via modify time stamps.
   protected long myCachedFileSize;
   protected String myHeader = PROPERTY_HEADER;
   /**
    * Fallback values consulted by getProperty when neither the file nor a system property supplies
    * the key; they are never written to disk.
    */
   protected Map<String, String> myDefaults = new HashMap<String, String>();

   protected VsPropertyFile()
   {
      this( DEFAULT_FILENAME );
   }

   protected VsPropertyFile( String filename )
   {
      DEBUG.enter();
      
      String filespec = filename;
      if( null==filespec )
      {
         filespec = DEFAULT_FILENAME;
         DEBUG.warn( "Given filename was null, using default filename.", new NullPointerException() );
      }
      
      DEBUG.log( "filespec = " + filespec );
      // A file found by the locator is used as is; otherwise the name is kept as a plain File,
      // which for a relative name resolves against the process working directory and need not
      // exist yet.
      File file = VsFileLocator.locateExisting( filespec );
      if( file != null )
      {
         DEBUG.log( "URL name = " + file.getAbsolutePath() );
         setFile( file );
      }
      else
      {
         DEBUG.log( "File name = " + filespec );
         setFile( new File( filespec ) );
      }
      DEBUG.exit();
   }

   protected VsPropertyFile( File filespec )
   {
      // A null File is mapped to the default name before delegating, so the string constructor
      // never sees null and the warning is logged only here.
      this( (null==filespec) ? DEFAULT_FILENAME : filespec.getAbsolutePath() );
      if( null==filespec )
      {
         DEBUG.warn( "Given filename was null, using default filename.", new NullPointerException() );
      }
   }

   protected void setDefaults( Map<String, String> defaults )
   {
      myDefaults = defaults;
   }
   
   protected Map<String, String> getDefaults()
   {
      return myDefaults;
   }

   protected void setFile( File filespec )
   {
      myFile = filespec;
   }

   public File getFile()
   {
      return myFile;
   }

   protected void setHeader( String header )
   {
      myHeader = header;
   }
   
   protected String getHeader()
   {
      return myHeader;
   }

   public boolean isCurrent()
   {
      // A missing file reports a lastModified of 0, so it is never current; a newer time or a
      // different size (cached 100 bytes, now 120) also marks it stale.
      long fileTime = myFile.lastModified();
      long fileSize = myFile.length();
      return (0<fileTime) && (fileTime<=myCachedModTime) && (fileSize==myCachedFileSize);
   }

   public void resetCacheTime()
   {
      // Any existing file has a positive time, so after this isCurrent fails and the next load
      // re-reads the file.
      myCachedModTime = 0;
   }

   public void load()
         throws SecurityException
   {
      assert( myFile != null );

      // Returns without clearing, so the in-memory table keeps what it held while the file is
      // absent.
      if( !myFile.exists() )
      {
         DEBUG.log( "Can't find prop file to load: " + myFile.getAbsolutePath() );
         return;
      }

      if( isCurrent() )
      {
         DEBUG.log( "Avoiding an unecessary load of " + myFile + ", as it is current." );
         return;
      }

      DEBUG.enter();

      FileInputStream in = null;
      try
      {
         in = new FileInputStream( myFile );
         // Clearing first makes keys deleted from the file disappear from memory instead of
         // surviving the merge done by Properties.load.
         clear();
         super.load( in );
         // The cache is updated only after a successful parse, so a failed read leaves the file
         // marked stale and the next call retries.
         myCachedModTime = myFile.lastModified();
         myCachedFileSize = myFile.length();
      }
      catch( IOException e )
      {
         // I/O failures are rethrown as the unchecked SecurityException that load declares, with
         // the original exception attached as the cause.
         SecurityException ex = new SecurityException( e.getLocalizedMessage() );
         ex.initCause( e );
         throw ex;
      }
      finally
      {
         try
         {
            if( in != null )
            {
              in.close();
            }
         }
         catch( Exception e )
         {
            DEBUG.exception( e );
            DEBUG.log( "Ignoring exception" );
         }
         
         DEBUG.exit();
      }
   }

   public synchronized void store()
   {
      DEBUG.enter();

      assert( myFile != null );
      
      // A missing file is created first and the staleness check is skipped, since there is nothing
      // on disk to lose; a failure to create it is ignored here, and opening the output stream
      // below reports any remaining problem.
      if( !myFile.exists() )
      {
         try
         {
            myFile.createNewFile();
         }
         catch( IOException e )
         {
            // ignore
         }
      }
      else if( !isCurrent() )
      {
         DEBUG.log( "The file was modified by another process : " + myFile  );
         DEBUG.exit();
         // Writing now would replace changes another process made since the last load or store, so
         // the write is refused with VsSynchronizationException.
         throw new VsSynchronizationException( myFile.getAbsolutePath() );
      }

      FileOutputStream out = null;
      try
      {
         out = new FileOutputStream( myFile );
         // Writes every entry of the table, with myHeader as the comment at the top.
         super.store( out, myHeader );
      }
      catch( FileNotFoundException e )
      {
         DEBUG.error("",e);
         throw new SecurityException( e.getLocalizedMessage() );
      } 
      catch( IOException e )
      {
         DEBUG.error( "", e );
         throw new SecurityException( e.getLocalizedMessage() );
      }
      finally
      {
         try
         {
            if( out != null )
            {
              out.close();
            }
         }
         catch( Exception e )
         {
            DEBUG.exception( e );
            DEBUG.log( "Ignoring exception: " + e.getLocalizedMessage() );
         }
         
         // Recorded in finally, so the cache matches the file as left on disk even when writing
         // failed, and the next isCurrent check compares against it.
         myCachedModTime = myFile.lastModified();
         myCachedFileSize = myFile.length();
         DEBUG.exit();
      }
   }

   public void deleteFile()
   {
      myFile.delete();
   }

   @SuppressWarnings("unchecked")
   public Map<Object, Object> getProperties()
   {
      load();
      // Reloads if stale and returns a shallow clone of the table, so the caller's map does not
      // follow later loads; the values come only from the file, without system properties or
      // defaults.
      return (Map<Object, Object>)super.clone();
   }

   public int getIntProperty( String key )
   {
      DEBUG.enter();
      DEBUG.log( "Property = " + key );

      int intValue = 0;
      try
      {
         String value = getProperty( key );
         // The value is the layered one from getProperty; if it is missing (parseInt(null) throws
         // NumberFormatException) or not numeric, the default is parsed instead, and if that also
         // fails the second NumberFormatException reaches the caller, e.g. "x=abc" with default
         // "5" gives 5.
         intValue = Integer.parseInt( value );
      }
      catch( NumberFormatException e )
      {
         intValue = Integer.parseInt( getDefaultProperty( key ) );
      }
      DEBUG.exit();
      return intValue;
   }

   public boolean getBoolProperty( String key )
   {
      DEBUG.enter();
      DEBUG.log( "Property = " + key );

      boolean boolValue = false;
      String value = getProperty( key );
      if( null==value ) return false;
      // Matching ignores case and accepts only these four words, so "YES" and "On" give true while
      // "1", "y" or a missing key give false.
      if( value.equalsIgnoreCase( "true" )  ||
          value.equalsIgnoreCase( "on" )    ||
          value.equalsIgnoreCase( "yes" )   ||
          value.equalsIgnoreCase( "ok" )
        )
      {
         boolValue = true;
      }
      DEBUG.exit();
      return boolValue;
   }

   /**
    * Load the properties file and check for a local or system override.  The
    * override has precedents and therefore if the property exists then return
    * it, otherwise return what is in properties file.
    * @param key property to find
    * @return property value
    */
   @Override
   public synchronized String getProperty( String key )
   {
      DEBUG.enter();
      DEBUG.log( "Property = " + key );
      
      String value = null;

      try
      {
         // hasProperty reloads a stale file before the file value is read.
         if( hasProperty( key ) )
         {
            value = super.getProperty( key );
         }
         
         // A system property overrides the file only when non-empty: with "a=1" in the file, -Da=2
         // yields 2 but -Da= yields 1.
         String tmpValue = getSystemProperty( key );
         if( (null != tmpValue) && !tmpValue.equals( "" ) )
         {
            value = tmpValue;
         }

         // Defaults apply only when neither source produced a value; an empty string in the file
         // counts as a value and is returned.
         if( null == value )
         {
            value = getDefaultProperty( key );
         }
      }
      catch( SecurityException e )
      {
         DEBUG.exit();
         throw e;
      }
      
      DEBUG.log( "Value    = " + value );
      DEBUG.exit();
      return value;
   }

   /**
    * Check for system properties hierarchy and determine if property exists and if so
    * then return the value.
    * @param key Property to get
    * @return Property value or null
    */
   public String getSystemProperty( String key )
   {
      DEBUG.enter();
      DEBUG.log( "Property = " + key );

      String value = null;
      try
      {
         value = System.getProperty( key );
      }
      catch( SecurityException e )
      {
         DEBUG.exit();
         throw e;
      }

      DEBUG.log( "Value    = " + value );
      DEBUG.exit();
      return value;
   }

   /**
    * Retrieve a string property from the Vse properties default table. If string
    * does not exist then return null
    * @param key  Lookup key
    * @return property string or null
    */
   public String getDefaultProperty( String key )
   {
      DEBUG.enter();
      DEBUG.log( "Property = " + key );
      
      if( !myDefaults.containsKey( key ) )
      {
         DEBUG.exit();
         return null;
      }

      String value = myDefaults.get( key );
      
      DEBUG.log( "Value    = " + value );
      DEBUG.exit();
      return value;
   }

   /**
    * Check the current key value pair against what is currently in the properties
    * file to see if it matches.
    * @param key Key to use for match
    * @param value Value to use for match
    * @return true if match, otherwise false
    */
   public boolean verifyProperty( String key, String value )
   {
      DEBUG.enter();
      DEBUG.log( "key   = " + key );
      DEBUG.log( "Value = " + value );
      
      boolean retval = false;

      if( hasProperty( key ) )
      {
         // Compares the raw file value only, ignoring system properties and defaults; a key absent
         // from the file gives false.
         String propValue = super.getProperty( key );
         retval = propValue.equals( value );
      }
      
      DEBUG.exit();
      return retval;
   }

   /**
    * This method will add a new key value pair to the properties if the key does not
    * already exists.  Throws an exception if key exists or other i/o failure occurs
    * @throws com.hp.vse.exception.VsDefinedPropertyException
    *
    */
   public synchronized void addProperty( String key, String value )
         throws VsSynchronizationException
   {
      DEBUG.enter();
      DEBUG.log( "Property = " + key );
      DEBUG.log( "Value    = " + value );
      
      // hasProperty reloads first, so the existence test sees the current file; the new entry is
      // then written straight away by store.
      if( !hasProperty( key ) )
      {
         DEBUG.log( "Adding property " + key + " = " + value );
         super.setProperty( key, value );
         store();
         DEBUG.exit();
         return;
      }

      DEBUG.exit();
      throw new VsDefinedPropertyException( key );
   }

   /**
    * Adds a new key with an integer value; throws if the key already exists.
    * @throws VsSynchronizationException
    *
    */
   public synchronized void addProperty( String key, int value )
      throws VsSynchronizationException
   {
      DEBUG.enter();
      DEBUG.log( "Property = " + key );
      DEBUG.log( "Value    = " + value );

      if( !hasProperty( key ) )
      {
         DEBUG.log( "Adding property " + key + " = " + value );
         // The int becomes its decimal text before storing, e.g. 42 becomes "42".
         String val = "" + value;
         super.setProperty( key, val );
         store();
         DEBUG.exit();
         return;
      }

      DEBUG.exit();
      throw new VsDefinedPropertyException( key );
   }

   /**
    * Modifies an existing key; throws if the key does not exist.
    * @throws com.hp.vse.exception.VsSynchronizationException
    *
    */
   public synchronized String modifyProperty( String key, String value )
      throws VsSynchronizationException
   {
      DEBUG.enter();
      DEBUG.log( "Property = " + key );
      DEBUG.log( "Value    = " + value );
      
      String oldvalue = null;
      if( hasProperty( key ) )
      {
         DEBUG.log( "Changing value..." );
         // Returns the previous file value; a key that exists only as a default or a system
         // property is not in the file and so throws VsUndefinedPropertyException below.
         oldvalue = (String)super.setProperty( key, value );
         store();
         DEBUG.exit();
         return oldvalue;
      }

      DEBUG.exit();
      throw new VsUndefinedPropertyException( key );
   }

   /**
    * Note concurrent usages of this method may conflict.
    * @throws com.hp.vse.exception.VsSynchronizationException
    */
   @Override
   public synchronized Object setProperty(
      String key,
      String value)
         throws VsSynchronizationException
   {
      DEBUG.enter();
      DEBUG.log( "Property = " + key );
      DEBUG.log( "Value    = " + value );

      // Loading first picks up other writers' changes, so they are kept in the stored table;
      // unlike modifyProperty, this creates the key when it is absent.
      load();
      String oldvalue = (String)super.setProperty( key, value );
      store();

      DEBUG.exit();
      return oldvalue;
   }

   public synchronized String removeProperty( String key )
      throws VsSynchronizationException
   {
      DEBUG.enter();
      DEBUG.log( "Property = " + key );

      String retval = null;
      if( hasProperty( key ) )
      {
         // When the key is absent from the file, nothing is written and null is returned.
         retval = (String)super.remove( key );
         store();
      }
      
      DEBUG.exit();
      return retval;
   }

   public synchronized String removeProperty( String key, String value )
      throws VsSynchronizationException
   {
      DEBUG.enter();
      DEBUG.log( "Property = " + key );
      DEBUG.log( "Value    = " + value );

      String retval = null;
      if( hasProperty( key ) )
      {
         // The comparison uses getProperty, so the effective value, in which a non-empty system
         // property wins over the file, must equal value; a mismatch throws before anything is
         // removed.
         String getValue = getProperty( key );
         if( !value.equals( getValue ) )
         {
            DEBUG.exit();
            throw new VsValueMismatchException( key + "=" + value );
         }
         retval = (String)super.remove( key );
         store();
      }
      
      DEBUG.exit();
      return retval;
   }

   public synchronized boolean hasProperty( String key )
   {
      // Only keys in the file count; defaults and system properties are not consulted.
      DEBUG.log( "Search for key = " + key );
      load();
      return containsKey( key );
   }

   protected void addDefaults( Map<String, String> map )
   {
      DEBUG.enter();

      // An empty map changes nothing; when no defaults exist yet, the given map itself becomes the
      // table, so later addDefault calls write into that same map object.
      if( map.isEmpty() )
      {
         DEBUG.exit();
         return;
      }
      if( myDefaults.isEmpty() )
      {
         myDefaults = map;
         DEBUG.exit();
         return;
      }

      Set<String> addKeys = map.keySet();
      HashMap<String, String> defaultMap = new HashMap<String, String>( myDefaults );
      Set<String> existingKeys = defaultMap.keySet();
      DEBUG.log( "orig1  map : " + myDefaults.toString() );

      // retainAll on the copy's key set leaves only the keys found in both maps; any overlap
      // rejects the whole map before merging, e.g. existing {a,b} plus new {b,c} throws and c is
      // not added.
      existingKeys.retainAll( addKeys );
      if( !existingKeys.isEmpty() )
      {
         DEBUG.exit();
         throw new VsDefinedPropertyException( addKeys.toString() );
      }
      
      DEBUG.log( "orig2  map : " + myDefaults.toString() );
      DEBUG.log( "add    map : " + map.toString() );
      myDefaults.putAll( map );
      DEBUG.log( "result map : " + myDefaults.toString() );

      DEBUG.exit();
   }

   protected void addDefault( String key, String defaultValue )
   {
      // Duplicate keys are rejected rather than overwritten, so each default can be registered
      // only once per instance.
      if( myDefaults.containsKey( key ) )
         throw new VsDefinedPropertyException( key );
      
      myDefaults.put( key, defaultValue );
   }

   protected void addDefault( String key, String defaultValue, VsPlatformId_t os )
   {
      DEBUG.enter();
      DEBUG.log( "Looking for OS = " + os.toString() );
      
      // The default is registered only when the running platform matches os; on other platforms
      // the call does nothing, so calls for several platforms can name the same key and only the
      // matching one is kept.
      if( VsPlatformConfig.isPlatform( os ) )
      {
         if( myDefaults.containsKey( key ) )
         {
            DEBUG.exit();
            throw new VsDefinedPropertyException( key );
         }
         
         myDefaults.put( key, defaultValue );
      }
      DEBUG.exit();
   }
}
