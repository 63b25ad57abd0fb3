/*
 * Gives the link click listener a second name by extending LinkTextHelper's interface without
 * adding anything.
 */
package unnamed;

/**
 * The listener of a terms text's links under the name the tone details screen uses; the text is
 * AppUtils.setupTermsText's.
 */
public final class LinkableText {

    public interface OnLinkClickListener extends LinkTextHelper.OnLinkClickListener {
    }
}
