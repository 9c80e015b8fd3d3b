package com.hp.vse.exception;

/**
 * Exit codes for exceptional conditions.
 * This interface contains a set of exit codes for
 * the vm monitor and management clients. Exit codes
 * should fall into the following strategy:
 * <ol>
 * <li>Success - normal termination</li>
 * <li>General errors - individual processes but expected</li>
 * <li>Internal errors - unexpected internal processes</li>
 * <li>Category errors - errors in specific areas of the model</li>
 * </ol>
 */
public interface VsExitCodes {
  /**
   * Normal termination.
   */
  public static final int EXIT_CODE_SUCCESS = 0;

  /**
   * General error.
   * This is used to cover such normal circumstances
   * such as invalid input and systems that aren't
   * registered. This exception should be able to
   * be sanitized.
   */
  public static final int EXIT_CODE_GENERAL_ERROR = 1;

  /**
   * Internal error.
   * This is used to cover internally detected errors
   * such a class cast error, flow of control problems,
   * and timeouts. This exceptions should not occur
   * because of user error.
   */
  public static final int EXIT_CODE_INTERNAL_ERROR = 2;

  /**
   * Repository error.
   * Any direct repository access issue is mapped into
   * a run-time exception containing this code.
   */
  public static final int EXIT_CODE_REPOSITORY_ERROR = 3;
  
  /**
   * VMM access error.
   * This error exit code is used reports problems with communication
   * to the VMM layer. 
   */
  public static final int EXIT_CODE_VMM_ERROR = 4;  
}
