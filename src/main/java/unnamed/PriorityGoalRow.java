/*
 * Goal row that keeps its variables in an array sorted by id, each carrying nine float values
 * compared from index 8 down to 0. pickPivot scans these variables for the next pivot, skipping
 * those flagged in the given array. updateFromRow folds a pivoted row into the goal: variables
 * already in the goal have their values adjusted, others take scaled copies of the pivot's values
 * and join, and the pivot itself leaves. addVariable and removeVariable keep the inGoal flag of
 * each variable in step with whether it sits in the array.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

public final class PriorityGoalRow extends ArrayLinearRow 
{
    /**
     * Reusable holder that lets toString print a variable's nine values; callers point it at a
     * variable before use.
     */
    public final class RowCursor implements Comparable {
        public Variable variable;

        @Override
        public final int compareTo(Object obj) 
        {
           Variable p= (Variable)obj;
           return variable.id - p.id;
        }

        @Override
        public final String toString() 
        {
            String s = "[ ";
            if (variable != null) {
                // Exactly nine values are printed, matching the fixed length used everywhere in
                // this class.
                for (int i = 0; i < 9; i++) {
                    s = (new StringBuilder()).append(s).append(variable.values[i]).append(" ").toString();
                }

            }
            s = (new StringBuilder()).append(s).append("] ").append(variable).toString();
            return s;
        }
    }

    /**
     * Orders variables by ascending id, the order addVariable keeps in the array.
     */
    public static final class VariableComparator implements Comparator {

        @Override
        public final int compare(Object obj, Object obj1) {
            Variable p = (Variable)obj;
            Variable p1 = (Variable)obj1;
            return p.id - p1.id;
        }

        public VariableComparator() {
        }
    }


    /**
     * Goal variables, sorted by id in slots 0 to size - 1; slots past size are not read.
     */
    public Variable in[];
    /**
     * Scratch array that addVariable copies into for sorting, then copies back from.
     */
    public Variable x[];
    public int size;
    public RowCursor cursor;

    public PriorityGoalRow( BufferPool bufferpool) {
        super(bufferpool);

        in = new Variable[128];
        x = new Variable[128];
        size = 0;
        cursor = new RowCursor();
    }

    @Override
    public final Variable pickPivot(boolean aflag[])
    {
        // The first candidate needs a negative value at its highest non-zero index;
        // later ones replace it when their values, compared from the last index down, are smaller.
        int i=-1;
        int j = 0;
        
        for ( j = 0; j < size; ++j)
        {
            Variable var = in[j];
            if(aflag[var.id])
                continue;
            cursor.variable = var;
            // The first candidate that is not skipped is accepted only if its first non-zero
            // value, scanning down from index 8, is negative; with all zeros it is not accepted,
            // and the next candidate is tried as a first one.
            if(i==-1)
            {
                int k = 8;
                boolean flag;
                do
                {
                    if(k >= 0)
                    {
                        float f = cursor.variable.values[k];
                        if(f > 0.0F)
                        {
                            flag=false;
                            break;
                        }
                        if(f < 0.0F)
                        {
                            flag=true;
                            break;
                        }
                        k--;
                    }else
                    {
                        flag=false;
                        break;
                    }
                }while(true);
                if(flag)
                    i = j;
            }else
            {
                Variable var1 = in[i];
                boolean flag1 = false;
                int l = 8;
                do
                {
                    if(l >= 0)
                    {
                        float f1 = var1.values[l];
                        float f3 = cursor.variable.values[l];
                        if(f3 == f1)
                        {
                            l--;
                            continue;
                        }
                        if(f3 < f1)
                            flag1 = true;
                        break;
                    }
                    break;
                } while(true);
                if(flag1)
                    i = j;
            }
        }

        // Null means no variable qualified, including when every entry is skipped.
        if(i == -1)
            return null;
        return in[i];
    }

    @Override
    public final void updateFromRow(LinearSystem linearsystem, ArrayLinearRow arraylinearrow, boolean flag)
    {
        
        Variable var = arraylinearrow.pivotVariable;
        // A row without a pivot changes nothing, not even the constant.
        if(var == null)
            return;
        VariableTable variabletable = arraylinearrow.table;
        int i = variabletable.getVariableCount();
        for(int j = 0; j < i;j++)
        {
            Variable var1 = variabletable.getVariable(j);
            float f = variabletable.getVariableValue(j);
            cursor.variable = var1;
            boolean flag1=true, flag2=true;
            // Example: values[8] of -1 plus 0.5 times a pivot value of 2 gives 0, so it is
            // cleared; if the other eight are zero too, the variable leaves the goal.
            if(var1.inGoal)
            {
                // Values close to zero are cleared; a variable left with only zeros leaves the goal.
                for(int k = 0; k < 9; k++)
                    if(Math.abs(cursor.variable.values[k] += f * var.values[k]) < 0.0001F)
                        cursor.variable.values[k] = 0.0F;
                    else
                        flag1 = false;
                if(flag1)
                    removeVariable(cursor.variable);
                flag2 = false;
            } else
            {
                // A variable new to the goal has its own values overwritten with the pivot's
                // values times its coefficient, with magnitudes under 0.0001 cleared to zero.
                for(int l = 0; l < 9; l++)
                {
                    float f1 = var.values[l];
                    if(f1 != 0.0F)
                    {
                        f1 *= f;
                        if(Math.abs(f1) < 0.0001F)
                            f1 = 0.0F;
                        cursor.variable.values[l] = f1;
                    } else
                    {
                        cursor.variable.values[l] = 0.0F;
                    }
                }

            }
            if(flag2)
                addVariable(var1);
            constant += f * arraylinearrow.constant;
        }

        // The pivot goes last, after its values were used for every variable in the row.
        removeVariable(var);
    }

    public final void addVariable(Variable p)
    {
        // When the array is full its capacity doubles, and the scratch array is reallocated as
        // well.
        if(size + 1 > in.length)
        {
            Variable avariable[] = Arrays.copyOf(in, in.length * 2);
            in = avariable;
            x = Arrays.copyOf(in, in.length * 2);
        }
        in[size] = p;
        size = (size + 1);
        // Sorting is needed only if the new id is below the previous last one; for example, ids 2,
        // 5 plus 3 get sorted to 2, 3, 5, while appending 7 keeps the order.
        if (size > 1 && in[size - 2].id > p.id) {
				for (int i = 0; i < size; i++) 
                {
					x[i] = in[i];
				}
				
                Arrays.sort(x,0,size,new VariableComparator());
                
				for (int i = 0; i < size; i++) {
					in[i] = x[i];
				}
			}
			// The flag is set only after the array holds the variable, so inGoal and membership
			// agree.
			p.inGoal = true;
			p.addToRow(this);
    }

    public final void removeVariable( Variable p)
    {
        // Matches by reference; a variable not in the goal leaves the array and its flag
        // unchanged.
        for(int i = 0; i < size; i++)
        {
            if(in[i] != p)
                continue;
            // Shifting left keeps the remaining variables in id order.
            for(int j = i; j < size - 1; j++)
                in[j] = in[j + 1];

            size--;
            p.inGoal = false;
            return;
        }
    }

    @Override
    public String toString()
    {
        String s = "";
        s = (new StringBuilder()).append(s).append(" goal -> (").append(constant).append(") : ").toString();
        for(int i = 0; i < size; i++)
        {
            Variable var = in[i];
            cursor.variable = var;
            s = (new StringBuilder()).append(s).append(cursor).append(" ").toString();
        }

        return s;
    }

    @Override
    public boolean isEmpty()
    {
        return size == 0;
    }




}
