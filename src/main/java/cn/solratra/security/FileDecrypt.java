/*
 * Turns image assets stored in one of two encoded forms back into Bitmaps. The constructor fixes
 * the scheme and reads the app's package name, which is both the source of the XOR key and the
 * name of a cache folder under external storage. getDecryptedBitmap picks a reader by scheme; the
 * reader loads the whole asset into memory, undoes the encoding and decodes the bytes. destroy
 * removes plain files from that cache folder.
 */
package cn.solratra.security;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.solratra.base.AppContext;
import cn.solratra.base.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

class FileDecrypt {
	private int encryptType = 1;
	private AppContext appContext;
	/**
	 * Both defaults are replaced in the constructor: packageName by the real package name, and
	 * path by the external storage root followed by this folder name, unless that lookup fails.
	 */
	private String packageName = "Wap3Security";
	private String path = "/wap3security/";

	FileDecrypt(AppContext appContext, int encryptType) {
		this.appContext = appContext;
		this.encryptType = encryptType;
		
		packageName = appContext.getApplicationContext().getPackageName();
		LogUtils.d("SecurityLib", "packageName = " + packageName);
		
		String sdcard = null;

		try {
			sdcard = Environment.getExternalStorageDirectory().getCanonicalPath();
			path = sdcard + path;
			
		} catch (IOException e) {
			// A failed storage lookup is fatal only for the XOR scheme; other schemes carry on
			// with path left as the bare relative folder name.
			if(encryptType == SecurityService.ENCRYPT_TYPE_XORHEAD){
				throw new SecurityLibException("ENCRYPT_TYPE_XORHEAD 解密方式需要用到 SD 卡，但获得 SD 卡相关路径失败", e);
			}
			
		}
	}

	/**
	 * 删除缓存目录中的文件，清除解密留下的迹象
	 */
	void destroy() {
		File dir = new File(path + packageName);
		if (dir.exists()) {
			File[] files = dir.listFiles();

			// Only regular files directly inside the folder are deleted; subfolders and the folder
			// itself stay.
			for (int i = 0; i < files.length; i++) {
				if (files[i].isFile()) {
					files[i].delete();
				}
			}
		}

	}

	Bitmap getDecryptedBitmap(String imageFileName) {
		LogUtils.d("SecurityLib", "decrypt " + imageFileName);
		Bitmap decryptedBitmap = null;
		// An encryptType that matches neither constant falls through both cases and yields null.
		switch (encryptType) {
		case SecurityService.ENCRYPT_TYPE_ADDHEAD:
			LogUtils.d("SecurityLib", "use ENCRYPT_TYPE_ADDHEAD type to decrypt file");
			decryptedBitmap = createBitmapFromAddHeadImageFile(imageFileName);
			break;
		case SecurityService.ENCRYPT_TYPE_XORHEAD:
			LogUtils.d("SecurityLib", "use ENCRYPT_TYPE_XORHEAD type to decrypt file");
			decryptedBitmap = createBitmapFromXorHeadImageFile(imageFileName);
			break;
		}

		return decryptedBitmap;
	}

	private Bitmap createBitmapFromXorHeadImageFile(String imageFileName) {
		LogUtils.d("SecurityLib", "in createBitmapFromXorHeadImageFile");
		Bitmap bitmap = null;
		byte[] bytes = null;
		InputStream is = null;
		ByteArrayOutputStream baos = null;
		try {
			is = appContext.getApplicationContext().getResources().getAssets().open(imageFileName);
			baos = new ByteArrayOutputStream();

			// 头部字节与包名的 hashCode 异或还原
			int temp = -1;
			int i = 0;
			// read() gives 0..255 and write(int) keeps only the low 8 bits, so each header byte is
			// in effect XORed with the lowest byte of the hash; for example, a stored 0x12 with a
			// low byte of 0x34 restores 0x26. The loop stops after HANDLE_HEAD_NUM (16) bytes or
			// at the end of the stream.
			while ((temp = is.read()) != -1) {
				baos.write(temp ^ packageName.hashCode());
				i++;
				if (i >= SecurityService.HANDLE_HEAD_NUM) {
					break;
				}
			}
			baos.flush();

			// The rest of the stream is plain image data and is copied unchanged after the
			// restored header.
			int bufferSize = 1024;
			byte[] buffer = new byte[bufferSize];
			while (true) {
				int len = is.read(buffer, 0, bufferSize);
				if (len == -1)
					break;
				baos.write(buffer, 0, len);
				baos.flush();
			}
			bytes = baos.toByteArray();
			// decodeByteArray returns null rather than throwing when the bytes are not a decodable
			// image.
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a missing asset, reaches the caller as the unchecked
			// SecurityLibException.
			throw new SecurityLibException("从 assets 中获取流及其对之操作失败", e);

		} finally {
			try {
				is.close();
			} catch (Exception e1) {
			}

			try {
				baos.close();
			} catch (Exception e1) {
			}

		}

		return bitmap;
	}

	private Bitmap createBitmapFromAddHeadImageFile(String imageFileName) {
		LogUtils.d("SecurityLib", "in createBitmapFromAddHeadImageFile");
		Bitmap bitmap = null;
		byte[] bytes = null;
		InputStream is = null;
		ByteArrayOutputStream baos = null;
		try {
			is = appContext.getApplicationContext().getResources().getAssets().open(imageFileName);

			baos = new ByteArrayOutputStream();
			int bufferSize = 1024;
			byte[] buffer = new byte[bufferSize];
			while (true) {
				int len = is.read(buffer, 0, bufferSize);
				if (len == -1)
					break;
				baos.write(buffer, 0, len);
				baos.flush();
			}

			// The asset must be at least 32 bytes long; for example, a 1056-byte asset yields a
			// 1024-byte image that starts at index 32.
			bytes = baos.toByteArray();
			// 跳过前面添加的 32 字节头部
			bitmap = BitmapFactory.decodeByteArray(bytes, 32, bytes.length - 32);

		} catch (Exception e) {
			e.printStackTrace();
			throw new SecurityLibException("从 assets 中获取流及其对之操作失败 . 文件名 : " + imageFileName, e);

		} finally {
			try {
				is.close();
			} catch (Exception e1) {
			}

			try {
				baos.close();
			} catch (Exception e1) {
			}

		}

		return bitmap;

	}

}
