/*
 * Initializes the MiCommplatform game SDK at application start, with the app ID and key read from
 * manifest meta-data under "AppID" and "Appkey".
 */
package cn.melvario.application;

import android.app.Application;

import cn.melvario.util.Fhyl_MetaDataUtil;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class FhylExecptionApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();

        MiAppInfo appInfo = new MiAppInfo();
        String appid=Fhyl_MetaDataUtil.getMetaDataValue("AppID",getApplicationContext());
		String appkey=Fhyl_MetaDataUtil.getMetaDataValue("Appkey",getApplicationContext());
		appInfo.setAppId(appid);
		appInfo.setAppKey(appkey);
		// Application.onCreate runs before any activity is created, so the SDK is ready before the
		// first screen.
		MiCommplatform.Init(this, appInfo);
    }

}
