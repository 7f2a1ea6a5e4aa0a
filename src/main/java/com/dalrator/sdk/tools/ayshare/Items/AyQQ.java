/*
 * Builds QQ shares and sends them to either Qzone or a QQ chat, based on the platform value given
 * to the constructor, which also picks the display name and logo. It has two entry points.
 * showSendUi builds the title, summary and target URL from an Item looked up by id, while shareTo
 * takes them from a ShareBody. Both check first that the QQ client is installed and only show a
 * toast if it is not; otherwise they fill a Bundle and pass it to the caller-supplied Tencent
 * instance. shareTo also reports the share through sendShareCallBackRequest once the Tencent call
 * returns.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalrator.myapp.R;
import com.dalrator.myapp.a.AppConfig;
import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.ShareListener;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class AyQQ extends DalratorShare implements AyShareItemFunctionInterface {

	// QQ空间，好友
	public static final int share_kongjian = 0, share_haoyou = 1;

	/**
	 * Supplied by the caller and used for every dispatch, so it must be non-null before either
	 * share method reaches the switch.
	 */
	Tencent mTencent;

	private Bitmap bm;
	private String name;
	/**
	 * The default is always overwritten by the constructor, so this value never outlives
	 * construction.
	 */
	private int share_where = share_haoyou;

	private ShareListener shareListener;

	/**
	 * A platform other than share_kongjian or share_haoyou matches no case, which leaves name and
	 * bm null; getPlatform then returns null, and both share methods skip dispatch.
	 */
	public AyQQ(Context context, int platform, Tencent mTencent) {
		this.context = context;
		this.share_where = platform;
		this.mTencent = mTencent;
		switch (share_where) {
		case share_kongjian:
			name = "QQ空间";
			bm = AppConfig.decodeBitmap(context, R.drawable.logo_qzone);
			break;
		case share_haoyou:
			name = "QQ好友";
			bm = AppConfig.decodeBitmap(context, R.drawable.logo_qq);
			break;
		}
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
		switch (share_where) {
		case share_kongjian:
			return "qqtm";
		case share_haoyou:
			return "qqchat";
		}
		return null;
	}

	@Override
	public void showSendUi(Context context, Long itemId, Long layoutId) {
		if (!isQQClientAvailable(context)) {
			MousekeTools.showToast("请安装QQ客户端", context);
		} else {
			// lit may be null, for example when no stored item matches; every later use checks for
			// that.
			Item lit = MousekeTools.getItemFromItemId(itemId, layoutId);

			String shareTargetURL;
			if (lit != null) {
				String desc_url = lit.getDesc_url();
				if (desc_url == null || "".equals(desc_url))
					shareTargetURL = getDefaultShareUrl(null);
				else
					shareTargetURL = AppConfig.baseUrl.replace("https://mob",
							"http://my") + desc_url;
			} else
				shareTargetURL = getDefaultShareUrl(null);

			String tianshuTitle = "";
			String tianshuDescription = "";
			if (lit != null)
				tianshuTitle = lit.getTitle();

			// Covers both a missing item and an item with a null or empty title by using the app
			// name.
			if (TextUtils.isEmpty(tianshuTitle)) {
				tianshuTitle = MousekeTools.getTextFromResId(context,
						R.string.suxingjianshen_app_name);
			}

			// The summary is filled only when AppConfig.shareSummary is set, first from the item subtitle and then
			// from the inherited description. Otherwise it stays empty.
			if (AppConfig.shareSummary) {
				if (lit != null) {
					tianshuDescription = lit.getSubtitle();
				}
				if (TextUtils.isEmpty(tianshuDescription))
					tianshuDescription = description;
			}

			// The saved logo path becomes the image: Qzone takes it inside a list under
			// "imageUrl", and QQ chat takes it as a single "imageLocalUrl".
			String shareUrl = saveLogo2Local(context);

			switch (share_where) {
			case share_kongjian:
				ArrayList<String> imageUrlsList = new ArrayList<String>();
				imageUrlsList.add(shareUrl);
				final Bundle params = new Bundle();
				params.putInt("req_type", 1);
				params.putString("title", tianshuTitle);
				params.putString("summary", tianshuDescription);
				params.putString("targetUrl", shareTargetURL);
				params.putStringArrayList("imageUrl", imageUrlsList);
				// The cast requires the context to be an Activity. Each call creates a new
				// ShareListener here, whatever was set through setShareListener.
				mTencent.shareToQzone((Activity) context, params, new ShareListener(context));
				break;
			case share_haoyou:
				Bundle params2 = new Bundle();
				// 分享类型
				params2.putInt("req_type", 1);
				params2.putString("title", tianshuTitle);
				params2.putString("summary", tianshuDescription);
				params2.putString("targetUrl", shareTargetURL);
				params2.putString("imageLocalUrl", shareUrl);
				params2.putString("appName", context.getResources().getString(
						R.string.suxingjianshen_app_name));
				mTencent.shareToQQ((Activity) context, params2, new ShareListener(context));
				break;
			}
		}
	}

	/**
	 * Affects only shareTo, and only if called before the first shareTo, which otherwise creates
	 * and keeps its own listener.
	 */
	public void setShareListener(ShareListener shareListener) {
		this.shareListener = shareListener;
	}

	@Override
	public void shareTo(Context context, ShareBody shareBody) {
		if (!isQQClientAvailable(context)) {
			MousekeTools.showToast("请安装QQ客户端", context);
		} else {
			this.shareBody = shareBody;
			String shareUrl;
			// A null or empty shareUrl falls back to getDefaultShareUrl(null), the same fallback
			// showSendUi uses.
			if (shareBody.shareUrl != null && !shareBody.shareUrl.equals("")) {
				shareUrl = shareBody.shareUrl;
			} else {
				shareUrl = getDefaultShareUrl(null);
			}
			String tianshuTitle;
			if (shareBody.badgeTitle != null && !shareBody.badgeTitle.equals("")) {
				tianshuTitle = shareBody.badgeTitle;
			} else
				tianshuTitle = MousekeTools.getTextFromResId(context,
						R.string.suxingjianshen_app_name);
			if (TextUtils.isEmpty(tianshuTitle))
				tianshuTitle = MousekeTools.getTextFromResId(context,
						R.string.suxingjianshen_app_name);
			// The image path depends on the ShareBody and is sent the same way as in showSendUi.
			String shareImgPath = getShareImgPath(shareBody, context);

			String tianshuDescription = "";
			if (null != shareBody.badgeDescription)
				tianshuDescription = shareBody.badgeDescription;
			// A null or empty badgeDescription falls back to the inherited description.
			if (TextUtils.isEmpty(tianshuDescription))
				tianshuDescription = description;
			switch (share_where) {
			case share_kongjian:
				// Qzone drops the summary unless AppConfig.shareSummary is set. QQ chat keeps it either way.
				if (!AppConfig.shareSummary)
					tianshuDescription = "";
				ArrayList<String> imageUrlsList = new ArrayList<String>();
				imageUrlsList.add(shareImgPath);
				final Bundle params = new Bundle();
				params.putInt("req_type", 1);
				params.putString("title", tianshuTitle);
				params.putString("summary", tianshuDescription);
				params.putString("targetUrl", shareUrl);
				params.putStringArrayList("imageUrl", imageUrlsList);
				// The listener created here is stored in the field, so later shareTo calls reuse
				// it, still bound to the context of the first call.
				if (shareListener == null) {
					shareListener = new ShareListener(context);
				}
				mTencent.shareToQzone((Activity) context, params, shareListener);
				break;
			case share_haoyou:
				Bundle params2 = new Bundle();
				params2.putInt("req_type", 1);
				params2.putString("title", tianshuTitle);
				params2.putString("summary", tianshuDescription);
				params2.putString("targetUrl", shareUrl);
				params2.putString("imageLocalUrl", shareImgPath);
				params2.putString("appName", context.getResources().getString(
						R.string.suxingjianshen_app_name));
				if (shareListener == null) {
					shareListener = new ShareListener(context);
				}
				mTencent.shareToQQ((Activity) context, params2, shareListener);
				break;
			}
			// Called right after the Tencent call, without waiting for any listener result, and
			// only on the installed-client path.
			sendShareCallBackRequest(shareBody, context);
		}
	}
}
