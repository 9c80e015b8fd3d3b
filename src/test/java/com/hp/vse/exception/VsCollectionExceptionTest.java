/*
 * Checks how WBEM and collection exceptions classify their causes and build their localized
 * messages. CIM error ids are reduced to a few WBEM error codes, those codes map to collection
 * error codes, and a code outside the mapping falls back to the generic collection failure. It
 * also checks the message for several failed hosts and the agentless status and recovery texts.
 * Each test builds the exceptions directly and compares either the codes or the exact message
 * text.
 */
package com.hp.vse.exception;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.snia.wbem.cim.CIMException;

/**
 * Collection errors.
 */
public class VsCollectionExceptionTest {
  /**
   * Separator expected between an exception's own text and its cause's text.
   */
  private static final String LS = VsException.LINE_SEPARATOR;

  /**
   * Wraps a CIMException with the given id and an empty description, then returns the WBEM error
   * code the wrapper derives from that id.
   */
  private static int wbemCause(String cimId) {
    return new VsWbemException(new CIMException(cimId, "")).getWbemErr();
  }

  @Test
  public void wbemExceptionMapsCimIds() {
    // Connection failures, time-outs and also CIM_ERR_NOT_SUPPORTED are all expected to count as a
    // failed connection, and SSL handshake failures count as HTTP errors.
    assertEquals(VsWbemException.WBEM_ERR_CONNECTION_FAILED, wbemCause("CIMCLIENT_ERR_CONNECTION_FAILED"));
    assertEquals(VsWbemException.WBEM_ERR_CONNECTION_FAILED, wbemCause("CIMCLIENT_ERR_TIMED_OUT"));
    assertEquals(VsWbemException.WBEM_ERR_CONNECTION_FAILED, wbemCause("CIM_ERR_NOT_SUPPORTED"));
    assertEquals(VsWbemException.WBEM_ERR_HTTP_ERROR, wbemCause("CIMCLIENT_ERR_HTTP_ERROR"));
    assertEquals(VsWbemException.WBEM_ERR_HTTP_ERROR, wbemCause("CIMCLIENT_ERR_SSL_HANDSHAKE_FAILED"));
    assertEquals(VsWbemException.WBEM_ERR_ACCESS_DENIED, wbemCause("CIM_ERR_ACCESS_DENIED"));
    assertEquals(VsWbemException.WBEM_ERR_FAILED, wbemCause("CIM_ERR_FAILED"));
    // The CIM id and the description are expected after the fixed text, separated by a space.
    assertEquals("An exception occurred communicating with WBEM: CIM_ERR_ACCESS_DENIED bad password",
        new VsWbemException(new CIMException("CIM_ERR_ACCESS_DENIED", "bad password"))
            .getLocalizedMessage());
  }

  @Test
  public void collectionCauseTakenFromWbemException() {
    // Pairs of a WBEM code and the collection code expected when a VsWbemException with that code
    // is the cause; the last pair uses 0 and expects the generic COLLECTION_ERR_FAILED.
    int[][] wbemToCollection = {
      {VsWbemException.WBEM_ERR_CONNECTION_FAILED, VsCollectionException.COLLECTION_ERR_SOURCE_CONNECTION_FAILED},
      {VsWbemException.WBEM_ERR_FAILED, VsCollectionException.COLLECTION_ERR_QUERY_FAILED},
      {VsWbemException.WBEM_ERR_ACCESS_DENIED, VsCollectionException.COLLECTION_ERR_ACCESS_DENIED},
      {VsWbemException.WBEM_ERR_HTTP_ERROR, VsCollectionException.COLLECTION_ERR_HTTP_ERROR},
      {0, VsCollectionException.COLLECTION_ERR_FAILED}};
    for (int[] pair : wbemToCollection) {
      assertEquals(pair[1], new VsCollectionException(new VsWbemException(pair[0])).getCollectionErr());
    }
    // With a WBEM cause, the message is the collection text, a line separator, then the cause's
    // text.
    assertEquals("Access to the data source was denied." + LS
        + "An exception occurred communicating with WBEM.",
        new VsCollectionException(new VsWbemException(VsWbemException.WBEM_ERR_ACCESS_DENIED))
            .getLocalizedMessage());
  }

  @Test
  public void unrecognisedCauseReadsFailed() {
    // 42 is expected to be replaced by COLLECTION_ERR_FAILED and its generic message, while a
    // known code such as COLLECTION_ERR_TIMEOUT is kept as given.
    VsCollectionException e = new VsCollectionException(42);
    assertEquals(VsCollectionException.COLLECTION_ERR_FAILED, e.getCollectionErr());
    assertEquals("An error occurred collecting data.", e.getLocalizedMessage());
    assertEquals(VsCollectionException.COLLECTION_ERR_TIMEOUT,
        new VsCollectionException(VsCollectionException.COLLECTION_ERR_TIMEOUT).getCollectionErr());
  }

  @Test
  public void multiSystemMessageListsHosts() {
    // The host names are joined by a comma and a space, and the log path is reported on the first
    // host.
    assertEquals("Data collection failed for the systems hostA, hostB. "
        + "See the log /var/opt/vse/logs on hostA.",
        new VsCollectionException(new String[] {"hostA", "hostB"}, "/var/opt/vse/logs", null)
            .getLocalizedMessage());
  }

  @Test
  public void agentlessTextsNameCodeAndHost() {
    // The same code 1234 and host fill both the status text and the recovery text, in different
    // places in each pattern.
    VsAgentlessDataException e = new VsAgentlessDataException((short) 1234, "host1");
    assertEquals("The agentless data interface returned status 1234 for host host1.",
        e.getLocalizedStatusText());
    assertEquals("Check the agentless data configuration of host host1 and collect again "
        + "(status 1234).", e.getLocalizedRecoveryText());
  }
}
