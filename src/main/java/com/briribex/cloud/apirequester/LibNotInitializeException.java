/*
 * Unchecked exception whose getMessage returns the text it was built with.
 */
package com.briribex.cloud.apirequester;

public class LibNotInitializeException extends RuntimeException {

	private String errorMessage;

	public LibNotInitializeException(String errorMessage){
		this.errorMessage = errorMessage;
	}

	@Override
	public String getMessage() {
		// This returns the stored field, so the message passed to the superclass plays no part.
		return errorMessage;
	}
}
