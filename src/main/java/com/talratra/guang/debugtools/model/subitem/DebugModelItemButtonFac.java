package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * 调试面板的按钮项：标题在构造时给定，点击时 onClick。
 */
public class DebugModelItemButtonFac extends DebugItemFactory<DebugModelItemButtonFac.MISettingButton> {

    public DebugModelItem createButtonItem(MISettingButton setting) {
        return createItem(setting);
    }

    @Override
    public DebugModelItem<MISettingButton> newItem(MISettingButton item) {
        return new DebugModelItem<>();
    }

    public abstract static class MISettingButton implements IDebugModelItemSetting {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        public String showTitle() {
            return title;
        }

        public abstract void onClick(Context context);
    }
}
