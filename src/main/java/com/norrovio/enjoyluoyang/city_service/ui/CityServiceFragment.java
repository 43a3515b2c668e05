/*
 * Shows the city service menu fetched from the network, with a loading view and a retry panel.
 * initData creates the adapter over a list this fragment owns and starts the fetch. The success
 * callback appends one menu group into that list and notifies the adapter. initListener wires
 * retry and item clicks and needs the adapter from initData to exist first. A tapped item opens
 * its link in WebActivity when the link begins with http, otherwise ItemServiceDetailActivity with
 * a tag chosen by position.
 */
package com.norrovio.enjoyluoyang.city_service.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norrovio.enjoyluoyang.city_service.R;
import com.norrovio.enjoyluoyang.city_service.databinding.FragmentCityServiceBinding;
import com.norrovio.enjoyluoyang.city_service.http.HttpRequest;
import com.norrovio.lib_base.fragment.BaseFragment;
import com.norrovio.lib_base.utils.StatusBarUtils;
import com.norrovio.lib_base.utils.logger;
import com.norrovio.lib_common.RouterPath;
import com.norrovio.lib_common.activity.WebActivity;
import com.norrovio.lib_common.adapter.CityServiceMenuAdapter;
import com.norrovio.lib_common.bean.AllServiceBean;
import com.norrovio.lib_common.ui.ItemServiceDetailActivity;
import com.norrovio.lib_network.listener.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterPath.CITY_SERVICE_PAGE)
public class CityServiceFragment extends BaseFragment<FragmentCityServiceBinding> {

    /**
     * Owned by the fragment and shared by reference with the adapter; it is filled in place rather
     * than replaced, so the adapter sees new items after notifyDataSetChanged.
     */
    private List<AllServiceBean.DataBean.SubListBean> cityServiceMenuList=new ArrayList<>();
    private CityServiceMenuAdapter cityServiceMenuAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_city_service;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        StatusBarUtils.addStatusView(activity,binding.llCityService, R.color.white);
    }

    @Override
    public void initData() {
        super.initData();
        cityServiceMenuAdapter=new CityServiceMenuAdapter(activity,cityServiceMenuList);
        // The adapter's empty view is turned off, so an empty list during loading or after a
        // failure does not show it.
        cityServiceMenuAdapter.setShowEmptyView(false);
        binding.cityServiceMenuRecycle.setAdapter(cityServiceMenuAdapter);

        getCityServiceMenu();

    }

    @Override
    public void initListener() {
        super.initListener();
        // Retry shows the loading view, hides the failure panel and fetches again.
        binding.loadingFailed.refreshAgain.setOnClickListener(v->{
            if(binding.loadingView.getRoot().getVisibility()==View.GONE){
                binding.loadingView.getRoot().setVisibility(View.VISIBLE);
            }
            if(binding.loadingFailed.getRoot().getVisibility()==View.VISIBLE){
                binding.loadingFailed.getRoot().setVisibility(View.GONE);
            }
            // Fetch only when nothing has loaded yet: onSuccess appends with addAll, so a second
            // fetch over a filled list would duplicate entries.
            if(cityServiceMenuList==null||cityServiceMenuList.size()<=0) {
                getCityServiceMenu();
            }
        });

        cityServiceMenuAdapter.setOnItemClickListener((holder, position) -> {
                    // Links starting with http, which includes https, open in WebActivity with an
                    // empty second argument; every other link goes to the detail screen.
                    if(cityServiceMenuList.get(position).getLink().startsWith("http")){
                        logger.e(cityServiceMenuList.get(position).getLink());
                        WebActivity.actionStart(activity, cityServiceMenuList.get(position).getLink(),"");
                    }else{
                        Intent intent=new Intent(activity, ItemServiceDetailActivity.class);
                        // Positions 2 to 11 map to a tags extra. Positions 2 to 9 give position
                        // plus 2 (position 5 gives "7"), 10 gives "13" and 11 gives "12".
                        // Positions 0, 1 and above 11 start the detail screen with no tags extra.
                        if(position==2){
                            intent.putExtra("tags","4");
                        }else if(position==3){
                            intent.putExtra("tags","5");
                        }else if(position==4){
                            intent.putExtra("tags","6");
                        }else if(position==5){
                            intent.putExtra("tags","7");
                        }else if(position==6){
                            intent.putExtra("tags","8");
                        }else if(position==7){
                            intent.putExtra("tags","9");
                        }else if(position==8){
                            intent.putExtra("tags","10");
                        }else if(position==9){
                            intent.putExtra("tags","11");
                        }else if(position==10){
                            intent.putExtra("tags","13");
                        }else if(position==11){
                            intent.putExtra("tags","12");
                        }
                        startActivity(intent);
                    }
        });
    }
    private void getCityServiceMenu() {
        HttpRequest.getItemService(this,new HttpCallBack<AllServiceBean>() {
            @Override
            public void onSuccess(AllServiceBean result) {
                dismissLoading(binding.loadingView.getRoot());
                if(result.getData()!=null&&result.getData().size()>0) {
                    // The group at index 3 of data, the fourth group, supplies the entries, so the
                    // response is expected to hold at least four groups.
                    cityServiceMenuList.addAll(result.getData().get(3).getSubList());
                    cityServiceMenuAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure the loading view is swapped for the retry panel and the error message
                // is shown as a toast.
                dismissLoading(binding.loadingView.getRoot());
            if(binding.loadingFailed.getRoot().getVisibility()==View.GONE){
                binding.loadingFailed.getRoot().setVisibility(View.VISIBLE);
            }
                toast(e.getMessage());
            }
        });
    }
}
