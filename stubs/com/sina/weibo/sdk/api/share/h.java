// Stand-in for the Weibo SDK: a share request, its transaction a and message b.
package com.sina.weibo.sdk.api.share;

public class h {

	public String a;
	public com.sina.weibo.sdk.api.a_2 b;
}
