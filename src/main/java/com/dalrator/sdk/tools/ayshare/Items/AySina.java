/*
 * Builds Sina Weibo text shares with the fixed title "新浪微博", its logo and the platform tag
 * "weibotm". shareTo starts from a ShareBody, and showSendUi starts from an item id. Both get an
 * object from l.a with an empty string, call its b(), and build a message only when its a()
 * returns true; otherwise they toast that the client is missing. The message wraps a TextObject
 * made by one of the two getTextObject overloads, gets the current millisecond time as its id, and
 * is sent through a(Activity, message) after any saved token is read.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.dalrator.myapp.R;
import com.dalrator.myapp.a.AppConfig;
import com.dalrator.sdk.engine.CurrentApp;
import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.tools.AyLog;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;
import com.dalrator.sdk.tools.ayshare.sina.AccessTokenKeeper;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.share.c;
import com.sina.weibo.sdk.api.share.e;
import com.sina.weibo.sdk.api.share.f;
import com.sina.weibo.sdk.api.share.h;
import com.sina.weibo.sdk.api.share.l;
import com.sina.weibo.sdk.auth.b;

public class AySina extends DalratorShare implements AyShareItemFunctionInterface, e.a_2 {

	private String name;
	private Bitmap bm;

	/**
	 * Set once by the constructor, while the share methods use the context passed to them.
	 */
	private Context context;

	public AySina(Context context) {
		this.context = context;
		name = "新浪微博";
		bm = AppConfig.decodeBitmap(context, R.drawable.logo_sina);
	}

	@Override
	public String getAyTitle() {
		return name;
	}

	@Override
	public Bitmap getBitmap() {
		return bm;
	}

	@Override
	public String getPlatform() {
		return "weibotm";
	}

	@Override
	public void onResponse(c baseResp) {
		if (baseResp != null) {
			switch (baseResp.b) {
			default:
				break;
			}
		}
	}

	@Override
	public void shareTo(Context context, ShareBody shareBody) {
		f mWeiboShareAPI = l.a(context, "");
		mWeiboShareAPI.b();
		if (mWeiboShareAPI.a()) {
			com.sina.weibo.sdk.api.a_2 weiboMessage = new com.sina.weibo.sdk.api.a_2();
			weiboMessage.a = getTextObject(context, shareBody);
			h multiMessage = new h();
			// Each message gets a fresh string id from the current time in milliseconds, so two
			// sends in the same millisecond would share an id.
			multiMessage.a = String.valueOf(System.currentTimeMillis());
			multiMessage.b = weiboMessage;

			new com.sina.weibo.sdk.auth.a_2(context, "", "https://api.weibo.com/oauth2/default.html",
					"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
			b mAccessToken = AccessTokenKeeper.readAccessToken(context);
			// A missing saved token does not stop the send; only the call on the token is skipped.
			if (mAccessToken != null) {
				mAccessToken.c();
			}
			// The cast requires an Activity context; the return value is ignored here, unlike in
			// showSendUi.
			mWeiboShareAPI.a((Activity) context, multiMessage);
		} else {
			MousekeTools.showToast("没有安装新浪微博客户端", context);
		}
	}

	@Override
	public void showSendUi(Context context, Long itemId, Long layoutId) {
		f mWeiboShareAPI = l.a(context, "");
		mWeiboShareAPI.b();
		if (mWeiboShareAPI.a()) {
			com.sina.weibo.sdk.api.a_2 weiboMessage = new com.sina.weibo.sdk.api.a_2();
			weiboMessage.a = getTextObject(context, itemId, layoutId);
			h multiMessage = new h();
			multiMessage.a = String.valueOf(System.currentTimeMillis());
			multiMessage.b = weiboMessage;

			new com.sina.weibo.sdk.auth.a_2(context, "", "https://api.weibo.com/oauth2/default.html",
					"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
			b mAccessToken = AccessTokenKeeper.readAccessToken(context);
			if (mAccessToken != null) {
				mAccessToken.c();
			}
			// The send result is only logged under the tag "微博分享" and does not change any state.
			boolean shareResult = mWeiboShareAPI.a((Activity) context, multiMessage);

			AyLog.d("微博分享", "shareResult = " + shareResult);
		} else {
			MousekeTools.showToast("没有安装新浪微博客户端", context);
		}
	}

	/**
	 * Stores the ShareBody in the inherited field first. A null or empty shareUrl falls back to a
	 * fixed URL literal rather than getDefaultShareUrl.
	 */
	private TextObject getTextObject(Context context, ShareBody shareBody) {
		this.shareBody = shareBody;
		String shareUrl;
		if (shareBody.shareUrl != null && !shareBody.shareUrl.equals("")) {
			shareUrl = shareBody.shareUrl;
		} else {
			shareUrl = "http://my.apphost.example/zapp/58bfcb3aa81b8";
		}
		String tianshuTitle;
		// A null or empty badgeTitle is replaced by the app name string.
		if (shareBody.badgeTitle != null && !shareBody.badgeTitle.equals("")) {
			tianshuTitle = shareBody.badgeTitle;
		} else {
			tianshuTitle = MousekeTools.getTextFromResId(context, R.string.suxingjianshen_app_name);
		}

		String description = "";
		if (null != shareBody.badgeDescription)
			description = shareBody.badgeDescription;

		String shareImgPath = getShareImgPath(shareBody, context);

		TextObject textObject = new TextObject();

		textObject.d = tianshuTitle;
		textObject.g = tianshuTitle + "\t\t" + shareUrl;
		return textObject;
	}

	/**
	 * The target URL follows the same desc_url rule as AyQQ, with the fixed literal as fallback.
	 * The text is chosen in this order: the item's title when an item is found; otherwise fixed
	 * "物流世界" text when currentAppIsWuliushijie() holds; otherwise the app name.
	 */
	private TextObject getTextObject(Context context, Long itemId, Long layoutId) {
		Item lit = MousekeTools.getItemFromItemId(itemId, layoutId);

		TextObject textObject = new TextObject();

		String shareTargetURL;
		if (lit != null) {
			String desc_url = lit.getDesc_url();
			if (desc_url == null || "".equals(desc_url))
				shareTargetURL = "http://my.apphost.example/zapp/58bfcb3aa81b8";
			else
				shareTargetURL = AppConfig.baseUrl.replace("https://mob", "http://my") + desc_url;
		} else
			shareTargetURL = "http://my.apphost.example/zapp/58bfcb3aa81b8";

		String tianshuTitle = "";
		if (lit != null) {
			tianshuTitle = lit.getTitle();
			// An item with a null or empty title still yields text, using the app name.
			if (tianshuTitle == null || tianshuTitle.equals("")) {
				tianshuTitle = MousekeTools.getTextFromResId(context, R.string.suxingjianshen_app_name);
			}
			textObject.d = tianshuTitle;
			textObject.g = tianshuTitle + "\t\t" + shareTargetURL;
		} else if (CurrentApp.currentAppIsWuliushijie()) {
			textObject.d = "物流世界";
			// The fixed sentence is followed by two tabs and the target URL, the same layout as
			// the other branches.
			textObject.g = "物流世界，车主，货主，物流公司信息共享并支付平台! 体验好，定位准，有保障。" + "\t\t" + shareTargetURL;
		} else {
			textObject.d = MousekeTools.getTextFromResId(context, R.string.suxingjianshen_app_name);
			textObject.g = MousekeTools.getTextFromResId(context, R.string.suxingjianshen_app_name) + "\t\t"
					+ shareTargetURL;
		}

		return textObject;
	}
}
