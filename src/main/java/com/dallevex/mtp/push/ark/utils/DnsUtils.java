package com.dallevex.mtp.push.ark.utils;

import java.net.InetAddress;
import java.net.URI;
import java.util.HashSet;

/**
 * Address helpers for the form upload: which strings are URLs, and addresses with their host
 * resolved to an IP.
 */
public class DnsUtils {

    /**
     * True for an http or https URL with a host.
     */
    public static boolean isUrl(String url) {
        if (url == null) {
            return false;
        }
        try {
            URI uri = new URI(url);
            return ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                    && uri.getHost() != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Each address with its host replaced by the host's IP (a URL keeps scheme, port and path); an
     * address whose host does not resolve is kept as it is.
     */
    public static HashSet<String> translateToIpForm(HashSet<String> addresses) {
        HashSet<String> result = new HashSet<>();
        for (String address : addresses) {
            try {
                String host = isUrl(address) ? new URI(address).getHost() : address;
                String ip = InetAddress.getByName(host).getHostAddress();
                result.add(isUrl(address) ? address.replaceFirst(java.util.regex.Pattern.quote(host), ip) : ip);
            } catch (Exception e) {
                result.add(address);
            }
        }
        return result;
    }
}
