/*
 * Reads TIBCO EMS statistics through the admin API and turns them into comma-separated lines
 * tagged S, Q, T or C for server, queue, topic and consumer records. The queue, topic and consumer
 * getters format arrays stored by the constructor, while getServerStats queries the server on
 * every call. Each line is also logged at info level, and admin failures surface as
 * IllegalStateException.
 */
package com.mellabex.tibco.ems;

import com.tibco.tibjms.admin.ConsumerInfo;
import com.tibco.tibjms.admin.QueueInfo;
import com.tibco.tibjms.admin.ServerInfo;
import com.tibco.tibjms.admin.TibjmsAdmin;
import com.tibco.tibjms.admin.TibjmsAdminException;
import com.tibco.tibjms.admin.TopicInfo;

import org.apache.log4j.Logger;

public class StatsCollector {
	/**
	 * The ems.url system property overrides the built-in default address.
	 */
	static String url = System.getProperty("ems.url", "tcp://ems-host.example:37221");
	static String username = "statsuser";
	static String password = "CHANGE_ME";
	/**
	 * Stays null only if TibjmsAdmin creation throws, and then construction fails, so every built
	 * instance holds a connection.
	 */
	TibjmsAdmin ta = null;
	ServerInfo svrinfo;
	QueueInfo[] qinfo;
	TopicInfo[] tinfo;
	ConsumerInfo[] cinfo;
	public static Logger log = Logger.getLogger(StatsCollector.class.getName());
	
	/**
	 * Queues, topics and consumers are read once here, so their lines reflect this moment. If the
	 * admin call fails, construction fails.
	 */
	public StatsCollector() {
		try {
			ta = new TibjmsAdmin(url, username, password);
			qinfo = ta.getQueues();
			tinfo = ta.getTopics();
			cinfo = ta.getConsumers();
		} catch (TibjmsAdminException e) {
				// Rethrowing unchecked keeps the checked admin exception out of the constructor's
				// signature, so main needs no try block.
				throw new IllegalStateException(e);
		}
	}
	
	public String getServerStats() {
		String serverOutput = null;
		try {
				// Fetched at call time, so the server line can be newer than the queue, topic and
				// consumer lines.
				svrinfo = ta.getInfo();
				// Nineteen values follow the S tag in this fixed order, so a reader that splits by
				// position must change with it.
				serverOutput = "S"
						+ "," + svrinfo.getServerName()
						+ "," + svrinfo.getConnectionCount()
						+ "," + svrinfo.getConsumerCount()
						+ "," + svrinfo.getDurableCount()
						+ "," + svrinfo.getInboundMessageCount()
						+ "," + svrinfo.getInboundBytesRate()
						+ "," + svrinfo.getInboundMessageRate()
						+ "," + svrinfo.getMsgMem()
						+ "," + svrinfo.getOutboundMessageCount()
						+ "," + svrinfo.getOutboundBytesRate()
						+ "," + svrinfo.getPendingMessageCount()
						+ "," + svrinfo.getPendingMessageSize()
						+ "," + svrinfo.getProducerCount()
						+ "," + svrinfo.getAsyncDBSize()
						+ "," + svrinfo.getSyncDBSize()
						+ "," + svrinfo.getOutboundMessageRate()
						+ "," + svrinfo.getQueueCount()
						+ "," + svrinfo.getTopicCount()
						+ "," + svrinfo.getSessionCount();
				// Logs the ServerInfo object's own text, not the formatted line.
				log.info(svrinfo);
		} catch (TibjmsAdminException e) {
				throw new IllegalStateException(e);
		}
		return serverOutput;
	}
	
	public String[] getQueueStats() {
		int NoOfQueues = qinfo.length;
		String[] rQInfo = new String[NoOfQueues];
				for (int i=0; i < NoOfQueues; i++) {
					// Seven values follow Q; the last two are total inbound and outbound message
					// counts.
					rQInfo[i] = "Q"
							+ "," + qinfo[i].getName()
							+ "," + qinfo[i].getConsumerCount()
							+ "," + qinfo[i].getPendingMessageCount()
							+ "," + qinfo[i].getPendingMessageSize()
							+ "," + qinfo[i].getReceiverCount()
							+ "," + qinfo[i].getInboundStatistics().getTotalMessages()
							+ "," + qinfo[i].getOutboundStatistics().getTotalMessages();
					log.info(rQInfo[i]);
				}
		return rQInfo;
	}
	
	public String[] getTopicStats () {
		int NoOfTopics = tinfo.length;
		String[] rTInfo = new String[NoOfTopics];
				for (int i=0; i < NoOfTopics; i++) {
					// Eleven values follow T, including byte totals and durable counts, so topic
					// lines are wider than queue lines.
					rTInfo[i] = "T"
						+ "," + tinfo[i].getName()
						+ "," + tinfo[i].getConsumerCount()
						+ "," + tinfo[i].getPendingMessageCount()
						+ "," + tinfo[i].getPendingMessageSize()
						+ "," + tinfo[i].getSubscriberCount()
						+ "," + tinfo[i].getInboundStatistics().getTotalMessages()
						+ "," + tinfo[i].getInboundStatistics().getTotalBytes()
						+ "," + tinfo[i].getOutboundStatistics().getTotalMessages()
						+ "," + tinfo[i].getOutboundStatistics().getTotalBytes()
						+ "," + tinfo[i].getActiveDurableCount()
						+ "," + tinfo[i].getDurableCount();
					log.info(rTInfo[i]);
				}
		return rTInfo;
	}
		
	public String[] getConsumerStats() {
		int NoOfConsumers = cinfo.length;
		String[] rCInfo = new String[NoOfConsumers];
				for (int i=0; i < NoOfConsumers; i++) {
					// Nine values follow C; string concatenation writes any null among them as the
					// text null.
					rCInfo[i] = "C"
							+ "," + cinfo[i].getID()
							+ "," + cinfo[i].getConnectionID()
							+ "," + cinfo[i].getSessionID()
							+ "," + cinfo[i].getDestinationName()
							+ "," + cinfo[i].getDurableName()
							+ "," + cinfo[i].getPendingMessageCount()
							+ "," + cinfo[i].getPendingMessageSize()
							+ "," + cinfo[i].getSelector()
							+ "," + cinfo[i].getUsername();
					log.info(rCInfo[i]);
				}
		return rCInfo;
	}
}
