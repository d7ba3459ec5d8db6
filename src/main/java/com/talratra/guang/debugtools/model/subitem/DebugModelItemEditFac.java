package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * 调试面板的输入项：显示当前值，点开后在对话框里改写；onChangeValue 返回是否接受新值。
 */
public class DebugModelItemEditFac extends DebugItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    public DebugModelItem createEditItem(DebugModelItemEdit.ISettingEdit setting) {
        return createItem(setting);
    }

    public static DebugModelItem createJumpTestItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEditFac().createItem(setting);
    }

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> newItem(DebugModelItemEdit.ISettingEdit item) {
        return new DebugModelItemEdit();
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        public abstract static class ISettingEdit implements IDebugModelItemSetting {
            public abstract String showTitle();

            public abstract String defaultValue();

            public abstract String editDialogTitleShow();

            public abstract String rightButtonShow();

            public abstract boolean onChangeValue(Context context, String value);
        }

        /** 文字都在构造时给定的输入项 */
        public abstract static class JumpTestISettingEdit extends ISettingEdit {
            private final String defaultValue;
            private final String title;
            private final String editDialogTitle;
            private final String rightButton;

            public JumpTestISettingEdit(String defaultValue, String title, String editDialogTitle, String rightButton) {
                this.defaultValue = defaultValue;
                this.title = title;
                this.editDialogTitle = editDialogTitle;
                this.rightButton = rightButton;
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String editDialogTitleShow() {
                return editDialogTitle;
            }

            @Override
            public String rightButtonShow() {
                return rightButton;
            }
        }
    }
}
