package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

import unnamed.ChannelUtil;
import unnamed.DeviceInfoHelper2;
import unnamed.FeatureFlags;

/** The debug panel's page of app information: each line shows a value; a tap copies it. */
public final class InformationDisplay {

    private InformationDisplay() {
    }

    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "App info")
                .appendItem(line("Version", AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")"))
                .appendItem(line("Channel", ChannelUtil.getChannel(activity)))
                .appendItem(line("Config channel", ComponentManager.getInstance().getConfigComponent().getConfigChannel()))
                .appendItem(line("Device id", DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore())));
    }

    static DebugModelItem line(String label, String value) {
        return new DebugModelItemButtonFac().createButtonItem(new DebugModelItemButtonFac.MISettingButton(label + ": " + value) {
            @Override
            public void onClick(Context context) {
                ClipboardUtils.copyText(value);
            }
        });
    }
}
