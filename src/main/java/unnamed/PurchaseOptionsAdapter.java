/*
 * Builds one single-choice row per subscription package, labelled with the package name and its
 * formatted price.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import com.google.protobuf.ByteString;

import de.tmobile.android.app.rbt.R;

/**
 * The ways to pay for a tone, one choice each: the single price, or a package with its credits.
 */
public final class PurchaseOptionsAdapter extends BaseListAdapter<SubscriptionProto.Package> {

    public PurchaseOptionsAdapter(Context context) {
        // simple_list_item_single_choice is a bare CheckedTextView, hence the cast in bind.
        super(context, android.R.layout.simple_list_item_single_choice);
    }

    @Override
    public final ViewHolder<SubscriptionProto.Package> createViewHolder(final View view) {
        return new ViewHolder<SubscriptionProto.Package>() {
            @Override
            public void bind(SubscriptionProto.Package item, int order) {
                String price = context.getString(R.string.common_tone_price_format, item.price);
                Object name = item.name;
                // A ByteString name is decoded as UTF-8 and any other name goes through
                // String.valueOf, so a null name gives "null"; an empty label shows the price
                // alone, otherwise the row shows the name, a space, then the price.
                String label = name instanceof ByteString ? ((ByteString) name).toStringUtf8() : String.valueOf(name);
                ((CheckedTextView) view).setText(label.isEmpty() ? price : label + " " + price);
            }
        };
    }
}
