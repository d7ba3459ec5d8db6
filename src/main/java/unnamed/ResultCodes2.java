/*
 * Integer result codes: 1 marks success and -999 marks failure.
 */
package unnamed;

public class ResultCodes2 {

    public static final int SUCCESS = 1;

    public static final int FAILURE = -999;

}
