package com.hp.vse.datamgr.agentless;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Localized texts for the status codes of the agentless data interface.
 * The texts come from the bundle com.hp.vse.datamgr.agentless.messages.
 */
public class VsAgentlessStatus {
  /** Our resource bundle. */
  private static final String OUR_RESOURCE_BUNDLE_NAME =
    "com.hp.vse.datamgr.agentless.messages";

  /**
   * Get the text saying what a status code means.
   * @param code status code from the agentless interface
   * @param host host that reported it
   * @return the localized status text
   */
  public static String getStatusText(short code, String host) {
    return getText("AGENTLESS_STATUS", code, host);
  }

  /**
   * Get the text saying what to do about a status code.
   * @param code status code from the agentless interface
   * @param host host that reported it
   * @return the localized recovery text
   */
  public static String getRecoveryText(short code, String host) {
    return getText("AGENTLESS_RECOVERY", code, host);
  }

  /**
   * Fill a pattern of the bundle with the code and the host.
   * @param key key of the pattern
   * @param code status code
   * @param host host name
   * @return the text
   */
  private static String getText(String key, short code, String host) {
    String pattern = ResourceBundle.getBundle(OUR_RESOURCE_BUNDLE_NAME).getString(key);
    return MessageFormat.format(pattern, Short.toString(code), host);
  }
}
