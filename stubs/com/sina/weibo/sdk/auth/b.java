// Stand-in for the Weibo SDK: an access token and when it expires.
package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

public class b {

	private final String token;
	private final long expiresAt;

	public b(String token, long expiresAt) {
		this.token = token;
		this.expiresAt = expiresAt;
	}

	public boolean c() {
		return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresAt;
	}
}
