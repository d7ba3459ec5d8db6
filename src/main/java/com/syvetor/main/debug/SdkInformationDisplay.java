package com.syvetor.main.debug;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/** The debug panel's page of SDK information: the content SDK's name and version where it is present. */
public final class SdkInformationDisplay {

    private SdkInformationDisplay() {
    }

    public static List<DebugModelItem> getDebugItems(Activity activity) {
        List<DebugModelItem> items = new ArrayList<>();
        items.add(InformationDisplay.line("SDK version", String.valueOf(ComponentManager.getInstance().getPrimarySdkComponent().getSDKVersionCode())));
        IThirdGGSdkService content = ComponentManager.getInstance().getThirdGGSdkService();
        if (content != null) {
            items.add(InformationDisplay.line(content.getSdkName(), String.valueOf(content.getSdkVersionCode())));
        }
        return items;
    }
}
