package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * 调试面板的开关项。
 */
public class DebugModelItemSwitchFac extends DebugItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    public DebugModelItem createSwitchItem(DebugModelItemSwitch.ISettingSwitch setting) {
        return createItem(setting);
    }

    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> newItem(DebugModelItemSwitch.ISettingSwitch item) {
        return new DebugModelItemSwitch();
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {
        /** 开关：标题、初始值、能否点击；切换时 onChangeValue */
        public abstract static class ISettingSwitch implements IDebugModelItemSetting {
            public abstract String showTitle();

            public abstract boolean defaultValue();

            public abstract boolean canClick();

            public abstract void onChangeValue(Context context, boolean isChecked);
        }
    }
}
