/* Stand-in for the EMS admin API: see TibjmsAdmin. */
package com.tibco.tibjms.admin;

public interface QueueInfo extends DestinationInfo {
	long getReceiverCount();
}
