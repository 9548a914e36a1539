/*
 * Shows a full-screen web notice loaded from a URL passed in the launching intent, with an
 * optional skip button. The page cannot be left with the back key or an outside touch. It closes
 * only through Return, which asks the shared user singleton to log in and then finishes the page.
 */
package cn.melvario.anysdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import cn.melvario.util.Fhyl_AnySDK_MResource;

@SuppressLint("NewApi")
public class AnnouncementPage extends Activity{
private	Fhyl_AnySDKUSser user=Fhyl_AnySDKUSser.getInstance();	
	public WebView webview;
	private Button button;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The URL to load arrives under the "token" extra.
		String url = intent.getStringExtra("token");
		String isSkip=intent.getStringExtra("isSkip");
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(Fhyl_AnySDK_MResource.getIdByName(getApplication(), "layout", "h5annpager_activity"));
		button=(Button)findViewById(Fhyl_AnySDK_MResource.getIdByName(getApplication(),"id",
				"isSkipButton"));
		// Only the exact string "false" hides and disables the skip button; any other value leaves
		// it shown.
		if(isSkip.equals("false")){
			button.setVisibility(View.GONE);
			 button.setClickable(false); 
		}

		AnnouncementPage.this.setFinishOnTouchOutside(false);
		webview = (WebView) findViewById(Fhyl_AnySDK_MResource.getIdByName(getApplication(), "id", "webview"));
		webview.loadUrl(url);
		webview.setWebViewClient(new WebViewClient());
		webview.setOnKeyListener(new View.OnKeyListener(){          
			@Override    
			public boolean onKey(View v, int keyCode, KeyEvent event) {    
			if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK){          
				if(webview.canGoBack()){
					}       
				}      
			// Returning false leaves every key event unconsumed here, so back presses go on to
			// onKeyDown.
			return false;    
			}});  
		}
	/**
	 * Click handler with the View signature a layout onClick attribute uses; login is requested
	 * before the page finishes.
	 */
	public void Return(View view){
		user.SDKLogin();
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming back keeps the notice open until Return is used.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	}
