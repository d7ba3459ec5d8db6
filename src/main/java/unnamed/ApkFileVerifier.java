/*
 * Checks that a downloaded APK matches the expected update before it is used. When the config
 * carries a digest string, the file is hashed in 8192-byte chunks and compared as uppercase hex,
 * ignoring case; otherwise the archive's version code is compared with the config's. prepare()
 * deletes the file on mismatch and rethrows, while parseFile() only reports the result as a
 * boolean. Both rely on the inherited config and file fields being set first.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApkFileVerifier extends FileAdCache {


    /**
     * Turns each signed byte into two hex digits: -1 becomes 255 and then "ff", 10 becomes "a"
     * padded to "0a", so {-1, 10} yields "FF0A".
     */
    private String bytesToHex(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();

        for(int i = 0; i < bytes.length; ++i) {
            int value = bytes[i];
            // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255.
            if (value < 0) {
                value += 256;
            }

            // Pads single-digit values so that every byte takes exactly two characters.
            if (value < 16) {
                buffer.append("0");
            }

            buffer.append(Integer.toHexString(value));
        }

        return buffer.toString().toUpperCase();
    }

    private void verify() throws Exception {
        // A non-empty digest takes priority; the version code is only checked when no digest is
        // configured.
        if (!TextUtils.isEmpty(config.getMd5())) {
            this.verifyMd5();
        } else {
            this.verifyVersionCode();
        }

    }


    /**
     * Reads the whole file through the digest and returns its hex form. Any exception while
     * digesting is printed and turns into an empty string, which cannot equal the non-empty
     * expected value, so verifyMd5 then throws.
     */
    private String computeMd5(File file) throws IOException {
        InputStream stream = null;
        byte[] buffer = new byte[8192];
        String result;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            stream = new FileInputStream(file);
            int read;
            while((read = stream.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }

            result=this.bytesToHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            result="";

        }finally{
            // The stream stays null if opening failed, so it is closed only when it was actually
            // opened; a close failure propagates as IOException.
            if (stream != null) {
                stream.close();
            }

        }
        return result;
    }

    private void verifyVersionCode() {
        Context context = ActivityTracker.getInstance().getContext();
        PackageManager packageManager = context.getPackageManager();
        // Flag 1 is PackageManager.GET_ACTIVITIES; the archive is parsed directly from disk rather
        // than from an installed package.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(this.file.getAbsolutePath(), 1);
        if (packageInfo.versionCode != this.config.getVersionCode()) {
            throw new IllegalStateException(String.format("The version code not matched between apk and update entity. apk is %s but update is %s", packageInfo.versionCode, this.config.getVersionCode()));
        }
    }

    private void verifyMd5() throws Exception {
        String md5 = this.computeMd5(this.file);
        // The comparison ignores case, so a lowercase expected value still matches the uppercase
        // hex produced by bytesToHex.
        if (!this.config.getMd5().equalsIgnoreCase(md5)) {
            throw new RuntimeException(String.format("The md5 not matched between apk and update entity. apk is %s but update is %s", md5, this.config.getMd5()));
        }
    }


    @Override
    public void prepare() throws Exception {
        try {
            this.verify();
        } catch (Exception e) {
            // The rejected file is removed before rethrowing, so a later attempt cannot reuse it.
            this.file.delete();
            throw e;
        }
    }

    @Override
    public boolean parseFile() {

        // Unlike prepare, a failure here leaves the file on disk and only returns false.
        try {
            this.verify();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
