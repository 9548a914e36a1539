/*
 * Under Robolectric, which builds the application that the manifest names, this checks that
 * start-up handed the game-center stub an app id and key, read back through the stub's getAppInfo.
 */
package cn.melvario.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FhylExecptionApplicationTest {
	@Test
	public void startHandsTheGameCenterTheManifestsAppIdAndKey() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof FhylExecptionApplication);
		MiAppInfo appInfo = MiCommplatform.getInstance().getAppInfo();
		// Without an earlier Init, appInfo is null here, so this line throws instead of failing an
		// assertion.
		assertEquals("1000001", appInfo.getAppId());
		assertEquals("mi_appkey_1000001", appInfo.getAppKey());
	}
}
