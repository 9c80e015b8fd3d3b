/*
 * Checks that VSE exceptions turn their message keys into localized text, fill in parameters,
 * append the message of their cause and fall back to a default text when a key is missing. It also
 * checks that changing an exception's locale switches the language of both the exception and its
 * wrapped cause.
 */
package com.hp.vse.exception;

import static org.junit.Assert.assertEquals;

import com.hp.vse.datamgr.repository.VSERepositoryException;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Localized exception messages.
 */
public class VsExceptionTest {
  private static final String LS = VsException.LINE_SEPARATOR;
  private Locale mySavedLocale;

  @Before
  public void setUp() {
    // The expected texts are English, so the default locale is pinned to US for each test and the
    // saved locale is restored afterwards, so that later tests see the JVM's own default.
    mySavedLocale = Locale.getDefault();
    Locale.setDefault(Locale.US);
  }

  @After
  public void tearDown() {
    Locale.setDefault(mySavedLocale);
  }

  @Test
  public void messageOfKeyWithParametersAndCause() {
    assertEquals("Invalid data: row 7",
        new VsInvalidDataException("row 7").getLocalizedMessage());
    // The cause's message follows the exception's own text after a line separator.
    assertEquals("Attribute value was null." + LS + "boom",
        new VsAttributeNullValueException(new IllegalStateException("boom"))
            .getLocalizedMessage());
    assertEquals("The property LOG_FILE is already defined.",
        new VsDefinedPropertyException("LOG_FILE").getLocalizedMessage());
  }

  @Test
  public void defaultTextWhenKeyIsMissing() {
    // With the key NO_SUCH_KEY the expected message is a default text rather than the key, while a
    // VsCommandException is expected to show its plain text unchanged.
    assertEquals("Error calling HPSIM License Manager API. (default)",
        new VsHpsimLicenseException("NO_SUCH_KEY").getLocalizedMessage());
    assertEquals("disk full", new VsCommandException("disk full").getLocalizedMessage());
  }

  @Test
  public void setLocaleSwitchesMessageAndCause() {
    VsRepositoryException e = new VsRepositoryException(
        new VSERepositoryException("not found (default)", "WORKLOAD_REPOSITORY_NOT_FOUND"));
    assertEquals("An error occurred during an operation that involved the workload repository."
        + LS + "The selected workload was not found.", e.getLocalizedMessage());
    // After setLocale, both the exception and its wrapped cause render in German; the exit code is
    // checked after the switch.
    e.setLocale(Locale.GERMAN);
    assertEquals("Fehler im Workload-Repository." + LS + "Der Workload wurde nicht gefunden.",
        e.getLocalizedMessage());
    assertEquals(VsExitCodes.EXIT_CODE_REPOSITORY_ERROR, e.getExitCode());
  }
}
