/*
 * Cursor adapter that inflates search suggestion rows from a layout resource. One constructor
 * takes the row layout as an argument and the other uses the default suggestion item.
 * newDropDownView inflates currentItemResId for each dropdown row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.tmobile.android.app.rbt.R;

public abstract class SuggestionAdapter extends BaseCursorAdapter {
	
	public LayoutInflater inflater;
	public int currentItemResId;
	public int itemResId;
	
	@Deprecated
	public SuggestionAdapter(final Context context, final int itemResId) {
		super(context);
		this.itemResId = itemResId;
		this.currentItemResId = itemResId;
		this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
	}
	
	public SuggestionAdapter(final Context context) {
		// Selects the built-in search suggestion row layout.
		super(context, null, 2);
		this.itemResId = R.layout.search_dropdown_suggestion_item;
		this.currentItemResId = R.layout.search_dropdown_suggestion_item;
		this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
	}
	
	@Override
	public View newDropDownView(ViewGroup parent) {
		// attachToRoot is false, so the parent's layout params are applied but the new view is
		// returned without being added to the parent.
		return inflater.inflate(currentItemResId, parent, false);
    }
}
