package unnamed;

import android.os.Bundle;

public class AdStateBundle {
    private int code;
    private String name;
    private String link;
    private int count;
    private float ratio;

    public AdStateBundle(Bundle bundle) {
        code = bundle.getInt(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        name = bundle.getString(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        link = bundle.getString(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        count = bundle.getInt(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        ratio = bundle.getFloat(StringDecoder.decode(new byte[] {},
                new byte[] {}));
    }

    public String getName() {
        long t1 = System.currentTimeMillis();
        String c = name;
        long t2 = System.currentTimeMillis();
        long elapsed = t2 - t1;
        if (elapsed > 1715683030443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return c;
    }

    public String getLink() {
        long t1 = System.currentTimeMillis();
        String c = link;
        long t2 = System.currentTimeMillis();
        long elapsed = t2 - t1;
        if (elapsed > 1715683030443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return c;
    }

    public int getCode() {
        long t1 = System.currentTimeMillis();
        int c = code;
        long t2 = System.currentTimeMillis();
        long elapsed = t2 - t1;
        if (elapsed > 1715683030443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return c;
    }



    public float getRatio() {
        long t1 = System.currentTimeMillis();
        float c = ratio;
        long t2 = System.currentTimeMillis();
        long elapsed = t2 - t1;
        if (elapsed > 1715683030443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return c;
    }

    public int getCount() {
        long t1 = System.currentTimeMillis();
        int c = count;
        long t2 = System.currentTimeMillis();
        long elapsed = t2 - t1;
        if (elapsed > 1715683030443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return c;
    }
}
