/*
 * Supplies the custom info window for map markers and handles its two clickable parts. When the
 * map asks for a marker's window, getInfoWindow copies the marker's position, title and snippet
 * into fields and inflates a fresh view, replacing the stored binding. The navigation button opens
 * navigation in an external map app to the stored position, and the title forwards to an optional
 * listener. The fields hold only the latest marker, so clicks act on the marker whose window was
 * built last.
 */
package com.norrovio.enjoyluoyang.surrounding.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.norrovio.enjoyluoyang.surrounding.R;
import com.norrovio.enjoyluoyang.surrounding.databinding.SurroundingMapWindowBinding;
import com.norrovio.lib_common.Constants;

import java.security.SecureRandom;
import java.util.Random;

public class SurroundingMapWindowAdapter implements AMap.InfoWindowAdapter, View.OnClickListener {

    private String img;
    private String title;
    private String snippet;
    private Context context;
    private LatLng latLng;
    private SurroundingMapWindowBinding binding;
    private OnClickItemListener onClickItemListener;

    public SurroundingMapWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        // The comparison uses the stored binding, so only the button of the most recently built
        // window is matched.
        if(v == binding.ivMapWindowNavigation){
            // Treats the app as installed when the package manager knows it (the manifest's
            // queries make it visible). Otherwise the user gets a toast asking them to install it.
            if(isInstallPackage("com.autonavi.minimap")){
                skipToGD(latLng);
            }else {
                Toast.makeText(context,"请下载安装高德地图",Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void skipToGD(LatLng latLng) {
        // The coordinates go into a navigation URI for the external app. The new-task flag lets
        // startActivity work from a context that is not an activity.
        Uri mUri = Uri.parse("androidamap://navi?sourceApplication="+"CloudPatient"+"&lat="+latLng.latitude+"&lon="+latLng.longitude+"&dev=1");
        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    private boolean isInstallPackage(String packageName) {
        try {
            // A missing package throws NameNotFoundException, which serves as the "not installed"
            // answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        initData(marker);
        return initView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here is fine because getInfoWindow always returns a full view, which the
        // map uses in place of the default contents.
        return null;
    }

    private void initData(Marker marker) {

        latLng = marker.getPosition();
        snippet = marker.getSnippet();
        title = marker.getTitle();

    }

    private View initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.surrounding_map_window, null, false);
        binding.tvMapWindowTitle.setText(title);
        binding.tvMapWindowTitleDesc.setText(snippet);

        Random rnd = new SecureRandom();
        // nextInt(10) yields 0 to 9, so the background array needs at least ten entries.
        int position = rnd.nextInt(10);
        binding.ivMapWindow.setImageResource(Constants.VERTICAL_IMAGES_BG[position]);

        binding.ivMapWindowNavigation.setOnClickListener(this);
        binding.tvMapWindowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickItemListener != null){
                    onClickItemListener.onClick();
                }
            }
        });
        return binding.getRoot();
    }

    public interface OnClickItemListener{
        void onClick();
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener){
        this.onClickItemListener = onClickItemListener;
    }
}
