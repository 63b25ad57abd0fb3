/*
 * AutoValue value type that bundles a Context, a title string and two Clock values returned by the
 * primary and secondary action getters.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ChannelConfig {
    public abstract Context getContext();
    
    public abstract String getTitle();
    
    public abstract Clock getPrimaryAction();
    
    public abstract Clock getSecondaryAction();
}
