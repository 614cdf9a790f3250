package com.ca.arcflash.listener.console;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the remote management console that listeners stand for: a loopback HTTP server that
 * prints each event posted to it, keeps it, and answers with the status it is set to (200 at
 * first). Run it with the port as its argument.
 */
public class ListenerConsole {
	private final HttpServer server;
	private final List<String> events = new CopyOnWriteArrayList<String>();
	private volatile int status = 200;

	/**
	 * Port 0 takes a free one.
	 */
	public ListenerConsole(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::receive);
		server.start();
	}

	private void receive(HttpExchange exchange) throws IOException {
		String event = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		events.add(event);
		System.out.println("[console] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n" + event);
		exchange.sendResponseHeaders(status, -1);
		exchange.close();
	}

	/**
	 * The URL that a listener registers.
	 */
	public String getUrl() {
		return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/events";
	}

	public List<String> getEvents() {
		return events;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		ListenerConsole console = new ListenerConsole(Integer.parseInt(args[0]));
		System.out.println("Listener console at " + console.getUrl());
	}
}
