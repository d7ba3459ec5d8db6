/*
 * Public static slot for a process-wide Context; it stays null until some code assigns it.
 */
package unnamed;

import android.content.Context;

public class AppContextHolder2 {

    /**
     * Глобальный контекст приложения
     */
    public static Context appContext;
}
