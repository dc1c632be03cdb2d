/*
 * Checked exception that carries an optional message and cause, so callers must either declare it
 * or catch it.
 */
package br.com.quavetia.newboletador.exception;

public class BoletadorException extends Exception {

	private static final long serialVersionUID = 3995977618487549250L;

	public BoletadorException() {
		super();
	}

	public BoletadorException(String message) {
		super(message);
	}

	public BoletadorException(String message, Throwable cause) {
		super(message, cause);
	}

}
