/* Stand-in for the EMS admin API: see TibjmsAdmin. */
package com.tibco.tibjms.admin;

public interface DestinationInfo {
	String getName();
	long getConsumerCount();
	long getPendingMessageCount();
	long getPendingMessageSize();
	Statistics getInboundStatistics();
	Statistics getOutboundStatistics();

	interface Statistics {
		long getTotalMessages();
		long getTotalBytes();
	}
}
