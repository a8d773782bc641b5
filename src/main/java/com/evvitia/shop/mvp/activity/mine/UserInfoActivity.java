/*
 * Shows the signed-in user's profile and lets the user change name, sex and avatar. initData puts
 * the stored token into map and asks the presenter for the profile, which comes back through
 * onGetUserInfo. Tapping the avatar checks permissions, opens a one-image picker, sends the chosen
 * file to a square crop that writes into file, and keeps that path in selectImages. The save
 * button sends name, sex code and selectImages to the presenter. onSuccess reloads the profile
 * with the same token map and deletes the cropped file.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorbenex.shop.common.base.LayoutData;
import com.lorbenex.shop.common.base.PermissionsChecker;
import com.lorbenex.shop.common.constant.AppConstants;
import com.lorbenex.shop.common.util.Forward;
import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.util.StringUtils;
import com.lorbenex.shop.common.util.TextUtils;
import com.evvitia.shop.MyApplication;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.AgentBean;
import com.evvitia.shop.mvp.bean.UserInfoBean;
import com.evvitia.shop.mvp.presenter.mine.UserInfoPresenter;
import com.evvitia.shop.mvp.view.mine.IMineView;
import com.evvitia.shop.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Implements IMineView so the presenter can report progress, profile data, success and errors back
 * to this screen.
 */
