/*
 * Room DAO for table_stat_event that stages uploads: pending rows (is_upload = 0) are read,
 * flagged is_upload = 1 by session_id while in flight, marked uploaded = 1 once confirmed, then
 * deleted; resetUploadFlags returns flagged but unconfirmed rows to pending.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

@Dao
public interface StatDao {

    /**
     * Returns at most 200 rows, so a larger backlog needs repeated calls; countPending reports the
     * full size.
     */
    @Query("SELECT * FROM table_stat_event WHERE is_upload = 0 LIMIT 200")
    List<Stat> getPendingStats();

    @Query("SELECT count(*) From  table_stat_event WHERE is_upload = 0")
    int countPending();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Stat> stats);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Stat stat);

    @Query("UPDATE table_stat_event SET is_upload = 1 WHERE session_id IN (:stats)")
    void markUploading(List<String> stats);

    @Query("UPDATE table_stat_event SET uploaded = 1 WHERE session_id IN (:stats)")
    void markUploaded(List<String> stats);

    @Query("UPDATE table_stat_event SET is_upload = 0 WHERE is_upload = 1 AND uploaded = 0")
    void resetUploadFlags();

    @Query("DELETE FROM table_stat_event WHERE uploaded = 1")
    void deleteUploaded();

}
