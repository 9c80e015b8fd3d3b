package com.hp.vse.exception;

/**
 * Invalid application ID on a host.
 */
public class VsInvalidAppIdException extends VsRepositoryException {
  private static final long serialVersionUID = 2118987273715778740L;
  static String defaultMessage = "The application ID {0} is not valid on host {1}. (default)";
  
  /**
   * Constructor.
   * @param appId application ID
   * @param hostname hostname
   */
  public VsInvalidAppIdException(String appId, String hostname) {
    super(defaultMessage, "APPLICATION_DISCOVERY_INVALID_APPLICATION_MESSAGE");
    // {0} is the application ID and {1} the hostname. Both also appear in the English default
    // text.
    setMessageParameterList(new String[] { appId, hostname });
  }
}
