package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static void detachView(View view) {
        long startTime = System.currentTimeMillis();
        if (view != null && view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeView(view);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715683031015L)
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {

                        }, new byte[] {

                        }));
        } else {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715683031015L)
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {

                        }, new byte[] {

                        }));
        }
    }

    public static void showView(View view) {
        long startTime = System.currentTimeMillis();
        if (view != null &&
                view.getVisibility() != 0)
            view.setVisibility(0);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715683031015L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {

                    }, new byte[] {

                    }));
    }

    public static void hideView(View view) {
        long startTime = System.currentTimeMillis();
        if (view != null && view
                .getVisibility() != 8)
            view.setVisibility(8);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715683031015L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {

                    }, new byte[] {

                    }));
    }
}
