/*
 * Opens the local items.db, creating its single item table on first use, and finds one item's
 * texts by item id and layout id.
 */
package com.dalrator.sdk.ormdb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalrator.sdk.ormdb.entities.CoreData.Item;

/** The app's item database; its rows come from the app's sync. */
public class ItemDbHelper extends SQLiteOpenHelper {

	public ItemDbHelper(Context context) {
		super(context, "items.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The table has no primary key, so duplicate id pairs can be stored; find then uses
		// whichever row comes first.
		db.execSQL("CREATE TABLE item (item_id INTEGER, layout_id INTEGER, title TEXT, subtitle TEXT, desc_url TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Item find(Long itemId, Long layoutId) {
		// Ids are bound as text, and the columns' INTEGER affinity turns '7' back into 7 for the
		// comparison; a null id becomes the text 'null' and matches nothing.
		try (Cursor c = getReadableDatabase().rawQuery(
				"SELECT title, subtitle, desc_url FROM item WHERE item_id = ? AND layout_id = ?",
				new String[] { String.valueOf(itemId), String.valueOf(layoutId) })) {
			return c.moveToFirst() ? new Item(c.getString(0), c.getString(1), c.getString(2)) : null;
		}
	}
}
