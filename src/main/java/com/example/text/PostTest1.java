/*
 * Static builders each overwrite the shared param field with a JSON-like request (unquoted keys,
 * single-quoted values) naming one service, and vvv posts param to url, so a builder must run
 * before the post.
 */
package com.example.text;

public class PostTest1 {
	public static String url = "http://pos.shop-api.example:8001/API/ShopNC";
	public static String param = "";
	public static String token = "YOUR_API_TOKEN";

	// Builds the integral history request and posts it.
	public static void vvv() {

		// httpPost sends whatever param holds at call time, here the history query.
		Post3();
		UtilNetBaseJson.httpPost(url, param);
	}

	public static void GetIntegral() {
		param = "{";
		param += "token:'YOUR_API_TOKEN'";
		param += ",service:'GetIntegral'";
		param += ",format:'json'";
		// content is a double-quoted string with its own braces, so member fields travel as nested
		// text.
		param += ",content:"
				+ "\"{"
				+ (
				"MemberID:'515000'"
					+ "}\"");

		param += "}";
	}

	public static void Post3() {
		param = "{";
		param += "token:'YOUR_API_TOKEN'";
		param += ",service:'GetIntegralHistory'";
		param += ",format:'json'";
		param += ",content:"
				+ "\"{"
				+ (
				"MemberID:'515000'"
						+ ",BeginTime:'2012-11-10'" + ",EndTime:'2016-11-18'"
						+ ",PageIndex:'1'" + ",PageSize:'10'"
						+ ",Code:'in105'" + "}\"");

		param += "}";
	}

	public static void Post2()
	{
		param = "{";
		param += "token:'YOUR_API_TOKEN'";
		param += ",service:'GetCardTypes'";
		param += ",format:'json'";

		param += ",content:"+"''";

		param += "}";
	}
	

}
