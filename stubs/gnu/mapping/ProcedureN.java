// Stand-in for Kawa 1.x's gnu.mapping.ProcedureN: a procedure that takes any number of arguments.
package gnu.mapping;

public abstract class ProcedureN extends Procedure {
}
