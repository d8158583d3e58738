/*
 * Stand-in for the share/login SDK's QQ platform (outside code, QQPlatform; obfuscated as
 * kale.sharelogin.b.b): the app only names it when it registers the platforms.
 */
package kale.sharelogin.qq;

public class QQPlatform {
}
