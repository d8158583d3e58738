/*
 * Stand-in for the share/login SDK's Weixin platform (outside code, WeiXinPlatform; obfuscated as
 * kale.sharelogin.e.c): the app only names it when it registers the platforms.
 */
package kale.sharelogin.weixin;

public class WeiXinPlatform {
}
