/*
 * Loads a resource bundle, either by name from the class path or from the directory of a given
 * file path, and reads strings from the one bundle an instance holds. Bundles are cached by class
 * loader, name and locale in a static table shared by all instances. A bundle whose language
 * conflicts with the requested locale is replaced by the base bundle or rejected. Lookups return a
 * default or an empty string instead of throwing, and get formats the text with MessageFormat.
 */
package com.hp.vse.util.prop;

import com.hp.vse.util.log.VsLog;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class VsResourceBean
{
   private static final VsLog LOG = VsLog.getInstance( VsResourceBean.class );
   protected ResourceBundle m_rb = null;
   protected String m_szRbName = null;
   protected String extension = "";
   /**
    * A value that is not a ResourceBundle marks an earlier failed lookup for that key.
    */
   protected static Map<String, Object> m_hashBundles = new Hashtable<String, Object>();

   public VsResourceBean()
   {
   }

   protected static ResourceBundle myGetBundle(String szName, Locale locale, ClassLoader loader)
      throws MissingResourceException
   {
      String szKey = szName + "_" + locale;
      if(loader instanceof URLClassLoader)
         szKey = Arrays.toString(((URLClassLoader)loader).getURLs()) + szKey;
      Object obj = m_hashBundles.get(szKey);
      ResourceBundle rb = null;
      if(obj != null && obj instanceof ResourceBundle)
      {
         rb = (ResourceBundle)obj;
      }
      else if(obj != null)
         throw new MissingResourceException(szName + " not available for " + locale.toString(), szName, "");
      if(obj == null)
      {
         try
         {
            if(loader != null)
               rb = ResourceBundle.getBundle(szName, locale, loader);
            else
               rb = ResourceBundle.getBundle(szName, locale);
            // If the loaded bundle's language doesn't match the requested one,
            // fall back to the base bundle.
            if( !areLocalesCompatible( locale, rb.getLocale() ) )
            {
               if(loader != null)
                  rb = ResourceBundle.getBundle(szName, new Locale(""), loader);
               else
                  rb = ResourceBundle.getBundle(szName, new Locale(""));
            }
            if( !areLocalesCompatible( locale, rb.getLocale() ) )
                throw new MissingResourceException(szName + " not available for " + locale.toString(), szName, "");
         }
         catch(MissingResourceException e)
         {
            // Failures are cached too, so later requests for the same key throw from the cache.
            m_hashBundles.put(szKey, new Object());
            throw e;
         }
         m_hashBundles.put(szKey, rb);
      }
      return rb;
   }

   public VsResourceBean(Locale locale, String szRbName)
   {
      // A name with neither a slash nor a backslash is a class-path bundle name; anything else is
      // a file path whose parent directory becomes the loader root and whose last name part
      // becomes the bundle name.
      if(szRbName.indexOf( '/' ) < 0 && szRbName.indexOf('\\') < 0 )
         init(locale, szRbName);
      else
      {
         URL url = null;
         try
         {
            File file = new File( szRbName ).getCanonicalFile();
            url = file.getParentFile().toURL();
            URL urls[] = { url };
            URLClassLoader loader = new URLClassLoader( urls );
            m_szRbName = szRbName;
            try
            {
               m_rb = myGetBundle(file.getName(), locale, loader);
            }
            finally
            {
               // The loader is closed once the lookup returns, whether it succeeded or failed.
               loader.close();
            }
         }
         catch( Throwable e )
         {
            // Any failure is only logged at debug level, leaving m_rb null so string lookups
            // return their defaults.
            if( url != null )
               LOG.debug( "VsResourceBean(" + url + ") : ", e );
            else
               LOG.debug( "VsResourceBean : ", e );
         }
      }
   }
   public void init(Locale locale, String szRbName)
   {
      if(m_rb == null)
      {
         m_szRbName = szRbName;
         // A bare name is qualified with the runtime class's package, e.g. "Messages" from a
         // subclass in com.x becomes "com.x.Messages"; m_szRbName keeps the unqualified name for
         // the comparison below.
         if(szRbName.indexOf( '/' ) < 0 && szRbName.indexOf('.') < 0 )
            szRbName = getClass().getPackage().getName() + "." + szRbName;
         try
         {
            m_rb = myGetBundle(szRbName, locale, null);
         }
         catch(Throwable e)
         {
            printExceptionInfo(e, getClass());
         }
      }
      else if( !m_szRbName.equals(szRbName))
      {
         LOG.error( "***************************************************************" );
         LOG.error( "VsResourceBean: init() called illegally with:" );
         LOG.error( "   " + szRbName );
         LOG.error( "Already initialized for:" );
         LOG.error( "   " + m_szRbName );
         LOG.error( "***************************************************************" );
         // A different name clears the bundle and recurses once, so the instance switches to the
         // new bundle; calling again with the same name does nothing.
         m_rb = null;
         init(locale, szRbName);
      }
   }
   public static void printExceptionInfo(Throwable e, Class<?> theClass)
   {
      LOG.error( theClass.getName(), e );
      StackTraceElement[] stack = e.getStackTrace();
      if(stack.length == 0)
         return;
      String szClass = theClass.getName() + ".";
      boolean bTopPrinted = false;
      // Prints the first frame that mentions the class name followed by a dot; if that frame is
      // not the top one, or none matches, the top frame is also printed as the actual location.
      for(int i = 0; i < stack.length; i++)
      {
         String szOne = stack[i].toString();
         if(szOne.indexOf(szClass) < 0 )
            continue;
         LOG.error("  " + szOne);
         if(i == 0)
           bTopPrinted = true;
         break;
      }
      if( !bTopPrinted )
         LOG.error("  Actually at: " + stack[0]);
   }

	public ResourceBundle getBundle()
	{
		return m_rb;
	}
	public String getString( String szKey )
	{
		return getString(szKey, "");
	}
	public String getString( String szKey, String szDefault )
	{
		String szOut = szDefault;
		try
		{
			// Any exception, including one from a null m_rb, yields szDefault; it is logged only
			// when a default was given.
			szOut = m_rb.getString( szKey );
		}
		catch(Exception e)
		{
		   if(szDefault != null)
			   LOG.debug( "VsResourceBean: " + szKey, e );
	   }
	   return szOut;
	}
   public String getStringEx( String szKey )
   {
      String szOut = "";
      try
      {
         // Tries the key with the extension suffix first, then the plain key, and returns "" if
         // both fail.
         szOut = m_rb.getString( szKey + extension );
      }
      catch(Exception ex)
      {
         try
         {
            szOut = m_rb.getString( szKey );
         }
         catch(Exception e)
         {
            szOut = "";
         }
      }
      return szOut;
   }
   public void setStringEx(String stringExtension)
   {
      if(stringExtension==null)
      {
         extension = "";
      }
      else
      {
         extension = stringExtension;
      }
   }
	public String get( String szKey, Object[] args )
	{
		// Formats with the default locale; a missing key gives an empty pattern and therefore an
		// empty result.
		return( new MessageFormat(getString(szKey, "")).format(args) );
	}
	public String getPlusOne( String szKey, String arg1 )
	{
		return get(szKey, new Object [] {arg1});
	}
	public String getPlusTwo( String szKey, String arg1, String arg2 )
	{
		return get(szKey, new Object [] {arg1, arg2});
	}
	public String get( String szKey )
	{
		return getString(szKey);
	}
	public String get( String szKey, String szDefault )
	{
		return getString(szKey, szDefault);
	}
   public static boolean areLocalesCompatible( Locale requested, Locale gotten )
   {
       // An empty language on either side counts as compatible; otherwise only the language is
       // compared, so en_US and en_GB match.
       if( requested.getLanguage().equals( "" ) || gotten.getLanguage().equals( "" ) )
           return true;
       return requested.getLanguage().equals( gotten.getLanguage() );
   }
}
