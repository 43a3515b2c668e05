/*
 * Tests the all-services screen, a list of service groups that each hold a grid of items, reusing
 * the H5, count, row and tap helpers of HomeFragmentTest. One test taps a single item for each
 * kind of destination in every group, then opens the play-assistant form of the screen, which
 * starts from the third group. The other test makes the first load fail offline and checks that
 * retry fills the list. The tall screen set by @Config leaves room for rows further down to be
 * laid out without scrolling.
 */
package com.norrovio.enjoyluoyang.home;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.enjoyluoyang.AppTest;
import com.norrovio.enjoyluoyang.home.databinding.FragmentServiceItemBinding;
import com.norrovio.enjoyluoyang.home.ui.AllServiceActivity;
import com.norrovio.lib_common.activity.TakePhotoActivity;
import com.norrovio.lib_common.ui.ItemServiceDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.norrovio.enjoyluoyang.home.HomeFragmentTest.H5;
import static com.norrovio.enjoyluoyang.home.HomeFragmentTest.count;
import static com.norrovio.enjoyluoyang.home.HomeFragmentTest.row;
import static com.norrovio.enjoyluoyang.home.HomeFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 全部服务 (from the home menu) and its play-assistant form, against menu.json of the stubs/ server. */
@Config(qualifiers = "w360dp-h1600dp")
public class AllServiceActivityTest extends AppTest {

    /**
     * Clears the proxy that HomeFragmentTest.networkDown sets in the retry test.
     */
    @After
    public void networkBack() {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /**
     * Returns the inner item grid of one group, or null while that group's row has no view holder;
     * each group row is bound through FragmentServiceItemBinding.
     */
    static RecyclerView grid(RecyclerView groups, int group) {
        View item = row(groups, group);
        return item == null ? null : ((FragmentServiceItemBinding) DataBindingUtil.getBinding(item)).serviceRecycle;
    }

    @Test
    public void eachRowFollowsItsRules() {
        // Camera and storage are granted beforehand, so the plant item is expected to open
        // TakePhotoActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AllServiceActivity all = Robolectric.buildActivity(AllServiceActivity.class).setup().get();
        RecyclerView groups = all.binding.allServiceRecycle;
        // Four groups, and waiting for item 11 of group 3 ensures that the last item tapped below
        // is laid out.
        waitFor(() -> count(groups) == 4 && grid(groups, 3) != null && row(grid(groups, 3), 11) != null);
        assertEquals("旅游服务", ((FragmentServiceItemBinding) DataBindingUtil.getBinding(row(groups, 0))).serviceTitle.getText().toString());
        // Each group's grid shows five items per line.
        assertEquals(5, ((GridLayoutManager) grid(groups, 0).getLayoutManager()).getSpanCount());

        assertEquals(H5 + "shopScience/热门景点", tap(all, row(grid(groups, 0), 0)));   // h5
        assertEquals("6", detailTags(all, row(grid(groups, 0), 3)));                   // park
        assertEquals("5", detailTags(all, row(grid(groups, 1), 2)));                   // gas
        assertEquals(TakePhotoActivity.class.getName(), tap(all, row(grid(groups, 2), 3)));   // plant
        assertEquals(H5 + "government", tap(all, row(grid(groups, 3), 0)));           // http link
        assertEquals("12", detailTags(all, row(grid(groups, 3), 11)));                 // sports

        // Play assistant: the groups from the third on, so the first row is 游玩助手 with its plant item.
        AllServiceActivity play = Robolectric.buildActivity(AllServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllServiceActivity.class).putExtra("play_assistant", "play")).setup().get();
        RecyclerView playGroups = play.binding.allServiceRecycle;
        waitFor(() -> count(playGroups) == 2 && grid(playGroups, 0) != null && row(grid(playGroups, 0), 3) != null);
        assertEquals("游玩助手", ((FragmentServiceItemBinding) DataBindingUtil.getBinding(row(playGroups, 0))).serviceTitle.getText().toString());
        assertEquals(H5 + "traCalendar", tap(play, row(grid(playGroups, 0), 0)));
        assertEquals(TakePhotoActivity.class.getName(), tap(play, row(grid(playGroups, 0), 3)));
    }

    /**
     * The counterpart of tap for detail pages: it asserts that ItemServiceDetailActivity started
     * and returns the String tags extra.
     */
    static String detailTags(AllServiceActivity page, View item) {
        item.performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(ItemServiceDetailActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("tags");
    }

    @Test
    public void failedListShowsRetryWhichLoadsIt() {
        // Without a cached menu, the offline load has nothing to show and must fail.
        HomeFragmentTest.uncache("all_service_menu");
        HomeFragmentTest.networkDown();
        AllServiceActivity all = Robolectric.buildActivity(AllServiceActivity.class).setup().get();
        // On this screen the failure panel is the empty binding, not a loadingFailed one.
        waitFor(() -> all.binding.empty.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, all.binding.loadingView.getRoot().getVisibility());
        networkBack();
        all.binding.empty.refreshAgain.performClick();
        // The retry click hides the panel immediately, before the reload finishes.
        assertEquals(View.GONE, all.binding.empty.getRoot().getVisibility());
        waitFor(() -> count(all.binding.allServiceRecycle) == 4);
    }
}
