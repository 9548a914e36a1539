/*
 * Adapts one game channel's login and payment library to a shared listener interface, and reports
 * game telemetry to a data collection server. init reads device identifiers and manifest metadata,
 * builds the per-game report URLs and then calls mInit. mInit signs a device profile and posts it.
 * Lifecycle calls drive the start and close reports and the online-time count. login goes through
 * an optional announcement page before the channel login, and a later submitGameUserInfo starts
 * account registration and the heartbeat thread. Every request body is a key-sorted map signed
 * with APPKEY, and the mutable state (account id, server code, role level, map, paraString) lives
 * in fields shared across all these calls.
 */
package cn.melvario.anysdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import cn.melvario.anyinterface.Fhyl_AnySDKListener;
import cn.melvario.bean.Fhyl_AnyUserInfo;
import cn.melvario.result.Fhyl_AnyAnnPageParmsResult;
import cn.melvario.result.Fhyl_AnyCodeResult;
import cn.melvario.util.Fhyl_AnyJSONHelper;
import cn.melvario.util.Fhyl_AnySDKCallBackUtil;
import cn.melvario.util.Fhyl_AnySDKMD5Helper;
import cn.melvario.util.Fhyl_AnySDKOKHttpUtils;
import cn.melvario.util.Fhyl_AnySDKUtil;
import cn.melvario.util.Fhyl_AnySDK_Util_MD5;
import cn.melvario.util.Fhyl_MetaDataUtil;
import cn.melvario.util.Fhyl_anySDK_UrlHelper;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton adapter whose public methods are entry points called by the game. Results go back
 * through the listener set by setListener as integer callback codes (3 login success, 6 login
 * failure, 18/19/20 pay success/failure/cancel, 8 logout, 16 switch, 32 balance). Most reports
 * need init to have run first so that mcontext, mgamecode, mchannelld, APPKEY and the URL fields
 * are filled.
 */
@SuppressLint("NewApi")
public class Fhyl_AnySDKUSser extends Fhyl_AnySDKBaseUser {
	private static final String SHAREDPREFERENCES_NAME = "first_pref";
	/**
	 * Lazily created by getInstance and kept for the process lifetime; all game calls share its
	 * fields.
	 */
	private static Fhyl_AnySDKUSser zytxanysdk;
	/**
	 * Set in mInit by casting mcontext; getPhoneWH reads it, so getPhoneWH needs mInit to have run
	 * and the context to be an Activity.
	 */
	public static Activity me;

	private Fhyl_AnyUserInfo zytx_AnyUserInfo;
	/**
	 * Turns a sorted parameter map into a query string; the result goes to paraString for logging
	 * and for GET URLs.
	 */
	Fhyl_anySDK_UrlHelper urlhelper = new Fhyl_anySDK_UrlHelper();
	/**
	 * Holds the query string of the most recent request built by any method; each builder
	 * overwrites it, so its value depends on which request ran last.
	 */
	String paraString = "";

	/**
	 * These report URLs stay empty until init has run and then embed mgamecode in the host name,
	 * so a game code such as "123" gives a host beginning with "data123".
	 */
	public static String OpenGameURL = "";// 游戏启动上报
	public static String CloseGameURL = "";// 游戏关闭上报，数据分析统计在线时长
	public static String GameAccountLoginURL = "";// 游戏账号登录
	public static String GameAccountLevelUPURL = "";// 游戏账号升级
	public static String GameRewardURL = "";// 游戏奖励赠送
	public static String GameCurrencyConsumptionURL = "";// 游戏货币消费
	public static String GameItemConsumptionURL = "";// 游戏道具消费
	public static String AccountMissionStartURL = "";// 任务开始
	public static String AccountMissionCompletedURL = "";// 完成任务
	public static String AccountMissionFailedURL = "";// 任务失败
	public static String CustomEventURL = "";// 自定义事件上报
	/**
	 * Target of the periodic heartbeat POST sent from the thread started by initHeart.
	 */
	public static String HeartBeatURL = "";

	/**
	 * Cached pool passed to executeOnExecutor so report tasks run in parallel instead of queueing
	 * on AsyncTask's default serial executor.
	 */
	private static ExecutorService FULL_TASK_EXECUTOR = Executors
			.newCachedThreadPool();

	/**
	 * Wall-clock start in milliseconds, truncated to whole seconds by GetCurrentTime and set only
	 * when the start report is sent.
	 */
	long LoginGameTime;// 登陆游戏时间
	/**
	 * Wall-clock end in milliseconds, set by GetCloseGameCurrentTime at each close report.
	 */
	long CloseGameTime;// 关闭游戏存储时间
	/**
	 * Seconds between LoginGameTime and CloseGameTime, sent as onlineseconds in the close report.
	 */
	int OnlineTime;// 游戏在线时长
	final int INIT = 100;
	String network;
	int count = 1;
	Timer timer = new Timer();
	/**
	 * True while the game is in the foreground: onResume sets it and onPause clears it. The
	 * heartbeat counts seconds only while it is true, and onStop/onDestroy send the close report
	 * only while it is still true.
	 */
	private Boolean flag = true;
	private Boolean clickable = true;
	String sdkversion = "";
	String url = "";
	boolean isFirstIn = false;

	/**
	 * Private so that instances come only from getInstance.
	 */
	private Fhyl_AnySDKUSser() {
	}

	/**
	 * Creates the single instance on first call and returns the same object afterwards.
	 */
	public static Fhyl_AnySDKUSser getInstance() {
		if (zytxanysdk == null) {
			zytxanysdk = new Fhyl_AnySDKUSser();
		}
		return zytxanysdk;
	}

