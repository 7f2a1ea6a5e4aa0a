/*
 * Mutable share payload; empty fields make the share items use their fallbacks.
 */
package com.dalrator.sdk.tools.ayshare;

public class ShareBody {

	public String shareUrl, badgeTitle, badgeDescription, imgPath;
}
