/*
 * Rebuilds a Weibo access token from the weibo_token preferences; absent keys give an empty token
 * and an expiry of 0.
 */
package com.dalrator.sdk.tools.ayshare.sina;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.b;

public class AccessTokenKeeper {

	public static b readAccessToken(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("weibo_token", Context.MODE_PRIVATE);
		return new b(prefs.getString("access_token", ""), prefs.getLong("expires_at", 0));
	}
}
