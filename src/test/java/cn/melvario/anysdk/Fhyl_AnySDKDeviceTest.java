/*
 * Checks the SDK's device facts and static helpers under Robolectric: screen size in two formats,
 * the phone-info JSON, user info built from a parsed token answer, map-to-JSON, the config lookup
 * and the MD5 sign. The first two tests call initGame first; the sign test needs no SDK state.
 */
package cn.melvario.anysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Build;
import android.util.DisplayMetrics;

import cn.melvario.bean.Fhyl_AnyUserInfo;
import cn.melvario.result.Fhyl_AnyTokenResultData;
import cn.melvario.util.Fhyl_AnyJSONHelper;
import cn.melvario.util.Fhyl_AnySDKUtil;
import cn.melvario.util.Fhyl_AnySDK_Util_MD5;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.Test;

public class Fhyl_AnySDKDeviceTest extends Fhyl_AnySDKTestBase {

	@Test
	public void screenAndDeviceFactsComeFromThePhone() throws Exception {
		initGame();
		DisplayMetrics dm = new DisplayMetrics();
		game.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
		// getPhoneWH puts height before width, joined by "x"; gethehe and screenresolution use "*"
		// instead. All three come from the display's real metrics.
		assertEquals(dm.heightPixels + "x" + dm.widthPixels, sdk.getPhoneWH());
		JSONObject phone = new JSONObject(sdk.getAllPhoneInfo());
		assertEquals(Build.MODEL, phone.getString("phoneType"));
		assertEquals(Build.VERSION.RELEASE, phone.getString("sysVersion"));
		assertEquals(Fhyl_AnySDKUtil.getMAC(game), phone.getString("mac"));
		assertEquals(dm.heightPixels + "*" + dm.widthPixels, Fhyl_AnySDKUSser.getInstance().gethehe());
		assertEquals(dm.heightPixels + "*" + dm.widthPixels, Fhyl_AnySDKBaseUser.screenresolution);
	}

	@Test
	public void staticHelpersGiveUserInfoJsonAndConfig() throws Exception {
		initGame();
		Fhyl_AnyUserInfo user = Fhyl_AnySDKBaseUser.getUserInfo(Fhyl_AnyJSONHelper.parseObject(
				"{\"accessToken\":\"t1\",\"channelData\":\"c1\"}", Fhyl_AnyTokenResultData.class));
		// channelld and gamecode are not in the parsed JSON, so getUserInfo fills them from
		// elsewhere; "1001" is also what parseSDKConfigXML gives for GameCode.
		assertEquals("t1 c1 1 1001", user.accessToken + " " + user.channelData + " " + user.channelld + " " + user.gamecode);
		// A null token result still yields a user info, with null fields.
		assertNull(Fhyl_AnySDKBaseUser.getUserInfo(null).accessToken);
		Map<String, String> map = new TreeMap<String, String>();
		map.put("a", "1");
		map.put("b", "x y");
		assertEquals("{\"a\":\"1\",\"b\":\"x y\"}", Fhyl_AnySDKBaseUser.simpleMapToJsonStr(map));
		// An empty map gives the text "null", not "{}".
		assertEquals("null", Fhyl_AnySDKBaseUser.simpleMapToJsonStr(new HashMap<String, String>()));
		assertEquals("1001", Fhyl_AnySDKBaseUser.parseSDKConfigXML("GameCode"));
		assertEquals("", Fhyl_AnySDKBaseUser.parseSDKConfigXML("Missing"));
	}

	@Test
	public void signIsTheMd5OfTheSortedLowercasedPairsAndTheKey() {
		Map<String, String> map = new TreeMap<String, String>();
		map.put("b", "X");
		map.put("a", "1");
		// The expected hash fixes the sign format, and signing must leave the caller's map without
		// a "key" entry.
		assertEquals("9758484a5e52931c8ed842d7794b28bb", Fhyl_AnySDK_Util_MD5.getMD5SignData(map, "K"));
		assertFalse(map.containsKey("key"));
	}
}
