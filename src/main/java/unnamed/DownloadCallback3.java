/*
 * Callback that takes FileDownloadModel changes and returns a boolean, and answers int lookups by
 * a string and an int.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadCallback3
{
    boolean onModelChanged(FileDownloadModel model);

    int queryIntValue(String value, int key);

}
