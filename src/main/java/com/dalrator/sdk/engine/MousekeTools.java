/*
 * Static helpers for short toasts, string resources, and looking up a stored item through a
 * short-lived ItemDbHelper.
 */
package com.dalrator.sdk.engine;

import android.content.Context;
import android.widget.Toast;

import com.dalrator.sdk.ormdb.ItemDbHelper;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;

public class MousekeTools {

	public static void showToast(String text, Context context) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static String getTextFromResId(Context context, int resId) {
		return context.getString(resId);
	}

	/**
	 * Relies on CurrentApp.context being set; gives null when no row matches, and closes the
	 * helper after the single query.
	 */
	public static Item getItemFromItemId(Long itemId, Long layoutId) {
		try (ItemDbHelper db = new ItemDbHelper(CurrentApp.context)) {
			return db.find(itemId, layoutId);
		}
	}
}
