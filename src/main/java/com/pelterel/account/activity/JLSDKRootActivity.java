package com.pelterel.account.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * The base of the SDK's screens: their layouts draw their own title, so no title bar is shown.
 */
public class JLSDKRootActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this comes ahead of
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}
}
