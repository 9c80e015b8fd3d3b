/*
 * Both constructors pass their arguments unchanged to VsRaapisException, so this class differs
 * from it only by type.
 */
package com.hp.vse.exception;

public class VsRaapisNotFoundException extends VsRaapisException {
    public VsRaapisNotFoundException()
    {
        super();
    }

    public VsRaapisNotFoundException(final Throwable throwable)
    {
        super(throwable);
    }

    private static final long serialVersionUID = 6976088980046435211L;
}
