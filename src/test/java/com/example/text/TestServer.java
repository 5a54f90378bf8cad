/*
 * JUnit runs before ahead of each test and after behind it, so the server, the proxy properties
 * and the swapped System.out last for one test; tests set status or answer first, then read the
 * recorded fields.
 */
package com.example.text;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.rules.ExternalResource;

import com.sun.net.httpserver.HttpServer;

/**
 * Test code: an HTTP server on loopback that the JVM's proxy setting sends every request to.
 * It records the last request, answers it with status and answer, and captures standard output.
 */
public class TestServer extends ExternalResource {
	public int status = 200;
	public String answer = "{\"answer\":\"from the test server\"}";
	/**
	 * The server's handler thread writes these fields and the test thread reads them, hence
	 * volatile.
	 */
	public volatile String method, uri, contentType, body;
	private HttpServer server;
	private PrintStream out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@Override
	protected void before() throws Throwable
	{
		// Port 0 takes a free port, which is read back below for the proxy setting.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			method = exchange.getRequestMethod();
			uri = exchange.getRequestURI().toString();
			contentType = exchange.getRequestHeaders().getFirst("Content-Type");
			body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
			// A length of 0, from an empty answer, makes HttpServer send a chunked reply.
			exchange.sendResponseHeaders(status, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		out = System.out;
		// Until after restores it, everything written to System.out, including the replies
		// UtilNetBase prints, collects in printed.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
	}

	@Override
	protected void after()
	{
		System.setOut(out);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	public String printed()
	{
		return printed.toString(StandardCharsets.UTF_8);
	}
}
