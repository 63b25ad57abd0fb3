/*
 * Base for notification styles that apply themselves to a compat builder and put optional summary
 * text and a template name into the extras.
 */
package unnamed;

import android.os.Bundle;

public abstract class NotificationStyle {
		public NotificationBuilder builder;
		public CharSequence summaryText;
		public boolean hasSummaryText = false;

		public abstract void apply(NotificationBuilderCompat classicBuilder);

		public void addCompatExtras(Bundle extras) {
				// The flag, not a null check, decides whether summary text is written.
				if (hasSummaryText) {
						extras.putCharSequence("android.summaryText", summaryText);
				}
				String templateClass = getTemplateName();
				// A subclass returning null adds no template key.
				if (templateClass != null) {
						extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", templateClass);
				}
		}

		/**
		 * @return the template name stored in the compat extras, or null.
		 */
		public abstract String getTemplateName();
}
