/*
 * Stores the Application as a static Context in onCreate so static helpers can reach one.
 */
package com.dalrator.sdk.engine;

import android.app.Application;
import android.content.Context;

public class CurrentApp extends Application {

	private static final String WULIUSHIJIE_PACKAGE = "com.dalrator.wuliushijie";

	public static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
	}

	/**
	 * Needs onCreate to have run first; until then context is null and this call throws.
	 */
	public static boolean currentAppIsWuliushijie() {
		return WULIUSHIJIE_PACKAGE.equals(context.getPackageName());
	}
}
