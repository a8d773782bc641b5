/*
 * Extends JPush's JCommonService and adds no behavior; all of its work is inherited.
 */
package com.evvitia.shop;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
