/*
 * Builds an UpdateDialog on a plain activity and fills in its title and message. Shows it with
 * showLoading and checks the text, that the update and dismiss buttons reach the listener in tap
 * order, that the dialog closes, and that hideDismissButton hides the dismiss button.
 */
package com.norrovio.lib_common.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norrovio.enjoyluoyang.AppTest;
import com.norrovio.lib_common.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The update dialog (ShareDialog and DownloadMapDialog are driven by the web page's handlers in WebActivityTest). */
public class UpdateDialogTest extends AppTest {

    @Test
    public void showsTitleMessageAndButtonsAndCallsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialog dialog = new UpdateDialog(activity, false);
        dialog.setTitle("发现新版本 1.2.0");
        dialog.setMessage("修复已知问题");
        List<String> taps = new ArrayList<>();
        dialog.setOnClickListener(new UpdateDialog.OnClickListener() {
            @Override
            public void onUpdate(View view) {
                taps.add("update");
            }

            @Override
            public void onDismiss(View view) {
                taps.add("dismiss");
                // Closing from the callback is what the later isShowing check observes.
                dialog.dismissLoading();
            }
        });
        dialog.showLoading();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 1.2.0", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.bt_update).performClick();
        dialog.findViewById(R.id.bt_dismiss).performClick();
        assertEquals(List.of("update", "dismiss"), taps);
        assertFalse(dialog.isShowing());

        // Called after dismissal; the check only reads the button's visibility, which findViewById
        // still reaches.
        dialog.hideDismissButton();
        assertEquals(View.GONE, dialog.findViewById(R.id.bt_dismiss).getVisibility());
    }
}
