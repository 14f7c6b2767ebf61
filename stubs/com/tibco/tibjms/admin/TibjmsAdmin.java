/*
 * Stand-in for the TIBCO EMS admin API and its server: the url "file:PATH" names a state file (see
 * README.md), read anew on each call.
 */
package com.tibco.tibjms.admin;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TibjmsAdmin {
	private final String url;
	private final String login;

	/**
	 * Unlike the EMS library, which connects to a server at url, this only reads the state file
	 * and refuses the login unless it holds the line U username password.
	 */
	public TibjmsAdmin(String url, String username, String password) throws TibjmsAdminException {
		this.url = url;
		this.login = "U " + username + " " + password;
		lines();
	}

	public ServerInfo getInfo() throws TibjmsAdminException {
		return records("S", ServerInfo.class)[0];
	}

	public QueueInfo[] getQueues() throws TibjmsAdminException {
		return records("Q", QueueInfo.class);
	}

	public TopicInfo[] getTopics() throws TibjmsAdminException {
		return records("T", TopicInfo.class);
	}

	public ConsumerInfo[] getConsumers() throws TibjmsAdminException {
		return records("C", ConsumerInfo.class);
	}

	private List<String> lines() throws TibjmsAdminException {
		List<String> lines;
		try {
			lines = Files.readAllLines(Paths.get(url.replaceFirst("^file:", "")));
		} catch (IOException e) {
			throw new TibjmsAdminException("cannot reach " + url + ": " + e);
		}
		if (!lines.contains(login)) {
			throw new TibjmsAdminException("login refused");
		}
		return lines;
	}

	@SuppressWarnings("unchecked")
	private <T> T[] records(String kind, Class<T> type) throws TibjmsAdminException {
		List<Object> found = new ArrayList<Object>();
		for (String line : lines()) {
			if (line.startsWith(kind + " ")) {
				Map<String, String> pairs = new LinkedHashMap<String, String>();
				for (String pair : line.substring(2).split(" +")) {
					String[] nameValue = pair.split("=", 2);
					pairs.put(nameValue[0], nameValue[1]);
				}
				found.add(record(type, pairs, ""));
			}
		}
		return found.toArray((T[]) Array.newInstance(type, found.size()));
	}

	// A getter of an interface type answers from the pairs under its name and a dot.
	private static Object record(Class<?> type, Map<String, String> pairs, String prefix) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			String name = prefix + method.getName().replaceFirst("^get", "");
			if (method.getName().equals("toString")) {
				return pairs.toString();
			} else if (method.getReturnType() == String.class) {
				return pairs.get(name);
			} else if (method.getReturnType() == long.class) {
				// Values come from the file's name=value pairs rather than a server: an absent
				// long answers 0, an absent string null.
				return pairs.containsKey(name) ? Long.parseLong(pairs.get(name)) : 0L;
			}
			return record(method.getReturnType(), pairs, name + ".");
		});
	}
}
