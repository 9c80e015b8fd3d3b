/*
 * Stand-in for HP Application Discovery's API exception
 * (com.hp.amgr.core.api.AdUnknownWorkloadException), which no registry serves.
 */
package com.hp.amgr.core.api;

/**
 * Reports a workload that Application Discovery does not know.
 */
public class AdUnknownWorkloadException extends AdException {
  private static final long serialVersionUID = 1L;

  /**
   * Construct.
   * @param message what went wrong
   */
  public AdUnknownWorkloadException(String message) {
    super(message);
  }
}
