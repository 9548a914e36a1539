/*
 * Keeps the SDK's shared state in static fields: the context, endpoint URLs, channel, game, role,
 * order and device values. Its helpers read that state to get the screen size and device info from
 * mcontext, build user info from a token result, turn a flat map into a JSON string and look up a
 * value in the bundled XML config asset. mcontext must be set before gethehe, getAllPhoneInfo or
 * parseSDKConfigXML is called, since each dereferences it, and gethehe also casts it to an
 * Activity. Screen size and phone state are returned and also cached in static fields.
 */
package cn.melvario.anysdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Xml;

import cn.melvario.anycommon.Fhyl_AnyPhoneState;
import cn.melvario.anyinterface.Fhyl_AnySDKListener;
import cn.melvario.bean.Fhyl_AnyUserInfo;
import cn.melvario.result.Fhyl_AnyTokenResultData;
import cn.melvario.util.Fhyl_AnyJSONHelper;
import cn.melvario.util.Fhyl_AnySDKUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;


@SuppressLint("NewApi")
public class Fhyl_AnySDKBaseUser extends Activity {
	/**
	 * Every helper that reads the display, the device or the assets goes through this static
	 * context.
	 */
	public static Context mcontext;
	
	public static String UUID;
	public static String testurl;
	public static String OpenAnySDKURL="https://api.sdkhost.example/Login/OpenAnySdk";
	public static String  LoginOutAnySDKURL="https://api.sdkhost.example/Login/LoginOut";
	public static String GetAnySdkOrderURL="http://api.sdkhost.example/Order/GetAnySdkOrder";
	public static String SubmitGameUserInfoURL="https://api.sdkhost.example/Login/SubmitGameUserInfo";
	public static String LoginForGetTokenAnySDKURL="https://api.sdkhost.example/Login/LoginForGetToken";
	public static String SubmitGameExceptionURL="https://api.sdkhost.example/Exception/SubmitGameException";
	public static  String CheckBalanceURL="https://api.sdkhost.example/MyApp/GetBalance";
	public static   String AserOperationURL="https://api.sdkhost.example/MyApp/Pay";
	public static String GetAnnPageURl="https://api.sdkhost.example/Login/Notice";
	
	public static String logboolean = "";
	public static String mstate, mchannelld = "", mgamecode = "", APPKEY,
			mserverCode = "";

	public static String muserId, mroleId, mservername,
			mroleName = "hh", mroleLevel, mroleVIP, mAmount;

	public static String morderNo, mgameOrderNo, mproductId,
			mproductData, mAccessToken = "", manyphoneInfo,
			mchannelData, mUCOrdero;
	public static String mgameid;
	
	public static String IMEI = "", MAC = "", devicetoken = "", Deviceid;
	public static Fhyl_AnySDKListener manySDKlistener;

	public static Map<String, String> map;

	public static String loginAccountid="0";

	private Fhyl_AnyJSONHelper anyJsonHelper;
	
	
	public static String opSource;
	public static String mgameVersion;
	
	
	public static String screenresolution;
	
    /**
     * Reads the real display size, including system bars, and formats it height first; a
     * 1080-wide, 1920-tall screen gives "1920*1080", which is also cached in screenresolution.
     */
    public  String  gethehe() {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) mcontext).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		screenresolution=height+"*"+width;
		Log.e("kysd", "msg屏幕分辨率"+screenresolution);
    	return screenresolution;
    }






	public static Fhyl_AnyPhoneState phoneState;
	Map<String, String> phoneInfo;

	/**
	 * Fills a fresh phoneState from the util's phone-state map by key, plus the system version and
	 * CPU frequencies, then serializes it to JSON; a key absent from the map passes null for that
	 * field.
	 */
	public String getAllPhoneInfo() {
		String mphoneInfo;
		phoneState = new Fhyl_AnyPhoneState();
		phoneInfo = Fhyl_AnySDKUtil.getPhoneState(mcontext);
		phoneState.setImei(phoneInfo.get("imei"));
		phoneState.setIesi(phoneInfo.get("iesi"));
		phoneState.setMac(phoneInfo.get("mac"));
		phoneState.setPhoneType(phoneInfo.get("phoneType"));
		phoneState.setSysVersion(Fhyl_AnySDKUtil.getSystemVersion());
		phoneState.setRam_max(Fhyl_AnySDKUtil.getMaxCpuFreq());
		phoneState.setCpu_avaliable(Fhyl_AnySDKUtil.getCurCpuFreq());
		mphoneInfo = Fhyl_AnyJSONHelper.toJSON(phoneState);
		Log.e("android", "设备信息"+mphoneInfo);
		return mphoneInfo;
	}

	
	
	/**
	 * Treats data as a count of hundredths and truncates to whole units, e.g. "1999" gives 19.99,
	 * cast to 19; a non-numeric string throws NumberFormatException.
	 */
	private String conversionValuation(String data){
		int amount=(int) (Double.valueOf(data)/100);
		return String.valueOf(amount);
	}
	
	
	/**
	 * A null token result yields an empty user info rather than null; otherwise token and channel
	 * data come from the result, and channel and game code come from the static fields.
	 */
	public static Fhyl_AnyUserInfo getUserInfo(Fhyl_AnyTokenResultData tokenResultData) {
		Log.i("zytx_anysdk", "=====2=====");
		Fhyl_AnyUserInfo userInfo = new Fhyl_AnyUserInfo();
		if (tokenResultData != null) {
			userInfo.accessToken = tokenResultData.getAccessToken();
			userInfo.channelData = tokenResultData.getChannelData();
			userInfo.channelld = Fhyl_AnySDKBaseUser.mchannelld;
			userInfo.gamecode = Fhyl_AnySDKBaseUser.mgamecode;
		}
		return userInfo;
	}

	/**
	 * Builds a one-level JSON object with every key and value quoted as strings, e.g. {a=1, b=x}
	 * gives {"a":"1","b":"x"}; a null map value becomes "null", and a null or empty map returns
	 * the text null rather than Java null.
	 */
	public static String simpleMapToJsonStr(Map<String, String> map) {
		if (map == null || map.isEmpty()) {
			return "null";
		}

		String jsonStr = "{";
		Set<?> keySet = map.keySet();
		for (Object key : keySet) {
			jsonStr += JSONObject.quote(String.valueOf(key)) + ":" + JSONObject.quote(String.valueOf(map.get(key))) + ",";
		}
		// drop the trailing comma
		jsonStr = jsonStr.substring(0, jsonStr.length() - 1);
		jsonStr += "}";
		return jsonStr;
	}

	/**
	 * Scans the KysdAnySDKConfig.xml asset for start tags that match name case-insensitively and
	 * returns the text of the last match; with no match it returns an empty string, and on a parse
	 * or read error it returns whatever was found so far.
	 */
	public static String parseSDKConfigXML(String name) {
		String tmp = "";
		try {
			XmlPullParser pullParser = Xml.newPullParser();
			InputStream in = mcontext.getAssets().open("KysdAnySDKConfig.xml");
			pullParser.setInput(in, "utf-8");

			int eventType = pullParser.getEventType();
			String qName;

			while (eventType != XmlPullParser.END_DOCUMENT) {
				// getName is null for non-tag events, but only START_TAG compares it.
				qName = pullParser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (name.equalsIgnoreCase(qName)) {
						// nextText leaves the parser on the element's end tag, so the next() below
						// continues after the element.
						tmp = pullParser.nextText();
					}
					break;
				}
				eventType = pullParser.next();
			}
			in.close();
			return tmp;
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return tmp;
	}
}
