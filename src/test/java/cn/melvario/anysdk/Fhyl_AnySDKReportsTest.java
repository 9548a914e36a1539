/*
 * Checks what the SDK reports to the test server: the signed OpenAnySdk report from init, and the
 * move to the test host under the testurl meta-data. It also checks that nothing is sent without a
 * channel or game code, the start and end logs around the lifecycle, the one account login with
 * its id, and each event's path and fields. Requests are awaited by path and count because they
 * arrive asynchronously.
 */
package cn.melvario.anysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import cn.melvario.server.Fhyl_AnySDKServer;
import cn.melvario.util.Fhyl_AnySDKUtil;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class Fhyl_AnySDKReportsTest extends Fhyl_AnySDKTestBase {

	@Test
	public void initSendsTheSignedOpenAnySdkReport() throws Exception {
		initGame();
		assertTrue(server.await("/Login/OpenAnySdk", 1, 5000).secure);
		Map<String, String> report = got("/Login/OpenAnySdk");
		assertEquals("1", report.get("channelId"));
		assertEquals("1001", report.get("gamecode"));
		assertEquals("1", report.get("gameversion"));
		assertEquals("mi", report.get("opSource"));
		// The imei parameter carries the MAC address.
		assertEquals(Fhyl_AnySDKUtil.getMAC(game), report.get("imei"));
		assertEquals(Build.VERSION.RELEASE, report.get("systemversion"));
		assertEquals(Build.MODEL, report.get("phonetype"));
		// deviceinfo is the server-alphabet Base64 of a JSON object whose phoneType is the model.
		assertEquals(Build.MODEL, new JSONObject(decode(report.get("deviceinfo"))).getString("phoneType"));
		// These values vary by device, so only their presence is checked.
		assertTrue(report.keySet().containsAll(Arrays.asList("networkoperator", "networkingway", "state")));
	}

	// leaves the api addresses at the test server's for the tests after it, as the SDK keeps them
	@Test
	public void testurlZeroSendsTheApiRequestsToTheTestServer() throws Exception {
		initGame();
		assertEquals("api.sdkhost.example", server.await("/Login/OpenAnySdk", 1, 5000).host);
		// Only a second init picks up the changed meta-data.
		setMetaData("testurl", "0");
		sdk.init(game);
		Fhyl_AnySDKServer.Fhyl_Request test = server.await("/Login/OpenAnySdk", 2, 5000);
		assertEquals("testas.sdkservice.example", test.host);
		assertTrue(test.secure);
	}

	@Test
	public void nothingIsSentWithoutChannelOrGameCode() throws Exception {
		// Each pass blanks one code, calls every entry point, then restores it to "1" or "1001"
		// before the next pass.
		for (String name : new String[] { "ChannelId", "GameCode" }) {
			setMetaData(name, "");
			sdk.init(game);
			sdk.onResume();
			sdk.login();
			sdk.submitGameUserInfo("u1", "5", "Hero", "s1", "r1", "0", "S1", 0, "enterServer");
			sdk.CustomEvent("e1", "{}");
			setMetaData(name, name.equals("ChannelId") ? "1" : "1001");
		}
		// Gives any stray asynchronous request time to arrive before checking that the server got
		// none.
		Thread.sleep(500);
		assertEquals("[]", server.getRequests().toString());
	}

	@Test
	public void resumeSendsGameStartAndLeavingSendsOneGameEnd() throws Exception {
		initGame();
		sdk.onResume();
		// Before any account login the account id is "0", the value that startGame resets it to.
		assertEquals("0", got("/DataCollectionApi/GameStartLog").get("accountid"));
		sdk.onPause();
		sdk.onStop();
		sdk.onDestroy();
		// Only one end log may be sent, although onPause, onStop and onDestroy all follow; the
		// count below checks this after 300 ms.
		Fhyl_AnySDKServer.Fhyl_Request end = server.await("/DataCollectionApi/GameEndLog", 1, 5000);
		assertTrue(end.signed);
		assertTrue(Integer.parseInt(end.params.get("onlineseconds")) >= 0);
		Thread.sleep(300);
		assertEquals(1, server.getRequests().stream().filter(r -> r.path.endsWith("/GameEndLog")).count());
	}

	@Test
	public void firstUserInfoLogsTheAccountInOnceAndItsIdMarksTheReportsAfter() throws Exception {
		initGame();
		// The first enterServer sends GameAccountLogin and SubmitGameUserInfo and starts one
		// heartbeat thread; the empty server code goes out as "none".
		sdk.submitGameUserInfo("u1", "5", "Hero", "", "r1", "0", "S1", 0, "enterServer");
		Map<String, String> login = got("/DataCollectionApi/GameAccountLogin");
		assertEquals("none", login.get("servercode"));
		assertEquals("u1", login.get("channeluserid"));
		assertEquals("Hero", decode(got("/Login/SubmitGameUserInfo").get("rolename")));
		assertEquals(1, heartbeats());
		// Waits until the login answer has replaced loginAccountid's "0", since the reports that
		// follow carry it.
		for (int i = 0; i < 500 && Fhyl_AnySDKBaseUser.loginAccountid.equals("0"); i++) {
			settle();
		}
		sdk.submitGameUserInfo("u1", "6", "Hero", "", "r1", "0", "S1", 0, "levelUp");
		sdk.AccountMissionStart("m1");
		// "1" is the id that came back from the account login.
		assertEquals("1", got("/DataCollectionApi/AccountMissionStart").get("accountid"));
		server.await("/Login/SubmitGameUserInfo", 2, 5000);
		// A second user-info submit neither logs the account in again nor starts another
		// heartbeat.
		assertEquals(1, server.getRequests().stream().filter(r -> r.path.endsWith("/GameAccountLogin")).count());
		assertEquals(1, heartbeats());
	}

	private static long heartbeats() {
		// Counts live threads whose class is nested in Fhyl_AnySDKUSser, such as an anonymous
		// class named Fhyl_AnySDKUSser$1.
		return Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t.getClass().getName().startsWith(Fhyl_AnySDKUSser.class.getName())).count();
	}

	@Test
	public void eachEventReachesItsOwnPathWithItsFields() throws Exception {
		initGame();
		// These calls only queue requests; the asserts below wait for each path.
		sdk.GameAccountLevelUp("4", "5", "1");
		sdk.GameCurrencyConsumption("sword", 1, "gold", 100);
		sdk.GameItemConsumption("potion", 2, "heal");
		sdk.GameRewards("gold", 50, "daily");
		sdk.AccountMissionStart("m1");
		sdk.AccountMissionCompleted("m1", 30, "100");
		sdk.AccountMissionFailed("m2", "timeout");
		sdk.CustomEvent("open_shop", "{\"tab\":1}");
		assertEquals("4", got("/DataCollectionApi/GameAccountLevelUp").get("prevlevel"));
		assertEquals("100", got("/DataCollectionApi/GameCurrencyConsumption").get("currencynumber"));
		assertEquals("heal", got("/DataCollectionApi/GameItemConsumption").get("consumereason"));
		// GameRewards reports to the path GameReward.
		assertEquals("daily", got("/DataCollectionApi/GameReward").get("rewardreason"));
		assertEquals("m1", got("/DataCollectionApi/AccountMissionStart").get("missionid"));
		assertEquals("30", got("/DataCollectionApi/AccountMissionCompleted").get("missionseconds"));
		assertEquals("timeout", got("/DataCollectionApi/AccountMissionFailed").get("failedreason"));
		assertEquals("{\"tab\":1}", got("/DataCollectionApi/CustomEvent").get("eventjson"));
	}
}
