/*
 * Checks WXPayEntryActivity, which receives WeChat Pay's response. For each of three error codes,
 * it builds a PayResp, starts the activity with it, and expects it to finish, store a value under
 * payValue in Preferences, and post the same value on RxBus with the tag payValue. A subscription
 * opened before the loop collects these posts in order.
 */
package com.norrovio.enjoyluoyang.my;

import com.norrovio.enjoyluoyang.AppTest;
import com.norrovio.enjoyluoyang.wxapi.WXPayEntryActivity;
import com.norrovio.lib_base.utils.Preferences;
import com.norrovio.lib_common.eventbus.RxBus;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** WeChat Pay's answer: recorded as payValue and posted to the web page waiting for it. */
public class WXPayEntryTest extends AppTest {

    @Test
    public void payResultIsRecordedAndPostedUnknownFailuresAsMinusOne() {
        List<Object> posted = new ArrayList<>();
        // The subscription is opened before any activity starts, so all three posts are caught;
        // messages with other tags are ignored.
        Disposable bus = RxBus.getDefault().toEvent(RxBus.Message.class)
                .subscribe(m -> { if ("payValue".equals(m.getTag())) posted.add(m.getEvent()); });
        // {WeChat's errCode, recorded value}: success, cancelled, a send failure (-3) recorded as an error.
        for (int[] pay : new int[][]{{0, 0}, {-2, -2}, {-3, -1}}) {
            // Each run gets its own response and activity. Only errCode changes; the prepayId is
            // the same each time.
            PayResp resp = new PayResp();
            resp.errCode = pay[0];
            resp.prepayId = "wx0001";
            // My.fromWeChat turns the response into the intent the activity is started with.
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, My.fromWeChat(WXPayEntryActivity.class, resp)).setup().get();
            assertTrue(entry.isFinishing());
            // The stored value is checked after each run, since each run overwrites the previous
            // one.
            assertEquals(pay[1], Preferences.getInt("payValue"));
        }
        // Disposed before the final assert, so the list holds only the three posts from the loop,
        // in loop order.
        bus.dispose();
        assertEquals(Arrays.asList(0, -2, -1), posted);
    }
}
