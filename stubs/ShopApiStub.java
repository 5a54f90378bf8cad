// A local stand-in for the two servers that the program calls, the store's mobile API
// (shoptest.store.example, /store/mobile/index.php) and the POS API (pos.shop-api.example:8001, /API/ShopNC),
// so that the program runs on this machine. Start: java stubs/ShopApiStub.java [port, 8001 when absent];
// the client reaches it with -Dhttp.proxyHost=localhost -Dhttp.proxyPort=<port>, so each request
// arrives with its full URL and the path tells the two servers apart. Answers come from the data below.

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ShopApiStub {
	// card_id, card_name, is_virtual, is_parvalue, parvalue
	static final String[][] CARDS = {
		{"1", "Gift card 50", "1", "1", "50"},
		{"2", "Gift card 100", "1", "1", "100"},
		{"3", "Plastic gift card 200", "0", "1", "200"},
		{"4", "Virtual member card", "1", "0", "0"},
		{"5", "Plastic member card", "0", "0", "0"},
	};

	// MemberID, Time, Code, Integral
	static final String[][] RECORDS = {
		{"515000", "2012-10-02", "in105", "15"},
		{"515000", "2012-11-10", "in105", "10"},
		{"515000", "2013-01-05", "in105", "20"},
		{"515000", "2013-04-18", "in105", "5"},
		{"515000", "2013-09-30", "in105", "30"},
		{"515000", "2014-02-14", "in105", "12"},
		{"515000", "2014-03-03", "out201", "-40"},
		{"515000", "2014-07-21", "in105", "8"},
		{"515000", "2015-01-11", "in105", "25"},
		{"515000", "2015-06-06", "in105", "16"},
		{"515000", "2015-12-24", "in105", "40"},
		{"515000", "2016-05-01", "in105", "9"},
		{"515000", "2016-11-18", "in105", "11"},
		{"515000", "2017-02-01", "in105", "50"},
		{"515001", "2014-05-05", "in105", "70"},
	};

	// TypeID, TypeName
	static final String[][] CARD_TYPES = {
		{"1", "Silver"},
		{"2", "Gold"},
		{"3", "Platinum"},
	};

	static final Pattern PAIR = Pattern.compile("(\\w+):'([^']*)'");

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8001;
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", ShopApiStub::handle);
		server.start();
		System.out.println("ShopApiStub listening on localhost:" + port);
	}

	static void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length > 1 ? kv[1] : "");
		}
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		int status = 200;
		String answer;
		try {
			if ("/store/mobile/index.php".equals(path) && "cards".equals(query.get("act")) && "cards_list".equals(query.get("op")))
				answer = cards(query);
			else if ("/API/ShopNC".equals(path))
				answer = pos(body);
			else {
				status = 404;
				answer = error("not found: " + exchange.getRequestURI());
			}
		} catch (RuntimeException e) {
			status = 400;
			answer = error(e.toString());
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	static String cards(Map<String, String> query)
	{
		List<String> rows = new ArrayList<>();
		for (String[] c : CARDS) {
			if (query.containsKey("is_virtual") && !query.get("is_virtual").equals(c[2]))
				continue;
			if (query.containsKey("is_parvalue") && !query.get("is_parvalue").equals(c[3]))
				continue;
			rows.add("{\"card_id\":" + c[0] + ",\"card_name\":" + quote(c[1]) + ",\"is_virtual\":" + c[2]
					+ ",\"is_parvalue\":" + c[3] + ",\"parvalue\":" + c[4] + "}");
		}
		return "{\"cards\":[" + String.join(",", rows) + "]}";
	}

	// The body holds key:'value' pairs, and content holds more of them inside a string: all are read as one map.
	static String pos(String body)
	{
		Map<String, String> p = new HashMap<>();
		Matcher m = PAIR.matcher(body);
		while (m.find())
			p.put(m.group(1), m.group(2));
		if (p.getOrDefault("token", "").isEmpty())
			return error("missing token");
		String service = p.getOrDefault("service", "");
		String member = p.get("MemberID");
		if (service.equals("GetIntegralHistory")) {
			String begin = p.getOrDefault("BeginTime", ""), end = p.getOrDefault("EndTime", "9999-12-31"), code = p.get("Code");
			List<String[]> matched = new ArrayList<>();
			for (String[] r : RECORDS)
				if (r[0].equals(member) && r[1].compareTo(begin) >= 0 && r[1].compareTo(end) <= 0
						&& (code == null || code.isEmpty() || r[2].equals(code)))
					matched.add(r);
			matched.sort(Comparator.comparing(r -> r[1]));
			int size = Integer.parseInt(p.getOrDefault("PageSize", "10"));
			int from = Math.min(matched.size(), Math.max(0, (Integer.parseInt(p.getOrDefault("PageIndex", "1")) - 1) * size));
			List<String> rows = new ArrayList<>();
			for (String[] r : matched.subList(from, Math.min(matched.size(), from + size)))
				rows.add("{\"Time\":\"" + r[1] + "\",\"Code\":\"" + r[2] + "\",\"Integral\":" + r[3] + "}");
			return "{\"Total\":" + matched.size() + ",\"Rows\":[" + String.join(",", rows) + "]}";
		}
		if (service.equals("GetIntegral")) {
			int sum = 0;
			for (String[] r : RECORDS)
				if (r[0].equals(member))
					sum += Integer.parseInt(r[3]);
			return "{\"MemberID\":" + quote(member == null ? "" : member) + ",\"Integral\":" + sum + "}";
		}
		if (service.equals("GetCardTypes")) {
			List<String> rows = new ArrayList<>();
			for (String[] t : CARD_TYPES)
				rows.add("{\"TypeID\":" + t[0] + ",\"TypeName\":" + quote(t[1]) + "}");
			return "{\"CardTypes\":[" + String.join(",", rows) + "]}";
		}
		return error("unknown service " + service);
	}

	static String error(String message)
	{
		return "{\"error\":" + quote(message) + "}";
	}

	static String quote(String s)
	{
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
