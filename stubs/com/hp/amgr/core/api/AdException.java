/*
 * Stand-in for HP Application Discovery's API exception
 * (com.hp.amgr.core.api.AdException), which no registry serves.
 * It carries only what vse-util's VsAdException uses: a message.
 */
package com.hp.amgr.core.api;

/**
 * Base of the Application Discovery API exceptions.
 */
public class AdException extends Exception {
  private static final long serialVersionUID = 1L;

  /**
   * Construct.
   * @param message what went wrong
   */
  public AdException(String message) {
    super(message);
  }
}
