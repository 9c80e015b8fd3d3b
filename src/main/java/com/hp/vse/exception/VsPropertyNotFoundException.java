/*
 * Exception for a missing property. The no-argument form uses a generic identifier, while the
 * named form uses a different identifier and stores the property name as its one message
 * parameter.
 */
package com.hp.vse.exception;

public class VsPropertyNotFoundException extends VsException {

	private static final long	serialVersionUID	= 5525875905834140060L;
  static String DEFAULT_MESSAGE = "Property not found.  (default)";
	
	public VsPropertyNotFoundException(){
		super(DEFAULT_MESSAGE,"PROPERTY_NOT_FOUND_DEFAULT_MESSAGE",EXIT_CODE_GENERAL_ERROR);
	}
	
	public VsPropertyNotFoundException(String property){
		super(DEFAULT_MESSAGE,"PROPERTY_NOT_FOUND_MESSAGE",EXIT_CODE_GENERAL_ERROR);
		String[] params={property};
		setMessageParameterList(params);
	}
}
