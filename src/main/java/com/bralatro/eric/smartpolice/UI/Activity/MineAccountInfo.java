/*
 * Shows the signed-in user's account details, fetched from the server, and lets the user replace
 * the avatar. initData reads the stored user id and builds the local file path used for the
 * cropped photo. initView binds the views and requests the account info, whose callback fills
 * them. Tapping the avatar row starts a chain through onActivityResult: gallery pick, crop into
 * that file, show the decoded file, then multipart upload. A successful upload saves the new
 * avatar URL and posts the response on EventBus.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bralatro.eric.smartpolice.Base.BaseActivity;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.AccountInfoResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.UpLoadUserIconResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.CircleImageView;
import com.bralatro.eric.smartpolice.Utils.FileUtils;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.bralatro.eric.smartpolice.Utils.YwbImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.File;

import okhttp3.Call;

public class MineAccountInfo extends BaseActivity {

    /**
     * The request codes let onActivityResult tell the gallery result from the crop result.
     */
    private static final int REQUEST_PICK_PHOTO = 4;
    private static final int REQUEST_ZOOM_PHOTO = 5;
    @Bind(R.id.main_title_center)
    TextView mTitleCenter;
    @Bind(R.id.user_iv_icon)
    CircleImageView userIvIcon;
    @Bind(R.id.user_tv_num)
    TextView userTvNum;
    @Bind(R.id.user_tv_xiaqu)
    TextView userTvXiaqu;
    @Bind(R.id.user_tv_duty)
    TextView userTvDuty;
    @Bind(R.id.user_tv_phone)
    TextView userTvPhone;
    private String userid;
    /**
     * Holds <image dir>/<userid>.jpg. The crop writes to this file, the preview decodes it and the
     * upload reads it, so all three steps depend on this one value.
     */
    private String path;
    private YwbImageLoader ywbImageLoader = new YwbImageLoader();
    @Override
    protected void initData() {
        // Fetched first because initPath builds the file name from it. If the user id were null,
        // Java string concatenation would produce "null.jpg".
        userid = SharePreferenceUtil.getString(DataConstants.USER_ID);
        initPath();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.mine_account_info);
        ButterKnife.bind(this);
        mTitleCenter.setText(getString(R.string.mine_account));
        // The request must run after binding, because its callback writes straight into the bound
        // views.
        doPostAccountInfo();
    }

    @Override
    protected void setAttribute() {

    }

    /**
     * ACTION_PICK on the external images URI asks for a gallery image. The chosen content URI
     * returns in data under REQUEST_PICK_PHOTO.
     */
    private void selectPhoto() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, REQUEST_PICK_PHOTO);
    }

    private void initPath() {
        path = FileUtils.getStructureDirs("image") + File.separator + userid + ".jpg";

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped for both steps, so the avatar stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_PHOTO:
                    // data.getData() is the picked image. The crop is told to write its output to
                    // the file URI built from path.
                    Uri imageUri = Uri.parse("file://" + path);
                    startPhotoZoom(data.getData(), imageUri);
                    break;
                case REQUEST_ZOOM_PHOTO:
                    // The crop result is read from path, not from the intent, because
                    // startPhotoZoom sets return-data to false and writes through EXTRA_OUTPUT.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.outWidth = userIvIcon.getWidth();
                    options.outHeight = userIvIcon.getHeight();
                    Bitmap bit = BitmapFactory.decodeFile(path, options);
                    // The new image is shown locally before the upload finishes, so the view
                    // changes even if the upload then fails.
                    userIvIcon.setImageBitmap(bit);
                    upLoadPic();
                    break;
            }
        }
    }

    /**
     * Sends the cropped file as a multipart POST, with uid and an "avatar" part named avatar.jpg,
     * to the same user-modify endpoint that MinePswModify uses for password changes.
     */
    private void upLoadPic() {
        //文件路径
        File file = new File(
                path);
        OkHttpUtils.post()
                .url(HttpUtilsConstants.getUrl(HttpUtilsConstants.USER_INFO_MODIFY))
                .addParams("uid", userid)
                .addFile("avatar", "avatar.jpg", file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        MyToast.showToast(MineAccountInfo.this, getString(R.string.error_request_inform));
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e(TAG, response);
                        // Success is detected by finding "code":2000 in the raw text. If that is
                        // missing, the next branch checks for "1000" anywhere in the response.
                        // Responses matching neither are silently ignored.
                        if (response.contains("\"code\":2000")) {
                            MyToast.showToast(MineAccountInfo.this, getString(R.string.user_icon_up_success));
                            UpLoadUserIconResponse upLoadUserIconResponse = JSON.parseObject(response, UpLoadUserIconResponse.class);
                            // The returned avatar URL is saved to preferences. The parsed response
                            // is then posted on the default EventBus so that subscribers can
                            // refresh their copy.
                            SharePreferenceUtil.putString(DataConstants.USER_ICON, upLoadUserIconResponse.getData().getAvatar());
                            EventBus.getDefault().post(upLoadUserIconResponse);
                        } else if (response.contains("1000")) {
                            BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                            MyToast.showToast(MineAccountInfo.this, baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Reads USER_ID from preferences again instead of using the userid field, so the two must
     * match.
     */
    private void doPostAccountInfo() {
        OkHttpUtils.post()
                .url(HttpUtilsConstants.getUrl(HttpUtilsConstants.USER_INFO_GET))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Unlike the upload callback, this one also logs the failure before
                        // showing the toast.
                        LogUtil.e(TAG, e.toString());
                        MyToast.showToast(MineAccountInfo.this, getString(R.string.error_request_inform));
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e(TAG, response);
                        if (response.contains("\"code\":2000")) {
                            AccountInfoResponse accountInfo = JSON.parseObject(response, AccountInfoResponse.class);
                            // The fields are mapped to views as follows: mobile to the phone view,
                            // job to the duty view, name to userTvNum, and area to userTvXiaqu.
                            userTvPhone.setText(accountInfo.getData().getMobile());
                            userTvDuty.setText(accountInfo.getData().getJob());
                            userTvNum.setText(accountInfo.getData().getName());
                            userTvXiaqu.setText(accountInfo.getData().getArea());
                            ywbImageLoader.loadImage(accountInfo.getData().getAvatar(), userIvIcon, R.mipmap.photo_wd_touxiang_nor);
                        } else if (response.contains("1000")) {
                            BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                            MyToast.showToast(MineAccountInfo.this, baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * A single handler serves both bound views, dispatching on the clicked view's id.
     */
    @OnClick({R.id.title_back_iv, R.id.rl_user_icon_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.rl_user_icon_change:
                selectPhoto();
                break;
            default:
                break;
        }
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri, Uri imageUri) {
        // Asks for a square 640x640 JPEG crop of uri, written to imageUri. The result comes back
        // to onActivityResult under REQUEST_ZOOM_PHOTO.
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_ZOOM_PHOTO);
    }

}
