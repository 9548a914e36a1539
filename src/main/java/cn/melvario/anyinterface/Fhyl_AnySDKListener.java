/*
 * One callback for each SDK answer: an int code and user info, which may be null.
 */
package cn.melvario.anyinterface;

import cn.melvario.bean.Fhyl_AnyUserInfo;

public interface Fhyl_AnySDKListener {
	void onCallBack(int code, Fhyl_AnyUserInfo userInfo);
}
