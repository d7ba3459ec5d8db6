/*
 * Declares a contract for loading one UpdateInfo material or a list of them through listener
 * callbacks, and for reporting click and show statistics with or without a specific UpdateInfo.
 * Loaded data reaches callers only through MaterialListener or MaterialsListener, each with a
 * success path and an error path that carries a code and a message. FunctionXiaomanEntrance is a
 * nested implementation whose methods only measure their own elapsed time and return, so a caller
 * using it never receives either callback.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.StringDecoder;
import unnamed.UpdateInfo;

@Keep
public interface XiaomanEntrance {
    /**
     * The method returns void, so the material reaches the caller only through listener.onSuccess
     * or listener.onError.
     */
    void loadMaterial(MaterialListener listener);
    void loadMaterials(MaterialsListener listener);
    void statClick();
    void statShow();
    /**
     * These overloads take the UpdateInfo that the click or show refers to, unlike the no-argument
     * forms above.
     */
    void statClick(UpdateInfo updateInfo);
    void statShow(UpdateInfo updateInfo);

    @Keep
    interface MaterialsListener {
        void onSuccess(@NonNull List<UpdateInfo> updateInfo);
        void onError(String errCode,String errMsg);
    }


    @Keep
    interface MaterialListener {
        void onSuccess(@NonNull UpdateInfo updateInfo);
        void onError(String errCode,String errMsg);
    }

    /**
     * Each method records a start time, computes the elapsed time and returns without touching its
     * argument, so listeners passed to loadMaterial or loadMaterials are never called back.
     */
    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance{

        @Override
        public void loadMaterial(MaterialListener listener) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void loadMaterials(MaterialsListener listener) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick(UpdateInfo updateInfo) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow(UpdateInfo updateInfo) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
