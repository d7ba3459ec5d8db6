package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * 调试面板中的一项，由其设置 [getIDebugModelItemSetting] 描述。
 */
public class DebugModelItem<T extends IDebugModelItemSetting> {
    private T setting;

    public T getIDebugModelItemSetting() {
        return setting;
    }

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }
}
