/*
 * Holds one row of a linear constraint system, read as pivotVariable = constant + Σ
 * coefficient·variable, with the coefficients stored in a VariableTable. The create… methods fill
 * a fresh row with the terms of one constraint. setPivot solves the row for a chosen variable. The
 * update… methods substitute final values or other rows' definitions into the row, and a row left
 * without terms is marked done and sets the system's hasEmptyRow flag.
 */
package unnamed;

import java.util.ArrayList;

public class ArrayLinearRow implements ConstraintSystem.SolverRow {

    /**
     * Coefficient storage for a row, reachable by variable and by position, where positions run
     * from 0 to getCurrentSize() − 1 through getVariable and getVariableValue.
     */
    public interface VariableTable {
        int getCurrentSize();

        Variable getVariable(int index);

        float get(Variable variable);

        void put(Variable variable, float value);

        void add(Variable variable, float value, boolean removeFromDefinition);

        float remove(Variable variable, boolean removeFromDefinition);

        boolean contains(Variable variable);

        /**
         * Substitutes a defining row into this one and returns the coefficient that row's variable
         * had here, which updateFromRow uses to scale the defining row's constant.
         */
        float use(ArrayLinearRow row, boolean removeFromDefinition);

        void divideByAmount(float amount);

        void clear();

        void invert();

        float getVariableValue(int index);
    }

    /**
     * The variable the row is solved for, or null while the row is a bare equation equal to zero;
     * toString prints it as "0" then.
     */
    public Variable pivotVariable = null;
    public float constant = 0;
    public ArrayList<Variable> variables = new ArrayList<>();
    /**
     * Set when a substitution has removed every term from the table.
     */
    public boolean done = false;

    /**
     * Left null by the no-argument constructor, so a caller of that constructor must assign it
     * before any method that reads the table.
     */
    public VariableTable table;

    public ArrayLinearRow() {
    }

    public ArrayLinearRow(BufferPool bufferPool) {
        table = new LinkedVariableList(this, bufferPool);
    }

    @Override
    public Variable getPivotCandidate(boolean[] variablesToIgnore) {
        return pickPivotCandidate(variablesToIgnore, null);
    }

    /**
     * A row counts as empty only with no pivot, a zero constant and no stored terms.
     */
    public boolean isEmpty() {
        return pivotVariable == null && constant == 0 && table.getCurrentSize() == 0;
    }

    /**
     * Adds the "ep" error variable for the index at +1 and the "em" one at −1, giving the row a
     * positive and a negative slack term.
     */
    public final ArrayLinearRow addError(ConstraintSystem system, int index) {
        table.put(system.createErrorVariable(index, "ep"), 1);
        table.put(system.createErrorVariable(index, "em"), -1);
        return this;
    }

    /**
     * Stores −margin + left + n·right − n·variable; with n = 0.5 that is −margin + left +
     * 0.5·right − 0.5·variable.
     */
    public final ArrayLinearRow createRowRatio(Variable margin, Variable left, Variable right,
                                               Variable variable, float n) {
        table.put(margin, -1);
        table.put(left, 1);
        table.put(right, n);
        table.put(variable, -n);
        return this;
    }

    /**
     * A negative y is made positive and all three signs flip, so y = −8 gives constant 8 with pos
     * +1, start −1 and end −1; y = 0 leaves the constant as it was.
     */
    public final ArrayLinearRow createRowGreaterThan(Variable pos, Variable start, Variable end, int y) {
        boolean inverted = false;
        if (y != 0) {
            if (y < 0) {
                y = -1 * y;
                inverted = true;
            }
            constant = y;
        }

        if (!inverted) {
            table.put(pos, -1);
            table.put(start, 1);
            table.put(end, 1);
        } else {
            table.put(pos, 1);
            table.put(start, -1);
            table.put(end, -1);
        }
        return this;
    }

    /**
     * Same sign handling as createRowGreaterThan, but end takes the sign opposite to start: y = 5
     * gives constant 5 with pos −1, start +1 and end −1.
     */
    public final ArrayLinearRow createRowLowerThan(Variable pos, Variable start, Variable end, int y) {
        boolean inverted = false;
        if (y != 0) {
            if (y < 0) {
                y = -1 * y;
                inverted = true;
            }
            constant = y;
        }
        if (!inverted) {
            table.put(pos, -1);
            table.put(start, 1);
            table.put(end, -1);
        } else {
            table.put(pos, 1);
            table.put(start, -1);
            table.put(end, 1);
        }
        return this;
    }

