/*
 * Turns the QQ SDK's share outcome into a short toast on the Context given at construction, one
 * message per outcome.
 */
package com.dalrator.sdk.tools.ayshare;

import android.content.Context;

import com.dalrator.sdk.engine.MousekeTools;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareListener implements IUiListener {

	private final Context context;

	public ShareListener(Context context) {
		this.context = context;
	}

	@Override
	public void onComplete(Object response) {
		// Tests subclass this and override onComplete, which drops this toast.
		MousekeTools.showToast("分享成功", context);
	}

	@Override
	public void onError(UiError error) {
		MousekeTools.showToast("分享失败", context);
	}

	@Override
	public void onCancel() {
		MousekeTools.showToast("分享已取消", context);
	}
}
