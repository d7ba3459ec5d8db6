/*
 * Defines transition rules between integer status codes. isAllowed lists the next codes each
 * current code accepts, and isDisallowed lists the codes each current code blocks. Both return
 * false when the current code is negative, and when the two codes are equal unless the code is 3
 * or 5. isSuccessful counts codes 0 and 3 as success.
 */
package unnamed;

public class StatusRules {
    /**
     * Each constant is named after its own value; the methods below compare against the same
     * numbers as literals.
     */
    public static final byte CODE_MINUS_TWO = -2;
    public static final byte CODE_MINUS_THREE = -3;
    public static final byte CODE_TWO = 2;
    public static final byte CODE_ELEVEN = 11;
    public static final byte CODE_THREE = 3;
    public static final byte CODE_ZERO = 0;
    public static final byte CODE_SIX = 6;
    public static final byte CODE_MINUS_FOUR = -4;
    public static final byte CODE_MINUS_ONE = -1;
    public static final byte CODE_ONE = 1;
    public static final byte CODE_FIVE = 5;
    public static final byte CODE_TEN = 10;
    public static final byte CODE_FOUR = 4;

    /**
     * Example: (2, 6) is not negative and 6 lies outside 10–11, so case 2 returns false. (2, 4)
     * returns true. Current codes 0 and 4, and any code without a case, fall through to true.
     */
    public static boolean isDisallowed(int type, int nextType) {
        if (type == 3 || type == 5 || type != nextType) {
            if (isNegative(type)) {
                return false;
            }

            // From codes 1 to 6, moving to 10 or 11 is never blocked.
            if (type >= 1 && type <= 6 && nextType >= 10 && nextType <= 11) {
                return false;
            }

            // Per current status, the next statuses that are not blocked
            switch (type) {
            case 1:
                return nextType != 0;
            case 2:
                return nextType != 0 && nextType != 1 && nextType != 6;
            case 3:
                return nextType != 0 && nextType != 1 && nextType != 2 && nextType != 6;
            case 4:
            default:
                break;
            case 5:
                return nextType != 1 && nextType != 6;
            case 6:
                return nextType != 0 && nextType != 1;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Requires a non-null task, since getStatus() is called on it directly.
     */
    public static boolean isSuccessful(DownloadTask3 task) {
        return task.getStatus() == 0 || task.getStatus() == 3;
    }

    /**
     * Example: (11, 1) returns true through case 11, while (1, 2) returns false because code 1
     * accepts only 6. The checks for -2 and -1 come before the switch, so any non-negative code
     * accepts them.
     */
    public static boolean isAllowed(int type, int nextType) {
        if (type == 3 || type == 5 || type != nextType) {
            if (isNegative(type)) {
                return false;
            }

            if (nextType == -2) {
                return true;
            }
            if (nextType == -1) {
                return true;
            }

            // Per current status, the next statuses that are accepted
            switch (type) {
            case 0:
                return nextType == 10;
            case 1:
                return nextType == 6;
            case 2:
            case 3:
                return nextType == -3 || nextType == 3 || nextType == 5;
            case 5:
            case 6:
                return nextType == 2 || nextType == 5;
            case 10:
                return nextType == 11;
            case 11:
                return nextType == -4 || nextType == -3 || nextType == 1;
            default:
                return false;
            }
        }
        return false;
    }

    /**
     * Zero counts as neither negative nor positive in this method and in isPositive.
     */
    public static boolean isNegative(int type) {
        return type < 0;
    }

    public static boolean isPositive(int type) {
        return type > 0;
    }
}
