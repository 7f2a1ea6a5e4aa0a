/*
 * Contract every share item meets: a menu title, an icon and a platform tag, plus sharing either a
 * stored item by ids or a given ShareBody.
 */
package com.dalrator.sdk.tools.ayshare.interfaces;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalrator.sdk.tools.ayshare.ShareBody;

public interface AyShareItemFunctionInterface {

	String getAyTitle();

	Bitmap getBitmap();

	String getPlatform();

	void showSendUi(Context context, Long itemId, Long layoutId);

	void shareTo(Context context, ShareBody shareBody);
}
