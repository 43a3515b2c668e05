/*
 * Runs a camera screen that captures a photo, or takes one picked in the gallery, saves it as a
 * JPEG and sends it Base64-encoded to a plant identification request. initView first refreshes the
 * access token held by BaiDuTokenSp when it is absent or older than its stored lifetime, then
 * opens the camera and attaches a CameraPreview to the photo container. onStop releases the camera
 * and onStart reopens it. A capture flows from the shutter listener through the picture callback,
 * which writes the file and calls photoRecognition. A peony result triggers a second
 * classification request, and the spinner's visibility blocks the shutter, gallery and focus taps
 * while a request is running.
 */
package com.norrovio.lib_common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.norrovio.lib_base.activity.BaseActivity;
import com.norrovio.lib_base.utils.Base64Util;
import com.norrovio.lib_base.utils.StatusBarUtils;
import com.norrovio.lib_base.utils.ViewUtils;
import com.norrovio.lib_base.utils.logger;
import com.norrovio.lib_common.R;
import com.norrovio.lib_common.bean.BaiDuTokenBean;
import com.norrovio.lib_common.bean.BaiDuTokenSp;
import com.norrovio.lib_common.databinding.ActivityTakePhotoBinding;
import com.norrovio.lib_common.http.CommonHttpRequest;
import com.norrovio.lib_gallery.CameraPreview;
import com.norrovio.lib_gallery.GalleryActivity;
import com.norrovio.lib_network.listener.HttpCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TakePhotoActivity extends BaseActivity< ActivityTakePhotoBinding > {

    /**
     * Request code given to GalleryActivity; onActivityResult acts only on results carrying this
     * code with RESULT_OK.
     */
    private static final int GALLERY_REQUEST_CODE = 21;

    /**
     * Shared by the lifecycle methods, listeners and network callbacks; release sets it to null,
     * which is the signal onStart uses to open a new camera.
     */
    private Camera mCamera;
    private Boolean isPublic = true; // 拍下来的照片是否存储在公有目录下
    private String folder = "enjoy_luoyang"; // 子目录名
    /**
     * Path of the latest captured file, passed on to photoRecognition once the bytes are written.
     */
    private String mFilePath;
    /**
     * Payload of the most recent request: the URL-encoded Base64 of the image for identification,
     * replaced by the Base64Util.encode output for the peony request.
     */
    private String imageBase64 = null;
    /**
     * True while a camera is open and no capture is pending; the shutter listener clears it and
     * onPictureTaken or any camera reopen sets it again.
     */
    private boolean safeToTakePicture = false;

    /**
     * Plain start with no result expected by the caller.
     */
    public static void actionStart( Context context ) {
        Intent intent = new Intent( context, TakePhotoActivity.class );
        context.startActivity( intent );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_photo;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 从后台回来时重新打开onStop释放的相机
        if ( mCamera == null ) {
            mCamera = Camera.open();
            CameraPreview preview = new CameraPreview( this, mCamera );
            binding.photo.addView( preview );
            // A freshly opened camera has no capture pending, so the shutter is enabled again.
            safeToTakePicture = true;
        }
    }

    /**
     * The spinner's visibility doubles as the busy flag: every tap listener acts only while
     * ivLoading is GONE.
     */
    public void showLoading() {
        binding.ivLoading.setVisibility( View.VISIBLE );
        // Pivots at the view's centre (0.5 of its own width and height) and turns a full 360
        // degrees every 1600 ms at constant speed, restarting forever until clearAnimation.
        RotateAnimation animation = new RotateAnimation( 0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
        animation.setInterpolator( new LinearInterpolator() );
        animation.setDuration( 1600 );
        animation.setFillAfter( true );
        animation.setRepeatCount( Animation.INFINITE );
        animation.setRepeatMode( Animation.RESTART );
        binding.ivLoading.startAnimation( animation );
    }

    public void dismissLoading() {
        // Setting GONE is what re-enables the gallery, focus and shutter taps.
        binding.ivLoading.setVisibility( View.GONE );
        binding.ivLoading.clearAnimation();
    }

    @Override
    public void initView( Bundle savedInstanceState ) {
        super.initView( savedInstanceState );

        StatusBarUtils.transparencyBar( this );

        // 获取百度accessToken
        if ( BaiDuTokenSp.getBaiDuAccessToken() != null ) {
            // Both times are in seconds, since the fetch time is stored as millis / 1000; e.g.
            // fetched at 1000 with expires_in 2592000, a refresh starts once now exceeds 2593000.
            // The refresh is asynchronous, so a request sent before it completes reads the stored
            // token.
            if ( (System.currentTimeMillis() / 1000) - BaiDuTokenSp.getBaiDuCurrentTime() > BaiDuTokenSp.getBaiDuExpiresIn() ) {
                getBaiDuAccessToken();
            }
        } else {
            getBaiDuAccessToken();
        }

        // 创建Camera实例
        mCamera = Camera.open();

        // 创建预览视图并设置其为相机预览的内容
        CameraPreview preview = new CameraPreview( this, mCamera );
        binding.photo.addView( preview );

        // 修改照片属性
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setPictureFormat( PixelFormat.JPEG );
        parameters.setPreviewSize( 800, 400 ); // 预览大小
        parameters.setFocusMode( Camera.Parameters.FOCUS_MODE_AUTO );
        // Capture is allowed only from this point, after the camera and preview exist.
        safeToTakePicture = true;
    }

    @Override
    public void initListener() {
        super.initListener();

        // Finishing leads to onStop and onDestroy, which both call release; the null check there
        // makes the second call do nothing.
        binding.ivExit.setOnClickListener( v -> finish() );

        binding.ivGallery.setOnClickListener( v -> {
            if ( binding.ivLoading.getVisibility() == View.GONE ) {
                // The chosen path comes back through onActivityResult under GALLERY_REQUEST_CODE.
                GalleryActivity.actionStart( this, GALLERY_REQUEST_CODE );
            }
        } );

        binding.photo.setOnClickListener( v -> {
            if ( binding.ivLoading.getVisibility() == View.GONE ) {
                //触摸屏幕  自动聚焦
                mCamera.autoFocus( ( success, camera ) -> {
                    mCamera.cancelAutoFocus();
                } );
            }
        } );

        binding.takePhoto.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if ( ViewUtils.isFastClick() ) {
                    if ( binding.ivLoading.getVisibility() == View.GONE && safeToTakePicture ) {
                        // Cleared before takePicture so further taps cannot start a second capture
                        // while one is being taken; onPictureTaken sets it again.
                        safeToTakePicture = false;
                        // Shutter and raw callbacks are null, so only the JPEG callback receives
                        // data, as compressed bytes.
                        mCamera.takePicture( null, null, mPictureCallback );
                    }
                }
            }

            // One callback instance belongs to the click listener and serves every capture.
            Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {

                @Override
                public void onPictureTaken( byte[] data, Camera camera ) {
                    // takePicture stops the preview; it is restarted here (unless onStop released
                    // this camera meanwhile) so focusing and the next capture work whatever the
                    // recognition result is.
                    if ( camera == mCamera ) {
                        camera.startPreview();
                        safeToTakePicture = true;
                    }

                    // The name carries a timestamp to the second, formatted with the default
                    // locale.
                    String fileName = String.format( "JPEG_%s.jpg", new SimpleDateFormat( "yyyyMMdd_HHmmss", Locale.getDefault() ).format( new Date() ) );
                    File dirPath;
                    if ( isPublic ) {
                        // isPublic starts as true, so photos go to the shared Pictures directory
                        // unless it is changed.
                        dirPath = Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_PICTURES );
                    } else {
                        dirPath = getExternalFilesDir( Environment.DIRECTORY_PICTURES );
                    }
                    // With a non-empty folder the file goes into that subdirectory, which is
                    // created first if it does not exist.
                    if ( !TextUtils.isEmpty( folder ) ) {
                        dirPath = new File( dirPath, folder );
                        if ( !dirPath.exists() ) {
                            dirPath.mkdirs();
                        }
                    }
                    File pictureFile = new File( dirPath, fileName );
                    // The path is recorded before writing; a failed write returns before
                    // photoRecognition, so no missing or partial file is sent.
                    mFilePath = pictureFile.getPath();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream( pictureFile );

                        fos.write( data );
                    } catch ( FileNotFoundException e ) {
                        e.printStackTrace();
                        // Returning here skips recognition when the file cannot be opened or
                        // written.
                        return;
                    } catch ( IOException e ) {
                        e.printStackTrace();
                        return;
                    } finally {
                        // The stream is closed whether the write succeeded or failed; a close
                        // error is only printed.
                        try {
                            if ( fos != null ) {
                                fos.close();
                            }
                        } catch ( IOException e ) {
                            e.printStackTrace();
                        }
                    }
                    photoRecognition( mFilePath );
                }
            };
        } );
    }

    /**
     * Stores the token, its lifetime and the fetch time in seconds, the three values initView
     * compares to decide on a refresh.
     */
    private void getBaiDuAccessToken() {
        CommonHttpRequest.getBaiDuToken( this, new HttpCallBack< BaiDuTokenBean >() {
            @Override
            public void onSuccess( BaiDuTokenBean data ) {
                BaiDuTokenSp.setBaiDuAccessToken( data.getAccess_token() );
                BaiDuTokenSp.setBaiDuExpiresIn( data.getExpires_in() );
                BaiDuTokenSp.setBaiDuCurrentTime( System.currentTimeMillis() / 1000 );
            }

            @Override
            public void onFailure( Throwable t ) {
                // A failed fetch is only logged; the stored token, if any, stays in use.
                logger.e( t.getMessage() );
            }
        } );
    }

    private void photoRecognition( String filePath ) {
        // A null or empty path does nothing and shows no spinner.
        if ( !TextUtils.isEmpty( filePath ) ) {
            try {
                imageBase64 = URLEncoder.encode( Base64Util.imageToBase64( filePath ), "UTF-8" );
            } catch ( UnsupportedEncodingException e ) {
                e.printStackTrace();
            }
            showLoading();
            CommonHttpRequest.getPlantIdentify( this, BaiDuTokenSp.getBaiDuAccessToken(), imageBase64, new HttpCallBack< String >() {
                @Override
                public void onSuccess( String s ) {
                    try {
                        JSONObject jsonObject = new JSONObject( s );
                        // A body without a "result" array throws JSONException, which the catch
                        // below handles by reading it as an error reply.
                        JSONArray jsonArray = jsonObject.getJSONArray( "result" );
                        if ( jsonArray.length() > 0 ) {
                            String name = jsonArray.getJSONObject( 0 ).get( "name" ).toString();
                            // The non-plant label only shows a toast; the camera is released and
                            // opened again with a new preview so shooting can continue.
                            if ( "非植物".equals( name ) ) {
                                dismissLoading();
                                toast( name );
                                release();
                                mCamera = Camera.open();
                                CameraPreview preview = new CameraPreview( TakePhotoActivity.this, mCamera );
                                binding.photo.addView( preview );
                                safeToTakePicture = true;
                            } else {
                                // Any name containing the peony label gets a second
                                // classification, with the image encoded by Base64Util.encode
                                // rather than the URL-encoded string sent first.
                                if ( name.contains( "牡丹" ) ) {
                                    // 再次分类
                                    imageBase64 = Base64Util.encode( filePath );
                                    CommonHttpRequest.getPlantPeony( TakePhotoActivity.this, BaiDuTokenSp.getBaiDuAccessToken(), imageBase64, new HttpCallBack< String >() {
                                        // Top result of the peony request, kept in the callback so
                                        // the toast and the page title share it.
                                        private String peonyName;

                                        @Override
                                        public void onSuccess( String data ) {
                                            dismissLoading();
                                            logger.e( data );
                                            try {
                                                JSONObject jsonObject = new JSONObject( data );
                                                // The peony reply lists its matches under "results",
                                                // not "result".
                                                JSONArray jsonArrayList = jsonObject.getJSONArray( "results" );
                                                if ( jsonArrayList.length() > 0 ) {
                                                    peonyName = jsonArrayList.getJSONObject( 0 ).getString( "name" );
                                                    if ( !TextUtils.isEmpty( peonyName ) ) {
                                                        // The generic "other" label toasts the plain peony
                                                        // name and opens no page; any other variety also
                                                        // opens WebActivity on that variety's encyclopedia
                                                        // entry.
                                                        if ( !"其他".equals( peonyName ) ) {
                                                            toast( peonyName );
                                                            release();
                                                            mCamera = Camera.open();
                                                            CameraPreview preview = new CameraPreview( TakePhotoActivity.this, mCamera );
                                                            binding.photo.addView( preview );
                                                            safeToTakePicture = true;
                                                            WebActivity.actionStart( TakePhotoActivity.this, "https://baike.baidu.com/item/" + peonyName, peonyName );
                                                        } else {
                                                            toast( "牡丹" );
                                                            release();
                                                            mCamera = Camera.open();
                                                            CameraPreview preview = new CameraPreview( TakePhotoActivity.this, mCamera );
                                                            binding.photo.addView( preview );
                                                            safeToTakePicture = true;
                                                        }
                                                    }
                                                }
                                            } catch ( JSONException e ) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onFailure( Throwable t ) {
                                            logger.e( t.getMessage() );
                                            dismissLoading();
                                        }
                                    } );
                                } else {
                                    // Ordinary plant names show a toast, reopen the camera and
                                    // open WebActivity with an encyclopedia item URL built from
                                    // the name, which is also the page title.
                                    dismissLoading();
                                    toast( name );
                                    release();
                                    mCamera = Camera.open();
                                    CameraPreview preview = new CameraPreview( TakePhotoActivity.this, mCamera );
                                    binding.photo.addView( preview );
                                    safeToTakePicture = true;
                                    WebActivity.actionStart( TakePhotoActivity.this, "https://baike.baidu.com/item/" + name, name );
                                }
                            }
                        } else {
                            // An empty result list only hides the spinner; the camera is not
                            // reopened.
                            dismissLoading();
                        }
                    } catch ( JSONException e ) {
                        e.printStackTrace();

                        // 1、216200 图片为空，请检查后重新尝试
                        // 2、216201 不支持@格式图片
                        // 3、216202 图片大小应小于4MB
                        try {
                            // getString throws when error_code is absent, which the inner catch
                            // absorbs, so unknown replies just hide the spinner below.
                            JSONObject jsonObject = new JSONObject( s );
                            if ( !TextUtils.isEmpty( jsonObject.getString( "error_code" ) ) ) {
                                if ( "216200".equals( jsonObject.getString( "error_code" ) ) ) {
                                    toast( "图片为空，请检查后重新尝试" );
                                } else if ( "216201".equals( jsonObject.getString( "error_code" ) ) ) {
                                    // The extension is what follows the last dot, e.g.
                                    // ".../JPEG_x.png" gives "png"; with no dot, lastIndexOf
                                    // returns -1 and the whole path is shown.
                                    int lastIndex = filePath.lastIndexOf( "." );
                                    String extension = filePath.substring( lastIndex + 1 );
                                    toast( "不支持" + extension + "格式图片" );
                                } else if ( "216202".equals( jsonObject.getString( "error_code" ) ) ) {
                                    toast( "图片大小应小于4MB" );
                                }
                            }
                        } catch ( JSONException jsonException ) {
                            jsonException.printStackTrace();
                        }

                        // Runs after every parse failure, whatever the error code was.
                        dismissLoading();
                    }
                }

                @Override
                public void onFailure( Throwable t ) {
                    // Network failures hide the spinner and show the throwable's message.
                    dismissLoading();
                    toast( t.getMessage() );
                }
            } );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放相机资源
        release();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 在后台时释放相机，其他应用可以打开它；onStart重新打开
        release();
    }

    // 释放摄像头
    public void release() {
        // The null check lets onStop, onDestroy and the reopen paths all call this without
        // double-releasing the camera.
        if ( mCamera != null ) {
            mCamera.stopPreview();
            // The preview callback is removed before release so no frame callback reaches a
            // released camera.
            mCamera.setPreviewCallback( null );
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        if ( requestCode == GALLERY_REQUEST_CODE && resultCode == RESULT_OK ) {
            // The "imagePath" extra is passed as is; photoRecognition ignores a missing or empty
            // path.
            photoRecognition( data.getStringExtra( "imagePath" ) );
        }
    }

    @Override
    public void betaClick() {
        super.betaClick();
        try {
            // Parses a fixed title and url object; any parse exception is printed and ignored.
            JSONObject inObj = new JSONObject( "{\n    \"title\": \"拍照\",\n    \"url\": \"\"\n}" );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }
}
