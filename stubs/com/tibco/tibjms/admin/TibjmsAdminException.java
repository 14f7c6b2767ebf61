/* Stand-in for the EMS admin API: see TibjmsAdmin. */
package com.tibco.tibjms.admin;

public class TibjmsAdminException extends Exception {
	public TibjmsAdminException(String message) {
		super(message);
	}
}
