/*
 * Binds each share label to an item row and picks the row icon by position. Row 0 and row 1 get
 * fixed icons. Any later rows keep whatever icon the layout or a reused view holds, so added
 * labels need their own case.
 */
package com.norrovio.lib_common.activity;

import android.content.Context;

import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.R;
import com.norrovio.lib_common.databinding.ItemDialogShareBinding;

import java.util.List;

public class ShareAdapter extends CommonAdapter<String, ItemDialogShareBinding> {

    private Context context;

    public ShareAdapter(Context context, List<String> menuList) {
        super(context, menuList);
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_dialog_share;
    }

    @Override
    public void setData(CommonViewHolder helper, String item, int position) {
        // The label goes to the data-bound layout variable before the icon is chosen.
        binding.setMenu(item);
        if (position == 0) {
            binding.ivCityServiceMenu.setImageResource(R.drawable.ic_we_chat);
        } else if (position == 1) {
            binding.ivCityServiceMenu.setImageResource(R.drawable.ic_friends_circle);
        }
    }
}
