/*
 * Stand-in for HP Application Discovery's API exception
 * (com.hp.amgr.core.api.AdUnknownAppException), which no registry serves.
 */
package com.hp.amgr.core.api;

/**
 * Reports an application that Application Discovery does not know.
 */
public class AdUnknownAppException extends AdException {
  private static final long serialVersionUID = 1L;

  /**
   * Construct.
   * @param message what went wrong
   */
  public AdUnknownAppException(String message) {
    super(message);
  }
}
