/*
 * Routes host activity lifecycle callbacks and activity results to the channel adapters. Most
 * lifecycle hooks only log. onResume calls Sdk init when SdkAdapter has not recorded an init call,
 * or when onStop has marked a return from background; onDestroy calls TordaRex.releaseTordaRex.
 * onActivityResult dispatches by request code. The init result goes to SdkAdapter success or
 * failure. The login result fills UserAdapter and ExtendAdapter before the Connect login. The pay
 * result is reported through QuickSDK's pay notifier using PayAdapter order data. An accepted exit
 * result finishes SdkAdapter's exit.
 */
package com.quicksdk.apiadapter.jule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.pelterel.sdk.TordaRex;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;
import com.quicksdk.utility.AppConfig;

public class ActivityAdapter implements IActivityAdapter {
	
	public static final String TAG = "channel.jule";
	
	/** 从后台恢复前台（Activity再次进入视图）标记，用于触发 init 恢复流程 */
	private static boolean sCameFromBackground = false;
	
	/**
	 * Holder idiom: the single instance is built when getInstance first touches this class, and
	 * JVM class initialization guarantees that happens once.
	 */
	private static class AdapterHolder {
		private static ActivityAdapter adapter = new ActivityAdapter();
	}

	public static ActivityAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	@Override
	public void startActivity(Intent intent) {

	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
	
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	
	}

	@Override
	public void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
		
