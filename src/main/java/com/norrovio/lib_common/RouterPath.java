/*
 * Route path constants for page destinations; each follows "/<module>/ui", and login and bind
 * extend "/my/ui".
 */
package com.norrovio.lib_common;

public interface RouterPath {

    String HOME_PAGE = "/home/ui";

    String SURROUNDING_PAGE = "/surrounding/ui";

    String LOGIN_PAGE = "/my/ui/login";

    String BIND_PAGE = "/my/ui/bind";

    String MY_PAGE = "/my/ui";

    String TRAVEL_PAGE = "/travel/ui";

    String CITY_SERVICE_PAGE = "/city_service/ui";

}
