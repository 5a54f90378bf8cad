/*
 * Static methods assign the shared url and param fields for endpoints of a mobile shop API; main
 * runs only Post11, which sends a GET.
 */
package com.example.text;

public class PostTest2 {
	public static String url = "", param = "";

	public static void main(String[] args)
	{
		Post11();

	}
	public static void Post11()
	{
		url = "http://shoptest.store.example/store/mobile/index.php?act=cards&op=cards_list";
		// The leading & works because url already has a query, giving
		// ...op=cards_list&is_virtual=1&is_parvalue=1.
		param = "&is_virtual=1&is_parvalue=1";
		url += param;
		UtilNetBase.httpGet(url);
	}

	public static void Post7()
	{
		url = "http://shoptest.store.example/store/mobile/index.php?act=member_points&op=crmPointsConvert";
		// These form-style pairs stay separate from url.
		param = "key=YOUR_API_KEY&points=10";
	}

	public static void Post6()
	{
		url = "http://shoptest.store.example/store/mobile/index.php?act=member_points&op=getCrmPoints";
		param = "key=YOUR_API_KEY";
	}

	public static void Post5()
	{
		url = "http://shoptest.store.example/store/mobile/index.php?act=member_points&op=getConvertRate";
		param = "key=YOUR_API_KEY";
	}
	public static void Post8()
	{
		url = "http://shoptest.store.example/store/mobile/index.php?act=member_points&op=getPointToRMB_Rate";
		param = "key=YOUR_API_KEY";
	}
}
