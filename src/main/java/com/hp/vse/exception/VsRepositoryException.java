package com.hp.vse.exception;

import com.hp.vse.datamgr.repository.VSERepositoryException;

/** This class represents an exception to be thrown when an operation
 * that involves the workload repository fails.
 */
public class VsRepositoryException extends VsException {

   /** The unique id for this serializable exception object.
    */
   static final long serialVersionUID = 3030145472095860583L;

   /** A reference to the platform-independent line separator.
    */
   final static String LINE_SEPARATOR =
      System.getProperty("line.separator");

   /** The "other" workload is attempted to be deleted.
    */
   public static final int DELETE_OTHER_ERROR_CODE = 0;

   /** The default workload is attempted to be deleted.
    */
   public static final int DELETE_DEFAULT_ERROR_CODE = 1;

   /** A workload is attempted to be modified in an invalid manner.
    */
   public static final int MODIFY_ERROR_CODE = 2;

   /** A workload is attempted to be added with a name that already exists.
    */
   public static final int DUPLICATE_ERROR_CODE = 3;

   /** The selected workload was not found.
    */
   public static final int NOT_FOUND_ERROR_CODE = 4;
   
   /** A duplicate system or workload name was discovered.
    */
   public static final int AMBIGUOUS_RELATIONSHIP_NAME_ERROR_CODE = 5;

   /** A workload is attempted to be created on a VM host.
    */
   public static final int INVALID_ADD_TO_VMHOST_ERROR_CODE = 6;

   /** A parent is specified which is not a valid host container.
    */
   public static final int PARENT_NOT_VALID_HOST_CODE = 7;

   /** A monitor WL cannot be created on a system that FSS or PSets are defined on.
    */
   public static final int INVALID_ADD_TO_HOST_WITH_FSS_OR_PSETS_ERROR_CODE = 8;

   /** A workload has no name.  It is required for all WL types.
    */
   public static final int WORKLOAD_NAME_REQUIRED_ERROR_CODE = 9;

   /** A non-VM workload is attempted to be deleted from a VM host.
    */
   public static final int DELETE_VMHOST_NONVM_WORKLOAD_ERROR_CODE = 10;

   /** A gWLM-managed workload is attempted to be deleted.
    */
   public static final int DELETE_GWLM_WORKLOAD_ERROR_CODE = 11;
   
   /** An application base workload is attempted to be created and the implementation
    * has not yet been coded.
    */
   public static final int APPLICATION_BASED_WORKLOAD_NOT_IMPLEMENTED_ERROR_CODE = 12;

   /** An invalid workload is attempting to be associated with a ServiceGuard package.
    */
   public static final int INVALID_PACKAGE_WORKLOAD_ERROR_CODE = 13;

   /** An attempt to obtain a list of targets using the Application Discovery Configuration
    * Manager was unsuccessful.  This can occur when the Application Discovery server is
    * down.
    */
   public static final int APPLICATION_DISCOVERY_DOWN_ERROR_CODE = 14;
   
   /** One of the specified applications were not found on the designated host.
    */
   public static final int APPLICATION_NOT_FOUND = 15;

   /** Nodes found which are either unlicensed or have an expired license
    */
   public static final int UNLICENSED_NODE_FOUND = 16;

   /** Creation of a workload was unsuccessful.
    */
   public static final int CREATE_ERROR_CODE = 17;

   /** Deletion of a workload was unsuccessful.
    */
   public static final int DELETE_ERROR_CODE = 18;

   /** The "other" workload on a Serviceguard node is attempted to be deleted.
    */
   public static final int DELETE_SG_OTHER_ERROR_CODE = 19;

   /**
    * This exception indicates an attempt to move one or more systems 
    * into one of the hypervisor/virtpartition default workloads when one or
    * more of these systems involved in the move are gWLM managed.
    */
   public static final int GWLM_INVOLVED_IN_DEFAULT_WORKLOAD_MOVE = 20;

   /** This is a special error indicating that more than one host is assigned the same
    * uuid value.
    */
   public static final int DUPLICATE_SYSTEMS_FOUND_FOR_UUID_ERROR_CODE = 21;

