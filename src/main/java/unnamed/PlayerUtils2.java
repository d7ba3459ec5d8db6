/*
 * Helpers around the video player library. They label player state and screen mode codes, read
 * private fields of the player's config and views by reflection, resolve a file path from a Uri,
 * and detach a view from a FrameLayout parent. getMyVideoView chains two reflective reads: it
 * pulls a MyVideoView out of a ControlWrapper, then passes it to getVideoView to read one of its
 * fields. Each reflective helper prints and swallows exceptions and returns null in that case.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public final class PlayerUtils2 {

    private PlayerUtils2() {
    }

    /**
     * 返回播放状态对应的描述文字
     *
     * @param playerState 播放状态
     * @return 格式化后的状态文字
     */
    public static String getPlayerStateString(final int playerState) {
        String player;
        // States -1, 1, 2, 3, 4, 6 and 7 each get their own decoded label; every other value,
        // including 0 and 5, falls to the default label.
        switch (playerState) {
            case -1:
                player = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                player = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                player = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                player = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                player = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                player = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 7:
                player = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                player = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // The chosen label is inserted into a decoded format string.
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), player);

    }

    public static Object getConfigField() {
        // Reads a private field of the global config by reflection; returns null if the field is
        // missing or cannot be read.
        VideoViewConfig videoViewConfig = VideoViewManager.getConfig();
        Object obj = null;
        try {
            Field declaredField = videoViewConfig.getClass().getDeclaredField((StringDecoder.decode(new byte[]{}, new byte[]{})));
            declaredField.setAccessible(true);
            obj = declaredField.get(videoViewConfig);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return obj;
    }

    public static Object getMyVideoView(ControlWrapper mediaPlayerControl) {
        Object obj = null;
        try {
            Class cls = mediaPlayerControl.getClass();
            Field declaredField = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredField.setAccessible(true);
            // The field's value is used only when it is a MyVideoView; otherwise, or on any
            // reflection failure, null is returned.
            Object obj2 = declaredField.get(mediaPlayerControl);
            if (obj2 instanceof MyVideoView) {
                obj = getVideoView((MyVideoView) obj2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return obj;
    }

    /**
     * 返回屏幕模式对应的描述文字
     *
     * @param conditionalState 屏幕模式
     * @return 格式化后的模式文字
     */
    public static String getScreenModeString(final int conditionalState) {
        String condition;
        // Only codes 11 and 12 have their own labels; all other codes share the default.
        switch (conditionalState) {

            case 12:
                condition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 11:
                condition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                condition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), condition);
    }

    public static Object getVideoView(MyVideoView myVideoView) {
        Object obj = null;
        try {
            Class cls = myVideoView.getClass();
            // Same reflective read as getConfigField, applied to the given MyVideoView instance;
            // null on failure.
            Field declaredField = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredField.setAccessible(true);
            obj = declaredField.get(myVideoView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return obj;
    }

    /**
     * 根据Uri获取对应文件的路径
     */
    public static String getFilePathFromUri(final Context context, Uri uri) {
        if (uri == null) return null;
        // A Uri whose scheme equals the decoded one is returned as its string form without any
        // query.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getScheme())) {
            return uri.toString();
        } else {
            // 通过ContentResolver查询路径
            String[] projection = {};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            String path = null;
            if (cursor != null) {
                // The path comes from a decoded column of the first row; the result stays null
                // when the resolver returns no cursor.
                cursor.moveToFirst();
                path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                cursor.close();
            }
            return path;
        }
    }

    /**
     * 将View从其父FrameLayout中移除
     *
     * @param view
     */
    public static void removeFromParent(View view) {
        if (null == view) {
            return;
        }
        ViewParent vp = view.getParent();
        // Only a FrameLayout parent is detached from; a view under any other parent, or with no
        // parent, is left as is.
        if (vp instanceof FrameLayout) {
            ((FrameLayout) vp).removeView(view);
        }
    }


}
