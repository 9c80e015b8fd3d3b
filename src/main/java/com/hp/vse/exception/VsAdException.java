package com.hp.vse.exception;

import com.hp.amgr.core.api.AdBadMappingException;
import com.hp.amgr.core.api.AdBadProcmapException;
import com.hp.amgr.core.api.AdDupWorkloadException;
import com.hp.amgr.core.api.AdException;
import com.hp.amgr.core.api.AdNodataException;
import com.hp.amgr.core.api.AdUnknownAppException;
import com.hp.amgr.core.api.AdUnknownHostException;
import com.hp.amgr.core.api.AdUnknownWorkloadException;

import java.sql.SQLException;
import java.util.Arrays;

/**
 * Wrap the Application Discovery API exceptions.
 */
public class VsAdException extends VsRepositoryException {
  /**
   * Set by every constructor. It is null only when the SQLException constructor is given null,
   * because the other constructors read the wrapped exception's message first and fail on null.
   */
  private static final long serialVersionUID = -1927136296591312788L;
  private final Exception rootException;

  /**
   * Construct.
   * @param workloadException Application Discovery API 
   * Exception to wrap
   * @param workload Workload name.
   */
  public VsAdException(AdUnknownWorkloadException workloadException, 
      String workload) {
    this(workloadException, 
        "APPLICATION_DISCOVERY_UNKNOWN_WORKLOAD_MESSAGE",
        workload);
  }

  /**
   * Construct.
   * @param hostsException Application Discovery API 
   * Exception to wrap
   * @param hosts Array of host names.
   */
  
  public VsAdException(AdUnknownHostException hostsException, 
      String[] hosts) {
    // The hosts become one parameter. For example, {"a", "b"} gives "[a, b]", and a null array
    // gives "null".
    this(hostsException, 
        "APPLICATION_DISCOVERY_UNKNOWN_HOSTS_MESSAGE",
        Arrays.toString(hosts));
  }

  /**
   * Construct.
   * @param hostException Application Discovery API 
   * Exception to wrap
   * @param host Host name.
   */
  
  public VsAdException(AdUnknownHostException hostException, 
      String host) {
    this(hostException, 
        "APPLICATION_DISCOVERY_UNKNOWN_HOST_MESSAGE",
        host);
  }

  /**
   * Construct.
   * @param nodataException Application Discovery Exception to wrap
   */

  public VsAdException(AdNodataException nodataException) {
    // Passes a null parameter, so no message parameter is added for this key.
    this(nodataException,
        "APPLICATION_DISCOVERY_NO_DATA_MESSAGE",
        null);
  }

  /**
   * Construct.
   * @param workloadException Application Discovery API 
   * Exception to wrap
   * @param hosts Duplicated workload name
   */
  
  public VsAdException(AdDupWorkloadException workloadException, 
      String hosts) {
    this(workloadException, 
        "APPLICATION_DISCOVERY_DUPLICATE_WORKLOAD_MESSAGE",
        hosts);
  }

  /**
   * Construct.
   * @param procmapException Application Discovery API 
   * Exception to wrap
   * @param procmap the bad procmap
   */
  
  public VsAdException(AdBadProcmapException procmapException, 
      String procmap) {
    this(procmapException, 
        "APPLICATION_DISCOVERY_BAD_PROCMAP_MESSAGE",
        procmap);
  }

  /**
   * Construct.
   * @param mappingException Application Discovery API 
   * Exception to wrap
   */
  
  public VsAdException(AdBadMappingException mappingException) {
    this(mappingException, 
        "APPLICATION_DISCOVERY_BAD_MAPPING_MESSAGE",
        null);
  }

  /**
   * Construct.
   * @param appException Application Discovery API 
   * Exception to wrap
   */
  
  public VsAdException(AdUnknownAppException appException) {
    this(appException, 
        "APPLICATION_DISCOVERY_UNKNOWN_APPLICATION_MESSAGE",
        null);
  }

  /**
   * Construct.
   * @param e the cause
   */
  
  public VsAdException(SQLException e) {
    // Uses a different base constructor from the private one below: an error code constant and the
    // cause, not a message key.
    super(APPLICATION_DISCOVERY_SQL_ERROR_CODE, e);
    rootException = e;
  }

  /**
   * Get the root exception.
   * If, for whatever reason there was not an exception passed
   * into the constructor this will return null.
   * @return a root exception or null
   */
  
  public Exception getRootException() {
    return rootException;
  }

  /**
   * Shared by all Application Discovery wrappers. The wrapped exception's message becomes the
   * default text and key selects the localized text. Only a non-null parameter is passed to
   * addParameter. A null exception fails here on getMessage.
   */
  private VsAdException(AdException exception,
      String key, 
      String parameter) {
    
    super(exception.getMessage(), key);
    rootException = exception;
    if (parameter != null) {
      addParameter(parameter);
    }
  }
}
