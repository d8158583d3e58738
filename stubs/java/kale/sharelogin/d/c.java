/*
 * Stand-in for the share/login SDK's Weibo platform class (outside code, obfuscated as
 * kale.sharelogin.d.c): the app only names it when it registers the platforms.
 */
package kale.sharelogin.d;

public class c {
}
