/*
 * Base class for platform share items. It supplies a fallback share link and image and reports
 * each share to the server. Subclasses give the platform tag, which becomes the callback's
 * platform parameter. The callback runs on its own thread and only logs its outcome.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.dalrator.myapp.R;
import com.dalrator.myapp.a.AppConfig;
import com.dalrator.sdk.tools.AyLog;
import com.dalrator.sdk.tools.ayshare.ShareBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class DalratorShare {

	protected Context context;
	protected String description = "";
	protected ShareBody shareBody;

	public abstract String getPlatform();

	protected String getDefaultShareUrl(String appId) {
		return AppConfig.baseUrl.replace("https://mob", "http://my") + "zapp/" + (appId == null ? "58bfcb3aa81b8" : appId);
	}

	protected String saveLogo2Local(Context context) {
		// Overwrites one fixed cache file on every call; a null external cache dir leaves a bare
		// relative file name.
		File file = new File(context.getExternalCacheDir(), "share_logo.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			AppConfig.decodeBitmap(context, R.drawable.logo).compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			// A write failure is only logged; the path is returned either way.
			AyLog.d("saveLogo2Local", e.toString());
		}
		return file.getPath();
	}

	protected String getShareImgPath(ShareBody shareBody, Context context) {
		return TextUtils.isEmpty(shareBody.imgPath) ? saveLogo2Local(context) : shareBody.imgPath;
	}

	protected void sendShareCallBackRequest(ShareBody shareBody, Context context) {
		// An empty or null shareUrl falls back to the default app page; appendQueryParameter
		// percent-encodes the link.
		String link = TextUtils.isEmpty(shareBody.shareUrl) ? getDefaultShareUrl(null) : shareBody.shareUrl;
		String url = Uri.parse(AppConfig.baseUrl).buildUpon().appendPath("share_callback")
				.appendQueryParameter("platform", getPlatform()).appendQueryParameter("url", link).toString();
		// Android forbids network I/O on the main thread; getResponseCode sends the request, and
		// the caller never learns the result.
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				AyLog.d("shareCallBack", url + " " + connection.getResponseCode());
				connection.disconnect();
			} catch (IOException e) {
				AyLog.d("shareCallBack", e.toString());
			}
		}).start();
	}

	protected boolean isQQClientAvailable(Context context) {
		try {
			context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
