package com.dalrator.myapp.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class a_2 {

	// The app's web base; f lets share summaries through.
	public static String l = "https://mob.apphost.example/";
	public static boolean f;

	public static Bitmap a(Context context, int id) {
		return BitmapFactory.decodeResource(context.getResources(), id);
	}
}
