/*
 * Tags where a purchase flow began; each constant fixes its server string in value.
 */
package unnamed;

/**
 * Where a purchase or subscription started; value is what the server receives as "source".
 */
public enum PurchaseReason {
    SUBSCRIPTION("subscription"),
    SHOP("shop"),
    SEARCH("search"),
    PROMOTION_POPUP("promotionPopup"),
    EXPIRED_CONTENT("expiredContent"),
    DEEP_LINK("deepLink"),
    PRE_INSTALL_NOTIFICATION("preInstallNotification");

    /**
     * Send this, not name(); e.g. PROMOTION_POPUP sends "promotionPopup".
     */
    public final String value;

    PurchaseReason(String value) {
        this.value = value;
    }
}