		// 初始化文件已在 Application 中完成，无需重复调用
	}

	@Override
	public void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	@Override
	public void onResume(Activity activity) {
		Log.i(TAG, "onResume");

		// 首次进入且 init 已调用过 → 正常启动，跳过
		// 从后台恢复前台 → 重新调用 init
		if (!SdkAdapter.sInitCalled || sCameFromBackground) {
			// Cleared before init runs, so a later onResume without another onStop does not init
			// again.
			sCameFromBackground = false;

			String productCode = AppConfig.getInstance().getConfigValue("product_code");
			String productKey = AppConfig.getInstance().getConfigValue("product_key");
			// Null or empty config values fall back to fixed literals, so init always receives
			// non-empty strings.
			if (productCode == null || productCode.isEmpty()) {
				productCode = "YOUR_PRODUCT_CODE";
			}
			if (productKey == null || productKey.isEmpty()) {
				productKey = "YOUR_PRODUCT_KEY";
			}
			Log.w(TAG, "调用 Sdk.init (未初始化或从后台恢复)");
			Sdk.getInstance().init(activity, productCode, productKey);
		}
	}

	@Override
	public void onStop(Activity activity) {
		Log.i(TAG, "onStop");
		// 标记从后台恢复，下次 onResume 会重新调用 init
		sCameFromBackground = true;
	}

	@Override
	public void onApplicationInit(Context context) {
		Log.i(TAG, "onApplicationInit");
	}

	@Override
	public void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
		TordaRex.releaseTordaRex();
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent");
	}

	@Override
	public void onRestart(Activity activity) {
		Log.i(TAG, "onRestart");
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode + " data=" + data);
		// Request codes not matched below are ignored.
		switch (requestCode) {

		// 初始化回调
		// INIT_STATE=success: 初始化成功
		case 1000: {
			// Three cases count as init success: an init_state extra of "success", RESULT_OK
			// whatever the extras, or RESULT_CANCELED with no data. For example, resultCode 0 with
			// init_state "fail" reaches the else branch and init fails.
			if (data != null && "success".equals(data.getStringExtra("init_state"))) {
				Log.i(TAG, "jolo_init success, INIT_STATE=success");
			} else if (resultCode == Activity.RESULT_OK) {
				Log.i(TAG, "jolo_init success (resultCode=RESULT_OK)");
			} else if (data == null && resultCode == Activity.RESULT_CANCELED) {
				Log.i(TAG, "jolo_init success (compat: data=null resultCode=0)");
			} else {
				String state = data != null ? String.valueOf(data.getStringExtra("init_state")) : "data=null";
				Log.e(TAG, "jolo_init fail, INIT_STATE=" + state + ", resultCode=" + resultCode);
				SdkAdapter.getInstance().initFailed("初始化失败:" + state);
				// Leaves the case here so initSuccessed below is not also called after initFailed.
				break;
			}
			SdkAdapter.getInstance().initSuccessed();
			break;
		}
		
		// 登录回调
		case 102:
			// Any other outcome, including RESULT_OK with null data, takes the failure branch.
			if (resultCode == Activity.RESULT_OK && data != null) {
				// A fresh UserInfo replaces the earlier one before the fields below are set, so
				// values from a previous login are not carried over.
				UserAdapter.getInstance().setUserInfo(new UserInfo());
				UserAdapter.getInstance().setmUid(data.getStringExtra("user_id"));
				
				// A missing realname_type extra defaults to 3, which takes the not-verified branch
				// below and stores age -1.
				int realnameType = data.getIntExtra("realname_type", 3);
				String birthTime = data.getStringExtra("user_information_birth");
				int age = ExtendAdapter.getInstance().getAgeFromBirthTime1(birthTime);
				
				// 组装token
				UserAdapter.getInstance().getUserInfo(activity).setToken(
						data.getStringExtra("signature_string") 
						+ "&" + data.getStringExtra("game_signature"));
				UserAdapter.getInstance().getUserInfo(activity).setUserName(data
						.getStringExtra("user_name"));
				UserAdapter.getInstance().getUserInfo(activity).setUID(data
						.getStringExtra("user_id"));
				UserAdapter.getInstance().setmSession(data
						.getStringExtra("user_session"));
				
				Log.d(TAG, "user_realname_type " + realnameType);
				
				// 存储实名/防沉迷信息
				if (realnameType == 1) { // 渠道已实名
					ExtendAdapter.getInstance().setAdultChannel(true);
					ExtendAdapter.getInstance().setAgeChannel(age);
				} else { // 渠道未实名
					ExtendAdapter.getInstance().setAdultChannel(false);
					ExtendAdapter.getInstance().setAgeChannel(-1);
				}
				
				Log.d(TAG, "login success");
				// Connect.login receives the UserInfo filled above, so those assignments must stay
				// before this call.
				Connect.getInstance().login(activity, UserAdapter.getInstance().getUserInfo(activity),
						QuickSDK.getInstance().getLoginNotifier());
			} else {
				Log.d(TAG, "login failed");
				if (QuickSDK.getInstance().getLoginNotifier() != null) {
					QuickSDK.getInstance().getLoginNotifier().onFailed("登录失败", "");
				}
			}
			break;
		
		// 支付回调
		case 103:
			if (resultCode == Activity.RESULT_OK && data != null) {
				// Both outcomes read the order held by PayAdapter from the pay request; the
				// notifier is optional and is skipped when null.
				if (QuickSDK.getInstance().getPayNotifier() != null) {
					QuickSDK.getInstance().getPayNotifier().onSuccess(PayAdapter.getInstance().getmOrderID(),
							PayAdapter.getInstance().getmOrderInfo().getCpOrderID(),
							PayAdapter.getInstance().getmOrderInfo().getExtrasParams());
				}
			} else {
				Log.d(TAG, "pay failed");
				if (QuickSDK.getInstance().getPayNotifier() != null) {
					QuickSDK.getInstance().getPayNotifier().onFailed(PayAdapter.getInstance().getmOrderInfo().getCpOrderID(), 
							"支付失败", "");
				}
			}
			break;
		
		// 退出回调
		case 109:
			// Exit completes only when SdkAdapter's exit flag is set; the flag is cleared first,
			// so a repeated result cannot finish exit twice.
			if (resultCode == Activity.RESULT_OK && SdkAdapter.getInstance().isExit()) {
				SdkAdapter.getInstance().setIsExit(false);
				SdkAdapter.getInstance().exitSuccessed();
			}
			break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	
	}

	@Override
	public ClassLoader getClassLoader() {
		return null;
	}

	@Override
	public Resources getResources() {
		return null;
	}

}