    /**
     * Stores 0.5·b + 0.5·mid − 0.5·pos − 0.5·a with the constant set to −bias.
     */
    public final ArrayLinearRow createRowCentering(Variable pos, Variable a, Variable b, Variable mid, float bias) {

        table.put(b, 0.5f);
        table.put(mid, 0.5f);
        table.put(pos, -0.5f);
        table.put(a, -0.5f);
        constant = -bias;
        return this;
    }

    /**
     * Picks the most negative coefficient among variables of type 3 or 4, skipping ids flagged in
     * variablesToIgnore and the excluded variable. Coefficients of −2 and −5 pick the −5 one, and
     * null comes back when no eligible coefficient is negative.
     */
    public final Variable pickPivotCandidate(boolean[] variablesToIgnore, Variable exclude) {
        Variable pivotCandidate = null;
        float minValue = 0;
        int count = table.getCurrentSize();
        for (int i = 0; i < count; i++) {
            float candidateValue = table.getVariableValue(i);
            if (candidateValue < 0) {
                Variable variable = table.getVariable(i);
                if (variablesToIgnore != null && variablesToIgnore[variable.id]) {
                    continue;
                }
                if (variable == exclude) {
                    continue;
                }
                if (variable.type == 3
                        || variable.type == 4) {
                    if (candidateValue < minValue) {
                        minValue = candidateValue;
                        pivotCandidate = variable;
                    }
                }
            }
        }
        return pivotCandidate;
    }

    /**
     * Puts any old pivot back as a −1 term and clears its definitionId. It then takes v's
     * coefficient out and divides the constant and the remaining coefficients by its negation: a
     * coefficient of −2 divides by 2, and −1 skips the division because dividing by 1 changes
     * nothing.
     */
    public final void setPivot(Variable v) {
        if (pivotVariable != null) {
            table.put(pivotVariable, -1);
            pivotVariable.definitionId = -1;
            pivotVariable = null;
        }
        float dv = table.remove(v, true) * -1;
        pivotVariable = v;
        if (dv == 1) return;
        constant /= dv;
        table.divideByAmount(dv);
    }

    /**
     * Only a final variable is substituted: its coefficient times computedValue moves into the
     * constant and the term is dropped, so coefficient 3 with value 10 adds 30.
     */
    public final void updateFromVariable(ConstraintSystem system, Variable v, boolean removeFromDefinition) {
        if (!v.isFinal) {
            return;
        }
        float value = table.get(v);
        constant += (v.computedValue * value);
        table.remove(v, removeFromDefinition);
        if (removeFromDefinition) {
            v.removeFromRow(this);
        }
        if (table.getCurrentSize() == 0) {
            done = true;
            system.hasEmptyRow = true;
        }
    }

    public void updateFromRow(ConstraintSystem system, ArrayLinearRow definition,
                             boolean removeFromDefinition) {
        float value = table.use(definition, removeFromDefinition);
        constant += (definition.constant * value);
        if (removeFromDefinition) {
            definition.pivotVariable.removeFromRow(this);
        }
        // Unlike updateFromVariable, a row without a pivot is not marked done here even when its
        // table empties.
        if (pivotVariable != null && table.getCurrentSize() == 0) {
            done = true;
            system.hasEmptyRow = true;
        }
    }

    /**
     * Renders the row as "pivot = constant ± terms", writing a coefficient of 1 as the bare name,
     * as in "x = 5.0 - 2.0 y + z"; a row with no constant and no terms ends in "0.0".
     */
    public String toString() {
        final String SUFFIX = " ";
        String s;
        if (pivotVariable == null) {
            s = "0";
        } else {
            s = "" + pivotVariable;
        }
        s += " = ";
        boolean addedFirstVar = false;
        if (constant != 0) {
            s += constant;
            addedFirstVar = true;
        }
        int count = table.getCurrentSize();
        for (int i = 0; i < count; i++) {
            Variable v = table.getVariable(i);
            if (v == null) {
                continue;
            }
            float amount = table.getVariableValue(i);
            if (amount == 0) {
                continue;
            }
            String name = v.toString();
            if (!addedFirstVar) {
                if (amount < 0) {
                    s += "- ";
                    amount *= -1;
                }
            } else {
                if (amount > 0) {
                    s += " + ";
                } else {
                    s += " - ";
                    amount *= -1;
                }
            }
            if (amount == 1) {
                s += name;
            } else {
                s += amount + SUFFIX + name;
            }
            addedFirstVar = true;
        }
        if (!addedFirstVar) {
            s += "0.0";
        }
        return s;
    }

}
