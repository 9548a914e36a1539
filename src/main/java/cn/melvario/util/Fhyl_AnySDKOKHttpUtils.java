/*
 * Sends form POSTs and query GETs asynchronously through one shared OkHttpClient. Each result goes
 * to the caller's callback on the main thread, through a Handler on the main looper. Both public
 * methods build a request from a string map and pass it to enqueue.
 */
package cn.melvario.util;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Fhyl_AnySDKOKHttpUtils {
	private static final OkHttpClient client = new OkHttpClient();
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	// form POST
	public static void okHttpPost(String url, Map<String, String> map,
			Fhyl_AnySDKCallBackUtil.CallBackString callBack) {
		FormBody.Builder body = new FormBody.Builder();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			// String.valueOf turns a null value into the text "null" instead of failing.
			body.add(entry.getKey(), String.valueOf(entry.getValue()));
		}
		enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
	}

	// query GET
	public static void okHttpGet(String url, Map<String, String> map,
			Fhyl_AnySDKCallBackUtil.CallBackString callBack) {
		// HttpUrl.get throws IllegalArgumentException on a malformed url, in the caller's thread,
		// before anything is sent.
		HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			httpUrl.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}
		enqueue(new Request.Builder().url(httpUrl.build()).get().build(), callBack);
	}

	// hands the body or the failure to the callback on the main thread
	private static void enqueue(Request request, final Fhyl_AnySDKCallBackUtil.CallBackString callBack) {
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(final Call call, final IOException e) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						callBack.onFailure(call, e);
					}
				});
			}

			@Override
			public void onResponse(final Call call, Response response) {
				try {
					// The body is read here on OkHttp's worker thread, because reading blocks, and
					// only then posted to the main thread. A non-2xx status still arrives here
					// with its body. An IOException while reading is reported as a failure
					// instead.
					final String body = response.body().string();
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onResponse(body);
						}
					});
				} catch (IOException e) {
					onFailure(call, e);
				}
			}
		});
	}
}