   /**  An Application Discovery server database error occurred.
    */
   public static final int APPLICATION_DISCOVERY_SQL_ERROR_CODE = 22;
   
   /** The default message to be used in the absence of a message.
    */
   public static final String DEFAULT_MESSAGE= 
      "An error occurred during an operation that involved the workload repository." + 
      " (default)";

   /** The default message describing an invalid attempt to delete a workload.
    * 
    * Note that this is a special case of an invalid delete which is the "other"
    * workload which may not be deleted.
    */
   public static final String INVALID_OTHER_DELETE_MESSAGE =
      "The \"other\" workload on the system {0} cannot be deleted unless it " +
      "is the only remaining workload. (default)";

   /** The default message describing an invalid attempt to delete a workload.
    */
   public static final String INVALID_DEFAULT_DELETE_MESSAGE =
      "The default workload on the system {0} cannot be deleted. (default)";

   /** The default message describing an invalid attempt to modify a workload.
    */
   public static final String INVALID_MODIFY_MESSAGE =
      "The workload named {0} cannot be modified in the manner specified. " +
      "(default)";
   
   /** The default message describing an invalid attempt to create a workload.
    */
   public static final String DUPLICATE_ADD_MESSAGE =
      "A workload with the name {0} already exists on this CMS.  Workload " +
      "names must be unique across the CMS. (default)";
   
   /** The default message describing a workload that was not found.
    */
   public static final String NOT_FOUND_MESSAGE =
      "The selected workload was not found. (default)";
   
   /** The default message describing a first time install or import operation where a 
    * duplicate name has been discovered on the data collection.
    */
   public static final String AMBIGUOUS_RELATIONSHIP_NAME_MESSAGE =
      "A duplicate name \"{0}\" has been discovered on this CMS.  Rename either the " +
      "system or workload with the duplicate name. (default)";

   /** This message indicates a workload was defined using application based criteria which
    * is yet to be implemented in the Utilization Provider.
    */
   public static final String APPLICATION_BASED_WORKLOAD_NOT_IMPLEMENTED_MESSAGE = 
      "Application based workloads NOT IMPLEMENTED yet in the Utilitization Provider " +
      "on the managed node.  However, the workload will be created on the CMS.  Expect " + 
      "\"No Data\" in the Utilization Meters.  Please \"Cancel\" to continue.";   

   /** Only workloads defined by the user may be associated with ServiceGuard packages.
    */
   public static final String INVALID_PACKAGE_WORKLOAD_MESSAGE =
      "Only workloads defined by the user may be associated with ServiceGuard packages.";

   /** An attempt to obtain a list of targets using the Application Discovery Configuration
    * Manager was unsuccessful.  This can occur when the Application Discovery server is
    * down.
    */
   public static final String APPLICATION_DISCOVERY_DOWN_MESSAGE =
      "Currently, there are workload(s) defined with application criteria and " +
      "communication with the Application Discovery server failed.  This " +
      "will prohibit the ability to view/modify affected workloads and could " +
      "also have affects on Application Discovery's operation.  See the " +
      "Application Discovery help for assistance in resolving the issue.";
            
   /** The default message describing an invalid attempt to add a non-VM workload to a VM
    * provider host/system.
    */
   public static final String INVALID_ADD_TO_VMHOST_MESSAGE =
      "A workload cannot be created on a VM Host. (default)";

   /** A monitor groupWLM WL cannot be created on a system that FSS or PSets
    * are defined on.
    */
   public static final String INVALID_ADD_TO_HOST_WITH_FSS_OR_PSETS_MESSAGE =
      "A monitor workload cannot be created on a system with workloads managed by gWLM. (default)";
   
   /** The default message describing the error condition when an attempt is made
    * to modify a workload where there is no valid HP SIM system for its parent.
    */
   public static final String PARENT_NOT_VALID_HOST_MESSAGE =
      "An error was encountered while attempting to modify the selected workload ({0}).  " +
      "The host for the workload ({1}) is not currently visible.  This condition can occur " +
      "when a system has been removed from the HP SIM database, when a user is no longer " +
      "authorized to manage a system, or when a workload name has been set to be the same " +
      "as a system name. (default)";

