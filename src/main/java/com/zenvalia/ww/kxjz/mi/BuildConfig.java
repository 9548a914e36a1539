package com.zenvalia.ww.kxjz.mi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
