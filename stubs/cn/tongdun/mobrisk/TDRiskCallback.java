// Stand-in for Tongdun's risk SDK callback (cn.tongdun.mobrisk, not served): receives the black box.
package cn.tongdun.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
