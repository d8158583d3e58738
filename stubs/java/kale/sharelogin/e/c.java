/*
 * Stand-in for the share/login SDK's Weixin platform class (outside code, obfuscated as
 * kale.sharelogin.e.c): the app only names it when it registers the platforms.
 */
package kale.sharelogin.e;

public class c {
}
