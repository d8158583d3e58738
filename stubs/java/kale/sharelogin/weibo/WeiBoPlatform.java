/*
 * Stand-in for the share/login SDK's Weibo platform (outside code, WeiBoPlatform; obfuscated as
 * kale.sharelogin.d.c): the app only names it when it registers the platforms.
 */
package kale.sharelogin.weibo;

public class WeiBoPlatform {
}
