/*
 * Groups integer response codes as constants in two nested interfaces, one of four-digit status
 * codes and one of five-digit error codes, for callers to compare results against.
 */
package unnamed;

public class ApiCodes {
    /**
     * Declaration order is not numeric (3002 comes before 3001), so check the whole list for an
     * existing value before adding a new one.
     */
    public interface StatusCodes {
        int CODE_1000 = 1000;
        int CODE_1001 = 1001;
        int CODE_1002 = 1002;
        int CODE_1003 = 1003;
        int CODE_1008 = 1008;
        int CODE_2001 = 2001;
        int CODE_2002 = 2002;
        int CODE_2003 = 2003;
        int CODE_2004 = 2004;
        int CODE_2005 = 2005;
        int CODE_2006 = 2006;
        int CODE_2007 = 2007;
        int CODE_2014 = 2014;
        int CODE_2015 = 2015;
        int CODE_3002 = 3002;
        int CODE_3001 = 3001;
        int CODE_3838 = 3838;

        int CODE_7777 = 7777;
        int CODE_8888 = 8888;
        int CODE_8887 = 8887;
        int CODE_9999 = 9999;
    }


    /**
     * Each constant's name repeats its value, so changing a number means renaming its constant to
     * match.
     */
    public interface ErrorCodes {
        int CODE_40103 = 40103;
        int CODE_40102 = 40102;
        int CODE_40306 = 40306;
        int CODE_40301 = 40301;
        int CODE_40302 = 40302;
        int CODE_40304 = 40304;
        int CODE_44001 = 44001;
        int CODE_45001 = 45001;
        int CODE_45000 = 45000;
        int CODE_40001 = 40001;
        int CODE_40313 = 40313;
        int CODE_40305 = 40305;

        int CODE_40210 = 40210;
        int CODE_40201 = 40201;

        int CODE_40303 = 40303;
    }
}
