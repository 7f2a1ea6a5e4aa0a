// Stand-in for the Weibo SDK: a message holding its text a.
package com.sina.weibo.sdk.api;

public class a_2 {

	public TextObject a;
}
