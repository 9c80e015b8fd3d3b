/*
 * Stand-in for HP Application Discovery's API exception
 * (com.hp.amgr.core.api.AdBadMappingException), which no registry serves.
 */
package com.hp.amgr.core.api;

/**
 * Reports a mapping that Application Discovery cannot use.
 */
public class AdBadMappingException extends AdException {
  private static final long serialVersionUID = 1L;

  /**
   * Construct.
   * @param message what went wrong
   */
  public AdBadMappingException(String message) {
    super(message);
  }
}
