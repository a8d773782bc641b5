/*
 * Empty subclass of JCommonService, inheriting its service behavior unchanged.
 */
package com.evvitia.shop.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
