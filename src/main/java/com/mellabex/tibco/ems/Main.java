package com.mellabex.tibco.ems;

/**
 * Connects once on construction, then prints each stats group.
 */
public class Main {
	public static void main(String[] args) {
		StatsCollector s = new StatsCollector();
		System.out.println(s.getServerStats());
		System.out.println(s.getQueueStats());
		System.out.println(s.getTopicStats());
		System.out.println(s.getConsumerStats());
	}
}
