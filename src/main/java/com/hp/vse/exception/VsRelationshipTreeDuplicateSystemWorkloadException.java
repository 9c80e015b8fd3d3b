package com.hp.vse.exception;

import java.text.MessageFormat;

/** This exception is thrown when, during an update of a relationship tree, 
 * it is detected that one system is associated with two system workloads.
 * 
 * This exception does not block VSE processing.  However, the decision
 * processed to pick the system workload to keep may be unpredictable.
 * Hence, it should be logged whenever discovered.
 *  
 */
public class VsRelationshipTreeDuplicateSystemWorkloadException
   extends VsRepositoryException {

   /** The unique id for this serializable exception object.
    */
   private static final long serialVersionUID = -4640157321721033064L;

   /** The default message format to be used in the absence of another message.
    */
   public static final String DEFAULT_FORMAT =
      "The system named {0} is associated with the two system workloads " +
      "one named {1} and the other named {2}. VSE " +
      "is keeping the association with {1}";
   
   /**Constructor to simply have a default message.
    */
   public VsRelationshipTreeDuplicateSystemWorkloadException(String duplicateName,
         String keepWorkloadName, String extraWorkloadName) {
      // The same three names, in the same order, feed both the default text and the bundle
      // parameters.
      super(getDefaultMessage(duplicateName, keepWorkloadName, extraWorkloadName), 
            "RELATIONSHIP_TREE_SYSTEM_WITH_TWO_SYSTEM_WORKLOADS_MESSAGE");
      // The order must match {0}, {1} and {2}, because the bundle text indexes the parameters by
      // position.
      String params[] = {duplicateName, keepWorkloadName, extraWorkloadName};
      setMessageParameterList(params);
   }
   
   /** Convenience method to construct the default message just once without
    * having to duplicate it every time.
    * 
    * @param duplicateName the system name
    * @param keepWorkloadName the system workload whose association is kept
    * @param extraWorkloadName the other system workload
    * @return default message
    */
   static String getDefaultMessage(String duplicateName, String keepWorkloadName,
         String extraWorkloadName) {
      String[] replacements = new String[3];
      replacements[0] = duplicateName;
      replacements[1] = keepWorkloadName;
      replacements[2] = extraWorkloadName;
      // {1} appears twice in the format, so the kept workload is named twice. For example ("sysA",
      // "wl1", "wl2") ends with "VSE is keeping the association with wl1".
      MessageFormat msgForm = new MessageFormat(DEFAULT_FORMAT);
      String newMessage = msgForm.format(replacements);
      return newMessage;
   }
}
