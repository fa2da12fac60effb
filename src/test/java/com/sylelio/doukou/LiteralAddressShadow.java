package com.sylelio.doukou;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's own shadow takes any resolvable host name ("localhost") for a numeric address, so the
 * OSS SDK treats a named endpoint as an IP and sends a null Host header. Only literal addresses count here.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class LiteralAddressShadow {
    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (address == null || !address.matches("[0-9.]+|\\[?[0-9a-fA-F:.]*:[0-9a-fA-F:.]*]?")) {
            return null;
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
