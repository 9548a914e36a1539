package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the phone maker's game-center SDK (sign-in and billing), which no registry serves.
 * It shows no screens: miLogin answers 0 with an account that it makes once Init has run, and
 * miUniPay answers unpaid (-18003); only a test's own call sets another answer. Both answer on
 * the calling thread.
 */
public class MiCommplatform {
	public static final int LOGIN_SUCCESS = 0;
	public static final int LOGIN_NOT_INITIALIZED = -102;
	public static final int PAY_FAILED = -18003;

	private static MiCommplatform instance;
	private static final AtomicLong uids = new AtomicLong(100000);

	private final MiAppInfo appInfo;
	private int loginCode = LOGIN_SUCCESS;
	private int payCode = PAY_FAILED;
	private MiBuyInfo lastBuyInfo;

	private MiCommplatform(MiAppInfo appInfo) {
		this.appInfo = appInfo;
	}

	public static void Init(Context context, MiAppInfo appInfo) {
		instance = new MiCommplatform(appInfo);
	}

	public static MiCommplatform getInstance() {
		if (instance == null) {
			instance = new MiCommplatform(null);
		}
		return instance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		if (appInfo == null) {
			listener.finishLoginProcess(LOGIN_NOT_INITIALIZED, null);
		} else if (loginCode != LOGIN_SUCCESS) {
			listener.finishLoginProcess(loginCode, null);
		} else {
			listener.finishLoginProcess(LOGIN_SUCCESS, new MiAccountInfo(
					String.valueOf(uids.incrementAndGet()), UUID.randomUUID().toString()));
		}
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		lastBuyInfo = buyInfo;
		listener.finishPayProcess(payCode);
	}

	// for tests: the app info that Init got, the last purchase, and the answers to give
	public MiAppInfo getAppInfo() {
		return appInfo;
	}

	public MiBuyInfo getLastBuyInfo() {
		return lastBuyInfo;
	}

	public void setLoginCode(int loginCode) {
		this.loginCode = loginCode;
	}

	public void setPayCode(int payCode) {
		this.payCode = payCode;
	}
}
