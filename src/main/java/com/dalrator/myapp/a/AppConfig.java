/*
 * Process-wide share settings: a mutable server base URL that tests overwrite, a summary flag, and
 * a resource-to-Bitmap decoder.
 */
package com.dalrator.myapp.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class AppConfig {

	public static String baseUrl = "https://mob.apphost.example/";
	public static boolean shareSummary;

	public static Bitmap decodeBitmap(Context context, int id) {
		return BitmapFactory.decodeResource(context.getResources(), id);
	}
}
