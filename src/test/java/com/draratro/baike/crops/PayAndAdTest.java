/*
 * Checks two paths of the app: the pay dialog shown when Constant.ISMIANFEI is false, and the ad
 * configuration fetched by Advertisement.getSwitch. The pay tests drive the dialog from the menu
 * and from a crop screen with keys and clicks. They tell which choice is highlighted by its
 * background resource id. The ad tests start a JDK HttpServer on local port 80 that answers
 * /getconfig.jsp with a chosen status and body and every other path with an ad list. The server
 * records each URI it is asked. Constant and Advertisement hold static state, which restore resets
 * after every test along with stopping the server.
 */
package com.draratro.baike.crops;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.view.View;

import com.draratro.baike.bean.Advertisement;
import com.draratro.baike.bean.Fruits;
import com.draratro.baike.bean.GrowStates;
import com.draratro.baike.utils.Config;
import com.draratro.baike.utils.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.huan.sdk.pay2.jar.HuanPayManager;

/** The pay dialog on the billing stand-in, and the ad fetch from a local ad server. */
@RunWith(RobolectricTestRunner.class)
public class PayAndAdTest extends AppTestSupport {
	/**
	 * Set only by serve; a test that never serves leaves it null, which restore checks before
	 * stopping.
	 */
	private HttpServer server;

	@After
	public void restore() {
		// ISMIANFEI, adSwitch and advertisementArr are static, so without this reset one test's
		// values would carry into the next test run in the same JVM.
		Constant.ISMIANFEI = true;
		Arrays.fill(Advertisement.advertisementArr, null);
		Advertisement.adSwitch = 0;
		if (server != null)
			server.stop(0);
	}