   /** The default message taken when a workload is attempted to be created with no name.
    * It is required for all workload types.
    */
   public static final String WORKLOAD_NAME_REQUIRED_MESSAGE =
      "A name is required when creating or modifying a workload. (default)";

   /** The default message describing an invalid attempt to delete the non-VM workload
    * from a VM host.
    */
   public static final String DELETE_VMHOST_NONVM_WORKLOAD_MESSAGE =
      "The non-VM workload may not be deleted from the VM host. (default)";

   /** The default message describing an invalid attempt to delete a gWLM-Managed workload.
    */
   public static final String DELETE_GWLM_WORKLOAD_MESSAGE =
      "The Virtualization Manager may not delete a gWLM-managed workload. (default)";

   /** The default message describing the error condition when a specified application was
    * not found on a designated host.
    */
   public static final String APPLICATION_NOT_FOUND_MESSAGE =
      "One or more of the specified applications were not found on the designated host. (default)";

   /** The default message describing systems ignored because of license errors.
    */
   public static final String UNLICENSED_NODE_FOUND_MESSAGE =
      "Some system(s) were ignored because either they are unlicensed or have an expired license. (default)";
   
   /** The default message describing an unsuccessful attempt to create a workload.
    */
   public static final String CREATE_WORKLOAD_ERROR_MESSAGE =
      "Attempt to create a workload was unsuccessful. (default)";

   /** The default message describing an unsuccessful attempt to delete a workload.
    */
   public static final String DELETE_WORKLOAD_ERROR_MESSAGE =
      "Attempt to delete a workload was unsuccessful. (default)";

   /** The default message describing an invalid attempt to delete a workload.
    * 
    * Note that this is a special case of an invalid delete to the "other"
    * workload on a serviceguard node.
    */
   public static final String INVALID_SG_OTHER_DELETE_MESSAGE =
      "Cannot delete \"other\" workload from system {0}  " +
      "because it is a Serviceguard node. (default)";   
   
   /**
    * Default for GWLM_INVOLVED_IN_DEFAULT_WORKLOAD_MOVE (20). {0} is the gWLM-managed system.
    */
   public static final String GWLM_INVOLVED_IN_DEFAULT_WORKLOAD_MOVE_MESSAGE =
      "The system {0} cannot be involved in this move because it is managed by gWLM.";   

   /**
    * Default for code 21. {0} is the system being assigned and {1} is the system that already
    * holds the workload. LINE_SEPARATOR is read through the class name, so the compiler does not
    * reject a forward reference. It must stay declared above this constant, or the static
    * initializer would insert the text "null" here.
    */
   public static final String DUPLICATE_SYSTEMS_EXIST_FOR_UUID_MESSAGE =
      "The system {0} cannot be assigned an HPVM Guest workload because system {1} " + 
      "has already been assigned that workload." + VsRepositoryException.LINE_SEPARATOR + 
      "This state occurs when more than one system in HP SIM is assigned the same HPVM UUID. (default)";         
      
   /**
    * Default for APPLICATION_DISCOVERY_SQL_ERROR_CODE (22), with no placeholders.
    */
   public static final String APPLICATION_DISCOVERY_SQL_MESSAGE =
      "An Application Discovery database error occurred. (default)";  
   
