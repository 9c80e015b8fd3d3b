package com.hp.vse.datamgr.power.model;

/**
 * Client side abstraction of the errors raised by the IPM
 * auto-calibration of idle and maximum power; carried by
 * VsIpmCalibrationException.
 */
public enum VsCalibrationError {
}
