/*
 * Immutable holder for an item's title, subtitle and description URL as read from the item table;
 * any of them may be null.
 */
package com.dalrator.sdk.ormdb.entities.CoreData;

public class Item {

	private final String title, subtitle, desc_url;

	public Item(String title, String subtitle, String desc_url) {
		this.title = title;
		this.subtitle = subtitle;
		this.desc_url = desc_url;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getDesc_url() {
		return desc_url;
	}
}
