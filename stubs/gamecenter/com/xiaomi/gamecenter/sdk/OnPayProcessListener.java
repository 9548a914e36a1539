package com.xiaomi.gamecenter.sdk;

/** Stand-in for the game-center SDK's billing callback. */
public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
