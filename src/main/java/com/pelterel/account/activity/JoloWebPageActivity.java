/*
 * Shows either the privacy agreement or the user agreement page in a WebView, choosing the page
 * from the "privacy_link_type" intent extra and appending the game code as a query parameter.
 * onCreate inflates the layout by resource name, styles the status bar and builds defaultURL
 * before calling initView, which loads that URL at once. Links tapped inside the page keep loading
 * in the same WebView, and onStop clears its back history.
 */
package com.pelterel.account.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.pelterel.account.util.JoloAccoutUtil;
import com.pelterel.account.util.ResourceUtil;
import com.tordarex.home.ui.widget.DronwStateBarUtil;

/**
 * 协议或者帮助
 */
public class JoloWebPageActivity  extends JLSDKRootActivity {
	private String defaultURL;
    private String gameCode;
    private WebView protocolWB;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutResIDByName(JoloWebPageActivity.this, "jolo_web_page"));
		DronwStateBarUtil.setDronwStateBar(JoloWebPageActivity.this);
        gameCode = JoloAccoutUtil.getGameCode();
        String privacyLinkType = getIntent().getStringExtra("privacy_link_type");
		// Any non-null type other than the user-agreement one falls back to the privacy agreement
		// page; when the extra is absent, defaultURL stays null.
		if (privacyLinkType != null && privacyLinkType != "") {
			defaultURL="";
			if("privacy_agreement_link".equals(privacyLinkType)){
				defaultURL ="http://m.vendor.example/privacy/privacy_agreement.html?gameCode=" + gameCode;
			}
			else if ("user_agreement_link".equals(privacyLinkType)){
				defaultURL ="http://m.vendor.example/privacy/user_privacy.html?gameCode=" + gameCode;
			}
			else{
				defaultURL ="http://m.vendor.example/privacy/privacy_agreement.html?gameCode=" + gameCode;
			}
        }
		Log.e("privacy", "privacy_url=" + defaultURL);
        initView();
	}


	private void initView() {
		LinearLayout titleLl = findViewById(ResourceUtil.getIdResIDByName(JoloWebPageActivity.this, "title_ll"));
		protocolWB = findViewById(ResourceUtil.getIdResIDByName(JoloWebPageActivity.this,"jolo_web_page_wb"));
		protocolWB.getSettings().setJavaScriptEnabled(true);
		// LOAD_NO_CACHE makes each load fetch the page from the network instead of a cached copy.
		protocolWB.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		protocolWB.loadUrl(defaultURL);
		protocolWB.setVerticalScrollBarEnabled(false);
		protocolWB.setWebViewClient(new WebViewClient() {
			// Loading the URL here and returning true keeps navigation inside this WebView rather
			// than handing the link to another app.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}

	/**
	 * Takes a View so it can serve as a click handler; it only closes the page.
	 */
	public void onBack(View view) {
		finish();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// With history cleared, a later back action does not step through pages visited earlier in
		// this WebView.
		protocolWB.clearHistory();
	}
}
