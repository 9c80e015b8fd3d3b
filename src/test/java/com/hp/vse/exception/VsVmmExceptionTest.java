/*
 * Checks the message texts of the VMM, HP SIM licence and connection, and IPM calibration
 * exceptions. Each text is filled with the server, system, method, return code or licence counts
 * the exception is given, and a wrapped cause adds its message after a line separator.
 */
package com.hp.vse.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.text.DateFormat;
import java.util.Date;

import org.junit.Test;

/**
 * VMM, HP SIM and IPM errors.
 */
public class VsVmmExceptionTest {
  private static final String LS = VsException.LINE_SEPARATOR;

  @Test
  public void vmmMessagesNameTargetServer() {
    // The target name is expected in double quotes; with a cause, the cause's message follows
    // after a line separator.
    assertEquals("VM Host \"vmhost2\" is not licensed properly within Virtual Machine "
        + "Management Pack (VMM). See VMM documentation.",
        new VsVmmObjectNotLicensedException("vmhost2").getLocalizedMessage());
    assertEquals("An unexpected error has occurred while communicating with VMM about VM or "
        + "VM Host \"vm1\"." + LS + "timeout",
        new VsVmmApiFailedException("vm1", new RuntimeException("timeout")).getLocalizedMessage());
  }

  @Test
  public void noPerfDataWithStartDateFillsTargetDateAndAgentText() {
    // Epoch zero serves as a fixed start date.
    Date start = new Date(0);
    VsVmmNoPerfDataException e =
        new VsVmmNoPerfDataException("vmhost1", start, "VMM_NO_HISTORICAL_UTIL_DATA", null);
    // The expected date is formatted here with a short date, a long time and the exception's own
    // locale, so the assertion does not depend on the machine's locale or time zone.
    String date = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.LONG,
        e.getLocale()).format(start);
    // The given key adds the text about the agent, which names the host a second time.
    assertEquals("VMM did not return historical performance data for VM or VM Host \"vmhost1\" "
        + "since " + date + ". The VMM service is not communicating with the VMM agent on Host "
        + "\"vmhost1\". You might need to restart the agent or re-register the VM Host. "
        + "See VMM documentation.", e.getLocalizedMessage());
  }

  @Test
  public void licenceExceptionsCarryMethodCodeSystemAndSeats() {
    // The method name and the return code are passed as strings and are expected to appear
    // unchanged.
    assertEquals("The HP SIM License Manager method bind failed with return code -1 for system cms.",
        new VsHpsimLicenseBindingException("bind", "-1", "cms").getLocalizedMessage());
    // The requested count 5 and the available count 2 fill the two numbers in the text.
    assertEquals("5 licenses were requested for system sys1, but only 2 are available.",
        new VsHpsimLicenseException("sys1", 5, 2).getLocalizedMessage());
  }

  @Test
  public void connectionAndCalibrationMessages() {
    assertEquals("Failed to connect to HP SIM.", new VsHpsimConnectionRuntimeException(
        "no connection (default)", "HPSIM_CONNECTION_FAILED_TO_CONNECT").getLocalizedMessage());
    RuntimeException cause = new RuntimeException("refused");
    // The three-argument constructor is expected to keep the cause object itself as getCause.
    assertSame(cause, new VsHpsimConnectionRuntimeException(
        "no connection (default)", "HPSIM_CONNECTION_FAILED_TO_CONNECT", cause).getCause());
    // A null second argument still yields the calibration message that names the system.
    assertEquals("Could not perform auto-calibration of idle/max power for the system server9.",
        new VsIpmCalibrationException("server9", null).getLocalizedMessage());
  }
}
