// Stand-in for the Pangle content SDK's (com.bytedance.sdk.dp) DPDrama: a drama as the SDK describes it.
package com.bytedance.sdk.dp;

public class DPDrama {
    public long id;
    public String title;
    public String coverImage;
    public int status;
    public int total;
    public int index;
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;
}
