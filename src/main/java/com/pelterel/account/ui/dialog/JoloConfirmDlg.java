/*
 * A modal confirm dialog whose style, layout and view IDs are looked up by resource name through
 * ResourceUtil. The constructor already sets the content view, so showConfirmDlg can find its text
 * and buttons without waiting for onCreate. showConfirmDlg fills in the message and button labels,
 * wires the click handling and then shows the dialog itself.
 */
package com.pelterel.account.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelterel.account.util.ResourceUtil;

//操作确定提示框

public class JoloConfirmDlg extends Dialog {

	View dialogView;
	private Context ctx;

	public JoloConfirmDlg(Context context) {
		super(context, ResourceUtil.getStyleResIDByName(context, "jolo_WaitingDialogStyle"));
		this.setContentView(ResourceUtil.getLayoutResIDByName(context, "jolo_confirm_dialog"));
		
		// The application context is kept only for resource-ID lookups in showConfirmDlg.
		ctx = context.getApplicationContext();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Touches outside the dialog do not dismiss it, so it closes only through a button or
		// code.
		this.setCanceledOnTouchOutside(false);
	}

	/**
	 * An empty label hides its button.
	 */
	public void showConfirmDlg(CharSequence content, String positiveStr, String negativeStr, final View.OnClickListener listener) {
		TextView contentTV = this.findViewById(ResourceUtil.getIdResIDByName(ctx, "confirm_content_tv"));
		contentTV.setText(content);

		TextView posBtn = this.findViewById(ResourceUtil.getIdResIDByName(ctx, "dlg_ok_btn"));
		if (TextUtils.isEmpty(positiveStr)) {
			posBtn.setVisibility(View.GONE);
		} else {
			posBtn.setVisibility(View.VISIBLE);
			posBtn.setText(positiveStr);
		}

		TextView negBtn = this.findViewById(ResourceUtil.getIdResIDByName(ctx, "dlg_cancel_btn"));
		if (TextUtils.isEmpty(negativeStr)) {
			negBtn.setVisibility(View.GONE);
		} else {
			negBtn.setVisibility(View.VISIBLE);
			negBtn.setText(negativeStr);
		}

		// One listener serves both buttons, so a caller must tell them apart by the clicked view;
		// with no listener, either button simply dismisses the dialog.
		if (listener != null) {
			posBtn.setOnClickListener(listener);
			negBtn.setOnClickListener(listener);
		} else {
			View.OnClickListener defListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismissConfirmDlg();
				}
			};
			posBtn.setOnClickListener(defListener);
			negBtn.setOnClickListener(defListener);
		}
		this.show();
	}

	public void dismissConfirmDlg() {
		this.dismiss();
	}

	public View getDialogView() {
		return dialogView;
	}

}
