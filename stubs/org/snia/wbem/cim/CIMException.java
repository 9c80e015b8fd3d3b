/*
 * Stand-in for the SNIA CIM client's exception (org.snia.wbem.cim.CIMException),
 * which no registry serves. It carries only what vse-util's VsWbemException
 * uses: the CIM error id and a message.
 */
package org.snia.wbem.cim;

/**
 * A CIM operation failed; the id names the CIM error,
 * for example "CIM_ERR_ACCESS_DENIED".
 */
public class CIMException extends Exception {
  private static final long serialVersionUID = 1L;

  private final String myId;

  /**
   * Construct.
   * @param id the CIM error id
   * @param message the error description
   */
  public CIMException(String id, String message) {
    super(message);
    myId = id;
  }

  /**
   * Get the CIM error id.
   * @return the id
   */
  public String getID() {
    return myId;
  }
}
