package com.hp.vse.exception;

import java.text.MessageFormat;

/** This exception is thrown when a node in a relationship tree already has a
 * parent and a second parent is attempted to be set for it.
 *
 */
public class VsRelationshipTreeMultipleParentException extends VsRepositoryException {

   /** The unique id for this serializable exception object.
    */
   private static final long serialVersionUID = 7588044341493261490L;

   /** The default message format to be used in the absence of another message.
    */
   private static final String DEFAULT_FORMAT =
      "An attempt was made to assign the node named {0} with the parent " +
      "named {1} to another parent named {2}. " +
      "Nodes may only have one relationship.";

   /**Constructor to simply have a default message.
    */
   public VsRelationshipTreeMultipleParentException(String node, String oldParent,
         String newParent) {
      // The static helper builds the default text because super(...) must be the first statement.
      super(getDefaultMessage(node, oldParent, newParent), 
         "RELATIONSHIP_TREE_MULTIPLE_PARENT_MESSAGE");
      // The element order (node, old parent, new parent) matches placeholders {0}, {1} and {2} in
      // the bundle and default text.
      String params[] = new String[3];
      params[0] = node;
      params[1] = oldParent;
      params[2] = newParent;
      setMessageParameterList(params);
   }

   /** Convenience method to construct the default message just once without
    * having to duplicate it every time.
    *
    * @param node the node name
    * @param oldParent the existing parent name
    * @param newParent the name of the parent being added
    * @return default message
    */
   static String getDefaultMessage(String node, String oldParent, String newParent) {
      String[] replacements = new String[3];
      replacements[0] = node;
      replacements[1] = oldParent;
      replacements[2] = newParent;
      // A null name is formatted as the text "null". For ("n1", "p1", "p2") the result names n1,
      // p1 and p2 in that order.
      MessageFormat msgForm = new MessageFormat(DEFAULT_FORMAT);
      String newMessage = msgForm.format(replacements);
      return newMessage;
   }
}
