/*
 * Retrofit contract: one GET for menu.json, relative to the service's base URL, emitted as an
 * AllServiceBean Observable.
 */
package com.norrovio.enjoyluoyang.city_service.http;

import com.norrovio.lib_common.bean.AllServiceBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface Api {

    @GET("menu.json")
    Observable<AllServiceBean> getItemService();
}
