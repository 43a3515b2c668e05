/*
 * Edits the profile of a newly registered user and checks what the server keeps. The user opens
 * the profile page from the 我的 tab and sets the avatar twice: from the gallery by a picked file
 * path, then from the camera through a FileProvider URI. Then the user changes the nickname, and
 * the test checks that the tab shows the name and avatar after reloading. The test writes the
 * image where the app expects it and delivers the activity result itself. A second test checks
 * that a nickname change on an account without an avatar leaves the avatar empty.
 */
package com.norrovio.enjoyluoyang.my;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.enjoyluoyang.AppTest;
import com.norrovio.enjoyluoyang.home.ui.HomeActivity;
import com.norrovio.enjoyluoyang.my.ui.MyFragment;
import com.norrovio.enjoyluoyang.my.ui.PersonInformationActivity;
import com.norrovio.enjoyluoyang.my.widget.SelectAvatarDialog;
import com.norrovio.enjoyluoyang.my.widget.UpdateNameDialog;
import com.norrovio.lib_common.LoginTokenSp;
import com.norrovio.lib_gallery.GalleryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The profile page opened from the 我的 tab: avatar from the gallery or the camera, then a new nickname. */
public class ProfileTest extends AppTest {

    /** Leaves no folders of this test in FileProvider's static cache for the next test. */
    @After
    public void forgetFileProvider() throws Exception {
        My.freshFileProvider();
    }
    /**
     * Uploaded avatar URLs start with this host, and the tab passes the avatar on without it.
     */
    private static final String FILE_HOST = "https://console.tripapp.example/wtcp-file";

    /** A small PNG, as the gallery or the camera would leave it. */
    private static byte[] picture() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4×4 black image encoded with the JVM's ImageIO; any valid PNG will do for the upload.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    private static SelectAvatarDialog chooser(PersonInformationActivity page) {
        // Returns the shown SelectAvatarDialog, or null if the tap did not show one.
        page.binding.updateAvatar.performClick();
        return My.showing(SelectAvatarDialog.class);
    }

    @Test
    public void newAvatarFromGalleryAndCameraThenNewNicknameShowOnTheMyTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so no permission request comes between the tap and the gallery or
        // camera launch.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A new number from registerNew has no profile yet, so its nickname is the phone number.
        String phone = My.registerNew();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        MyFragment my = My.openTab(home.get());
        waitFor(() -> phone.equals(my.binding.nickName.getText().toString()));
        my.binding.llUser.performClick();
        // The profile page is built from the intent the tap started, so it gets the name and
        // avatar extras the tab passes.
        PersonInformationActivity page = Robolectric.buildActivity(PersonInformationActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        assertEquals(phone, page.binding.tvName.getText().toString());

        // Gallery: the picked picture is uploaded and saved as the avatar.
        SelectAvatarDialog dialog = chooser(page);
        dialog.findViewById(R.id.bt_gallery).performClick();
        // Choosing a source closes the dialog.
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        // The file is written before the result is delivered, because the result only passes its
        // path in the imagePath extra.
        File picked = new File(app.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), picture());
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("imagePath", picked.getPath()));
        // Waits until the upload has finished and the new avatar URL is stored.
        waitFor(() -> LoginTokenSp.getAvatar().startsWith(FILE_HOST + "/upload/avatar/"));
        String fromGallery = LoginTokenSp.getAvatar();

        // Camera: it gets the photo's file through the app's FileProvider; the photo is uploaded the same way. As on a
        // device, the public Pictures folder lies in the external storage (Robolectric keeps the two apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider cached its folders under the old public directory, so the cache is cleared
        // for the new location to take effect.
        My.freshFileProvider();
        chooser(page).findViewById(R.id.bt_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.norrovio.enjoyluoyang.fileprovider", output.getAuthority());
        // Where the app's FileProvider URI points: the Pictures folder's enjoy_luoyang subfolder,
        // with the URI's last segment as the file name. The test writes the photo there as the
        // camera would.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "enjoy_luoyang/" + output.getLastPathSegment());
        Files.write(photo.toPath(), picture());
        // The camera result carries no data; the app reads the photo from the file it passed in
        // EXTRA_OUTPUT.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(() -> !fromGallery.equals(LoginTokenSp.getAvatar()));
        // Strips FILE_HOST so the path can be compared with the url extra the tab passes later.
        String avatar = LoginTokenSp.getAvatar().substring(FILE_HOST.length());

        // Nickname: the dialog starts with the current one; the new one is saved with the new avatar.
        page.binding.updateName.performClick();
        UpdateNameDialog names = My.showing(UpdateNameDialog.class);
        EditText name = names.findViewById(R.id.et_name);
        // The dialog starts with the current nickname, here the phone number.
        assertEquals(phone, name.getText().toString());
        name.setText("牡丹花开");
        names.findViewById(R.id.complete).performClick();
        waitFor(() -> "牡丹花开".equals(page.binding.tvName.getText().toString()));
        assertEquals("牡丹花开", LoginTokenSp.getNickName());

        // Back on the 我的 tab: both come from the server.
        home.pause().resume();
        waitFor(() -> "牡丹花开".equals(my.binding.nickName.getText().toString()));
        my.binding.llUser.performClick();
        Intent again = shadowOf(home.get()).getNextStartedActivity();
        assertEquals("牡丹花开", again.getStringExtra("name"));
        // The tab passes the avatar path without FILE_HOST.
        assertEquals(avatar, again.getStringExtra("url"));
    }

    @Test
    public void newNicknameWithoutAvatarKeepsNoAvatar() throws Exception {
        // No avatar is set in this test, so the stored avatar stays "" through the rename.
        String phone = My.registerNew();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        MyFragment my = My.openTab(home.get());
        waitFor(() -> phone.equals(my.binding.nickName.getText().toString()));
        my.binding.llUser.performClick();
        PersonInformationActivity page = Robolectric.buildActivity(PersonInformationActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        page.binding.updateName.performClick();
        UpdateNameDialog names = My.showing(UpdateNameDialog.class);
        ((EditText) names.findViewById(R.id.et_name)).setText("牡丹花开");
        names.findViewById(R.id.complete).performClick();
        waitFor(() -> "牡丹花开".equals(page.binding.tvName.getText().toString()));
        assertEquals("", LoginTokenSp.getAvatar());
    }
}
