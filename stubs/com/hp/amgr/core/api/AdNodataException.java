/*
 * Stand-in for HP Application Discovery's API exception
 * (com.hp.amgr.core.api.AdNodataException), which no registry serves.
 */
package com.hp.amgr.core.api;

/**
 * Reports no data available from Application Discovery.
 */
public class AdNodataException extends AdException {
  private static final long serialVersionUID = 1L;

  /**
   * Construct.
   * @param message what went wrong
   */
  public AdNodataException(String message) {
    super(message);
  }
}
