/*
 * Configures and wraps the Universal Image Loader singleton for showing remote images in views.
 * initImageLoader builds the process-wide configuration once: a disk cache in the app's image
 * cache folder on external storage, a 2 MB LRU memory cache, three download threads and default
 * display options. The two static initDisplayOptions overloads build per-request options, and each
 * loadImage overload hands a URI, a target and options straight to the shared ImageLoader.
 * initImageLoader has to run before any loadImage call, since the library refuses display requests
 * on an uninitialised instance.
 */
package com.bralatro.eric.smartpolice.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bralatro.eric.smartpolice.R;

import java.io.File;

public class YwbImageLoader {
	/**
	 * Holds the library singleton, so every YwbImageLoader instance shares the same caches,
	 * threads and configuration.
	 */
	private ImageLoader imageLoader = null;

	public YwbImageLoader() {
		imageLoader = ImageLoader.getInstance();
	}
	/**
	 * 初始化imageloader配置
	 * @param context
     */
	public static void initImageLoader(Context context) {
		int threadCount = 3;
		String imageCachePath = FileUtils.getImageCachePath();
		File uil_cacheDir = new File(imageCachePath);
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
		builder.threadPriority(Thread.NORM_PRIORITY - 1);
		// LIFO makes the newest queued request run first, ahead of requests that were queued
		// earlier.
		builder.tasksProcessingOrder(QueueProcessingType.LIFO);
		// 2 * 1024 * 1024 = 2,097,152 bytes of decoded bitmaps stay in memory before the least
		// recently used entries are dropped.
		builder.memoryCache(new LruMemoryCache(2 * 1024 * 1024));
		builder.threadPoolSize(threadCount);
		// Keeps at most one decoded size per URI in memory rather than one per target view size.
		builder.denyCacheImageMultipleSizesInMemory();
		//这里，缓存到了指定路径
		builder.discCache(new UnlimitedDiskCache(uil_cacheDir));

		// connectTimeout(8s), readTimeout(20s)
		builder.imageDownloader(new BaseImageDownloader(
				context, 8 * 1000, 20 * 1000));

		// Uses the two-argument overload, so loads that pass no options show the launcher icon
		// while loading, for an empty URI and on failure.
		builder.defaultDisplayImageOptions(initDisplayOptions(true, R.mipmap.ic_launcher));

		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(builder.build());

	}
	/**
	 * 自定义初始化options
     */
	public static DisplayImageOptions initDisplayOptions(boolean showPlaceholders,
			int loadingResId, int failResId) {

		DisplayImageOptions.Builder displayImageOptionsBuilder = new DisplayImageOptions.Builder();
		// IN_SAMPLE_INT decodes with an integer subsample factor and does no further exact scaling
		// to the target size.
		displayImageOptionsBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);

		// With showPlaceholders false this overload also keeps the default bitmap config, unlike the
		// two-argument one, which always uses RGB_565.
		if (showPlaceholders) {
			displayImageOptionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
			displayImageOptionsBuilder.showImageOnLoading(loadingResId);//加载时展示图片
			displayImageOptionsBuilder.showImageForEmptyUri(failResId); //加载url为空时，展示图片
			displayImageOptionsBuilder.showImageOnFail(failResId); //加载失败时，展示图片
		}
		displayImageOptionsBuilder.cacheInMemory(true); //开启内存缓存
		displayImageOptionsBuilder.cacheOnDisc(true);  //开启sd缓存
		displayImageOptionsBuilder.considerExifParams(true);
		return displayImageOptionsBuilder.build();
	}

	/**
	 * 默认配置
     */
	public static DisplayImageOptions initDisplayOptions(boolean showPlaceholders,
			int resId) {

		DisplayImageOptions.Builder displayImageOptionsBuilder = new DisplayImageOptions.Builder();
		// EXACTLY scales the decoded bitmap down to the target size, unlike the integer
		// subsampling of the other overload.
		displayImageOptionsBuilder.imageScaleType(ImageScaleType.EXACTLY);

		if (showPlaceholders) {
			displayImageOptionsBuilder.showImageOnLoading(resId);
			displayImageOptionsBuilder.showImageForEmptyUri(resId);
			displayImageOptionsBuilder.showImageOnFail(resId);
		}
		displayImageOptionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		displayImageOptionsBuilder.cacheInMemory(true);
		displayImageOptionsBuilder.cacheOnDisc(true);
		displayImageOptionsBuilder.considerExifParams(true);

		return displayImageOptionsBuilder.build();
	}

	public void loadImage(final String uri, final ImageAware imageAware,
			final DisplayImageOptions options) {
		imageLoader.displayImage(uri, imageAware, options);
	}

	public void loadImage(final String uri, final ImageAware imageAware,
			final int defImageRes) {
		// The single resource serves as the loading, empty-URI and failure placeholder alike.
		DisplayImageOptions options = initDisplayOptions(true, defImageRes);
		imageLoader.displayImage(uri, imageAware, options);
	}

	/**
	 * 加载图片
     */
	public void loadImage(final String uri, final ImageView imageView,
			final DisplayImageOptions options) {
		imageLoader.displayImage(uri, imageView, options);
	}

	/**
	 * 加载图片
     */
	public void loadImage(final String uri, final ImageView imageView,
			final int defImageRes) {
		DisplayImageOptions options = initDisplayOptions(true, defImageRes);
		imageLoader.displayImage(uri, imageView, options);
	}

	/**
	 * 加载图片
     */
	public void loadImage(final String uri, final ImageView imageView) {

		// Passes no options, so the defaults set in initImageLoader apply, including the launcher
		// icon placeholders.
		imageLoader.displayImage(uri, imageView);
	}

	public void loadImage(final String uri, final ImageView imageView,
			final int defImageRes, ImageLoadingListener imageLoadingListener) {

		DisplayImageOptions options = initDisplayOptions(true, defImageRes);
		imageLoader.displayImage(uri, imageView, options, imageLoadingListener);
	}

	/**
	 * 设置参数
     */
	public void loadImage(String uri, ImageView imageView,
			boolean showPlaceholders) {
		// Passes 0 as the resource id. With showPlaceholders false that id is never read, and only
		// the RGB_565, scaling and caching settings take effect.
		DisplayImageOptions defaultOptions = initDisplayOptions(
				showPlaceholders, 0);
		imageLoader.displayImage(uri, imageView, defaultOptions);
	}

	public void loadImage(String uri, ImageView imageView, int imageOnLoading,
						  int imageOnFail) {
		// Goes through the three-argument overload, so the failure image also stands in for an
		// empty URI and integer subsampling is used.
		DisplayImageOptions defaultOptions = initDisplayOptions(true,
				imageOnLoading, imageOnFail);
		imageLoader.displayImage(uri, imageView, defaultOptions);
	}

}
