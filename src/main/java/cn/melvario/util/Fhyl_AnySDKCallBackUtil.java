/*
 * The two outcomes of an HTTP call: the body text, or a failure.
 */
package cn.melvario.util;

import okhttp3.Call;

public class Fhyl_AnySDKCallBackUtil {
	public interface CallBackString {
		void onResponse(String response);

		void onFailure(Call call, Exception e);
	}
}
