/*
 * Binds one key and its default value to a VsPropertyFile, registering the default in that file's
 * defaults table on construction and forwarding every read and write for the key to that file.
 */
package com.hp.vse.util.prop;

import com.hp.vse.util.VsFileLocator;
import com.hp.vse.util.log.VsLog;

import java.io.File;

public abstract class VsProperty_t
{
   private static final VsLog DEBUG = VsLog.getDebugInstance( VsProperty_t.class );

   private final VsPropertyFile myProp;
   private String myKey;
   private String myDefault;
   
   protected VsProperty_t( VsPropertyFile prop, String key, String defVal )
   {
      myProp = prop;
      myKey = key;
      myDefault = defVal;
      // Registering throws VsDefinedPropertyException if the file already holds a default for this
      // key, so a key can back only one instance per file.
      myProp.addDefault( key, defVal );
   }
   
   public String getKey()
   {
      return myKey;
   }
   
   public String getValue()
   {
      return myProp.getProperty( getKey() );
   }

   public void setValue( String value )
   {
      myProp.setProperty( getKey(), value );
   }

   public int getIntValue()
   {
      return myProp.getIntProperty( getKey() );
   }

   public boolean getBoolValue()
   {
      return myProp.getBoolProperty( getKey() );
   }

   public File getFileValue()
   {
      DEBUG.log( "key = " + getKey() );
      String fileName = myProp.getProperty( getKey() );
      DEBUG.log( "fileName = " + fileName );
      
      // The located File is returned even if it does not exist, with only a warning logged; null
      // comes back only when the locator finds nothing.
      File file = VsFileLocator.locateExisting( fileName );
      if( file == null )
      {
         DEBUG.warn( "File: " + fileName + " not found." );
         return null;
      }

      if( !file.exists() )
      {
         DEBUG.warn( "File not found:" + file.getAbsolutePath() );
      }
      else
      {
         DEBUG.log( "found this file: " + file.getAbsolutePath() );
      }
      
      return file;
   }
   
   public void restoreDefault()
   {
      // Writes the default back into the file through setProperty rather than removing the key.
      myProp.setProperty( getKey(), myDefault );
   }
}
