package com.dalrator.sdk.engine;

import android.content.Context;

public class A {

	/** Resolves a name such as "R.drawable.logo_qq" to its resource id. */
	public static int Y(String name) {
		String[] parts = name.split("\\.");
		Context context = CurrentApp.context;
		return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
	}
}
