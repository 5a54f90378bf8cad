/*
 * Checks that PostTest1.vvv posts its points-history request and prints the reply, with TestServer
 * catching the request through the proxy properties.
 */
package com.example.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;

public class PostTest1Test {
	@Rule
	public TestServer server = new TestServer();

	@Test
	public void vvvPostsThePointsHistoryRequest()
	{
		PostTest1.vvv();
		assertEquals("POST", server.method);
		// The full URL appears here because a request sent through a proxy carries the absolute
		// URI.
		assertEquals("http://pos.shop-api.example:8001/API/ShopNC", server.uri);
		assertTrue(server.contentType.startsWith("application/json"));
		assertEquals("{token:'YOUR_API_TOKEN',service:'GetIntegralHistory',format:'json',content:\"{MemberID:'515000',BeginTime:'2012-11-10',EndTime:'2016-11-18',PageIndex:'1',PageSize:'10',Code:'in105'}\"}", server.body);
		assertTrue(server.printed().contains(server.answer));
	}
}
