/* Stand-in for the EMS admin API: see TibjmsAdmin. */
package com.tibco.tibjms.admin;

public interface TopicInfo extends DestinationInfo {
	long getSubscriberCount();
	long getActiveDurableCount();
	long getDurableCount();
}