   /** A list of all the error codes to allow for validation that all error codes do have
    * both a key value (for i18n) and a default value.  This list must be maintained in 
    * the same manner as the error codes themselves.
    */
   public static final int ERROR_CODE_LIST[] = {
      DELETE_OTHER_ERROR_CODE,
      DELETE_DEFAULT_ERROR_CODE,
      MODIFY_ERROR_CODE,
      DUPLICATE_ERROR_CODE,
      NOT_FOUND_ERROR_CODE,
      AMBIGUOUS_RELATIONSHIP_NAME_ERROR_CODE,
      INVALID_ADD_TO_VMHOST_ERROR_CODE,
      PARENT_NOT_VALID_HOST_CODE,
      INVALID_ADD_TO_HOST_WITH_FSS_OR_PSETS_ERROR_CODE,
      WORKLOAD_NAME_REQUIRED_ERROR_CODE,
      DELETE_VMHOST_NONVM_WORKLOAD_ERROR_CODE,
      DELETE_GWLM_WORKLOAD_ERROR_CODE,
      APPLICATION_BASED_WORKLOAD_NOT_IMPLEMENTED_ERROR_CODE,
      INVALID_PACKAGE_WORKLOAD_ERROR_CODE,
      APPLICATION_DISCOVERY_DOWN_ERROR_CODE,
      APPLICATION_NOT_FOUND,
      UNLICENSED_NODE_FOUND,
      CREATE_ERROR_CODE,
      DELETE_ERROR_CODE,
      DELETE_SG_OTHER_ERROR_CODE,
      GWLM_INVOLVED_IN_DEFAULT_WORKLOAD_MOVE,
      DUPLICATE_SYSTEMS_FOUND_FOR_UUID_ERROR_CODE,
      APPLICATION_DISCOVERY_SQL_ERROR_CODE
   };
   
   
   /** The default messages for each error code to be used in the absence of
    * a value from the i18n properties file.
    */
   static final String DEFAULT_MESSAGE_LIST[] = {
      INVALID_OTHER_DELETE_MESSAGE,
      INVALID_DEFAULT_DELETE_MESSAGE,
      INVALID_MODIFY_MESSAGE,
      DUPLICATE_ADD_MESSAGE,
      NOT_FOUND_MESSAGE,      
      AMBIGUOUS_RELATIONSHIP_NAME_MESSAGE,
      INVALID_ADD_TO_VMHOST_MESSAGE,
      PARENT_NOT_VALID_HOST_MESSAGE,
      INVALID_ADD_TO_HOST_WITH_FSS_OR_PSETS_MESSAGE,
      WORKLOAD_NAME_REQUIRED_MESSAGE,
      DELETE_VMHOST_NONVM_WORKLOAD_MESSAGE,
      DELETE_GWLM_WORKLOAD_MESSAGE,
      APPLICATION_BASED_WORKLOAD_NOT_IMPLEMENTED_MESSAGE,
      INVALID_PACKAGE_WORKLOAD_MESSAGE,
      APPLICATION_DISCOVERY_DOWN_MESSAGE,
      APPLICATION_NOT_FOUND_MESSAGE,  
      UNLICENSED_NODE_FOUND_MESSAGE,
      CREATE_WORKLOAD_ERROR_MESSAGE,
      DELETE_WORKLOAD_ERROR_MESSAGE,  
      INVALID_SG_OTHER_DELETE_MESSAGE,
      GWLM_INVOLVED_IN_DEFAULT_WORKLOAD_MOVE_MESSAGE,
      DUPLICATE_SYSTEMS_EXIST_FOR_UUID_MESSAGE,
      APPLICATION_DISCOVERY_SQL_MESSAGE
   };
   
