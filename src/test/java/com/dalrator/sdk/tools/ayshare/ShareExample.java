/*
 * Runnable walkthrough of the three share items against a local server and fake clients. It prints
 * each item's title, platform and icon size, then what each call sent and the toasts so far.
 * Nothing is asserted.
 */
package com.dalrator.sdk.tools.ayshare;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalrator.myapp.a.AppConfig;
import com.dalrator.sdk.tools.ayshare.Items.AyQQ;
import com.dalrator.sdk.tools.ayshare.Items.AySina;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;
import com.dalrator.server.AppServer;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The example: what an app does with the share items. Run with mvn -q test -Dtest=ShareExample. */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {

	@Test
	public void run() throws Exception {
		AppServer server = new AppServer();
		// Points callbacks at the local server, which prints each one as it arrives.
		AppConfig.baseUrl = server.url();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Registers both client packages so the items' installed-client checks pass.
		ShareItemsTest.install(activity, "com.tencent.mobileqq", "com.sina.weibo");
		ShareItemsTest.addItem(activity, 7, 1, "晨跑", "5 公里", "item/7");
		ShareBody body = new ShareBody();
		body.shareUrl = "http://my.apphost.example/badge/1";
		body.badgeTitle = "跑步达人";
		body.badgeDescription = "连续跑步七天";
		Tencent tencent = new Tencent();
		// Each item first shares stored item 7/1 and then the body; a print follows each call to
		// show its result.
		for (AyShareItemFunctionInterface item : new AyShareItemFunctionInterface[] {
				new AyQQ(activity, AyQQ.share_haoyou, tencent), new AyQQ(activity, AyQQ.share_kongjian, tencent),
				new AySina(activity) }) {
			System.out.println(item.getAyTitle() + " / " + item.getPlatform() + " / icon "
					+ item.getBitmap().getWidth() + "x" + item.getBitmap().getHeight());
			item.showSendUi(activity, 7L, 1L);
			print(activity);
			item.shareTo(activity, body);
			print(activity);
		}
		// Callbacks come from background threads, so these waits of up to 5 s each let two arrive
		// before the test ends; their results are ignored.
		server.calls.poll(5, SECONDS);
		server.calls.poll(5, SECONDS);
	}

	static void print(Activity activity) {
		// Consumes one started Intent per call, so each print shows only what the preceding call
		// sent.
		Intent sent = shadowOf(activity).getNextStartedActivity();
		System.out.println("  " + (sent == null ? "nothing sent" : sent.getPackage() + " received " + sent.getExtras())
				+ "; toasts so far " + ShadowToast.shownToastCount() + ", latest " + ShadowToast.getTextOfLatestToast());
	}
}
