/*
 * Plain data holder for account profile details, made of eight public mutable String fields with
 * no logic, so callers read and assign them directly.
 */
package unnamed;

public class AccountProfile {

    /**
     * 昵称
     */
    public String nickname;

    /**
     * 电话
     */
    public String phone;

    /**
     * 邮箱
     */
    public String email;

    /**
     * 城市
     */
    public String city;

    /**
     * 地区
     */
    public String region;

    /**
     * 姓名
     */
    public String fullName;

    /**
     * 地址
     */
    public String address;

    /**
     * 邮编
     */
    public String zipCode;

}
