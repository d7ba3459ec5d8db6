/*
 * Builds an in-app debug panel and keeps its settings in MediaStoreProperties, each under its own
 * decoded key. createDebugModel assembles five items: a boolean switch, two free-text edits, a
 * button that uploads the full drama list, and a code entry that can reassign the device number
 * and restart the process. The edit and switch callbacks call the public setters, which go through
 * private helpers that write the property store. The getters read it back with fallbacks, so an
 * item shows its current state when the panel opens. One static loading dialog is shared across
 * button clicks.
 */
package com.syvetor.drama.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.umeng.analytics.MobclickAgent;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.ApiKeys;
import unnamed.CodeChecksum;
import unnamed.DeviceInfoHelper2;
import unnamed.DramaBasic;
import unnamed.JsonHttpClient;
import unnamed.MainThreadPoster;
import unnamed.MediaStoreProperties;
import unnamed.OneArgCallback;
import unnamed.PrefsHelper;
import unnamed.RequestCallbacks;
import unnamed.StringDecoder;
import unnamed.ToastHelper;
import kotlin.Unit;

public class DramaDebug {
    /**
     * Each key is decoded once when the class loads and is kept as a constant.
     */
    private static final String stringKeyOne = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String stringKeyTwo = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String stringKeyThree = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String stringKeyFour = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );


    /**
     * The button handler holds this dialog between clicks. It replaces it only when none exists
     * yet or when the old one belongs to a different activity than the clicking context.
     */
    private static LoadingV2Dialog loadingDialog;


    /**
     * Only setFloatWindowUrl calls this, so the edit item's confirmed URL reaches storage through
     * here.
     */
    private static void saveFloatWindowUrl(String string){
        MediaStoreProperties.getInstance().putProperty(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                string);
    }
    private static void storeValue(String string){
        MediaStoreProperties.getInstance().putProperty(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                string);
    }

    /**
     * Passes "" as the fallback. The stored-value edit item uses the result as its prefilled text,
     * and the text can be empty.
     */
    public static String loadStoredText(){
        return MediaStoreProperties.getInstance().getProperty(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                "");
    }
    private static void saveDebugSwitch(String string){
        MediaStoreProperties.getInstance().putProperty(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                string);
    }

    /**
     * Boolean.parseBoolean gives true only for "true", in any case. Any other text, including
     * null, gives false. The switch stores Boolean.toString(isChecked), so a checked state reads
     * back as true.
     */
    public static boolean isDebugSwitchOn() {
        return Boolean.parseBoolean(MediaStoreProperties.getInstance().getProperty(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )));
    }

    /**
     * The URL edit item treats an empty result as "nothing saved" and shows DramaRouterPath's
     * default URL instead.
     */
    public static String getSavedText() {
        return MediaStoreProperties.getInstance().getProperty(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                "");
    }

    public static void setFloatWindowUrl(String floatWindowUrl) {
        saveFloatWindowUrl(floatWindowUrl);
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Returns the dialog it just assigned, so a caller can assign and use it in one expression.
     */
    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog loadingDialog) {
        return DramaDebug.loadingDialog = loadingDialog;
    }



    /**
     * Stores the text unchanged. The switch item only ever passes "true" or "false".
     */
    public static void setDebugSwitch(String isDebug){
        saveDebugSwitch(isDebug);
    }

    public static void setDeviceNumber(String lc){
        applyDeviceNumber(lc);
    }
    public static void setStoredValue(String s){
        storeValue(s);
    }



    /**
     * Writes the raw value first, so the stored property keeps exactly what was passed. After that
     * the value is normalised before it goes to the device provider. A cached OAID is cleared, and
     * if channel data is stored, the channel is applied again.
     */
    private static void applyDeviceNumber(String value) {
        MediaStoreProperties.getInstance().putProperty(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                value);
        // Empty text, or text equal to a decoded marker string, is sent to the provider as "". The
        // stored property still holds the original text.
        if (TextUtils.isEmpty(value)
                || StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).equals(value))
            value = "";
        ComponentManager.Companion.getInstance().getDeviceProvider().updateDeviceNumber(value);
        DeviceInfoHelper2.clearCachedOaid();
        String channelData = MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), null);
        // Channel data must be decimal integer text. For example, "12" leads to applyChannel(12,
        // null, null). Non-numeric text makes Integer.parseInt throw NumberFormatException, and
        // nothing in this method catches it.
        if (!TextUtils.isEmpty(channelData)) {
            ComponentManager.Companion.getInstance().getChannelProvider().applyChannel(Integer.parseInt(channelData), null, null);
        }
    }


    /**
     * A new model and new items are built on every call. The callbacks reach shared state only
     * through the static accessors.
     */
    public static DebugModel createDebugModel() {
        // canClick always returns true. The initial state comes from isDebugSwitchOn, and each
        // toggle is saved before the toast is shown.
        DebugModelItem DramaDebugItem = new DebugModelItemSwitchFac().createSwitchItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean canClick() {
                return true;
            }

            @Override
            public boolean defaultValue() {
                return isDebugSwitchOn();
            }

            @Override
            public void onChangeValue(Context context, boolean isChecked) {
                setDebugSwitch(Boolean.toString(isChecked));
                ToastHelper.showToast(context, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
            }
        });


        // When nothing is saved, the field is prefilled with the router default URL. Every
        // confirmed edit is saved through setFloatWindowUrl, and the callback returns true.
        DebugModelItem urlDebugItem = new DebugModelItemEditFac().createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                String savedText = getSavedText();
                if (TextUtils.isEmpty(savedText)) {
                    return DramaRouterPath.INSTANCE.getUrlDefault();
                } else {
                    return savedText;
                }
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
            }

            @Override
            public boolean onChangeValue(Context context, String string) {
                setFloatWindowUrl(string);
                ToastHelper.showToast(context, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
            }
        });


        // On click the button shows the loading dialog and asks the drama provider for all dramas.
        // It turns each one into a JSON object and posts the array through DramaNetModel, then
        // dismisses the dialog when the post succeeds or fails.
        DebugModelItem loadingShowItem = new DebugModelItemButtonFac().createButtonItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )) {
            @Override
            public void onClick(Context context) {
                try {

                    ToastHelper.showToast(context, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    // Compares the dialog's owning activity with the clicking context by
                    // reference. Opening the panel from another activity therefore builds a new
                    // cancelable dialog rather than showing one tied to a stale activity.
                    if (getLoadingDialog() == null || ActivityUtils.getActivityByContext(getLoadingDialog().getContext()) != context) {
                        setLoadingDialog(new LoadingV2Dialog(context));
                        getLoadingDialog().setCancelable(true);
                    }
                    getLoadingDialog().show();
                    ComponentManager.Companion.getInstance().getDramaProvider().requestAllDrama(context, new OneArgCallback<List<DramaBasic>, Unit>() {
                        @Override
                        public Unit invoke(List<DramaBasic> dramaList) {
                            JSONArray dramaArray = new JSONArray();
                            // number of dramas seen per type
                            Map<Object, Integer> dramaTypeCountMap = new HashMap<>();
                            for (DramaBasic drama : dramaList) {
                                JSONObject dramaObject = new JSONObject();
                                // If a put throws JSONException, the exception is swallowed. The
                                // object is still counted and appended to the array with whatever
                                // fields were set before the failure.
                                try {
                                    dramaObject.put(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ), drama.id);
                                    dramaObject.put(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ), drama.title);
                                    dramaObject.put(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ), StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ));
                                    dramaObject.put(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ), drama.type);
                                } catch (JSONException e) {

                                }
                                // Tallies dramas per type. For types A, A, B the loop goes A→1,
                                // A→2, B→1 and ends with {A=2, B=1}. HashMap accepts a null key,
                                // so a null type is counted too.
                                int count = dramaTypeCountMap.containsKey(drama.type)? dramaTypeCountMap.get(drama.type) : 0;
                                dramaTypeCountMap.put(drama.type, count + 1);
                                dramaArray.put(dramaObject);
                            }

                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            );
                            dramaTypeCountMap.toString();

                            // The body is the whole array built above, one object per drama, in
                            // list order.
                            DramaNetModel.Companion.getInstance().postJsonArray(dramaArray, new RequestCallbacks.SuccessCallback<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject jSONObject) {
                                    // Dismisses whichever dialog the static field holds when the
                                    // response arrives. If another click replaced it in the
                                    // meantime, that newer dialog is the one dismissed.
                                    getLoadingDialog().dismiss();
                                    ToastHelper.showToast(context, StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ));
                                }
                            }, new RequestCallbacks.ErrorListener() {
                                @Override
                                public void onError(VolleyError error) {
                                    getLoadingDialog().dismiss();
                                    ToastHelper.showToast(context, StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ));
                                }
                            });

                            return null;
                        }
                    });

                } catch (Exception ignored) {
                }
            }
        });

        // Prefilled from loadStoredText. Every confirmed entry is saved through setStoredValue,
        // and the callback returns true.
        DebugModelItem busReceiverItem = new DebugModelItemEditFac().createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return loadStoredText();
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
            }

            @Override
            public boolean onChangeValue(Context context, String string) {

                setStoredValue(string);
                ToastHelper.showToast(context, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
            }
        });

        // The OAID is resolved once, when the model is built. Its code from CodeChecksum.buildCode
        // becomes the initial text of the code entry item.
        String oaid = DeviceInfoHelper2.resolveOaid(AppHelper.getApplication());
        DebugModelItem lcProvider = DebugModelItemEditFac.createJumpTestItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                CodeChecksum.buildCode(oaid),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        ) {
            @Override
            public boolean onChangeValue(Context context, String str) {
                // Turns the entered text into the device-number code. That code is appended to the
                // environment-specific base address and is also what gets stored on success.
                String lc = CodeChecksum.generateCode(str);

                // pick the request address for the current environment
                String environmentName = ApiKeys.environmentName;
                String url = null;
                // Three environment names are checked in turn. If none matches, url stays null,
                // and the empty check below shows a toast and returns false.
                if (environmentName.equals(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))) {
                    url = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + lc;
                } else if (environmentName.equals(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))) {
                    url = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + lc;
                } else if (environmentName.equals(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))) {
                    url = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + lc;
                }

                try {
                    // The URL is checked before the code. With an unrecognised environment the
                    // user sees the URL toast even when the code is empty as well.
                    if (TextUtils.isEmpty(url)) {
                        ToastHelper.showToast(context, StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                        return false;
                    }

                    if (TextUtils.isEmpty(lc)) {
                        ToastHelper.showToast(context, StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                        return false;
                    }

                    // The request body is always an empty JSON object, because the code travels in
                    // the URL.
                    JSONObject jObject = new JSONObject();

                    if (url != null) {

                        // On a successful response the handler stores the new device number and
                        // clears the top activity's preferences. It then shows a toast and
                        // restarts the process. The error callback does nothing.
                        JsonHttpClient.postJson(false, url, jObject, response -> {
                            ToastHelper.showToast(context, StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                            setDeviceNumber(lc);
                            // The top activity is read once, when the response arrives. The same
                            // instance is used to clear preferences, for the toast, and inside the
                            // delayed restart.
                            Activity currentActivity = ActivityUtils.getTopActivity();
                            PrefsHelper.clearAll(currentActivity);

                            ToastHelper.makeToast(currentActivity, StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ), 0).show();

                            // restart the app once the toast has been shown
                            MainThreadPoster.postDelayed(() -> {

                                MobclickAgent.onKillProcess(currentActivity.getApplicationContext());
                                ProcessPhoenix.restartProcess(currentActivity);

                            }, 2000L);


                        }, error -> {
                        });
                    }

                } catch (Exception e) {
                }
                // Every path of this callback returns false. A successful post leads to a restart
                // through the asynchronous handler above, not through this return value.
                return false;
            }
        });


        // The panel title is decoded here, and the five items are appended in this order: switch,
        // URL edit, upload button, stored-value edit, code entry.
        DebugModel debugModel = DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )).appendItem(DramaDebugItem)
                .appendItem(urlDebugItem).appendItem(loadingShowItem).appendItem(busReceiverItem).appendItem(lcProvider);

        return debugModel;
    }


}
