// Stand-in for the Weibo SDK and client: hands a message to the Weibo client as an Intent.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class f {

	private final Context context;
	private boolean registered;

	f(Context context) {
		this.context = context;
	}

	public void b() {
		registered = a();
	}

	public boolean a() {
		try {
			context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public boolean a(Activity activity, h request) {
		if (!registered)
			return false;
		try {
			activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage("com.sina.weibo")
					.putExtra(Intent.EXTRA_TITLE, request.b.a.d).putExtra(Intent.EXTRA_TEXT, request.b.a.g));
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}
}