	/**
	 * Message handler whose only case, INIT, does nothing; returning false leaves every message
	 * unhandled.
	 */
	private Handler anyHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			int what = msg.what;
			switch (what) {
			case INIT:
				break;
			}
			return false;
		}
	});

	/**
	 * Entry point that must run before any other call. It captures the context, resolves the
	 * device identifiers, reads manifest metadata, builds the endpoint URLs and then runs mInit.
	 */
	public void init(Context context) {

		mcontext = context;
		// 获取IMEI码
		IMEI = Fhyl_AnySDKUtil.getIMEI(mcontext);
		MAC = Fhyl_AnySDKUtil.getMAC(mcontext);
		UUID = Fhyl_AnySDKUtil.getUUID();
		// Fallback rules for identifiers: if IMEI is empty and MAC is "aa:bb", both IMEI and
		// Deviceid become "aa:bb". If MAC is empty, MAC and Deviceid take the IMEI. If both are
		// empty, Deviceid keeps its previous value.
		if (IMEI.equals("") && !MAC.equals("")) {
			IMEI = MAC;
			Deviceid = MAC;

		} else if (!IMEI.equals("") && MAC.equals("")) {
			MAC = IMEI;
			Deviceid = IMEI;
		}

		// When both identifiers are present, the IMEI wins as the device id.
		if (!IMEI.equals("") && !MAC.equals("")) {

			Deviceid = IMEI;
		}

		// Channel and game code come from manifest meta-data. If either is empty, every request
		// builder below skips its network call.
		mchannelld = Fhyl_MetaDataUtil.getMetaDataValue("ChannelId", mcontext);
		mgamecode = Fhyl_MetaDataUtil.getMetaDataValue("GameCode", mcontext);
		mgameVersion = Fhyl_AnySDKUtil.getVersionCode(mcontext);
		// testurl selects test endpoints when it is "0", and logboolean enables the response
		// logging when it is "true".
		testurl = Fhyl_MetaDataUtil.getMetaDataValue("testurl", mcontext);
		logboolean = Fhyl_MetaDataUtil.getMetaDataValue("logtext", mcontext);

		// Data collection hosts are per game: the game code is spliced into the host name of every
		// report URL.
		OpenGameURL = "http://data" + mgamecode
				+ ".sdkservice.example/DataCollectionApi/GameStartLog";
		CloseGameURL = "http://data" + mgamecode
				+ ".sdkservice.example/DataCollectionApi/GameEndLog";
		GameAccountLoginURL = "http://data" + mgamecode
				+ ".sdkservice.example/DataCollectionApi/GameAccountLogin";
		GameAccountLevelUPURL = "http://data" + mgamecode
				+ ".sdkservice.example/DataCollectionApi/GameAccountLevelUp";
		GameRewardURL = "http://data" + mgamecode
				+ ".sdkservice.example/DataCollectionApi/GameReward";
		GameCurrencyConsumptionURL = "http://data" + mgamecode
				+ ".sdkservice.example/DataCollectionApi/GameCurrencyConsumption";
		GameItemConsumptionURL = "http://data" + mgamecode
				+ ".sdkservice.example/DataCollectionApi/GameItemConsumption";
		AccountMissionStartURL = "http://data" + mgamecode
				+ ".sdkservice.example/DataCollectionApi/AccountMissionStart";
		AccountMissionCompletedURL = "http://data" + mgamecode
				+ ".sdkservice.example/DataCollectionApi/AccountMissionCompleted";
		AccountMissionFailedURL = "http://data" + mgamecode
				+ ".sdkservice.example/DataCollectionApi/AccountMissionFailed";
		CustomEventURL = "http://data" + mgamecode
				+ ".sdkservice.example/DataCollectionApi/CustomEvent";
		HeartBeatURL = "http://data" + mgamecode
				+ ".sdkservice.example/DataCollectionApi/HeartBeat";

		// testurl为"0"时使用测试服务器地址
		if (testurl.equals("0")) {
			// Only these eight login/order/info endpoints switch to the test host; the data
			// collection URLs above and GetAnnPageURl do not depend on testurl.
			OpenAnySDKURL = "https://testas.sdkservice.example/Login/OpenAnySdk";
			// 打开AnySDK接口地址
			LoginOutAnySDKURL = "https://testas.sdkservice.example/Login/LoginOut";
			// 注销账号接口地址
			GetAnySdkOrderURL = "http://testas.sdkservice.example/Order/GetAnySdkOrder";
			// 获取订单接口地址
			SubmitGameUserInfoURL = "https://testas.sdkservice.example/Login/SubmitGameUserInfo";
			// 收集游戏账号信息
			LoginForGetTokenAnySDKURL = "https://testas.sdkservice.example/Login/LoginForGetToken";
			// 收集token操作
			SubmitGameExceptionURL = "https://testas.sdkservice.example/Exception/SubmitGameException";
			// 提交游戏异常
			CheckBalanceURL = "https://testas.sdkservice.example/MyApp/GetBalance";
			// 查询余额
			AserOperationURL = "https://testas.sdkservice.example/MyApp/Pay";
			// Acer支付操作
		}

		// Read before mInit because mInit signs its first request with APPKEY.
		APPKEY = Fhyl_MetaDataUtil.getMetaDataValue("APPKEY", mcontext);// 游戏AppKey
		opSource = Fhyl_MetaDataUtil.getMetaDataValue("opSource", mcontext);// 游戏opSource

		mInit(); // 初始化sdk

	}

	/**
	 * Builds the device profile, signs it and posts it to OpenAnySDKURL, then runs initUc. It
	 * needs mcontext to be an Activity because of the cast on the next line.
	 */
	public void mInit() {
		me = (Activity) mcontext;

		// The profile is Base64 encoded and then made query-safe by swapping '+' to '*', '/' to
		// '-', '=' to '.' and dropping line breaks. For example "ab+/=" becomes "ab*-.".
		manyphoneInfo = getAllPhoneInfo();
		manyphoneInfo = Fhyl_AnySDKUtil.getBASE64(manyphoneInfo)
				.replace('+', '*').replace('/', '-').replace('=', '.')
				.replaceAll("\r|\n", "").trim();

		// A TreeMap with natural string order keeps parameters sorted by key, so the signature and
		// the query string see the keys in the same order on every call.
		map = new TreeMap<String, String>(new Comparator<String>() {

			@Override
			public int compare(String arg0, String arg1) {
				return arg0.compareTo(arg1);

			}
		});

		map.put("channelId", mchannelld); // 渠道号
		map.put("gamecode", mgamecode); // 游戏Id
		map.put("imei", IMEI); // IMEI
		// The operator name is encoded the same way and kept in the network field, which
		// GameAccountLogin later reuses in its device JSON.
		network = Fhyl_AnySDKUtil.getBASE64(Fhyl_AnySDKUtil.getSimType(mcontext))
				.replace('+', '*').replace('/', '-').replace('=', '.')
				.replaceAll("\r|\n", "").trim();
		map.put("networkoperator",network); // 网络运营商(base64)
		map.put("networkingway", Fhyl_AnySDKUtil.getNetWorkType(mcontext)
				+ ""); // 网络连接方式
		map.put("gameversion", mgameVersion); // 游戏版本号
		map.put("deviceinfo", manyphoneInfo); // 设备信息
		Log.e("kysd", "手机运行内存" + Fhyl_AnySDKUtil.getAvailMemory(mcontext));
		// The extra parameter carries the available memory value that is also logged above.
		map.put("extra", Fhyl_AnySDKUtil.getAvailMemory(mcontext)); // 设备运行内存
		map.put("opSource", opSource); // 渠道标识号

		map.put("systemversion", Fhyl_AnySDKUtil.getSystemVersion()); // 手机系统版本号
		map.put("phonetype", phoneInfo.get("phoneType")); // 手机机型号
		// A fresh UUID per request, so two otherwise identical requests still differ.
		map.put("state", Fhyl_AnySDKUtil.getUUID()); // 防重复，唯一码

		// The signature is computed before the sign key exists, so it covers every other parameter
		// but never itself.
		String sign = Fhyl_AnySDK_Util_MD5.getMD5SignData(map, APPKEY);
		map.put("sign", sign);

		paraString = urlhelper.MapToString(map);

		// An empty channel or game code skips both the post and initUc.
		if (mchannelld.equals("") || mgamecode.equals("")) {
		} else {
			// The response only matters for logging; a failure changes no state.
			Fhyl_AnySDKOKHttpUtils.okHttpPost(OpenAnySDKURL, map,
					new Fhyl_AnySDKCallBackUtil.CallBackString() {

						@Override
						public void onResponse(String response) {
							if (logboolean.equals("true")) {
								Log.e("sdk", "请求结果" + 2 + "：" + response);
							}

						}

						@Override
						public void onFailure(Call call, Exception e) {
							if (logboolean.equals("true")) {
								Log.e("sdk", "请求结果失败：" + e.toString());
							}
						}
					});

			initUc();

		}

	}

	// ===开启心跳连接
	private int heartSeconds = 0;
	private Thread heartThread;

	/**
	 * Starts a background thread at most once, guarded by heartThread being non-null.
	 * submitGameUserInfo calls it when the account id is still "0".
	 */
	private void initHeart() {
		if (heartThread != null) {
			return;
		}

		heartThread = new Thread() {
			public void run() {

				// heartSeconds only ever increments from 0, so the loop condition stays true and
				// the thread keeps ticking once per second.
				while (heartSeconds >= 0) {
					try {
						Thread.sleep(1000);// 线程暂停1秒，单位毫秒
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Seconds are counted only while flag is true, so time spent paused does not
					// advance the heartbeat schedule.
					if (flag) {

						heartSeconds++;

						// 每300秒发送一次心跳
						if (heartSeconds % 300 == 0) {
							// Fires on counted seconds 300, 600, 900 and so on. With a 40-second
							// pause after 280 counted seconds, the first beat comes 340 wall-clock
							// seconds after start.
							HeartBeatAPI();
						}
					}

				}
			}
		};

		heartThread.start();// 启动线程

	}

	/**
	 * Runs only from mInit, after the profile post has been issued.
	 */
	public void initUc() {
		Log.i("demo", "初始化C======");

	}

	/**
	 * Must be called before login, pay or logout, because their callbacks call the listener
	 * without a null check.
	 */
	public void setListener(Fhyl_AnySDKListener zytxAnySDKListener) {
		manySDKlistener = zytxAnySDKListener;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onRestart() {

	}

	/**
	 * Resumes heartbeat counting and sends a start report each time the game comes to the
	 * foreground.
	 */
	@Override
	public void onResume() {
		flag = true;
		OpenGame();

	}

	// 进入游戏接口
	private void OpenGame() {

		Log.e("kysd", "打开游戏");
		// Replaces the shared map field, so any method that later reads map sees these
		// start-report parameters.
		map = new TreeMap<String, String>(new Comparator<String>() {

			@Override
			public int compare(String arg0, String arg1) {
				return arg0.compareTo(arg1);

			}
		});

		// mstate records the millisecond timestamp of this start report.
		mstate = new Date().getTime() + "";
		// accountid is whatever loginAccountid holds now; before GameAccountLogin succeeds that is
		// the value set by SDKLogin or the inherited initial value.
		map.put("accountid", loginAccountid); // 账号Id
		map.put("gamecode", mgamecode); // 游戏Id
		map.put("channelId", mchannelld); // 渠道Id
		map.put("deviceid", Deviceid); // 设备Id
		String phoneT = Fhyl_AnySDKUtil.getPhoneState(mcontext).get("phoneType");
		map.put("phonetype", phoneT); // 手机型号
		map.put("imei", IMEI);
		map.put("idfa", "");
		map.put("mac", MAC);
		map.put("ram", Fhyl_AnySDKUtil.getAvailMemory(mcontext));
		// accesscode reuses the UUID taken once in init, so it stays the same for all reports in
		// this process.
		map.put("accesscode", UUID);
		String sign = Fhyl_AnySDK_Util_MD5.getMD5SignData(map, APPKEY);
		map.put("sign", sign);

		paraString = urlhelper.MapToString(map);
		// The form body copies the sorted map after sign was added, so the server receives the
		// same key/value pairs that were signed plus the signature.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}

		Log.e("kysd", "=====11=====" + paraString);

		if (mchannelld.equals("") || mgamecode.equals("")) {
		} else {
			// doInBackground posts the form to OpenGameURL on a pool thread; any exception leaves
			// content null and the result is discarded.
			AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
				@Override
				protected String doInBackground(String... arg0) {
					String content = null;
					try {
						DefaultHttpClient hc = new DefaultHttpClient();
						HttpPost hp = new HttpPost(OpenGameURL);
						HttpEntity entity = new UrlEncodedFormEntity(
						
								list, "UTF-8");
						hp.setEntity(entity);
						hp.setHeader("Cntent-type",
								"application/x-www-form-urlencoded"); // 表单数据
						hp.setHeader("Accept", "application/json");
						HttpResponse hr = hc.execute(hp);
						content = EntityUtils.toString(hr.getEntity(), "UTF-8");
					} catch (Exception e) {
					}
					return content;
				}
			};
			// The URL argument only labels the task, because doInBackground builds its request
			// from OpenGameURL and list.
			task.executeOnExecutor(FULL_TASK_EXECUTOR, OpenGameURL + "?"
					+ paraString);
			// The start time is recorded only when the report is actually queued, so an empty
			// channel or game code leaves LoginGameTime unchanged.
			GetCurrentTime();

		}

	}

	// 游戏心跳事件
	private void HeartBeatAPI() {

		// Runs on the heartbeat thread and uses a local map, so it does not overwrite the shared
		// map field that foreground reports use.
		Map<String, String> map = new TreeMap<String, String>(new Comparator<String>() {

			@Override
			public int compare(String arg0, String arg1) {
				return arg0.compareTo(arg1);

			}
		});
		// An unset server code is reported as "none" and also stored back into mserverCode.
		if (mserverCode.equals("")) {

			mserverCode = "none";

		}
		map.put("gamecode", mgamecode); // 游戏Id
		map.put("channelId", mchannelld); // 渠道id
		map.put("deviceid", Deviceid);
		map.put("accountid", loginAccountid); // 游戏账号id
		map.put("servercode", mserverCode);
		String sign = Fhyl_AnySDK_Util_MD5.getMD5SignData(map, APPKEY);
		map.put("sign", sign);
		String paraString = urlhelper.MapToString(map);
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}

		// Same guard as the other reports: no channel or game code means no heartbeat request.
		if (mchannelld.equals("") || mgamecode.equals("")) {
		} else {
			AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
				@Override
				protected String doInBackground(String... arg0) {
					String content = null;
					try {
						DefaultHttpClient hc = new DefaultHttpClient();
						HttpPost hp = new HttpPost(HeartBeatURL);
						HttpEntity entity = new UrlEncodedFormEntity(
								list, "UTF-8");
						hp.setEntity(entity);
						hp.setHeader("Cntent-type",
								"application/x-www-form-urlencoded"); // 表单数据
						hp.setHeader("Accept", "application/json");
						HttpResponse hr = hc.execute(hp);
						content = EntityUtils.toString(hr.getEntity(), "UTF-8");
					} catch (Exception e) {
					}
					Log.e("kysd", "心跳事件" + content);
					return content;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
				}
			};
			task.executeOnExecutor(FULL_TASK_EXECUTOR, HeartBeatURL + "?"
					+ paraString);

		}

	}

	/**
	 * Records the start time. Formatting with second precision and parsing back drops the
	 * milliseconds, so 12:00:05.750 is stored as the epoch millis of 12:00:05.000.
	 */
	private void GetCurrentTime() {

		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
		String str = sdf.format(date);
		Date gametime;
		try {
			gametime = sdf.parse(str);
			LoginGameTime = gametime.getTime();
			Log.e("kysd", "时间格式当前时间=1==" + str + "=1==" + "long类型getTime==="
					+ LoginGameTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onPause() {
		// Stops heartbeat counting and sends the close report with the online time since the last
		// start report.
		flag = false;
		GameClose();

	}

	// 关闭游戏接口
	private void GameClose() {

		// Cancels timer; by the Timer contract a cancelled timer can no longer accept tasks.
		timer.cancel();
		// The end time and OnlineTime are computed before the map is built, so onlineseconds
		// carries this session's value.
		GetCloseGameCurrentTime();
		map = new TreeMap<String, String>(new Comparator<String>() {

			@Override
			public int compare(String arg0, String arg1) {
				return arg0.compareTo(arg1);

			}
		});
		map.put("accountid", loginAccountid); // 账号Id
		map.put("gamecode", mgamecode); // 游戏Id
		map.put("channelId", mchannelld); // 渠道Id
		map.put("deviceid", Deviceid); // 设备Id
		String phoneT = Fhyl_AnySDKUtil.getPhoneState(mcontext).get("phoneType");
		map.put("phonetype", phoneT); // 手机型号
		map.put("imei", IMEI);
		map.put("idfa", "");
		map.put("mac", MAC);
		map.put("ram", Fhyl_AnySDKUtil.getAvailMemory(mcontext));
		map.put("accesscode", UUID);
		// onlineseconds is the value just derived in GetCloseGameCurrentTime.
		map.put("onlineseconds", OnlineTime + "");
		String sign = Fhyl_AnySDK_Util_MD5.getMD5SignData(map, APPKEY);
		map.put("sign", sign);

		paraString = urlhelper.MapToString(map);
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}

		
		Log.e("kysd", "=====11=====" + paraString);

		if (mchannelld.equals("") || mgamecode.equals("")) {
		} else {
			AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
				@Override
				protected String doInBackground(String... arg0) {
					String content = null;
					try {
						DefaultHttpClient hc = new DefaultHttpClient();
						HttpPost hp = new HttpPost(CloseGameURL);
						HttpEntity entity = new UrlEncodedFormEntity(
								list, "UTF-8");
						hp.setEntity(entity);
						hp.setHeader("Cntent-type",
								"application/x-www-form-urlencoded"); // 表单数据
						hp.setHeader("Accept", "application/json");
						HttpResponse hr = hc.execute(hp);
						content = EntityUtils.toString(hr.getEntity(), "UTF-8");
					} catch (Exception e) {
					}
					Log.e("kysd", "关闭游戏接口信息" + content);
					return content;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
				}
			};
			// The close report runs on the pool like the others, with a null content whenever the
			// post fails.
			task.executeOnExecutor(FULL_TASK_EXECUTOR, CloseGameURL + "?"
					+ paraString);
		}

	}

	/**
	 * Takes the end time with the same second truncation as GetCurrentTime, so the difference is
	 * whole seconds.
	 */
	private void GetCloseGameCurrentTime() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
		String str = sdf.format(date);
		Date gametime;
		try {
			gametime = sdf.parse(str);
			CloseGameTime = gametime.getTime();
		} catch (ParseException e) {

			e.printStackTrace();
		}

		Log.e("kysd", "时间格式当前时间=2==" + str + "=2==" + "long类型getTime==="
				+ CloseGameTime);
		// The cast binds before the division: start 12:00:05 and end 12:05:35 differ by 330000 ms,
		// giving 330 seconds.
		OnlineTime = (int) (CloseGameTime - LoginGameTime) / 1000;

		Log.e("kysd", "时间差，在线时间" + OnlineTime);

	}

	@Override
	public void onStop() {
		// flag is still true only if onPause has not run since the last onResume, so this sends
		// the close report at most once per session.
		if (flag) {
			onPause();
		}

	}

	@Override
	public void onDestroy() {
		// Same guard as onStop: if the close report was already sent from onPause or onStop,
		// destroying sends nothing more.
		if (flag) {
			onPause();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	/**
	 * Fetches the announcement settings before login. The channel login runs directly when the
	 * page is off, the status is not 1 or the request fails; otherwise the announcement activity
	 * is opened with the link and skip flag.
	 */
	public void login() { // 游戏公告
		// A local map is used here, so the shared map field keeps the last report's parameters.
		Map<String, String> map = new TreeMap<String, String>(
				new Comparator<String>() {

					@Override
					public int compare(String arg0, String arg1) {
						return arg0.compareTo(arg1);

					}
				});

		map.put("channelid", mchannelld); // 渠道ID
		map.put("gamecode", mgamecode);

		// gameversion here comes from the versionName meta-data, unlike mInit which uses the
		// version code.
		map.put("gameversion", Fhyl_MetaDataUtil.getMetaDataValue("versionName",
				mcontext));
		// sdkversion is set only for channel "1"; for other channels it keeps its field value,
		// which starts as "".
		if (mchannelld.equals("1")) {
			sdkversion = "1.0";
		}
		map.put("sdkversion", sdkversion); // SDK版本号

		String sign = Fhyl_AnySDK_Util_MD5.getMD5SignData(map, APPKEY);
		map.put("sign", sign);

		paraString = urlhelper.MapToString(map);

		if (mchannelld.equals("") || mgamecode.equals("")) {
		} else {
			// Sent as a GET to GetAnnPageURl with the signed map; an empty channel or game code
			// means no announcement and no login at all.
			Fhyl_AnySDKOKHttpUtils.okHttpGet(GetAnnPageURl, map,
					new Fhyl_AnySDKCallBackUtil.CallBackString() {

						@Override
						public void onResponse(String response) {
							if (logboolean.equals("true")) {
								Log.e("sdk", "请求成功：" + response);
							}
							Fhyl_AnyAnnPageParmsResult codeResult = new Fhyl_AnyAnnPageParmsResult();
							try {

								codeResult = Fhyl_AnyJSONHelper.parseObject(
										response,
										Fhyl_AnyAnnPageParmsResult.class);

							} catch (JSONException e) {
								e.printStackTrace();
							}

							// If parsing throws, codeResult stays the freshly constructed
							// instance, and its default status decides the branch below.
							int status = codeResult.getStatus();

							if (status == 1) {

								String isShow = codeResult.getData().getIsShow(); // 是否显示公告页
								String isSkip = codeResult.getData().getIsSkip();// 是否跳过
								// The announcement is shown only for the exact string "true"; any
								// other isShow value, including "TRUE", goes straight to SDKLogin.
								if (isShow.equals("true")) {
									url = codeResult.getData().getLink(); // 超链接
									// isSkip is forwarded as the string "true" or "false" for the
									// announcement page to read.
									if (isSkip.equals("true")) {
										AnnPage("true");
									} else {
										AnnPage("false");
									}
								} else {
									SDKLogin();
								}

							}

							// Every status except 1 skips the announcement and logs in directly.
							if (status != 1) {
								SDKLogin();
							}

						}

						@Override
						public void onFailure(Call call, Exception e) {
							if (logboolean.equals("true")) {
								Log.e("sdk", "请求失败");
							}
							// A network failure still proceeds to login, so the announcement fetch
							// never blocks the login path.
							SDKLogin();
						}
					});

		}
	}

	/**
	 * Starts the announcement activity. The link is passed under the extra key "token" and the
	 * skip flag under "isSkip".
	 */
	private void AnnPage(String isSkip) {

		Intent intent = new Intent();
		intent.setClass(mcontext, AnnouncementPage.class);
		// NEW_TASK allows startActivity from whatever Context was stored in mcontext.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("isSkip", isSkip);
		intent.putExtra("token", url);
		mcontext.startActivity(intent);

	}

	/**
	 * Starts the channel login on the UI thread and maps its result code to listener callbacks: 3
	 * with user info on success, 6 otherwise.
	 */
	public void SDKLogin() { // 调用接口

		// Resetting the account id to "0" makes the next submitGameUserInfo register the account
		// again through GameAccountLogin.
		loginAccountid = "0";

		((Activity) mcontext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// miLogin is called inside runOnUiThread, so login can be requested from any
				// thread.
				MiCommplatform.getInstance().miLogin((Activity) mcontext,
						new OnLoginProcessListener() {
							public void finishLoginProcess(int code,
									MiAccountInfo accountInfo) {
								Log.e("fhyl", "登陆回调int值:" + code);
								if (accountInfo == null) {
									Log.e("fhyl", "用户信息为空");

								}

								// Code 0 is the only success path; -18006, -102, -12 and any other
								// code all report callback 6 with no user info.
								switch (code) {
								case 0:
									// 登陆成功
									String uid = accountInfo.getUid(); // 获取用户ID
									String session = accountInfo.getSessionId(); // 获取session

									String channelData = String.valueOf(uid);
									Log.e("fhyl", "登陆回调值uid:" + uid);
									Log.i("sjj", "xiaomi login=channelData=="
											+ channelData);
									Log.i("sjj",
											"xiaomi login=accesstoken==");
									zytx_AnyUserInfo = new Fhyl_AnyUserInfo();
									// Both the session id and the uid are passed through
									// getKysdBase64 before going to the game.
									zytx_AnyUserInfo.setAccessToken(Fhyl_AnySDKUtil.getKysdBase64(session));
									zytx_AnyUserInfo.setChannelld(mchannelld); // 渠道id
									zytx_AnyUserInfo.setGamecode(mgamecode); // 游戏id
									zytx_AnyUserInfo.setChannelData(Fhyl_AnySDKUtil.getKysdBase64(channelData));
									// Callback 3 delivers the built user info; the game reads the
									// token and channel data from it.
									manySDKlistener.onCallBack(3, zytx_AnyUserInfo);
									Log.i("sjj", "xiaomi login=accesstoken==组合返回游戏参数");

									break;
								case -18006:
									manySDKlistener.onCallBack(6, null);
									break;
								case -102:
									manySDKlistener.onCallBack(6, null);
									break;
								case -12:
									manySDKlistener.onCallBack(6, null);
									break;
								default:
									// 登陆失败
									manySDKlistener.onCallBack(6, null);
									break;
								}
							}
						});
			}
		});
	}

	// 游戏账号登陆事件
	private void GameAccountLogin(String serverCode, String userid,
			String roleid, String rolename, String rolelevel, String rolevip) {

		// Registers the role with the data server and stores the account id the server returns. It
		// is called only from submitGameUserInfo while loginAccountid is "0", and it replaces the
		// shared map field.
		map = new TreeMap<String, String>(new Comparator<String>() {

			@Override
			public int compare(String arg0, String arg1) {
				return arg0.compareTo(arg1);

			}
		});

		// An empty server code becomes "none" and is stored in mserverCode for the later event
		// reports.
		if (serverCode.equals("")) {
			mserverCode = "none";

		} else {
			mserverCode = serverCode;
		}

		map.put("gamecode", mgamecode); // 游戏Id
		map.put("channelid", mchannelld); // 渠道id
		map.put("deviceid", Deviceid); // 设备号
		String phoneT = Fhyl_AnySDKUtil.getPhoneState(mcontext).get("phoneType");
		map.put("phonetype", phoneT); // 手机型号
		map.put("imei", IMEI);
		map.put("idfa", "");
		map.put("mac", MAC);
		map.put("ram", Fhyl_AnySDKUtil.getAvailMemory(mcontext));
		map.put("servercode", mserverCode);
		map.put("channeluserid", userid);
		// devicetoken is an inherited field sent as is.
		map.put("devicetoken", devicetoken);
		map.put("roleid", roleid);
		map.put("rolename", rolename);
		map.put("rolelevel", rolelevel);
		map.put("rolevip", rolevip);
		map.put("systemversion", Fhyl_AnySDKUtil.getSystemVersion());

		// deviceinformation包括：网络类型、网络运营商、分辨率
		int screenWidth = mcontext.getResources().getDisplayMetrics().widthPixels;
		int screenHeight = mcontext.getResources().getDisplayMetrics().heightPixels;
		// Resolution is height first, so a 1080-wide, 1920-tall portrait screen gives "1920x1080".
		String resolution = screenHeight + "x" + screenWidth;
		JSONObject object = new JSONObject();

		try {
			object.put("networkway", Fhyl_AnySDKUtil.getNetWorkType(mcontext) + "");
			object.put("networkoperator", network );
			object.put("screenresolution", resolution);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String jsondeviceinformation = object.toString();
		// The network type, operator and resolution go into one JSON object, which is Base64
		// encoded as the deviceinformation parameter.
		map.put("deviceinformation",
				Fhyl_AnySDKUtil.getKysdBase64(jsondeviceinformation)); // 设备信息，分辨率
		String sign = Fhyl_AnySDK_Util_MD5.getMD5SignData(map, APPKEY);
		map.put("sign", sign);

		paraString = urlhelper.MapToString(map);

		Log.e("kysd", "=====11=====" + paraString);

		if (mchannelld.equals("") || mgamecode.equals("")) {
		} else {
			// Posted through the OkHttp helper, unlike the other event reports which use
			// AsyncTask.
			Fhyl_AnySDKOKHttpUtils.okHttpPost(GameAccountLoginURL, map,
					new Fhyl_AnySDKCallBackUtil.CallBackString() {

						@Override
						public void onResponse(String response) {

							Fhyl_AnyCodeResult codeResult = new Fhyl_AnyCodeResult();
							int status = 0;
							try {
								codeResult = Fhyl_AnyJSONHelper.parseObject(
										response, Fhyl_AnyCodeResult.class);

							} catch (JSONException e) {
								e.printStackTrace();
							}

							status = codeResult.getStatus();

							// Only status 1 stores the server's account id; once it differs from
							// "0", later submitGameUserInfo calls skip this registration.
							if (status == 1) {

								loginAccountid = codeResult.getData()
										.getAccountid();

							}

						}

						@Override
						public void onFailure(Call call, Exception e) {
							if (logboolean.equals("true")) {
								Log.e("sdk", "请求结果失败：" + e.toString());
							}
						}
					});

		}
	}

	/**
	 * Returns the full physical screen size as "heightxwidth" using getRealMetrics through
	 * reflection. It needs mInit to have set me first.
	 */
	public String getPhoneWH() {
		DisplayMetrics dm = new DisplayMetrics();
		try {
			WindowManager windowManager = (WindowManager) me
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			Class<?> c = Class.forName("android.view.Display");
			Method method = null;
			try {
				// If getRealMetrics cannot be found, the method stays null, dm keeps its zero
				// fields and the result is "0x0".
				method = c.getMethod("getRealMetrics", DisplayMetrics.class);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			if (method != null) {
				try {
					// getRealMetrics fills dm with the full display size, including areas used by
					// system bars.
					method.invoke(display, dm);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
			int screenWidth = dm.widthPixels;
			int screenHeight = dm.heightPixels;
			Log.e("kysd", "分辨率" + screenHeight + "*" + screenWidth);
			return screenHeight + "x" + screenWidth;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// null is returned only when the Display class cannot be loaded.
		return null;
	}

	/**
	 * Reports a balance of zero for all three fields through callback 32, synchronously and
	 * without any network call.
	 */
	public void CheckRoleBalance(String accountType, String serverCode,
			String extra) {
		String balance_amt = "0";
		String balance_sum = "0";
		String amt_balance = "0";
		Fhyl_AnyUserInfo userInfo = new Fhyl_AnyUserInfo();
		userInfo.setTencentBalance_save_amt(balance_amt);
		userInfo.setTencentBalance_save_sum(balance_sum);
		userInfo.setTencentBalance_balance(amt_balance);
		manySDKlistener.onCallBack(32, userInfo);
	}

	public void CheckPayResult(String gameOrderNo, String userId,
			String roleid, String serverCode, String rolebalance,
			String accountType) {

	}

	/**
	 * Maps the pay type to a callback: "1" gives 26, "2" gives 28, "3" gives 30, and any other
	 * value produces no callback.
	 */
	public void AcerOperation(String morderNo, String roleid,
			String serverCode, String payType, String productId,
			String productData, String userId, String rolebalance,
			String amount) {

		if (payType.equals("1")) {

			manySDKlistener.onCallBack(26, null);
		}
		if (payType.equals("2")) {

			manySDKlistener.onCallBack(28, null);
		}
		if (payType.equals("3")) {

			manySDKlistener.onCallBack(30, null);
		}

	}

	/**
	 * Payment in two steps. A signed GET asks the order server for an order number, then the
	 * channel's miUniPay is started with that order and its result code is mapped to callback 18,
	 * 19 or 20.
	 */
	public void payaliyzytx(String accesstoken, String gameorderNo,
			String userId, String amount, String productid,
			String productData, String productName, String serverCode,
			String roleId, String roleName, String roleBalance,
			String roleLevel, String roleVip, String servername,
			Context context) {

		Log.i("ysk", "\u95b2\u6226\ue582" + amount);

		// A local map is used, so the shared map field keeps its last value.
		Map<String, String> map = new TreeMap<String, String>(
				new Comparator<String>() {

					@Override
					public int compare(String arg0, String arg1) {
						return arg0.compareTo(arg1);

					}
				});

		if (serverCode.equals("")) {
			mserverCode = "none";

		} else {
			mserverCode = serverCode;
		}

		map.put("gameorderno", gameorderNo);
		map.put("channelid", mchannelld); // 渠道ID
		map.put("gamecode", mgamecode); // 游戏code
		map.put("userid", userId);
		map.put("servercode", mserverCode);
		map.put("deviceId", Deviceid); // 设备号
		// roleBalance is sent to the order server as the constant "0", while the roleBalance
		// argument goes into the pay bundle below.
		map.put("roleBalance", "0");
		map.put("roleLv", roleLevel);

		map.put("amount", amount);
		map.put("productid", productid);
		// productData is Base64 encoded with the same '*', '-', '.' substitutions so it survives
		// in the query string.
		map.put("productdata",
				(Fhyl_AnySDKUtil.getBASE64(productData).replace('+', '*')
						.replace('/', '-').replace('=', '.')
						.replaceAll("\r|\n", "").trim()));
		// A new UUID per order request so repeated orders with the same data are still distinct.
		map.put("state", Fhyl_AnySDKUtil.getUUID());
		String sign = Fhyl_AnySDK_Util_MD5.getMD5SignData(map, APPKEY);
		map.put("sign", sign);

		paraString = urlhelper.MapToString(map);

		if (mchannelld.equals("") || mgamecode.equals("")) {
		} else {
			// Unlike the POST reports, this task reads urls[0], the full GET URL with the signed
			// query string appended.
			AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
				@Override
				protected String doInBackground(String... urls) {
					HttpClient hc = new DefaultHttpClient();
					HttpGet hg = new HttpGet(urls[0]);
					String content = null;
					try {
						HttpResponse hr = hc.execute(hg);
						content = EntityUtils.toString(hr.getEntity(),
								"UTF-8");
					} catch (Exception e) {
						Log.e("demo", "AnySDK获取订单异常" + e);
						e.printStackTrace();
					}
					// content stays null when the request throws, and onPostExecute then parses
					// null.
					Log.e("demo", "AnySDK获取订单结果" + content);
					return content;
				}

				@Override
				protected void onPostExecute(String result) {
					// onPostExecute runs on the main thread, which is where the pay UI below is
					// started.
					Fhyl_AnyCodeResult codeResult = new Fhyl_AnyCodeResult();
					int status = 0;
					try {
						codeResult = Fhyl_AnyJSONHelper.parseObject(result,
								Fhyl_AnyCodeResult.class);

					} catch (JSONException e) {
						e.printStackTrace();
					}

					status = codeResult.getStatus();
					if (status == 1) {
						// The server's order number replaces the inherited morderNo and becomes
						// the cp order id.
						morderNo = codeResult.getData().getOrderNo();

						// amount must be a whole-number string: "600" parses to 600, while "6.00"
						// throws NumberFormatException.
						int payAmount = Integer.valueOf(amount);
						MiBuyInfo mibuyInfo = new MiBuyInfo();
						mibuyInfo.setCpOrderId(morderNo); // 设置订单号
						// The game code is passed as the cp user info and returned with the
						// delivery notice.
						mibuyInfo.setCpUserInfo(mgamecode); // 设置游戏发货时的特殊字符
						mibuyInfo.setAmount(payAmount); // 计费点金额
						// 购买信息数据结构
						Bundle mBundle = new Bundle();
						mBundle.putString("balance", roleBalance); // 用户余额
						mBundle.putString("vip", roleVip); // 游戏内用户的VIP等级
						mBundle.putString("lv", roleLevel);// 游戏内角色的等级
						mBundle.putString("partyName", "英雄本色"); // 所在帮派名称
						// The roleId key carries the userId argument.
						mBundle.putString("roleId", userId); // 角色ID
						mBundle.putString("roleName", roleName); // 角色名称
						mBundle.putString("serverName", servername); // 游戏内区服名
						mibuyInfo.setExtraInfo(mBundle); // 设置购买信息参数
						MiCommplatform.getInstance().miUniPay(
								(Activity) mcontext, mibuyInfo,
								new OnPayProcessListener() {

									@Override
									public void finishPayProcess(int code) {
										Log.e("fhyl", "支付回调值:" + code);
										// 0 maps to 18; -18003 and any unlisted code map to 19;
										// -18004 maps to 20.
										switch (code) {

										case 0:
											// 支付成功
											manySDKlistener.onCallBack(18, null);
											break;
										case -18003:
											// 支付失败
											manySDKlistener.onCallBack(19, null);
											break;
										case -18004:
											// 支付取消
											manySDKlistener.onCallBack(20, null);
											break;
										// -18006 sends no callback, so the game gets no result for
										// that attempt.
										case -18006:
											// 操作正在执行中
											break;
										default:
											// 支付失败
											manySDKlistener.onCallBack(19, null);

											break;
										}

									}
								});

					}

					// Any status other than 1 reports pay failure (19); when the server's msgCode
					// is "Recharge_Disable", a long toast also tells the player recharge is
					// closed.
					if (status != 1) {
						if (codeResult.getData() != null && "Recharge_Disable"
								.equals(codeResult.getData().getMsgCode())) {
							Toast.makeText(mcontext, "充值功能已关闭",
									Toast.LENGTH_LONG).show();
						}
						manySDKlistener.onCallBack(19, null);
					}
					super.onPostExecute(result);
				}
			};
			// No order request and no callback when channel or game code is empty.
			task.executeOnExecutor(FULL_TASK_EXECUTOR, GetAnySdkOrderURL + "?"
					+ paraString);
			Log.i("demo", "AnySDK获取订单接口" + GetAnySdkOrderURL + "?" + paraString);
		}

	}

	/**
	 * Builds a lowercase MD5 signature. Parameters are sorted by key, sign, signType and null
	 * values are skipped, each remaining pair is appended as key=value with no separator, the key
	 * is appended and all '&' characters are removed. For {b=2, a=1, sign=x} and key K the input
	 * is "a=1b=2K".
	 */
	protected String sign(Map<String, String> paramMap, String apikey) {
		TreeMap<String, String> sort = new TreeMap<String, String>(paramMap);
		StringBuilder mStringBuilder = new StringBuilder(1024);

		for (Map.Entry<String, String> entry : sort.entrySet()) {
			if (!"sign".equals(entry.getKey())
					&& !"signType".equals(entry.getKey())
					&& entry.getValue() != null) {
				mStringBuilder.append(entry.getKey()).append("=")
						.append(entry.getValue());
			}
		}
		mStringBuilder.append(apikey);
		// The '&' removal runs on the whole string, so an '&' inside a value or the key is dropped
		// too.
		String signSrc = mStringBuilder.toString().replaceAll("&", "");
		Log.e("fhyl", "UC签名" + "=========" + Fhyl_AnySDKMD5Helper.getMD5(signSrc).toLowerCase());
		return Fhyl_AnySDKMD5Helper.getMD5(signSrc).toLowerCase();
	}

	/**
	 * Sends the close report and then callback 8. The arguments are not used in the request.
	 */
	public void LoginoutAnySDK(String UserId, String rolelevel,
			String rolename, String serverCode) {
		// GameClose cancels the timer and sends the session's online seconds, as on pause.
		GameClose();

		manySDKlistener.onCallBack(8, null);

	}

	/**
	 * Only tells the game through callback 16; no channel call or server report is made here.
	 */
	public void AccountSwitch() {
		manySDKlistener.onCallBack(16, null);

	}

	// 游戏货币消费事件
	public void GameCurrencyConsumption(String itemname, int itemnumber,
			String currencytype, int currencynumber) {

		// Reports a currency spend with the item and currency counts as strings. The shared map
		// field is replaced, and rolelv comes from the last submitGameUserInfo or
		// GameAccountLevelUp.
		map = new TreeMap<String, String>(new Comparator<String>() {

			@Override
			public int compare(String arg0, String arg1) {
				return arg0.compareTo(arg1);

			}
		});

		// An unset server code is reported and stored as "none", like in the other event reports.
		if (mserverCode.equals("")) {

			mserverCode = "none";

		}

		map.put("gamecode", mgamecode); // 游戏Id
		map.put("channelId", mchannelld); // 渠道id
		map.put("deviceid", Deviceid);
		map.put("accountid", loginAccountid);

		map.put("itemname", itemname);
		map.put("itemnumber", itemnumber + "");
		map.put("currencytype", currencytype);
		map.put("currencynumber", currencynumber + "");

		map.put("servercode", mserverCode);
		map.put("rolelv", mroleLevel);

		String sign = Fhyl_AnySDK_Util_MD5.getMD5SignData(map, APPKEY);
		map.put("sign", sign);
				
		paraString = urlhelper.MapToString(map);
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}

		Log.e("kysd", "=====11=====" + paraString);

		if (mchannelld.equals("") || mgamecode.equals("")) {
		} else {
			AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
				@Override
				protected String doInBackground(String... arg0) {
					String content = null;
					try {
						DefaultHttpClient hc = new DefaultHttpClient();
						HttpPost hp = new HttpPost(GameCurrencyConsumptionURL);
						HttpEntity entity = new UrlEncodedFormEntity(
								list, "UTF-8");
						hp.setEntity(entity);
						hp.setHeader("Cntent-type",
								"application/x-www-form-urlencoded"); // 表单数据
						hp.setHeader("Accept", "application/json");
						HttpResponse hr = hc.execute(hp);
						content = EntityUtils.toString(hr.getEntity(), "UTF-8");
					} catch (Exception e) {
					}
					Log.e("kysd", "游戏货币消费接口" + content);
					return content;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
				}
			};
			task.executeOnExecutor(FULL_TASK_EXECUTOR,
					GameCurrencyConsumptionURL + "?" + paraString);
		}

	}

	// 游戏道具消费事件
	public void GameItemConsumption(String itemname, int itemnumber,
			String consumereason) {
		// Reports an item spend; same signing, guard and pooled POST as the currency report, with
		// the consume reason instead of currency fields.
		map = new TreeMap<String, String>(new Comparator<String>() {

			@Override
			public int compare(String arg0, String arg1) {
				return arg0.compareTo(arg1);

			}
		});

		if (mserverCode.equals("")) {

			mserverCode = "none";

		}

		map.put("gamecode", mgamecode); // 游戏Id
		map.put("channelId", mchannelld); // 渠道id
		map.put("deviceid", Deviceid);
		map.put("accountid", loginAccountid);

		map.put("itemname", itemname);
		map.put("itemnumber", itemnumber + "");
		map.put("consumereason", consumereason);
		map.put("servercode", mserverCode);
		map.put("rolelv", mroleLevel);

		String sign = Fhyl_AnySDK_Util_MD5.getMD5SignData(map, APPKEY);
		map.put("sign", sign);
		paraString = urlhelper.MapToString(map);
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}

		if (mchannelld.equals("") || mgamecode.equals("")) {
		} else {
			AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
				@Override
				protected String doInBackground(String... arg0) {
					String content = null;
					try {
						DefaultHttpClient hc = new DefaultHttpClient();
						HttpPost hp = new HttpPost(GameItemConsumptionURL);
						HttpEntity entity = new UrlEncodedFormEntity(
								list, "UTF-8");
						hp.setEntity(entity);
						hp.setHeader("Cntent-type",
								"application/x-www-form-urlencoded"); // 表单数据
						hp.setHeader("Accept", "application/json");
						HttpResponse hr = hc.execute(hp);
						content = EntityUtils.toString(hr.getEntity(), "UTF-8");
					} catch (Exception e) {
					}
					Log.e("kysd", "游戏道具消耗接口" + content);
					return content;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
				}
			};
			task.executeOnExecutor(FULL_TASK_EXECUTOR,
					GameItemConsumptionURL + "?" + paraString);
		}

	}

	/**
	 * Stores the role's level, server, name-related fields, id and VIP for later reports,
	 * registers the account and starts the heartbeat on first use, then sends the role info as a
	 * signed GET.
	 */
	public void submitGameUserInfo(String userId, String roleLevel,
			String roleName, String serverCode, String roleid, String rolevip,
			String serverName, long createroletime, String type) {

		// Later currency, item and reward reports send this level as rolelv.
		mroleLevel = roleLevel;

		if (serverCode.equals("")) {

			mserverCode = "none";

		} else {
			mserverCode = serverCode;
		}
		mservername = serverName;
		mroleId = roleid;
		mroleVIP = rolevip;

		// Runs only while the account id is "0", the value SDKLogin sets; after GameAccountLogin
		// stores a server id, later calls skip both steps.
		if (loginAccountid.equals("0")) {
			// initHeart starts its thread at most once, so repeated registrations after a new
			// SDKLogin do not add threads.
			initHeart();
			GameAccountLogin(mserverCode, userId, roleid, roleName, roleLevel,
					rolevip);

		}

		Map<String, String> map = new TreeMap<String, String>(
				new Comparator<String>() {

					@Override
					public int compare(String arg0, String arg1) {
						return arg0.compareTo(arg1);

					}
				});

		map.put("channelid", mchannelld); // 渠道ID
		map.put("gamecode", mgamecode); // 游戏code
		map.put("servercode", mserverCode);
		map.put("userid", userId);
		map.put("opSource", opSource);
		map.put("state", Fhyl_AnySDKUtil.getUUID());
		map.put("imei", IMEI);
		// Role level and name are Base64 encoded with the '*', '-', '.' substitutions, so names
		// with spaces or non-ASCII characters stay query-safe.
		map.put("rolelevel",
				(Fhyl_AnySDKUtil.getBASE64(roleLevel).replace('+', '*')
						.replace('/', '-').replace('=', '.')
						.replaceAll("\r|\n", "").trim()));
		map.put("rolename",
				(Fhyl_AnySDKUtil.getBASE64(roleName).replace('+', '*')
						.replace('/', '-').replace('=', '.')
						.replaceAll("\r|\n", "").trim()));

		String sign = Fhyl_AnySDK_Util_MD5.getMD5SignData(map, APPKEY);
		map.put("sign", sign);

		paraString = urlhelper.MapToString(map);

		if (mchannelld.equals("") || mgamecode.equals("")) {
		} else {
			Fhyl_AnySDKOKHttpUtils.okHttpGet(SubmitGameUserInfoURL, map,
					new Fhyl_AnySDKCallBackUtil.CallBackString() {

						@Override
						public void onResponse(String response) {
							if (logboolean.equals("true")) {
								Log.e("sdk", "AnySDK收集游戏账号信息"
										+ response);
							}
						}

						@Override
						public void onFailure(Call call, Exception e) {
							if (logboolean.equals("true")) {
								Log.e("sdk", "请求失败");
							}
						}
					});

		}

	}

	// 游戏账号升级事件
	public void GameAccountLevelUp(String prevlevel, String rolelevel,
			String rolevip) {
		// Updating mroleLevel first makes later event reports carry the new level.
		mroleLevel = rolelevel;
		map = new TreeMap<String, String>(new Comparator<String>() {

			@Override
			public int compare(String arg0, String arg1) {
				return arg0.compareTo(arg1);

			}
		});

		if (mserverCode.equals("")) {

			mserverCode = "none";

		}

		map.put("gamecode", mgamecode); // 游戏Id
		map.put("channelId", mchannelld); // 渠道id
		map.put("deviceid", Deviceid);
		map.put("accountid", loginAccountid);

		// Both the previous and the new level are sent, so the server can see how many levels were
		// gained.
		map.put("prevlevel", prevlevel);
		map.put("rolelevel", rolelevel);

		map.put("servercode", mserverCode);
		map.put("rolevip", rolevip);

		String sign = Fhyl_AnySDK_Util_MD5.getMD5SignData(map, APPKEY);
		map.put("sign", sign);

		paraString = urlhelper.MapToString(map);
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}

		Log.e("kysd", "=====11=====" + paraString);

		if (mchannelld.equals("") || mgamecode.equals("")) {
		} else {
			AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
				@Override
				protected String doInBackground(String... arg0) {
					String content = null;
					try {
						DefaultHttpClient hc = new DefaultHttpClient();
						HttpPost hp = new HttpPost(GameAccountLevelUPURL);
						HttpEntity entity = new UrlEncodedFormEntity(
								list, "UTF-8");
						hp.setEntity(entity);
						hp.setHeader("Cntent-type",
								"application/x-www-form-urlencoded"); // 表单数据
						hp.setHeader("Accept", "application/json");
						HttpResponse hr = hc.execute(hp);
						content = EntityUtils.toString(hr.getEntity(), "UTF-8");
					} catch (Exception e) {
					}
					Log.e("kysd", "角色升级" + content);
					return content;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
				}
			};
			task.executeOnExecutor(FULL_TASK_EXECUTOR, GameAccountLevelUPURL
					+ "?" + paraString);
		}

	}

	// 游戏奖励赠送事件
	public void GameRewards(String rewardtype, int rewardnumber,
			String rewardreason) {
		// Reports a reward with its type, count and reason, plus the last known role level and
		// server code.
		map = new TreeMap<String, String>(new Comparator<String>() {

			@Override
			public int compare(String arg0, String arg1) {
				return arg0.compareTo(arg1);

			}
		});

		if (mserverCode.equals("")) {

			mserverCode = "none";

		}

		map.put("gamecode", mgamecode); // 游戏Id
		map.put("channelId", mchannelld); // 渠道id
		map.put("deviceid", Deviceid);
		map.put("accountid", loginAccountid);

		map.put("rewardtype", rewardtype);
		map.put("rewardnumber", rewardnumber + "");
		map.put("rewardreason", rewardreason);

		map.put("rolelv", mroleLevel);
		map.put("servercode", mserverCode);

		String sign = Fhyl_AnySDK_Util_MD5.getMD5SignData(map, APPKEY);
		map.put("sign", sign);

		paraString = urlhelper.MapToString(map);
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}

		Log.e("kysd", "=====11=====" + paraString);

		if (mchannelld.equals("") || mgamecode.equals("")) {
		} else {
			AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
				@Override
				protected String doInBackground(String... arg0) {
					String content = null;
					try {
						DefaultHttpClient hc = new DefaultHttpClient();
						HttpPost hp = new HttpPost(GameRewardURL);
						HttpEntity entity = new UrlEncodedFormEntity(
								list, "UTF-8");
						hp.setEntity(entity);
						hp.setHeader("Cntent-type",
								"application/x-www-form-urlencoded"); // 表单数据
						hp.setHeader("Accept", "application/json");
						HttpResponse hr = hc.execute(hp);
						content = EntityUtils.toString(hr.getEntity(), "UTF-8");
					} catch (Exception e) {
					}
					Log.e("kysd", "赠送接口" + content);
					return content;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
				}
			};
			task.executeOnExecutor(FULL_TASK_EXECUTOR, GameRewardURL + "?"
					+ paraString);
		}

	}

	// 任务开始事件
	public void AccountMissionStart(String missionid) {
		// Reports a mission start by id; the account id and server code come from the shared
		// fields set at role login.
		map = new TreeMap<String, String>(new Comparator<String>() {

			@Override
			public int compare(String arg0, String arg1) {
				return arg0.compareTo(arg1);

			}
		});

		if (mserverCode.equals("")) {

			mserverCode = "none";

		}

		map.put("gamecode", mgamecode); // 游戏Id
		map.put("channelId", mchannelld); // 渠道id
		map.put("deviceid", Deviceid);
		map.put("accountid", loginAccountid);

		map.put("missionid", missionid);

		map.put("servercode", mserverCode);

		String sign = Fhyl_AnySDK_Util_MD5.getMD5SignData(map, APPKEY);
		map.put("sign", sign);

		paraString = urlhelper.MapToString(map);
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}

		if (mchannelld.equals("") || mgamecode.equals("")) {
		} else {
			AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
				@Override
				protected String doInBackground(String... arg0) {
					String content = null;
					try {
						DefaultHttpClient hc = new DefaultHttpClient();
						HttpPost hp = new HttpPost(AccountMissionStartURL);
						HttpEntity entity = new UrlEncodedFormEntity(
								list, "UTF-8");
						hp.setEntity(entity);
						hp.setHeader("Cntent-type",
								"application/x-www-form-urlencoded"); // 表单数据
						hp.setHeader("Accept", "application/json");
						HttpResponse hr = hc.execute(hp);
						content = EntityUtils.toString(hr.getEntity(), "UTF-8");
					} catch (Exception e) {
					}
					Log.e("kysd", "任务开始" + content);
					return content;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
				}
			};
			task.executeOnExecutor(FULL_TASK_EXECUTOR, AccountMissionStartURL
					+ "?" + paraString);
		}

	}

	// 完成任务事件

	public void AccountMissionCompleted(String missionid, int missionsconds,
			String missioncompletion) {
		// Reports a mission completion; the int argument is sent as a string under missionseconds
		// together with the completion value.
		map = new TreeMap<String, String>(new Comparator<String>() {

			@Override
			public int compare(String arg0, String arg1) {
				return arg0.compareTo(arg1);

			}
		});

		if (mserverCode.equals("")) {

			mserverCode = "none";

		}

		map.put("gamecode", mgamecode); // 游戏Id
		map.put("channelId", mchannelld); // 渠道id
		map.put("deviceid", Deviceid);
		map.put("accountid", loginAccountid);

		map.put("missionid", missionid);
		map.put("missioncompletion", missioncompletion);
		map.put("missionseconds", missionsconds + "");

		map.put("servercode", mserverCode);

		String sign = Fhyl_AnySDK_Util_MD5.getMD5SignData(map, APPKEY);
		map.put("sign", sign);
				
		paraString = urlhelper.MapToString(map);

				
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}

		if (mchannelld.equals("") || mgamecode.equals("")) {
		} else {
			AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
				@Override
				protected String doInBackground(String... arg0) {
					String content = null;
					try {
						DefaultHttpClient hc = new DefaultHttpClient();
						HttpPost hp = new HttpPost(AccountMissionCompletedURL);
						HttpEntity entity = new UrlEncodedFormEntity(
								list, "UTF-8");
						hp.setEntity(entity);
						hp.setHeader("Cntent-type",
								"application/x-www-form-urlencoded"); // 表单数据
						hp.setHeader("Accept", "application/json");
						HttpResponse hr = hc.execute(hp);
						content = EntityUtils.toString(hr.getEntity(), "UTF-8");
					} catch (Exception e) {
					}
					Log.e("kysd", "任务完成" + content);
					return content;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
				}
			};
			task.executeOnExecutor(FULL_TASK_EXECUTOR,
					AccountMissionCompletedURL + "?" + paraString);
		}

	}

	// 任务失败事件

	public void AccountMissionFailed(String missionid, String failedreason) {
		// Reports a mission failure with its reason; same pattern of sorted signed map, form list
		// and pooled POST.
		map = new TreeMap<String, String>(new Comparator<String>() {

			@Override
			public int compare(String arg0, String arg1) {
				return arg0.compareTo(arg1);

			}
		});

		if (mserverCode.equals("")) {

			mserverCode = "none";

		}

		map.put("gamecode", mgamecode); // 游戏Id
		map.put("channelId", mchannelld); // 渠道id
		map.put("deviceid", Deviceid);
		map.put("accountid", loginAccountid);

		map.put("missionid", missionid);

		map.put("failedreason", failedreason);

		map.put("servercode", mserverCode);

		String sign = Fhyl_AnySDK_Util_MD5.getMD5SignData(map, APPKEY);
		map.put("sign", sign);
		paraString = urlhelper.MapToString(map);

		List<NameValuePair> list = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}

		if (mchannelld.equals("") || mgamecode.equals("")) {
		} else {
			AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
				@Override
				protected String doInBackground(String... arg0) {
					String content = null;
					try {
						DefaultHttpClient hc = new DefaultHttpClient();
						HttpPost hp = new HttpPost(AccountMissionFailedURL);
						HttpEntity entity = new UrlEncodedFormEntity(
								list, "UTF-8");
						hp.setEntity(entity);
						hp.setHeader("Cntent-type",
								"application/x-www-form-urlencoded"); // 表单数据
						hp.setHeader("Accept", "application/json");
						HttpResponse hr = hc.execute(hp);
						content = EntityUtils.toString(hr.getEntity(), "UTF-8");
					} catch (Exception e) {
					}
					Log.e("kysd", "任务失败" + content);
					return content;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
				}
			};
			task.executeOnExecutor(FULL_TASK_EXECUTOR, AccountMissionFailedURL
					+ "?" + paraString);
		}

	}

	// 自定义事件

	public void CustomEvent(String eventid, String eventjson) {
		// Sends a game-defined event; eventjson is passed through as given and is covered by the
		// signature like any other value.
		map = new TreeMap<String, String>(new Comparator<String>() {

			@Override
			public int compare(String arg0, String arg1) {
				return arg0.compareTo(arg1);

			}
		});

		if (mserverCode.equals("")) {

			mserverCode = "none";

		}

		map.put("gamecode", mgamecode); // 游戏Id
		map.put("channelId", mchannelld); // 渠道id
		map.put("deviceid", Deviceid);
		map.put("accountid", loginAccountid);

		map.put("eventid", eventid);
		map.put("eventjson", eventjson);

		map.put("servercode", mserverCode);

		String sign = Fhyl_AnySDK_Util_MD5.getMD5SignData(map, APPKEY);
		map.put("sign", sign);
		paraString = urlhelper.MapToString(map);

		List<NameValuePair> list = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}

		if (mchannelld.equals("") || mgamecode.equals("")) {
		} else {
			AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
				@Override
				protected String doInBackground(String... arg0) {
					String content = null;
					try {
						DefaultHttpClient hc = new DefaultHttpClient();
						HttpPost hp = new HttpPost(CustomEventURL);
						HttpEntity entity = new UrlEncodedFormEntity(
								list, "UTF-8");
						hp.setEntity(entity);
						hp.setHeader("Cntent-type",
								"application/x-www-form-urlencoded"); // 表单数据
						hp.setHeader("Accept", "application/json");
						HttpResponse hr = hc.execute(hp);
						content = EntityUtils.toString(hr.getEntity(), "UTF-8");
					} catch (Exception e) {
					}
					Log.e("kysd", "自定义事件" + content);
					return content;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
				}
			};
			task.executeOnExecutor(FULL_TASK_EXECUTOR, CustomEventURL + "?"
					+ paraString);
		}
	}

	/**
	 * Converts an amount string to whole units by dividing by 100 and truncating: "1999" gives 19.
	 * A non-numeric string throws NumberFormatException.
	 */
	private String conversionValuation(String amount) {
		int value = (int) (Double.valueOf(amount) / 100);
		return String.valueOf(value);
	}
}
