/*
 * Checks the decryption service and its demo screen under Robolectric. Every test starts from a
 * service with no decrypter. The hook that runs before and after each test clears the singleton's
 * private decrypter and initialises the app and the service again, so a test must call
 * initFileDecrypt before it asks for a bitmap. The tests cover both encryption types on one image,
 * refusal before init and for a missing asset, removal of cache files on destroy, and the demo
 * activity showing the 160 by 90 image.
 */
package cn.solratra.security;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.draratro.baike.crops.R;
import com.draratro.baike.utils.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

/** The decryption library: the service and its demo screen. */
@RunWith(RobolectricTestRunner.class)
public class SecurityServiceTest {
	/**
	 * getInstance gives one shared object, so every test and the reset hook act on the same
	 * service.
	 */
	private final SecurityService service = SecurityService.getInstance();

	/** The service is a singleton that keeps its decrypter: each test starts without one. */
	@Before
	@After
	public void forgetDecrypter() throws Exception {
		// The decrypter field is private, so reflection sets it to null; that is the state before
		// initFileDecrypt, which the refusal test depends on.
		Field fileDecrypt = SecurityService.class.getDeclaredField("fileDecrypt");
		fileDecrypt.setAccessible(true);
		fileDecrypt.set(service, null);
		// App is initialised first because service.init receives App's single instance.
		App.getSingleIns().init(RuntimeEnvironment.getApplication());
		service.init(App.getSingleIns());
	}

	@Test
	public void xorHeadAndAddHeadAssetsDecryptToTheImage() throws Exception {
		service.initFileDecrypt(SecurityService.ENCRYPT_TYPE_XORHEAD);
		Bitmap xor = service.getDecryptedBitmap("aaa.png");
		assertEquals(160, xor.getWidth());
		assertEquals(90, xor.getHeight());

		// The decrypter is cleared again in the middle of the test, so the second initFileDecrypt
		// starts from none rather than from the XOR one.
		forgetDecrypter();
		service.initFileDecrypt(SecurityService.ENCRYPT_TYPE_ADDHEAD);
		// This asset carries the _o suffix, the same name the file tool gives its type 1 output.
		Bitmap added = service.getDecryptedBitmap("aaa.png_o");
		assertEquals(160, added.getWidth());
		assertEquals(90, added.getHeight());
	}

	@Test
	public void refusesBeforeInitAndForAMissingAsset() {
		try {
			// Before initFileDecrypt the call must throw SecurityLibException rather than return a
			// bitmap.
			service.getDecryptedBitmap("aaa.png");
			fail("initFileDecrypt was not called");
		} catch (SecurityLibException expected) {
		}
		service.initFileDecrypt(SecurityService.ENCRYPT_TYPE_XORHEAD);
		try {
			service.getDecryptedBitmap("no-such-file.png");
			fail("the asset does not exist");
		} catch (SecurityLibException expected) {
		}
	}

	@Test
	public void destroyRemovesTheCacheFolderFiles() throws Exception {
		service.initFileDecrypt(SecurityService.ENCRYPT_TYPE_XORHEAD);
		// The test builds the cache folder itself from external storage, wap3security and the
		// package name, so destroy has a file to remove.
		File cache = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + "/wap3security/"
				+ RuntimeEnvironment.getApplication().getPackageName());
		// mkdirs returns false when the folder is already there, so isDirectory covers a folder
		// left by an earlier run.
		assertTrue(cache.mkdirs() || cache.isDirectory());
		File left = new File(cache, "decrypted.png");
		assertTrue(left.createNewFile());
		service.destroy();
		assertFalse(left.exists());
	}

	@Test
	public void demoScreenShowsTheDecryptedImage() {
		// setup() takes the activity through create, start and resume, so its image view should
		// already hold the decoded bitmap.
		Wap3SecurityLibActivity screen = Robolectric.buildActivity(Wap3SecurityLibActivity.class).setup().get();
		ImageView image = (ImageView) screen.findViewById(R.id.flash_outer);
		Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
		assertEquals(160, shown.getWidth());
		assertEquals(90, shown.getHeight());
	}
}
