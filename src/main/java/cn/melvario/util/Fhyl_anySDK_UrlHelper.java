/*
 * Joins a map into a query in the map's own iteration order. Values are URL-encoded but keys are
 * not, so a space becomes '+'; for example, {a=1, b=x y} gives a=1&b=x+y.
 */
package cn.melvario.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class Fhyl_anySDK_UrlHelper {
	// the map as a query: k=v&k=v, values URL-encoded
	public String MapToString(Map<String, String> map) {
		StringBuilder query = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				if (query.length() > 0) {
					query.append("&");
				}
				query.append(entry.getKey()).append("=")
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return query.toString();
	}
}
