/*
 * Checks the workload-repository and Application Discovery exceptions. Numeric error codes select
 * message keys, unknown codes fall back to the default message, and added parameters fill the
 * text. Wrapped causes such as SQL or authorization failures add their own message after a line
 * separator. For Application Discovery, the cause type and whether one host or several are given
 * choose among different texts.
 */
package com.hp.vse.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.hp.amgr.core.api.AdNodataException;
import com.hp.amgr.core.api.AdUnknownHostException;

import java.sql.SQLException;

import org.junit.Test;

/**
 * Workload-repository errors.
 */
public class VsRepositoryExceptionTest {
  private static final String LS = VsException.LINE_SEPARATOR;

  @Test
  public void errorCodeGivesItsKeyAndText() {
    // The error code picks the key, and the second argument fills the workload name into its text.
    VsRepositoryException e =
        new VsRepositoryException(VsRepositoryException.DUPLICATE_ERROR_CODE, "payroll");
    assertEquals("WORKLOAD_REPOSITORY_DUPLICATE_ADD", e.getMessageKey());
    assertEquals("A workload with the name payroll already exists on this CMS.  "
        + "Workload names must be unique across the CMS.", e.getLocalizedMessage());
  }

  @Test
  public void unknownCodeGivesDefaultMessage() {
    // 99 and -1 are expected to match no error code, so both the key and the message become
    // DEFAULT_MESSAGE itself.
    VsRepositoryException e = new VsRepositoryException(99);
    assertEquals(VsRepositoryException.DEFAULT_MESSAGE, e.getMessageKey());
    assertEquals(VsRepositoryException.DEFAULT_MESSAGE, e.getLocalizedMessage());
    assertEquals(VsRepositoryException.DEFAULT_MESSAGE, VsRepositoryException.getDefaultMessage(-1));
  }

  @Test
  public void addParameterJoinsValuesWithSeparator() {
    VsRepositoryException e =
        new VsRepositoryException(VsRepositoryException.DELETE_DEFAULT_ERROR_CODE);
    // Parameters added one at a time are expected to appear together in one place, joined by a
    // comma and a space.
    e.addParameter("sys1");
    e.addParameter("sys2");
    assertEquals("The default workload on the system sys1, sys2 cannot be deleted.",
        e.getLocalizedMessage());
  }

  @Test
  public void adExceptionsNameTheirHosts() {
    AdUnknownHostException cause = new AdUnknownHostException("lookup failed");
    // getRootException is expected to return the very cause object; a single host and an array of
    // hosts select different texts, and the array is shown in list brackets.
    VsAdException one = new VsAdException(cause, "h1");
    assertSame(cause, one.getRootException());
    assertEquals("Application Discovery does not know the host h1.", one.getLocalizedMessage());
    assertEquals("Application Discovery does not know the hosts [h1, h2].",
        new VsAdException(cause, new String[] {"h1", "h2"}).getLocalizedMessage());
    assertEquals("Application Discovery has no data.",
        new VsAdException(new AdNodataException("empty")).getLocalizedMessage());
  }

  @Test
  public void sqlErrorIsCode22() {
    // A wrapped SQLException selects the SQL message key, and its own message follows after a line
    // separator.
    VsAdException e = new VsAdException(new SQLException("db down"));
    assertEquals("APPLICATION_DISCOVERY_SQL_MESSAGE", e.getMessageKey());
    assertEquals("An Application Discovery database error occurred." + LS + "db down",
        e.getLocalizedMessage());
  }

  @Test
  public void wrapsAuthorizationFailure() {
    // The authorization exception's own text, which names node1, appears as the cause part of the
    // repository message.
    VsRepositoryException e =
        new VsRepositoryException(new VsAuthorizationCheckException("node1"));
    assertEquals("An error occurred trying to check a user authorization." + LS
        + "The user is not authorized to change the system node1.", e.getLocalizedMessage());
  }

  @Test
  public void relationshipTreeMessageNamesNodes() {
    // The three names fill the node, its current parent and the second parent, in that order.
    assertEquals("An attempt was made to assign the node named n with the parent named p1 "
        + "to another parent named p2. Nodes may only have one relationship.",
        new VsRelationshipTreeMultipleParentException("n", "p1", "p2").getLocalizedMessage());
  }
}
