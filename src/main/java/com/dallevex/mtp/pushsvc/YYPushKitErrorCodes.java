/*
 * Result codes for push kit operations: success, failure, unsupported, timeout, bad parameter.
 */
package com.dallevex.mtp.pushsvc;

public enum YYPushKitErrorCodes {
    YY_PUSH_KIT_SUCCESS,    					/*< 操作成功*/
    YY_PUSH_KIT_ERROR,      					/*< 操作失败*/
    YY_PUSH_KIT_NOT_IMPL,      					/*< 不支持*/
    YY_PUSH_KIT_TIME_OUT,    					/*< 操作超时*/
    YY_PUSH_KIT_PARAM_ERROR    					/*< 参数错误*/
}
