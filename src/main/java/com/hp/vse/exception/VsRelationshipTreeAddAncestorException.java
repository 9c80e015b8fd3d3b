package com.hp.vse.exception;

import java.text.MessageFormat;

/**
 * This exception is thrown when a structure in the Relationships API 
 * attempts to make a node a descendant of itself.
 * 
 */
public class VsRelationshipTreeAddAncestorException extends VsRepositoryException {

   /** The unique id for this serializable exception object.
    */
   private static final long serialVersionUID = 6752014710299241636L;

   /** The default message format to be used in the absence of another message.
    */
   static final String DEFAULT_FORMAT =
      "An attempt was made to add the node named {0} as a child to the " +
      "node named {1}, but the first node was already an ancestor of " +
      "the second node so this is invalid.";
   
   /**Constructor to simply have a default message.
    */
   public VsRelationshipTreeAddAncestorException(String testName, String ancestorName) {
      // The message is built by a static helper because nothing may run before super(...). Only
      // the default text depends on the arguments here.
      super(getDefaultMessage(testName, ancestorName), 
            "RELATIONSHIP_TREE_ANCESTOR_ADD_MESSAGE");
      // Same order as the default message, ancestorName as {0} and testName as {1}, so the bundle
      // text and the default text substitute alike.
      String params[] = {ancestorName, testName};
      setMessageParameterList(params);
   }
   
   /** Convenience method to construct the default message just once without
    * having to duplicate it every time.
    * 
    * @param testName the name of the node being added
    * @param ancestorName the name of the node it is being added to
    * @return default message
    */
   static String getDefaultMessage(String testName, String ancestorName) {
      String[] replacements = new String[2];
      replacements[0] = ancestorName;
      replacements[1] = testName;
      // A null name is formatted as the text "null" rather than failing.
      MessageFormat msgForm = new MessageFormat(DEFAULT_FORMAT);
      String newMessage = msgForm.format(replacements);
      return newMessage;
   }
}
