package com.hp.vse.exception;

import java.text.MessageFormat;

/** This exception is thrown when, during an update of a relationship tree, 
 * it is detected that one workload is associated with two systems.
 * 
 * This should not block the operation of VSE.  However, it does cause VSE to
 * try to pick only one of the choices.  Hence, the output of this exception
 * is important for the user to be aware that the choices made are not
 * predictable.
 *  
 */
public class VsRelationshipTreeDuplicateSystemsToWorkloadException
   extends VsRepositoryException {

   /** The unique id for this serializable exception object.
    */
   private static final long serialVersionUID = 5901880068694824397L;

   /** The default message format to be used in the absence of another message.
    */
   public static final String DEFAULT_FORMAT =
      "The workload name {0} is associated with two systems, " +
      "one named {1} and the other named {2}. VSE " +
      "is keeping the association with {1}";
   
   /**Constructor to simply have a default message.
    */
   public VsRelationshipTreeDuplicateSystemsToWorkloadException(String workloadName,
         String keepName, String extraName) {
      // The static helper builds the default text because super(...) must come first.
      super(getDefaultMessage(workloadName, keepName, extraName), 
            "RELATIONSHIP_TREE_WORKLOAD_ASSOCIATED_WITH_TWO_SYSTEMS_MESSAGE");
      // Position matters: workloadName is {0}, keepName is {1} and extraName is {2}, in both the
      // bundle text and the default text.
      String params[] = {workloadName, keepName, extraName};
      setMessageParameterList(params);
   }
   
   /** Convenience method to construct the default message just once without
    * having to duplicate it every time.
    * 
    * @param workloadName the workload name
    * @param keepName the system whose association is kept
    * @param extraName the other system
    * @return default message
    */
   static String getDefaultMessage(String workloadName, String keepName,
         String extraName) {
      String[] replacements = new String[3];
      replacements[0] = workloadName;
      replacements[1] = keepName;
      replacements[2] = extraName;
      // {1} is used twice. ("wlA", "host1", "host2") yields "...one named host1 and the other
      // named host2. VSE is keeping the association with host1".
      MessageFormat msgForm = new MessageFormat(DEFAULT_FORMAT);
      String newMessage = msgForm.format(replacements);
      return newMessage;
   }
}
