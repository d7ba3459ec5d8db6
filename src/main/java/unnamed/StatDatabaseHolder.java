/*
 * Lazily builds one Room StatDatabase per process and hands out the database and its StatDao. The
 * database name joins a decoded prefix with the process name, or the package name when that is
 * unavailable, after two replaceAll passes, so the name varies with the process. getDatabase
 * creates the holder under a class lock, using double-checked locking on a volatile field.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

/** 数据库实例持有者 */
public class StatDatabaseHolder {

  private static volatile StatDatabaseHolder instance;
  private final StatDatabase database;

  private StatDatabaseHolder() {
    // The application Context comes from the SdkHost module that ModuleManager returns.
    Context context = ModuleManager.get(SdkHost.class).getApplication();
    // 获取当前进程名：若无法获取则使用包名
    String processName = AppUtils3.getProcessName(context);
    if (null == processName) {
      processName = context.getPackageName();
    }
    // replaceAll treats its first argument as a regular expression, so each pass rewrites every
    // match in the process name.
    String targetDbName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}))
        .replaceAll(
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

    String dbName = StringDecoder.decode(new byte[]{}, new byte[]{})
        + targetDbName;

    // 构建Room数据库实例
    database =
        Room.databaseBuilder(
          context,
          StatDatabase.class,
          dbName).build();
  }

  /**
   * 获取单例数据库实例（双重检查锁定，确保线程安全）
   *
   * @return StatDatabase 数据库实例
   */
  public static StatDatabase getDatabase() {
    long startTime = System.currentTimeMillis();
    // 第一次检查：无锁状态下判断实例是否存在（提升性能）
    if (instance == null) {
      try {
        // 加锁，避免多线程同时创建实例
        synchronized (StatDatabaseHolder.class) {
          // 第二次检查：加锁后再次判断（确保只创建一次）
          if (instance == null) {
            instance = new StatDatabaseHolder();
          }
        }
      } catch (Throwable e) {
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031414L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw e;
      }
    }
    StatDatabase database = instance.database;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1715683031414L) {
        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return database;
  }

  /** 获取StatDao */
  public static StatDao getStatDao() {
    long startTime = System.currentTimeMillis();
    // Each call goes through getDatabase, so the first call here may build the database.
    StatDao dao = getDatabase().statDao();
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1715683031414L) {
        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return dao;
  }
}
