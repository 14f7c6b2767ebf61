/*
 * Prints one comma-separated server line, then one line per queue, topic and consumer, from a
 * single collector.
 */
package com.mellabex.tibco.ems;

import java.util.Arrays;

public class Main {
	public static void main(String[] args) {
		StatsCollector s = new StatsCollector();
		System.out.println(s.getServerStats());
		Arrays.asList(s.getQueueStats()).forEach(System.out::println);
		Arrays.asList(s.getTopicStats()).forEach(System.out::println);
		Arrays.asList(s.getConsumerStats()).forEach(System.out::println);
	}
}
