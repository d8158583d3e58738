/*
 * Stand-in for the share/login SDK's QQ platform class (outside code, obfuscated as
 * kale.sharelogin.b.b): the app only names it when it registers the platforms.
 */
package kale.sharelogin.b;

public class b {
}
