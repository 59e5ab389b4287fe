/*
 * Returns true only for y strictly below zero; y equal to zero returns false.
 */
package pelvinex.procedures;

public class DodongospawnconditionProcedure {
	public static boolean execute(double y) {
		if (y < 0) {
			return true;
		}
		return false;
	}
}
