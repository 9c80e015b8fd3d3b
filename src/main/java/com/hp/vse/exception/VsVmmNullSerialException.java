package com.hp.vse.exception;

/**
 * Thrown for a VM that VMM manages but that has no discovered serial number to tie it to a node.
 * The VM name is kept as the target so it fills {0}.
 */
public class VsVmmNullSerialException extends VsVmmException{

   /** Serial Version UID saves version compatability */
   private static final long serialVersionUID = 1969083961305416764L;

   /** Default Message */
   private static final String ERROR_DEFAULT = "VM \"{0}\" " +
                                               "is managed by VMM" +
                                               " but " +
                                               "a serial number has not been discovered to associate this VM with an HP " +
                                               "SIM node. Ensure VMware Tools is installed" +
                                               " on any ESX VMs where WBEM/WMI data is not available to HP SIM " +
                                               "(such as on Linux VMs). Then correct the " +
                                               "problem by using HP SIM to re-Identify the VM and its VM Host. " +
                                               "(default)";

   /**
    * Constructor for the VmmNullSerialException 
    * Default Error Key - VMM_NULL_SERIAL_ERROR
    * @param  target String - the VM without a serial number
    *                               
    */
   public VsVmmNullSerialException(String target)
   {
       super(getDefaultMessage(), "VMM_NULL_SERIAL_ERROR", EXIT_CODE_VMM_ERROR);
       // Without this the {0} in the default text would get no parameter.
       myTargetServer   = target;
   }

   /**
    * Gets and returns the default message
    * @return the default message
    */
   protected static String getDefaultMessage() {
       return ERROR_DEFAULT;
   }
}
