/*
 * Reads device and app facts for the SDK. getIMEI, getMAC and getIMSI catch RuntimeException,
 * which includes a SecurityException from a missing permission, and turn it or a null result into
 * "". getPhoneState gathers these three with the model into one map. Other getters read build
 * info, cpufreq files, memory and network state, and two methods encode text to Base64, the second
 * in the server's alphabet.
 */
package cn.melvario.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

// Device facts, through Android's own APIs; "" where the phone won't tell.
@SuppressLint({ "HardwareIds", "MissingPermission" })
public class Fhyl_AnySDKUtil {

	public static String getIMEI(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// getDeviceId can throw SecurityException, a RuntimeException, which the catch turns
			// into "".
			String imei = tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (RuntimeException e) {
			return "";
		}
	}

	public static String getMAC(Context context) {
		try {
			WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			// A null WifiManager or a null connection info throws NullPointerException, which the
			// catch also turns into "".
			String mac = wm.getConnectionInfo().getMacAddress();
			return mac == null ? "" : mac;
		} catch (RuntimeException e) {
			return "";
		}
	}

	private static String getIMSI(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imsi = tm.getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (RuntimeException e) {
			return "";
		}
	}

	public static String getUUID() {
		// A fresh random UUID on each call, so it is not a stable device id.
		return UUID.randomUUID().toString();
	}

	public static String getVersionCode(Context context) {
		try {
			// The manifest's integer versionCode as text; a package that the manager can't find
			// gives "".
			return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static Map<String, String> getPhoneState(Context context) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("imei", getIMEI(context));
		// The IMSI goes under the key "iesi". The map is a HashMap, so it has no key order.
		map.put("iesi", getIMSI(context));
		map.put("mac", getMAC(context));
		map.put("phoneType", Build.MODEL);
		return map;
	}

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	private static String readCpuFile(String name) {
		// Only cpu0's files are read. Each holds one number in kHz, and a missing or unreadable
		// file gives "".
		try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/" + name))) {
			String line = reader.readLine();
			return line == null ? "" : line.trim();
		} catch (IOException e) {
			return "";
		}
	}

	public static String getMaxCpuFreq() {
		return readCpuFile("cpuinfo_max_freq");
	}

	public static String getCurCpuFreq() {
		return readCpuFile("scaling_cur_freq");
	}

	public static String getAvailMemory(Context context) {
		// availMem is in bytes and written as a decimal string, e.g. 2147483648 for 2 GiB.
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		return String.valueOf(mi.availMem);
	}

	public static String getSimType(Context context) {
		// There is no catch here, so a null manager throws NullPointerException out of this
		// method; a null operator name gives "".
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm.getSimOperatorName();
		return operator == null ? "" : operator;
	}

	// ConnectivityManager's TYPE_ of the active network, TYPE_NONE (-1) without one
	public static int getNetWorkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// For example, TYPE_MOBILE is 0 and TYPE_WIFI is 1.
		return info == null ? -1 : info.getType();
	}

	public static String getBASE64(String text) {
		// Base64.DEFAULT breaks lines every 76 output characters and ends with a newline, which is
		// why the server form strips line breaks.
		return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
	}

	// the Base64 form that the server takes: '+' to '*', '/' to '-', '=' to '.', no line breaks
	public static String getKysdBase64(String text) {
		// Example: "a?" encodes to "YT8=", which becomes "YT8."; bytes that encode to '+' or '/'
		// give '*' or '-' instead.
		return getBASE64(text).replace('+', '*').replace('/', '-').replace('=', '.')
				.replaceAll("\r|\n", "").trim();
	}
}
