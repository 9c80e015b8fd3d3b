package com.hp.vse.exception;

import java.text.MessageFormat;

/** This exception is thrown when, during an update of a relationship tree, it
 * is detected that the same name is associated both with a workload and a 
 * system.
 * 
 * This indicates a condition which the user will need to resolve in order to
 * for the system to operate correctly (this is by no means a comprehensive
 * check for duplicate names -- that is a much bigger subject.)
 *  
 */
public class VsRelationshipTreeDuplicateNameException
   extends VsRepositoryException {

   /** The unique id for this serializable exception object.
    */
   private static final long serialVersionUID = -3807318564910874704L;

   /** The default message format to be used in the absence of another message.
    */
   public static final String DEFAULT_FORMAT =
      "The name {0} is shared by a workload and a system. " + 
      "Please change one of the names.";
   
   /**Constructor to simply have a default message.
    */
   public VsRelationshipTreeDuplicateNameException(String duplicateName) {
      // The static helper builds the text before super(...), since instance code cannot run first.
      super(getDefaultMessage(duplicateName), 
            "RELATIONSHIP_TREE_DUPLICATE_WORKLOAD_CONTAINER_NAME_MESSAGE");
      // The single name fills {0} in both the bundle text and the default text.
      String params[] = {duplicateName};
      setMessageParameterList(params);
   }
   
   /** Convenience method to construct the default message just once without
    * having to duplicate it every time.
    * 
    * @param duplicateName the name shared by a workload and a system
    * @return default message
    */
   static String getDefaultMessage(String duplicateName) {
      String[] replacements = new String[1];
      replacements[0] = duplicateName;
      // For the name "db1" the result is "The name db1 is shared by a workload and a system.
      // Please change one of the names."
      MessageFormat msgForm = new MessageFormat(DEFAULT_FORMAT);
      String newMessage = msgForm.format(replacements);
      return newMessage;
   }
}
