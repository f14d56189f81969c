/*
 * Home screen that merges three task lists under a banner. initData fires the banner request and
 * three task-list requests for types 2, 1 and 3. Each reply with code 2000 appends its tasks to
 * homeData and re-sorts it, so the order shown is set by the sort rather than by which reply
 * arrives first. A pull-to-refresh clears homeData and repeats all four requests. initView binds
 * HomeListAdapter over homeData and opens TaskDetial for a tapped row; the banner turns between
 * onResume and onPause.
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
import com.bralatro.eric.smartpolice.UI.RecycleViewDivider;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class HomeFragmentOld extends BaseFragment {

	@Bind(R.id.m_home_rcv_list)
	RecyclerView mHomeRcvList;
	private HomeListAdapter homeAdapter;
	/**
	 * Merged rows of all three types; created in initData and handed to HomeListAdapter in
	 * initView.
	 */
	private ArrayList<TaskListResponse.DataBean.ListBean> homeData;
	@Bind(R.id.SPRL)
	SwipeRefreshLayout sRefreshLayout;
	private List<String> imageList = new ArrayList<>();

	/**
	 * Per-type copies of each reply's tasks, filled alongside homeData: type 3 goes here, type 2
	 * to mTaskDoingList, type 1 to mTaskAcceptList.
	 */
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
				// The list is emptied before the four requests so their replies rebuild it rather
				// than add to the rows already shown.
				homeData.clear();
				homeAdapter.notifyDataSetChanged();
				doGetBannerPics();
				doPostGetTaskData(2, 0, 100, true);
				doPostGetTaskData(1, 0, 100, true);
				doPostGetTaskData(3, 0, 100, true);
			}
		});
		//轮播图
		doGetBannerPics();
		//任务列表
		doPostGetTaskData(2, 0, 100, false);
		doPostGetTaskData(1, 0, 100, false);
		doPostGetTaskData(3, 0, 100, false);
	}

	/**
	 * pageStart and pageCount go out as one limit value, e.g. 0 and 100 become "0,100"; type picks
	 * the list, and the reply for type 1, 2 or 3 lands in the matching per-type list.
	 */
	private void doPostGetTaskData(final int type, int pageStart, int pageCount, final boolean isRefresh) {
		OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.TASK_LIST_GET))
				.addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
				.addParams("type", String.valueOf(type))
				.addParams("limit", pageStart + "," + pageCount)
				.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				MyToast.showToast(context, context.getString(R.string.error_request_inform));
				if (sRefreshLayout != null) {
					sRefreshLayout.setRefreshing(false);
				}
			}

			@Override
			public void onResponse(String response) {
				LogUtil.e("Police", response);
				// After onDestroyView, unbind has nulled sRefreshLayout; the catch logs instead of
				// letting a late reply throw.
				try {
					sRefreshLayout.setRefreshing(false);
				} catch (Exception e) {
					LogUtil.e("Police", "下拉刷新空指针");
				}

				if (response.contains("\"code\":2000")) {
					TaskListResponse taskListResponse = JSON.parseObject(response, TaskListResponse.class);
					TaskListResponse.DataBean data = taskListResponse.getData();
					if(type == 1){
						mTaskAcceptList.addAll(data.getList());
						// addAll at homeData.size() appends; the three replies can arrive in any
						// order.
						homeData.addAll(homeData.size(),data.getList());
					}else if(type == 2){
						mTaskDoingList.addAll(data.getList());
						homeData.addAll(homeData.size(),data.getList());
					}else if(type == 3){
						mTaskDoneList.addAll(data.getList());
						homeData.addAll(homeData.size(),data.getList());
					}
					// Sorting after every reply sets the merged order by ListBean's own comparison
					// rather than by reply arrival; this compiles only because ListBean is
					// Comparable.
					Collections.sort(homeData);
					homeAdapter.notifyDataSetChanged();

				} else if (response.contains("1000")) {
					BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
				}
			}
		});
	}

	private void doGetBannerPics() {
		OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.BANNER_HOME))
				.addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e) {
						// This error path does not stop the refresh spinner; the task-list
						// callbacks do that.
						MyToast.showToast(context, context.getString(R.string.error_request_inform));
					}

					@Override
					public void onResponse(String response) {
						LogUtil.e("Police轮播图", response);
						if (response.contains("\"code\":2000")) {
							HomeBannerResponse homeBannerResponse = JSON.parseObject(response, HomeBannerResponse.class);
							List<HomeBannerResponse.DataBean> bannerData = homeBannerResponse.getData();
							// Cleared first so each reply replaces the pages instead of appending.
							imageList.clear();
							for (int i = 0; i < bannerData.size(); i++) {
								imageList.add(bannerData.get(i).getSlide_pic());
							}
							// Each page gets a new ImageHolder; setPages returns the banner so the
							// two indicator drawables can be chained on.
							homeAdapter.getBannerView().setPages(new CBViewHolderCreator() {
								@Override
								public ImageHolder createHolder() {
									return new ImageHolder();
								}
							}, imageList).setPageIndicator(new int[] { R.mipmap.banner_point_default,
									R.mipmap.banner_point_hov });
						} else if (response.contains("1000")) {
							BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
							MyToast.showToast(context,baseResponse.getMsg());
						}
					}
				});
	}

	@Override
	protected void initView(View convertView) {
		mHomeRcvList.setAdapter(homeAdapter = new HomeListAdapter(context, homeData));

		homeAdapter.getBannerView().setPageTransformer(new AccordionTransformer());
		// The layout manager is set after the adapter; RecyclerView lays out nothing until it has
		// one.
		mHomeRcvList.setLayoutManager(new LinearLayoutManager(context));
		// Adds a divider between rows of the vertical list.
		mHomeRcvList.addItemDecoration(new RecycleViewDivider(context,LinearLayoutManager.VERTICAL));
		homeAdapter.setOnItemClickLitener(new HomeListAdapter.OnItemClickLitener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent = new Intent(context, TaskDetial.class);
				// Row positions run one ahead of homeData: a tap at position 1 reads
				// homeData.get(0).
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
		// The banner auto-advances every 3000 ms until onPause calls stopTurning.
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
		ButterKnife.unbind(this);
	}

	/**
	 * One holder per banner page: a FIT_XY ImageView filled with the page's image URL in UpdateUI.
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
