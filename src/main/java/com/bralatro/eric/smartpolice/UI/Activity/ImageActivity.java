/*
 * Shows a swipeable full-screen gallery. initData reads the "images" address list and the start
 * index from the Intent, and setAttribute installs a PagerAdapter that builds one ImageView per
 * page, loads its picture through YwbImageLoader, and removes the view when the pager drops the
 * page. Only after the adapter is set is the pager moved to the start index.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralatro.eric.smartpolice.Base.BaseActivity;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.Utils.YwbImageLoader;

import java.util.ArrayList;

/**
 * 全屏查看图片：extras "images" 为图片地址列表，"position" 为首先显示的那一张。
 */
public class ImageActivity extends BaseActivity {

    private ViewPager imageViewPager;
    /**
     * Read from the Intent and used as-is by the pager for both the page count and each page's
     * address.
     */
    private ArrayList<String> images;
    private int position;
    private YwbImageLoader ywbImageLoader;

    @Override
    protected void initData() {
        images = getIntent().getStringArrayListExtra("images");
        // Defaults to 0, the first image, when no "position" extra is given.
        position = getIntent().getIntExtra("position", 0);
        // One loader shared by every page this activity creates.
        ywbImageLoader = new YwbImageLoader();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_image);
        imageViewPager = (ViewPager) findViewById(R.id.image_viewpager);
    }

    @Override
    protected void setAttribute() {
        imageViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per image address in the list.
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so the key and the
                // view are the same object and compare by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView per page, because pages are destroyed and rebuilt as the user
                // swipes. FIT_CENTER shows the whole picture without cropping.
                ImageView imageView = new ImageView(ImageActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ywbImageLoader.loadImage(images.get(position), imageView);
                // Added at full size, so each picture fills the pager.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added, so the container does not
                // gather views that are off screen.
                container.removeView((View) object);
            }
        });
        // Called after setAdapter so there are pages to move to. ViewPager clamps an index past
        // the end to the last page.
        imageViewPager.setCurrentItem(position);
    }
}
