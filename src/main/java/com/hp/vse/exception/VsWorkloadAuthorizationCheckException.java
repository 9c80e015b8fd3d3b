package com.hp.vse.exception;

/**
 * Thrown when the user is not authorized to change a workload.
 */
public class VsWorkloadAuthorizationCheckException extends
		VsAuthorizationCheckException {
	static final long serialVersionUID = -4363131347519686927L;
	
	/** Default message*/
	public static final String DEFAULT_MESSAGE = "The user is not authorized to change the workload."
		+ " (default)";
	/**
	 * Constructor
	 */
	public VsWorkloadAuthorizationCheckException() {
		// Uses the authorization check base with a key specific to workloads.
		super(DEFAULT_MESSAGE, "AUTHORIZATION_CHECK_UNAUTHORIZED_FOR_WORKLOAD_MESSAGE");
	}
}
