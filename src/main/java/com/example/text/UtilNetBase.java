/*
 * Sends one HTTP request per call through HttpURLConnection and returns the reply decoded as
 * UTF-8; UtilNetBaseJson reuses send for its POSTs.
 */
package com.example.text;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class UtilNetBase {
	/**
	 * A null body makes send issue a GET with no Content-Type header.
	 */
	public static String httpGet(String url)
	{
		return send(url, null, null);
	}

	// A GET where body is null, else a POST of body as contentType in UTF-8. The answer's body is printed
	// and returned; an IOException is printed and null returned.
	static String send(String url, String contentType, String body)
	{
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			if (body != null) {
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", contentType);
				conn.setDoOutput(true);
				try (OutputStream out = conn.getOutputStream()) {
					out.write(body.getBytes(StandardCharsets.UTF_8));
				}
			}
			// A 4xx or 5xx status makes getInputStream throw, so such replies return null, as
			// PostTest2Test checks with status 500.
			try (InputStream in = conn.getInputStream()) {
				String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				System.out.println(answer);
				return answer;
			}
		} catch (IOException e) {
			System.err.println(e);
			return null;
		}
	}
}
