package com.bralatro.eric.smartpolice.Utils;

import android.os.Environment;

import java.io.File;

/**
 * Function: file utils
 * 
 **/

public class FileUtils {
	public static final String ROOT_DIRECTORY = "SmartMilk";
	public static final String IMAGE_PATH = "image";
	public static final String IMAGECACHE = "imagecache";

	/**
	 * Returns the path of the given sub directory under the app root on external storage,
	 * creating it if it does not exist yet.
	 */
	public static String getStructureDirs(String dir) {
		String path = Environment.getExternalStorageDirectory()
				+ File.separator + ROOT_DIRECTORY + File.separator + dir;
		File f = new File(path);
		if (!f.exists()) {
			f.mkdirs();
		}
		return f.getPath();
	}

	/**
	 * Builds the same path as getStructureDirs(IMAGECACHE) but never creates the directory, so
	 * callers cannot assume it exists yet.
	 */
	public static String getImageCachePath() {
		return Environment.getExternalStorageDirectory()
				+ File.separator + ROOT_DIRECTORY + File.separator + IMAGECACHE;
	}
}
