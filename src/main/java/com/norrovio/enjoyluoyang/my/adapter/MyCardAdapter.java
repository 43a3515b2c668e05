/*
 * List adapter for menu cards that binds each SubListBean to its row and, for the first four
 * positions, puts a numeric badge over the row. Four counters are set from outside through the
 * setters, and setData reads them only when a row is bound, so a new count appears only after that
 * row is bound again. Each of the four badges is built lazily, once, and kept in its own field for
 * reuse on later binds.
 */
package com.norrovio.enjoyluoyang.my.adapter;

import android.content.Context;

import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.enjoy_luoyang.my.databinding.ItemMyCardBinding;
import com.norrovio.enjoyluoyang.my.widget.Badge;
import com.norrovio.enjoyluoyang.my.widget.QBadgeView;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.bean.AllServiceBean;

import java.util.List;

public class MyCardAdapter extends CommonAdapter<AllServiceBean.DataBean.SubListBean, ItemMyCardBinding> {
    private Badge payBadge;
    private Badge paidBadge;
    private Badge refundBadge;
    private Badge commentBadge;
    /**
     * Counts shown on the badges of positions 0, 1, 2 and 3, in that order; each starts at zero
     * until a setter changes it.
     */
    public int payNumber = 0, paidNumber = 0, refundNumber = 0, commentNumber = 0;
    private Context context;

    public MyCardAdapter(Context context, List<AllServiceBean.DataBean.SubListBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_my_card;
    }

    @Override
    public void setData(CommonViewHolder holder, AllServiceBean.DataBean.SubListBean data, int position) {
        binding.setMenu(data);

        // Positions 0 to 3 each own one badge; a row at position 4 or later gets its menu data but
        // no badge at all.
        if(position == 0) {
            // The badge is created on the first bind only and attached to the flBadge view of the
            // binding current at that moment; later binds reuse the same badge and just update its
            // number.
            if(payBadge == null) {
                payBadge = new QBadgeView(context)
                        .setBadgePadding(3, true)
                        .setGravityOffset(0, 0, true)
                        .setShowShadow(false)
                        .setBadgeTextSize(10, true)
                        .bindTarget(binding.flBadge);
            }

            payBadge.setBadgeNumber(payNumber);
        } else if(position == 1) {
            if(paidBadge == null) {
                paidBadge = new QBadgeView(context)
                        .setBadgePadding(3, true)
                        .setGravityOffset(0, 0, true)
                        .setShowShadow(false)
                        .setBadgeTextSize(10, true)
                        .bindTarget(binding.flBadge);
            }

            paidBadge.setBadgeNumber(paidNumber);
        } else if(position == 2) {
            if(refundBadge == null) {
                refundBadge = new QBadgeView(context)
                        .setBadgePadding(3, true)
                        .setGravityOffset(0, 0, true)
                        .setShowShadow(false)
                        .setBadgeTextSize(10, true)
                        .bindTarget(binding.flBadge);
            }

            refundBadge.setBadgeNumber(refundNumber);
        }  else if(position == 3) {
            if(commentBadge == null) {
                commentBadge = new QBadgeView(context)
                        .setBadgePadding(3, true)
                        .setGravityOffset(0, 0, true)
                        .setShowShadow(false)
                        .setBadgeTextSize(10, true)
                        .bindTarget(binding.flBadge);
            }

            commentBadge.setBadgeNumber(commentNumber);
        }
    }

    /**
     * Each setter only stores the count and does not rebind any row, so the badge keeps its old
     * number until setData runs again for that position.
     */
    public void setPayNumber(int payNumber) {
        this.payNumber = payNumber;
    }

    public void setPaidNumber(int paidNumber) {
        this.paidNumber = paidNumber;
    }

    public void setRefundNumber(int refundNumber) {
        this.refundNumber = refundNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

}
