/*
 * Represents one linear equation of a solver: an optional defined variable equal to a constant
 * plus weighted variables held in an ArrayRowStorage. Rows are filled by the add methods, and
 * setVariable picks the defined variable and rescales the row. removeVariable and updateFromRow
 * then substitute known values or other rows' definitions. Both substitution methods mark the row
 * resolved and set the system's changed flag once no variables remain, though updateFromRow does
 * so only when the row defines a variable. getLeavingVariable picks the variable to pivot on.
 */
package unnamed;

import java.util.ArrayList;

 public class ConstraintRow {

    /**
     * Variables composing this row
     */
    public final ArrayRowStorage rowVariables;
    /**
     * The variable this row defines
     */
    public EquationVariable constantVariable = null;
    /**
     * The constant value
     */
    public float constantValue = 0;
    public final ArrayList<EquationVariable> pivotList = new ArrayList<>();
    /**
     * if the row is a resolved equation of form v = k
     */
    public boolean resolved = false;

    public ConstraintRow(SolverCache cache) {
        // Each row owns its own storage, which is built with a link back to this row and the given
        // solver cache.
        rowVariables = new ArrayRowStorage(this, cache);
    }

    /**
     * Adds the variable at the given index once with coefficient 1 and once with -1.
     */
    public final void addSingleError(EquationSystem system, int variableToAdd) {
        EquationVariable variable = system.getVariable(variableToAdd);
        rowVariables.add(variable, 1);
        rowVariables.add(system.getVariable(variableToAdd), -1);
    }

    /**
     * Fills the row as -v + a + b, with all signs flipped when value is negative.
     */
    public final void addGreaterThan(EquationVariable v, EquationVariable a, EquationVariable b, int value) {
        boolean inverse = false;
        // A zero value leaves constantValue as it was. A negative value is stored as its absolute
        // value and flips every sign, so value -5 gives constantValue 5 and the row v - a - b.
        if (value != 0) {
            if (value < 0) {
                value *= -1;
                inverse = true;
            }
            constantValue = value;
        }

        if (!inverse) {
            rowVariables.add(v, -1);
            rowVariables.add(a, 1);
            rowVariables.add(b, 1);

        } else {
            rowVariables.add(v, 1);
            rowVariables.add(a, -1);
            rowVariables.add(b, -1);
        }
    }

    /**
     * Fills the row as -v + a - b, with all signs flipped when value is negative.
     */
    public final void addLowerThan(EquationVariable v, EquationVariable a, EquationVariable b, int value) {
        boolean inverse = false;
        // Same sign handling as addGreaterThan: value -3 stores 3 and builds v - a + b, while
        // value 3 builds -v + a - b.
        if (value != 0) {
            if (value < 0) {
                value *= -1;
                inverse = true;
            }
            constantValue = value;
        }

        if (!inverse) {
            rowVariables.add(v, -1);
            rowVariables.add(a, 1);
            rowVariables.add(b, -1);

        } else {
            rowVariables.add(v, 1);
            rowVariables.add(a, -1);
            rowVariables.add(b, 1);
        }
    }

    /**
     * Returns the leaving variable, skipping the variables flagged in avoid.
     */
    public EquationVariable getPivotCandidate(boolean[] avoid) {
        return getLeavingVariable(avoid, null);
    }

    /**
     * Returns if the row is empty
     *
     * @return true if empty false otherwise.
     */
    public boolean isEmpty() {
        return constantVariable == null && constantValue == 0 && rowVariables.size() == 0;
    }

    /**
     * Returns the variable of type 3 or 4 with the most negative coefficient,
     * skipping avoided variables and donotLeave.
     */
    public final EquationVariable getLeavingVariable(boolean[] avoid,
            EquationVariable donotLeave) {
        // Starting at 0 admits only negative coefficients, and the strict comparison keeps the
        // first of equal ones: coefficients -2 then -3 return the -3 variable, while -3 then -3
        // return the first.
        float ratio =  0;
        EquationVariable retval = null;
        for(int i=0;i<rowVariables.size();i++) {
            float value = rowVariables.getValue(i);
            if (value < 0) {
                EquationVariable v = rowVariables.getVariable(i);
                // avoid is indexed by variable id, so it must be long enough for every id in the
                // row; a null array skips this check.
                if (avoid != null && avoid[ v.id]) {
                    continue;
                }
                if (v==donotLeave) {
                    continue;
                }
                if (v.type == 3 || v.type == 4) {
                    if ( value < ratio) {
                        ratio = value;
                        retval = v;
                    }
                }
            }
        }
        return retval;
    }

    /**
     * Makes the given variable the one this row defines and divides the row by its coefficient.
     */
    public final void setVariable(EquationVariable variable) {
        // A previously defined variable goes back into the row with coefficient -1, and its index
        // is reset to -1 before the new variable takes its place.
        if (constantVariable != null) {
            rowVariables.add(constantVariable, -1);
            constantVariable.index = -1;
            constantVariable = null;
        }
        // The new variable's coefficient is removed and negated. A coefficient of -2 gives amount
        // 2, so a constant of 6 becomes 3 and a coefficient of 4 becomes 2. An amount of 1 needs
        // no division and returns early.
        float amount = rowVariables.remove(variable, true) * -1;
        constantVariable = variable;
        if (amount == 1) {
            return;
        }
        constantValue /= amount;
        int current = rowVariables.head;
        int counter = 0;
        // Walks the storage's linked list from head through nextIndices, stopping after count
        // entries, and divides each stored coefficient in place.
        for (; current != -1 && counter < rowVariables.count; current = rowVariables.nextIndices[current], counter++) {
            rowVariables.values[current] /= amount;
        }
    }

    public final void removeVariable(EquationSystem system, EquationVariable variable, boolean removeFromDefinition) {
        // Only variables flagged inRow are substituted; for any other variable the row is left
        // untouched.
        if (variable.inRow) {
            float value = rowVariables.getValueFor(variable);
            // The known value is folded into the constant before the term is removed: coefficient
            // 2 and value 3 add 6.
            constantValue += (value * variable.value);
            rowVariables.remove(variable, removeFromDefinition);
            if (removeFromDefinition) {
                variable.addToRow(this);
            }
            // Once no variables remain, the row has the form v = k, so it is marked resolved and
            // the system is flagged as changed.
            if (rowVariables.size() == 0) {
                resolved = true;
                system.changed = true;
            }
        }
    }

    /**
     * Substitutes another row's definition. The coefficient this row has for that row's defined
     * variable is removed, and that row's constant and coefficients are added scaled by it. With
     * that coefficient at 2, the row x = 1 + 3y adds 6y and 2 here.
     */
    public void updateFromRow(EquationSystem system, ConstraintRow row, boolean removeFromDefinition) {
        float value = rowVariables.getValueFor(row.constantVariable);
        rowVariables.remove(row.constantVariable, removeFromDefinition);
        // This local shadows the field: inside the loop, rowVariables is the other row's storage
        // and this.rowVariables is this row's own.
        ArrayRowStorage rowVariables = row.rowVariables;
        int numVars = rowVariables.size();
        for (int i = 0; i < numVars; i++) {
            EquationVariable variable = rowVariables.getVariable(i);
            float inValue = rowVariables.getValueFor(variable);
            this.rowVariables.update(variable, inValue * value, removeFromDefinition);
        }
        constantValue += row.constantValue * value;
        if (removeFromDefinition) {
            row.constantVariable.addToRow(this);
        }
        // Unlike removeVariable, an emptied row counts as resolved here only when it defines a
        // variable.
        if (constantVariable != null) {
            if (this.rowVariables.size() == 0) {
                resolved = true;
                system.changed = true;
            }
        }
    }

    @Override
    public String toString() {
        // Renders the row as its defined variable (or 0), then " = ", then the constant and signed
        // terms. With x defined, constant 0 and coefficients -1 on a and 2 on b, this gives x = -
        // a + 2.0 b.
        String msg = "";
        if (constantVariable == null) {
            msg += "0";
        } else {
            msg += constantVariable;
        }
        msg += " = ";

        boolean addedElement = false;
        if (constantValue != 0) {
            msg += constantValue;
            addedElement = true;
        }

        int count = rowVariables.size();
        for (int i = 0; i < count; i++) {
            EquationVariable variable = rowVariables.getVariable(i);
            if (variable == null) {
                continue;
            }
            float amount = rowVariables.getValue(i);
            // Zero coefficients and null variables are skipped, and a coefficient of 1 prints
            // without a number.
            if (amount == 0) {
                continue;
            }
            String name = variable.toString();

            if (!addedElement) {
                if (amount < 0) {
                    msg += "- ";
                    amount *= -1;
                }
            } else {
                if (amount > 0) {
                    msg += " + ";
                } else {
                    msg += " - ";
                    amount *= -1;
                }
            }
            if (amount == 1) {
                msg += name;
            } else {
                msg += amount + " " + name;
            }

            addedElement = true;
        }
        // A row with no constant and no printable terms ends in 0.0, giving for example 0 = 0.0.
        if (!addedElement) {
            msg += "0.0";
        }
        return msg;
    }
}