public class UserInfoActivity extends BaseActivity<IMineView, UserInfoPresenter> implements IMineView {
    /**
     * Holds only the token after initData; onSuccess reuses it to reload the profile after a save.
     */
    Map<String,String> map;
    /**
     * Paths sent with a save: empty until a crop finishes, then holds the single cropped file.
     */
    List<String> selectImages;
    TextView title, tv_phone_content, tv_name_content, tv_sex_content,tv_password_content;
    TextView black;
    RelativeLayout parentview;
    CircleImageView user_img;
    /**
     * file is the crop output created in startPhotoZoom and read back when the crop returns.
     * PERMISSIONS is asked for before the picker opens; camera comes first.
     */
    LinearLayout line_head;private File file; private PermissionsChecker mPermissionsChecker; static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE} ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showProgress() {
        // parentview is shown while a request runs and hidden again when the profile or an error
        // arrives.
        parentview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetAgent(AgentBean agentBean){}

    @Override
    public void onGetUserInfo(UserInfoBean.UserBean userBean) {
        parentview.setVisibility(View.GONE);
        // An empty head image URL leaves user_img as it is; otherwise Glide loads it with the
        // touxiang placeholder options.
        if (StringUtils.isNotEmpty(userBean.getHeadimage())) {
            Glide.with(MyApplication.context).load(userBean.getHeadimage())
                    .apply(GlideUtil.getOptions(R.mipmap.touxiang)).into(user_img);
        }

        TextUtils.SetText(tv_phone_content,userBean.getUsername());
        TextUtils.SetText(tv_name_content,userBean.getName());
        // Sex code 0 shows "男", 1 shows "女", and any other value leaves the field empty; the save
        // button maps the text back to a code.
        if (userBean.getSex() == 0) {
            tv_sex_content.setText("男");
        } else if (userBean.getSex() == 1) {
            tv_sex_content.setText("女");
        } else {
            tv_sex_content.setText("");
        }
        TextUtils.SetText(tv_password_content,userBean.getPassword());


    }

    @Override
    public void onSuccess() {
        ShowToast.showToast(context,"修改信息成功");
        // Reloads from the server so the views show the saved values, not only what was typed.
        getPresenter().getUserInfo(map);
        // Deletes the cropped image once it has been uploaded; file stays null when no avatar was
        // picked.
        if (file!=null)
        file.delete();
    }
    @Override
    public void onError(Throwable e) {
        // The error message is handed to tokenit before the progress view is hidden.
        tokenit(e.getMessage());
        parentview.setVisibility(View.GONE);
    }

    @Override
    public void initUI() { mPermissionsChecker = new PermissionsChecker(context);
        title.setText("个人资料");
        black.setVisibility(View.VISIBLE);
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(getApp());
    }

    @Override
    public void initData() {

        // Created here because onActivityResult and the save button read selectImages later.
        selectImages=new ArrayList<>();
        map = new HashMap<>();
        // Appending "" turns a null token into the text "null" rather than failing.
        map.put("token", SPStorage.getCurrentToken()+"");
        getPresenter().getUserInfo(map);


    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_userinfo;
    }

    /**
     * Click handler wired by the binding class; ids with no case below do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.tv_name_tittle:
                // The name row opens a text dialog on tv_name_content; the save button later reads
                // whatever text that view holds.
                LayoutData.EditTextDialog(10,tv_name_content,"请输入昵称",context);

                break;
            case R.id.tv_password_tittle:
                Forward.forward(this,PasswordActivity.class);
                break;
            case R.id.tv_sex_tittle:
                LayoutData.SexTextDialog(tv_sex_content,context);
                break;
            case R.id.user_img:

                // If any of the three permissions is missing, the picker is not opened here;
                // onRequestPermissionsResult opens it once access is granted.
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS,5001);
                    return;
                }
                // Picker set to show a camera entry and return one image, reported under
                // GET_IMAGE_FROM_ALBUM.
                MultiImageSelector mis = MultiImageSelector.create();
                mis.showCamera(true);
                mis.count(1);
                mis.single();
                mis.multi();
                mis.start(this, AppConstants.GET_IMAGE_FROM_ALBUM);

                break;
            case R.id.btn_ok:
                // Empty fields get defaults before saving: a fixed name and "男". For example, an
                // empty sex field becomes "男" and is sent as "0".
                if (StringUtils.isEmpty(tv_name_content.getText()))
                {
                    tv_name_content.setText("小墨");
                }if (StringUtils.isEmpty(tv_sex_content.getText()))
                {
                    tv_sex_content.setText("男");
                }if (StringUtils.isNotEmpty(tv_name_content.getText()) &&StringUtils.isNotEmpty(tv_sex_content.getText()))
                {
                    // A local map with token, name and sex; the field map keeps only the token for
                    // the reload.
                    Map<String,String> map=new HashMap<>();
                    map.put("token",SPStorage.getCurrentToken()+"");
                    map.put("name",tv_name_content.getText().toString());
                    // Only the exact text "男" sends "0"; "女" or any other text sends "1".
                    if (tv_sex_content.getText().toString().equals("男"))
                        map.put("sex","0");
                    else map.put("sex","1");
                        // selectImages is empty if no avatar was cropped, so only name and sex
                        // change.
                        getPresenter().getUpdateInfo(map,selectImages);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 5001 matches the code passed to requestPermissions from the avatar click.
        if(requestCode== 5001)
        {
            // Only the first result, the camera permission, decides whether the picker opens; a
            // denial just shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                MultiImageSelector mis = MultiImageSelector.create();
                mis.showCamera(true);
                mis.count(1);
                mis.single();
                mis.multi();
                mis.start(this, AppConstants.GET_IMAGE_FROM_ALBUM);
            }else
            {
                ShowToast.showToast(context,"你拒绝了权限");

            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 裁剪设了输出文件时可能不带 data 返回
        if (data == null && (requestCode != AppConstants.CROP_IMAGE || resultCode != RESULT_OK)) {
            return;
        }
        switch (requestCode){
            case AppConstants.GET_IMAGE_FROM_ALBUM:
                // The picker puts the chosen paths under "select_result"; count(1) means only the
                // first is used.
                List<String> list = data.getStringArrayListExtra("select_result");
                // The file path is turned into a media content Uri because the crop action is
                // given a Uri, not a path.
                startPhotoZoom(getImageContentUri(new File(list.get(0))));
                break;
            case AppConstants.CROP_IMAGE:
                // Clearing first keeps at most one avatar path, so a second crop replaces the
                // first.
                selectImages.clear();
                selectImages.add(file.toString());
                Glide.with(context).load(new File(file.toString())).apply(GlideUtil.getOptions(R.mipmap.touxiang)).into(user_img);
                break;
        }

    }

    /**
     * Starts the system crop action on uri for a 1:1 crop scaled to 300 by 300 pixels.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // With return-data false the cropped image is written to EXTRA_OUTPUT instead of being
        // sent back in the Intent, which is why the result may arrive with no data.
        intent.putExtra("return-data", false);
        // The timestamp in the name gives each crop its own file in DCIM/Camera on external
        // storage.
        file = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/", "log"+System.currentTimeMillis()+".png");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent,AppConstants.CROP_IMAGE);
    }


    /**
     * Looks up the media store row whose DATA column equals the file's absolute path and returns
     * that row's content Uri.
     */
    private Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[] {filePath}, null);
        // A match gives a Uri like the base media Uri followed by "/42" for row id 42; the cursor
        // is closed before returning.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // With no row, an existing file is inserted into the media store and the new row's Uri
            // is returned.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                // Neither a row nor a file on disk gives null, which is then passed to
                // startPhotoZoom.
                return null;
            }
        }
    }
}
