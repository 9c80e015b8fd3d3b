/*
 * Stand-in for HP Application Discovery's API exception
 * (com.hp.amgr.core.api.AdBadProcmapException), which no registry serves.
 */
package com.hp.amgr.core.api;

/**
 * Reports a process map that Application Discovery cannot use.
 */
public class AdBadProcmapException extends AdException {
  private static final long serialVersionUID = 1L;

  /**
   * Construct.
   * @param message what went wrong
   */
  public AdBadProcmapException(String message) {
    super(message);
  }
}
