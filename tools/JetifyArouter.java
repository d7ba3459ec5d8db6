import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * ARouter 1.5.2 (arouter-compiler and arouter-api) knows fragments by the old support library's class name.
 * What Jetifier does for AndroidX apps is done here: in its class files the name android.support.v4.app.Fragment
 * (as a string and as a class reference) becomes androidx.fragment.app.Fragment.
 * Usage: java tools/JetifyArouter.java in.jar out.jar  |  java tools/JetifyArouter.java classes-dir
 */
public class JetifyArouter {
    private static final byte[][] FROM = {utf8Constant("android.support.v4.app.Fragment"), utf8Constant("android/support/v4/app/Fragment")};
    private static final byte[][] TO = {utf8Constant("androidx.fragment.app.Fragment"), utf8Constant("androidx/fragment/app/Fragment")};

    public static void main(String[] args) throws Exception {
        if (args.length == 1) {
            try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
                for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".class"))::iterator) {
                    byte[] data = Files.readAllBytes(f);
                    byte[] out = replace(data);
                    if (out.length != data.length) {
                        Files.write(f, out);
                    }
                }
            }
            return;
        }
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    data = replace(data);
                }
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }

    /** A CONSTANT_Utf8 entry: tag 1, u2 length, bytes (the pool is indexed by entry, so lengths may change). */
    private static byte[] utf8Constant(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        byte[] c = new byte[b.length + 3];
        c[0] = 1;
        c[1] = (byte) (b.length >> 8);
        c[2] = (byte) b.length;
        System.arraycopy(b, 0, c, 3, b.length);
        return c;
    }

    private static byte[] replace(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        int i = 0;
        next:
        while (i < data.length) {
            for (int k = 0; k < FROM.length; k++) {
                if (matches(data, i, FROM[k])) {
                    out.write(TO[k], 0, TO[k].length);
                    i += FROM[k].length;
                    continue next;
                }
            }
            out.write(data[i++]);
        }
        return out.toByteArray();
    }

    private static boolean matches(byte[] data, int at, byte[] from) {
        if (at + from.length > data.length) return false;
        for (int k = 0; k < from.length; k++) {
            if (data[at + k] != from[k]) return false;
        }
        return true;
    }
}
