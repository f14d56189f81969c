package com.bralatro.eric.smartpolice.UI.Fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.wq.photo.widget.PickConfig;
import com.yalantis.ucrop.UCrop;
import com.bralatro.eric.smartpolice.Adapter.PicGVAdapter;
import com.bralatro.eric.smartpolice.Base.BaseFragment;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 项目名称Smart_Police：BuildingHousePictureFragment
 */

public class BuildingHousePictureFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	@Bind(R.id.pic_gv)
	GridView mGvPic;

	private ArrayList<String> pixsList = new ArrayList<>();
	private PicGVAdapter mGvAdapter = new PicGVAdapter(pixsList);
	/**
	 * Local file paths to upload; its size also counts against the three-picture cap in
	 * onItemClick.
	 */
	public ArrayList<String> picpath = new ArrayList<>();
	private PickConfig pickConfig;
	/**
	 * Message 123 closes the host activity, unless the fragment has left it. Only upPics sends it.
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (msg.what==123 && getActivity() != null){
				getActivity().finish();
			}
		}
	};
	@Override
	protected View createView() {
		View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_building_house_picture, null);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView(View convertView) {
		mGvPic.setAdapter(mGvAdapter);
		mGvPic.setOnItemClickListener(this);
	}

	@Override
	protected void setAttribute() {

	}

	public void upPics(String buildingID){
		// One POST per picture, each carrying the user id, the building id and the file named by
		// its index, so three paths go up as 0.jpg, 1.jpg and 2.jpg.
		for (int i = 0; i < picpath.size(); i++) {
			File picFile = new File(picpath.get(i));
			OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.ADD_UPDATA_BUILDING))
					.addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
					.addParams("id",buildingID)
					.addFile("pic",i + ".jpg", picFile)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							MyToast.showToast(context, context.getString(R.string.error_request_inform));
						}

						@Override
						public void onResponse(String response) {
							// The code checks below are substring tests on the raw reply text, and
							// the 2000 test runs first.
							LogUtil.e("Police图片上传", response);
							// A response with code 1000 is parsed and its message shown. A
							// response with code 2000 needs nothing further.
							if (response.contains("\"code\":2000")) {
							} else if (response.contains("1000")) {
								BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
								MyToast.showToast(context,baseResponse.getMsg());
							}
						}
					});
		}
		// Queued once after the loop without waiting for any reply, so the activity closes five
		// seconds after the requests are started, whether or not they have finished.
		handler.sendEmptyMessageDelayed(123,5000);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == pixsList.size()) {
			UCrop.Options options = new UCrop.Options();
			options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
			options.setCompressionQuality(90);
			// The cap is what is left of three: with one path already in picpath, up to two more
			// may be picked.
			pickConfig = new PickConfig.Builder(getActivity())
					.maxPickSize(3 - picpath.size())
					.isneedcamera(true)
					.spanCount(4)
					.actionBarcolor(Color.parseColor("#5851C8"))
					.statusBarcolor(Color.parseColor("#5851C8"))
					.isneedcrop(false).setUropOptions(options).isSqureCrop(true)
					.pickMode(PickConfig.MODE_MULTIP_PICK).build();
		}
	}

	public void setPic(List<String> pic) {
		// Appends at the end; picpath is untouched, so these entries are shown but not uploaded.
		pixsList.addAll(pixsList.size(), pic);
		mGvAdapter.notifyDataSetChanged();
	}

	public void setpicPath(ArrayList<String> paths) {
		for (int i = 0; i < paths.size(); i++) {
			pixsList.add("file://" + paths.get(i));
		}
		picpath.addAll(picpath.size(), paths);
		mGvAdapter.notifyDataSetChanged();
	}
}
