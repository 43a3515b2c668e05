/*
 * Binds map search results to rows that show a name, an optional description, a dial button, a
 * navigation button and a rough distance. The distance is measured from a location set through
 * setLocation. Tapping dial opens the dialer only when a SIM is ready. Tapping navigation hands
 * the point to the first installed map app of the two it checks, or shows a toast. Distances
 * appear only once setLocation has given a non-zero latitude, and only in rows bound after that
 * call.
 */
package com.norrovio.enjoyluoyang.surrounding.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.norrovio.enjoyluoyang.surrounding.R;
import com.norrovio.enjoyluoyang.surrounding.databinding.ItemPoiTagBinding;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.util.DistanceUtil;

import java.net.URISyntaxException;
import java.util.List;

/**
 * 搜索结果列表适配器
 */
public class PoiTagAdapter extends CommonAdapter<PoiItem, ItemPoiTagBinding> {

    private Context context;
    private Intent intent;
    /**
     * A value of 0 means no location yet, and rows hide the distance while lat is 0.
     */
    private double lat = 0;
    private double lon = 0;

    public PoiTagAdapter(Context context, List<PoiItem>  mData) {
        super(context, mData);
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_poi_tag;
    }

    @Override
    public void setData(CommonViewHolder holder, PoiItem data, int position) {
        binding.tvItemSurroundingName.setText(data.getTitle());
        if (TextUtils.isEmpty(data.getSnippet())) {
            binding.tvItemSurroundingDesc.setVisibility(View.GONE);
        } else {
            binding.tvItemSurroundingDesc.setVisibility(View.VISIBLE);
            binding.tvItemSurroundingDesc.setText(data.getSnippet());
        }
        String phone = data.getTel();
        // The button is hidden for null or empty numbers.
        if (phone != null && phone.length() > 0) {
            binding.ivMapWindowPhone.setVisibility(View.VISIBLE);
            binding.ivMapWindowPhone.setOnClickListener(view -> {
                if (isTelephonyEnabled()) {
                    // Several numbers may come joined by ";", and only the last is dialed; for
                    // example, "123;456" dials "456".
                    if (phone.contains(";")) {
                        int index = phone.lastIndexOf(";");
                        String lastPhone = phone.substring(index + 1);
                        // ACTION_DIAL only fills in the dialer and does not place the call, so no
                        // call permission is needed.
                        intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + lastPhone));
                    } else {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    }
                    context.startActivity(intent);
                }
            });
        } else {
            binding.ivMapWindowPhone.setVisibility(View.GONE);
        }
        // Each bind sets fresh listeners, so a reused row always acts on its current item.
        binding.ivMapWindowNavigation.setOnClickListener(view -> skipToGD(new LatLng(data.getLatLonPoint().getLatitude(), data.getLatLonPoint().getLongitude()), data.getTitle()));
        if (lat == 0) {
            binding.tvHotelBLocation.setVisibility(View.GONE);
        } else {
            binding.tvHotelBLocation.setVisibility(View.VISIBLE);
            int distance = DistanceUtil.getDistance(lat, lon, data.getLatLonPoint().getLatitude(), data.getLatLonPoint().getLongitude());
            // Integer division rounds down, so 2500 m shows "2km", and anything under 1000 m shows
            // "<1km".
            if (distance >= 1000) {
                int value = distance / 1000;
                binding.tvHotelBLocation.setText("距您" + "约" + value + "km");
            } else {
                binding.tvHotelBLocation.setText("距您" + "约" + "<1km");
            }
        }
    }

    /**
     * Returns false only on NameNotFoundException; the package must be visible to this app for the
     * lookup to find it.
     */
    private boolean isInstallPackage(String packageName) {//判断是否安装了相关APP（清单的queries使其可见）
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    private void skipToGD(LatLng pointE, String NAME) {
        // The first package is preferred, and the second is tried only when the first is absent.
        if (isInstallPackage("com.autonavi.minimap")) {
            Uri uri = Uri.parse("androidamap://navi?sourceApplication=" + "CloudPatient" + "&lat=" + pointE.latitude + "&lon=" + pointE.longitude + "&dev=" + 1);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (isInstallPackage("com.baidu.BaiduMap")) {
            startBaiduMapNavi(context, pointE, NAME);
        } else {
            Toast.makeText(context, "请下载高德地图", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds an intent URI from the destination coordinates and name. A URI that fails to parse
     * shows a toast, while a missing target activity is only logged.
     */
    public void startBaiduMapNavi(Context context, LatLng desLatlng, String desName) {//跳转百度地图
        try {
            String url = "intent://map/direction?destination=latlng:" + desLatlng.latitude + "," + desLatlng.longitude + "|name:" + desName + "&mode=driving&src=xxxx#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
            context.startActivity(Intent.getIntent(url));
        } catch (URISyntaxException e) {
            e.printStackTrace();
            Toast.makeText(context, "地址解析错误", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private boolean isTelephonyEnabled() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service or any SIM state other than READY turns dialing off without
        // a message.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Affects only rows bound afterwards, because nothing here refreshes the adapter.
     */
    public void setLocation(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
