// Stand-in for Tencent's open SDK: hands each share to the QQ client as an Intent.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		share(activity, params, listener, "qq");
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		share(activity, params, listener, "qzone");
	}

	private void share(Activity activity, Bundle params, IUiListener listener, String target) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mobileqq")
					.putExtras(params).putExtra("target", target));
			// Reports success at once; the QQ SDK reports only after the client returns.
			listener.onComplete(params);
		} catch (ActivityNotFoundException e) {
			listener.onError(new UiError(e.getMessage()));
		}
	}
}
