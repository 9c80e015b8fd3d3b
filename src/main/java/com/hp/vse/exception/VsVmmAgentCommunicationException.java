package com.hp.vse.exception;

/**
 * Exception object thrown when the VMM service
 * is not able to communicate to a VMM agent running on a host system
 * specified by the host system name.
 *
 */

public class VsVmmAgentCommunicationException extends VsVmmException {

    /**
     * Unique version id to qualify this serialized exception
     */
    private static final long serialVersionUID = 613139283855452739L;

    /**
     * The default message used when the key is not found in the resource bundle.
     */
    private static final String ERROR_DEFAULT = 
       "The VMM service is not communicating with the VMM agent on " +
       "Host \"{0}\". " +
       "You might need to restart the agent or re-register the VM Host. " +
       "See VMM documentation. (default)";

    /**
     * Exception constructor message
     */
    public VsVmmAgentCommunicationException(String target) {
        // This constructor sets no message parameter list. The target only goes into
        // myTargetServer, after super(...) returns.
        super(getDefaultMessage(), "VMM_AGENT_COMMUNICATION_FAILURE", EXIT_CODE_VMM_ERROR);
        myTargetServer = target;
    }

    /**
     * Static, so it can be called inside the super(...) argument list before the instance exists.
     */
    protected static String getDefaultMessage() {
        return ERROR_DEFAULT;
    }
}
