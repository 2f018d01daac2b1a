/*
 * Demo screen that sets up the security service with the XOR scheme, shows one decrypted asset
 * image, and logs the display's density and size.
 */
package cn.solratra.security;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import cn.solratra.base.ApplicationAppContext;
import cn.solratra.base.util.LogUtils;

import com.draratro.baike.crops.R;

public class Wap3SecurityLibActivity extends Activity {
	private SecurityService securityService;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flash);
		LogUtils.enableLogging(true);
		// The cast assumes the application object is an ApplicationAppContext.
		ApplicationAppContext applicationAppContext = (ApplicationAppContext) getApplicationContext();
		
		securityService = SecurityService.getInstance();
		securityService.init(applicationAppContext);
		securityService.initFileDecrypt(SecurityService.ENCRYPT_TYPE_XORHEAD);
		
		ImageView image = (ImageView)findViewById(R.id.flash_outer);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		image.setImageBitmap(securityService.getDecryptedBitmap("aaa.png"));
		LogUtils.e("test", "scaledDensity  " + dm.scaledDensity+ " xdpi " + dm.xdpi + " ydpi "+ dm.ydpi);
		
		LogUtils.e("test", dm.heightPixels + "   " + dm.widthPixels);
		// Pixels divided by dots per inch, times 25.4, gives the physical height and width in
		// millimetres; for example, 1920 px at 480 dpi is 101.6 mm.
		LogUtils.e("test", (dm.heightPixels * 25.4)/ dm.ydpi + "   " + (dm.widthPixels * 25.4)/ dm.xdpi);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the decryption cache folder when the screen is torn down.
		securityService.destroy();
	}
}
