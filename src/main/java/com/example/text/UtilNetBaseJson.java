/*
 * Fixes the content type to JSON in UTF-8 and passes the POST on to UtilNetBase.send.
 */
package com.example.text;

public class UtilNetBaseJson {
	// Posts param unchanged as a JSON body; answer and errors as UtilNetBase.httpGet handles them.
	public static String httpPost(String url, String param)
	{
		return UtilNetBase.send(url, "application/json;charset=UTF-8", param);
	}
}
