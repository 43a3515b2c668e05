package com.norrovio.lib_common.util;

/**
 * Each value is a lookup key. Values must stay unique, and changing one means data stored under
 * the old string is no longer found.
 */
public interface CacheKey {
    //app第一张图
    String FIRST_SPLASH = "splash_image";
    //轮播图
    String TRAVEL_BANNER = "travel_banner_image";
    //首页标题图
    String HOME_TITLE_BANNER = "home_title_image";
    //首页推荐
    String HOME_RECOMMEND = "home_recommend";
    //首页菜单
    String HOME_MENU = "home_menu";
    //首页热门景点
    String HOME_HOT_SCENIC = "home_hot_scenic";
    //洛阳印象
    String HOME_LUOYANG_IMPRESSION = "home_luoyang_impression";
    //首页须知
    String HOME_NOTE_TIPS = "home_note_tips";
    //活动
    String OFFICIAL_ACTIVITY = "official_activity";
    //个人中心 我的
    String MY_ITEM = "my_item";
    //旅游首页 菜单
    String TRAVEL_MENU = "travel_menu";
    //热门特产
    String TRAVEL_HOT_SPECIALTIES = "travel_hot_specialties";
    //旅游推荐
    String TRAVEL_ROUTES = "travel_routes";
    //旅游攻略 限时酒店
    String TRAVEL_HOTEL = "travel_hotel";
    //旅游攻略 须知
    String TRAVEL_TIPS = "travel_tips";
    //全部服务
    String ALL_SERVICE_MENU = "all_service_menu";
    //同城服务
    String CITY_SERVICE_MENU = "city_service_menu";
}
