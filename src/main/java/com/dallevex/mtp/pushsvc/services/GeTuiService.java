package com.dallevex.mtp.pushsvc.services;

import com.igexin.sdk.PushService;

/**
 * 个推
 */
public class GeTuiService extends PushService {
}
