package com.hp.vse.datamgr.repository;

import com.hp.vse.exception.VsRuntimeException;

/**
 * Failure of the data manager's repository.
 * A runtime exception with the same I18N support as a checked
 * VSE exception; VsRepositoryException wraps it as its cause.
 */
public class VSERepositoryException extends VsRuntimeException {
  private static final long serialVersionUID = -5513837611946237395L;

  /**
   * Construct.
   * @param defaultMessage message used when the key is not in the bundle
   * @param messageKey key of the message in the resource bundle
   */
  public VSERepositoryException(String defaultMessage, String messageKey) {
    super(defaultMessage, messageKey);
  }
}
