/*
 * Looks up and creates entries in the shared MediaStore image and download collections through the
 * application's ContentResolver. It needs API 29, where MediaStore.Downloads exists. Each lookup
 * queries a collection, reads the first row's first column as the row id and appends it to the
 * collection URI. The insert methods run that lookup first and insert a new row only when it finds
 * nothing, so a repeated call returns the existing entry instead of adding a duplicate.
 * deleteDownload reuses queryDownloadUri and deletes only a row it finds.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

@RequiresApi(api = 29)
public class MediaStoreHelper {

    /**
     * Collection URIs on shared external storage. Row URIs are built from these by appending a row
     * id.
     */
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    public static Uri queryImageUri(String displayName){
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Cursor cursor = resolver.query(imagesUri, new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{}, null);
        Uri uri = null;
        // query itself may return null, and moveToFirst returns false on an empty result. In both
        // cases uri stays null and the method returns null.
        if (cursor != null && cursor.moveToFirst()){
            // Column 0 is read as a long and used as the row id. If several rows match, only the
            // first is used.
            uri = ContentUris.withAppendedId(imagesUri, cursor.getLong(0));
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // Message is built but never emitted
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + uri;
        }
        // The cursor is closed on the found and not-found paths alike, after the id has been read.
        if (cursor != null){
            cursor.close();
        }
        return uri;
    }

    public static Uri insertImage(String displayName, String title, String description) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Cursor cursor = resolver.query(imagesUri, new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{}, null);
        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()){
            uri = ContentUris.withAppendedId(imagesUri, cursor.getLong(0));
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // Message is built but never emitted
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null){
            cursor.close();
        }
        // An existing row is returned unchanged, so the title and description passed in are not
        // applied to it.
        if (uri != null){
            return uri;
        }
        // The new row gets the display name, title and description, plus one fixed key/value pair
        // whose key and value both come from StringDecoder.
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), displayName);
        values.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), title);
        values.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), description);
        values.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // insert returns the new row's URI, or null if the provider does not create the row. A
        // null is passed straight to the caller.
        uri = resolver.insert(imagesUri, values);
        return uri;
    }

    public static Uri insertDownload(String displayName,
                                     String title,
                                     String description,
                                     String mimeType) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Cursor cursor = resolver.query(downloadsUri, new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{}, null);
        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()){
            uri = ContentUris.withAppendedId(downloadsUri, cursor.getLong(0));
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // Message is built but never emitted
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null){
            cursor.close();
        }
        if (uri != null){
            return uri;
        }
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), displayName);
        values.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), title);
        values.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), description);
        values.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), mimeType);
        // Unlike insertImage, the fourth value stored here is the caller's mimeType rather than a
        // fixed string.
        uri = resolver.insert(downloadsUri, values);
        return uri;
    }

    public static Uri queryDownloadUri(String displayName){
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Cursor cursor = resolver.query(downloadsUri, new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{}, null);
        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()){
            uri = ContentUris.withAppendedId(downloadsUri, cursor.getLong(0));
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // Message is built but never emitted
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + uri;
        }
        if (cursor != null){
            cursor.close();
        }
        return uri;
    }

    public static void deleteDownload(String displayName){
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Uri uri = queryDownloadUri(displayName);
        // When no matching row is found, nothing is deleted. The delete targets the single row
        // URI, so no selection is passed.
        if (uri != null){
            resolver.delete(uri, null, null);
        }
    }

}
