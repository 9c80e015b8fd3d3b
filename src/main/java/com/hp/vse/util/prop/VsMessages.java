/*
 * Looks up text in a ResourceBundle chosen once at construction for a bundle name and locale, and
 * fills placeholders with MessageFormat in that same locale. The single-argument overloads wrap
 * their value in an array and call the array version, which starts from the plain key lookup.
 */
package com.hp.vse.util.prop;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class VsMessages
{
   public static final String NEWLINE = System.getProperty("line.separator");
   public static final String INDENT = "  ";
   public static final String SPACE = " ";

   private ResourceBundle myResourceBundle;
   private Locale myLocale;
   
   public VsMessages( String messageBundleName, Locale locale )
   {
      myResourceBundle = ResourceBundle.getBundle( messageBundleName, locale );
      myLocale = locale;
   }
   
   public String getMessage( String key )
   {
      String s = null;
      try
      {
         s = myResourceBundle.getString( key );
      }
      catch ( MissingResourceException e )
      {
         // A missing key does not throw: the exception's localized message is returned as the text
         // instead.
         s = e.getLocalizedMessage();
      }
      return s;
   }
   
   public String getMessage( String key, Object[] args )
   {
      String msgText = getMessage( key );
      // Formatting is skipped for null or empty args, so apostrophes and braces in a plain message
      // come back raw rather than being read as MessageFormat syntax; with args, "{0} files" and
      // 3L give "3 files".
      if( (null!=args) && (0<args.length) )
      {
         MessageFormat msgFormat = new MessageFormat( msgText, myLocale );
         msgText = msgFormat.format( args );
      }
      return msgText;
   }

   public String getMessage( String key, long arg )
   {
      return getMessage( key, new Object[] { Long.valueOf(arg) } );
   }

   public String getMessage( String key, String arg )
   {
      return getMessage( key, new Object[] { arg } );
   }
}
