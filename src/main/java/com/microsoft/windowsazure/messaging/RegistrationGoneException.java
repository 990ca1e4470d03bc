/*
 * Checked exception whose every instance carries the same fixed message.
 */
package com.microsoft.windowsazure.messaging;

public class RegistrationGoneException extends Exception {
	public RegistrationGoneException() {
		super( "Registration is gone" );
	}
}
