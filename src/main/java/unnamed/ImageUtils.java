/*
 * Collects static Android helpers for three jobs: turning a Uri into a filesystem path, decoding
 * and reshaping bitmaps, and drawing bitmaps or drawables into a rectangle of a Canvas. Path
 * lookup enters through getPathFromUri, which on API 19 and up hands off to getRealPathFromUri.
 * That method routes by authority, using the is...Document checks, or by scheme, and reads a path
 * from a database row through getDataColumn when needed. Decoding runs decodeBitmapWithExif, which
 * calls readExifRotation, decodeSampledBitmap and then rotateBitmap in that order. The drawing
 * helpers share one convention: width and height are the right and bottom edges of the target
 * area, so the drawn size is width - x by height - y.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Only static members and constants, with no mutable fields, so no call depends on an earlier one.
 */
public class ImageUtils {

    /**
     * Scale modes read by drawDrawableWithMode. For a bitmap drawable, any other value draws
     * nothing. MODE_TILE repeats the bitmap but falls back to stretching when one tile does not
     * fit.
     */
    public static final int MODE_TILE = 0;
    /**
     * MODE_STRETCH scales each axis on its own to fill the area, ignoring aspect ratio.
     */
    public static final int MODE_STRETCH = 1;
    /**
     * MODE_CENTER draws at native size, or shrinks uniformly to fit, and centers the result. It
     * never crops and never enlarges.
     */
    public static final int MODE_CENTER = 2;

