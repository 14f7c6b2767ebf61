/*
 * Checks StatsCollector against the stub state file: the four stats getters must yield the fixed
 * comma-separated lines below, a refused password must make construction throw
 * IllegalStateException, and Main must print server, queue, topic and consumer lines in that
 * order.
 */
package com.mellabex.tibco.ems;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

public class StatsCollectorTest {
	static final String SERVER = "S,stub,3,2,1,90,50,4,20,80,40,10,90,2,64,32,3,2,1,4";
	static final String[] QUEUES = { "Q,orders,1,5,45,1,60,55", "Q,bills,0,3,27,0,10,7" };
	static final String[] TOPICS = { "T,prices,1,2,18,1,20,180,18,162,1,1" };
	static final String[] CONSUMERS = { "C,1,2,3,prices,watch,2,18,region='EU',statsuser",
			"C,4,5,6,orders,null,5,45,null,app" };

	@BeforeClass
	public static void pointAtStateFile() {
		// The url is a static field, so setting it once here serves all tests; the stub admin
		// drops the file: prefix and reads the rest as a path.
		StatsCollector.url = "file:stubs/ems-state.txt";
	}

	@Test
	public void serverLine() {
		assertEquals(SERVER, new StatsCollector().getServerStats());
	}

	@Test
	public void queueLines() {
		assertArrayEquals(QUEUES, new StatsCollector().getQueueStats());
	}

	@Test
	public void topicLines() {
		assertArrayEquals(TOPICS, new StatsCollector().getTopicStats());
	}

	@Test
	public void consumerLines() {
		assertArrayEquals(CONSUMERS, new StatsCollector().getConsumerStats());
	}

	@Test(expected = IllegalStateException.class)
	public void refusedPasswordFailsConstruction() {
		// The password is static as well, so it is restored in finally or later tests would log in
		// with the wrong one.
		String password = StatsCollector.password;
		StatsCollector.password = "wrong";
		try {
			new StatsCollector();
		} finally {
			StatsCollector.password = password;
		}
	}

	@Test
	public void mainPrintsEveryLine() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			Main.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		String n = System.lineSeparator();
		assertEquals(SERVER + n + String.join(n, QUEUES) + n + String.join(n, TOPICS) + n
				+ String.join(n, CONSUMERS) + n, out.toString());
	}
}
