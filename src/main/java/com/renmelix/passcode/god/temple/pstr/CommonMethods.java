package com.renmelix.passcode.god.temple.pstr;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CommonMethods {

	/**
	 * An android.resource:// URI of a drawable, which getContentResolver().openInputStream can
	 * open.
	 */
	public static Uri resourceToUri(Context context, int resId) {
		Resources resources = context.getResources();
		return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
				+ resources.getResourcePackageName(resId) + '/'
				+ resources.getResourceTypeName(resId) + '/'
				+ resources.getResourceEntryName(resId));
	}

	/**
	 * Keeps the camera bitmap in the app's files as a PNG and returns its file URI; null when it
	 * cannot be written.
	 */
	public static Uri getImageUri(Context context, Bitmap bitmap) {
		// A fixed file name, so each new camera picture overwrites the previous one.
		File file = new File(context.getFilesDir(), "camera_background.png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				// Closed in finally so the file handle is released even when compress throws.
				out.close();
			}
		} catch (IOException e) {
			return null;
		}
		return Uri.fromFile(file);
	}
}
