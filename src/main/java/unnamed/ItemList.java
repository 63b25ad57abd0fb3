/*
 * AutoValue-annotated value type whose only property is a list of scheduled jobs.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ItemList {

    public abstract List<ScheduledJob> jobs();
}
