package app.flashlight;

/**
 * Outcome of a purchase reported by BillingUpdateListener. MainResultHandler and
 * PurchaseResultHandler switch on ordinal(), so the order DONE, RESTORE, FAIL must stay.
 */
public enum PurchaseResult {
    DONE,
    RESTORE,
    FAIL
}
