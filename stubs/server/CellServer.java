// Stand-in for the app's lookup server, which can't be had: a small HTTP server on the JDK's own
// com.sun.net.httpserver that looks cells up in a data file (cells.csv beside it) and keeps the
// CDMA cells that phones upload, in memory. Run: java stubs/server/CellServer.java [port] [data file]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CellServer {

	private static final String[] CDMA_IDS = {"sid", "nid", "bid"};
	private static final String[] GSM_IDS = {"mnc", "lac", "cell"};
	private static final Pattern OBJECT = Pattern.compile("\\{[^{}]*\\}");
	private static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*(?:\"([^\"]*)\"|([-\\w.]+))");

	/** Each cell's record as JSON, under its kind and decimal ids, e.g. "cdma:13824:4:4660". */
	private final Map<String, String> cells = new ConcurrentHashMap<>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
		String data = args.length > 1 ? args[1] : "stubs/server/cells.csv";
		CellServer server = new CellServer();
		for (String line : Files.readAllLines(Paths.get(data), StandardCharsets.UTF_8)) {
			if (!line.isBlank() && !line.startsWith("#")) {
				String[] f = line.split(",", 10);
				server.put(f[0], new String[] {f[1], f[2], f[3]}, f[4], f[5], f[6], f[7], f[8], f[9]);
			}
		}
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/DemoServer/", server::handle);
		http.start();
		System.out.println("CellServer on http://127.0.0.1:" + port + "/DemoServer/ with " + server.cells.size() + " cells");
	}

	private boolean put(String kind, String[] ids, String lat, String lon, String oLat, String oLon, String raggio, String address) {
		String[] names = kind.equals("cdma") ? CDMA_IDS : GSM_IDS;
		StringBuilder json = new StringBuilder("{");
		for (int i = 0; i < 3; i++) {
			json.append(quote(names[i])).append(':').append(quote(ids[i])).append(',');
		}
		json.append("\"lat\":").append(quote(lat)).append(",\"lon\":").append(quote(lon))
				.append(",\"o_lat\":").append(quote(oLat)).append(",\"o_lon\":").append(quote(oLon))
				.append(",\"raggio\":").append(quote(raggio)).append(",\"address\":").append(quote(address)).append('}');
		return cells.putIfAbsent(kind + ":" + String.join(":", ids), json.toString()) == null;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/DemoServer/".length());
		boolean post = exchange.getRequestMethod().equals("POST");
		String reply;
		try {
			if (name.isEmpty()) {
				reply = "OK";
			} else if (name.equals("cdma_add")) {
				reply = add(query(exchange.getRequestURI().getRawQuery()));
			} else if (name.equals("cdma_search") || name.equals("cellid_search")) {
				String kind = name.equals("cdma_search") ? "cdma" : "gsm";
				if (post) {
					String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
					reply = searchAll(kind, body);
				} else {
					String cell = find(kind, query(exchange.getRequestURI().getRawQuery()));
					reply = cell == null ? reply(2001, "未找到该基站", null) : reply(2000, "查询成功", cell);
				}
			} else {
				send(exchange, 404, "");
				return;
			}
		} catch (RuntimeException e) {
			reply = reply(2002, "参数错误", null);
		}
		send(exchange, 200, reply);
	}

	/** Keeps an uploaded CDMA cell: 2003 when it is new, 2004 when it was known. */
	private String add(Map<String, String> q) {
		String[] ids = decimalIds(CDMA_IDS, q, 10);
		String lat = number(q.get("lat"));
		String lon = number(q.get("lon"));
		boolean added = put("cdma", ids, lat, lon, lat, lon, "", "");
		return added ? reply(2003, "基站已添加", null) : reply(2004, "基站已存在", null);
	}

	/** The matches of each cell asked, one array a cell; 2001 when none is found. */
	private String searchAll(String kind, String body) {
		StringBuilder result = new StringBuilder("[");
		boolean found = false;
		Matcher object = OBJECT.matcher(body);
		while (object.find()) {
			Map<String, String> fields = new HashMap<>();
			Matcher field = FIELD.matcher(object.group());
			while (field.find()) {
				fields.put(field.group(1), field.group(2) != null ? field.group(2) : field.group(3));
			}
			String cell = find(kind, fields);
			found |= cell != null;
			result.append(result.length() > 1 ? "," : "").append('[').append(cell == null ? "" : cell).append(']');
		}
		return found ? reply(2000, "查询成功", result.append(']').toString()) : reply(2001, "未找到基站", null);
	}

	private String find(String kind, Map<String, String> q) {
		int radix = "16".equals(q.get("hex")) ? 16 : 10;
		String[] ids = decimalIds(kind.equals("cdma") ? CDMA_IDS : GSM_IDS, q, radix);
		return cells.get(kind + ":" + String.join(":", ids));
	}

	private static String[] decimalIds(String[] names, Map<String, String> q, int radix) {
		String[] ids = new String[names.length];
		for (int i = 0; i < names.length; i++) {
			ids[i] = Long.toString(Long.parseLong(q.get(names[i]).trim(), radix));
		}
		return ids;
	}

	private static String number(String value) {
		return Double.toString(Double.parseDouble(value));
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return q;
	}

	private static String reply(int code, String reason, String result) {
		return "{\"resultcode\":" + code + ",\"reason\":" + quote(reason) + (result == null ? "" : ",\"result\":" + result) + "}";
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
