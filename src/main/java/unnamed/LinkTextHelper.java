/*
 * Puts link-bearing text into a TextView so that every link calls a listener. It copies the text
 * into a SpannableStringBuilder and swaps each URLSpan for a ClickableSpan over the same range
 * that reports the link's URL. It then turns on LinkMovementMethod so the spans receive taps.
 */
package unnamed;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Shows a text with links (HTML) whose clicks go to a listener with the link's target, instead of
 * opening it.
 */
public final class LinkTextHelper {
    private LinkTextHelper() {
    }

    public interface OnLinkClickListener {
        void onLinkClick(View view, String url);
    }

    /** The text is given, or else the HTML string resource textId. */
    public static void setLinkText(final TextView view, CharSequence text, int flags, int textId, int color,
                                   final OnLinkClickListener listener) {
        // Given text is used as it is; only the resource text is parsed as HTML, so plain text
        // passed in has no URLSpans and gets no clickable links.
        CharSequence html = text != null ? text : Html.fromHtml(view.getContext().getString(textId));
        SpannableStringBuilder linked = new SpannableStringBuilder(html);
        for (final URLSpan span : linked.getSpans(0, linked.length(), URLSpan.class)) {
            int start = linked.getSpanStart(span);
            int end = linked.getSpanEnd(span);
            // The URLSpan is removed so that a tap runs only the listener and the URL is not also
            // opened.
            linked.removeSpan(span);
            linked.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The removed span is still captured here, so its URL can be read at click
                    // time.
                    listener.onLinkClick(view, span.getURL());
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(linked);
        // Without a movement method, clickable spans in a TextView do not react to touches.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
