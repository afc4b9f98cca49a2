/*
 * Lists two small native ad variants and exposes an a_2 value through getEntries.
 */
package com.briletia.ads;

import a8.a_2;
import a8.b_2;

public enum SmallNativeAdType { SMALL1, SMALL2;

private static final a_2 smallNativeAdType;

    public static a_2 getEntries() {
        return smallNativeAdType;
    }

    static {
        // Built once at class load from both constants' values() array.
        smallNativeAdType = b_2.a(values());
    }

}
