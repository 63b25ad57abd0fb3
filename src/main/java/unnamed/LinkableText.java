package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

/**
 * A text of named items, each a link that reports its name; the label of an item is the string
 * "link_" plus its name in lower case, or the name itself.
 */
public final class LinkableText {

    public interface OnLinkClickListener {
        void onLinkClick(View view, String link);
    }

    public static void apply(TextView view, boolean onSeparateLines, List<String> items,
            final OnLinkClickListener listener) {
        Context context = view.getContext();
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (final String item : items) {
            if (text.length() > 0) {
                text.append(onSeparateLines ? "\n" : " | ");
            }
            int id = context.getResources().getIdentifier("link_" + item.toLowerCase(Locale.ROOT),
                    "string", context.getPackageName());
            int start = text.length();
            text.append(id != 0 ? context.getText(id) : item);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onLinkClick(widget, item);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
