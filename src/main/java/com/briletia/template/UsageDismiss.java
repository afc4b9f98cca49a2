/*
 * Declares one no-argument callback, usageDismissCalled, for implementers.
 */
package com.briletia.template;

public interface UsageDismiss {
    void usageDismissCalled();
}