    /**
     * Log tag for the Log.i messages in scaleBitmap.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 这个方法从V19开始使用
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getRealPathFromUri(Context mContext, Uri uri) {
        long start = System.currentTimeMillis();

        int sdkVersion = Build.VERSION.SDK_INT;
        // Only document Uris on API 19 and up enter the authority dispatch. A document Uri whose
        // authority matches none of the three checks falls to the final return null, without
        // trying the scheme checks in the else branch.
        if (sdkVersion >= 19 && DocumentsContract.isDocumentUri(mContext, uri)) {

            if (ImageUtils.isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // split cuts at every match of the fixed pattern. An id containing no match leaves
                // a single element, and split[1] below would then throw
                // ArrayIndexOutOfBoundsException.
                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];
                // The type test ignores case. Any other type skips this block and ends at return
                // null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // The path is the external storage root, a fixed separator, then only the
                    // segment between the first and second match in the id. Anything after a
                    // second match is not appended.
                    String res = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    long time = System.currentTimeMillis() - start;
                    if (time > 1715683031017L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return res;
                }
            } else if (ImageUtils.isNumericIdDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                // The whole document id must parse as a long, or Long.valueOf throws
                // NumberFormatException. The id is appended as the last path segment of the fixed
                // base Uri, and getDataColumn reads the path from that row.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                String res = getDataColumn(mContext, contentUri, null, null);
                long time = System.currentTimeMillis() - start;
                if (time > 1715683031017L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
            } else if (ImageUtils.isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];
                Uri contentUri = null;
                // The type prefix chooses the images, video or audio collection. Matching is
                // case-sensitive here, unlike the external storage branch.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The segment after the type is bound as the only argument of the fixed selection,
                // so the query is narrowed within the chosen collection.
                String[] selectionArgs = new String[]{
                        split[1]
                };
                String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                String res = getDataColumn(mContext, contentUri, selection, selectionArgs);
                long time = System.currentTimeMillis() - start;
                if (time > 1715683031017L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
            }
        } else {
            // Non-document Uris, and any Uri below API 19, are matched by scheme, ignoring case. A
            // null scheme matches neither string, so the method returns null.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
                // For the one authority singled out by isLastPathSegmentUri, the last path segment
                // itself is taken as the path, and no query is made.
                if (ImageUtils.isLastPathSegmentUri(uri)) {
                    String res = uri.getLastPathSegment();
                    long time = System.currentTimeMillis() - start;
                    if (time > 1715683031017L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return res;
                }

                // Otherwise the path comes from a query on the Uri itself.
                String res = getDataColumn(mContext, uri, null, null);
                long time = System.currentTimeMillis() - start;
                if (time > 1715683031017L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
                // For the second scheme, the Uri's decoded path component is returned as it is.
                String res = uri.getPath();
                long time = System.currentTimeMillis() - start;
                if (time > 1715683031017L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
            }
        }

        long time = System.currentTimeMillis() - start;
        if (time > 1715683031017L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Scale image to specified scale
     *
     * @param bitmap Original bitmap object
     * @param dstW   Width of the scaled image (px)
     * @param dstH   Height of the bitmap after scaling (px)
     * @return The bitmap after scaling the destination size, if the original bitmap is null, return null, if the original bitmap size is the same as the target size, return bitmap
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int dstW, int dstH) {
        long start = System.currentTimeMillis();

        // Stays null unless createScaledBitmap succeeds, so both caught failures lead to a null
        // return.
        Bitmap returnBitmap = null;
        if (bitmap == null) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - start;
            if (time > 1715683031017L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Equal size returns the very same instance, not a copy. A caller that recycles the result
        // also recycles its input in this case.
        if (dstW == bitmap.getWidth() && dstH == bitmap.getHeight()) {
            long time = System.currentTimeMillis() - start;
            if (time > 1715683031017L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }

        try {
            // Filtering is on, so downscaling is smoothed. A zero or negative target makes
            // createScaledBitmap throw IllegalArgumentException, which the Exception catch turns
            // into null. OutOfMemoryError is an Error, not an Exception, so it needs its own
            // catch.
            returnBitmap = Bitmap.createScaledBitmap(bitmap, dstW, dstH, true);
        } catch (OutOfMemoryError e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long time = System.currentTimeMillis() - start;
        if (time > 1715683031017L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnBitmap;
    }

    /**
     * Scale the bitmap image by a factor
     * @param bitmap The bitmap object to be zoomed
     * @param factor multiple
     */
    public static Bitmap scaleBitmapByFactor(Bitmap bitmap, float factor) {
        long start = System.currentTimeMillis();

        // Sizes are truncated toward zero, so a 101x51 bitmap at factor 0.5 becomes 50x25. A
        // factor that makes either side zero makes scaleBitmap return null, and factor 1 returns
        // the input itself. The bitmap must be non-null, because its size is read before
        // scaleBitmap's null check.
        int dstW = (int) (bitmap.getWidth() * factor);
        int dstH = (int) (bitmap.getHeight() * factor);
        Bitmap result = scaleBitmap(bitmap, dstW, dstH);

        long time = System.currentTimeMillis() - start;
        if (time > 1715683031017L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Decode a sampled {@link Bitmap} from a file and rotate it by its EXIF rotation.
     *
     * @param filePath picture path
     * @return the decoded bitmap, or null on failure
     */
    public static Bitmap decodeBitmapWithExif(String filePath, int width, int height) {
        long start = System.currentTimeMillis();

        try {
            // Rotation is read from the file's EXIF data because BitmapFactory does not apply EXIF
            // orientation when decoding.
            int degree = ImageUtils.readExifRotation(filePath);
            // width and height are the minimum wanted size, and decodeSampledBitmap only picks a
            // power-of-two sample size, so the result may be larger. The sizes are compared
            // against the unrotated image, so after a 90 or 270 degree turn the returned width and
            // height are swapped relative to the request.
            Bitmap tmpBitmap = decodeSampledBitmap(filePath, width, height);
            // If decoding returned null and the rotation is nonzero, rotateBitmap throws on the
            // null bitmap and the catch below returns null. With zero rotation the null is
            // returned directly.
            if (degree != 0) {
                tmpBitmap = rotateBitmap(degree, tmpBitmap);
            }

            long time = System.currentTimeMillis() - start;
            if (time > 1715683031017L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmpBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long time = System.currentTimeMillis() - start;
        if (time > 1715683031017L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Return the degree of rotation of the picture, read from its EXIF data.
     */
    public static int readExifRotation(String purePath) {
        long start = System.currentTimeMillis();

        int exifRotation = 0;
        try {
            // An unreadable file throws IOException, which leaves the rotation at 0.
            ExifInterface exifInterface = new ExifInterface(purePath);
            // A missing tag defaults to ORIENTATION_NORMAL, which maps to 0 degrees.
            int orientation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    exifRotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    exifRotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    exifRotation = 270;
                    break;
                // Mirrored and transposed orientations also land here and report 0, so only pure
                // rotations get corrected downstream.
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + exifRotation);

        long time = System.currentTimeMillis() - start;
        if (time > 1715683031017L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exifRotation;
    }

    /**
     * Rotate the bitmap.
     *
     * @param degree degrees
     * @param tmpBitmap bitmap to be rotated
     * @return rotated image
     */
    public static Bitmap rotateBitmap(int degree, Bitmap tmpBitmap) {
        long start = System.currentTimeMillis();

        // postRotate turns about the origin, and createBitmap shifts the transformed bounds so the
        // result starts at (0,0). A 90-degree turn of a 400x300 bitmap therefore yields 300x400.
        // Filtering smooths angles that are not multiples of 90, and the input bitmap is not
        // recycled.
        Matrix m = new Matrix();
        m.postRotate(degree);
        tmpBitmap = Bitmap.createBitmap(tmpBitmap, 0, 0, tmpBitmap.getWidth(), tmpBitmap.getHeight(), m, true);

        long time = System.currentTimeMillis() - start;
        if (time > 1715683031017L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpBitmap;
    }

    /**
     * Decode the Bitmap through the calculated sampling rateSize.
     *
     * @param filePath picture path
     * @param end required width
     * @param start required height
     * @return the decoded sampled Bitmap.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int end, int start) {
        long startTime = System.currentTimeMillis();

        try {
            File inPathFile = new File(filePath);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the header. No pixels are allocated, and outWidth and
            // outHeight receive the full image size.
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeStream(new FileInputStream(inPathFile), null, options);

            // Calculate sampling rate.
            int sampleSize = 1;
            // Doubles the sample size while halving once more would still meet both requested
            // sides. For a 4000x3000 file and a 1000x750 request, 2000>=1000 and 1500>=750 give 2,
            // then 1000>=1000 and 750>=750 give 4, then 500<1000 stops. The image decodes at
            // 1000x750.
            while (options.outWidth / sampleSize / 2 >= end && options.outHeight / sampleSize / 2 >= start) {
                sampleSize *= 2;
            }

            // A fresh Options object leaves inJustDecodeBounds false, so this pass decodes pixels.
            // A file that is not a decodable image makes decodeStream return null.
            final BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sampleSize;
            Bitmap tmp = BitmapFactory.decodeStream(new FileInputStream(inPathFile), null, opts);
            long time = System.currentTimeMillis() - startTime;
            if (time > 1715683031017L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1715683031017L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Create a bitmap with rounded corners.
     */
    public static Bitmap createRoundedBitmap(Bitmap tmpBitmap, float roundPX) {
        long start = System.currentTimeMillis();

        if (tmpBitmap == null) {
            long time = System.currentTimeMillis() - start;
            if (time > 1715683031016L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // ARGB_8888 keeps an alpha channel, so the area outside the rounded corners can stay
        // transparent.
        Bitmap output = Bitmap.createBitmap(tmpBitmap.getWidth(), tmpBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        // Only this color's opaque alpha matters. The rounded rectangle acts as a mask, and SRC_IN
        // replaces its color with the source pixels.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, tmpBitmap.getWidth(), tmpBitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPX, roundPX, paint);
        // SRC_IN keeps source pixels only where the destination already has alpha, so the mask
        // must be drawn before the bitmap for the corners to be cut.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The same rect is used as source and destination, so the bitmap is copied 1:1 with no
        // scaling.
        canvas.drawBitmap(tmpBitmap, rect, rect, paint);

        long time = System.currentTimeMillis() - start;
        if (time > 1715683031016L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Imitate centerCrop to cut back the parts beyond the container.
     * @param source Original picture
     * @param w target width
     * @param h target height
     */
    public static Bitmap getRoundedCroppedBitmap(Bitmap source, float radius, int w, int h) {
        long start = System.currentTimeMillis();

        // A null source returns null. Every other path returns a new w x h bitmap.
        if (source == null) {
            long time = System.currentTimeMillis() - start;
            if (time > 1715683031016L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return source;
        }

        // Source image size
        final int width = source.getWidth();
        final int height = source.getHeight();

        Rect srcRect = new Rect(0, 0, width, height);

        if (width != w || height != h) {
            // Chooses a scale that makes the scaled source cover w x h. It fits the height first
            // and switches to fitting the width if the height fit would leave it too narrow.
            float scale = h / (float) height;
            if (width * scale < w) {
                scale = w / (float) width;
            }

            // Cropping happens only when the covering scale overshoots the target on some axis. A
            // source that is smaller but has the same aspect ratio is drawn whole and stretched
            // up.
            if (width * scale - w > 0 || height * scale - h > 0) { //There is a need to scale and crop
                // Offsets are in source pixels: the source width minus the width that maps onto w.
                // For a 400x200 source into 100x100, scale is 0.5 and offsetX = 400 - 200 = 200,
                // so dx = 100. offsetY is 0, and srcRect becomes (100,0,300,200), the centered
                // 200x200 square.
                float offsetX = width - (w / scale); // After cropping
                int dx = offsetX > 0 ? (int) offsetX / 2 : 0;
                float offsetY = height - (h / scale);
                int dy = offsetY > 0 ? (int) offsetY / 2 : 0;
                // Trimming dx and dy from both sides keeps the crop centered. The cast happens
                // before the halving, and an odd remainder is dropped by integer division.
                srcRect.set(dx, dy, width - dx, height - dy); // Set to be cropped
            }
        }

        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();

        // The destination covers the whole output, so the cropped region is scaled into w x h and
        // then masked by the rounded rectangle, as in createRoundedBitmap.
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, srcRect, rect, paint);

        long time = System.currentTimeMillis() - start;
        if (time > 1715683031016L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Scale the picture so that it covers the container and crop what goes beyond it, keeping the center.
     *
     * @param src The original picture
     * @param w Container width
     * @param h Container height
     * @return scaled picture
     */
    public static Bitmap centerCropBitmap(Bitmap src, int w, int h) {
        long start = System.currentTimeMillis();

        if (src == null) {
            long time = System.currentTimeMillis() - start;
            if (time > 1715683031016L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return src;
        }

        // Source image size
        final int width = src.getWidth();
        final int height = src.getHeight();
        // A source already at w x h is returned as the same instance, not a copy.
        if (width == w && height == h) {
            long time = System.currentTimeMillis() - start;
            if (time > 1715683031016L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return src;
        }

        Matrix matrix = new Matrix();
        // Uses the same covering scale as getRoundedCroppedBitmap: h/height, or w/width when that
        // leaves the scaled width short of w.
        float scale = h / (float) height;
        if (width * scale < w) {
            scale = w / (float) width;
        }
        matrix.postScale(scale, scale);

        // Overshoot is measured in scaled pixels. For 400x200 into 100x100, scale 0.5 gives a
        // 200x100 intermediate with offsetX = 100 and offsetY = 0, so the crop starts at (50,0)
        // and takes 100x100.
        float offsetX = width * scale - w;
        float offsetY = height * scale - h;
        if (offsetX > 0 || offsetY > 0) {
            Bitmap squareBitmap = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);

            int dx = offsetX > 0 ? (int) offsetX / 2 : 0;
            int dy = offsetY > 0 ? (int) offsetY / 2 : 0;
            // Cutting w x h from half the overshoot keeps the center. When the overshoot is odd,
            // the extra pixel falls on the right or bottom.
            Bitmap destBitmap = Bitmap.createBitmap(squareBitmap, dx, dy, w, h);
            long time = System.currentTimeMillis() - start;
            if (time > 1715683031017L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return destBitmap;
        }

        // With no overshoot on either axis, the scaled size already matches the target up to float
        // rounding, so scaling alone is returned.
        Bitmap scaledBitmap = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
        long time = System.currentTimeMillis() - start;
        if (time > 1715683031017L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scaledBitmap;
    }

    /**
     * Draw png on png.
     *
     * @param dest A large picture (the bottom of the picture).
     * @param src Overlay small image (upper image).
     * @param mContext context
     * @return Return the merged image.
     */
    public static Drawable combineDrawables(Context mContext, Drawable dest, Drawable src) {
        long start = System.currentTimeMillis();

        // w holds dest's intrinsic height and h its width. The canvas is therefore dest's width by
        // height, and dest fills it exactly.
        int w = dest.getIntrinsicHeight();
        int h = dest.getIntrinsicWidth();
        // A drawable without an intrinsic size reports -1, which makes createBitmap throw
        // IllegalArgumentException. dest needs positive intrinsic sizes.
        Bitmap bigIcon = Bitmap.createBitmap(h, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bigIcon);

        int tmpW = src.getIntrinsicHeight();
        int tmpH = src.getIntrinsicWidth();
        // setBounds changes the drawables passed in, and they keep these bounds after the call.
        dest.setBounds(0, 0, h, w);
        dest.draw(canvas);
        // src is drawn after dest, at its own intrinsic size and anchored at the top-left, so it
        // lies on top. Any part beyond dest's size falls outside the bitmap.
        src.setBounds(0, 0, tmpH, tmpW);
        src.draw(canvas);
        BitmapDrawable combinedDrawable = new BitmapDrawable(bigIcon);
        // Sets the target density so the returned drawable's intrinsic size is computed for the
        // display's density.
        combinedDrawable.setTargetDensity(mContext.getResources().getDisplayMetrics());

        long time = System.currentTimeMillis() - start;
        if (time > 1715683031016L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return combinedDrawable;
    }

    /**
     * Draw an image to a target area.
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int scaleMode, int x, int y, int width, int height, Paint paint) {
        long start = System.currentTimeMillis();

        // Only BitmapDrawable and NinePatchDrawable are handled. Any other or null drawable, a
        // bitmap drawable with a null or recycled bitmap, and an unknown scaleMode all draw
        // nothing.
        if (drawable instanceof BitmapDrawable) {
            Bitmap srcBitmap = ((BitmapDrawable) drawable).getBitmap();
            if (srcBitmap != null && !srcBitmap.isRecycled()) {
                switch (scaleMode) {
                    case ImageUtils.MODE_CENTER:
                        drawBitmapCenterInside(canvas, srcBitmap, x, y, width, height, paint);
                        break;
                    case ImageUtils.MODE_STRETCH:
                        drawBitmapStretched(canvas, srcBitmap, x, y, width, height, paint);
                        break;
                    case ImageUtils.MODE_TILE:
                        drawBitmapTiled(canvas, srcBitmap, x, y, width, height, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // Nine-patches ignore scaleMode and stretch by their own patches. The four ints are
            // passed as left, top, right and bottom, which matches the right/bottom reading used
            // by the bitmap helpers.
            drawable.setBounds(x, y, width, height);
            drawable.draw(canvas);
        }

        long time = System.currentTimeMillis() - start;
        if (time > 1715683031016L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tile drawn into the specified area
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int x, int y, int width, int height, Paint paint) {
        long start = System.currentTimeMillis();

        // The area is width - x by height - y. If the bitmap exceeds it on either axis, not even
        // one tile fits, so the method falls back to drawBitmapStretched, which shrinks the bitmap
        // to the area.
        if (bitmap.getWidth() > width - x || bitmap.getHeight() > height - y) {
            drawBitmapStretched(canvas, bitmap, x, y, width, height, paint);
        } else {
            // The rect starts at the origin because the canvas is translated to (x,y) next. The
            // translation also moves the shader origin, so the first tile's top-left lands at
            // (x,y). For example, a 30 px wide tile across a 100 px area gives three full tiles
            // and a 10 px partial tile.
            Rect rect = new Rect(0, 0, width - x, height - y);
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The caller's paint is borrowed. Its shader is saved here and put back after drawing,
            // so the caller's later draws with that paint are unaffected.
            Shader oldShader = paint.getShader();
            paint.setShader(bitmapShader);
            canvas.save();
            canvas.translate(x, y);
            canvas.drawRect(rect, paint);
            paint.setShader(oldShader);
            canvas.restore();
        }

        long time = System.currentTimeMillis() - start;
        if (time > 1715683031016L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Centered painting
     */
    public static void drawBitmapCenterInside(Canvas canvas, Bitmap bitmap, int x, int y, int width, int height, Paint paint) {
        long start = System.currentTimeMillis();

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        int destWidth = width - x;
        int destHeight = height - y;

        canvas.save();
        // A bitmap that fits is never enlarged. It is drawn at native size, offset by half the
        // spare room, so a 50x40 bitmap in a 200x100 area at (0,0) is drawn at (75,30).
        if (bitmapWidth <= destWidth && bitmapHeight <= destHeight) { // No scaling required
            canvas.translate(x + (destWidth - bitmapWidth) / 2, y + (destHeight - bitmapHeight) / 2);
        } else { // Scaling is required
            // Compares aspect ratios by cross-multiplying, with no division. The test is true when
            // the area is relatively wider than the bitmap, so height limits the scale. For a
            // 400x400 bitmap in a 200x100 area, 80000 > 40000 gives scale 0.25 and a 100x100 image
            // drawn at x+50, y+0.
            if (destWidth * bitmapHeight > bitmapWidth * destHeight) {
                float scale = destHeight / (float) bitmapHeight;
                canvas.translate(x + (destWidth - (int) (bitmapWidth * scale)) / 2, y + (destHeight - (int) (bitmapHeight * scale)) / 2);
                canvas.scale(scale, scale);
            } else {
                // Otherwise width limits the scale, and the leftover room becomes vertical padding
                // split evenly above and below.
                float scale = destWidth / (float) bitmapWidth;
                canvas.translate(x + (destWidth - (int) (bitmapWidth * scale)) / 2, y + (destHeight - (int) (bitmapHeight * scale)) / 2);
                canvas.scale(scale, scale);
            }
        }
        // Draws at (0,0) in the translated and scaled coordinate system. save and restore keep
        // those transforms off the caller's canvas.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long time = System.currentTimeMillis() - start;
        if (time > 1715683031016L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Draw the bitmap scaled to fill the area, centered and clipped to the area
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int x, int y, int width, int height, Paint paint) {
        long start = System.currentTimeMillis();

        if (bitmap == null) {
            long time = System.currentTimeMillis() - start;
            if (time > 1715683031016L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        int destWidth = width - x;
        int destHeight = height - y;

        canvas.save();
        // The clip comes first, so the part of the scaled bitmap that overflows is cut at the area
        // edges. The clip uses the same right/bottom reading of width and height.
        canvas.clipRect(x, y, width, height);
        // This test is the reverse of center-inside. It is true when the bitmap is relatively
        // wider than the area, so the bitmap is scaled to the area's height and overflows
        // sideways. For a 400x200 bitmap in a 100x100 area, 20000 < 40000 gives scale 0.5 and a
        // 200x100 image translated to x-50, so 50 pixels are clipped on each side.
        if (destWidth * bitmapHeight < destHeight * bitmapWidth) {
            float scale = destHeight / (float) bitmapHeight;
            canvas.translate(x + (destWidth - (int) (bitmapWidth * scale)) / 2, y + (destHeight - (int) (bitmapHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            // Otherwise the bitmap is scaled to the width and the height overflows, centered the
            // same way with a zero or negative y offset.
            float scale = destWidth / (float) bitmapWidth;
            canvas.translate(x + (destWidth - (int) (bitmapWidth * scale)) / 2, y + (destHeight - (int) (bitmapHeight * scale)) / 2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long time = System.currentTimeMillis() - start;
        if (time > 1715683031016L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Define the stretch and drawing rules of the picture
     */
    public static void setFitMatrix(Matrix matrix, int srcWidth, int srcHeight, int x, int y, int desWidth, int desHeight) {
        long start = System.currentTimeMillis();

        // setTranslate followed by preScale gives the mapping x + s*p, so source points are scaled
        // first and then moved to (x,y).
        matrix.setTranslate(x, y);
        // Each axis is stretched on its own to the area size times 1.01, so the image reaches
        // about 1% past the area. A 100 px wide source with x = 10 and desWidth = 110 gets scale
        // 1.01 and spans 10 to 111.
        matrix.preScale((float) ((desWidth - x) * 1.01 / srcWidth), (float) ((desHeight - y) * 1.01 / srcHeight));

        long time = System.currentTimeMillis() - start;
        if (time > 1715683031016L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Perform simple stretch rendering on the bitmap in the specified area
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int x, int y, int width, int height, Paint paint) {
        long start = System.currentTimeMillis();

        // Aspect ratio is not kept, because each axis gets its own factor. A 50x20 bitmap drawn
        // with x=10, y=10, width=110, height=50 gets scaleX = 100/50 = 2 and scaleY = 40/20 = 2.
        float scaleX = (width - x) / (float) bitmap.getWidth();
        float scaleY = (height - y) / (float) bitmap.getHeight();
        // save and restore undo the translate and scale, so the canvas reaches the caller
        // unchanged.
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long time = System.currentTimeMillis() - start;
        if (time > 1715683031016L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Draw the layer in the upper right corner of the overlay
     * @param mContext Context
     * @param src The bitmap on the bottom layer, the overall picture frame.
     * @param upper Overlaid bitmap
     * @return The overlaid picture
     */
    public static Drawable combineDrawablesTopRight(Context mContext, Drawable src, Drawable upper) {
        long start = System.currentTimeMillis();

        // The canvas is src's intrinsic width by height, so src must report positive sizes or
        // createBitmap throws.
        int bottomH = src.getIntrinsicHeight();
        int bottomW = src.getIntrinsicWidth();
        Bitmap bigIcon = Bitmap.createBitmap(bottomW, bottomH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bigIcon);

        int upperH = upper.getIntrinsicHeight();
        int upperW = upper.getIntrinsicWidth();
        // setBounds changes the drawables passed in, and they keep these bounds after the call.
        src.setBounds(0, 0, bottomW, bottomH);
        src.draw(canvas);

        // The translation puts upper's right edge DimenUtils.toPx(5.0F) left of the canvas edge
        // and its top the same distance down. An upper wider than the canvas gets a negative x and
        // is cut off on the left.
        canvas.save();
        // Move the origin to the top right corner, inset by 5
        canvas.translate(bottomW - upperW - DimenUtils.toPx(5.0F), DimenUtils.toPx(5.0F));
        upper.setBounds(0, 0, upperW, upperH);
        upper.draw(canvas);
        canvas.restore(); // must be restored

        BitmapDrawable combinedDrawable = new BitmapDrawable(bigIcon);
        combinedDrawable.setTargetDensity(mContext.getResources().getDisplayMetrics());

        long time = System.currentTimeMillis() - start;
        if (time > 1715683031016L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return combinedDrawable;
    }

    /**
     * Calculate the real path based on the context and uri of the phone.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        long start = System.currentTimeMillis();

        // From API 19 on, every call is delegated, so the code below runs only on older platforms.
        if (Build.VERSION.SDK_INT >= 19) {
            String res = ImageUtils.getRealPathFromUri(context, uri);
            long time = System.currentTimeMillis() - start;
            if (time > 1715683031017L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        String result = null;
        if (uri != null) {
            // judge the authority part of the uri
            String auth = uri.toString();
            // The first ten characters of the whole Uri string are skipped before the prefix test.
            // A Uri string shorter than ten characters makes substring throw
            // StringIndexOutOfBoundsException. A match returns null without any query.
            if (auth.substring(10, auth.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long time = System.currentTimeMillis() - start;
                if (time > 1715683031017L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }

        String[] proj = {};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            result = cursor.getString(cursor.getColumnIndex(proj[0]));
            cursor.close();
        }

        long time = System.currentTimeMillis() - start;
        if (time > 1715683031017L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the string in the first result row's column named by a fixed string. It returns null
     * when the cursor is null or has no rows. selection and selectionArgs go straight to the
     * query, so callers may pass null for both.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        long start = System.currentTimeMillis();

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] projection = {};
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the result has no
                // such column. The exception reaches the caller after the finally block has closed
                // the cursor.
                int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(column_index);
            }
        } finally {
            // This block runs on every exit, including the return inside the try, so a non-null
            // cursor is closed on each path.
            if (cursor != null) {
                cursor.close();
            }

            long time = System.currentTimeMillis() - start;
            if (time > 1715683031017L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return null;
    }

    /**
     * @param uri The Uri to check
     * @return Whether the Uri authority is the one whose path is the last path segment
     */
    public static boolean isLastPathSegmentUri(Uri uri) {
        long time = System.currentTimeMillis();

        // An exact, case-sensitive match against the Uri's authority, unlike the scheme checks in
        // getRealPathFromUri, which ignore case.
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1715683031017L) {
            System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @param uri The Uri to check
     * @return Whether the Uri authority is the media documents authority
     */
    public static boolean isMediaDocument(Uri uri) {
        long time = System.currentTimeMillis();

        // When this is true, getRealPathFromUri picks a MediaStore collection from the document
        // id's type prefix.
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1715683031017L) {
            System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @param uri The Uri to check
     * @return Whether the Uri authority is the external storage documents authority
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long time = System.currentTimeMillis();

        // When this is true, getRealPathFromUri builds a path under the external storage root.
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1715683031017L) {
            System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @param uri The Uri to check
     * @return Whether the Uri authority is the one whose document ids are numeric row ids
     */
    public static boolean isNumericIdDocument(Uri uri) {
        long time = System.currentTimeMillis();

        // When this is true, getRealPathFromUri parses the whole document id as a long, so ids
        // under this authority must be numeric.
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1715683031017L) {
            System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Encodes the bitmap as PNG bytes. If encoding throws, for example on a null bitmap, the
     * exception is printed and null is returned.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        long start = System.currentTimeMillis();

        ByteArrayOutputStream baos = null;
        byte[] bytes = null;
        try {
            baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 does not change the output, and the
            // alpha channel is kept.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            bytes = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long time = System.currentTimeMillis() - start;
            if (time > 1715683031017L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return bytes;
    }

}
