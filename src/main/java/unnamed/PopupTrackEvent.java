/*
 * Data bean for a popup analytics event; each public field is tagged with the property key under
 * which it is reported.
 */
package unnamed;

import com.syvetor.basis.statistics.AutoSensorsField;

public class PopupTrackEvent extends JsonBean {

    /**
     * 弹窗唯一标识
     */
    @AutoSensorsField("pop_id")
    public String popId;

    /**
     * 点击行为
     */
    @AutoSensorsField("action")
    public String action;

    /**
     * 弹窗按钮
     */
    @AutoSensorsField("pop_button_element")
    public String popButtonElement;

    /**
     * 弹窗标题
     */
    @AutoSensorsField("pop_title")
    public String popTitle;
}
