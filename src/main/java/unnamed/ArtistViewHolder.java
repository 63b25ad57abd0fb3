/*
 * Holds the label of one list row and fills it from the bound product, showing the product's
 * title.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ArtistViewHolder
  implements ViewHolder
{
  public final TextView artistLabel;
  public ShopProto.Product tone;
  
  public ArtistViewHolder(View paramView)
  {
    this.artistLabel = ((TextView)paramView.findViewById(de.tmobile.android.app.rbt.R.id.lbl_common_listitem_tone_artist));
  }
  
  @Override
  public final void bind(Object paramObject, int paramInt)
  {
    ShopProto.Product localProduct = (ShopProto.Product)paramObject;
    // The product is compared by reference, so rebinding the same instance skips setText, while a
    // different but equal product still updates the label.
    if (this.tone != localProduct)
    {
      this.tone = localProduct;
      this.artistLabel.setText(this.tone.getTitle());
    }
  }
}