   /** The message keys in the properties file for each error code.
    */   
   static final String MESSAGE_KEY_LIST[] = 
   {
      "WORKLOAD_REPOSITORY_INVALID_OTHER_DELETE",
      "WORKLOAD_REPOSITORY_INVALID_DEFAULT_DELETE",
      "WORKLOAD_REPOSITORY_INVALID_MODIFY",
      "WORKLOAD_REPOSITORY_DUPLICATE_ADD",
      "WORKLOAD_REPOSITORY_NOT_FOUND",
      "WORKLOAD_REPOSITORY_AMBIGUOUS_NAME",
      "WORKLOAD_REPOSITORY_INVALID_ADD_TO_VMHOST",
      "WORKLOAD_REPOSITORY_PARENT_NOT_VALID_HOST",
      "WORKLOAD_REPOSITORY_INVALID_ADD_TO_HOST_WITH_FSS_OR_PSETS",
      "WORKLOAD_REPOSITORY_WORKLOAD_NAME_REQUIRED",
      "WORKLOAD_REPOSITORY_DELETE_VMHOST_NONVM_WORKLOAD_MESSAGE",
      "WORKLOAD_REPOSITORY_DELETE_GWLM_WORKLOAD_MESSAGE",
      "WORKLOAD_REPOSITORY_APPLICATION_BASED_WORKLOAD_NOT_IMPLEMENTED",
      "WORKLOAD_REPOSITORY_INVALID_PACKAGE_WORKLOAD_MESSAGE",
      "WORKLOAD_REPOSITORY_APPLICATION_DISCOVERY_DOWN",
      "WORKLOAD_REPOSITORY_APPLICATION_NOT_FOUND_MESSAGE",
      "WORKLOAD_REPOSITORY_UNLICENSED_NODE_FOUND_MESSAGE",
      "WORKLOAD_REPOSITORY_UNSUCCESSFUL_WORKLOAD_CREATE_MESSAGE",
      "WORKLOAD_REPOSITORY_UNSUCCESSFUL_WORKLOAD_DELETE_MESSAGE",
      "WORKLOAD_REPOSITORY_INVALID_SG_OTHER_DELETE",
      "GWLM_INVOLVED_IN_DEFAULT_WORKLOAD_MOVE_MESSAGE",
      "WORKLOAD_REPOSITORY_DUPLICATE_SYSTEMS_EXIST_FOR_UUID_MESSAGE",
      "APPLICATION_DISCOVERY_SQL_MESSAGE"
   };
   
   /** This constructor accepts a system repository exception and simply puts
    * the default message in place of the references message.
    * 
    * @param otherExcept the nested "cause"
    */
   public VsRepositoryException(VSERepositoryException otherExcept) {
      // Every constructor here passes EXIT_CODE_REPOSITORY_ERROR. This one ignores the wrapped
      // exception's text and always shows the generic repository message.
      super(DEFAULT_MESSAGE, "WORKLOAD_REPOSITORY_MESSAGE", otherExcept, EXIT_CODE_REPOSITORY_ERROR);      
   }
   
   /** This constructor wraps a VsAuthorizationCheckException as a repository
    * exception.
    * 
    * @param nestedException the system authorization exception.
    */
   public VsRepositoryException(VsAuthorizationCheckException nestedException) {
      // Uses its own literal default and key instead of the error code tables, so it needs no
      // entry in those lists.
      super("An error occurred trying to check a user authorization. " +
      "(default)", "AUTHORIZATION_CHECK_MESSAGE", nestedException, 
      EXIT_CODE_REPOSITORY_ERROR);
   }
   
   /** The constructor for an error code that has no parameters.
    * 
    * @param errorCode  the error code for the exception.
    */
   public VsRepositoryException(int errorCode) {      
      // Both the default text and the key come from the same index, so codes without parameters
      // must use messages without placeholders.
      super(getDefaultMessage(errorCode), getMessageKey(errorCode), EXIT_CODE_REPOSITORY_ERROR);       
   }
   
   /** The constructor for an error code that has a single parameter.
    * 
    * @param errorCode  the error code for the exception.
    * @param parameter  the single parameter (most error codes with parameters have only
    * one.)
    */
   public VsRepositoryException(int errorCode, String parameter) {      
      // The one value fills {0}. For example, (DELETE_DEFAULT_ERROR_CODE, "host1") gives "The
      // default workload on the system host1 cannot be deleted. (default)".
      super(getDefaultMessage(errorCode), getMessageKey(errorCode), EXIT_CODE_REPOSITORY_ERROR);
      setMessageParameterList(new String[] {parameter});
   }
   
   /** The constructor for an error code that has multiple parameters.
    * 
    * @param errorCode  the error code for the exception.
    * @param parameters the list of parameters.
    */
   public VsRepositoryException(int errorCode, String parameters[]) {      
      // The array order must follow the placeholders of that code. PARENT_NOT_VALID_HOST_CODE
      // expects {workload name, host name}.
      super(getDefaultMessage(errorCode), getMessageKey(errorCode), EXIT_CODE_REPOSITORY_ERROR);
      setMessageParameterList(parameters);
   }   

