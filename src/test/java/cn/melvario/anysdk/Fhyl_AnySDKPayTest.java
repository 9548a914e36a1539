/*
 * Covers payment. The SDK asks the server for an order, then pays it through the stubbed game
 * center and answers 19, 18 or 20 according to the stub's pay result. Switched-off recharge or a
 * failed order request answers 19. Also checks the codes for balance, Acer, logout and account
 * switch.
 */
package cn.melvario.anysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.melvario.bean.Fhyl_AnyUserInfo;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class Fhyl_AnySDKPayTest extends Fhyl_AnySDKTestBase {

	private void pay() {
		// The game order number holds a space and '&', and the server code is empty, which tests
		// form encoding and the "none" default.
		sdk.payaliyzytx("", "G 1&2", "u1", "600", "gems60", "60 gems", "Gems", "", "r1", "Hero", "0", "12", "2", "S1", game);
	}

	@Test
	public void payTakesAnOrderAndPaysItThroughTheGameCenter() throws Exception {
		initGame();
		pay();
		answered(19);
		Map<String, String> order = got("/Order/GetAnySdkOrder");
		assertEquals("G 1&2", order.get("gameorderno"));
		assertEquals("600", order.get("amount"));
		assertEquals("gems60", order.get("productid"));
		assertEquals("none", order.get("servercode"));
		assertEquals("60 gems", decode(order.get("productdata")));
		MiBuyInfo buy = MiCommplatform.getInstance().getLastBuyInfo();
		// The game-center order id is not the game's "G 1&2", which went to the server as
		// gameorderno.
		assertEquals("KX1", buy.getCpOrderId());
		assertEquals(600, buy.getAmount());
		// Exactly one answer for one payment.
		assertEquals(Arrays.asList(19), codes);
	}

	@Test
	public void paidAndCancelledPaymentsAnswerEighteenAndTwenty() throws Exception {
		initGame();
		MiCommplatform.getInstance().setPayCode(0);
		pay();
		answered(18);
		MiCommplatform.getInstance().setPayCode(-18004);
		pay();
		answered(20);
	}

	@Test
	public void switchedOffRechargeAnswersNineteenOnceWithAToast() throws Exception {
		server.setRecharge(false);
		initGame();
		pay();
		answered(19);
		assertEquals(Arrays.asList(19), codes);
		assertEquals("充值功能已关闭", ShadowToast.getTextOfLatestToast());
		assertNull(MiCommplatform.getInstance().getLastBuyInfo());
	}

	@Test
	public void failedOrderRequestAnswersNineteen() throws Exception {
		initGame();
		server.stop();
		pay();
		answered(19);
	}

	@Test
	public void balanceAndAcerOperationsAnswerTheirCodes() {
		// These calls need no init and answer synchronously, since codes is read without idling
		// the looper.
		sdk.CheckRoleBalance("1", "s1", "");
		for (String payType : new String[] { "1", "2", "3", "4" }) {
			sdk.AcerOperation("O1", "r1", "s1", payType, "p1", "", "u1", "0", "600");
		}
		// Five calls give four answers: the balance answers 32, pay types 1, 2 and 3 answer 26, 28
		// and 30, and type 4 answers nothing.
		assertEquals(Arrays.asList(32, 26, 28, 30), codes);
		Fhyl_AnyUserInfo balance = infos.get(0);
		assertEquals(Arrays.asList("0", "0", "0"), Arrays.asList(balance.tencentBalance_save_amt,
				balance.tencentBalance_save_sum, balance.tencentBalance_balance));
	}

	@Test
	public void logoutReportsTheGameEndAndAnswersEightAndSwitchSixteen() throws Exception {
		initGame();
		sdk.LoginoutAnySDK("u1", "5", "Hero", "s1");
		sdk.AccountSwitch();
		// Both answer synchronously; the GameEndLog request reaches the server later.
		assertEquals(Arrays.asList(8, 16), codes);
		got("/DataCollectionApi/GameEndLog");
	}
}
