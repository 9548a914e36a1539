import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.melvario.anysdk.Fhyl_AnySDKUSser;
import cn.melvario.server.Fhyl_AnySDKServer;
import cn.melvario.util.Fhyl_MetaDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's part, as a game embeds the SDK: run with `mvn -q test -Dtest=ExampleGame`.
 * It prints each answer that the SDK gives the game and each request that the server got.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
	private final List<Integer> codes = new ArrayList<Integer>();

	@Test
	public void play() throws Exception {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		Fhyl_AnySDKServer server = new Fhyl_AnySDKServer(Fhyl_MetaDataUtil.getMetaDataValue("APPKEY", game));
		try {
			Fhyl_AnySDKUSser sdk = Fhyl_AnySDKUSser.getInstance();
			sdk.init(game);
			sdk.setListener((code, userInfo) -> {
				codes.add(code);
				System.out.println("onCallBack " + code + (userInfo == null ? "" : " accessToken=" + userInfo.accessToken
						+ " channelData=" + userInfo.channelData + " channelld=" + userInfo.channelld + " gamecode=" + userInfo.gamecode));
			});
			sdk.onResume();
			sdk.login();
			answered(3);
			sdk.submitGameUserInfo("10001", "12", "Hero", "s1", "r1", "2", "Server One", System.currentTimeMillis() / 1000, "enterServer");
			server.await("/DataCollectionApi/GameAccountLogin", 1, 5000);
			server.await("/Login/SubmitGameUserInfo", 1, 5000);
			for (int i = 0; i < 50; i++) {
				settle();
			}
			// by now GameAccountLogin's answer has set the account id of the reports after it
			sdk.CustomEvent("tutorial_done", "{\"step\":3}");
			server.await("/DataCollectionApi/CustomEvent", 1, 5000);
			sdk.payaliyzytx("", "G20261216001", "10001", "600", "gems60", "60 gems", "Gems", "s1", "r1", "Hero", "0", "12", "2", "Server One", game);
			answered(19);
			sdk.LoginoutAnySDK("10001", "12", "Hero", "s1");
			answered(8);
			sdk.onPause();
			server.await("/DataCollectionApi/GameEndLog", 2, 5000);
			for (Fhyl_AnySDKServer.Fhyl_Request request : server.getRequests()) {
				System.out.println("server got " + request);
			}
		} finally {
			server.stop();
		}
	}

	// idles the main looper until the SDK has answered the code
	private void answered(int code) throws InterruptedException {
		for (int i = 0; i < 500 && !codes.contains(code); i++) {
			settle();
		}
		if (!codes.contains(code)) {
			throw new AssertionError("no answer " + code + " in " + codes);
		}
	}

	private void settle() throws InterruptedException {
		Thread.sleep(10);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
