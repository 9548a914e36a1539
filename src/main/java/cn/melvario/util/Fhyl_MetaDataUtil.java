/*
 * Looks up a named entry in the app's manifest meta-data and returns it through toString, so a
 * number comes back as its text. A missing bundle, a missing key or an unknown package all give
 * "".
 */
package cn.melvario.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Fhyl_MetaDataUtil {
	// the application's meta-data value as text, "" when absent
	public static String getMetaDataValue(String name, Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.get(name) != null) {
				return info.metaData.get(name).toString();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}
}
