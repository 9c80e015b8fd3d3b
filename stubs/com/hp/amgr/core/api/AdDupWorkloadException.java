/*
 * Stand-in for HP Application Discovery's API exception
 * (com.hp.amgr.core.api.AdDupWorkloadException), which no registry serves.
 */
package com.hp.amgr.core.api;

/**
 * Reports a workload name that is already in use.
 */
public class AdDupWorkloadException extends AdException {
  private static final long serialVersionUID = 1L;

  /**
   * Construct.
   * @param message what went wrong
   */
  public AdDupWorkloadException(String message) {
    super(message);
  }
}
