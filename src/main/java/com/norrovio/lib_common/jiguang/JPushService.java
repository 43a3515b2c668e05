/*
 * Push service subclass with no added behavior; all of its work comes from JCommonService.
 */
package com.norrovio.lib_common.jiguang;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
