/*
 * Picks one policy entry from a bundled asset file and stores it in MMKV. loadPolicy does nothing
 * when AppState reports revoked or the key is empty. Otherwise it returns at once, and a
 * TaskExecutor task reads the asset, parses it with fastjson into PrivacyConfigBean entries,
 * formats the first entry whose categoryIn matches, and writes the result.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {

    public static void loadPolicy(String defaultPolicyData) {
        long startTime = System.currentTimeMillis();
        // Checked on the calling thread, so a revoked state stops the asset from being read at
        // all.
        if (AppState.getInstance().getRevoked() || TextUtils.isEmpty(defaultPolicyData)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031121L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TaskExecutor.runTask(() -> {
            long taskStartTime = System.currentTimeMillis();
            String localJsonStr = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When the read gives null, the task ends without writing anything.
            if (localJsonStr != null) {
                try {
                    List<PrivacyConfigBean> configs = JSON.parseArray(localJsonStr, PrivacyConfigBean.class);
                    // Only the first matching bean is stored, because of the break below. Null
                    // entries are skipped, and with no match the stored value is left unchanged.
                    for (PrivacyConfigBean bean : configs) {
                        if (bean != null && defaultPolicyData.equals(bean.categoryIn)) {
                            // The stored text combines categoryOut and content through a format
                            // pattern; categoryIn is used only for matching.
                            String policyData = String.format(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), bean.categoryOut, bean.content);
                            MMKV.mmkvWithID(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .encode(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), policyData);
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are printed and swallowed, and nothing is written in that
                    // case.
                    e.printStackTrace();
                }
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1715683031121L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
