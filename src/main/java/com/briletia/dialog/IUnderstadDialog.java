package com.briletia.dialog;

import com.briletia.flashlight.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.briletia.template.Constant;

public class IUnderstadDialog extends Dialog {

	/**
	 * Being static, it keeps the last choice across dialog instances. It stays false until a
	 * button sets it.
	 */
	public static boolean isAgree;

	public IUnderstadDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lets_understand_dialog);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart reads Constant's preference below, so that preference must already be set before
		// the dialog is shown.
		Button agree = findViewById(R.id.agree_button);
		agree.setOnClickListener(view -> {
			dismiss();
			isAgree = false;
		});
		Button iunderstand = findViewById(R.id.i_understand_button);
		iunderstand.setOnClickListener(view -> {
			isAgree = true;
			dismiss();
		});
		// Smaller button text for languages other than English
		if (!Constant.getInstance().preference.getString("Language", Constant.getInstance().language).equalsIgnoreCase("en")) {
			agree.setTextSize(10);
			iunderstand.setTextSize(10);
		}
	}
}
