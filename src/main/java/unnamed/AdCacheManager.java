package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class AdCacheManager 
{
    private static volatile AdCacheManager instance;
    private LinkedTreeMap<String, ConfigStore2> cacheMap = new LinkedTreeMap<String, ConfigStore2>();
    
    
    public static AdCacheManager getInstance() 
    {
        final long startTime = System.currentTimeMillis();
        if (null == instance)
        {
            synchronized (AdCacheManager.class)
            {
                if (null == instance)
                {
                    instance = new AdCacheManager();
                }
            }
        }
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030922L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    
    public ConfigStore2 getEntry(String configId)
    {
        final long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(configId))
        {
            final long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715683030922L)
            {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ConfigStore2 entry = cacheMap.get(configId);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030922L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    
    public void putEntry(String configId, ConfigStore2 config)
    {
        final long startTime = System.currentTimeMillis();
        cacheMap.put(configId, config);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030922L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
   
}
