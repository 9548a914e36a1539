package cn.melvario.anysdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import cn.melvario.bean.Fhyl_AnyUserInfo;
import cn.melvario.server.Fhyl_AnySDKServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The game's side of each test: its activity, its listener, and the server replacement with the manifest's APPKEY.
@RunWith(RobolectricTestRunner.class)
public abstract class Fhyl_AnySDKTestBase {
	protected final Fhyl_AnySDKUSser sdk = Fhyl_AnySDKUSser.getInstance();
	protected final List<Integer> codes = new ArrayList<Integer>();
	protected final List<Fhyl_AnyUserInfo> infos = new ArrayList<Fhyl_AnyUserInfo>();
	protected Fhyl_AnySDKServer server;
	protected Activity game;

	@Before
	public void startGame() throws IOException {
		server = new Fhyl_AnySDKServer("kxjz_game_appkey");
		game = Robolectric.buildActivity(Activity.class).setup().get();
		Fhyl_AnySDKBaseUser.loginAccountid = "0";
		sdk.setListener((code, info) -> {
			codes.add(code);
			infos.add(info);
		});
	}

	@After
	public void stopServer() {
		server.stop();
	}

	// init, as the game calls it, and its OpenAnySdk report, so that no request of one test reaches the next
	protected void initGame() throws InterruptedException {
		sdk.init(game);
		server.await("/Login/OpenAnySdk", 1, 5000);
	}

	protected void setMetaData(String name, String value) {
		shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName())
				.applicationInfo.metaData.putString(name, value);
	}

	// the parameters of the first request to the path, whose sign the server accepted
	protected Map<String, String> got(String path) throws InterruptedException {
		Fhyl_AnySDKServer.Fhyl_Request request = server.await(path, 1, 5000);
		assertTrue("wrong sign: " + request, request.signed);
		return request.params;
	}

	// idles the main looper until the SDK has answered the code
	protected void answered(int code) throws InterruptedException {
		for (int i = 0; i < 500 && !codes.contains(code); i++) {
			settle();
		}
		assertTrue("answers " + codes, codes.contains(code));
	}

	protected void settle() throws InterruptedException {
		Thread.sleep(10);
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String decode(String kysdBase64) {
		return new String(Base64.decode(kysdBase64.replace('*', '+').replace('-', '/').replace('.', '='),
				Base64.DEFAULT), StandardCharsets.UTF_8);
	}
}
