/* Stand-in for the EMS admin API: see TibjmsAdmin. */
package com.tibco.tibjms.admin;

/**
 * Declared as an interface here; the EMS admin API's ServerInfo is a class.
 */
public interface ServerInfo {
	String getServerName();
	long getConnectionCount();
	long getConsumerCount();
	long getDurableCount();
	long getInboundMessageCount();
	long getInboundBytesRate();
	long getInboundMessageRate();
	long getMsgMem();
	long getOutboundMessageCount();
	long getOutboundBytesRate();
	long getPendingMessageCount();
	long getPendingMessageSize();
	long getProducerCount();
	long getAsyncDBSize();
	long getSyncDBSize();
	long getOutboundMessageRate();
	long getQueueCount();
	long getTopicCount();
	long getSessionCount();
}
