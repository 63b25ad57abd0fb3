package unnamed;

import android.content.Context;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates the concrete value class with equals and hashCode.
 */
@AutoValue
public abstract class ChannelConfig {
    public abstract Context getContext();
    
    public abstract String getTitle();
    
    public abstract q9 getPrimaryAction();
    
    public abstract q9 getSecondaryAction();
}
