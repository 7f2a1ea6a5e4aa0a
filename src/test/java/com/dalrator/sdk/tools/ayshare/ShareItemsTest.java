/*
 * Robolectric tests of the QQ friend, QZone and Weibo share items against fake clients, a local
 * callback server and a seeded database. They check the Intent each item starts, along with
 * toasts, logs and recorded callback requests.
 */
package com.dalrator.sdk.tools.ayshare;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.dalrator.myapp.a.AppConfig;
import com.dalrator.sdk.ormdb.ItemDbHelper;
import com.dalrator.sdk.tools.ayshare.Items.AyQQ;
import com.dalrator.sdk.tools.ayshare.Items.AySina;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;
import com.dalrator.server.AppServer;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareItemsTest {

	/**
	 * APP_PAGE is what getDefaultShareUrl(null) gives for base WEB; tests that compare share links
	 * set the base to WEB first.
	 */
	static final String WEB = "https://mob.apphost.example/", APP_PAGE = "http://my.apphost.example/zapp/58bfcb3aa81b8";
	/**
	 * Shared by all tests and created once; its recorded calls are cleared before each test.
	 */
	static AppServer server;
	final Tencent tencent = new Tencent();
	Activity activity;

	/**
	 * Registering a PackageInfo makes getPackageInfo succeed, which is what the QQ and Weibo
	 * client checks test.
	 */
	static void install(Context context, String... packages) {
		for (String name : packages) {
			PackageInfo info = new PackageInfo();
			info.packageName = name;
			shadowOf(context.getPackageManager()).installPackage(info);
		}
	}

	static void addItem(Context context, long itemId, long layoutId, String title, String subtitle, String descUrl) {
		// The first writable open runs onCreate, so the item table exists before the insert.
		try (ItemDbHelper db = new ItemDbHelper(context)) {
			db.getWritableDatabase().execSQL("INSERT INTO item VALUES (?, ?, ?, ?, ?)",
					new Object[] { itemId, layoutId, title, subtitle, descUrl });
		}
	}

	@Before
	public void setUp() throws IOException {
		if (server == null)
			server = new AppServer();
		server.calls.clear();
		AppConfig.baseUrl = server.url();
		AppConfig.shareSummary = false;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		install(activity, "com.tencent.mobileqq", "com.sina.weibo");
		// Item 7/1 is the one the showSendUi tests find; item 8 is never stored.
		addItem(activity, 7, 1, "Run", "5 km", "item/7");
	}

	Bundle sent() {
		// Takes the next started Intent; throws NullPointerException when nothing was started,
		// which fails the test.
		return shadowOf(activity).getNextStartedActivity().getExtras();
	}

	ShareBody body() {
		// Every field is set, so no fallback link, title or image applies.
		ShareBody body = new ShareBody();
		body.shareUrl = "http://x.example/badge";
		body.badgeTitle = "Badge";
		body.badgeDescription = "Won";
		body.imgPath = "/sdcard/badge.png";
		return body;
	}

	@Test
	public void itemsGiveTitlePlatformAndIcon() {
		AyShareItemFunctionInterface[] items = { new AyQQ(activity, AyQQ.share_haoyou, tencent),
				new AyQQ(activity, AyQQ.share_kongjian, tencent), new AySina(activity) };
		// Each item's title and platform tag, joined by a space; the tags are what the server
		// callback reports.
		String[] expected = { "QQ好友 qqchat", "QQ空间 qqtm", "新浪微博 weibotm" };
		for (int i = 0; i < items.length; i++) {
			assertEquals(expected[i], items[i].getAyTitle() + " " + items[i].getPlatform());
			assertNotNull(items[i].getBitmap());
		}
	}

	@Test
	public void qqShowSendUiSharesItemWithSummaryOnlyWhenFlagSet() {
		AppConfig.baseUrl = WEB;
		new AyQQ(activity, AyQQ.share_haoyou, tencent).showSendUi(activity, 7L, 1L);
		Bundle friend = sent();
		// The double space means an empty summary while shareSummary is false; the link is the
		// item's desc_url under the rewritten base.
		assertEquals("Run  http://my.apphost.example/item/7", friend.getString("title") + " "
				+ friend.getString("summary") + " " + friend.getString("targetUrl"));
		// The item table holds no image, so the path must name a local file that exists.
		assertTrue(new File(friend.getString("imageLocalUrl")).exists());
		AppConfig.shareSummary = true;
		new AyQQ(activity, AyQQ.share_kongjian, tencent).showSendUi(activity, 7L, 1L);
		Bundle qzone = sent();
		// The fake client adds target; with the flag set, the summary is the subtitle, and QZone
		// takes its images as a string list.
		assertEquals("qzone 5 km", qzone.getString("target") + " " + qzone.getString("summary"));
		assertTrue(new File(qzone.getStringArrayList("imageUrl").get(0)).exists());
	}

	@Test
	public void unknownItemGivesAppNameAndDefaultPage() {
		AppConfig.baseUrl = WEB;
		// Item 8 is absent, so find gives null and the item falls back to a fixed title and the
		// default page.
		new AyQQ(activity, AyQQ.share_kongjian, tencent).showSendUi(activity, 8L, 1L);
		Bundle qzone = sent();
		assertEquals("分享演示 " + APP_PAGE, qzone.getString("title") + " " + qzone.getString("targetUrl"));
		new AySina(activity).showSendUi(activity, 8L, 1L);
		// The Weibo text is the title, two tabs, then the link.
		assertEquals("分享演示\t\t" + APP_PAGE, sent().getString(Intent.EXTRA_TEXT));
	}

	@Test
	public void qqShareToSendsBodyTellsListenerAndServer() throws InterruptedException {
		// A one-element array lets the anonymous listener set a flag that the test reads.
		boolean[] told = { false };
		AyQQ friend = new AyQQ(activity, AyQQ.share_haoyou, tencent);
		friend.setShareListener(new ShareListener(activity) {
			@Override
			public void onComplete(Object response) {
				told[0] = true;
			}
		});
		friend.shareTo(activity, body());
		Bundle sent = sent();
		assertEquals("Badge Won http://x.example/badge /sdcard/badge.png", sent.getString("title") + " "
				+ sent.getString("summary") + " " + sent.getString("targetUrl") + " " + sent.getString("imageLocalUrl"));
		// Already true, because the fake Tencent calls the listener before shareTo returns.
		assertTrue(told[0]);
		// The callback arrives from a background thread; the link appears percent-encoded, with :
		// and / as %3A and %2F.
		assertTrue(server.calls.poll(10, SECONDS).contains("platform=qqchat&url=http%3A%2F%2Fx.example%2Fbadge"));
	}

	@Test
	public void qzoneShareToFallsBackToDefaults() throws InterruptedException {
		new AyQQ(activity, AyQQ.share_kongjian, tencent).shareTo(activity, new ShareBody());
		Bundle qzone = sent();
		// Here the base is the local server, so the default page is that base plus zapp/ and the
		// id; the double space is an empty summary.
		assertEquals("分享演示  " + AppConfig.baseUrl + "zapp/58bfcb3aa81b8", qzone.getString("title") + " "
				+ qzone.getString("summary") + " " + qzone.getString("targetUrl"));
		assertTrue(new File(qzone.getStringArrayList("imageUrl").get(0)).exists());
		// The plain ShareListener is in place, so success shows its toast.
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(server.calls.poll(10, SECONDS).contains("platform=qqtm"));
	}

	@Test
	public void sinaShareToSendsTitleAndLink() {
		new AySina(activity).shareTo(activity, body());
		assertEquals("Badge\t\thttp://x.example/badge", sent().getString(Intent.EXTRA_TEXT));
		new AySina(activity).shareTo(activity, new ShareBody());
		assertEquals("分享演示\t\t" + APP_PAGE, sent().getString(Intent.EXTRA_TEXT));
	}

	@Test
	public void sinaShowSendUiSharesItemAndLogsResult() {
		AppConfig.baseUrl = WEB;
		new AySina(activity).showSendUi(activity, 7L, 1L);
		assertEquals("Run\t\thttp://my.apphost.example/item/7", sent().getString(Intent.EXTRA_TEXT));
		// ShadowLog keeps Log.d output; the first entry under this tag carries the send result.
		assertEquals("shareResult = true", ShadowLog.getLogsForTag("微博分享").get(0).msg);
	}

	@Test
	public void withoutClientsOnlyAToastShows() throws InterruptedException {
		shadowOf(activity.getPackageManager()).removePackage("com.tencent.mobileqq");
		shadowOf(activity.getPackageManager()).removePackage("com.sina.weibo");
		new AyQQ(activity, AyQQ.share_haoyou, tencent).showSendUi(activity, 7L, 1L);
		new AyQQ(activity, AyQQ.share_kongjian, tencent).shareTo(activity, body());
		assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
		new AySina(activity).showSendUi(activity, 7L, 1L);
		new AySina(activity).shareTo(activity, body());
		assertEquals("没有安装新浪微博客户端", ShadowToast.getTextOfLatestToast());
		// One toast per call, no Intent started, and no callback within a second.
		assertEquals(4, ShadowToast.shownToastCount());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(server.calls.poll(1, SECONDS));
	}
}
