/*
 * Covers login. With no notice to show, the game-center sign-in answers 3 with Base64-encoded
 * token and channel data. A notice that the server shows opens the announcement page instead, and
 * a refused or unreachable notice request still signs in. A failed sign-in answers 6, and the last
 * two tests drive the announcement page directly.
 */
package cn.melvario.anysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import cn.melvario.bean.Fhyl_AnyUserInfo;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.zenvalia.ww.kxjz.mi.R;

import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;

public class Fhyl_AnySDKLoginTest extends Fhyl_AnySDKTestBase {
	private static final String LINK = "http://api.sdkhost.example/notice.html";

	@Test
	public void loginWithoutNoticeSignsInThroughTheGameCenter() throws Exception {
		initGame();
		sdk.login();
		answered(3);
		Fhyl_AnyUserInfo info = infos.get(codes.indexOf(3));
		// decode undoes the server's Base64 alphabet; UUID.fromString throws unless the token is a
		// UUID, and the channel data must be all digits.
		UUID.fromString(decode(info.accessToken));
		assertTrue(decode(info.channelData).matches("\\d+"));
		assertEquals("1", info.channelld);
		assertEquals("1001", info.gamecode);
	}

	@Test
	public void shownNoticeOpensTheAnnouncementPageInsteadOfSigningIn() throws Exception {
		server.setNotice("true", "true", LINK);
		initGame();
		sdk.login();
		Intent page = null;
		// Polls up to 500 times, at least about 5 s, because the notice answer is handled on the
		// main looper.
		for (int i = 0; i < 500 && page == null; i++) {
			settle();
			page = shadowOf(game).getNextStartedActivity();
		}
		assertEquals(AnnouncementPage.class.getName(), page.getComponent().getClassName());
		// The link travels under the extra "token".
		assertEquals(LINK, page.getStringExtra("token"));
		assertEquals("true", page.getStringExtra("isSkip"));
		// No answer yet: opening the page took the place of signing in.
		assertTrue(codes.isEmpty());
	}

	@Test
	public void refusedOrUnreachableNoticeSignsIn() throws Exception {
		// With a key other than the server's, the Notice request fails the server's sign check,
		// yet login still answers 3.
		setMetaData("APPKEY", "not the game's key");
		initGame();
		sdk.login();
		answered(3);
		assertFalse(server.await("/Login/Notice", 1, 5000).signed);
		codes.clear();
		// With the server gone the Notice request fails outright, and login must still answer 3.
		server.stop();
		sdk.login();
		answered(3);
	}

	@Test
	public void failedGameCenterSignInAnswersSix() throws Exception {
		// The stubbed game center reports sign-in result -12; the SDK must answer 6 and never 3.
		MiCommplatform.getInstance().setLoginCode(-12);
		initGame();
		sdk.login();
		answered(6);
		assertFalse(codes.contains(3));
	}

	private AnnouncementPage openPage(String isSkip) {
		// These are the same extras that login puts on the page's intent.
		Intent intent = new Intent(game, AnnouncementPage.class).putExtra("token", LINK).putExtra("isSkip", isSkip);
		return Robolectric.buildActivity(AnnouncementPage.class, intent).setup().get();
	}

	@Test
	public void pageShowsTheLinkAndTheSkipButtonOnlyWhenSkipIsAllowed() {
		AnnouncementPage page = openPage("false");
		assertEquals(LINK, shadowOf(page.webview).getLastLoadedUrl());
		assertEquals(View.GONE, page.findViewById(R.id.isSkipButton).getVisibility());
		assertEquals(View.VISIBLE, openPage("true").findViewById(R.id.isSkipButton).getVisibility());
	}

	@Test
	public void skipButtonSignsInAndClosesThePageButBackDoesNot() throws Exception {
		initGame();
		AnnouncementPage page = openPage("true");
		// Back is consumed, since onKeyDown returns true, but the page stays open; only the skip
		// button signs in and finishes it.
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(page.isFinishing());
		page.findViewById(R.id.isSkipButton).performClick();
		answered(3);
		assertTrue(page.isFinishing());
	}
}
