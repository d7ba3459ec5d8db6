package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AppHelper;

/** The debug panel's editable test value: a mock ad price that debug builds use in place of a real reward ad. */
public final class InformationEdit {
    private static final String PREFS = "debug_information";
    private static final String KEY_MOCK_AD_PRICE = "mock_ad_price";

    private InformationEdit() {
    }

    /** The mock ad price last entered; empty where none was. */
    public static String getMockAdPrice() {
        return prefs(AppHelper.getApplication()).getString(KEY_MOCK_AD_PRICE, "");
    }

    public static DebugModelItem createDebugItem(Activity activity) {
        return new DebugModelItemEditFac().createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                return "Mock ad price";
            }

            @Override
            public String defaultValue() {
                return getMockAdPrice();
            }

            @Override
            public String editDialogTitleShow() {
                return "Mock ad price (empty: real ads)";
            }

            @Override
            public String rightButtonShow() {
                return "Save";
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                return prefs(context).edit().putString(KEY_MOCK_AD_PRICE, value == null ? "" : value.trim()).commit();
            }
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
