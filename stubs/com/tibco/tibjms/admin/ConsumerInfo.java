/* Stand-in for the EMS admin API: see TibjmsAdmin. */
package com.tibco.tibjms.admin;

public interface ConsumerInfo {
	long getID();
	long getConnectionID();
	long getSessionID();
	String getDestinationName();
	String getDurableName();
	long getPendingMessageCount();
	long getPendingMessageSize();
	String getSelector();
	String getUsername();
}