	private static int picture(View view) {
		// Gives the drawable resource id the view's background was created from, read through its
		// Robolectric shadow.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void lockedCropsShowThePayDialogWhoseChoicesCloseTryOrBuy() {
		// With ISMIANFEI false before the menu starts, clicking corn shows the dialog instead of
		// opening the crop, which the null next-started activity confirms.
		Constant.ISMIANFEI = false;
		MainMenuActivity menu = startMenu();
		View corn = menu.findViewById(R.imageView.corn_menu);
		corn.performClick();
		View dialog = menu.findViewById(R.id.pay_layout);
		assertNotNull("a locked crop shows the pay dialog", dialog);
		assertNull(shadowOf(menu).getNextStartedActivity());
		View close = menu.findViewById(R.id.pay_cancle_layout);
		View tryIt = menu.findViewById(R.id.pay_try_layout);
		View buy = menu.findViewById(R.id.pay_sure_layout);
		// Close is highlighted first with pay_close2, while the other choices keep their selector
		// pictures.
		assertEquals(R.drawable.pay_close2, picture(close));

		// Down moves the highlight from close to try to buy, giving the new choice its highlighted
		// picture and returning the old one to its selector; Up goes back one step.
		press(menu, Constant.keyDown);
		assertEquals(R.drawable.shiwan2, picture(tryIt));
		assertEquals(R.drawable.pay_close_selector, picture(close));
		press(menu, Constant.keyDown);
		assertEquals(R.drawable.goumai2, picture(buy));
		assertEquals(R.drawable.pay_tryplay_selector, picture(tryIt));
		press(menu, Constant.keyUp);
		assertEquals(R.drawable.shiwan2, picture(tryIt));
		// Down from try lands on buy, so this OK buys: the unpaid message and isPay false show the
		// purchase did not complete.
		press(menu, Constant.keyDown);
		press(menu, Constant.keyOK);
		assertEquals(HuanPayManager.UNPAID_MESSAGE, ShadowToast.getTextOfLatestToast());
		assertFalse(Config.isPay());
		assertNull("OK closes the dialog", menu.findViewById(R.id.pay_layout));

		corn.performClick();
		menu.findViewById(R.id.pay_cancle_layout).performClick();
		assertNull(menu.findViewById(R.id.pay_layout));
		assertNull("close only closes", shadowOf(menu).getNextStartedActivity());

		corn.performClick();
		// Try opens RiceActivity, not the corn screen that was clicked.
		menu.findViewById(R.id.pay_try_layout).performClick();
		assertEquals(RiceActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		menu.findViewById(R.imageView.rice_menu).performClick();
		assertEquals("rice is always open", RiceActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void onACropScreenThePayDialogTriesByReplayingAndBuysNothing() {
		Constant.ISMIANFEI = false;
		MyFruitsActivity screen = openCrop(Fruits.rice);
		// The screen counts as ready for clicks once its tishiList field is set.
		waitFor("the screen to take clicks", () -> field(screen, "tishiList") != null);
		// Growing rice first makes the SEED check meaningful, because try must reset the state
		// rather than leave it grown.
		Fruits.rice.getGrowStates().grow();
		View next = screen.findViewById(R.imageView.goNextfruit);
		next.performClick();
		assertNotNull(screen.findViewById(R.id.pay_layout));
		assertNull(shadowOf(screen).getNextStartedActivity());
		// One Down from close reaches try, as on the menu, so this OK chooses try.
		press(screen, Constant.keyDown);
		press(screen, Constant.keyOK);
		assertNull(screen.findViewById(R.id.pay_layout));
		assertEquals("try replays the crop", GrowStates.SEED, Fruits.rice.getGrowStates().getValue());

		next.performClick();
		screen.findViewById(R.id.pay_sure_layout).performClick();
		assertEquals(HuanPayManager.UNPAID_MESSAGE, ShadowToast.getTextOfLatestToast());
		assertFalse(Config.isPay());
		assertNull(screen.findViewById(R.id.pay_layout));
	}

	/** An ad server on this machine: the hosts file of the test JVM points the ad host at it. */
	private List<String> serve(int switchStatus, String switchBody, String adList) throws Exception {
		List<String> asked = new ArrayList<String>();
		// Port 80 is the default HTTP port, so an ad URL that names no port reaches this server; a
		// backlog of 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), 0);
		server.createContext("/", exchange -> {
			asked.add(exchange.getRequestURI().toString());
			// Only the config path gets the chosen status and switch body; every other path, such
			// as /getadlist.jsp, gets 200 with the ad list.
			boolean config = exchange.getRequestURI().getPath().equals("/getconfig.jsp");
			byte[] body = (config ? switchBody : adList).getBytes(StandardCharsets.UTF_8);
			// The exact byte length is sent as the content length; an empty body gives 0, which
			// this API takes as a chunked reply with no data.
			exchange.sendResponseHeaders(config ? switchStatus : 200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return asked;
	}

	@Test
	public void theAdSwitchBringsUpToThreeAds() throws Exception {
		// Four entries are served against the three read below, and the stored ads follow the
		// served order: 1001, 1002, 1003.
		String ads = "[{\"sid\":1001,\"to_url\":\"http://a\"},{\"sid\":1002},{\"sid\":1003,\"name\":\"c\"},{\"sid\":1004}]";
		List<String> asked = serve(200, "{\"ad_switch\":1,\"ad_url\":\"http://ad\"}", ads);
		startMenu();
		boolean[] done = new boolean[1];
		// The result is awaited only through the callback, so the test sets a flag in it and waits
		// on that before reading Advertisement.
		Advertisement.getSwitch(() -> done[0] = true);
		waitFor("the ads", () -> done[0]);

		String query = "?SID=crops&CID=free&platform=Android&osVersion=" + Build.VERSION.RELEASE;
		// Both requests carry the same query, with the running Android release as osVersion, and
		// the config is asked for before the list.
		assertEquals(Arrays.asList("/getconfig.jsp" + query, "/getadlist.jsp" + query), asked);
		assertEquals(1, Advertisement.adSwitch);
		assertEquals("http://ad", Advertisement.ad_url);
		assertEquals(1001, Advertisement.advertisementArr[0].getSid());
		assertEquals("http://a", Advertisement.advertisementArr[0].getTo_url());
		assertEquals(1002, Advertisement.advertisementArr[1].getSid());
		assertEquals("c", Advertisement.advertisementArr[2].getName());
	}

	@Test
	public void aFailedSwitchRequestTurnsAdsOffAndStillCallsBack() throws Exception {
		List<String> asked = serve(500, "", "[]");
		startMenu();
		// Setting adSwitch to 1 beforehand makes its reset to 0 visible once the 500 reply fails
		// the switch request.
		Advertisement.adSwitch = 1;
		boolean[] done = new boolean[1];
		Advertisement.getSwitch(() -> done[0] = true);
		waitFor("the callback", () -> done[0]);
		assertEquals(0, Advertisement.adSwitch);
		// Only the config was asked for and no ad was stored, so a failed switch does not go on to
		// fetch the list.
		assertEquals(1, asked.size());
		assertNull(Advertisement.advertisementArr[0]);
	}
}
