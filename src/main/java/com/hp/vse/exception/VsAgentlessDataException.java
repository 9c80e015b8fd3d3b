package com.hp.vse.exception;

import com.hp.vse.datamgr.agentless.VsAgentlessStatus;

/**
 * Used to raise an exception when a data collection fails due to agentless data.
 */
public class VsAgentlessDataException extends VsCollectionException {
  private static final long serialVersionUID = 3906623762267162681L;
  static String DEFAULT_MESSAGE = "An error occurred getting data through the agentless data interface.  (default)";
  private short agentlessErrorCode;
  private String hostname;
  
  /**
   * Constructor.
   * @param error error code from the agentless interface
   * @param name hostname generating the error
   */
  public VsAgentlessDataException(short error, String name) {
    // Uses the no-argument VsCollectionException constructor, so getCollectionErr reports
    // COLLECTION_ERR_FAILED and the base key is the generic collection one.
    agentlessErrorCode = error;
    hostname = name;
  }

  /**
   * Get the agentless status (error) code.
   * @return the code
   */
  public short getAgentlessStatusCode() {
    return agentlessErrorCode;
  }
    
  /**
   * Get the localized status text.
   * @return text description of what happened
   */
  public String getLocalizedStatusText() {
    // The text is built on each call from the stored code and hostname.
    return VsAgentlessStatus.getStatusText(agentlessErrorCode, hostname);
  }

  /**
   * Get the localized recovery text.
   * @return text description of what to do about what happened
   */
  public String getLocalizedRecoveryText() {
    return VsAgentlessStatus.getRecoveryText(agentlessErrorCode, hostname);
  }
}
