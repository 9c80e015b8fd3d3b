/*
 * Provides one shared VsPropertyFile instance, created lazily by getInstance and backed by the
 * default file name through the inherited no-argument constructor; the defaults accessors only
 * delegate to the parent.
 */
package com.hp.vse.util.prop;

import java.util.Map;

public class VsServerProperty extends VsPropertyFile
{
   private static final long serialVersionUID = -1947511490025665250L;
   private static VsServerProperty mySingleton = null;

   private VsServerProperty()
   {
   }
   
   public static VsServerProperty getInstance()
   {
      if( null == mySingleton )
      {
         mySingleton = new VsServerProperty();
      }
      return mySingleton;
   }
   @Override
   protected void setDefaults( Map<String, String> map )
   {
      super.setDefaults( map );
   }
   
   @Override
   protected Map<String, String> getDefaults()
   {
      return super.getDefaults();
   }
}