   /** The constructor for an error code that has a nested exception.
    * 
    * @param errorCode  the error code for the exception.
    * @param nested     the nested exception.
    */
   public VsRepositoryException(int errorCode, Throwable nested) {      
      // The nested cause is passed on, and the message and key still come from the error code.
      super(getDefaultMessage(errorCode), getMessageKey(errorCode), nested, EXIT_CODE_REPOSITORY_ERROR);       
   }
   
   /** Constructor which requires a defaultMessage and a MessageKey so this
    * can be a simple pass-thru to the base class.
    * 
    * @param defaultMessage the default message
    * @param msgKey the look-up key in the properties file
    */
   public VsRepositoryException(String defaultMessage, String msgKey)
   {
      // The relationship tree exceptions use this constructor, supplying their own formatted
      // default text and key.
      super(defaultMessage, msgKey, EXIT_CODE_REPOSITORY_ERROR);
   }

   /** A public accessor method to add a parameter to the exception object.
    * If a parameter already exists, the value is appended to the first one
    * with a separator.
    * 
    * @param parameterValue the parameter to add to the exception object.
    */
   public void addParameter(String parameterValue) {
      
      // This check runs only with assertions enabled. Without it, a null value is stored as is or
      // appended as the text "null".
      assert(parameterValue != null) : 
         "One must pass a non-null parameter value to an exception object.";
         
      // Only element 0 grows, and any later parameters stay untouched. An existing list must hold
      // at least one element.
      String[] parameterArray = getMessageParameterList();
      if (parameterArray == null) {
         parameterArray = new String[1];
         parameterArray[0] = parameterValue;
      } else {
         // For example, with list {"a"} and value "b", element 0 becomes "a" + separator + "b".
         StringBuffer parameter = new StringBuffer(parameterArray[0]);
         // The separator comes from the bundle so it follows the locale. A missing COMMA_SEPARATOR
         // key makes getString throw MissingResourceException, and the value is then not added.
         String separator = 
            getResourceBundle().getString("COMMA_SEPARATOR");
         parameter.append(separator);
         parameter.append(parameterValue);
         parameterArray[0] = parameter.toString();
      }
      // The list is set back explicitly, so the joined value is kept whether or not the getter
      // returned the stored array.
      setMessageParameterList(parameterArray);
   }

   /** This is a simple public utility method to get the default
    * message for a particular error code.
    * 
    * @param errorCode the error code
    * @return the default message for the exception.
    */
   public static String getDefaultMessage(int errorCode) {
   
      String returnValue;
      
      // Error codes double as indexes into DEFAULT_MESSAGE_LIST. With the current 23 entries,
      // codes 0 to 22 are valid. A negative or larger code falls back to DEFAULT_MESSAGE.
      // ERROR_CODE_LIST, DEFAULT_MESSAGE_LIST and MESSAGE_KEY_LIST must keep one entry per code,
      // in code order. A new code gets the next number and is appended at the same position in all
      // three lists.
      if ((errorCode >= 0) && 
            (errorCode < DEFAULT_MESSAGE_LIST.length)) {
         // For example, DELETE_DEFAULT_ERROR_CODE (1) selects INVALID_DEFAULT_DELETE_MESSAGE.
         returnValue = DEFAULT_MESSAGE_LIST[errorCode];
      } else {
         returnValue = DEFAULT_MESSAGE;         
      }
      return returnValue;
   }
   
   /** This is a simple public utility method to get the properties file 
    * message key for a particular error code.
    * 
    * @param errorCode the error code
    * @return the message key, or the default message for an unknown code.
    */
   public static String getMessageKey(int errorCode) {
   
      String returnValue;
      
      // The key list is bounded separately, so a key list of a different length cannot cause an
      // index error. It can, however, pair a code with the wrong key.
      if ((errorCode >= 0) && 
            (errorCode < MESSAGE_KEY_LIST.length)) {
         // For example, DELETE_DEFAULT_ERROR_CODE (1) selects
         // "WORKLOAD_REPOSITORY_INVALID_DEFAULT_DELETE".
         returnValue = MESSAGE_KEY_LIST[errorCode];
      } else {
         // For an unknown code, the message text itself is returned in place of a key.
         returnValue = DEFAULT_MESSAGE;         
      }
      return returnValue;
   }
}
