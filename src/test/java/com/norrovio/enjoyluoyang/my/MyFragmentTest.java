/*
 * Checks the 我的 tab of the home screen in two states. Logged out, the test clicks each entry and
 * reads back which activity and URL were started. Logged in, it makes the server refresh an
 * expired access token, then waits for the profile, counters and order badges. It then makes the
 * refresh fail too, so the page falls back to its logged-out state. Every view read goes through
 * waitFor, because the tab fills in after server replies.
 */
package com.norrovio.enjoyluoyang.my;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.enjoyluoyang.AppTest;
import com.norrovio.enjoyluoyang.home.ui.HomeActivity;
import com.norrovio.enjoyluoyang.my.ui.MyFragment;
import com.norrovio.enjoyluoyang.my.ui.login.LoginActivity;
import com.norrovio.lib_common.LoginTokenSp;
import com.norrovio.lib_common.TestAccount;
import com.norrovio.lib_common.activity.WebActivity;
import com.norrovio.lib_common.util.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab: logged out, logged in with the user's counters, and an access token the server no longer takes. */
public class MyFragmentTest extends AppTest {

    /**
     * RecyclerView creates view holders only at layout, so this waits until the row at that
     * position exists.
     */
    private static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The count badge of an order row ("" while hidden). */
    private static String badge(MyFragment my, int position) {
        // The count text is the second child of the row's fl_badge container.
        TextView badge = (TextView) ((ViewGroup) row(my.binding.rvOrder, position).findViewById(R.id.fl_badge)).getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    private static String started(HomeActivity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        return next.getComponent().getClassName() + (next.hasExtra("url") ? " " + next.getStringExtra("url") : "");
    }

    @Test
    public void loggedOutPromptsLoginAndGatesTheMenus() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MyFragment my = My.openTab(home);
        // Waits for the menu list to load before reading the rows.
        waitFor(() -> my.binding.rvItem.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, my.binding.login.getVisibility());
        assertEquals(View.GONE, my.binding.nickName.getVisibility());
        // There are four order rows even when logged out.
        assertEquals(4, my.binding.rvOrder.getAdapter().getItemCount());

        my.binding.llUser.performClick();
        assertEquals(LoginActivity.class.getName(), started(home));
        my.binding.llCollection.performClick();
        // Collections shows "请先登录" and then opens the login page.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started(home));
        row(my.binding.rvOrder, 0).performClick();
        assertEquals(LoginActivity.class.getName(), started(home));
        // Menu row 2 needs a login, while rows 0 and the robot button open web pages without one.
        row(my.binding.rvItem, 2).performClick();
        assertEquals(LoginActivity.class.getName(), started(home));
        row(my.binding.rvItem, 0).performClick();
        assertEquals(WebActivity.class.getName() + " https://web.travelapp.example/#/traveller", started(home));
        my.binding.robot.performClick();
        assertEquals(WebActivity.class.getName() + " https://web.travelapp.example/#/consultation", started(home));
    }

    @Test
    public void expiredTokenIsRefreshedThenTheUsersCountersShow() throws Exception {
        TestAccount.login("13800000001");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Replaced after setup but before the tab opens, so the tab's first requests carry a token
        // the server refuses.
        LoginTokenSp.setLoginAccessToken("expired-access-u1001");
        MyFragment my = My.openTab(controller.get());

        waitFor(() -> "洛阳游客".equals(my.binding.nickName.getText().toString()) && "320".equals(my.binding.tvIntegral.getText().toString()));
        // The refresh stored a new access token.
        assertNotEquals("expired-access-u1001", LoginTokenSp.getLoginAccessToken());
        assertEquals(View.GONE, my.binding.login.getVisibility());
        waitFor(() -> "5".equals(my.binding.collection.getText().toString()) && "2".equals(my.binding.tvCoupon.getText().toString())
                && "2".equals(my.binding.tvComment.getText().toString()) && "4".equals(my.binding.history.getText().toString())
                && "1".equals(badge(my, 3))
                // Orders, each asked on its own: 2 awaiting payment, 3 paid, 2 refunds (status 6, 7), 1 completed without a review (status 4).
                && "2".equals(badge(my, 0)) && "3".equals(badge(my, 1)) && "2".equals(badge(my, 2)));

        // The refresh token is refused as well: logged out, counters back to 0.
        LoginTokenSp.setLoginAccessToken("expired-access-u1001");
        // A refresh token the server does not accept, so the refresh fails too.
        LoginTokenSp.setLoginRefreshToken("refresh-token-of-an-earlier-server-run");
        // Pausing and resuming the activity makes the tab load again with the bad tokens.
        controller.pause().resume();
        waitFor(() -> my.binding.login.getVisibility() == View.VISIBLE);
        assertFalse(UserManager.get().isLogin());
        assertEquals("0", my.binding.collection.getText().toString());
        // Badges hide again, so badge() reads "".
        waitFor(() -> "".equals(badge(my, 0)) && "".equals(badge(my, 3)));
    }
}
