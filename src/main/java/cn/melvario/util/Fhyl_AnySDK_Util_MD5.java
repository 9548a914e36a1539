/*
 * Signs a parameter map with MD5: the key is added under "key", all pairs are joined as k=v& in
 * the map's iteration order, the trailing & is dropped, and the whole string is lower-cased and
 * hashed.
 */
package cn.melvario.util;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Fhyl_AnySDK_Util_MD5 {
	public static final String getMD5SignData(Map<String, String> map,
			String key) {
		String sign="";
		// The map is mutated, so it must be writable; an existing "key" entry is overwritten here
		// and removed afterwards.
		map.put("key", key);
		StringBuilder signDate = new StringBuilder();
		Set<String> keys = map.keySet();
		Iterator<String> iter = keys.iterator();
		while (iter.hasNext()) {
			String item = iter.next();
			signDate.append(item + "=" + map.get(item) + "&");
		}
		signDate.deleteCharAt(signDate.length() - 1);
		sign = signDate.toString().toLowerCase();
		sign = Fhyl_AnySDKMD5Helper.getMD5(sign).trim();
		Log.i("zytx", sign);
		map.remove("key");
		return sign;
	}
}
