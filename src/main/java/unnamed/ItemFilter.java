/*
 * Hands the settings store to ConstraintChecker and applies to work items whose constraints set
 * requiresCondition, reporting them constrained when the boolean value given is false.
 */
package unnamed;

import android.content.Context;

public final class ItemFilter extends ConstraintChecker {

    public ItemFilter(Context context, TaskRunner taskRunner) {
        super(AppComponents.getInstance(context, taskRunner).settingsStore);
    }

    @Override
    public final boolean hasConstraint(WorkSpecRecord item) {
        return item.constraints.requiresCondition;
    }

    @Override
    public final boolean isConstrained(Object settings) {
        return !(boolean) settings;
    }
}
