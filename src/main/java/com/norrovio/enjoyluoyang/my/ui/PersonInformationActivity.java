/*
 * Shows the signed-in user's nickname and avatar and lets the user change either one. initView
 * reads the two extras that actionStart puts in the intent and loads the avatar with Glide. A new
 * avatar comes from the camera (takePhoto) or the gallery and returns through onActivityResult.
 * getUploadAvatar then uploads it as Base64 and passes the returned file path to
 * getUpdateInformation. A name change calls getUpdateInformation directly with the current url
 * field. That field is shared by these paths and is rewritten after each successful update.
 */
package com.norrovio.enjoyluoyang.my.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.enjoy_luoyang.my.databinding.ActivityPersonInformationBinding;
import com.norrovio.enjoyluoyang.my.http.HttpRequest;
import com.norrovio.enjoyluoyang.my.widget.SelectAvatarDialog;
import com.norrovio.enjoyluoyang.my.widget.UpdateNameDialog;
import com.norrovio.lib_base.activity.BaseActivity;
import com.norrovio.lib_base.activity.PermissionResult;
import com.norrovio.lib_base.utils.Base64Util;
import com.norrovio.lib_base.utils.Preferences;
import com.norrovio.lib_base.utils.logger;
import com.norrovio.lib_common.LoginTokenSp;
import com.norrovio.lib_common.activity.PublicBetaActivity;
import com.norrovio.lib_common.util.UserManager;
import com.norrovio.lib_gallery.GalleryActivity;
import com.norrovio.lib_network.listener.HttpCallBack;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonInformationActivity extends BaseActivity<ActivityPersonInformationBinding> {

    /**
     * name holds the nickname passed in. url holds the avatar in the form it was given: a full
     * http URL, a path relative to the file host, the literal "null", or null.
     */
    private String name;
    private String url;

    @Override
    public void betaClick() {
        super.betaClick();
        try {
            String json = "{\n" +
                    "    \"title\": \"个人信息\",\n" +
                    "    \"url\": \"\"\n" +
                    "}";
            JSONObject jsonObject = new JSONObject(json);
            // The JSONObject is appended through its toString, which gives compact one-line JSON
            // holding the title and an empty url. Any exception is only printed, so the beta page
            // is simply not opened.
            PublicBetaActivity.actionStart(this, "https://beta.tripapp.example/#/testPage/" + jsonObject, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the nickname and avatar into the "name" and "url" extras, which initView reads back. A
     * null avatar is allowed and shows the default drawable.
     */
    public static void actionStart(Context context, String name, String avatar) {
        Intent intent = new Intent(context, PersonInformationActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("url", avatar);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_information;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.personTopBar.tvTitle.setText(getString(R.string.person_information));
        name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        binding.tvName.setText(name);
        // There are three cases. Null or "null" shows R.drawable.ic_avatar, and a value starting
        // with "http" loads as it is. Anything else is treated as a relative path, so "/a/b.png"
        // loads from the file host prefix followed by "/a/b.png".
        if (url != null){
            if (url.startsWith("http")){
                Glide.with(this).load(("null".equals(url)? R.drawable.ic_avatar:url)).into(binding.ivAvatar);
            }else {
                Glide.with(this).load(("null".equals(url)? R.drawable.ic_avatar:"https://console.tripapp.example/wtcp-file" + url)).into(binding.ivAvatar);
            }

        }else {
            Glide.with(this).load(R.drawable.ic_avatar).into(binding.ivAvatar);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.updateAvatar.setOnClickListener(view -> {

            // The dialog is dismissed only once the camera or gallery has been launched. A denied
            // permission only shows a toast and leaves the dialog showing.
            SelectAvatarDialog dialog = new SelectAvatarDialog(PersonInformationActivity.this, false);
            dialog.showLoading();
            dialog.setOnClickListener(new SelectAvatarDialog.OnClickListener() {
                @Override
                public void onCamera(View v) {
                    String[] permissions = {Manifest.permission.CAMERA};
                    // If the permission is missing, initPermissions asks for it and retries the
                    // launch in onSuccess. onFailureWithNeverAsk covers a permanent denial and
                    // points the user to the app settings.
                    if (hasPermission(permissions)) {
                        takePhoto();
                        dialog.dismissLoading();
                    } else {
                        initPermissions(permissions, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                takePhoto();
                                dialog.dismissLoading();
                            }

                            @Override
                            public void onFailure() {
                                toastLong("您需要授权相机权限，才能更改头像");
                            }

                            @Override
                            public void onFailureWithNeverAsk() {
                                toastLong("您需要到应用设置中授权相机权限，才能更改头像");
                            }
                        });
                    }
                }

                @Override
                public void onGallery(View v) {
                    // The gallery needs both storage permissions. Its result comes back through
                    // onActivityResult under GALLERY_REQUEST_CODE.
                    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if(hasPermission(permissions)){
                        GalleryActivity.actionStart(PersonInformationActivity.this, GALLERY_REQUEST_CODE);
                        dialog.dismissLoading();
                    }else{
                        initPermissions(permissions, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                GalleryActivity.actionStart(PersonInformationActivity.this, GALLERY_REQUEST_CODE);
                                dialog.dismissLoading();
                            }

                            @Override
                            public void onFailure() {
                                toastLong("您需要授权读写权限，才能更改头像");
                            }

                            @Override
                            public void onFailureWithNeverAsk() {
                                toastLong("您需要到应用设置中授权读写权限，才能更改头像");
                            }
                        });
                    }
                }
            });
        });



        binding.personTopBar.ivBack.setOnClickListener(view -> {
            finish();
        });
        binding.updateName.setOnClickListener(v -> {
            UpdateNameDialog dialog = new UpdateNameDialog(this, true);
            // Prefills the dialog with the trimmed name currently on screen, not with the name
            // field.
            dialog.setName(binding.tvName.getText().toString().trim());
            dialog.showLoading();
            dialog.setOnClickListener(name -> {
                // The avatar sent here is the current one: url is set to each avatar saved below.
                getUpdateInformation(name, url);
            });
        });
    }

    /**
     * onActivityResult uses these request codes to tell gallery results from camera results, so
     * the two values must differ.
     */
    private static final int GALLERY_REQUEST_CODE = 21;
    private static final int REQUEST_CODE_CAPTURE = 2;
    /**
     * takePhoto sets this before launching the camera, and the REQUEST_CODE_CAPTURE branch reads
     * it back. The capture writes into this file rather than returning a path.
     */
    private String mFilePath;
    /**
     * With these values, photos are saved under the public Pictures directory in an
     * "enjoy_luoyang" subfolder.
     */
    private boolean isPublic = true;
    private String folder = "enjoy_luoyang";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are uploaded, so a cancelled pick or capture does nothing. The
        // gallery returns its file path in the "imagePath" extra.
        if (requestCode == GALLERY_REQUEST_CODE && resultCode == RESULT_OK) {
            getUploadAvatar(data.getStringExtra("imagePath"));

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAPTURE) {
            getUploadAvatar(mFilePath);
        }
    }

    private void getUploadAvatar(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the image header and allocates no bitmap, which is enough
        // to learn the MIME type.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mime = options.outMimeType;
        // An unreadable file leaves outMimeType empty, and "png" is used. Otherwise the
        // six-character "image/" prefix is removed, so "image/jpeg" becomes "jpeg".
        if (TextUtils.isEmpty(mime)) {
            mime = "png";
        } else {
            mime = mime.substring(6);
        }
        String loginId = Preferences.getString("login_id");
        String base64Img = Base64Util.imageToBase64(path);

        HttpRequest.getUploadAvatar(this, loginId, base64Img, mime, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // A missing "data" or "filePath" throws JSONException and shows the retry
                    // toast. A non-empty path leads to getUpdateInformation with the nickname
                    // saved in Preferences, not the one on screen. An empty path does nothing.
                    String avatarUrl = data.getString("filePath");
                    if (!TextUtils.isEmpty(avatarUrl)) {
                        String nickName = Preferences.getString("nick_name");
                        getUpdateInformation(nickName, avatarUrl);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    PersonInformationActivity.this.toast("头像上传失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                PersonInformationActivity.this.toast(throwable.getMessage());
            }
        });
    }

    /**
     * Sends the whole profile in one request, with the real name always sent as an empty string.
     * The screen and UserManager are updated only when the response status is "1".
     */
    private void getUpdateInformation(String nickName, String avatar) {
        // The ID, token, username and phone come from LoginTokenSp, so callers vary only the
        // nickname and the avatar.
        String loginId = LoginTokenSp.getLoginId();
        String accessToken = LoginTokenSp.getLoginAccessToken();
        String trueName = "";
        String username = LoginTokenSp.getUserName();
        String phone = LoginTokenSp.getLoginPhone();
        HttpRequest.getUpdateInformation(this, loginId, accessToken, nickName, trueName, username, phone, avatar, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A missing status throws JSONException, which is only printed. The raw
                    // response is logged in every case.
                    String status = jsonObject.getString("status");
                    if ("1".equals(status)) {
                        PersonInformationActivity.this.toast("更新成功");
                        // A relative path gets the file host prefixed, so UserManager always
                        // stores a full URL. No avatar (a missing extra or "null") keeps the
                        // default drawable, as initView shows it.
                        if (avatar == null || "null".equals(avatar)) {
                            Glide.with(context).load(R.drawable.ic_avatar).into(binding.ivAvatar);
                        } else if (avatar.startsWith("http")){
                            Glide.with(context).load(avatar).into(binding.ivAvatar);
                            UserManager.get().updateAvatar(avatar);
                        }else {
                            Glide.with(context).load("https://console.tripapp.example/wtcp-file" + avatar).into(binding.ivAvatar);
                            UserManager.get().updateAvatar("https://console.tripapp.example/wtcp-file" + avatar);
                        }
                        // The avatar is stored unprefixed, in a form initView also accepts, so a
                        // later name change sends it back unchanged.
                        url = avatar;
                        binding.tvName.setText(nickName);
                        UserManager.get().updateNickName(nickName);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                logger.e(s);
            }

            @Override
            public void onFailure(Throwable throwable) {
                PersonInformationActivity.this.toast(throwable.getMessage());
            }
        });
    }

    final void takePhoto() {
        // The timestamp goes down to the second, so two captures within the same second get the
        // same file name.
        String filename = String.format("JPEG_%s.jpg",
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
        File storageDir;
        if (isPublic) {
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else {
            storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }

        if (!TextUtils.isEmpty(folder)) {
            storageDir = new File(storageDir, folder);
            // Creates the subfolder on first use so that the target file has a parent directory.
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
        }

        File image = new File(storageDir, filename);
        mFilePath = image.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getApplicationContext(),
                    getPackageName() + ".fileprovider", image);
        } else {
            uri = Uri.fromFile(image);
        }

        // EXTRA_OUTPUT makes the camera write the full image to this file. The result intent then
        // carries no path, which is why mFilePath is kept.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE);
    }


}
