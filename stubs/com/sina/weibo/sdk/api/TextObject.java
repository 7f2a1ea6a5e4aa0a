// Stand-in for the Weibo SDK: a text with its title d and its text g.
package com.sina.weibo.sdk.api;

public class TextObject {

	public String d, g;
}
