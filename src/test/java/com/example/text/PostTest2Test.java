/*
 * Runs PostTest2 and UtilNetBase.httpGet against TestServer, checking the GET that main sends and
 * the null that an error status yields.
 */
package com.example.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;

public class PostTest2Test {
	@Rule
	public TestServer server = new TestServer();

	@Test
	public void mainAsksTheStoreForItsVirtualParValueCards()
	{
		PostTest2.main(new String[0]);
		assertEquals("GET", server.method);
		assertEquals("http://shoptest.store.example/store/mobile/index.php?act=cards&op=cards_list&is_virtual=1&is_parvalue=1", server.uri);
		assertTrue(server.printed().contains(server.answer));
	}

	@Test
	public void httpGetReturnsNullOnAnErrorStatus()
	{
		// This must be set before the call, since the handler reads status when it answers.
		server.status = 500;
		assertNull(UtilNetBase.httpGet("http://shoptest.store.example/store/mobile/index.php"));
	}
}
