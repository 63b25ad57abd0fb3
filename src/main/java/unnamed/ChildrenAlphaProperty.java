/*
 * Keeps the last alpha set on a ViewGroup in a view tag, so get can return it, and pushes that
 * alpha to the group's current children.
 */
package unnamed;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import de.tmobile.android.app.rbt.R;

/** A {@link Property} for setting an alpha to every child in a {@link ViewGroup}. */
public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
  public static final ChildrenAlphaProperty CHILDREN_ALPHA =
      new ChildrenAlphaProperty();

  public ChildrenAlphaProperty() {
    super(Float.class, "childrenAlpha");
  }

  @Override
  public Float get(ViewGroup object) {
    // Returns 1 when set has never been called on this group, since the tag is then absent.
    Float alpha = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
    if (alpha != null) {
      return alpha;
    } else {
      return 1f;
    }
  }

  @Override
  public void set(ViewGroup object, Float value) {
    float alpha = value;
    object.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);

    // Only the children present now are updated, so children added later keep their own alpha.
    // value must be non-null because it is unboxed.
    for (int i = 0; i < object.getChildCount(); ++i) {
      View child = object.getChildAt(i);
      child.setAlpha(alpha);
    }
  }
}
