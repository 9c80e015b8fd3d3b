/*
 * Stand-in for HP Application Discovery's API exception
 * (com.hp.amgr.core.api.AdUnknownHostException), which no registry serves.
 */
package com.hp.amgr.core.api;

/**
 * Reports a host, or hosts, that Application Discovery does not know.
 */
public class AdUnknownHostException extends AdException {
  private static final long serialVersionUID = 1L;

  /**
   * Construct.
   * @param message what went wrong
   */
  public AdUnknownHostException(String message) {
    super(message);
  }
}
