// Stand-in for the Weibo SDK: a response with its code b.
package com.sina.weibo.sdk.api.share;

public class c {

	public int b;
}
