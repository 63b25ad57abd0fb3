/*
 * Builds a rounded, tinted button background wrapped in a ripple. Callers set the public geometry
 * and colour fields first, then call buildBackground. That method creates a filled shape layer and
 * a stroke layer, stacks them, applies the insets and adds a ripple mask with the same corner
 * radius. applyTint can be called again later to retint the fill layer in place.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

public final class BackgroundTintHelper {

	/**
	 * Every geometry field starts at zero and every colour field at null, so nothing is inset,
	 * rounded or stroked until the caller sets them. Paint flag 1 is ANTI_ALIAS_FLAG.
	 */
	public BackgroundTintHelper(BackgroundOwner owner) {
		super();
        new Rect();
        new RectF();
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.cornerRadius = 0;
        this.strokeWidth = 0;
        this.tintMode = null;
        this.tintList = null;
        this.strokeColor = null;
        this.rippleColor = null;
        this.compatPadding = false;
        this.owner = owner;
        this.paint = new Paint(1);
    }
	
    public int cornerRadius;
    public boolean compatPadding;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public final BackgroundOwner owner;
    public final Paint paint;
    public ColorStateList rippleColor;
    public GradientDrawable shapeDrawable;
    public ColorStateList strokeColor;
    public GradientDrawable strokeDrawable;
    public int strokeWidth;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public GradientDrawable maskDrawable;
	
	@TargetApi(value=21)
	public final Drawable buildBackground() {
		Drawable dRipple;
    	this.shapeDrawable = new GradientDrawable();
        this.shapeDrawable.setCornerRadius((float)this.cornerRadius + 1.0E-5f);
        // -1 is opaque white (0xFFFFFFFF), so the tint list alone sets the visible fill colour.
        this.shapeDrawable.setColor(-1);
        this.applyTint();
        this.strokeDrawable = new GradientDrawable();
        this.strokeDrawable.setCornerRadius((float)this.cornerRadius + 1.0E-5f);
        // A transparent fill means this layer only draws its stroke, on top of the shape.
        this.strokeDrawable.setColor(0);
        ((GradientDrawable)this.strokeDrawable).setStroke(this.strokeWidth, this.strokeColor);
        // The fill is drawn first and the stroke above it; the insets shrink both layers together.
        InsetDrawable dInset = new InsetDrawable(new LayerDrawable(new Drawable[]{this.shapeDrawable, this.strokeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        maskDrawable = new GradientDrawable();
        maskDrawable.setCornerRadius((float)this.cornerRadius + 1.0E-5f);
        maskDrawable.setColor(-1);
        // The ripple colour is derived from rippleColor through RippleColors.toRippleColor; the
        // inset stack is the content and the white rounded shape is the mask.
        dRipple = new RippleBackgroundDrawable(RippleColors.toRippleColor(this.rippleColor), dInset, maskDrawable);
        return dRipple;
	}
	
	/**
	 * Does nothing until buildBackground has created shapeDrawable. A null tintMode leaves the
	 * drawable's current mode unchanged, while tintList is applied even when null.
	 */
	public final void applyTint(){
        GradientDrawable gradientDrawable = this.shapeDrawable;
        if(gradientDrawable != null){
            gradientDrawable.setTintList(this.tintList);
            PorterDuff.Mode paramMode = this.tintMode;
            if(paramMode != null)
                this.shapeDrawable.setTintMode(paramMode);
        }
    }
}
