/*
 * Home screen: a RecyclerView whose adapter carries a banner, fed by one server request. initData
 * creates homeData, sets up pull-to-refresh and starts doGetBannerPics; initView builds
 * HomeListAdapter over homeData and opens TaskDetial for tapped rows. A refresh empties the list
 * and asks for the banner again. The banner auto-turns between onResume and onPause, and
 * onDestroyView unbinds the views, so late network callbacks may find sRefreshLayout null.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ToxicBakery.viewpager.transforms.AccordionTransformer;
import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bralatro.eric.smartpolice.Adapter.HomeListAdapter;
import com.bralatro.eric.smartpolice.Base.BaseFragment;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.HomeBannerResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.TaskListResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.Activity.TaskDetial;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {

	private HomeListAdapter homeAdapter;
	/**
	 * Created in initData, not at declaration, and passed to HomeListAdapter in initView.
	 */
	private ArrayList<TaskListResponse.DataBean.ListBean> homeData;
	@Bind(R.id.SPRL)
	SwipeRefreshLayout sRefreshLayout;
	private List<String> imageList = new ArrayList<>();

	private ArrayList<TaskListResponse.DataBean.ListBean> mTaskDoneList = new ArrayList<>();
	private ArrayList<TaskListResponse.DataBean.ListBean> mTaskDoingList = new ArrayList<>();
	private ArrayList<TaskListResponse.DataBean.ListBean> mTaskAcceptList = new ArrayList<>();

	@Override
	protected View createView() {
		View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_home, null);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	protected void initData() {
		homeData = new ArrayList<>();
		sRefreshLayout.setColorSchemeResources(
				android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		sRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Clearing and notifying first empties the rows at once; only the banner is then
				// fetched again.
				homeData.clear();
				homeAdapter.notifyDataSetChanged();
				doGetBannerPics();
			}
		});
		//轮播图
		doGetBannerPics();
	}

	/**
	 * Replaces the banner pages with the slide_pic of each returned item, in server order. Only a
	 * response with code 2000 changes the banner. Any reply ends a pull-to-refresh.
	 */
	private void doGetBannerPics() {
		OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.BANNER_HOME))
				.addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e) {
						MyToast.showToast(context, context.getString(R.string.error_request_inform));
						// After onDestroyView, ButterKnife.unbind has set sRefreshLayout to null,
						// and a reply can still arrive later, hence the check.
						if (sRefreshLayout != null) {
							sRefreshLayout.setRefreshing(false);
						}
					}

					@Override
					public void onResponse(String response) {
						LogUtil.e("Police轮播图", response);
						if (sRefreshLayout != null) {
							sRefreshLayout.setRefreshing(false);
						}
						if (response.contains("\"code\":2000")) {
							HomeBannerResponse homeBannerResponse = JSON.parseObject(response, HomeBannerResponse.class);
							List<HomeBannerResponse.DataBean> bannerData = homeBannerResponse.getData();
							// Cleared first so a refresh replaces the pages instead of appending
							// to the previous set.
							imageList.clear();
							for (int i = 0; i < bannerData.size(); i++) {
								imageList.add(bannerData.get(i).getSlide_pic());
							}
							// setPages returns the banner, letting the indicator be chained on;
							// the two drawables mark unselected and selected pages, and each page
							// gets a new ImageHolder.
							homeAdapter.getBannerView().setPages(new CBViewHolderCreator() {
								@Override
								public ImageHolder createHolder() {
									return new ImageHolder();
								}
							}, imageList).setPageIndicator(new int[] { R.mipmap.banner_point_default,
									R.mipmap.banner_point_hov });
						} else if (response.contains("1000")) {
							// Any other reply containing 1000 is parsed as BaseResponse and its
							// message shown as a toast.
							BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
							MyToast.showToast(context,baseResponse.getMsg());
						}
					}
				});
	}

	@Override
	protected void initView(View convertView) {
		RecyclerView homeList = (RecyclerView) convertView.findViewById(R.id.m_home_rcv_list);
		homeList.setLayoutManager(new LinearLayoutManager(context));
		homeList.setAdapter(homeAdapter = new HomeListAdapter(context, homeData));
		homeAdapter.getBannerView().setPageTransformer(new AccordionTransformer());
		homeAdapter.setOnItemClickLitener(new HomeListAdapter.OnItemClickLitener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent = new Intent(context, TaskDetial.class);
				// Row positions run one ahead of homeData: a tap at position 1 reads
				// homeData.get(0) and passes its id and type to TaskDetial.
				intent.putExtra("taskID", homeData.get(position-1).getId());
				intent.putExtra("tasktype", homeData.get(position-1).getType());
				startActivity(intent);
			}

			@Override
			public void onItemLongClick(View view, int position) {

			}
		});
	}
	@Override
	protected void setAttribute() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Advances the banner every 3000 ms while the fragment is resumed; onPause stops it.
		homeAdapter.getBannerView().startTurning(3000);
	}

	@Override
	public void onPause() {
		super.onPause();
		homeAdapter.getBannerView().stopTurning();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs the ViewBinder's unbind, which nulls sRefreshLayout; the null checks in the
		// callbacks depend on this.
		ButterKnife.unbind(this);
	}

	/**
	 * Banner page view: createView makes one ImageView stretched to fill the page, and UpdateUI
	 * loads the page's URL from imageList into it.
	 */
	private class ImageHolder implements Holder<String> {
		ImageView imageView;

		@Override
		public View createView(Context context) {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			return imageView;
		}

		@Override
		public void UpdateUI(Context context, int position, String data) {
			ywbImageLoader.loadImage(data, imageView, R.mipmap.pictures_no);
			ImageLoader.getInstance().displayImage(data, imageView);
		}
	}
}
