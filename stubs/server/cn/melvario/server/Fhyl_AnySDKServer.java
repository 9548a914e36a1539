package cn.melvario.server;

import cn.melvario.util.Fhyl_AnySDK_Util_MD5;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replacement for the SDK's server (api, test and DataCollectionApi hosts), which can't be had here:
 * the JDK's HttpServer on 127.0.0.1:80 and its HttpsServer on 127.0.0.1:443, with the key that the pom makes
 * (javax.net.ssl.keyStore), where the hosts file in stubs/ sends the SDK's addresses.
 * It checks each request's sign with the game's APPKEY, answers Login/Notice, Order/GetAnySdkOrder
 * and DataCollectionApi/GameAccountLogin as its caller sets them, any other path with status 1,
 * and keeps each request for its caller to read.
 */
public class Fhyl_AnySDKServer {

	public static class Fhyl_Request {
		public final String host;
		public final String path;
		public final Map<String, String> params;
		public final boolean signed;
		public final boolean secure;

		Fhyl_Request(String host, String path, Map<String, String> params, boolean signed, boolean secure) {
			this.host = host;
			this.path = path;
			this.params = params;
			this.signed = signed;
			this.secure = secure;
		}

		@Override
		public String toString() {
			return (secure ? "https://" : "http://") + host + path + (signed ? " " : " (wrong sign) ") + params;
		}
	}

	private final HttpServer server;
	private final HttpsServer tlsServer;
	private final String appKey;
	private final List<Fhyl_Request> requests = new ArrayList<Fhyl_Request>();
	private final Map<String, String> accounts = new HashMap<String, String>();
	private int orders;
	private volatile boolean recharge = true;
	private volatile String[] notice = { "false", "false", "" };

	public Fhyl_AnySDKServer(String appKey) throws IOException {
		this.appKey = appKey;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", this::handle);
		server.start();
		tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		try {
			tlsServer.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		} catch (NoSuchAlgorithmException e) {
			throw new IOException(e);
		}
		tlsServer.createContext("/", this::handle);
		tlsServer.start();
	}

	public void stop() {
		server.stop(0);
		tlsServer.stop(0);
	}

	// the notice that Login/Notice answers
	public void setNotice(String isShow, String isSkip, String link) {
		notice = new String[] { isShow, isSkip, link };
	}

	public void setRecharge(boolean recharge) {
		this.recharge = recharge;
	}

	public synchronized List<Fhyl_Request> getRequests() {
		return new ArrayList<Fhyl_Request>(requests);
	}

	// the count-th request to a path that ends so, waiting for it up to the given time
	public synchronized Fhyl_Request await(String pathEnd, int count, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			int seen = 0;
			for (Fhyl_Request request : requests) {
				if (request.path.endsWith(pathEnd) && ++seen == count) {
					return request;
				}
			}
			long left = end - System.currentTimeMillis();
			if (left <= 0) {
				throw new AssertionError("no request to " + pathEnd + " in " + requests);
			}
			wait(left);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> params = new TreeMap<String, String>();
		parse(query, params);
		parse(body, params);
		String path = exchange.getRequestURI().getPath();
		Map<String, String> signed = new TreeMap<String, String>(params);
		String sign = signed.remove("sign");
		boolean signOk = sign != null && sign.equals(Fhyl_AnySDK_Util_MD5.getMD5SignData(signed, appKey));
		byte[] answer;
		try {
			answer = (signOk ? answer(path, params) : refuse("Sign_Error")).toString().getBytes(StandardCharsets.UTF_8);
		} catch (JSONException e) {
			throw new IOException(e);
		}
		synchronized (this) {
			requests.add(new Fhyl_Request(exchange.getRequestHeaders().getFirst("Host"), path, params, signOk,
					exchange instanceof HttpsExchange));
			notifyAll();
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	private static void parse(String text, Map<String, String> params) throws UnsupportedEncodingException {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
	}

	private JSONObject answer(String path, Map<String, String> params) throws JSONException {
		JSONObject data = new JSONObject();
		if (path.endsWith("/Login/Notice")) {
			String[] shown = notice;
			data.put("isShow", shown[0]).put("isSkip", shown[1]).put("link", shown[2]);
		} else if (path.endsWith("/Order/GetAnySdkOrder")) {
			if (!recharge) {
				return refuse("Recharge_Disable");
			}
			synchronized (this) {
				data.put("orderNo", "KX" + (++orders));
			}
		} else if (path.endsWith("/DataCollectionApi/GameAccountLogin")) {
			synchronized (this) {
				String userId = params.get("channeluserid");
				if (!accounts.containsKey(userId)) {
					accounts.put(userId, String.valueOf(accounts.size() + 1));
				}
				data.put("accountid", accounts.get(userId));
			}
		}
		return new JSONObject().put("status", 1).put("data", data);
	}

	private static JSONObject refuse(String msgCode) throws JSONException {
		return new JSONObject().put("status", 0).put("data", new JSONObject().put("msgCode", msgCode));
	}
}
