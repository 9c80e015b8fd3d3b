/*
 * Caches the value of VsServerProperty_t.MANAGEMENT_APPLICATION on first use and answers checks
 * against it; clear drops the cache so the next call reads the value again.
 */
package com.hp.vse.util.prop;

public class VsServerCachedProperties
{
   // Static methods to cache server properties
   private static String managementApplication;
   private static Boolean licensingTurnedOff = null;
   
   public static final synchronized void clear()
   {
      managementApplication = null;
      licensingTurnedOff = null;
   }

   public static final synchronized String getManagementApplication()
   {
      if( managementApplication == null )
         managementApplication = VsServerProperty_t.MANAGEMENT_APPLICATION.getValue();
      return managementApplication;
   }

   public static final synchronized boolean isSmh()
   {
      // The comparison ignores case, so "cleansweep" also matches.
      return getManagementApplication().equalsIgnoreCase("Cleansweep");
   }

   public static final synchronized boolean isHpsim()
   {
      return getManagementApplication().equalsIgnoreCase("Hpsim");
   }

   public static final synchronized boolean isLicensingTurnedOff()
   {
      // Always returns false, whatever is stored.
      return false;
   }
}
