// Stand-in for the Weibo SDK: the app's auth info.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class a_2 {

	public a_2(Context context, String appKey, String redirectUrl, String scope) {
	}
}
